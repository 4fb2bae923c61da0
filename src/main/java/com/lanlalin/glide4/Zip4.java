/*
 * Fluent wrapper around one Luban compression builder: each setter forwards to it and returns this
 * for chaining. Then sync compresses on the calling thread and returns the files, while async
 * starts the work and reports through the listener.
 */
package com.lanlalin.glide4;

import android.content.Context;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class Zip4 {
    private final Luban.Builder builder;

    public Zip4(Context context) {
        builder = Luban.with(context);
    }

    /**
     * The varargs array is passed as a fixed-size list view.
     */
    public Zip4 load(String... paths) {
        builder.load(Arrays.asList(paths));
        return this;
    }

    public Zip4 load(File file) {
        builder.load(file);
        return this;
    }

    public Zip4 ignoreBy(int size) {
        builder.ignoreBy(size);
        return this;
    }

    public Zip4 setTargetDir(String path) {
        builder.setTargetDir(path);
        return this;
    }

    public Zip4 filter(CompressionPredicate compressionPredicate) {
        builder.filter(compressionPredicate);
        return this;
    }

    public Zip4 setCompressListener(OnCompressListener compressListener) {
        builder.setCompressListener(compressListener);
        return this;
    }

    /**
     * Returns the wrapped builder itself, so changes made through it affect later sync or async
     * calls.
     */
    public Luban.Builder self() {
        return builder;
    }

    public List<File> sync() throws Exception {
        return builder.get();
    }

    public void async() {
        builder.launch();
    }
}
