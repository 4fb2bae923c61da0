// Stand-in for the lzy ImagePicker library (not served by any registry): with extra "TAKE" it takes
// a photo with the camera app, else the user picks one image with the system picker. The image is
// copied into the app's files and returned as one ImageItem under "extra_result_items".
package com.lzy.imagepicker.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * The library's own grid shows the device's images with multi-select and optional cropping; this
 * stub hands off to the system camera or picker instead and returns at most one image, copied into
 * app files.
 */
public class ImageGridActivity extends Activity {
    public static final String EXTRAS_TAKE_PICKERS = "TAKE";
    public static final int RESULT_CODE_ITEMS = 1004;
    private static final int REQUEST_CODE_TAKE = 1001;
    private static final int REQUEST_CODE_PICK = 1002;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return;
        }
        if (getIntent().getBooleanExtra(EXTRAS_TAKE_PICKERS, false)) {
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CODE_TAKE);
        } else {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
            startActivityForResult(pick, REQUEST_CODE_PICK);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        File file = new File(getFilesDir(), "imagepicker/IMG_" + System.currentTimeMillis() + ".jpg");
        boolean saved = false;
        if (resultCode == RESULT_OK && data != null) {
            file.getParentFile().mkdirs();
            try (OutputStream out = new FileOutputStream(file)) {
                if (requestCode == REQUEST_CODE_TAKE) {
                    // With no output URI set, the camera app returns only a small thumbnail bitmap
                    // in "data", so the saved photo is far smaller than a full-size capture.
                    Bitmap bitmap = data.getParcelableExtra("data");
                    saved = bitmap != null && bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                } else if (data.getData() != null) {
                    try (InputStream in = getContentResolver().openInputStream(data.getData())) {
                        byte[] buffer = new byte[8192];
                        for (int n; (n = in.read(buffer)) > 0; ) {
                            out.write(buffer, 0, n);
                        }
                        saved = true;
                    }
                }
            } catch (Exception e) {
                saved = false;
            }
        }
        if (saved) {
            ImageItem item = new ImageItem();
            item.path = file.getAbsolutePath();
            ArrayList<ImageItem> items = new ArrayList<>();
            items.add(item);
            setResult(RESULT_CODE_ITEMS, new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items));
        } else {
            file.delete();
        }
        finish();
    }
}
