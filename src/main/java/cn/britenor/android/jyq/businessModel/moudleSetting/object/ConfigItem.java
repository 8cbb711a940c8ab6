/*
 * Holds one settings entry and passes it between Android components as a Parcelable. Most fields
 * are plain get/set pairs. The scope field target is kept as a JSON array string: getTarget turns
 * it into distinct integers and setTarget writes a list back. writeToParcel and the Parcel
 * constructor must handle the fields in the same order, so a field added to one must be added to
 * the other at the same position.
 */
package cn.britenor.android.jyq.businessModel.moudleSetting.object;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import cn.britenor.android.jyq.entity.Photo;
import cn.britenor.android.jyq.utils.JSONUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ConfigItem implements Parcelable {

    /**
     * Possible values of displayType. Value 4 is a multi-select box whose chosen entries can also
     * be opened.
     */
    public static final int DISPLAY_TYPE_SWITCH = 1;//开关
    public static final int DISPLAY_TYPE_JUMP = 2;//跳转
    public static final int DISPLAY_TYPE_RADIO_BOX = 3;//多选框
    public static final int DISPLAY_TYPE_RADIO_BOX_AND_CAN_JUMP = 4;//多选框,多选者可以跳转


    /**
     * logo
     */
    private Photo logo;
    /**
     * code
     */
    private int code;
    /**
     * 名称
     */
    private String name;
    /**
     * 简介
     */
    private String desc;
    /**
     * 显示类型 1：开关 ；2：跳转； 3: 多选框
     */
    private int displayType;
    /**
     * 开关时默认值 0为关、1为开
     */
    private int value;
    /**
     * 跳转链接（app内部协议或url）
     */
    private String protocol = "";
    /**
     * 功能模块已被允许选择 （1允许、0否）
     */
    private int isDisable;
    private String link;
    /**
     * 模块作用范围 （-1: 全局设置；其他：限制模块范围, 1资讯、4动态等）
     * 例如：["-1"]、[1,2]
     */
    /**
     * json array string
     */
    private String target;
    /**
     * protocol and memo start as empty strings while link and target start null. A null target
     * makes getTarget return an empty list.
     */
    private String memo = "";
    /**
     * 点击是否可以操作 默认不可以操作
     */
    private boolean hasOperation;

    /**
     * Parses target into distinct integers. Parsed elements may be Double or String:
     * "[1,4,4]" gives 1.0, 4.0, 4.0, and the set reduces them to 1 and 4. Order follows the
     * HashSet, not the text. A null, empty or unparsable target returns an empty list. Because t
     * is filled only at the end, a failure never returns a partial list.
     */
    public List<Integer> getTarget() {
        List<Integer> t = new ArrayList<>();

        try {
            List<Double> tt = new ArrayList<>();
            Set<Integer> tm = new HashSet<>();

            if (!TextUtils.isEmpty(target)) {
                // The JSON is parsed into the raw class of an ArrayList, so each element keeps
                // whatever type the JSON utility produces. The loop below reads each element
                // through String.valueOf rather than relying on the declared Double type.
                tt = (List<Double>) JSONUtils.json2Object(target, tt.getClass());
            }

            for (Object m : tt) {
                // A null element becomes the text "null", which fails to parse and, like any bad
                // element, leaves the result empty.
                tm.add(stringToInt(String.valueOf(m)));
            }

            t.addAll(tm);
        } catch (Exception e) {
            // ignore
        }

        return t;
    }

    /**
     * Keeps the digits before the decimal point, so "4.0" becomes 4 and "-1.0" becomes -1. A
     * string without "." is parsed whole, so "-1" becomes -1.
     */
    private int stringToInt(String string) {
        return TextUtils.isEmpty(string) ? 0 : Integer.parseInt(string.indexOf(".") < 0 ? string : string.substring(0, string.indexOf(".")));
    }

    public void setTarget(List<Integer> target) {
        try {
            // A null list is stored as an empty string, so getTarget returns an empty list for it.
            // If the conversion throws, target keeps its previous value.
            if (target == null) {
                this.target = "";
            } else {
                this.target = JSONUtils.object2Json(target);
            }
        } catch (Exception e) {
            //ignore
        }
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public Photo getLogo() {
        return logo;
    }

    public void setLogo(Photo logo) {
        this.logo = logo;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getDisplayType() {
        return displayType;
    }

    public void setDisplayType(int displayType) {
        this.displayType = displayType;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public String getProtocol() {
        return protocol;
    }

    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    public int getIsDisable() {
        return isDisable;
    }

    public void setIsDisable(int isDisable) {
        this.isDisable = isDisable;
    }

    public void setHasOperation(boolean hasOperation) {
        this.hasOperation = hasOperation;
    }

    public boolean isHasOperation() {
        return hasOperation;
    }

    public ConfigItem() {
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the content flags are 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.logo, flags);
        dest.writeInt(this.code);
        dest.writeString(this.name);
        dest.writeString(this.desc);
        dest.writeInt(this.displayType);
        dest.writeInt(this.value);
        dest.writeString(this.protocol);
        dest.writeInt(this.isDisable);
        dest.writeString(this.link);
        dest.writeString(this.target);
        dest.writeString(this.memo);
        // The boolean is written as a byte, 1 for true and 0 for false, to match the readByte in
        // the Parcel constructor.
        dest.writeByte(this.hasOperation ? (byte) 1 : (byte) 0);
    }

    protected ConfigItem(Parcel in) {
        // The logo is read with Photo's class loader so that its own creator can be found.
        this.logo = in.readParcelable(Photo.class.getClassLoader());
        this.code = in.readInt();
        this.name = in.readString();
        this.desc = in.readString();
        this.displayType = in.readInt();
        this.value = in.readInt();
        this.protocol = in.readString();
        this.isDisable = in.readInt();
        this.link = in.readString();
        this.target = in.readString();
        this.memo = in.readString();
        this.hasOperation = in.readByte() != 0;
    }

    /**
     * Android uses this creator to rebuild single entries and arrays of entries from a Parcel.
     */
    public static final Parcelable.Creator<ConfigItem> CREATOR = new Parcelable.Creator<ConfigItem>() {
        @Override
        public ConfigItem createFromParcel(Parcel source) {
            return new ConfigItem(source);
        }

        @Override
        public ConfigItem[] newArray(int size) {
            return new ConfigItem[size];
        }
    };
}
