/*
 * Builds two Glide RequestOptions objects lazily and returns the same instance on every later
 * call. Each getter checks its field, then checks again inside a lock on GlideUtil.class before
 * building, so a first call racing another builds the options once. The goods options show the
 * same mipmap while loading and on error, center-crop, round the corners and skip the fade-in. The
 * other options keep results out of the memory cache and store the decoded resource on disk.
 */
package com.norbera.shop;

import android.content.Context;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.lanlalin.glide4.round.GlideRoundTransform;

public class GlideUtil {

    private static RequestOptions noErrImgRequestOptions;
    private static RequestOptions  goodsImageOptions;
    public static RequestOptions getNoErrimgRequestOptions() {
        if (noErrImgRequestOptions == null) {
            synchronized (GlideUtil.class) {
                if (noErrImgRequestOptions == null) {
                    // RGB_565 stores 2 bytes per pixel instead of 4 and has no alpha, so a 100x100
                    // image takes 20,000 bytes rather than 40,000. Skipping the memory cache means
                    // each load reads from disk or the network again.
                    noErrImgRequestOptions = new RequestOptions()
                            .format(DecodeFormat.PREFER_RGB_565)
                            .skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
                }
            }
        }
        return noErrImgRequestOptions;
    }

    private static RoundedCorners roundedCorners;

    public static RequestOptions getGoodsImageOptions(Context context) {
        if (roundedCorners == null){
            synchronized (GlideUtil.class){
                if (roundedCorners == null) {
                    roundedCorners = new RoundedCorners(10);
                }
            }
        }
        // Only the first call's context is read, for the density of the corner radius; the
        // transform does not keep it, and later calls ignore their context.
        if (goodsImageOptions == null) {
            synchronized (GlideUtil.class) {
                if (goodsImageOptions == null) {
                    // CenterCrop runs first, so the corners are rounded on the cropped bitmap that
                    // fills the view rather than on the original image.
                    goodsImageOptions = new RequestOptions()
                            .format(DecodeFormat.PREFER_RGB_565)
                            .placeholder(R.mipmap.shop_goods_ic_normal)
                            .error(R.mipmap.shop_goods_ic_normal)
                            //设置四角圆角
                            .transform(new CenterCrop(), new GlideRoundTransform(context,5))
                            .dontAnimate();


                }
            }
        }
        return goodsImageOptions;
    }
}
