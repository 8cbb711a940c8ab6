/*
 * Declares a community search screen. The presenter loads history and hot keywords, deletes
 * history and runs paged searches. The view shows or hides the history, hot and result sections to
 * match.
 */
package cn.britenor.android.jyq.businessModel.community.contract;

import cn.britenor.android.jyq.businessModel.community.object.Community;
import cn.britenor.android.jyq.businessModel.search.object.SearchListObject;
import cn.britenor.android.jyq.businessModel.search.object.SearchTagItemObject;
import cn.britenor.android.jyq.utils.base.BasePresenter;
import cn.britenor.android.jyq.utils.base.BaseView;

import java.util.List;

public interface SearchCommunityContract {

    /**
     * SearchCommunityPresenter calls hiddenSearchTagLayout both when the keyword response is null
     * and after history deletion succeeds.
     */
    interface View extends BaseView<Presenter> {

        /**
         * 初始化界面
         */
        void initView();

        /**
         * 列出历史记录
         */
        void listSearchRecord(List<SearchTagItemObject> history);

        /**
         * 列出热门搜索
         */
        void listSearchHot(List<SearchTagItemObject> hot);

        /**
         * 显示搜索结果
         */
        void listSearchResult(SearchListObject<Community> list);

        /**
         * 执行搜索
         */
        void doSearch();

        /**
         * 隐藏搜索历史布局
         */
        void hiddenSearchTagLayout();

        /**
         * 隐藏搜索历史
         */
        void hiddenSearchHistory();

        /**
         * 隐藏搜索热门数据
         */
        void hiddenSearchHot();
    }

    /**
     * In SearchCommunityPresenter, isLoading becomes the listener's loading flag, while
     * currentPage and pageSize are passed to the request unchanged.
     */
    interface Presenter extends BasePresenter {

        /**
         * 搜索历史
         */
        void loadSearchHistory();

        /**
         * 删除所有搜索历史
         */
        void deleteSearchHistory();

        /**
         * 搜索圈子
         */
        void searchCommunity(String name, int currentPage, int pageSize, boolean isLoading);
    }
}
