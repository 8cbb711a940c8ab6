/*
 * Data fields have getters only, while the two local flags are the only mutable state. localData
 * starts true, so any instance built through its constructor counts as a server item until it is
 * changed.
 */
package cn.britenor.android.jyq.businessModel.community.object;

import java.io.Serializable;

/**
 * 社群数据的一项：名称 item、本期 current、上期 last、图标、颜色和点击协议。
 * localData / localShowAdd 不来自服务器：服务器的数据项是 localData，列表末尾的“添加”格
 * 和补位的空格由 CommunityDataActivity 置为 false。
 */
public class CommunityData implements Serializable {

    private String item;
    /**
     * The current and last values are kept as text, so they are shown as received and nothing here
     * parses them.
     */
    private String current;
    private String last;
    private String icon;
    private String color;
    private String protocol;
    /**
     * Only a call to setLocalData(false) stops a cell from counting as server data.
     */
    private boolean localData = true;//服务器返回的数据项
    private boolean localShowAdd;//显示“添加”格

    public String getItem() {
        return item;
    }

    public String getCurrent() {
        return current;
    }

    public String getLast() {
        return last;
    }

    public String getIcon() {
        return icon;
    }

    public String getColor() {
        return color;
    }

    public String getProtocol() {
        return protocol;
    }

    public boolean isLocalData() {
        return localData;
    }

    public void setLocalData(boolean localData) {
        this.localData = localData;
    }

    public boolean isLocalShowAdd() {
        return localShowAdd;
    }

    public void setLocalShowAdd(boolean localShowAdd) {
        this.localShowAdd = localShowAdd;
    }
}
