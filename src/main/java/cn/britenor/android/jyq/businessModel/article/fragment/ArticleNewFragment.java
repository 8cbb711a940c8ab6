/*
 * Shows one paged list of Dynamic items in an XRecyclerView, with the list kind chosen by the
 * static factory that built the fragment. The factory stores a state string, a user id and the
 * empty-list text in the arguments. onCreate turns the state string into a numeric type, and
 * onActivityCreated starts the first load. Each page is fetched through GetDynamicListRequest, and
 * both refresh and load-more responses pass through requestHeaderCode, which merges rows into
 * dynamicList, advances _currentPage and hands the list to the adapter. Scroll offsets are summed
 * in scrolledX and scrolledY and reported to the base class, and setScrolledY moves the list to a
 * given vertical offset.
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
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.article.adapter.ArticleListNewAdapter;
import cn.britenor.android.jyq.businessModel.article.base.ScrollObservableFragment;
import cn.britenor.android.jyq.businessModel.article.event.ArticleEvents;
import cn.britenor.android.jyq.businessModel.moment.request.GetDynamicListRequest;
import cn.britenor.android.jyq.entity.Dynamic;
import cn.britenor.android.jyq.entity.DynamicList;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.utils.ObjectUtil;
import cn.britenor.android.jyq.utils.ScreenUtil;
import cn.britenor.android.jyq.widget.xrecycler.XRecyclerView;

import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 *  文章列表界面(new)
 */
public class ArticleNewFragment extends ScrollObservableFragment implements XRecyclerView.LoadingListener {

    /**
     * Assigned by ButterKnife.bind in onCreateView and cleared in onDestroyView, so both views are
     * null outside that window; setScrolledY and requestHeaderCode check recyclerView for this.
     */
    @Bind(R.id.recyclerView)
    XRecyclerView recyclerView;
    @Bind(R.id.tvNoData)
    TextView tvNoData;
    private ArticleListNewAdapter adapter;
    /**
     * Supplied by the host through setSwipeRefreshLayout and passed to every response listener; it
     * stays null if that setter is never called.
     */
    private SwipeRefreshLayout swipeRefreshLayout;
    private Activity activity;

    /**
     * Rows gathered across all loaded pages; cleared only when a first-page response arrives, and
     * then handed whole to the adapter.
     */
    private List<Dynamic> dynamicList = new ArrayList<>();

    private static final String ARGUMENTS_FRAGMENT_STATE = "Arguments_Fragment_state";
    private static final String EMPTY_STR = "emptyStr";
    private String emptyStr;
    private static final String ARGUMENTS_USER_ID = "arguments_user_id";
    /**
     * Numeric list kind sent with every request: 5, 25 or 26 according to the state string, or 0
     * when none of them matches.
     */
    private int type = 0;
    private String argumentsFragmentState;

    public final int _PAGE_SIZE = 10;
    /**
     * Page to request next, starting at 1; it advances only after a response that is not the last
     * page.
     */
    private int _currentPage = 1;
    private int userId = 0;

    private static final String VALUE_ARTICLE_FRAGMENT = "value_article_fragment";
    private static final String VALUE_TEST_APPRAISAL_FRAGMENT = "VALUE_test_appraisal_FRAGMENT";
    private static final String VALUE_COURSE_FRAGMENT = "VALUE_course_FRAGMENT";

