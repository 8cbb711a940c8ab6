/*
 * Holds one filter selector: display settings as int fields, its list of options, and the values
 * chosen so far. It can be passed between Android components as a Parcelable, and writeToParcel
 * and the Parcel constructor must handle the fields in the same order, because a Parcel is read
 * back by position. getSelectedValue turns the chosen values into display text, and the add,
 * remove and reset methods edit that chosen list.
 */
package cn.britenor.android.jyq.widget.commodityfillter.object;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 筛选选项
 */

public class Filter implements Parcelable {
    /**
     * 关键信息：一个option 占一行
     */
    public static final int DISPLAY_TYPE_IMPORTANT = 1;
    /**
     * 价格规则型
     */
    public static final int DISPLAY_TYPE_PRICE = 2;

    /**
     * 普通型
     */
    public static final int DISPLAY_TYPE_NORMAL = 3;

    private int selectorType;//选择器类型
    private String selectorName;//选择器名称
    private String subName;//选择器小名
    private int isMulti;//是否为多选
    private int displayType;//对应上面的三种展现形式
    private int hasAll;//是否有全部这个选项
    private int hasLine;//是否显示底线
    private int changeable;//是否可改变多个选项
    private List<SelectTarget> optionList;//选项
    /**
     * Starts empty, but resetSelectedValue sets it to null, so every method that reads it checks
     * for null first.
     */
    private List<SelectTarget> selectedValueList = new ArrayList<>();//已选择的值

    /**
     * Leaves optionList null until setOptionList is called.
     */
    public Filter(){

    }

    /**
     * 已选择值的名称，以两个空格分隔
     */
    public String getSelectedValue(){
        if (selectedValueList==null){
            return "";
        }
        StringBuilder stringBuilder = new StringBuilder();
        try {
            for (SelectTarget selectTarget :  selectedValueList){
                // Each name is followed by two spaces, so a trailing separator remains: [A, B]
                // gives "A  B  ".
                stringBuilder.append(selectTarget.getName()).append("  ");
            }
        }catch (Exception e){}
        return stringBuilder.toString();
    }
    /**
     * 按名称从已选择列表中移除对应的项
     * @param selectTarget
     */
    public void removeSelectedTargetInSelectedList(SelectTarget selectTarget){
        if (selectedValueList !=null){
            // An explicit iterator lets entries be removed during the walk without
            // ConcurrentModificationException; every entry with a matching name is removed,
            // duplicates included.
            for (Iterator<SelectTarget> iterator = selectedValueList.iterator();iterator.hasNext();){
                if (iterator.next().getName().equals(selectTarget.getName())){
                    iterator.remove();
                }
            }
        }
    }
    /**
     * Appends without checking for names already present, so adding A twice lists it twice; the
     * list is recreated if resetSelectedValue set it to null.
     */
    public void addSelectedValue(List<SelectTarget> selectTargets){
        if (selectedValueList ==null){
            selectedValueList = new ArrayList<>();
        }
        selectedValueList.addAll(selectTargets);
    }
    public void resetSelectedValue(){
        // Sets the list to null rather than emptying it; a later addSelectedValue starts a new
        // list, and writeToParcel sends the null, which createTypedArrayList reads back as null.
        selectedValueList =null;
    }
    public int getSelectorType() {
        return selectorType;
    }

    public void setSelectorType(int selectorType) {
        this.selectorType = selectorType;
    }

    public String getSelectorName() {
        return selectorName;
    }

    public void setSelectorName(String selectorName) {
        this.selectorName = selectorName;
    }

    public String getSubName() {
        return subName;
    }

    public void setSubName(String subName) {
        this.subName = subName;
    }

    public int getIsMulti() {
        return isMulti;
    }

    public void setIsMulti(int isMulti) {
        this.isMulti = isMulti;
    }

    public int getDisplayType() {
        return displayType;
    }

    public void setDisplayType(int displayType) {
        this.displayType = displayType;
    }

    public int getHasAll() {
        return hasAll;
    }

    public void setHasAll(int hasAll) {
        this.hasAll = hasAll;
    }

    public int getHasLine() {
        return hasLine;
    }

    public void setHasLine(int hasLine) {
        this.hasLine = hasLine;
    }

    public int getChangeable() {
        return 1;
    }

    public void setChangeable(int changeable) {
        this.changeable = changeable;
    }

    public List<SelectTarget> getOptionList() {
        return optionList;
    }

    public void setOptionList(List<SelectTarget> optionList) {
        this.optionList = optionList;
    }


    /**
     * Required by Parcelable so the framework can rebuild Filter objects and arrays from a Parcel.
     */
    public static final Creator<Filter> CREATOR = new Creator<Filter>() {
        @Override
        public Filter createFromParcel(Parcel source) {
            return new Filter(source);
        }

        @Override
        public Filter[] newArray(int size) {
            return new Filter[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are set.
        return 0;
    }

    /**
     * Reads in exactly the order writeToParcel writes; adding or moving a field in one without the
     * other shifts every later read.
     */
    protected Filter(Parcel in) {
        this.selectorType = in.readInt();
        this.selectorName = in.readString();
        this.subName = in.readString();
        this.isMulti = in.readInt();
        this.displayType = in.readInt();
        this.hasAll = in.readInt();
        this.hasLine = in.readInt();
        this.changeable = in.readInt();
        // Both lists are rebuilt with SelectTarget's own CREATOR, so SelectTarget must write and
        // read itself consistently.
        this.optionList = in.createTypedArrayList(SelectTarget.CREATOR);
        this.selectedValueList = in.createTypedArrayList(SelectTarget.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.selectorType);
        dest.writeString(this.selectorName);
        dest.writeString(this.subName);
        dest.writeInt(this.isMulti);
        dest.writeInt(this.displayType);
        dest.writeInt(this.hasAll);
        dest.writeInt(this.hasLine);
        dest.writeInt(this.changeable);
        dest.writeTypedList(this.optionList);
        dest.writeTypedList(this.selectedValueList);
    }
}
