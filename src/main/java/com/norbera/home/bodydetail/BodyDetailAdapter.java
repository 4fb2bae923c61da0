/*
 * Binds each BodyItem to one grid cell. It sets the value, unit and name texts and shows the
 * decrideView or hides it by the cell's column. It then colours the three texts from the item's
 * level string.
 */
package com.norbera.home.bodydetail;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norbera.home.R;
import com.norbera.home.bodydetail.util.StripedStand;

public class BodyDetailAdapter extends BaseQuickAdapter<BodyItem, BaseViewHolder> {
    public BodyDetailAdapter() {
        super(R.layout.body_detail_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, BodyItem item) {
        helper.setText(R.id.body_detail_id_value, item.value);
        helper.setText(R.id.body_detail_id_unit, item.unit);
        helper.setText(R.id.body_detail_id_name, item.itemName);
        View view = helper.getView(R.id.decrideView);
        // Example for three columns: positions 0 and 1 keep the view visible; position 2 gives
        // index 1 and hides it; position 4 gives index 3 and shows it; position 5 gives index 4
        // and hides it. Only the third column hides it.
        int position = helper.getAdapterPosition();
        // A holder with no adapter position (-1) skips this and keeps the visibility of its
        // earlier binding.
        if (position >= 0 && position < getItemCount()) {
            if (position % 3 != 0) {
                int index = position - 1;
                if (index % 3 != 0) {
                    view.setVisibility(View.GONE);
                } else {
                    view.setVisibility(View.VISIBLE);
                }
            } else {
                view.setVisibility(View.VISIBLE);
            }
        }

        // The text colour is derived from the level string; items without a level get the grey
        // of an unknown level, so a recycled cell drops its last item's colour.
        if (!TextUtils.isEmpty(item.getBodyIndex())) {
            String ranges = item.getBodyIndex();
            helper.setTextColor(R.id.body_detail_id_value, StripedStand.getRangeColor(ranges,mContext));
            helper.setTextColor(R.id.body_detail_id_unit, StripedStand.getRangeColor(ranges,mContext));
            helper.setTextColor(R.id.body_detail_id_name, StripedStand.getRangeColor(ranges,mContext));
        } else {
            int grey = mContext.getResources().getColor(R.color.col_707070);
            helper.setTextColor(R.id.body_detail_id_value, grey);
            helper.setTextColor(R.id.body_detail_id_unit, grey);
            helper.setTextColor(R.id.body_detail_id_name, grey);
        }

    }

}
