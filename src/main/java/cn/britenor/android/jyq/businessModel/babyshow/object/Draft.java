/*
 * Holds a post draft: circle and category ids, title, content, photos, tags, a recorded video,
 * linked goods and a display name. The draft can travel as a Parcelable or through Java
 * serialization. A Parcel carries no field names, so writeToParcel and the Parcel constructor must
 * handle the fields in exactly the same order with matching write/read pairs. Adding a field means
 * adding it to both methods at the same position.
 */
package cn.britenor.android.jyq.businessModel.babyshow.object;

import android.os.Parcel;
import android.os.Parcelable;

import cn.britenor.android.jyq.businessModel.common.object.Tag;
import cn.britenor.android.jyq.businessModel.market.object.CommodityListItem;
import cn.britenor.android.jyq.businessModel.video.object.RecordedVideo;
import cn.britenor.android.jyq.entity.Photo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Draft implements Parcelable ,Serializable{
    private int circleId;
    /**
     * title, content and model start as empty strings; the lists and other object fields start
     * null until set.
     */
    private String title = "";
    private String content = "";
    private List<Photo> photoList;
    private String model = "";
    private int auditState;
    private int categoryId ;
    private CollectionObjectInDraft collectionObjectInDraft;
    private List<Tag> tagList ;
    private RecordedVideo recordedVideo;
    private List<Map<String,String>> listTags;
    private String disPlayName;
    private List<CommodityListItem> commodityListItems;


    public Draft() {
    }

    public RecordedVideo getRecordedVideo() {
        return recordedVideo;
    }

    public void setRecordedVideo(RecordedVideo recordedVideo) {
        this.recordedVideo = recordedVideo;
    }

    public String getDisPlayName() {
        return disPlayName;
    }

    public void setDisPlayName(String disPlayName) {
        this.disPlayName = disPlayName;
    }

    public int getCircleId() {
        return circleId;
    }

    public void setCircleId(int circleId) {
        this.circleId = circleId;
    }
    public CollectionObjectInDraft getCollectionObjectInDraft() {
        return collectionObjectInDraft;
    }

    public void setCollectionObjectInDraft(CollectionObjectInDraft collectionObjectInDraft) {
        this.collectionObjectInDraft = collectionObjectInDraft;
    }

    public List<Tag> getTagList() {
        return tagList;
    }

    public void setTagList(List<Tag> tagList) {
        this.tagList = tagList;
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

    public List<Photo> getPhotoList() {
        return photoList;
    }

    public void setPhotoList(List<Photo> photoList) {
        this.photoList = photoList;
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

    public List<Map<String, String>> getListTags() {
        return listTags;
    }

    public void setListTags(List<Map<String, String>> listTags) {
        this.listTags = listTags;
    }

    public List<CommodityListItem> getCommodityListItems() {
        return commodityListItems;
    }

    public void setCommodityListItems(List<CommodityListItem> commodityListItems) {
        this.commodityListItems = commodityListItems;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.circleId);
        dest.writeString(this.title);
        dest.writeString(this.content);
        // Typed lists need Photo and CommodityListItem to be Parcelable. A null list is written as
        // a marker and comes back null from createTypedArrayList.
        dest.writeTypedList(this.photoList);
        dest.writeString(this.model);
        dest.writeInt(this.auditState);
        dest.writeInt(this.categoryId);
        // collectionObjectInDraft and recordedVideo go through Java serialization inside the
        // Parcel, so their classes and everything they reference must be Serializable.
        dest.writeSerializable(this.collectionObjectInDraft);
        // writeList writes each element according to its runtime type.
        dest.writeList(tagList);
        dest.writeSerializable(this.recordedVideo);
        dest.writeList(this.listTags);
        dest.writeString(this.disPlayName);
        dest.writeTypedList(this.commodityListItems);
    }

    protected Draft(Parcel in) {
        this.circleId = in.readInt();
        this.title = in.readString();
        this.content = in.readString();
        this.photoList = in.createTypedArrayList(Photo.CREATOR);
        this.model = in.readString();
        this.auditState = in.readInt();
        this.categoryId = in.readInt();
        this.collectionObjectInDraft = (CollectionObjectInDraft) in.readSerializable();
        // readList fills a list it is given, so the list is created first. As a result, a tagList
        // that was null when written comes back as an empty list, not null.
        tagList=new ArrayList<>();
        in.readList(tagList, Tag.class.getClassLoader());
        this.recordedVideo = (RecordedVideo) in.readSerializable();
        // written with writeList, so it is read back as a list
        this.listTags = (List<Map<String, String>>) in.readArrayList(Map.class.getClassLoader());
        this.disPlayName = in.readString();
        // This must stay the last read because commodityListItems is the last value written.
        this.commodityListItems = in.createTypedArrayList(CommodityListItem.CREATOR);
    }

    /**
     * Android uses this to rebuild Draft objects and arrays from a Parcel.
     */
    public static final Creator<Draft> CREATOR = new Creator<Draft>() {
        @Override
        public Draft createFromParcel(Parcel source) {
            return new Draft(source);
        }

        @Override
        public Draft[] newArray(int size) {
            return new Draft[size];
        }
    };
}
