/*
 * A banner link type that nests: an entry with subList is a group whose children are BannerLinks
 * of the same shape.
 */
package cn.britenor.android.jyq.businessModel.banner.object;

import java.util.List;

/**
 * banner可链接到的目标类型；有subList时是一组
 */
public class BannerLink {

    private String name;
    private int rType; //链接类型
    private int showType;
    /**
     * Null for a leaf entry; the structure can nest to any depth.
     */
    private List<BannerLink> subList;
    /**
     * This is only local state and starts false, so groups begin collapsed.
     */
    private boolean show; //本地展开状态

    public String getName() {
        return name;
    }

    public int getrType() {
        return rType;
    }

    public int getShowType() {
        return showType;
    }

    public List<BannerLink> getSubList() {
        return subList;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }
}
