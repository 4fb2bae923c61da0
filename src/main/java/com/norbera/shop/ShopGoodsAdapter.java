/*
 * Binds each GoodsBean to one cell of the shop_goods_item layout, filling in its image, title,
 * price and total-sales text. The image shows the default mipmap first, then Glide loads the URL
 * with the shared rounded goods options from GlideUtil. Clicks on the whole cell and on the image
 * both go to the adapter's item-click dispatch, with the position read at bind time.
 */
package com.norbera.shop;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 商品列表适配器
 *
 */
public class ShopGoodsAdapter extends BaseQuickAdapter<GoodsBean, BaseViewHolder> {

    public ShopGoodsAdapter() {
        super(R.layout.shop_goods_item);
    }


    @Override
    protected void convert(BaseViewHolder helper, final GoodsBean item) {
        if (item == null)
            return;
        // Captured once per bind, so both click listeners report this value even if the list
        // shifts before the user taps.
        final int position = helper.getAdapterPosition();
        ImageView iv_goodsImg = helper.getView(R.id.iv_goodsImg);
        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_price = helper.getView(R.id.tv_price);
        TextView tv_salesVolume = helper.getView(R.id.tv_salesVolume);

        // Resetting first stops a recycled cell from keeping the previous item's picture when this
        // item has no URL or the load fails.
        iv_goodsImg.setImageResource(R.mipmap.shop_goods_ic_normal);
        if (!TextUtils.isEmpty(item.getImageUrl())) {
            try {
                Glide.with(iv_goodsImg.getContext()).load(item.getImageUrl()).apply(GlideUtil.getGoodsImageOptions(iv_goodsImg.getContext())).into(iv_goodsImg);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        tv_price.setText(String.valueOf("\uffe5" + item.getPrice()));
        if (!TextUtils.isEmpty(item.getName()))
            tv_title.setText(item.getName());
        // The count is appended without formatting, so a salesVolume of 0 shows as 总销量0.
        tv_salesVolume.setText("总销量" + item.getSalesVolume());
        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShopGoodsAdapter.this.setOnItemClick(v, position);
            }
        });
        iv_goodsImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShopGoodsAdapter.this.setOnItemClick(v, position);
            }
        });
    }
}
