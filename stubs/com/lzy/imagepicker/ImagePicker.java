// Stand-in for the lzy ImagePicker library (com.lzy.imagepicker, not served by any registry): the
// shared picker settings the app writes. ImageGridActivity picks or takes one image and reads none
// of them, so they are not kept.
package com.lzy.imagepicker;

import com.lzy.imagepicker.loader.ImageLoader;

public class ImagePicker {
    public static final String EXTRA_RESULT_ITEMS = "extra_result_items";
    private static ImagePicker instance;

    public static synchronized ImagePicker getInstance() {
        if (instance == null) {
            instance = new ImagePicker();
        }
        return instance;
    }

    public void setImageLoader(ImageLoader imageLoader) {
    }

    public void setMultiMode(boolean multiMode) {
    }

    public void setSelectLimit(int selectLimit) {
    }

    public void setShowCamera(boolean showCamera) {
    }

    public void setSaveRectangle(boolean saveRectangle) {
    }

    public void setCrop(boolean crop) {
    }
}
