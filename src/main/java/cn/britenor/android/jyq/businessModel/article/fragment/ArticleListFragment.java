/*
 * Shows a paged list of Dynamic items for one of three categories, chosen by the factory method
 * whose arguments key onCreate turns into the numeric type sent with every search.
 * onActivityCreated loads page 1, and the list's load-more callback fetches the following pages.
 * Each successful response merges its items into the shared dynamicList, advances mPage, rebuilds
 * a fixed header and a computed footer, and then redraws the adapter. Scroll deltas are summed
 * into scrolledX and scrolledY and passed to the base class, while setScrolledY moves the list
 * toward a total supplied from outside.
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
import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.article.event.ArticleEvents;
import cn.britenor.android.jyq.businessModel.article.adapter.ArticleListAdapter;
import cn.britenor.android.jyq.businessModel.article.base.ScrollObservableFragment;
import cn.britenor.android.jyq.businessModel.moment.activity.InterviewDetailActivity;
import cn.britenor.android.jyq.businessModel.moment.adapter.InterviewListAdapter;
import cn.britenor.android.jyq.businessModel.moment.request.DynamicSearchRequest;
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
 * 文章列表
 */
@Deprecated
public class ArticleListFragment extends ScrollObservableFragment implements InterviewListAdapter.Callback, XRecyclerView.LoadingListener  {

    @Bind(R.id.recyclerView)
    XRecyclerView recyclerView;

    /**
     * Taken from getContext in onCreate; requestData casts it to Activity for the response
     * listener, so the fragment must be hosted by an Activity.
     */
    private Context mContext;
    /**
     * Next page to request: onRefresh sets it to 1, and only the response handler advances it, so
     * between requests it names the page after the last one received.
     */
    private int mPage;
    private ArticleListAdapter adapter;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Accumulates every loaded page; the same list object is handed to the adapter after each
     * response and is cleared when a page-1 response arrives.
     */
    private List<Dynamic> dynamicList = new ArrayList<>();
    /**
     * Category code sent with each search; onCreate sets it to 8, 13 or 14 from the arguments key
     * and leaves it at 0 when the key matches none of them.
     */
    private int type = 0;

    private static final int GRID_SPAN_COUNT = 2;

    private static final String VALUE_ARTICLE_FRAGMENT = "value_article_fragment";
    private static final String VALUE_COURSE_FRAGMENT = "VALUE_course_FRAGMENT";
    private static final String VALUE_TEST_APPRAISAL_FRAGMENT = "VALUE_test_appraisal_FRAGMENT";
    private static final String ARGUMENTS_FRAGMENT_STATE = "Arguments_Fragment_state";

    private String argumentsFragmentState;

    //判断是文章评测和测评

