/*
 * Serializable entry in the country, province and city picker, so it can be put in a Bundle or
 * Intent as is. id, name and hasNext have setters, while briefName and isDirect only have getters.
 */
package cn.britenor.android.jyq.businessModel.addressSelect.object;

import java.io.Serializable;

/**
 * 国家/省/城市选择的一项
 */
public class SelectedAddressItem implements Serializable {

    private int id;
    private String name;
    private String briefName; //简称
    private int hasNext; //1:还有下一级
    private int isDirect; //1:选到这一级即可完成

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBriefName() {
        return briefName;
    }

    public int getHasNext() {
        return hasNext;
    }

    public void setHasNext(int hasNext) {
        this.hasNext = hasNext;
    }

    public int getIsDirect() {
        return isDirect;
    }
}
