/*
 * Keeps a snapshot of a collection item in a draft as plain Serializable fields, so copying it
 * back and forth is a matching series of field-by-field calls. Every nested object and every list
 * element is serialized with it, so each of those types must be Serializable for the draft to be
 * written. tagList has a getter but no setter, so a copy into this class cannot set it through
 * this class.
 */
package cn.britenor.android.jyq.businessModel.babyshow.object;

import cn.britenor.android.jyq.businessModel.common.object.Tag;
import cn.britenor.android.jyq.businessModel.market.object.CategoryOption;
import cn.britenor.android.jyq.businessModel.market.object.DescListItem;
import cn.britenor.android.jyq.businessModel.market.object.UserInfoSimple;
import cn.britenor.android.jyq.entity.Photo;

import java.io.Serializable;
import java.util.List;

/**
 * 草稿里保存的藏品（BaseCollectionObject 的可序列化副本），恢复草稿时再拷回 BaseCollectionObject
 */
public class CollectionObjectInDraft implements Serializable {
    private int categoryId;
    private int addCount;
    private int auditState;
    /**
     * Holds boxed Integers; the list implementation stored here is serialized too, so it must
     * itself be Serializable, as ArrayList is.
     */
    private List<Integer> babyIds;
    private CategoryOption categoryOption;
    private int collectCount;
    private Photo cover;
    private List<DescListItem> descList;
    private String displayName;
    private int id;
    /**
     * isCollected, isEditable and owned are ints rather than booleans; their values are kept as
     * given and not checked here.
     */
    private int isCollected;
    private int isEditable;
    private int owned;
    private int picCount;
    private String realName;
    /**
     * No setter exists for this field, so it holds null on a new object and only gets a value
     * through deserialization.
     */
    private List<Tag> tagList;
    /**
     * Kept as text, unlike the numeric counts around it, so its value is copied without parsing.
     */
    private String treasureCount;
    /**
     * The user summary is stored whole, so restoring it gives back the same nested fields.
     */
    private UserInfoSimple userInfo;

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public int getAddCount() {
        return addCount;
    }

    public void setAddCount(int addCount) {
        this.addCount = addCount;
    }

    public int getAuditState() {
        return auditState;
    }

    public void setAuditState(int auditState) {
        this.auditState = auditState;
    }

    public List<Integer> getBabyIds() {
        return babyIds;
    }

    public void setBabyIds(List<Integer> babyIds) {
        this.babyIds = babyIds;
    }

    public CategoryOption getCategoryOption() {
        return categoryOption;
    }

    public void setCategoryOption(CategoryOption categoryOption) {
        this.categoryOption = categoryOption;
    }

    public int getCollectCount() {
        return collectCount;
    }

    public void setCollectCount(int collectCount) {
        this.collectCount = collectCount;
    }

    public Photo getCover() {
        return cover;
    }

    public void setCover(Photo cover) {
        this.cover = cover;
    }

    public List<DescListItem> getDescList() {
        return descList;
    }

    public void setDescList(List<DescListItem> descList) {
        this.descList = descList;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIsCollected() {
        return isCollected;
    }

    public void setIsCollected(int isCollected) {
        this.isCollected = isCollected;
    }

    public int getIsEditable() {
        return isEditable;
    }

    public void setIsEditable(int isEditable) {
        this.isEditable = isEditable;
    }

    public int getOwned() {
        return owned;
    }

    public void setOwned(int owned) {
        this.owned = owned;
    }

    public int getPicCount() {
        return picCount;
    }

    public void setPicCount(int picCount) {
        this.picCount = picCount;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public List<Tag> getTagList() {
        return tagList;
    }

    public String getTreasureCount() {
        return treasureCount;
    }

    public void setTreasureCount(String treasureCount) {
        this.treasureCount = treasureCount;
    }

    public UserInfoSimple getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfoSimple userInfo) {
        this.userInfo = userInfo;
    }
}
