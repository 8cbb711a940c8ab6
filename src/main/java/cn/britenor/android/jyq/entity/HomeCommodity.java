/*
 * Holds one commodity's listing data as plain fields, each with a getter and setter: ids, text
 * such as names and numbers, a picture URL, counts and int flags. It implements Serializable, and
 * every field is a primitive or a String, so Java serialization needs nothing further. No method
 * checks or derives any value; each setter stores exactly what it is given.
 */
package cn.britenor.android.jyq.entity;

import java.io.Serializable;

public class HomeCommodity implements Serializable {


    /**
     * commId, commUid, modelId and modelUid are independent ints, and nothing links modelId to
     * modelName or modelUid, so callers must set them consistently.
     */
    private int commId;
    private String currency;
    private String brandName;
    private String picUrl;
    /**
     * isFavorite and isCollection are separate int flags with their own accessors; setting one
     * does not change the other.
     */
    private int isFavorite;
    private int isCollection;
    /**
     * collectCount and commentCount are plain stored counts. Changing isCollection does not adjust
     * collectCount, so callers must update both themselves.
     */
    private int collectCount;
    private int commentCount;
    /**
     * phase and auditState are ints with no values defined in this class; both read 0 until set.
     */
    private int phase;
    private int commUid;
    private int modelId;
    private String modelName;
    private int modelUid;
    private int auditState;
    private String specification;
    private String oeNumber;
    private String registerNumber;

    public int getCommId() {
        return commId;
    }

    public void setCommId(int commId) {
        this.commId = commId;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public int getIsFavorite() {
        return isFavorite;
    }

    public void setIsFavorite(int isFavorite) {
        this.isFavorite = isFavorite;
    }

    public int getIsCollection() {
        return isCollection;
    }

    public void setIsCollection(int isCollection) {
        this.isCollection = isCollection;
    }

    public int getCollectCount() {
        return collectCount;
    }

    public void setCollectCount(int collectCount) {
        this.collectCount = collectCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public int getPhase() {
        return phase;
    }

    public void setPhase(int phase) {
        this.phase = phase;
    }

    public int getCommUid() {
        return commUid;
    }

    public void setCommUid(int commUid) {
        this.commUid = commUid;
    }

    public int getModelId() {
        return modelId;
    }

    public void setModelId(int modelId) {
        this.modelId = modelId;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public int getModelUid() {
        return modelUid;
    }

    public void setModelUid(int modelUid) {
        this.modelUid = modelUid;
    }

    public int getAuditState() {
        return auditState;
    }

    public void setAuditState(int auditState) {
        this.auditState = auditState;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getSpecification() {
        return specification;
    }

    public void setSpecification(String specification) {
        this.specification = specification;
    }

    public String getOeNumber() {
        return oeNumber;
    }

    public void setOeNumber(String oeNumber) {
        this.oeNumber = oeNumber;
    }

    public String getRegisterNumber() {
        return registerNumber;
    }

    public void setRegisterNumber(String registerNumber) {
        this.registerNumber = registerNumber;
    }
}
