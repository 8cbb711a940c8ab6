/*
 * Feeds a paged article list to the view in one of two modes chosen by type. Type 1 pages through
 * a single search result into dynamics. Type 2 builds dynamicItems: the first page fetches drafts
 * and published articles in two parallel requests and merges them only once both have answered,
 * and later pages append published articles only. currentPage, loadCount and both lists are shared
 * by these callbacks, so setRecyclerView, and for type 1 setRefreshLayout, must be called before
 * displayRequest. resetCurrentPage must run before the first request, because currentPage starts
 * at 0 and type 2 would otherwise take the next-page path.
 */
package cn.britenor.android.jyq.businessModel.moment.presenter;

import android.support.v4.widget.SwipeRefreshLayout;

import cn.britenor.android.jyq.activity.base.BaseActivity2;
import cn.britenor.android.jyq.businessModel.moment.contract.ArticleListContract;
import cn.britenor.android.jyq.businessModel.moment.request.DynamicSearchRequest;
import cn.britenor.android.jyq.businessModel.moment.request.GetDynamicListRequest;
import cn.britenor.android.jyq.entity.Dynamic;
import cn.britenor.android.jyq.entity.DynamicList;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.utils.ObjectUtil;
import cn.britenor.android.jyq.utils.base.BasePresenterImpl;
import cn.britenor.android.jyq.widget.xrecycler.XRecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ArticleListPresenter extends BasePresenterImpl<ArticleListContract.View> implements ArticleListContract.Presenter {

    /**
     * Selects the mode: 1 for search paging, 2 for drafts plus published; any other value makes
     * displayRequest do nothing.
     */
    private int type;
    private XRecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Next page to request; it advances only after a successful response whose page is below the
     * total.
     */
    private int currentPage;
    /**
     * Items for type 1, cleared on page 1 and appended to on later pages.
     */
    private List<Dynamic> dynamics;
    /**
     * Items for type 2: section headers plus tagged drafts and published articles.
     */
    private List<Dynamic> dynamicItems = new ArrayList<>();

    private DynamicList draftList;
    private DynamicList publishedList;
    /**
     * Number of the two first-page requests that have succeeded; the merge waits for it to reach
     * 2.
     */
    private int loadCount = 0;

    public ArticleListPresenter(BaseActivity2 _activity, ArticleListContract.View view) {
        super(_activity, view);
        view.hideBody();
        view.setPresenter(this);
        dynamics = new ArrayList<>();
    }

    public ArticleListPresenter setRecyclerView(XRecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        return this;
    }

    public ArticleListPresenter setRefreshLayout(SwipeRefreshLayout refreshLayout) {
        this.swipeRefreshLayout = refreshLayout;
        return this;
    }

    @Override
    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int getType() {
        return type;
    }

    @Override
    public void resetCurrentPage() {
        currentPage = 1;
    }

    @Override
    public void displayRequest() {
        // Only type 2 chooses its path by currentPage; type 1 handles first and later pages inside
        // one method.
        if(type == 1){
            loadDynamicList();
        }else if(type == 2){
            if(currentPage == 1){
                loadFirstPage();
            }else{
                loadNextPage();
            }
        }

    }

    private void loadDynamicList() {
        // Example: with 3 total pages and currentPage 1, success clears the list, appends page 1
        // and moves to page 2. At page 3, no-more-loading is signalled and the page stays 3. A
        // response that ObjectUtil judges empty is ignored entirely, leaving the refresh and
        // load-more states as they were.
        DynamicSearchRequest.searchDynamics(true, currentPage, type, 0, "", new UiResponseListener<DynamicList>(activity, recyclerView, swipeRefreshLayout, false) {
            @Override
            public void onResponseSuccess(DynamicList data, String message, Object extra, boolean isCache) {
                super.onResponseSuccess(data, message, extra, isCache);
                if (!ObjectUtil.isEmptyObject(data)) {
                    view.showBody();
                    if (currentPage == 1) {
                        dynamics.clear();
                        recyclerView.refreshComplete();
                    } else {
                        recyclerView.loadMoreComplete();
                    }

                    if (!ObjectUtil.isEmptyList(data.getData())){//add data
                        dynamics.addAll(data.getData());
                    }

                    if (currentPage >= data.getTotalPage()) {
                        recyclerView.noMoreLoading();
                    } else {
                        currentPage++;
                    }

                    // The no-data flag reflects the accumulated list, not just this page.
                    if(dynamics.isEmpty()){
                        view.displayNoData(true);
                    }else {
                        view.displayNoData(false);
                    }
                    view.showData(dynamics);
                }
            }
        }).sendRequest();
    }

    private void loadFirstPage() {
        loadDraftsAndPublished(10);
    }

    /**
     * Clears both results and the counter, then sends the two requests without waiting, so either
     * may answer first. The draft request takes no page arguments, while the published one uses
     * currentPage and pageSize.
     */
    private void loadDraftsAndPublished(final int pageSize) {
        draftList = null;
        publishedList = null;
        loadCount = 0;
        GetDynamicListRequest.getDynamicList(new UiResponseListener<DynamicList>(activity._activity, recyclerView, false) {
            @Override
            public void onResponseSuccess(DynamicList data, String message, Object extra, boolean isCache) {
                super.onResponseSuccess(data, message, extra, isCache);
                // Only success advances the counter; errors and failures just defer to the base
                // listener. If either request fails, the list is not rebuilt.
                loadCount++;
                draftList = data;
                refreshDynamicList();
            }

            @Override
            public void onResponseError(String message) {
                super.onResponseError(message);
            }

            @Override
            public void onResponseFailure(Exception exception, Object extra) {
                super.onResponseFailure(exception, extra);
            }
        }).sendRequest();

        GetDynamicListRequest.getDynamicList(currentPage, pageSize, new UiResponseListener<DynamicList>(activity._activity, recyclerView, false){
            @Override
            public void onResponseSuccess(DynamicList data, String message, Object extra, boolean isCache) {
                super.onResponseSuccess(data, message, extra, isCache);
                loadCount++;
                publishedList = data;
                refreshDynamicList();
            }

            @Override
            public void onResponseError(String message) {
                super.onResponseError(message);
            }

            @Override
            public void onResponseFailure(Exception exception, Object extra) {
                super.onResponseFailure(exception, extra);
            }
        }).sendRequest();
    }

    private void loadNextPage() {
        // Appends published articles only, tagged as public, after the merged first page, so
        // drafts and headers stay at the front. The page size of 10 matches loadFirstPage.
        GetDynamicListRequest.getDynamicList(currentPage, 10, new UiResponseListener<DynamicList>(activity._activity, recyclerView, false) {
            @Override
            public void onResponseSuccess(DynamicList data, String message, Object extra, boolean isCache) {
                super.onResponseSuccess(data, message, extra, isCache);

                if (data != null){
                    recyclerView.loadMoreComplete();

                    if (!ObjectUtil.isEmptyList(data.getData())){//add data
                        for(Dynamic dynamic : data.getData()){
                            dynamic.setMyItemModel("model_type_public");
                        }
                        dynamicItems.addAll(data.getData());
                    }

                    if (currentPage >= data.getTotalPage()) {
                        recyclerView.noMoreLoading();
                    } else {
                        currentPage++;
                    }

                    view.showData(dynamicItems);
                }
            }
        }).sendRequest();
    }

    /**
     * Runs after each first-page response and returns until both have arrived, then ends the
     * refresh. The rebuild happens only when the count is exactly 2, so any later call does not
     * rebuild.
     */
    private void refreshDynamicList() {
        if(loadCount >= 2){
            recyclerView.refreshComplete();
        }else {
            return;
        }

        if(loadCount == 2){
            dynamicItems.clear();
            // Each section is added only when non-empty: first a header item whose title shows the
            // server's total count, then the items tagged with their model. For example, 2 drafts
            // and 10 published give 1 + 2 + 1 + 10 = 14 items.
            if(ObjectUtil.isEmptyObject(draftList)
                    || ObjectUtil.isEmptyList(draftList.getData())){
            }else {
                Dynamic dynamic = new Dynamic();
                dynamic.setMyItemType("draft_type_title");
                dynamic.setMyItemTitle(String.format(Locale.CHINA,"草稿箱 (%d)",draftList.getTotalNum()));
                dynamicItems.add(dynamic);
                for(Dynamic dy : draftList.getData()){
                    dy.setMyItemModel("model_type_draft");
                }
                dynamicItems.addAll(draftList.getData());
            }

            if(ObjectUtil.isEmptyObject(publishedList)
                    || ObjectUtil.isEmptyList(publishedList.getData())){
            }else {
                Dynamic dynamic = new Dynamic();
                dynamic.setMyItemType("draft_type_title");
                dynamic.setMyItemTitle(String.format(Locale.CHINA,"已发表 (%d)",publishedList.getTotalNum()));
                dynamicItems.add(dynamic);
                for(Dynamic dy : publishedList.getData()){
                    dy.setMyItemModel("model_type_public");
                }
                dynamicItems.addAll(publishedList.getData());
            }

            // When both sections are empty, neither the paging update nor showData runs.
            if(ObjectUtil.isEmptyList(dynamicItems)){
                view.displayNoData(true);
            }else {
                view.displayNoData(false);
                // A missing published list ends paging; otherwise the page advances, so the next
                // load-more fetches published page 2 onward.
                if(publishedList == null || currentPage >= publishedList.getTotalPage()){
                    recyclerView.noMoreLoading();
                }else {
                    currentPage++;
                }
                view.showData(dynamicItems);
            }
        }
    }
}
