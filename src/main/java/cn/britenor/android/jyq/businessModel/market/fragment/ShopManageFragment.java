/*
 * Shows a paged list of commodities filtered by one state, either all (0) or undisposed (1), and
 * lets the user switch that state through a dropdown popup. Every load goes through getData, which
 * sends the current filter state and page. Its callback replaces the list for page 1, appends to
 * it for later pages, and then advances page. Resume, refresh and a filter change first reset page
 * to 1, while load-more reuses the advanced page. A sequence counter makes the callback drop
 * responses that a newer request has overtaken.
 */
package cn.britenor.android.jyq.businessModel.market.fragment;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.market.adapter.UnDisposeCommodityAdapter;
import cn.britenor.android.jyq.businessModel.market.object.CommodityList;
import cn.britenor.android.jyq.businessModel.market.object.CommodityListItem;
import cn.britenor.android.jyq.businessModel.market.request.CommodityTypeListRequest2;
import cn.britenor.android.jyq.fragment.base.BaseLazyFragment;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.widget.MyWaveSwipeRefreshLayout;

import com.maimengmami.waveswiperefreshlayout.WaveSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品管理
 */
public class ShopManageFragment extends BaseLazyFragment implements WaveSwipeRefreshLayout.OnRefreshListener {
    @Bind(R.id.tvFilter)
    TextView tvFilter;
    @Bind(R.id.recyclerview)
    RecyclerView recyclerView;
    private Activity activity;
    /**
     * Set from the last accepted response and 0 before any. Until then canLoadMore compares page 1
     * with 0 and gives false.
     */
    private int totalPage;
    @Bind(R.id.wave_layout)
    MyWaveSwipeRefreshLayout waveSwipeRefreshLayout;
    @Bind(R.id.textNoDate)
    TextView textNoDate;

    private List<CommodityListItem> list = new ArrayList<>();
    /**
     * The filter values sent as the first request argument. popAllSelect always holds one of them.
     */
    private int STATE_ALL = 0;//全部
    private int STATE_UNDISPOSE = 1;//未处理

    /**
     * Created on the first showPop and reused after that, so its views and listeners are wired
     * only once.
     */
    PopupWindow popAll;
    int popAllSelect;
    TextView tvAll;
    TextView tvDispose;

