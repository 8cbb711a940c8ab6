/*
 * Read-only description of one page that can carry a banner.
 */
package cn.britenor.android.jyq.businessModel.banner.object;

import cn.britenor.android.jyq.entity.Photo;

/**
 * banner位置(可设置banner的页面)
 */
public class BannerIndex {

    private int source; //banner位置
    private String name;
    private String remark;
    private Photo logo;
    /**
     * An int flag rather than a boolean, so callers test it against 0.
     */
    private int isDisable; //0:可设置

    public int getSource() {
        return source;
    }

    public String getName() {
        return name;
    }

    public String getRemark() {
        return remark;
    }

    public Photo getLogo() {
        return logo;
    }

    public int getIsDisable() {
        return isDisable;
    }
}
