/*
 * Holds one menu entry whose sub-items are BaseKVObjReverse key-value objects, next to a list of
 * full MenuObject children. The Gson SerializedName annotation marks it as a JSON model, and
 * Parcelable lets it be passed between components. Persistent data such as ids, type, value,
 * remark, path and both child lists goes through writeToParcel and the Parcel constructor in one
 * shared order. View state such as showingSubMenu, isShowMore, showOpen and the single and multi
 * selections is transient and is never parcelled, so it resets to its declared initial values on
 * each new or unparcelled instance.
 */
package cn.britenor.android.jyq.widget.tabmenu.object;

import android.os.Parcel;
import android.os.Parcelable;

import cn.britenor.android.jyq.businessModel.baby.object.BaseKVObjReverse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * //   返回用户关注项Id：id
 * //   返回用户关注项名称：name
 * //   用户关注项所属的类别Id：cId
 * //   用户关注项类别是否是叶子节点（最后一级）：isLeaf（是否有二级，三级菜单）
 * // 关注项父ID cId（哪个一级菜单下的），parentId，targetId
 * // type 1 标准关注项「筛选值」列表 2 单行输入文本 3 多行输入文本 4 单选形式的 「筛选值」列表 5 多选形式的 「筛选值」列表  6 时间选择器列表
 * //   是否是可选项  isOptional 0 不必选 1 必选 显示红*
 */
public class MenuObjectWithKVObj implements Parcelable {

    /**
     * Transient fields are skipped by Gson by default and are left out of the parcel, so
     * showingSubMenu is true again after JSON parsing or unparcelling.
     */
    private transient boolean showingSubMenu = true;

    private String value = "";
    /**
     * Gson reads and writes this field under the JSON key placeHolder. Unlike MenuObject,
     * getRemark returns it directly, with no fallback when it is empty.
     */
    @SerializedName("placeHolder")
    private String remark = "";

    private transient boolean isShowMore;
    /**
     * singleSelected -1 and multiSelected null are the values every fresh or unparcelled object
     * starts with, since neither field is written anywhere.
     */
    private transient int singleSelected = -1;
    private transient Integer[] multiSelected = null;

    private int[] path;//	用户关注项列表的第一列的map，对应是否有选中项
    private transient boolean showOpen;

    /**
     * menuSelectedId is not transient; it is the first value written to and read from the parcel.
     */
    private int menuSelectedId;

    private int isSelected;
    private String name;
    private int concatIndex;
    private int id;            // 返回用户关注项Id：id
    private int cId;           // 用户关注项所属的类别Id：cId
    private int isLeaf;        // 用户关注项类别是否是叶子节点（最后一级）：isLeaf（是否有二级，三级菜单）
    private int parentId;      // 关注项父ID cId（哪个一级菜单下的），parentId，targetId
    private int targetId;      // 关注项父ID cId（哪个一级菜单下的），parentId，targetId
    private String parentName;
    private int isOptional;//	是否是可选项  0 不必选 1 必选 显示红*
    private int type;//	type 1 标准关注项「筛选值」列表 2 单行输入文本 3 多行输入文本 4 单选形式的 「筛选值」列表 5 多选形式的 「筛选值」列表  6 时间选择器列表
    private int isStandard;//	用户关注项是否是标准关注项 1 是 0 不是
    private int hasProperty;//	用户关注项是否有筛选值 1 是 0 不是

    /**
     * children holds full MenuObject entries and subList holds key-value items, each parcelled
     * through its own CREATOR. Unlike in MenuObject, no setter fills both fields at once.
     */
    private List<MenuObject> children; // 子关注项
    private List<BaseKVObjReverse> subList; // 子关注项

    /**
     * Field initializers run before this body, so the transient fields already hold their declared
     * values here, e.g. showingSubMenu true. The reads must follow writeToParcel's order exactly.
     */
    protected MenuObjectWithKVObj(Parcel in) {
        menuSelectedId = in.readInt();
        isSelected = in.readInt();
        name = in.readString();
        concatIndex = in.readInt();
        id = in.readInt();
        cId = in.readInt();
        isLeaf = in.readInt();
        parentId = in.readInt();
        targetId = in.readInt();
        parentName = in.readString();
        isOptional = in.readInt();
        type = in.readInt();
        value = in.readString();
        remark = in.readString();
        path = in.createIntArray();
        isStandard = in.readInt();
        hasProperty = in.readInt();
        children = in.createTypedArrayList(MenuObject.CREATOR);
        subList = in.createTypedArrayList(BaseKVObjReverse.CREATOR);
    }

