/*
 * Holder for one page of a list. The page counters and the item list are independent fields, and
 * nothing here checks them against each other or against the size of data. AttenDynamicList,
 * RecommendList and AttentionAndFans fix T and add no members of their own.
 */
package cn.britenor.android.jyq.response.base;

import java.util.List;

/**
 * One page of a list as the server sends it: the page fields and the items in data. Pages are
 * counted from 1.
 */
public class BasePageListModel<T> {

    protected int currentPage;
    protected int pageSize;
    protected int startNum;
    protected int totalNum;
    protected int totalPage;
    /**
     * Null until set. getData returns this same list, so changes to it show in the model.
     */
    protected List<T> data;

    public BasePageListModel() {
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getStartNum() {
        return startNum;
    }

    public void setStartNum(int startNum) {
        this.startNum = startNum;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // data is printed through the list's own toString, so each item's toString appears in the
        // output.
        return "BasePageListModel{" +
                "currentPage=" + currentPage +
                ", pageSize=" + pageSize +
                ", startNum=" + startNum +
                ", totalNum=" + totalNum +
                ", totalPage=" + totalPage +
                ", data=" + data +
                '}';
    }
}
