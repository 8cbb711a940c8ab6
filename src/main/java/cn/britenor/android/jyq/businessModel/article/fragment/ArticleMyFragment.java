/*
 * Shows a paged list of Dynamic items for the stored user in one of three categories, chosen by
 * the factory method whose key onCreate turns into the numeric type sent with each request.
 * onActivityCreated refreshes page 1, and the list's load-more callback requests the page held in
 * _currentPage. Both kinds of response pass through requestHeaderCode, which merges the data into
 * dynamicList and advances the page, but only the refresh path also rebuilds the header and footer
 * before redrawing. Scroll deltas are summed and passed to the base class, and onDestroyView
 * unbinds the list so that later responses find recyclerView null and change nothing.
 */
package cn.britenor.android.jyq.businessModel.article.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.article.adapter.ArticleListNewAdapter;
import cn.britenor.android.jyq.businessModel.article.base.ScrollObservableFragment;
import cn.britenor.android.jyq.businessModel.moment.request.GetDynamicListRequest;
import cn.britenor.android.jyq.entity.Dynamic;
import cn.britenor.android.jyq.entity.DynamicList;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.preferences.UserPreference;
import cn.britenor.android.jyq.utils.ObjectUtil;
import cn.britenor.android.jyq.utils.ScreenUtil;
import cn.britenor.android.jyq.widget.xrecycler.XRecyclerView;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的发表(文章,课程,测评),列表
 */
@Deprecated
public class ArticleMyFragment extends ScrollObservableFragment implements XRecyclerView.LoadingListener {

    @Bind(R.id.recyclerView)
    XRecyclerView recyclerView;

    /**
     * Host activity cached in onAttach and used as the context for the adapter, the views,
     * analytics and the response listeners; the cast requires the host Context to be an Activity.
     */
    private Activity activity;
    private ArticleListNewAdapter adapter;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Accumulates loaded pages; requestHeaderCode clears it on page 1 and hands the same list
     * object to the adapter after every applied response.
     */
    private List<Dynamic> dynamicList = new ArrayList<>();
    /**
     * Category code sent with each request: 5, 25 or 26 depending on the arguments key, or 0 when
     * none of them matches.
     */
    private int type = 0;

    private static final String VALUE_ARTICLE_FRAGMENT = "value_article_fragment";
    private static final String VALUE_COURSE_FRAGMENT = "VALUE_course_FRAGMENT";
    private static final String VALUE_TEST_APPRAISAL_FRAGMENT = "VALUE_test_appraisal_FRAGMENT";
    private static final String ARGUMENTS_FRAGMENT_STATE = "Arguments_Fragment_state";

    private String argumentsFragmentState;
    //分页
    public final int _PAGE_SIZE = 10;

    /**
     * Page to request next: requestRefresh resets it to 1, and requestHeaderCode advances it only
     * while more pages remain.
     */
    private int _currentPage = 1;

