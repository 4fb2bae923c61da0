/*
 * Binds each BodyCurveBottomBean to a selectable item that uses the bean's drawable as its
 * background and its enabled flag as its selected state. It spaces the items across the row so
 * that the outer edges of the row get a wider margin than the gaps between items.
 */
package com.norbera.home.curve.adapter;


import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norbera.android.sys.DisplayUtil;
import com.norbera.home.R;
import com.norbera.home.curve.vo.BodyCurveBottomBean;
import com.norbera.tools.view.StatusBarUtil;

import java.util.List;

public class BodyCurveBottomAdapter extends BaseQuickAdapter<BodyCurveBottomBean,BaseViewHolder> {
    private int mMarginLeft=15;
    /**
     * Outer margin in pixels, converted from mMarginLeft dp on the first bind and reused
     * afterwards.
     */
    private int margin;

    public BodyCurveBottomAdapter(List<BodyCurveBottomBean> data) {
        super(R.layout.body_curve_bottom_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BodyCurveBottomBean item) {
        helper.setBackgroundRes(R.id.body_curve_bottom_id_item,item.getSelectRes());
        helper.getView(R.id.body_curve_bottom_id_item).setSelected(item.isEnabled());
        helper.addOnClickListener(R.id.body_curve_bottom_id_item);

        if(margin<=0) {
            margin = DisplayUtil.dp2px(mContext, mMarginLeft);
        }
        int position=helper.getAdapterPosition();

        // With a single item only this first branch applies, so it gets 15dp left and 6dp right;
        // with three items, positions 0, 1 and 2 get left/right margins of 15/6, 6/6 and 6/15 dp.
        if(position==0){
            StatusBarUtil.setMargins(helper.itemView,margin,0,DisplayUtil.dp2px(mContext,6),0);
        }else if(getData().size()>1&&position==getData().size()-1){
            StatusBarUtil.setMargins(helper.itemView,DisplayUtil.dp2px(mContext,6),0,margin,0);
        }else{
            StatusBarUtil.setMargins(helper.itemView,DisplayUtil.dp2px(mContext,6),0,DisplayUtil.dp2px(mContext,6),0);
        }
    }
}