    /**
     * Packs the list kind, user id and empty-list text into the arguments so that they are still
     * there when the fragment is recreated; the three public factories differ only in the state
     * string they pass.
     */
    private static ArticleNewFragment getInstance(String valueTestAppraisalFragment, int userId, String emptyStr) {
        Bundle args = new Bundle();
        args.putString(ARGUMENTS_FRAGMENT_STATE, valueTestAppraisalFragment);
        args.putInt(ARGUMENTS_USER_ID, userId);
        args.putString(EMPTY_STR, emptyStr);
        ArticleNewFragment fragment = new ArticleNewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static ArticleNewFragment getArticleFragmentInstance(int userId, String emptyStr) {
        return getInstance(VALUE_ARTICLE_FRAGMENT, userId, emptyStr);
    }

    public static ArticleNewFragment getTestAppraisalFragmentInstance(int userId, String emptyStr) {
        return getInstance(VALUE_TEST_APPRAISAL_FRAGMENT, userId, emptyStr);
    }

    public static ArticleNewFragment getCourseFragmentInstance(int userId, String emptyStr) {
        return getInstance(VALUE_COURSE_FRAGMENT, userId, emptyStr);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        argumentsFragmentState = getArguments().getString(ARGUMENTS_FRAGMENT_STATE);

        // The comparison ignores case, and a state string matching none of the three leaves type
        // at 0.
        if (argumentsFragmentState.equalsIgnoreCase(VALUE_ARTICLE_FRAGMENT)) {
            type = 5;
        } else if (argumentsFragmentState.equalsIgnoreCase(VALUE_TEST_APPRAISAL_FRAGMENT)) {
            type = 25;
        } else if (argumentsFragmentState.equalsIgnoreCase(VALUE_COURSE_FRAGMENT)) {
            type = 26;
        }

        try {
            // A missing user id defaults to 0 and a missing empty text leaves emptyStr null; any
            // exception here is ignored and keeps the earlier values.
            userId = getArguments().getInt(ARGUMENTS_USER_ID, 0);
            emptyStr = getArguments().getString(EMPTY_STR);
        } catch (Exception exception) {

        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.article_list_fragment, container, false);
        ButterKnife.bind(this, view);

        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // Pull-to-refresh is off, so reloads come only from onActivityCreated and notifyRefresh,
        // while reaching the end of the list calls onLoadMore through the listener set below.
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadingMoreEnabled(true);
        recyclerView.setLoadingListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new ArticleListNewAdapter(activity);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The totals accumulate every delta, so scrolledY is the vertical offset since
                // this view was created; the base class is told about the change only while the
                // fragment is resumed.
                scrolledX += dx;
                scrolledY += dy;
                if (isResumed()) {
                    doOnScrollChanged(scrolledX, scrolledY, dx, dy);
                }
            }
        });
        
        // Text that stays hidden until requestHeaderCode finds no rows.
        tvNoData.setText(emptyStr);

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        MobclickAgent.onEvent(activity, "app_home_article");
        // Starts the first page load once both the view and the activity exist.
        onRefresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Running scroll totals, updated by the listener in onCreateView and read by setScrolledY.
     */
    private int scrolledX = 0;
    private int scrolledY = 0;

    @Override
    public void onRefresh() {
        requestRefresh();
        MobclickAgent.onEvent(activity, "interview_main_list_load");
    }

    @Override
    public void onLoadMore() {
        requestMore();
        MobclickAgent.onEvent(activity, "interview_main_list_loadmore");
    }

    @Override
    public void notifyRefresh() {
        onRefresh();
    }

    @Override
    public ArticleNewFragment setSwipeRefreshLayout(SwipeRefreshLayout swipeRefreshLayout) {
        this.swipeRefreshLayout = swipeRefreshLayout;
        return this;
    }

    @Override
    public void setScrolledY(int scrolledY) {
        if (recyclerView != null) {
            // Both branches scroll by the wanted offset minus the current one. For example,
            // current 300 and wanted 120 gives scrollBy(0, -180), and current 100 and wanted 250
            // gives scrollBy(0, 150).
            if (this.scrolledY >= scrolledY) {
                int offset = (this.scrolledY - scrolledY) * -1;
                recyclerView.scrollBy(0, offset);
            } else {
                recyclerView.scrollBy(0, scrolledY - this.scrolledY);
            }
        }
    }

    /**
     * Adds an empty header of article_list_header_height and a footer sized so that rows plus
     * footer fill the screen height. The sizing also takes the outer header image, tab bar and nav
     * bar dimensions into account. Any exception stops the work part way and is ignored.
     */
    private void setExtraView() {
        try {
            if (!isAdded()) return;
            // header
            View headerView = new View(activity);
            headerView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            headerView.getLayoutParams().height = getResources().getDimensionPixelOffset(R.dimen.article_list_header_height);
            // footer
            View footerView = new View(activity);
            footerView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            int screenHeight = ScreenUtil.getScreenHeight(activity);
            int headerHeight = activity.getResources().getDimensionPixelOffset(R.dimen.article_list_header_height);
            int tlHeaderHeight = activity.getResources().getDimensionPixelOffset(R.dimen.article_list_header_image_height);
            int tlTabHeight = activity.getResources().getDimensionPixelOffset(R.dimen.article_list_tablayout_height);
            int tlPaddingHeight = activity.getResources().getDimensionPixelOffset(R.dimen.article_list_nav_bar_height);
            int adapterHeadHeight = activity.getResources().getDimensionPixelOffset(R.dimen.article_list_adapter_item_title_height);
            int adapterItemHeight = activity.getResources().getDimensionPixelOffset(R.dimen.article_list_adapter_item_height);

            int itemHeights = 0;

            // Rows whose model is draft_type_title count as the title height, and every other row
            // counts as the full item height.
            if (!adapter.getList().isEmpty()) {
                for (int i = 0; i < adapter.getList().size(); i++) {
                    if (adapter.getList().get(i).getMyItemModel().equals("draft_type_title")) {
                        itemHeights += adapterHeadHeight;
                    } else {
                        itemHeights += adapterItemHeight;
                    }
                }
            }

            // Example: screen 1920, three items of 300 (900), header 600, header image 500, nav
            // bar 100, tab 120, title 90 gives 1920 - 1500 + 500 - 100 - (60 + 30) = 730. The
            // halving and thirding use integer division.
            int footerHeight = screenHeight - (itemHeights + headerHeight) + tlHeaderHeight - tlPaddingHeight - (tlTabHeight / 2 + adapterHeadHeight / 3);

            adapter.setHeader(headerView);

            // An empty list gets a footer of the full screen height; a negative computed height
            // removes the footer.
            if (adapter.getList().isEmpty()) {
                footerView.getLayoutParams().height = screenHeight;
                adapter.setFooter(footerView);
            } else if (footerHeight >= 0) {
                footerView.getLayoutParams().height = footerHeight;
                adapter.setFooter(footerView);
            } else {
                adapter.setFooter(null);
            }
        } catch (Exception e) {

        }
    }

    private void requestRefresh() {
        // Resetting to page 1 makes requestHeaderCode clear the old rows and call refreshComplete
        // when the response arrives.
        _currentPage = 1;
        GetDynamicListRequest.getDynamicList(type, userId, _currentPage, _PAGE_SIZE, new UiResponseListener(activity, recyclerView, swipeRefreshLayout, false) {
            @Override
            public void onResponseSuccess(Object response, String msg, Object tag, boolean isUseCache) {
                onRefreshListResponse((DynamicList) response, msg, tag, isUseCache);
            }

            public void onRefreshListResponse(DynamicList response, String msg, Object obj, boolean isUseCache) {
                super.onResponseSuccess(response, msg, obj, isUseCache);
                if (requestHeaderCode(response) == false) {
                    setExtraView();
                    adapter.notifyDataSetChanged();
                }
            }
        }).sendRequest();
    }

    private void requestMore() {
        // Requests _currentPage as it stands, which requestHeaderCode has already moved past the
        // last loaded page. For example, with 3 total pages, refresh loads page 1, then load-more
        // loads pages 2 and 3, and the page-3 response calls noMoreLoading and leaves the counter
        // at 3.
        GetDynamicListRequest.getDynamicList(type, userId, _currentPage, _PAGE_SIZE, new UiResponseListener(activity, recyclerView, swipeRefreshLayout, false) {
            @Override
            public void onResponseSuccess(Object response, String msg, Object tag, boolean isUseCache) {
                onMoreListResponse((DynamicList) response, msg, tag, isUseCache);
            }

            public void onMoreListResponse(DynamicList response, String msg, Object obj, boolean isUseCache) {
                super.onResponseSuccess(response, msg, obj, isUseCache);
                if (requestHeaderCode(response) == false) {
                    adapter.notifyDataSetChanged();
                }
            }
        }).sendRequest();
    }

    /**
     * Returns true, and does nothing, only when the response or the recycler view is null.
     * Otherwise it merges the page and returns false, so the callers go on to notify the adapter,
     * and the refresh caller also rebuilds the header and footer.
     */
    private boolean requestHeaderCode(DynamicList list) {
        boolean flag = true;
        if (list == null || recyclerView == null) {
            return flag;
        }
        // Checked before the counter advances, so only a first-page response clears the rows and
        // ends the refresh, while later pages end load-more instead.
        if (_currentPage == 1) {
            dynamicList.clear();
            recyclerView.refreshComplete();
        } else {
            recyclerView.loadMoreComplete();
        }
        if (!ObjectUtil.isEmptyList(list.getData())) {
            dynamicList.addAll(list.getData());
        }

        // On the last page the counter stays where it is and the list stops offering load-more.
        if (_currentPage >= list.getTotalPage()) {
            recyclerView.noMoreLoading();
        } else {
            _currentPage++;
        }

        // The empty-list text is shown only when no rows were gathered across all loaded pages.
        if (dynamicList.size() == 0) {
            tvNoData.setVisibility(View.VISIBLE);
        } else {
            tvNoData.setVisibility(View.GONE);
        }

        adapter.setList(dynamicList);
        // Posted after every merged page, including an empty one.
        EventBus.getDefault().post(new ArticleEvents.ShowBodyEvent());

        return false;
    }
}
