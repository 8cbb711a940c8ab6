/*
 * Holds one menu entry of a tree of selectable items: its ids, input type, entered value, hint
 * text, icon, community fields and selection state. It implements Parcelable so the entry can be
 * passed between Android components. Child entries live in two lists, children and subList;
 * setChildren puts the same list in both, and getChildren prefers children and falls back to
 * subList. writeToParcel and the Parcel constructor handle the fields in one shared order, after
 * the MenuBase part, and nested entries are rebuilt recursively through CREATOR. Equality depends
 * on id alone.
 */
package cn.britenor.android.jyq.widget.tabmenu.object;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import cn.britenor.android.jyq.businessModel.baby.object.BaseModelObject;
import cn.britenor.android.jyq.entity.Photo;
import cn.britenor.android.jyq.widget.expandableMenu.object.MenuBase;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

/**
 * //   返回用户关注项Id：id
 * //   返回用户关注项名称：name
 * //   用户关注项的图标：logo
 * //   用户关注项所属的类别Id：cId
 * //   用户关注项类别是否是叶子节点（最后一级）：isLeaf（是否有二级，三级菜单）
 * // 关注项父ID cId（哪个一级菜单下的），parentId，targetId
 * // type 1 标准关注项「筛选值」列表 2 单行输入文本 3 多行输入文本 4 单选形式的
 * 「筛选值」列表 5 多选形式的「筛选值」列表 6 时间选择器列表
 * //   是否是可选项  isOptional 0 不必选 1 必选 显示红*
 */
public class MenuObject extends MenuBase implements Parcelable, Serializable {


    /**
     * Values the type field is expected to hold; setType does not check them, so any other int is
     * stored as given.
     */
    public static final int TYPE_FILTER_PAGE = 1;
    public static final int TYPE_SINGLE_LINE_TEXT = 2;
    public static final int TYPE_MULTI_LINE_TEXT = 3;
    public static final int TYPE_SINGLE_CHOICE = 4;
    public static final int TYPE_MULTI_CHOICE = 5;
    public static final int TYPE_TIME_PICKER = 6;

    /**
     * One/zero pairs for the int flags hasProperty, isStandard and isOptional; nothing in this
     * class compares those fields against them.
     */
    public static final int HAS_PROPERTY = 1;
    public static final int NO_PROPERTY = 0;
    public static final int IS_STANDARD = 1;
    public static final int NOT_STANDARD = 0;
    public static final int IS_OPTIONAL = 1;
    public static final int NOT_OPTIONAL = 0;

    private int concatIndex;
    private int id;            // 返回用户关注项Id：id
    private int cId;           // 用户关注项所属的类别Id：cId
    private int isLeaf;        // 用户关注项类别是否是叶子节点（最后一级）：isLeaf（是否有二级，三级菜单）
    private int parentId;      // 关注项父ID cId（哪个一级菜单下的），parentId，targetId
    private int targetId;      // 关注项父ID cId（哪个一级菜单下的），parentId，targetId
    private String parentName;
    private List<MenuObject> children; // 子关注项
    private List<MenuObject> subList; // 子关注项
    private int isOptional;//	是否是可选项  0 不必选 1 必选 显示红*
    private int type;//	type 1 标准关注项「筛选值」列表 2 单行输入文本 3 多行输入文本 4 单选形式的 「筛选值」列表 5 多选形式的 「筛选值」列表  6 时间选择器列表
    private String value = "";
    private String remark = "";
    private String placeHolder = "";
    private int[] path;//	用户关注项列表的第一列的map，对应是否有选中项
    private int isStandard;//	用户关注项是否是标准关注项 1 是 0 不是
    private int hasProperty;//	用户关注项是否有筛选值 1 是 0 不是
    private Photo logo; // 用户关注项的图标

    private String communityName;
    private int collectionId;

    private int treasureId;

    private int communityId;

    private String titleStr;

    /**
     * releasable and editable start at -1 rather than the int default 0, and a parcel round-trip
     * keeps whatever value they hold.
     */
    private int releasable = -1;
    private int editable = -1;
    private Photo communityCover;
    private List<BaseModelObject> propertyList;

    private boolean showOpen;

    /**
     * singleSelected starts at -1 and multiSelected at null; both are parcelled, so a selection
     * survives a parcel round-trip.
     */
    private int singleSelected = -1;
    private Integer[] multiSelected = null;

    private int menuSelectedId;

    private int resId;

