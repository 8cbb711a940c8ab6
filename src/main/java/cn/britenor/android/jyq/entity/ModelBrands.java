/*
 * Holds two lists of ModelBrand that Gson fills from the JSON keys "hotList" and "normalList". A
 * key missing from the JSON leaves its list null rather than empty, so callers must check before
 * iterating. The class is Serializable, which also requires the list elements to be serializable.
 */
package cn.britenor.android.jyq.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ModelBrands implements Serializable {

    @SerializedName("hotList")
    private List<ModelBrand> hotList;
    @SerializedName("normalList")
    private List<ModelBrand> normalList;

    public List<ModelBrand> getNormalList() {
        return normalList;
    }

    public void setNormalList(List<ModelBrand> normalList) {
        this.normalList = normalList;
    }

    public List<ModelBrand> getHotList() {
        return hotList;
    }

    public void setHotList(List<ModelBrand> hotList) {
        this.hotList = hotList;
    }
}