    private static ArticleListFragment getInstance(String strFragmentState) {
        // Stores the category key in the arguments bundle for onCreate to read; the three public
        // factories below are the shown way to give this fragment those arguments.
        Bundle bundle = new Bundle();
        bundle.putString(ARGUMENTS_FRAGMENT_STATE, strFragmentState);
        ArticleListFragment fragment = new ArticleListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public static ArticleListFragment getArticleFragmentInstance() {
        return getInstance(VALUE_ARTICLE_FRAGMENT);
    }

    public static ArticleListFragment getTestAppraisalFragmentInstance() {
        return getInstance(VALUE_TEST_APPRAISAL_FRAGMENT);
    }

    //courseFragment
    public static ArticleListFragment getCourseFragmentInstance() {
        return getInstance(VALUE_COURSE_FRAGMENT);
    }

    /**
     * Running totals of the dx and dy values reported by the scroll listener since the view was
     * created; setScrolledY measures its scroll distance from scrolledY.
     */
    private int scrolledX = 0;
    private int scrolledY = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getContext();

        // Needs the key stored by getInstance; the three keys differ by more than letter case, so
        // at most one branch matches.
        argumentsFragmentState = this.getArguments().getString(ARGUMENTS_FRAGMENT_STATE);
        if (argumentsFragmentState.equalsIgnoreCase(VALUE_ARTICLE_FRAGMENT)) {
            type = 8;
        }else if (argumentsFragmentState.equalsIgnoreCase(VALUE_TEST_APPRAISAL_FRAGMENT)){
            type = 13;
        }else if (argumentsFragmentState.equalsIgnoreCase(VALUE_COURSE_FRAGMENT)){
            type = 14;
        }

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.article_list_fragment, container, false);
        ButterKnife.bind(this, view);
        // Pull-to-refresh on the list itself is turned off and only load-more is on, with this
        // fragment as listener, so reaching the end of the list calls onLoadMore.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadingMoreEnabled(true);
        recyclerView.setLoadingListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Kept in a field because setExtraView and the response handler both use it; this fragment
        // is passed in as the Callback that receives clickItem.
        recyclerView.setAdapter(adapter = new ArticleListAdapter(mContext, this));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                scrolledX += dx;
                scrolledY += dy;
                // The totals grow on every scroll, but they reach doOnScrollChanged only while the
                // fragment is resumed, so scrolling while paused is counted but not reported.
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
        MobclickAgent.onEvent(getContext(), "app_home_article");
        // The first page is requested only once the activity exists, because requestData casts
        // mContext to Activity for the response listener.
        onRefresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    @Override
    public void onRefresh() {
        // Resetting the page to 1 makes the response handler clear the old items and call
        // refreshComplete instead of appending to them.
        mPage = 1;
        requestData(true);
        //友盟统计 出发事件
        MobclickAgent.onEvent(MyApplication.getInstance().getBaseContext(), "interview_main_list_load");
    }

    @Override
    public void onLoadMore() {
        // mPage already holds the next page, advanced by the previous response; once a response
        // reaches the last page, noMoreLoading has been called on the list.
        requestData(false);
        //友盟统计 出发事件
        MobclickAgent.onEvent(MyApplication.getInstance().getBaseContext(), "interview_main_list_loadmore");
    }


    @Override
    public void notifyRefresh() {
        onRefresh();
    }

    @Override
    public ArticleListFragment setSwipeRefreshLayout(SwipeRefreshLayout swipeRefreshLayout) {
        // Stored for the UiResponseListener built in each requestData call, so it must be set
        // before a request for that request to use it; returns this so calls can be chained.
        this.swipeRefreshLayout = swipeRefreshLayout;
        return this;
    }

    /**
     * Scrolls the list by an amount based on the given offset. If the target is at or below the
     * current total, it scrolls back by the difference: current 300 and target 120 scroll by -180.
     * Otherwise it scrolls forward by the difference: current 120 and target 300 scroll by 180.
     */
    @Override
    public void setScrolledY(int scrolledY) {
        if (recyclerView != null) {
            if (this.scrolledY >= scrolledY) {
                int y = (this.scrolledY - scrolledY) * (-1);
                recyclerView.scrollBy(0, y);
            } else {
                recyclerView.scrollBy(0, scrolledY - this.scrolledY);
            }
        }
    }

    @Override
    public void clickItem(Dynamic dynamic, int position) {
        // Takes the URL of the first picture, or an empty string when the picture list is empty or
        // its first entry is empty.
        String imgUrl = ObjectUtil.isEmptyList(dynamic.getPicList()) || ObjectUtil.isEmptyObject(dynamic.getPicList().get(0)) ? "" : dynamic.getPicList().get(0).getUrl();
        InterviewDetailActivity.openActivity(mContext, dynamic.getId(), imgUrl);
    }



