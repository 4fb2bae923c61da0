// Stand-in for the lzy ImagePicker library (not served by any registry): one picked image, by its
// file path.
package com.lzy.imagepicker.bean;

import java.io.Serializable;

public class ImageItem implements Serializable {
    public String path;
}
