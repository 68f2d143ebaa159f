/*
 * Describes one picture in the wall. ImageWallAdapter shows path when it is non-empty and
 * otherwise baseUri, and uses compressFile or fileCallBackData to decide whether the picture still
 * has its cover. Every field is a plain get/set value with no checks.
 */
package com.dorvarex.imagewalllib.bean;

import android.net.Uri;

/**
 * 图片对象
 */
public class PhotoData {
    //路径，用于显示图片
    private String path;

    //图片Uri
    private Uri baseUri;

    //压缩后的图片
    private Uri compressFile;

    //获取图片Id回调数据
    private FileCallBackData fileCallBackData;

    /**
     * Only stored and returned here; neither adapter reads it.
     */
    private boolean isDistinct;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public Uri getBaseUri() {
        return baseUri;
    }

    public void setBaseUri(Uri baseUri) {
        this.baseUri = baseUri;
    }

    public Uri getCompressFile() {
        return compressFile;
    }

    public void setCompressFile(Uri compressFile) {
        this.compressFile = compressFile;
    }

    public FileCallBackData getFileCallBackData() {
        return fileCallBackData;
    }

    public void setFileCallBackData(FileCallBackData fileCallBackData) {
        this.fileCallBackData = fileCallBackData;
    }

    public boolean isDistinct() {
        return isDistinct;
    }

    public void setDistinct(boolean distinct) {
        isDistinct = distinct;
    }
}