    /**
     * Reads fields in exactly the order writeToParcel writes them, starting with the MenuBase part
     * through super. Adding, removing or reordering a field on one side only shifts every later
     * read, which yields wrong values or an exception.
     */
    protected MenuObject(Parcel in) {
        super(in);
        concatIndex = in.readInt();
        id = in.readInt();
        cId = in.readInt();
        isLeaf = in.readInt();
        parentId = in.readInt();
        targetId = in.readInt();
        parentName = in.readString();
        // The two lists are read back as separate lists even if they were one list before writing,
        // so after unparcelling, children and subList no longer share an instance. A null list
        // written by writeTypedList comes back as null.
        children = in.createTypedArrayList(CREATOR);
        subList = in.createTypedArrayList(CREATOR);
        isOptional = in.readInt();
        type = in.readInt();
        value = in.readString();
        remark = in.readString();
        placeHolder = in.readString();
        path = in.createIntArray();
        isStandard = in.readInt();
        hasProperty = in.readInt();
        // logo and communityCover may be null; a null written by writeParcelable reads back as
        // null.
        logo = in.readParcelable(Photo.class.getClassLoader());
        communityName = in.readString();
        collectionId = in.readInt();
        treasureId = in.readInt();
        communityId = in.readInt();
        titleStr = in.readString();
        releasable = in.readInt();
        editable = in.readInt();
        communityCover = in.readParcelable(Photo.class.getClassLoader());
        propertyList = in.createTypedArrayList(BaseModelObject.CREATOR);
        // The boolean travels as a byte, 1 for true and 0 for false, matching writeToParcel.
        showOpen = in.readByte() != 0;
        singleSelected = in.readInt();
        // readArray returns an Object[], so copy it into an Integer[]
        Object[] multiArray = in.readArray(Integer[].class.getClassLoader());
        // A null array written by writeArray reads back as null and stays null. Otherwise each
        // element is copied, so {2, 5} arrives as a new Integer[] {2, 5}.
        multiSelected = multiArray == null ? null : Arrays.copyOf(multiArray, multiArray.length, Integer[].class);
        menuSelectedId = in.readInt();
        resId = in.readInt();
    }

    public MenuObject(){}

    /**
     * Parcel uses this to rebuild MenuObject instances, including the nested entries in children
     * and subList.
     */
    public static final Creator<MenuObject> CREATOR = new Creator<MenuObject>() {
        @Override
        public MenuObject createFromParcel(Parcel in) {
            return new MenuObject(in);
        }

        @Override
        public MenuObject[] newArray(int size) {
            return new MenuObject[size];
        }
    };

    public int getTreasureId() {
        return treasureId;
    }

