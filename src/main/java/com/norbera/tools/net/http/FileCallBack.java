package com.norbera.tools.net.http;

import androidx.annotation.Nullable;

import java.io.File;

import okhttp3.Call;

/**
 * Download callback. Subclasses must implement onError and onResponse. inProgress is optional and
 * does nothing by default.
 */
public abstract class FileCallBack {
    /**
     * 目标文件存储的文件夹路径
     */
    String destFileDir;
    /**
     * 目标文件存储的文件名
     */
    String destFileName;

    /**
     * The directory and file name are only stored here. Nothing in this class checks them.
     */
    public FileCallBack(String destFileDir, String destFileName){
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    /**
     * 下载进度
     * @param progress 下载进度
     * @param total 文件总大小
     * @param id Call的id
     */
    public void inProgress(final float progress, long total, int id) {
    }

    /**
     * 下载异常或取消
     * @param call
     * @param e 异常信息
     * @param id Call的id
     */
    public abstract void onError(@Nullable Call call, final Exception e, int id);

    /**
     * 下载完成
     * @param file 目标文件
     * @param id Call的id
     */
    public abstract void onResponse(final File file, int id);
}