    /**
     * Stores the category key that onCreate reads; the factories below are the shown way to give
     * this fragment its arguments.
     */
    private static ArticleMyFragment getInstance(String strFragmentState) {
        Bundle bundle = new Bundle();
        bundle.putString(ARGUMENTS_FRAGMENT_STATE, strFragmentState);
        ArticleMyFragment fragment = new ArticleMyFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public static ArticleMyFragment getArticleFragmentInstance() {
        return getInstance(VALUE_ARTICLE_FRAGMENT);
    }

    public static ArticleMyFragment getTestAppraisalFragmentInstance() {
        return getInstance(VALUE_TEST_APPRAISAL_FRAGMENT);
    }

    public static ArticleMyFragment getCourseFragmentInstance() {
        return getInstance(VALUE_COURSE_FRAGMENT);
    }

    /**
     * Running totals of scroll deltas since the view was created; setScrolledY compares its target
     * against scrolledY.
     */
    private int scrolledX = 0;
    private int scrolledY = 0;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        argumentsFragmentState = this.getArguments().getString(ARGUMENTS_FRAGMENT_STATE);
        // Needs the key stored by getInstance; the keys differ by more than letter case, so at
        // most one branch applies.
        if (argumentsFragmentState.equalsIgnoreCase(VALUE_ARTICLE_FRAGMENT)) {
            type = 5;
        } else if (argumentsFragmentState.equalsIgnoreCase(VALUE_TEST_APPRAISAL_FRAGMENT)) {
            type = 25;
        } else if (argumentsFragmentState.equalsIgnoreCase(VALUE_COURSE_FRAGMENT)) {
            type = 26;
        }

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.article_list_fragment, container, false);
        ButterKnife.bind(this, view);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadingMoreEnabled(true);
        recyclerView.setLoadingListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The adapter receives only the activity and no item-click callback; setExtraView and
        // requestHeaderCode reach it through this field.
        recyclerView.setAdapter(adapter = new ArticleListNewAdapter(activity));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                scrolledX += dx;
                scrolledY += dy;
                // The totals always grow, but doOnScrollChanged is called only while the fragment
                // is resumed.
                if (isResumed()) {
                    doOnScrollChanged(scrolledX, scrolledY, dx, dy);
                }
            }
        });
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        //友盟统计 出发事件
        MobclickAgent.onEvent(activity, "app_home_article");
        // Loads page 1 once the activity exists; activity was already cached in onAttach.
        onRefresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs the ViewBinder's unbind, which sets recyclerView to null; setScrolledY and
        // requestHeaderCode both check for that null.
        ButterKnife.unbind(this);
    }


    @Override
    public void onRefresh() {
        // Starts again from page 1, and the analytics event is logged whether or not the request
        // later succeeds.
        requestRefresh();
        //友盟统计 出发事件
        MobclickAgent.onEvent(activity, "interview_main_list_load");
    }

    @Override
    public void onLoadMore() {
        // Requests whatever page the previous response left in _currentPage.
        requestMore();
        //友盟统计 出发事件
        MobclickAgent.onEvent(activity, "interview_main_list_loadmore");
    }

    @Override
    public void notifyRefresh() {
        onRefresh();
    }

    @Override
    public ArticleMyFragment setSwipeRefreshLayout(SwipeRefreshLayout swipeRefreshLayout) {
        // Stored for the UiResponseListener built by later requests, so it must be set before a
        // request for that request to use it; returns this so calls can be chained.
        this.swipeRefreshLayout = swipeRefreshLayout;
        return this;
    }

    @Override
    public void setScrolledY(int scrolledY) {
        if (recyclerView != null) {
            // At or below the current total, it scrolls back by the difference: current 300 and
            // target 120 scroll by -180. Otherwise it scrolls forward by the difference.
            if (this.scrolledY >= scrolledY) {
                int y = (this.scrolledY - scrolledY) * (-1);
                recyclerView.scrollBy(0, y);
            } else {
                recyclerView.scrollBy(0, scrolledY - this.scrolledY);
            }
        }
    }

    private void setExtraView() {
        // Any exception from the lookups or the adapter calls is caught and ignored, so the
        // remaining header and footer steps are skipped without an error reaching the caller.
        try {
            if (isAdded()) {
                View header = new View(activity);
                header.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                header.getLayoutParams().height = getResources().getDimensionPixelOffset(R.dimen.article_list_header_height);
                View footer = new View(activity);
                footer.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                int screenHeight = ScreenUtil.getScreenHeight(activity);
                int header_height_value = activity.getResources().getDimensionPixelOffset(R.dimen.article_list_header_height);
                int header_image_height = activity.getResources().getDimensionPixelOffset(R.dimen.article_list_header_image_height);
                int tablayout_height = activity.getResources().getDimensionPixelOffset(R.dimen.article_list_tablayout_height);
                int navBar_height = activity.getResources().getDimensionPixelOffset(R.dimen.article_list_nav_bar_height);
                //分类标题现在是固定高度，可以适配
                int titleHeight = activity.getResources().getDimensionPixelOffset(R.dimen.article_list_adapter_item_title_height);
                int itemHeight = activity.getResources().getDimensionPixelOffset(R.dimen.article_list_adapter_item_height);
                int recyclerViewHeight = 0;
                // Estimated item height: draft_type_title entries add titleHeight, and all other
                // entries add itemHeight.
                if (!adapter.getList().isEmpty()) {
                    for (int j = 0; j < adapter.getList().size(); j++) {
                        if (adapter.getList().get(j).getMyItemModel().equals("draft_type_title"))
                            recyclerViewHeight = recyclerViewHeight + titleHeight;
                        else
                            recyclerViewHeight = recyclerViewHeight + itemHeight;
                    }
                }

                // With screen 1280, header 400, two items of 150 and one title of 60, header image
                // 300, nav bar 100 and tab layout 80: 1280 - (400 + 360) + 300 - 100 - (40 + 20) =
                // 660 pixels of footer.
                int distanceFooter = screenHeight - (header_height_value + recyclerViewHeight) + header_image_height - navBar_height - (tablayout_height / 2 + titleHeight / 3);

                adapter.setHeader(header);
                // 如果数据为空
                if (adapter.getList().isEmpty()) {
                    // With no items the footer fills a whole screen height, whatever
                    // distanceFooter works out to.
                    footer.getLayoutParams().height = screenHeight;
                    adapter.setFooter(footer);
                } else if (distanceFooter >= 0) {
                    footer.getLayoutParams().height = distanceFooter;
                    adapter.setFooter(footer);
                } else {
                    // A negative distance means the content already overflows the screen, so the
                    // footer is removed.
                    adapter.setFooter(null);
                }
            }
        } catch (Exception e) {
        }
    }


    /**
     * 文章，课程，测评公用列表
     */

    /**
     * 请求刷新
     */
    private void requestRefresh() {
        // Page 1 makes requestHeaderCode clear the old items and call refreshComplete when the
        // reply arrives.
        _currentPage = 1;

        // Sends the category type, the stored user id, the page number and _PAGE_SIZE.
        GetDynamicListRequest
                .getDynamicList(type, UserPreference.getUserId(), _currentPage, _PAGE_SIZE,
                        new UiResponseListener(activity, recyclerView, swipeRefreshLayout, false) {
                            @Override
                            public void onResponseSuccess(Object responseObject, String msg, Object tag, boolean cacheFlag) {
                                onDynamicListLoaded((DynamicList) responseObject, msg, tag, cacheFlag);
                            }

                            public void onDynamicListLoaded(DynamicList dynamicList, String msg, Object tag, boolean cacheFlag) {
                                super.onResponseSuccess(dynamicList, msg, tag, cacheFlag);
                                // The header and footer are rebuilt before the redraw, and nothing
                                // is redrawn when requestHeaderCode reports that it did nothing.
                                if (!requestHeaderCode(dynamicList)) {
                                    setExtraView();
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        }
                ).sendRequest();
    }

    /**
     * 请求更多
     */
    private void requestMore() {
        // Uses _currentPage as advanced by the previous response; if that response reached the
        // last page, noMoreLoading has already been called.
        GetDynamicListRequest
                .getDynamicList(type, UserPreference.getUserId(), _currentPage, _PAGE_SIZE,
                        new UiResponseListener(activity, recyclerView, swipeRefreshLayout, false) {
                            @Override
                            public void onResponseSuccess(Object responseObject, String msg, Object tag, boolean cacheFlag) {
                                onMoreListLoaded((DynamicList) responseObject, msg, tag, cacheFlag);
                            }

                            public void onMoreListLoaded(DynamicList dynamicList, String msg, Object tag, boolean cacheFlag) {
                                super.onResponseSuccess(dynamicList, msg, tag, cacheFlag);
                                // Load-more only redraws, so the footer keeps the height computed
                                // at the last refresh.
                                if (!requestHeaderCode(dynamicList)) {
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        }
                ).sendRequest();
    }

    /**
     * 请求头部处理
     */
    private boolean requestHeaderCode(DynamicList dynamicList) {
        // Returns true when the response is null or the view has been unbound, leaving all state
        // unchanged; otherwise it applies the page and returns false.
        boolean isError = true;
        if (dynamicList != null && recyclerView != null) {
            // _currentPage is read when the reply arrives, and it decides between clearing with
            // refreshComplete and appending with loadMoreComplete.
            if (_currentPage == 1) {
                ArticleMyFragment.this.dynamicList.clear();
                recyclerView.refreshComplete();
            } else {
                recyclerView.loadMoreComplete();
            }
            if (!ObjectUtil.isEmptyList(dynamicList.getData())) {
                ArticleMyFragment.this.dynamicList.addAll(dynamicList.getData());
            }
            // With totalPage 2, a page-1 reply moves _currentPage to 2, and the page-2 reply calls
            // noMoreLoading without incrementing.
            if (_currentPage >= dynamicList.getTotalPage()) {
                recyclerView.noMoreLoading();
            } else {
                _currentPage++;
            }
            ArticleMyFragment.this.adapter.setList(ArticleMyFragment.this.dynamicList);
            isError = false;
        }
        return isError;
    }

}
