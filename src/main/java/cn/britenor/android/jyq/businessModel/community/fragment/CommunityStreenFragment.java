/*
 * Shows a paged list of community dynamics in an XRecyclerView, sorted by orderType, and reloads
 * it on load-more and on several bus events. onRefresh resets page to 1 and calls
 * requestMomentData. That method captures the page number and sends DynamicSearchRequest, and
 * handleMomentList merges the reply into the shared list before handing it to MomentListAdapter.
 * page is the next page to fetch: it becomes 1 on each reload and moves forward only after a reply
 * for the current page. The fragment is registered with EventBus from onCreateView until
 * onDestroyView, so the onEventMainThread handlers run only while its view exists.
 */
package cn.britenor.android.jyq.businessModel.community.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.community.object.Community;
import cn.britenor.android.jyq.businessModel.moment.event.MomentDataHolder;
import cn.britenor.android.jyq.businessModel.moment.activity.TopicActivity;
import cn.britenor.android.jyq.businessModel.moment.adapter.MomentListAdapter;
import cn.britenor.android.jyq.businessModel.moment.request.DynamicSearchRequest;
import cn.britenor.android.jyq.cache.AppCache;
import cn.britenor.android.jyq.entity.Dynamic;
import cn.britenor.android.jyq.entity.DynamicList;
import cn.britenor.android.jyq.entity.Event;
import cn.britenor.android.jyq.fragment.base.BaseFragment;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.widget.CatchCrashLinearLayoutManager;
import cn.britenor.android.jyq.widget.xrecycler.XRecyclerView;