    public void setTreasureId(int treasureId) {
        this.treasureId = treasureId;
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

    public List<MenuObject> getChildren() {
        // Returns children when it is not null, otherwise subList, which may also be null. After
        // setChildren both fields hold the same list, so either branch returns it.
        return children != null ? children : subList;
    }

    /**
     * Stores one list in both fields, so a later getChildren returns it whichever field it checks,
     * and changes made through the list show in both.
     */
    public void setChildren(List<MenuObject> children) {
        this.children = children;
        this.subList = children;
    }

    public List<BaseModelObject> getPropertyList() {
        return propertyList;
    }

    public void setPropertyList(List<BaseModelObject> propertyList) {
        this.propertyList = propertyList;
    }

    public String getTitleStr() {
        return titleStr;
    }

    public void setTitleStr(String titleStr) {
        this.titleStr = titleStr;
    }

    @Override
    public String toString() {
        // Arrays go through Arrays.toString so their contents appear, e.g. path=[0, 2].
        // concatIndex, placeHolder, the community fields, the child lists and resId are not
        // included.
        return "MenuObject{" +
                "id=" + id +
                ", cId=" + cId +
                ", isLeaf=" + isLeaf +
                ", parentId=" + parentId +
                ", targetId=" + targetId +
                ", parentName='" + parentName + '\'' +
                ", type=" + type +
                ", isOptional=" + isOptional +
                ", value='" + value + '\'' +
                ", remark='" + remark + '\'' +
                ", path=" + Arrays.toString(path) +
                ", isStandard=" + isStandard +
                ", hasProperty=" + hasProperty +
                ", logo='" + logo + '\'' +
                ", showOpen=" + showOpen +
                ", singleSelected=" + singleSelected +
                ", multiSelected=" + Arrays.toString(multiSelected) +
                ", menuSelectedId=" + menuSelectedId +
                '}';
    }

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public Photo getLogo() {
        return logo;
    }

    public void setLogo(Photo logo) {
        this.logo = logo;
    }

    public Photo getCommunityCover() {
        return communityCover;
    }

    public void setCommunityCover(Photo communityCover) {
        this.communityCover = communityCover;
    }

    public int getCommunityId() {
        return communityId;
    }

    public void setCommunityId(int communityId) {
        this.communityId = communityId;
    }

    public int getCollectionId() {
        return collectionId;
    }

    public void setCollectionId(int collectionId) {
        this.collectionId = collectionId;
    }

    public int getConcatIndex() {
        return concatIndex;
    }

    public void setConcatIndex(int concatIndex) {
        this.concatIndex = concatIndex;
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

    public int[] getPath() {
        return path;
    }

    public void setPath(int[] path) {
        this.path = path;
    }

    public int getMenuSelectedId() {
        return menuSelectedId;
    }

    public void setMenuSelectedId(int menuSelectedId) {
        this.menuSelectedId = menuSelectedId;
    }

    public int getSingleSelected() {
        return singleSelected;
    }

    public void setSingleSelected(int singleSelected) {
        this.singleSelected = singleSelected;
    }

    public Integer[] getMultiSelected() {
        return multiSelected;
    }

    public void setMultiSelected(Integer[] multiSelected) {
        this.multiSelected = multiSelected;
    }

    public int getIsOptional() {
        return isOptional;
    }

    public void setIsOptional(int isOptional) {
        this.isOptional = isOptional;
    }

    public String getCommunityName() {
        return communityName;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public int getTargetId() {
        return targetId;
    }

    public void setTargetId(int targetId) {
        this.targetId = targetId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getRemark() {
        // Falls back to placeHolder when remark is null or empty. With remark "" and placeHolder
        // "hint" this returns "hint"; a remark of " " is returned as it is, because it is not
        // empty.
        return TextUtils.isEmpty(remark) ? placeHolder : remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    public String getParentName() {
        return parentName;
    }

    /**
     * The field cId is read and written through the categoryId accessors.
     */
    public void setCategoryId(int cId) {
        this.cId = cId;
    }

    public int getCategoryId() {
        return cId;
    }

    public boolean isShowOpen() {
        return showOpen;
    }

    public void setShowOpen(boolean showOpen) {
        this.showOpen = showOpen;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    /**
     * These override the MenuBase accessors, so id lives in this class's own field, the one that
     * is parcelled here and compared by equals.
     */
    @Override
    public int getId() {
        return id;
    }

    @Override
    public void setId(int id) {
        this.id = id;
    }

    public int getIsLeaf() {
        return isLeaf;
    }

    public void setIsLeaf(int isLeaf) {
        this.isLeaf = isLeaf;
    }

    /**
     * Two entries are equal when their ids match, whatever their other fields hold; List.contains,
     * indexOf and remove on lists of entries follow this rule. Null and objects of other types
     * fail the instanceof check and give false.
     */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof MenuObject)) {
            return false;
        }
        MenuObject se = (MenuObject) o;
        return this.getId() == se.getId();
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the MenuBase state first, then each field in the exact order the Parcel constructor
     * reads them; flags are passed on to logo and communityCover.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(concatIndex);
        dest.writeInt(id);
        dest.writeInt(cId);
        dest.writeInt(isLeaf);
        dest.writeInt(parentId);
        dest.writeInt(targetId);
        dest.writeString(parentName);
        // After setChildren both fields point to one list, so that list is written twice and is
        // read back as two independent copies.
        dest.writeTypedList(children);
        dest.writeTypedList(subList);
        dest.writeInt(isOptional);
        dest.writeInt(type);
        dest.writeString(value);
        dest.writeString(remark);
        dest.writeString(placeHolder);
        dest.writeIntArray(path);
        dest.writeInt(isStandard);
        dest.writeInt(hasProperty);
        dest.writeParcelable(logo, flags);
        dest.writeString(communityName);
        dest.writeInt(collectionId);
        dest.writeInt(treasureId);
        dest.writeInt(communityId);
        dest.writeString(titleStr);
        dest.writeInt(releasable);
        dest.writeInt(editable);
        dest.writeParcelable(communityCover, flags);
        dest.writeTypedList(propertyList);
        dest.writeByte((byte) (showOpen ? 1 : 0));
        dest.writeInt(singleSelected);
        // writeArray records each Integer with its type and a null array as null; the constructor
        // turns the result back into an Integer[] or null.
        dest.writeArray(multiSelected);
        dest.writeInt(menuSelectedId);
        dest.writeInt(resId);
    }
}
