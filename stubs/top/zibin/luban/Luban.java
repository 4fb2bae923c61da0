/*
 * Stand-in for top.zibin.luban.Luban (Luban image compression, not served by a registry): scales
 * each image down by powers of two until its longer side is at most 1280 px and writes it as a
 * JPEG of quality 60. Files no larger than ignoreBy KB, or refused by the filter, come back as they
 * are. Only the members this app calls.
 */
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class Luban {
    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private final List<File> files = new ArrayList<>();
        private int ignoreKb = 100;
        private String targetDir;
        private CompressionPredicate predicate;
        private OnCompressListener listener;

        Builder(Context context) {
            this.context = context;
        }

        public Builder load(File file) {
            files.add(file);
            return this;
        }

        public Builder load(List<String> paths) {
            for (String path : paths) {
                files.add(new File(path));
            }
            return this;
        }

        public Builder ignoreBy(int size) {
            ignoreKb = size;
            return this;
        }

        public Builder setTargetDir(String path) {
            targetDir = path;
            return this;
        }

        public Builder filter(CompressionPredicate compressionPredicate) {
            predicate = compressionPredicate;
            return this;
        }

        public Builder setCompressListener(OnCompressListener compressListener) {
            listener = compressListener;
            return this;
        }

        /** Compresses every loaded file on the calling thread. */
        public List<File> get() throws IOException {
            List<File> result = new ArrayList<>();
            for (File file : files) {
                result.add(compress(file));
            }
            return result;
        }

        /** Compresses on a background thread and reports each file to the listener. */
        public void launch() {
            final OnCompressListener l = listener;
            // This stub compresses nothing when no listener is set, while Luban still runs the
            // job.
            if (l == null) {
                return;
            }
            final Handler main = new Handler(Looper.getMainLooper());
            main.post(l::onStart);
            new Thread(() -> {
                for (File file : files) {
                    try {
                        File out = compress(file);
                        main.post(() -> l.onSuccess(out));
                    } catch (IOException e) {
                        main.post(() -> l.onError(e));
                    }
                }
            }).start();
        }

        private static Bitmap decode(File file, BitmapFactory.Options options) throws IOException {
            try (InputStream in = new BufferedInputStream(new FileInputStream(file))) {
                return BitmapFactory.decodeStream(in, null, options);
            }
        }

        private File compress(File src) throws IOException {
            String path = src.getAbsolutePath();
            if (src.length() <= ignoreKb * 1024L || (predicate != null && !predicate.apply(path))) {
                return src;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            decode(src, options);
            int side = Math.max(options.outWidth, options.outHeight);
            options.inSampleSize = 1;
            while (side / options.inSampleSize > 1280) {
                options.inSampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            // Luban turns a JPEG upright by its EXIF orientation before saving; this stub writes
            // the pixels as decoded into a file with no EXIF, so a photo stored sideways with an
            // orientation tag comes out sideways.
            Bitmap bitmap = decode(src, options);
            if (bitmap == null) {
                throw new IOException("Not an image: " + path);
            }
            File dir = targetDir != null ? new File(targetDir) : context.getCacheDir();
            dir.mkdirs();
            File out = new File(dir, "luban_" + System.nanoTime() + ".jpg");
            try (OutputStream os = new BufferedOutputStream(new FileOutputStream(out))) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 60, os);
            } finally {
                bitmap.recycle();
            }
            return out;
        }
    }
}
