/*
 * Holds one node of a category tree: its ids, icons, flags coded as small ints, and a nested list
 * of child categories. It extends MenuBase, so it can also serve as a menu entry. It implements
 * Parcelable by writing MenuBase's state first and then its own fields. Two categories are equal
 * when their ids match, whatever their other fields hold.
 */
package cn.britenor.android.jyq.widget.editCategoryView.object;

import android.os.Parcel;
import android.os.Parcelable;

import cn.britenor.android.jyq.entity.Photo;
import cn.britenor.android.jyq.widget.expandableMenu.object.MenuBase;

import java.util.List;

public class Category extends MenuBase implements Parcelable {

    private int id;// 分类id
    private int parentId;// 分类的父分类ID
    private Photo logo;// 图标
    private int isStandard;// 商品选择规格:0否 1是
    private int hasProperty;// 商品是否有属性,0没有 1有
    /**
     * -1 is the default for releasable and editable and marks a value not yet set.
     * EditCategoryView treats an editable of -1 like 1.
     */
    private int releasable = -1;// 分类是否可发布商品,0不可发，1可发 2必发
    private int editable = -1;// 分类是否可编辑,0不可编辑 1可编辑 2必须编辑。
    private List<Category> subList;// 下级分类
    private int collectionId;// 社区分类id
    private int communityId;// 社区id
    private String communityName;// 社区名称
    private Photo communityCover;// 社区封面
    private int isSDLogo;// 是否是分享到社区加上的标示：1是分享加的0不是
    private int count;
    private boolean isTopTitle;//当前是否是顶级分类
    private int localKey;//本地标示：规定同一层次下必须保持唯一性


    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public Photo getCommunityCover() {
        return communityCover;
    }

    public void setCommunityCover(Photo communityCover) {
        this.communityCover = communityCover;
    }

    public int getLocalKey() {
        return localKey;
    }

    public void setLocalKey(int localKey) {
        this.localKey = localKey;
    }

    public int getIsSDLogo() {
        return isSDLogo;
    }

    public void setIsSDLogo(int isSDLogo) {
        this.isSDLogo = isSDLogo;
    }

    /**
     * isSelected is not declared here, so this pair reads and writes a field inherited from
     * MenuBase.
     */
    public int getIsSelected() {
        return isSelected;
    }

    public void setIsSelected(int isSelected) {
        this.isSelected = isSelected;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public int getCommunityId() {
        return communityId;
    }

    public void setCommunityId(int communityId) {
        this.communityId = communityId;
    }

    public boolean isTopTitle() {
        return isTopTitle;
    }

    public void setTopTitle(boolean topTitle) {
        isTopTitle = topTitle;
    }

    public int getReleasable() {
        return releasable;
    }

    public void setReleasable(int releasable) {
        this.releasable = releasable;
    }

    public int getEditable() {
        return editable;
    }

    public void setEditable(int editable) {
        this.editable = editable;
    }

    public int getCollectionId() {
        return collectionId;
    }

    public void setCollectionId(int collectionId) {
        this.collectionId = collectionId;
    }

    public String getCommunityName() {
        return communityName;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public int getIsStandard() {
        return isStandard;
    }

    public void setIsStandard(int isStandard) {
        this.isStandard = isStandard;
    }

    public int getHasProperty() {
        return hasProperty;
    }

    public void setHasProperty(int hasProperty) {
        this.hasProperty = hasProperty;
    }

    /**
     * Overrides MenuBase's id accessors so that reads and writes use this class's own id field.
     * That field is the one equals compares and the one that is parceled.
     */
    @Override
    public int getId() {
        return id;
    }

    @Override
    public void setId(int id) {
        this.id = id;
    }

    public Photo getLogo() {
        return logo;
    }

    public void setLogo(Photo logo) {
        this.logo = logo;
    }

    public List<Category> getSubList() {
        return subList;
    }

    public void setSubList(List<Category> subList) {
        this.subList = subList;
    }

    /**
     * Compares only ids, so remove(Object), contains or indexOf on a list will match any category
     * with the same id. That includes two new categories that both still have id 0.
     */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Category)) return false;
        Category category = (Category) o;
        return category.getId() == getId();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here must match the read order in the Parcel constructor, field by field. A
     * new field has to be added at the same spot in both. subList goes through writeTypedList, so
     * each child, and each of its own children in turn, is parceled recursively.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.id);
        dest.writeInt(this.parentId);
        dest.writeParcelable(this.logo, flags);
        dest.writeInt(this.isStandard);
        dest.writeInt(this.hasProperty);
        dest.writeInt(this.releasable);
        dest.writeInt(this.editable);
        dest.writeTypedList(this.subList);
        dest.writeInt(this.collectionId);
        dest.writeInt(this.communityId);
        dest.writeString(this.communityName);
        dest.writeParcelable(this.communityCover, flags);
        dest.writeInt(this.isSDLogo);
        dest.writeInt(this.count);
        // The boolean is stored as one byte, 1 for true and 0 for false. On reading, any non-zero
        // byte means true.
        dest.writeByte(this.isTopTitle ? (byte) 1 : (byte) 0);
        dest.writeInt(this.localKey);
    }

    /**
     * Used for blank rows. releasable and editable start at -1, and every other field starts at
     * its Java default.
     */
    public Category() {
    }

    /**
     * super(in) must come first because MenuBase's fields were written first. createTypedArrayList
     * rebuilds the child list through CREATOR, so a parceled tree comes back as new Category
     * objects at every level.
     */
    protected Category(Parcel in) {
        super(in);
        this.id = in.readInt();
        this.parentId = in.readInt();
        this.logo = in.readParcelable(Photo.class.getClassLoader());
        this.isStandard = in.readInt();
        this.hasProperty = in.readInt();
        this.releasable = in.readInt();
        this.editable = in.readInt();
        this.subList = in.createTypedArrayList(Category.CREATOR);
        this.collectionId = in.readInt();
        this.communityId = in.readInt();
        this.communityName = in.readString();
        this.communityCover = in.readParcelable(Photo.class.getClassLoader());
        this.isSDLogo = in.readInt();
        this.count = in.readInt();
        this.isTopTitle = in.readByte() != 0;
        this.localKey = in.readInt();
    }

    /**
     * Android looks up this factory by name to rebuild Category instances from a Parcel, including
     * the children inside subList.
     */
    public static final Parcelable.Creator<Category> CREATOR = new Parcelable.Creator<Category>() {
        @Override
        public Category createFromParcel(Parcel source) {
            return new Category(source);
        }

        @Override
        public Category[] newArray(int size) {
            return new Category[size];
        }
    };
}
