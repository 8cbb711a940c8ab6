/*
 * Local copy of a post that is still uploading. Setters fill the title, content, type and target,
 * the author details and the publish time, while localPathList, uploadPathList and picList track
 * its images. Every list is stored and returned by reference, so a caller that keeps a list after
 * passing it in shares later changes with this object.
 */
package cn.britenor.android.jyq.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 上传中的动态（图片未上传完时先在本地显示）
 */
public class UploadingDynamic implements Serializable {

    private String title;
    private String content;
    private int dType;
    private int targetId;
    private int isApplyHot;
    private boolean canOperation;
    private boolean photoUploadFinish;
    private String headUrl;
    private int sex;
    private int prizeLevel;
    private int uid;
    private String userName;
    /**
     * Publish time held as a long, set by the caller and not checked here.
     */
    private long publicTime;
    private int isMy;
    /**
     * isPics, isDirect and isExchange have getters but no setters, so on an object built only
     * through these setters they read 0.
     */
    private int isPics;
    private int isDirect;
    private int isExchange;
    /**
     * Paths of the picked images on the device, kept separately from uploadPathList, so a list
     * index is only meaningful if callers keep the two lists aligned.
     */
    private ArrayList<String> localPathList;
    private ArrayList<String> uploadPathList;
    private ArrayList<UploadingPhoto> picList;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getdType() {
        return dType;
    }

    public void setdType(int dType) {
        this.dType = dType;
    }

    public int getTargetId() {
        return targetId;
    }

    public void setTargetId(int targetId) {
        this.targetId = targetId;
    }

    public int getIsApplyHot() {
        return isApplyHot;
    }

    public void setIsApplyHot(int isApplyHot) {
        this.isApplyHot = isApplyHot;
    }

    public void setCanOperation(boolean canOperation) {
        this.canOperation = canOperation;
    }

    public void setPhotoUploadFinish(boolean photoUploadFinish) {
        this.photoUploadFinish = photoUploadFinish;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setPrizeLevel(int prizeLevel) {
        this.prizeLevel = prizeLevel;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setPublicTime(long publicTime) {
        this.publicTime = publicTime;
    }

    public void setIsMy(int isMy) {
        this.isMy = isMy;
    }

    public int getIsPics() {
        return isPics;
    }

    public int getIsDirect() {
        return isDirect;
    }

    public int getIsExchange() {
        return isExchange;
    }

    public ArrayList<String> getLocalPathList() {
        return localPathList;
    }

    /**
     * Stores the caller's list itself, not a copy.
     */
    public void setLocalPathList(ArrayList<String> localPathList) {
        this.localPathList = localPathList;
    }

    public ArrayList<String> getUploadPathList() {
        return uploadPathList;
    }

    /**
     * Also stores the given list by reference; a null argument leaves getUploadPathList returning
     * null.
     */
    public void setUploadPathList(ArrayList<String> uploadPathList) {
        this.uploadPathList = uploadPathList;
    }

    public void setPicList(ArrayList<UploadingPhoto> picList) {
        this.picList = picList;
    }
}