    public MenuObjectWithKVObj() {
    }

    /**
     * Parcel uses this to rebuild instances from the shared field order.
     */
    public static final Creator<MenuObjectWithKVObj> CREATOR = new Creator<MenuObjectWithKVObj>() {
        @Override
        public MenuObjectWithKVObj createFromParcel(Parcel in) {
            return new MenuObjectWithKVObj(in);
        }

        @Override
        public MenuObjectWithKVObj[] newArray(int size) {
            return new MenuObjectWithKVObj[size];
        }
    };

    public boolean isShowOpen() {
        return showOpen;
    }

    public void setShowOpen(boolean showOpen) {
        this.showOpen = showOpen;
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

    public int getMenuSelectedId() {
        return menuSelectedId;
    }

    public void setMenuSelectedId(int menuSelectedId) {
        this.menuSelectedId = menuSelectedId;
    }

    /**
     * getSubListWithKVObj and getSubList, and their setters, work on the same subList field.
     */
    public List<BaseKVObjReverse> getSubListWithKVObj() {
        return subList;
    }

    public void setSubListWithKVObj(List<BaseKVObjReverse> subList) {
        this.subList = subList;
    }

    public boolean isShowingSubMenu() {
        return showingSubMenu;
    }

    public void setShowingSubMenu(boolean showingSubMenu) {
        this.showingSubMenu = showingSubMenu;
    }

    public boolean isShowMore() {
        return isShowMore;
    }

    public void setShowMore(boolean isShowMore) {
        this.isShowMore = isShowMore;
    }

    public int getIsSelected() {
        return isSelected;
    }

    public void setIsSelected(int isSelected) {
        this.isSelected = isSelected;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<MenuObject> getChildren() {
        return children;
    }

    public void setChildren(List<MenuObject> children) {
        this.children = children;
    }

    public int getConcatIndex() {
        return concatIndex;
    }

    public void setConcatIndex(int concatIndex) {
        this.concatIndex = concatIndex;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * The field cId is read and written through the categoryId accessors, as in MenuObject.
     */
    public int getCategoryId() {
        return cId;
    }

    public void setCategoryId(int cId) {
        this.cId = cId;
    }

    public int getIsLeaf() {
        return isLeaf;
    }

    public void setIsLeaf(int isLeaf) {
        this.isLeaf = isLeaf;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public int getTargetId() {
        return targetId;
    }

    public void setTargetId(int targetId) {
        this.targetId = targetId;
    }

    public String getParentName() {
        return parentName;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    public int getIsOptional() {
        return isOptional;
    }

    public void setIsOptional(int isOptional) {
        this.isOptional = isOptional;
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
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int[] getPath() {
        return path;
    }

    public void setPath(int[] path) {
        this.path = path;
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

    public List<BaseKVObjReverse> getSubList() {
        return subList;
    }

    public void setSubList(List<BaseKVObjReverse> subList) {
        this.subList = subList;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes only the persistent fields, in the constructor's read order; none of the transient
     * view state is included.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(menuSelectedId);
        dest.writeInt(isSelected);
        dest.writeString(name);
        dest.writeInt(concatIndex);
        dest.writeInt(id);
        dest.writeInt(cId);
        dest.writeInt(isLeaf);
        dest.writeInt(parentId);
        dest.writeInt(targetId);
        dest.writeString(parentName);
        dest.writeInt(isOptional);
        dest.writeInt(type);
        dest.writeString(value);
        dest.writeString(remark);
        dest.writeIntArray(path);
        dest.writeInt(isStandard);
        dest.writeInt(hasProperty);
        // A null children or subList is written as a marker and read back as null, not as an empty
        // list.
        dest.writeTypedList(children);
        dest.writeTypedList(subList);
    }
}
