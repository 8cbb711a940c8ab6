/*
 * Collects the inputs of one item to publish: text, tags, a chosen collection or video, location,
 * community, goods, and the local photos and items not yet uploaded. It implements Serializable,
 * so the whole object can be written with Java serialization. For that, every non-null field
 * value, including nested model objects and list elements, must itself be serializable at runtime.
 * There is no logic beyond getters and setters; callers fill the fields and read them back.
 */
package cn.britenor.android.jyq.businessModel.common.object;

import cn.britenor.android.jyq.businessModel.babyshow.object.BabyShowVideo;
import cn.britenor.android.jyq.businessModel.market.object.BaseCollectionObject;
import cn.britenor.android.jyq.businessModel.market.object.CommodityListItem;
import cn.britenor.android.jyq.businessModel.video.object.RecordedVideo;
import cn.britenor.android.jyq.entity.Photo;
import cn.britenor.android.jyq.utils.location.object.Location;

import java.io.Serializable;
import java.util.List;

public class PublishTipsObject implements Serializable {
    private int publishType;
    private BabyShowVideo babyShowVideo;
    /**
     * The string fields start as empty strings rather than null, so their getters return non-null
     * text until a caller sets null; lists and object fields start as null.
     */
    private String title="";
    private String content="";
    /**
     * Kept as one string, separate from photoListBeforeUpload; nothing here converts between the
     * two, so callers must keep them in step.
     */
    private String photoListString="";
    private List<String> listTags;
    private BaseCollectionObject collectionObject;
    private RecordedVideo canUploadVideo;
    private String model="";
    private int auditState;//审核状态
    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    /**
     * A string, unlike the int ids categoryId and communityId, and it defaults to empty rather
     * than null.
     */
    private String goodsId="";

    public RecordedVideo getCanUploadVideo() {
        return canUploadVideo;
    }

    public void setCanUploadVideo(RecordedVideo canUploadVideo) {
        this.canUploadVideo = canUploadVideo;
    }

    public Location getLocation() {
        return location;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    private Location location;

    public List<CommodityListItem> getCommodityListItemsBeforeUpload() {
        return commodityListItemsBeforeUpload;
    }

    public void setCommodityListItemsBeforeUpload(List<CommodityListItem> commodityListItemsBeforeUpload) {
        this.commodityListItemsBeforeUpload = commodityListItemsBeforeUpload;
    }

    /**
     * Null until set, so callers must check before iterating.
     */
    private List<CommodityListItem> commodityListItemsBeforeUpload;

    public String getCommunityName() {
        return communityName;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    private String communityName;
    /**
     * Both default to 0 when unset, which callers cannot tell apart from a real id of 0.
     */
    private int categoryId;
    private int communityId;

    public List<Photo> getPhotoListBeforeUpload() {
        return photoListBeforeUpload;
    }

    public void setPhotoListBeforeUpload(List<Photo> photoListBeforeUpload) {
        this.photoListBeforeUpload = photoListBeforeUpload;
    }

    /**
     * Null until set; the setter stores the caller's list itself, so later changes to that list
     * show up here.
     */
    private List<Photo> photoListBeforeUpload;

    public int getPublishType() {
        return publishType;
    }

    public void setPublishType(int publishType) {
        this.publishType = publishType;
    }

    public BabyShowVideo getBabyShowVideo() {
        return babyShowVideo;
    }

    public void setBabyShowVideo(BabyShowVideo babyShowVideo) {
        this.babyShowVideo = babyShowVideo;
    }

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

    public String getPhotoListString() {
        return photoListString;
    }

    public void setPhotoListString(String photoListString) {
        this.photoListString = photoListString;
    }

    public List<String> getListTags() {
        return listTags;
    }

    public void setListTags(List<String> listTags) {
        this.listTags = listTags;
    }

    public BaseCollectionObject getCollectionObject() {
        return collectionObject;
    }

    public void setCollectionObject(BaseCollectionObject collectionObject) {
        this.collectionObject = collectionObject;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public int getAuditState() {
        return auditState;
    }

    public void setAuditState(int auditState) {
        this.auditState = auditState;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public int getCommunityId() {
        return communityId;
    }

    public void setCommunityId(int communityId) {
        this.communityId = communityId;
    }
}
