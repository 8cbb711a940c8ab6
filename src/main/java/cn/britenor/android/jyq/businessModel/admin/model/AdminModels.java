/*
 * Groups plain holder types for the admin screens. It holds an empty event posted after a
 * white-list user is added, plus two mutable beans with getters and setters for paging numbers and
 * list state. None of them has logic beyond reading and writing fields.
 */
package cn.britenor.android.jyq.businessModel.admin.model;

public class AdminModels {


    /**
     * 添加白名单用户成功
     */
    public static class WhiteUserAddedEvent {

    }

    /**
     * 分页辅助模型
     */
    public static class PageInfo {
        /**
         * Plain values with no checks, so any int, including zero or a negative number, is stored
         * as given.
         */
        private int total;
        private int pageSize;
        private int page;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getPage() {
            return page;
        }

        public void setPage(int page) {
            this.page = page;
        }
    }

    /**
     *列表状态
     */
    public static class ListState{
        /**
         * These are the same three values AdminListActivity keeps in its own fields: page,
         * totalPage and showDel.
         */
        private int page;
        private int totalPage;
        private boolean showDel;

        public boolean isShowDel() {
            return showDel;
        }

        public void setShowDel(boolean showDel) {
            this.showDel = showDel;
        }

        public int getPage() {
            return page;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }
    }
}