    UnDisposeCommodityAdapter adapter;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shop_manage, container, false);
        // Binding must come before the lines below, which use recyclerView and
        // waveSwipeRefreshLayout.
        ButterKnife.bind(this, view);
        activity = getActivity();
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // The adapter gets this same list instance, and the callbacks change it in place.
        // Reassigning list would leave the adapter showing the old one.
        adapter = new UnDisposeCommodityAdapter(activity, list);
        recyclerView.setAdapter(adapter);
        waveSwipeRefreshLayout.setOnRefreshListener(this);
        // The filter starts at undisposed, matching the default chosen in the popup.
        popAllSelect = STATE_UNDISPOSE;
        initView = true;
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads page 1, which includes the first display after onCreateView.
        onRefresh();
    }


    /**
     * The next page to request, 1-based. The callback advances it after each accepted response.
     */
    private int page = 1;

    /**
     * Incremented for every request. Only the response to the newest request updates the list.
     */
    private int requestSeq;

    private void getData() {
        // The number is captured for this callback. Example: a refresh sends seq 1, then a filter
        // change sends seq 2. When seq 1 answers, requestSeq is 2, so that answer is ignored.
        final int seq = ++requestSeq;
        CommodityTypeListRequest2.requestCommodityTypeList(popAllSelect, page, new UiResponseListener(activity, waveSwipeRefreshLayout, false, false) {
            @Override
            public void onResponseSuccess(Object object, String msg, Object tag, boolean isCache) {
                onCommodityListLoaded((CommodityList) object, msg, tag, isCache);
            }

            public void onCommodityListLoaded(CommodityList commodityList, String msg, Object dataList, boolean isCache) {
                super.onResponseSuccess(commodityList, msg, dataList, isCache);
                // This is set before the staleness check, so a stale or null response still sets
                // it.
                loadOnce = true;

                // A response to an older request leaves the list and page untouched.
                if (seq != requestSeq)
                    return;

                if (commodityList == null || activity == null)
                    return;


                totalPage = commodityList.getTotalPage();
                // Page 1 replaces the list and stops the pull-to-refresh spinner. Later pages
                // append to the list and stop the load-more indicator.
                if (page == 1) {
                    list.clear();
                    waveSwipeRefreshLayout.setRefreshing(false);
                } else {
                    waveSwipeRefreshLayout.setLoading(false);
                }
                // Page advances even when the response has no items. Example: with totalPage 3,
                // accepting page 3 makes page 4, and canLoadMore then gives 4 <= 3, false.
                page++;
                if (commodityList.getData() != null && commodityList.getData().size() > 0) {
                    list.addAll(commodityList.getData());
                }
                adapter.notifyDataSetChanged();
            }
        }).sendRequest();
    }


    @OnClick(R.id.tvFilter)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvFilter:
                showPop();
                break;
        }
    }


    private void showPop() {


        if (popAll == null) {

            View contentView = View.inflate(getActivity(), R.layout.popwindow_manage, null);
            // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
            popAll = new PopupWindow(contentView, -1, -2);
            popAll.setOutsideTouchable(true);
            popAll.setFocusable(true);
            // A non-null background lets touches outside the popup dismiss it.
            popAll.setBackgroundDrawable(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
            int[] location = new int[2];
            tvFilter.getLocationInWindow(location);
            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.tvAll:
                            // Picking the filter already in use only closes the popup. Otherwise
                            // the label changes and page 1 of the new filter loads.
                            if (popAllSelect != STATE_ALL) {
                                popAllSelect = STATE_ALL;
                                tvFilter.setText(R.string.all);
                                page = 1;
                                getData();
                            }
                            break;
                        case R.id.tvDispose:
                            if (popAllSelect != STATE_UNDISPOSE) {
                                popAllSelect = STATE_UNDISPOSE;
                                tvFilter.setText(R.string.unDispose);
                                page = 1;
                                getData();
                            }
                            break;

                    }
                    // Both choices close the popup, and that runs the dismiss listener, which
                    // undoes the dimming.
                    popAll.dismiss();
                }
            };
            popAll.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // Restores full window opacity after showPop dimmed it to 0.5.
                    WindowManager.LayoutParams params = activity.getWindow().getAttributes();
                    params.alpha = 1.0f;
                    activity.getWindow().setAttributes(params);
                }
            });
            tvAll = (TextView) contentView.findViewById(R.id.tvAll);
            tvDispose = (TextView) contentView.findViewById(R.id.tvDispose);
            tvAll.setOnClickListener(listener);
            tvDispose.setOnClickListener(listener);
        }


        // Both items are cleared first, so only the current filter is shown as selected.
        tvAll.setSelected(false);
        tvDispose.setSelected(false);

        if (popAllSelect == STATE_ALL) {
            tvAll.setSelected(true);
        } else if (popAllSelect == STATE_UNDISPOSE) {
            tvDispose.setSelected(true);
        }
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        // Dims the whole window while the popup is open.
        params.alpha = 0.5F;
        activity.getWindow().setAttributes(params);
        // Places the popup under tvFilter, moved down 10 pixels.
        popAll.showAsDropDown(tvFilter, 0, 10);

    }


    @Override
    public void onRefresh() {
        page = 1;
        getData();
    }

    @Override
    public void onLoad() {
        // page is not reset here. After the last callback it already points at the next page.
        getData();
    }

    @Override
    public boolean canLoadMore() {

        return page <= totalPage;
    }

    @Override
    public boolean canRefresh() {
        return true;
    }

    /**
     * Left empty because onResume starts loading.
     */
    @Override
    protected void lazyLoad() {

    }
}
