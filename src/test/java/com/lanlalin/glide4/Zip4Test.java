/*
 * Checks that Zip4 compresses a large PNG photo into the chosen target directory. The result is a
 * JPEG scaled from 3000x2000 down to 750x500, a quarter of each side.
 */
package com.lanlalin.glide4;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Zip4Test {
    @Test
    public void compressesAPhotoIntoTheTargetDir() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File photo = new File(app.getCacheDir(), "photo.png");
        try (OutputStream os = new BufferedOutputStream(new FileOutputStream(photo))) {
            // A 3000x2000 bitmap saved as PNG, so the output differs from the input in both format
            // and size.
            Bitmap.createBitmap(3000, 2000, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        File dir = new File(app.getFilesDir(), "zip");
        List<File> out = new Zip4(app).load(photo.getPath()).ignoreBy(0).setTargetDir(dir.getPath()).sync();

        BitmapFactory.Options options = new BitmapFactory.Options();
        // Decodes only the header, which reads the width, height and MIME type without allocating
        // pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(new FileInputStream(out.get(0)), null, options);
        assertEquals(dir, out.get(0).getParentFile());
        // Joins the type and size into one string, so a mismatch shows all three values at once.
        assertEquals("image/jpeg 750x500", options.outMimeType + " " + options.outWidth + "x" + options.outHeight);
    }
}
