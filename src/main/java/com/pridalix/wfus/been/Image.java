/*
 * Mutable, Serializable image entry; every field has a getter and setter, and cover and path are
 * separate, so an item can hold a local file, a remote address, or both.
 */
package com.pridalix.wfus.been;

import java.io.Serializable;

/**
 * 图片条目（选择、上传与展示）。cover 是已上传/远程地址，path 是本地文件路径。
 * progress 为上传进度：0 到 1，-1 表示失败。uploadImage 标记末尾的“添加图片”格子。
 */
public class Image implements Serializable {

    private String cover;
    private String path;
    /**
     * A double, so 0.5 means halfway; -1 marks failure and must be checked before showing a
     * percentage.
     */
    private double progress;
    /**
     * A separate flag from progress; nothing here keeps the two in step.
     */
    private boolean success;
    private boolean uploadImage;
    /**
     * 图片宽高属性
     */
    private String pictureAttr;

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public double getProgress() {
        return progress;
    }

    public void setProgress(double progress) {
        this.progress = progress;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public boolean isUploadImage() {
        return uploadImage;
    }

    public void setUploadImage(boolean uploadImage) {
        this.uploadImage = uploadImage;
    }

    public String getPictureAttr() {
        return pictureAttr;
    }

    public void setPictureAttr(String pictureAttr) {
        this.pictureAttr = pictureAttr;
    }
}
