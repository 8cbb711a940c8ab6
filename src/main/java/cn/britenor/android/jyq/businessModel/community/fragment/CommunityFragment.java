/*
 * Shows a paged feed of Dynamic items in an XRecyclerView whose own pull refresh is turned off.
 * Reloads come from onRefresh and from EventBus events, and further pages come from the list's
 * load-more callback. Every path goes through requestMomentData, which captures the page and a
 * reload generation for each request so that its reply updates the shared list only if no reload
 * has happened since. An accepted reply fills the list the adapter reads, keeps the last non-empty
 * page for the next load-more query, advances page and toggles the empty text. Some event handlers
 * change the sort and type values before reloading.
 */
package cn.britenor.android.jyq.businessModel.community.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.moment.event.MomentDataHolder;
import cn.britenor.android.jyq.businessModel.moment.request.DynamicSearchRequest;
import cn.britenor.android.jyq.cache.AppCache;
import cn.britenor.android.jyq.entity.Dynamic;
import cn.britenor.android.jyq.entity.DynamicList;
import cn.britenor.android.jyq.entity.Event;
import cn.britenor.android.jyq.fragment.adapter.DynamicListAdapter;
import cn.britenor.android.jyq.fragment.base.BaseFragment;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.utils.JSONUtils;
import cn.britenor.android.jyq.widget.CatchCrashLinearLayoutManager;
import cn.britenor.android.jyq.widget.xrecycler.XRecyclerView;

