/*
 * Gives every item the same preload size, fixed at construction and clamped between zero and a 720
 * by 1280 limit.
 */
package com.lanlalin.glide4.recyclerview;

import androidx.annotation.NonNull;

import com.bumptech.glide.ListPreloader;

import java.util.Arrays;

public class AppPreloadSizeProvider <T> implements ListPreloader.PreloadSizeProvider<T> {

    private final int[] preloadSize;

    //预加载图片的最大尺寸
    private final static int PRE_LOAD_MAX_WIDTH = 720;
    /**
     * 720 * 16 / 9 evaluates to 1280.
     */
    private final static int PRE_LOAD_MAX_HEIGHT = 720 * 16 / 9;

    public AppPreloadSizeProvider() {
        // Default is 360 by 640, since 360 * 16 / 9 is 640.
        this(360, 360 * 16 / 9);
    }

    public AppPreloadSizeProvider(int width, int height) {
        preloadSize = new int[]{loadSafeWidth(width), loadSafeHeight(height)};
    }

    private int loadSafeWidth(int width) {
        // Clamps into 0..720, e.g. 1000 becomes 720 and -5 becomes 0.
        return Math.max(0, Math.min(width, PRE_LOAD_MAX_WIDTH));
    }

    private int loadSafeHeight(int height) {
        return Math.max(0, Math.min(height, PRE_LOAD_MAX_HEIGHT));
    }

    /**
     * 提前加载的图片尺寸大小
     * @param item 当前的bean数据
     * @param adapterPosition 当前的列表的position
     * @param itemPosition 当前加载的item在item列表中的顺序
     * @return 预加载尺寸的副本
     */
    @Override
    public int[] getPreloadSize(@NonNull T item, int adapterPosition, int itemPosition) {
        // A fresh copy each call keeps callers from changing the stored size.
        return Arrays.copyOf(preloadSize, preloadSize.length);
    }
}
