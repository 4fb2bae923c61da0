/*
 * Static shortcuts over Glide: request managers and cross-faded URL loads, cache clearing, and the
 * default RequestOptions that AppGlide4Module installs for every request.
 */
package com.lanlalin.glide4;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;

public class Glide4 {

    public static RequestManager with(Context context) {
        return Glide.with(context);
    }

    public static RequestBuilder<Drawable> with(Context context, String url) {
        // Fades the loaded drawable in over 200 ms.
        return Glide.with(context).load(url).transition(DrawableTransitionOptions.withCrossFade(200));
    }

    /**
     * 内存
     */
    public static void clearMemory(Context context) {
        // Glide requires this call on the main thread.
        Glide.get(context).clearMemory();
    }

    /**
     * glide 本地缓存
     */
    public static void clearDisCache(Context context) {
        // Glide requires this call off the main thread, so call it from a background thread.
        Glide.get(context).clearDiskCache();
    }

    public static void clear(Context context) {
        // Memory on the main thread and disk off it, as Glide requires, from whichever thread calls.
        new Handler(Looper.getMainLooper()).post(() -> Glide.get(context).clearMemory());
        new Thread(() -> Glide.get(context).clearDiskCache()).start();
    }


    /**
     * 使用此可以自定义 全局的Glide 请求的配置
     * AppGlideModule 中
     */
    public static RequestOptions defaultRequestOptions() {
        // Prefers RGB_565 (2 bytes per pixel instead of 4) for images without alpha; skipping the
        // memory cache makes each display decode again; DATA keeps only the unmodified source on
        // disk; disallowing hardware bitmaps keeps pixels readable by software.
        return RequestOptions.formatOf(DecodeFormat.PREFER_RGB_565)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .dontAnimate()
                .disallowHardwareConfig();
    }
}