import com.apkfuns.logutils.LogUtils;
import com.bumptech.glide.Glide;
import com.youth.banner.Banner;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CommunityStreenFragment extends BaseFragment implements
        MomentListAdapter.InformationClickListener, MomentListAdapter.SuggestionClickListener, XRecyclerView.LoadingListener{

    private static final String TAG = "CommunityStreenFragment";

    /**
     * Argument key that onCreate reads to set orderType.
     */
    private static final String SORT_TYPE = "sortType";

    private XRecyclerView recyclerViewStreen;

    private HeaderViewHolder headerViewHolder;

    private MomentListAdapter<Dynamic> adapter;

    private Context context;

    /**
     * Rows shown by the adapter, which receives this same list. It is cleared when a page-1 reply
     * arrives and appended to for later pages.
     */
    private List<Dynamic> list = new ArrayList<>();

    /**
     * Next page to request. It starts at 0, but onViewCreated reloads at once, which sets it to 1
     * before the first request.
     */
    private volatile int page;

    /**
     * Sort order sent with each request. It is 2 unless set by the newInstance(int) argument or by
     * a RefreshCommunityFragment event.
     */
    private int orderType = 2;
    /**
     * Fixed value passed as the type argument of every DynamicSearchRequest.
     */
    private int type = 12;
    private volatile boolean isClosed;
    /**
     * Last value given to setUserVisibleHint. It is false until the host calls that method, and it
     * gates the RefreshCommunityFragment handler.
     */
    private boolean visibleToUser;
    private String tag;

    /**
     * Stores sortType in the arguments so onCreate can set orderType. Arguments are kept when the
     * system re-creates the fragment.
     */
    public static CommunityStreenFragment newInstance(int sortType) {
        CommunityStreenFragment fragment = new CommunityStreenFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(SORT_TYPE, sortType);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Leaves the arguments null, so onCreate keeps the default orderType of 2.
     */
    public static CommunityStreenFragment newInstance() {
        return new CommunityStreenFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            orderType = bundle.getInt(SORT_TYPE);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_community_streen, container, false);
        // Paired with the unregister in onDestroyView, so each created view registers once.
        EventBus.getDefault().register(this);
        context = getActivity();
        recyclerViewStreen = (XRecyclerView) view.findViewById(R.id.recyclerViewStreen);
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        visibleToUser = isVisibleToUser;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        // initViews must run first, because the reply handling uses recyclerViewStreen and
        // adapter.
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
        recyclerViewStreen.setLoadingMoreEnabled(true);
        // The list's own pull gesture is off. Reloads come from onViewCreated, currentCommunity
        // and the bus events instead.
        recyclerViewStreen.setPullRefreshEnabled(false);
        recyclerViewStreen.setLoadingListener(this);
        adapter = new MomentListAdapter<>(context, Glide.with(this));
        adapter.setSuggestionClickListener(this);
        adapter.setInformationClickListener(this);
        recyclerViewStreen.setAdapter(adapter);
        CatchCrashLinearLayoutManager layoutManager = new CatchCrashLinearLayoutManager(context, recyclerViewStreen);
        recyclerViewStreen.setLayoutManager(layoutManager);
    }

    /**
     * 请求社区动态数据
     */
    private void requestMomentData(final boolean showProgress) {
        if (showProgress) {
            // A progress request is a reload from page 1, so the footer's no-more state from the
            // earlier list is reset.
            recyclerViewStreen.reSetLoadingMore();
        }
        // Captured before the async call so handleMomentList can tell whether page moved on while
        // the reply was in flight, for example when a reload set it back to 1.
        final int requestPage = page;
        DynamicSearchRequest.searchDynamics(showProgress, requestPage, type, 0, orderType, "", "",
                new UiResponseListener<DynamicList>(getActivity(), recyclerViewStreen, false) {
                    @Override
                    public void onResponseSuccess(DynamicList response, String msg, Object tag, boolean isCache) {
                        handleMomentList(response, msg, tag, isCache);
                    }

                    @Override
                    public void onResponseTokenTimeout() {
                        super.onResponseTokenTimeout();
                        CommunityStreenFragment.this.showExit();
                    }

                    @Override
                    public void onResponseFailure(Exception e, Object tag) {
                        super.onResponseFailure(e, tag);
                        // Failure and error post the same finish event as a success, so
                        // subscribers hear that the request ended. Token timeout does not post it.
                        EventBus.getDefault().post(new Event.RefreshCommunityFragmentFinish());
                    }

                    @Override
                    public void onResponseError(String msg) {
                        super.onResponseError(msg);
                        EventBus.getDefault().post(new Event.RefreshCommunityFragmentFinish());
                    }

                    public void handleMomentList(DynamicList response, String responseMessage, Object tag, boolean isCache) {
                        // Base success handling runs first, then the finish event is posted for
                        // every reply, including null and stale ones.
                        super.onResponseSuccess(response, responseMessage, tag, isCache);
                        EventBus.getDefault().post(new Event.RefreshCommunityFragmentFinish());
                        // A null response leaves list, page and footer untouched.
                        // A response for a page that is no longer current only ends the footer.
                        if (response != null && requestPage != page) {
                            recyclerViewStreen.loadMoreComplete();
                        } else if (response != null) {
                            // Page 1 means a reload: the old rows are dropped before appending and
                            // the refresh state ends. Later pages only end the load-more footer.
                            if (page == 1) {
                                list.clear();
                                recyclerViewStreen.refreshComplete();
                            } else {
                                recyclerViewStreen.loadMoreComplete();
                            }
                            if (response.getData() != null && !response.getData().isEmpty()) {
                                list.addAll(response.getData());
                            }
                            // Example with totalPage 3: the reply to page 1 sets page to 2, and
                            // the reply to page 2 sets it to 3. The reply to page 3 leaves page at
                            // 3 and marks the list as having no more to load.
                            if (page < response.getTotalPage()) {
                                page++;
                            } else {
                                recyclerViewStreen.noMoreLoading();
                            }
                            // Drops cached item views before the adapter gets the list, so holders
                            // bound to the old rows are not reused for the new data.
                            recyclerViewStreen.getRecycledViewPool().clear();
                            adapter.setData(list);
                        }
                    }
                }).sendRequest();
    }


    @Override
    public void onRefresh() {
        // Resetting page before the request makes the reply take the page-1 branch, which clears
        // list.
        page = 1;
        recyclerViewStreen.reSetLoadingMore();
        requestMomentData(true);
    }

    private void refreshBannerAndDynamic() {
        onRefresh();
    }

    @Override
    public void onLoadMore() {
        // Asks for the current page, which the last successful reply already advanced. No progress
        // flag is passed, so the footer is not reset.
        requestMomentData(false);
    }

    @Override
    public void currentCommunity(Community community) {
        // A community change reloads from page 1 after the base handling.
        super.currentCommunity(community);
        refreshBannerAndDynamic();
    }

    @Override
    public void onNetWorkStateDisConnected() {
        super.onNetWorkStateDisConnected();
        // Clears the uploading dynamics in AppCache with a null map and redraws the list. adapter
        // stays null until initRV runs, hence the check.
        AppCache.getInstance().setUploadingDynamics((HashMap) null);
        if (null != adapter) {
            adapter.notifyDataSetChanged();
        }
    }

    private void scrollToTop() {
        if (recyclerViewStreen != null) {
            recyclerViewStreen.smoothScrollToPosition(0);
        }
    }

    public void onEventMainThread(Event.DynamicDelete event) {
        // Same reload as onRefresh, because showProgress true also resets the footer inside
        // requestMomentData.
        page = 1;
        requestMomentData(true);
    }

    public void onEventMainThread(MomentDataHolder.MomentRefreshMarker marker) {
        page = 1;
        requestMomentData(true);
    }

    public void onEventMainThread(Event.CommunityFragmentScrollToTop event) {
        scrollToTop();
    }

    /**
     * 接收感兴趣和最新刷新数据的事件
     */
    public void onEventMainThread(Event.RefreshCommunityFragment event) {
        if (event != null) {
            // orderType is updated even while hidden. A hidden fragment does not reload now but
            // uses the new order on its next request.
            orderType = event.getSortType();
            LogUtils.d("CommunityStreenFragment, visibleToUser: " + visibleToUser);
            if (visibleToUser) {
                page = 1;
                requestMomentData(true);
            }
        }
    }

    @Override
    public void onInfoClick() {
        // getString needs the fragment attached to an activity, so clicks are ignored while
        // detached.
        if (isAdded()) {
            TopicActivity.openActivity(context, 100, getString(R.string.information));
        }
    }

    @Override
    public void onSuggestionClick() {
        if (isAdded()) {
            TopicActivity.openActivity(context, 110, getString(R.string.suggestion_and_feedback));
        }
    }

    /**
     * Header widgets filled by the generated ViewBinder. The constructor binds them from the given
     * view, so every listed id must exist in it.
     */
    static class HeaderViewHolder {
        @Bind(R.id.viewTop)
        View viewTop;
        @Bind(R.id.layoutBanner)
        Banner banner;
        @Bind(R.id.layoutButton)
        RelativeLayout layoutButton;
        @Bind(R.id.tvInterest)
        TextView tvInterest;
        @Bind(R.id.tvStreen)
        TextView tvStreen;
        @Bind(R.id.blueLine1)
        View blueLine1;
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
