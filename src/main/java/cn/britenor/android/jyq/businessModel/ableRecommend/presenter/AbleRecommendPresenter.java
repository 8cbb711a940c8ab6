/*
 * Loads the ranking and the paged recommendation list for the view, keeping the merged items and
 * the page to fetch next. resetCurrentPage must come before a first request, because currentPage
 * is 0 until then. Each successful page either replaces the list (page 1) or adds to it, then
 * either advances the page or tells the recycler view that no more pages exist. The last requested
 * ranking type is kept so that a refresh can ask for it again.
 */
package cn.britenor.android.jyq.businessModel.ableRecommend.presenter;

import android.support.v4.widget.SwipeRefreshLayout;

import cn.britenor.android.jyq.activity.base.BaseActivity2;
import cn.britenor.android.jyq.businessModel.ableRecommend.contract.AbleRecommendContract;
import cn.britenor.android.jyq.businessModel.ableRecommend.object.AbleRecommendList;
import cn.britenor.android.jyq.businessModel.ableRecommend.object.AbleRecommendListItem;
import cn.britenor.android.jyq.businessModel.ableRecommend.request.AbleRecommendListRequest;
import cn.britenor.android.jyq.businessModel.integral.object.IntergraRankingItem;
import cn.britenor.android.jyq.businessModel.integral.request.IntergraRankingRequest;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.utils.ObjectUtil;
import cn.britenor.android.jyq.widget.xrecycler.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 达人推荐P-版
 */
public class AbleRecommendPresenter implements AbleRecommendContract.Presenter {
    private BaseActivity2 activity;
    private AbleRecommendContract.View view;
    private SwipeRefreshLayout refreshLayout;
    private XRecyclerView recyclerView;
    /**
     * One list instance is kept for the presenter's whole life, and the view is given this same
     * instance each time.
     */
    private List<AbleRecommendListItem> items;
    private int rankType;
    private int currentPage;

    public AbleRecommendPresenter(BaseActivity2 activity, XRecyclerView recyclerView, SwipeRefreshLayout refreshLayout, AbleRecommendContract.View view) {
        this.activity = activity;
        this.view = view;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        items = new ArrayList<>();
        view.hideBody();
    }

    @Override
    public boolean start() {
        return false;
    }

    @Override
    public void resetCurrentPage() {
        currentPage = 1;
    }

    @Override
    public int getCurrentRankType() {
        return rankType;
    }

    @Override
    public void displayRankingListRequest(int rankType) {
        // The type is stored before sending, so getCurrentRankType reflects the choice even if
        // this response never arrives.
        this.rankType = rankType;
        IntergraRankingRequest.createForCircleType(rankType, new UiResponseListener<List<IntergraRankingItem>>(activity, false) {
            @Override
            public void onResponseSuccess(List<IntergraRankingItem> dataObject, String msg, Object tag, boolean isCache) {
                super.onResponseSuccess(dataObject, msg, tag, isCache);
                view.showRankingList(dataObject);
            }
        }).sendRequest();
    }

    @Override
    public void displayAbleRecommendListRequest() {
        AbleRecommendListRequest.fetchList(currentPage, new UiResponseListener<AbleRecommendList>(activity, recyclerView, refreshLayout, false) {
            @Override
            public void onResponseSuccess(AbleRecommendList object, String msg, Object tag, boolean isCache) {
                super.onResponseSuccess(object, msg, tag, isCache);
                // When ObjectUtil reports the response empty, none of this runs, so the page is
                // not advanced and the indicators are not closed here.
                if (!ObjectUtil.isEmptyObject(object)) {
                    view.showBody();
                    // Page 1 means a refresh, so the old items are dropped and the refresh
                    // indicator is closed. Any other page closes the load-more indicator.
                    if (currentPage == 1) {
                        items.clear();
                        recyclerView.refreshComplete();
                    } else {
                        recyclerView.loadMoreComplete();
                    }
                    if (!ObjectUtil.isEmptyList(object.getData())) {
                        items.addAll(object.getData());
                    }
                    // For example, with 3 total pages, pages 1 and 2 succeed and advance the
                    // counter to 3. Page 3 reaches the total, so load-more is turned off and
                    // currentPage stays at 3.
                    if (currentPage >= object.getTotalPage()) {
                        recyclerView.noMoreLoading();
                    } else {
                        currentPage++;
                    }
                    if (items.isEmpty()) {
                        view.displayNoData(true);
                    } else {
                        view.displayNoData(false);
                    }
                    view.showAbleRecommendList(items);
                }
            }
        }).sendRequest();
    }
}
