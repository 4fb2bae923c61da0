/*
 * Contract for list items that expose the image path to preload.
 */
package com.lanlalin.glide4.recyclerview;

public interface AppPreLoadBeanImpl {
    String getPreLoadImagePath();
}
