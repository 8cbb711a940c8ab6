/*
 * One group in the collection list: its id, name, count and items, plus two flags the screen
 * toggles for expanded and selected state.
 */
package cn.britenor.android.jyq.businessModel.baby.object;

import java.util.List;

/**
 * 我的宝贝列表的一组（如一个国家或分类）：subId、subName、数量和该组的宝贝。
 * opened 和 selected 是界面上的展开/选中状态。
 */
public class MyBabyNormalList {
    private int subId;
    private String subName;
    private int count;
    /**
     * Has a getter but no setter, so the items arrive with the object; the getter returns the
     * field itself, so changes made to that list show in the group.
     */
    private List<MyBabyNewList> list;
    /**
     * Both flags default to false, so a new group starts collapsed and unselected.
     */
    private boolean opened;
    private boolean selected;

    public int getSubId() {
        return subId;
    }

    public void setSubId(int subId) {
        this.subId = subId;
    }

    public String getSubName() {
        return subName;
    }

    public void setSubName(String subName) {
        this.subName = subName;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<MyBabyNewList> getList() {
        return list;
    }

    public boolean isOpened() {
        return opened;
    }

    public void setOpened(boolean opened) {
        this.opened = opened;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