import com.apkfuns.logutils.LogUtils;
import com.youth.banner.Banner;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CommunityFragment extends BaseFragment implements XRecyclerView.LoadingListener {
    private static final String TAG = "CommunityFragment";
    XRecyclerView recyclerView;
    TextView tvNoData;
    private DynamicListAdapter adapter;

    /**
     * Shared with the adapter. It is cleared when a page-1 reply is accepted and appended to for
     * later pages.
     */
    private List<Dynamic> list = new ArrayList<>();
    /**
     * Items of the most recent non-empty page, whose ids go into each load-more request. An empty
     * page leaves it unchanged.
     */
    private List<Dynamic> lastPagelist = new ArrayList<>();
    private Context context;
    /**
     * orderType and type are sent to the search unchanged. A RefreshCommunityFragment event
     * replaces both, and CloseSearchDynamic resets type to 1.
     */
    private int orderType = 2;
    private int type = 1;


    private CatchCrashLinearLayoutManager linearLayoutManager;
    /**
     * Next page to request. Reloads set it to 1 first, and only an accepted reply whose page is
     * within the total moves it on, to requestPage + 1.
     */
    private volatile int page;
    /**
     * Incremented by every reload, so replies to requests sent before it can be told apart.
     */
    private int requestGeneration;
    private boolean isFristTimeLoad = false;


    private RelativeLayout.LayoutParams layoutParams;
    private int needCloseLayoutHeight;

    // 当前的 Fragment 是否 visible
    private boolean visibleToUser;

    private int topPadding;
    private float mLastedY;
    // Touch 事件系统常量
    private int mTouchSlop;
    private long startClickTime;


    public static CommunityFragment newInstance() {
        CommunityFragment fragment = new CommunityFragment();
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_community, container, false);
        // Paired with the unregister in onDestroyView, so the onEventMainThread handlers run only
        // between these two calls.
        EventBus.getDefault().register(this);
        context = getActivity();
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        recyclerView = (XRecyclerView) view.findViewById(R.id.recyclerView);
        tvNoData = (TextView) view.findViewById(R.id.tvNoData);
        return view;
    }


    @Override
    public void setUserVisibleHint(boolean visibleToUser) {
        super.setUserVisibleHint(visibleToUser);
        this.visibleToUser = visibleToUser;
        LogUtils.d(TAG + "visibleToUser: " + this.visibleToUser);
    }

    public void onEventMainThread(Event.CommunityFragmentScrollToTop communityFragmentScrollToTop) {
        scrollToTop();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        // Set before the first reload and cleared once a page-1 reply is accepted.
        isFristTimeLoad = true;
        refreshBannerAndDynamic();
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    private void initViews() {
        initRV();
    }

    private void initRV() {
        recyclerView.setLoadingMoreEnabled(true);
        // Pull refresh is off, so reloads come only from onRefresh callers and the event handlers
        // below, while scrolling to the end still calls onLoadMore.
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadingListener(this);
        adapter = new DynamicListAdapter(getActivity(),list);
        recyclerView.setAdapter(adapter);
        // 有时候rv的 child view 数量发生变化时，会抛出异常，此linearLayoutManager是自定义的
        linearLayoutManager = new CatchCrashLinearLayoutManager(context, LinearLayoutManager.VERTICAL, false,
                recyclerView);
        recyclerView.setLayoutManager(linearLayoutManager);
    }


    private void requestMomentData(final boolean isRefreshData) {
        // A refresh sends an empty lastIds. A load-more sends the ids of lastPagelist through
        // JSONUtils.object2Json; for example, items with ids 5 and 7 give the list [5, 7] to
        // serialize.
        String lastIds = "";
        if (!isRefreshData) {
            List<Integer> ids = null;
            if (lastPagelist != null) {
                int size = lastPagelist.size();
                ids = new ArrayList<>(size);
                for (Dynamic dynamic : lastPagelist) {
                    ids.add(dynamic.getId());
                }
            }
            lastIds = (ids == null) ? "" : JSONUtils.object2Json(ids);

        } else {
            // A reload bumps the generation, so replies to every request sent before it, refresh
            // or load-more, are dropped in handleDynamicList. Load-more keeps the generation, so
            // its reply is accepted unless a reload follows it.
            requestGeneration++;
            recyclerView.reSetLoadingMore();
        }
        // Captured now because a reload may reset page, or another reply may advance it, before
        // this reply arrives.
        final int requestPage = page;
        final int generation = requestGeneration;

        LogUtils.d(TAG + ", lastIds: " + lastIds);

        DynamicSearchRequest.searchDynamics(isRefreshData, page, type, 0, orderType, "", lastIds, new BaseRequestWrapper.ResponseListener() {
            @Override
            public void onResponseSuccess(Object result, String msg, Object extra, boolean isFromCache) {
                handleDynamicList((DynamicList) result, msg, extra, isFromCache);
            }

            @Override
            public void onResponseTokenTimeout() {
                // Unlike failure and error, a token timeout posts no
                // RefreshCommunityFragmentFinish event.
                dismissProgress();
                showExit();
            }

            @Override
            public void onResponseFailure(Exception e, Object extra) {
                // page is not advanced, so the next load-more asks for the same page again.
                dismissProgress();
                EventBus.getDefault().post(new Event.RefreshCommunityFragmentFinish());
            }


            @Override
            public void onResponseError(String errorMsg) {
                dismissProgress();
                EventBus.getDefault().post(new Event.RefreshCommunityFragmentFinish());
            }

            public void handleDynamicList(DynamicList result, String msg, Object extra, boolean isFromCache) {

                // Posted before any check, so listeners hear that the request ended even when the
                // reply is null or stale and the list is left untouched.
                EventBus.getDefault().post(new Event.RefreshCommunityFragmentFinish());
                // Example: a refresh is sent with generation 3, then another reload raises it to
                // 4. The later reply tagged 3 is ignored here.
                if (recyclerView == null || result == null || generation != requestGeneration) {
                    return;
                }

                // The list is cleared only when the page-1 reply is accepted, so the old items
                // stay on screen while a reload is pending.
                if (requestPage == 1) {
                    isFristTimeLoad = false;
                    list.clear();
                    recyclerView.refreshComplete();
                } else {
                    recyclerView.loadMoreComplete();
                }

                // With totalPage 2, replies for pages 1 and 2 are appended and move page to 2 and
                // then 3. A reply for page 3 takes the else branch, so page stays 3 and the list
                // is marked as having no more.
                if (requestPage <= result.getTotalPage()) {
                    // An empty page adds nothing and keeps lastPagelist, so the next load-more
                    // sends the previous ids again, yet page still advances.
                    if (result.getData() != null && !result.getData().isEmpty()) {
                        list.addAll(result.getData());
                        lastPagelist.clear();
                        lastPagelist.addAll(result.getData());
                    }
                    page = requestPage + 1;
                } else {
                    recyclerView.noMoreLoading();
                }
                // 清除rv缓存
                recyclerView.getRecycledViewPool().clear();
                adapter.notifyDataSetChanged();

                dismissProgress();
                // The empty text follows the whole list. For example, a page-1 reply with
                // totalPage 0 clears the list and shows it.
                if (list.size() == 0) {
                    tvNoData.setVisibility(View.VISIBLE);
                } else {
                    tvNoData.setVisibility(View.GONE);
                }
            }


        }).sendRequest();
    }

    // 更新动态
    @Override
    public void onRefresh() {
        page = 1;
        requestMomentData(true);
    }

    // 加载banner，动态
    private void refreshBannerAndDynamic() {
        onRefresh();
    }


    // 加载更多
    @Override
    public void onLoadMore() {
        LogUtils.d("XRecyclerView, onLoadMore");
        requestMomentData(false);
    }

    private void scrollToTop() {
        if (recyclerView != null) {
            recyclerView.smoothScrollToPosition(0);
        }
    }

    public void onEventMainThread(Event.DynamicDelete dynamicDelete) {
        page = 1;
        requestMomentData(true);
    }


    public void onEventMainThread(MomentDataHolder.MomentRefreshMarker momentRefreshMarker) {
        page = 1;
        requestMomentData(true);
    }

    public void onEventMainThread(Event.RefreshCommunityFragment refreshCommunityFragment) {
        if (refreshCommunityFragment == null) {
            return;
        }
        // Both values come from the event and are used by this request and every later one.
        orderType = refreshCommunityFragment.getSortType();
        type = refreshCommunityFragment.getSelectType();

        page = 1;
        requestMomentData(true);
    }

    public void onEventMainThread(Event.CloseSearchDynamic closeSearchDynamic) {
        // Only resets the value and sends no request, so the change takes effect on the next
        // reload or load-more.
        type = 1;
    }

    @Override
    public void onNetWorkStateConnected(String flag) {
        super.onNetWorkStateConnected(flag);
        page = 1;
        requestMomentData(true);
    }

    @Override
    public void onNetWorkStateDisConnected() {
        super.onNetWorkStateDisConnected();
        // Clears the cached uploading items and redraws. adapter is still null if this fires
        // before initRV has run.
        AppCache.getInstance().setUploadingDynamics(null);
        if (adapter != null)
            adapter.notifyDataSetChanged();
    }

    /**
     * Holds ten header views, bound by ButterKnife from the view given to the constructor.
     */
    static class HeaderViewHolder {
        @Bind(R.id.layoutButton)
        RelativeLayout layoutButton;
        @Bind(R.id.layoutBanner)
        Banner banner;
        @Bind(R.id.viewTop)
        View viewTop;
        @Bind(R.id.tvInterest)
        TextView tvInterest;
        @Bind(R.id.blueLine1)
        View blueLine1;
        @Bind(R.id.tvStreen)
        TextView tvStreen;
        @Bind(R.id.blueLine2)
        View blueLine2;
        @Bind(R.id.layoutMenu)
        LinearLayout layoutMenu;
        @Bind(R.id.ivSort)
        ImageView ivSort;
        @Bind(R.id.view)
        View view;

        HeaderViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
