/*
 * Serializable entry in the community list. The id, title and Photo logo are read through getters,
 * and a selected flag has a setter for marking choices.
 */
package cn.britenor.android.jyq.businessModel.admin.object;

import cn.britenor.android.jyq.entity.Photo;

import java.io.Serializable;

/**
 * master后台"我的社群"列表的一项
 */
public class CommunityItem implements Serializable {

    private int id;
    private String title;
    private Photo logo;
    private boolean selected; //本地选中状态

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public Photo getLogo() {
        return logo;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
