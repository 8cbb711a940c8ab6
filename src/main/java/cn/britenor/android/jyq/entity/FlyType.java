/*
 * Holds a default state id and name, a selectable flag and a list of Fly entries, with JSON keys
 * mapped onto fields by Gson's @SerializedName annotations. The class is Serializable, but Java
 * serialization succeeds only if the Fly elements are serializable too.
 */
package cn.britenor.android.jyq.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 机型机种类
 */
public class FlyType implements Serializable {

    @SerializedName("defaultStateId")
    private int defaultStateId;
    @SerializedName("defaultStateName")
    private String defaultStateName;
    /**
     * The JSON key is "selectAble" with a capital A while the field is selectable; Gson matches
     * the key exactly, so a key with any other casing leaves the field false.
     */
    @SerializedName("selectAble")
    private boolean selectable;
    /**
     * The JSON key "list" fills aileronList; if the key is absent, the field stays null.
     */
    @SerializedName("list")
    private ArrayList<Fly> aileronList;

    public String getDefaultStateName() {
        return defaultStateName;
    }

    public void setDefaultStateName(String defaultStateName) {
        this.defaultStateName = defaultStateName;
    }

    /**
     * Converts the boolean to 1 or 0, so true gives 1, while the setter still takes a boolean.
     * Gson reads and writes the field itself, so this conversion affects only callers of the
     * getter.
     */
    public int getSelectable() {
        return selectable ? 1 : 0;
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    public int getDefaultStateId() {
        return defaultStateId;
    }

    public void setDefaultStateId(int defaultStateId) {
        this.defaultStateId = defaultStateId;
    }

    public ArrayList<Fly> getAileronList() {
        return aileronList;
    }

    public void setAileronList(ArrayList<Fly> aileronList) {
        this.aileronList = aileronList;
    }
}
