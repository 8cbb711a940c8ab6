/*
 * Shows a paged list of Dynamic items in an XRecyclerView, optionally with a banner header, and
 * keeps that list in step with pull-to-refresh, load-more and event-bus updates. In
 * onActivityCreated, the fragment arguments set the header flag, user id, type and home-page flag;
 * initView then builds the list, and the first request is sent. Every list request passes through
 * trackMomentRequest, which lets onResponseSuccess drop replies whose tag is not the latest
 * request. The page field is shared by these paths: a refresh resets it to 1, a successful reply
 * advances it while it is below the total page count, and load-more requests use its current
 * value. The error callbacks end any refresh and mark loading as failed.
 */
package cn.britenor.android.jyq.businessModel.moment.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.common.activity.WebViewActivity;
import cn.britenor.android.jyq.businessModel.common.request.BannerRequest;
import cn.britenor.android.jyq.businessModel.common.helper.WebViewHelper;
import cn.britenor.android.jyq.businessModel.moment.adapter.MomentListAdapter;
import cn.britenor.android.jyq.businessModel.moment.request.DynamicSearchRequest;
import cn.britenor.android.jyq.businessModel.publishCenter.activity.PublishCenterActivity;
import cn.britenor.android.jyq.entity.Banner;
import cn.britenor.android.jyq.entity.Dynamic;
import cn.britenor.android.jyq.entity.DynamicList;
import cn.britenor.android.jyq.entity.Event;
import cn.britenor.android.jyq.fragment.base.BaseFragment;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.utils.AndroidUtils;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.britenor.android.jyq.widget.banner.BannerView;
import cn.britenor.android.jyq.widget.banner.BannerViewItemClickListener;
import cn.britenor.android.jyq.widget.xrecycler.XRecyclerView;

import com.apkfuns.logutils.LogUtils;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.Glide;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own click listener, request reply listener and list loading listener, so all three
 * kinds of callback change the same fields.
 */
public class MomentBestFragment extends BaseFragment implements View.OnClickListener, BaseRequestWrapper.ResponseListener, XRecyclerView.LoadingListener {

    @Bind(R.id.nodata_img)
    ImageView nodataImg;
    @Bind(R.id.tv_nodata)
    TextView tvNodata;
    @Bind(R.id.tv_go_market)
    TextView tvGoMarket;
    @Bind(R.id.tv_button_go_market)
    TextView tvButtonGoMarket;
    @Bind(R.id.fragment_home_rel_nodata)
    RelativeLayout fragmentHomeRelNodata;
    @Bind(R.id.nonet_img)
    ImageView nonetImg;
    @Bind(R.id.tv_nonet)
    TextView tvNonet;
    @Bind(R.id.tv_refresh)
    TextView tvRefresh;
    @Bind(R.id.tv_button_refresh)
    TextView tvButtonRefresh;
    @Bind(R.id.fragment_home_rel_nonet)
    RelativeLayout fragmentHomeRelNonet;
    @Bind(R.id.home_gotop)
    ImageView homeGotop;
    @Bind(R.id.main_recycler_view)
    XRecyclerView mainRecyclerView;
    @Bind(R.id.tv_no_data)
    TextView tvNoData;

    /**
     * Holds the single instance that getInstance hands out, until recycle clears it.
     */
    private static MomentBestFragment fragment;
    private String mFileName = "";

    private static final String SHOW_HEADER = "showHeader";
    /**
     * Argument key for the home-page flag. It is public and not final.
     */
    public static String IS_FROM_HOME_PAGE = "isFromHomePage";

    /**
     * Page number to request next, counting from 1. Refresh paths reset it to 1, and a page-1
     * reply clears the list.
     */
    private int page = 1;
    /**
     * Passed both to the adapter and to each search request. It defaults to 1 and is set back to 1
     * by a CloseSearchDynamic event.
     */
    private int type = 1;

    /**
     * Filled from the "userId" argument, which reads as 0 when that key is absent. It is sent as
     * the user filter on every search.
     */
    private int LIST_ALL_USER = 0;
    private List<Dynamic> dynamicList = new ArrayList<>();
    private MomentListAdapter adapter;
    private LinearLayoutManager linearLayoutManager;
    private boolean showHeader = true;
    private boolean isFromHomePage = false;
    private Context mContext;
    private BannerView bannerView;
    private RequestManager mRequestManager;
    private GestureDetector topTitleGesture;
    /**
     * Holds the most recent list request. Replies are checked against it by reference identity.
     */
    private Object lastMomentRequest;

    /**
     * Creates the instance lazily. The method is synchronized on the class, so callers racing on
     * the first call still all receive the same object.
     */
    public static synchronized MomentBestFragment getInstance() {
        if (fragment == null) {
            fragment = new MomentBestFragment();
        }
        return fragment;
    }

    /**
     * Clears only the static reference, so the next getInstance call builds a new fragment. The
     * instance this method is called on is left unchanged.
     */
    public void recycle() {
        fragment = null;
    }

