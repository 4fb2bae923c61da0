/*
 * Adapts the image picker's ImageLoader interface to Glide, loading a local file path the same way
 * for thumbnails and previews.
 */
package com.norbera.tools.glide;

import android.app.Activity;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lzy.imagepicker.loader.ImageLoader;

import java.io.File;

/**
 * Glide image
 * @see com.lzy.imagepicker.loader.ImageLoader
 */
public class GlideImageLoader implements ImageLoader {

    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        // The application context ties the request to the app rather than to the activity, so the
        // activity stopping does not cancel it. Width and height are not read.
        Glide.with(activity.getApplicationContext())                             //配置上下文
                .load(Uri.fromFile(new File(path)))      //设置图片路径(文件名包含%符号时也能识别和显示)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }

    @Override
    public void displayImagePreview(Activity activity, String path, ImageView imageView, int width, int height) {
        // This is the same request as displayImage; previews get no separate size or options.
        Glide.with(activity.getApplicationContext())                             //配置上下文
                .load(Uri.fromFile(new File(path)))      //设置图片路径(文件名包含%符号时也能识别和显示)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }

    @Override
    public void clearMemoryCache() {
    }
}