    private void requestData(boolean refresh) {
        // The handler below reads mPage when the reply arrives, not the value it had when the
        // request was sent.
        DynamicSearchRequest.searchDynamics(refresh, mPage, type, 0, "",
                new UiResponseListener((Activity) mContext, recyclerView, swipeRefreshLayout, false) {
                    @Override
                    public void onResponseSuccess(Object responseObject, String msg, Object tag, boolean cacheFlag) {
                        onDynamicListLoaded((DynamicList) responseObject, msg, tag, cacheFlag);
                    }

                    public void onDynamicListLoaded(DynamicList dynamicList, String msg, Object tag, boolean cacheFlag) {
                        // The base listener's success handling runs first; a null list then leaves
                        // the items, the paging state and the adapter untouched.
                        super.onResponseSuccess(dynamicList, msg, tag, cacheFlag);
                        if (dynamicList != null) {
                            EventBus.getDefault().post(new ArticleEvents.ShowBodyEvent());
                            if (mPage == 1) {
                                ArticleListFragment.this.dynamicList.clear();
                                recyclerView.refreshComplete();
                            } else {
                                recyclerView.loadMoreComplete();
                            }
                            if (dynamicList.getData() != null && !dynamicList.getData().isEmpty()) {
                                ArticleListFragment.this.dynamicList.addAll(dynamicList.getData());
                            }
                            // With totalPage 3, a reply that arrives with mPage 1 moves it to 2,
                            // while one with mPage 3 stops load-more; a totalPage of 0 stops it on
                            // the first page.
                            if (mPage >= dynamicList.getTotalPage()) {
                                recyclerView.noMoreLoading();
                            } else {
                                mPage++;
                            }
                            ArticleListFragment.this.adapter.setList(ArticleListFragment.this.dynamicList);

                            // The header and footer are rebuilt from the new item list before
                            // notifyDataSetChanged, so the redraw includes them.
                            setExtraView();
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
        ).sendRequest();
    }

    private void setExtraView() {
        // Skipped when the fragment is not attached, because the dimension lookups below go
        // through getResources and getActivity.
        if (isAdded()) {
            View header = new View(MyApplication.getInstance().getApplicationContext());
            header.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            header.getLayoutParams().height = getResources().getDimensionPixelOffset(R.dimen.article_list_header_height);
            View footer = new View(MyApplication.getInstance().getApplicationContext());
            footer.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            int screenHeight = ScreenUtil.getScreenHeight(mContext);
            int header_height_value = getActivity().getResources().getDimensionPixelOffset(R.dimen.article_list_header_height);
            int header_image_height = getActivity().getResources().getDimensionPixelOffset(R.dimen.article_list_header_image_height);
            int tablayout_height = getActivity().getResources().getDimensionPixelOffset(R.dimen.article_list_tablayout_height);
            int navBar_height = getActivity().getResources().getDimensionPixelOffset(R.dimen.article_list_nav_bar_height);
            //分类标题现在是固定高度，可以适配
            int titleHeight = getResources().getDimensionPixelOffset(R.dimen.article_list_adapter_item_title_height);
            int itemHeight = getActivity().getResources().getDimensionPixelOffset(R.dimen.article_list_adapter_item_height);
            // Estimated height of all items: each draft_type_title entry adds titleHeight and
            // every other entry adds itemHeight.
            int recyclerViewHeight = 0;
            if (!adapter.getList().isEmpty()) {
                for (int j = 0; j < adapter.getList().size(); j++) {
                    if (adapter.getList().get(j).getMyItemModel().equals("draft_type_title"))
                        recyclerViewHeight = recyclerViewHeight + titleHeight;
                    else
                        recyclerViewHeight = recyclerViewHeight + itemHeight;
                }
            }

            // Blank space left below the items. With screen 1920, header 600, three items of 200,
            // header image 500, nav bar 150, tab layout 100 and title 90: 1920 - 1200 + 500 - 150
            // - (50 + 30) = 990. The halved and thirded terms use integer division.
            int distanceFooter = screenHeight - (header_height_value + recyclerViewHeight) + header_image_height - navBar_height - (tablayout_height / 2 + titleHeight / 3);

            // The header is set on every call, while the footer depends on the branch below: a
            // full screen height when there are no items, otherwise distanceFooter.
            adapter.setHeader(header);
            // 如果数据为空
            if (adapter.getList().isEmpty()) {
                footer.getLayoutParams().height = screenHeight;
                adapter.setFooter(footer);
            } else if (distanceFooter >= 0) {
                footer.getLayoutParams().height = distanceFooter;
                adapter.setFooter(footer);
            } else {
                // A negative distance means the items are taller than the space to fill, so no
                // footer is added.
                adapter.setFooter(null);
            }
        }
    }

}
