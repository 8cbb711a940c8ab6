/*
 * Declares the view and presenter roles for a paged tag list: the presenter loads one page either
 * by tag id or by tag name, and the view receives each page together with the total page count.
 */
package cn.britenor.android.jyq.businessModel.tag.contract;

import cn.britenor.android.jyq.businessModel.common.object.TagListObject;
import cn.britenor.android.jyq.utils.base.BasePresenter;
import cn.britenor.android.jyq.utils.base.BaseView;
import cn.britenor.android.jyq.widget.MyWaveSwipeRefreshLayout;

public interface TagListContract {
    interface View extends BaseView<Presenter> {
        void showList(TagListObject list,int totalPage);

    }

    interface ViewToRefresh extends BaseView<Presenter> {
        MyWaveSwipeRefreshLayout getMyWaveSwipeRefreshLayout();
    }

    interface Presenter extends BasePresenter {
        /**
         * 话题列表
         *
         * @param clearCache 是否清除缓存
         * @param currentPage 第几页
         * @param tagId 话题id
         * @param tagType 1取Dynamic，2取BaseCollectionObject，3取CommodityListItem
         */
        void loadList(boolean clearCache, int currentPage, int tagId, int tagType);


        /**
         * Same request keyed by tag name, which the fragments call when their tagId is 0.
         */
        void loadList(boolean clearCache, int currentPage, String tagName, int tagType);
    }
}
