/*
 * A product record that holds identity, brand, image URL, specification text, counters and several
 * int flags, plus an optional CategoryOption, and can be passed through an Android Parcel. The
 * parcel layout follows writeToParcel, not declaration order: id through attentionCount come
 * first, then treasureCount, releaseNote, isAdded and finally categoryOption. The Parcel
 * constructor must read exactly that sequence. CategoryOption travels through Java serialization
 * inside the parcel instead of its own Parcelable form.
 */
package cn.britenor.android.jyq.businessModel.publishCenter.object;

import android.os.Parcel;
import android.os.Parcelable;

import cn.britenor.android.jyq.businessModel.market.object.CategoryOption;

public class Product implements Parcelable{
    private int treasureCount;
    private int id;
    private String name;
    private int brandId;
    private String brandName;
    private String mainUrl;
    private String oeNumber;
    private String specification;
    private int commentCount;
    private int isSensitive;
    private int releaseId;
    private int isAttention;
    private int attentionCount;
    private int isAdded;

    public int getIsAdded() {
        return isAdded;
    }

    public void setIsAdded(int isAdded) {
        this.isAdded = isAdded;
    }

    public CategoryOption getCategoryOption() {
        return categoryOption;
    }

    public void setCategoryOption(CategoryOption categoryOption) {
        this.categoryOption = categoryOption;
    }

    /**
     * Declared among the methods but parcelled last, after isAdded.
     */
    private CategoryOption categoryOption;

    public int getTreasureCount() {
        return treasureCount;
    }

    public void setTreasureCount(int treasureCount) {
        this.treasureCount = treasureCount;
    }

    /**
     * Parcelled after treasureCount and before isAdded, though it is declared here.
     */
    private String releaseNote;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getBrandId() {
        return brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getMainUrl() {
        return mainUrl;
    }

    public String getOeNumber() {
        return oeNumber;
    }

    public String getSpecification() {
        return specification;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public int getIsSensitive() {
        return isSensitive;
    }

    public int getReleaseId() {
        return releaseId;
    }

    public int getIsAttention() {
        return isAttention;
    }

    public int getAttentionCount() {
        return attentionCount;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setBrandId(int brandId) {
        this.brandId = brandId;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setMainUrl(String mainUrl) {
        this.mainUrl = mainUrl;
    }

    public void setOeNumber(String oeNumber) {
        this.oeNumber = oeNumber;
    }

    public void setSpecification(String specification) {
        this.specification = specification;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public void setIsSensitive(int isSensitive) {
        this.isSensitive = isSensitive;
    }

    public void setReleaseId(int releaseId) {
        this.releaseId = releaseId;
    }

    public void setAttentionCount(int attentionCount) {
        this.attentionCount = attentionCount;
    }

    public void setReleaseNote(String releaseNote) {
        this.releaseNote = releaseNote;
    }

    public String getReleaseNote() {
        return releaseNote;
    }

    public void setIsAttention(int isAttention) {
        this.isAttention = isAttention;
    }

    /**
     * The no-argument constructor allows an empty instance to be created and then filled through
     * the setters.
     */
    public Product() {
    }

    /**
     * Each read must line up with the matching write in writeToParcel; if a field is added to only
     * one side, every later value is misread.
     */
    protected Product(Parcel in) {
        id = in.readInt();
        name = in.readString();
        brandId = in.readInt();
        brandName = in.readString();
        mainUrl = in.readString();
        oeNumber = in.readString();
        specification = in.readString();
        commentCount = in.readInt();
        isSensitive = in.readInt();
        releaseId = in.readInt();
        isAttention = in.readInt();
        attentionCount = in.readInt();
        // Read here instead of first because writeToParcel writes it after attentionCount;
        // declaration order does not matter to the parcel.
        treasureCount = in.readInt();
        releaseNote = in.readString();
        isAdded = in.readInt();
        // readSerializable returns null when null was written, and the cast passes that null
        // through.
        categoryOption = (CategoryOption) in.readSerializable();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeInt(brandId);
        dest.writeString(brandName);
        dest.writeString(mainUrl);
        dest.writeString(oeNumber);
        dest.writeString(specification);
        dest.writeInt(commentCount);
        dest.writeInt(isSensitive);
        dest.writeInt(releaseId);
        dest.writeInt(isAttention);
        dest.writeInt(attentionCount);
        dest.writeInt(treasureCount);
        dest.writeString(releaseNote);
        dest.writeInt(isAdded);
        // writeSerializable takes a Serializable, so this compiles only because CategoryOption
        // implements it; the whole object graph of the option is serialized into the parcel.
        dest.writeSerializable(categoryOption);
    }

    /**
     * Rebuilds a Product through the protected Parcel constructor, so the layout it expects is the
     * one writeToParcel produces.
     */
    public static final Creator<Product> CREATOR = new Creator<Product>() {
        @Override
        public Product createFromParcel(Parcel in) {
            return new Product(in);
        }

        @Override
        public Product[] newArray(int size) {
            return new Product[size];
        }
    };
}
