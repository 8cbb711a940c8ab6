/*
 * Mutable section of the my-communities list. Unlike the other community objects here it is not
 * Serializable, so it cannot be written with Java serialisation.
 */
package cn.britenor.android.jyq.businessModel.community.object;

import java.util.List;

/**
 * 我的社群列表里的一组（已加入 / 审核中 / 其他），由 MyCommunityGroupsRequest 拼成。
 * checkShowMoreCount 大于组里显示的条数时显示“更多”。
 */
public class MyCommunityGroup {

    private int type;
    private String title;
    /**
     * count and checkShowMoreCount are set independently, and nothing here keeps either one in
     * step with communityList's size.
     */
    private int count;
    private int checkShowMoreCount;
    private List<Community> communityList;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getCheckShowMoreCount() {
        return checkShowMoreCount;
    }

    public void setCheckShowMoreCount(int checkShowMoreCount) {
        this.checkShowMoreCount = checkShowMoreCount;
    }

    public List<Community> getCommunityList() {
        return communityList;
    }

    public void setCommunityList(List<Community> communityList) {
        this.communityList = communityList;
    }
}