    public XRecyclerView getMainRecyclerView() {
        return mainRecyclerView;
    }

    /**
     * Views are null until onCreateView has bound them, so the method does nothing before that
     * point.
     */
    public void scrollToTop() {
        if (mainRecyclerView != null) {
            mainRecyclerView.smoothScrollToPosition(0);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this.getContext();
        mRequestManager = Glide.with(this);
        // Registration covers the fragment's whole lifetime, from onCreate until the unregister in
        // onDestroy. The onEventMainThread methods therefore receive events even when no view
        // currently exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (adapter != null) {
            adapter.recycler();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_moment_home, container, false);
        // The banner is inflated without attaching it to container, so that initView can add it to
        // the list as a header instead.
        bannerView = (BannerView) inflater.inflate(R.layout.common_banner_layout, container, false);
        // The fields must be bound here, because initView dereferences them in onActivityCreated.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle bundle = getArguments();
        // When no arguments are present, the defaults stay in place: header shown, user 0, type 1,
        // and not the home page.
        if (bundle != null) {
            showHeader = bundle.getBoolean(SHOW_HEADER, true);
            LIST_ALL_USER = bundle.getInt("userId");
            type = bundle.getInt("type", 1);
            isFromHomePage = bundle.getBoolean(IS_FROM_HOME_PAGE);
        }
        // initView creates the adapter and sets page to 1 before the first request, so that first
        // reply is treated as a refresh and has an adapter to fill.
        initView();
        requestMomentData(true);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Wires the button listeners, the adapter and the banner, then configures the recycler view.
     * It runs once the arguments have set showHeader, type and isFromHomePage.
     */
    private void initView() {
        tvButtonGoMarket.setOnClickListener(this);
        tvButtonRefresh.setOnClickListener(this);
        linearLayoutManager = new LinearLayoutManager(mContext);
        adapter = new MomentListAdapter(mContext, Glide.with(mContext), type);
        adapter.setShowBestIcon(false);
        // When the adapter reports that every item has been deleted, the no-data layout is shown;
        // otherwise it is hidden.
        adapter.setDataStatusListener(new MomentListAdapter.DataStatusListener() {
            @Override
            public void isDeleteAll(boolean isDeleteAll) {
                if (isDeleteAll) {
                    fragmentHomeRelNodata.setVisibility(View.VISIBLE);
                } else {
                    fragmentHomeRelNodata.setVisibility(View.GONE);
                }
            }

            @Override
            public void isNoAttention(boolean isNoAttention) {

            }

        });

        // Each banner click is counted as an analytics event. A banner with a non-empty redirect
        // URL opens in a web view; a null banner or an empty URL opens the publish center instead.
        bannerView.setBannerViewItemClickListener(new BannerViewItemClickListener() {
            @Override
            public void onItemClick(Banner banner) {
                MobclickAgent.onEvent(MyApplication.getInstance().getBaseContext(), "app_home_banner");
                if (banner != null && !TextUtils.isEmpty(banner.getRedirect_url())) {
                    WebViewHelper params = new WebViewHelper(banner.getRedirect_url());
                    WebViewActivity.openActivity(getActivity().getApplicationContext(), params);
                }else {
                    PublishCenterActivity.openActivity(mContext,null);
                }
            }
        });

        // The banner becomes part of the list only when showHeader is true; otherwise the inflated
        // banner is never displayed.
        if (showHeader) {
            mainRecyclerView.addHeaderView(bannerView);
        }

        page = 1;
        mainRecyclerView.autoRefresh();
        mainRecyclerView.setLayoutManager(linearLayoutManager);
        mainRecyclerView.setLoadingListener(this);
        // Pull-to-refresh is turned off when the fragment is shown on the home page, while
        // load-more always stays enabled.
        mainRecyclerView.setPullRefreshEnabled(!isFromHomePage);
        mainRecyclerView.setLoadingMoreEnabled(true);
        mainRecyclerView.setAdapter(adapter);
        LogUtils.d("initView, MainBestFragment");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Builds a search from the current page, type and user id, records it as the latest request,
     * and then sends it. The isRefresh flag is passed through to the request.
     */
    private void requestMomentData(boolean isRefresh) {
        trackMomentRequest(DynamicSearchRequest.searchDynamics(isRefresh, page, type, LIST_ALL_USER, "", this)).sendRequest();
    }

    /**
     * Returns its argument unchanged. The generic type keeps the request's own type, so
     * sendRequest can be chained directly onto the call.
     */
    private <T> T trackMomentRequest(T request) {
        lastMomentRequest = request;
        return request;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_button_refresh:
                // Resetting page to 1 makes the reply take the refresh branch, which clears the
                // old items before adding the new ones.
                page = 1;
                requestMomentData(true);
                break;
            case R.id.rel_fragment_home_menu:
                MobclickAgent.onEvent(MyApplication.getInstance().getBaseContext(), "app_home_menu");
                break;
            case R.id.rel_fragment_home_add:
                MobclickAgent.onEvent(MyApplication.getInstance().getBaseContext(), "app_home_add");
                break;
        }
    }

    @Override
    public void onResponseSuccess(Object response, String msg, Object tag, boolean isCache) {
        // Replies that arrive once the fragment is no longer valid are ignored, so its view fields
        // are never touched at that point.
        if (!AndroidUtils.isValidFragment(this)) {
            return;
        }



        // tag is the request object, and response carries the parsed payload that is cast below.
        if (tag instanceof DynamicSearchRequest) {
            // For example, suppose a load-more request for page 3 is still pending when the user
            // refreshes. The page-3 reply's tag is then the older request, which no longer matches
            // lastMomentRequest, so that reply is dropped.
            if (tag != lastMomentRequest) {
                // A reply superseded by a newer request still ends a pending load-more.
                mainRecyclerView.loadMoreComplete();
                return;
            }
            if (response != null) {
                DynamicList data = (DynamicList) response;

                // A page value of 1 identifies the reply to a refresh; any higher value identifies
                // a load-more reply.
                if (page == 1) {
                    dynamicList.clear();
                    // 下拉刷新
                    mainRecyclerView.refreshComplete();
                } else {
                    mainRecyclerView.loadMoreComplete();
                }

                // An empty page leaves the current items in place. On the home page, the
                // no-dynamic text appears only when the list has nothing in it at all.
                if (data.getData() == null || data.getData().isEmpty()) {
                    if (isFromHomePage) {
                        if(dynamicList.isEmpty()) {
                            tvNoData.setText(mContext.getString(R.string.no_dynamic));
                            tvNoData.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    dynamicList.addAll(data.getData());
                    tvNoData.setVisibility(View.GONE);
                }

                // For example, with a total of 3 pages, a page-1 reply moves page to 2. A page-3
                // reply leaves page at 3 and calls noMoreLoading. If the total is 0, even the
                // first reply calls noMoreLoading.
                if (page < data.getTotalPage()) {
                    page++;
                } else {
                    mainRecyclerView.noMoreLoading();
                }
                // Empties the recycler view's pool of recycled row views before the whole list is
                // handed to the adapter again.
                mainRecyclerView.getRecycledViewPool().clear();
                // The adapter receives the same list instance on every call, and that list now
                // holds the accumulated items.
                adapter.setData(dynamicList);
            }
        }else if (tag instanceof BannerRequest) {
            if (response != null) {
                List<Banner> data = (List<Banner>) response;
                if(data != null && data.size() > 0) {
                    bannerView.setVisibility(View.VISIBLE);
                    bannerView.setData(data,mRequestManager);
                }
            }
        }
    }

    @Override
    public void onResponseError(String error) {
        if (!AndroidUtils.isValidFragment(this)) {
            return;
        }

        // The callback cannot tell whether a refresh or a load-more failed, so it ends both states
        // and then shows the error text in a toast.
        mainRecyclerView.refreshComplete();
        mainRecyclerView.loadDataFailure();
        ToastUtils.showShort(error);
    }

    @Override
    public void onResponseTokenTimeout() {
        if (!AndroidUtils.isValidFragment(this)) {
            return;
        }

        mainRecyclerView.refreshComplete();
        mainRecyclerView.loadDataFailure();
        // A token timeout ends loading in the same way as an error, then hands off to showExit
        // from BaseFragment instead of showing a toast.
        showExit();
    }

    @Override
    public void onResponseFailure(Exception error, Object o) {
        if (!AndroidUtils.isValidFragment(this)) {
            return;
        }

        mainRecyclerView.refreshComplete();
        mainRecyclerView.loadDataFailure();
        printError(error);
    }

    /**
     * Pull-to-refresh resets page to 1, counts the event, and requests the first page again.
     */
    @Override
    public void onRefresh() {
        page = 1;
        MobclickAgent.onEvent(MyApplication.getInstance(), "all_load");
        requestMomentData(true);
    }

    /**
     * Requests whatever page the previous successful reply moved the page field to; the page
     * number itself is not changed here.
     */
    @Override
    public void onLoadMore() {
        MobclickAgent.onEvent(MyApplication.getInstance().getBaseContext(), "all_loadmore");
        requestMomentData(false);
    }

    /**
     * Updates the comment count of every list item whose dynamic id matches the event, then
     * redraws the whole list. The adapter is the one created in initView.
     */
    public void onEventMainThread(Event.DynamicComment dynamic) {
        for (Dynamic item : dynamicList) {
            if (item.getDynamicId() == dynamic.getDynamicId()) {
                item.setCommentCount(dynamic.getComNum());
            }
        }
        adapter.notifyDataSetChanged();
    }


    /**
     * Only the field is reset. The adapter keeps the type it was constructed with, and no new
     * request is sent.
     */
    public void onEventMainThread(Event.CloseSearchDynamic event) {
        type = 1;
    }
}
