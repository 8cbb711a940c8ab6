/*
 * Lists reported commodities in an XRecyclerView with pull-to-refresh and load-more, using
 * ReportListRequest type 4. Each returned item's target is cast to CommodityListItem and tagged
 * with a ReportInfo. The view, the adapter and the first request are all set up in onCreateView,
 * and onDestroyView tears them down. The EventBus registration is held for the same span. While it
 * lasts, a refresh event reloads from page 1, and the two checkbox events toggle check boxes in
 * the adapter. Paging mirrors the comment list: page 1 replaces, later pages append, and loading
 * stops at the reported total.
 */
package cn.britenor.android.jyq.businessModel.admin.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.admin.request.ReportListRequest;
import cn.britenor.android.jyq.businessModel.admin.object.ReportInfo;
import cn.britenor.android.jyq.businessModel.admin.object.ReportList;
import cn.britenor.android.jyq.businessModel.admin.object.ReportListItem;
import cn.britenor.android.jyq.businessModel.market.adapter.CollectedCommodityListAdapter;
import cn.britenor.android.jyq.businessModel.market.object.CommodityListItem;
import cn.britenor.android.jyq.entity.Event;
import cn.britenor.android.jyq.fragment.base.BaseFragment;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.utils.AndroidUtils;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.britenor.android.jyq.widget.xrecycler.XRecyclerView;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.Glide;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 被举报的商品列表
 */
public class ReportCommodityListFragment extends BaseFragment implements BaseRequestWrapper.ResponseListener, XRecyclerView.LoadingListener {
    /**
     * The activity captured in onCreateView and used for the layout manager, the adapter and
     * Glide. It is nulled in onDestroyView.
     */
    private Context mContext;
    @Bind(R.id.recyclerView)
    XRecyclerView recyclerView;
    @Bind(R.id.tv_no_data)
    TextView tvNoData;

    private CollectedCommodityListAdapter adapter;

    private int page = 1;
    private List<CommodityListItem> commodityList = new ArrayList<>();
    private RequestManager glideManager;

    /**
     * Holds the single instance returned by getInstance, created on first call.
     */
    private static ReportCommodityListFragment fragment;

    public static synchronized ReportCommodityListFragment getInstance() {
        if (fragment == null)
            fragment = new ReportCommodityListFragment();
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_report_list, container, false);
        ButterKnife.bind(this, rootView);
        // Registered here and unregistered in onDestroyView, so events arrive only while the bound
        // views exist.
        EventBus.getDefault().register(this);
        mContext = getActivity();

        // The Glide RequestManager is tied to the activity captured just above, and onDestroyView
        // sets it back to null.
        glideManager = Glide.with(mContext);
        initViews();
        // Runs after initViews so that the first response finds the adapter in place.
        onRefresh();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        ButterKnife.unbind(this);
        adapter = null;
        mContext = null;
        glideManager = null;
    }

    private void initViews() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadingMoreEnabled(true);
        recyclerView.setLoadingListener(this);
        adapter = new CollectedCommodityListAdapter(mContext);
        // Makes the commodity adapter show the report header for each row.
        adapter.setShowReprotHeader(true);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onRefresh() {
        page = 1;
        requestData(true);
    }

    @Override
    public void onLoadMore() {
        requestData(false);
    }


    private void requestData(boolean isRefresh) {
        // The boolean is passed as the request's first argument: true from onRefresh and false
        // from onLoadMore. 4 and the current page are sent along with this as listener.
        ReportListRequest.getReportList(isRefresh, 4, page, this).sendRequest();
    }

    /**
     * Resets the load-more state first, since noMoreLoading may have switched it off, then reloads
     * from page 1.
     */
    public void onEventMainThread(Event.RefreshCollectedCommodity event) {
        recyclerView.reSetLoadingMore();
        onRefresh();
    }

    @Override
    public void onResponseSuccess(Object obj, String msg, Object tag, boolean isCache) {
        // Stale, empty or foreign responses are ignored, as are responses that arrive after the
        // views were unbound.
        if (AndroidUtils.isValidFragment(this) && recyclerView != null && obj != null && tag instanceof ReportListRequest) {
            ReportList reportList = (ReportList) obj;
            if (page == 1) {
                commodityList.clear();
                recyclerView.refreshComplete();
            } else {
                recyclerView.loadMoreComplete();
            }
            if (reportList.getData() != null && !reportList.getData().isEmpty()) {
                List<CommodityListItem> commodityListItems = new ArrayList<CommodityListItem>();
                for (ReportListItem reportListItem : (List<ReportListItem>) reportList.getData()) {
                    // Each target must be a CommodityListItem, otherwise the cast throws.
                    CommodityListItem commodityListItem = (CommodityListItem) reportListItem.getTarget();
                    ReportInfo reportInfo = new ReportInfo();
                    reportInfo.setReporter(reportListItem.getUser());
                    reportInfo.setReportContent(reportListItem.getItem());
                    commodityListItem.setReportInfo(reportInfo);
                    commodityList.add(commodityListItem);
                }
                // The "no data" view follows the whole list, not only the page just received.
                tvNoData.setVisibility(View.GONE);
            } else {
                // An empty page shows the no-data text only when no earlier rows remain.
                tvNoData.setVisibility(commodityList.isEmpty() ? View.VISIBLE : View.GONE);
            }
            // Advances page while it is below the reported total, for example 1 to 2 with a total
            // of 2. Otherwise further loading is switched off and page stays put.
            if (page < reportList.getTotalPage()) {
                page++;
            } else {
                recyclerView.noMoreLoading();
            }
            recyclerView.getRecycledViewPool().clear();
            // The adapter receives the full accumulated list after the recycled holders are
            // cleared.
            adapter.setData(commodityList);
        }
    }

    @Override
    public void onResponseError(String errMsg) {
        if (AndroidUtils.isValidFragment(this) && recyclerView != null) {
            // Both indicators are stopped, whichever was active, and page is left as it was, so
            // the next attempt repeats the same page.
            recyclerView.refreshComplete();
            recyclerView.loadMoreComplete();
            ToastUtils.showLong(errMsg);
        }
    }

    @Override
    public void onResponseTokenTimeout() {
        if (AndroidUtils.isValidFragment(this) && recyclerView != null) {
            recyclerView.refreshComplete();
            recyclerView.loadMoreComplete();
        }
    }

    @Override
    public void onResponseFailure(Exception e, Object object) {
        if (AndroidUtils.isValidFragment(this) && recyclerView != null) {
            recyclerView.refreshComplete();
            recyclerView.loadMoreComplete();
            printError(e);
        }
    }

    /**
     * Does nothing when no adapter exists, for example before initViews runs or after
     * onDestroyView has cleared it.
     */
    public void onEventMainThread(Event.ShowCheckBoxInMyFav event) {
        if (adapter != null)
            adapter.setShowCheckBox(true);
    }

    public void onEventMainThread(Event.HiddenCheckBoxInMyFav event) {
        if (adapter != null)
            adapter.setShowCheckBox(false);
    }
}
