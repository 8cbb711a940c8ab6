/*
 * Groups two lists for the home-page filter: a list of ScreenParent and a list of ScreenChildren.
 * The getters and setters store and return the list references as given.
 */
package cn.britenor.android.jyq.entity;

import java.util.List;

/**
 * 主页 筛选
 */
public class Screen {

    private List<ScreenParent> parentList;

    private List<ScreenChildren> childrenList;

    public List<ScreenParent> getParentList() {
        return parentList;
    }

    public void setParentList(List<ScreenParent> parentList) {
        this.parentList = parentList;
    }

    public List<ScreenChildren> getChildrenList() {
        return childrenList;
    }

    public void setChildrenList(List<ScreenChildren> childrenList) {
        this.childrenList = childrenList;
    }
}
