/*
 * Shows the user's collected commodities as a paged pull-to-refresh list for the collection
 * screen. onRefresh resets mPage to 1, bumps mRequestGeneration, and asks fetchCommodities for a
 * page of 20 with the selector flag set. onLoad asks for the next page with the flag cleared. The
 * success callback ignores stale replies, clears on page 1, appends rows, hands the list to the
 * adapter, refreshes the view, toggles the empty text and advances mPage.
 */
package cn.britenor.android.jyq.businessModel.market.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.market.activity.MyCollectionActivity;
import cn.britenor.android.jyq.businessModel.market.adapter.CollectedCommodityListAdapter;
import cn.britenor.android.jyq.businessModel.market.object.CommodityList;
import cn.britenor.android.jyq.businessModel.market.object.CommodityListItem;
import cn.britenor.android.jyq.businessModel.market.request.CommodityListRequest3;
import cn.britenor.android.jyq.businessModel.mys.object.Fav;
import cn.britenor.android.jyq.fragment.base.BaseLazyFragment;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.widget.MyWaveSwipeRefreshLayout;

import com.maimengmami.waveswiperefreshlayout.WaveSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CollectedCommodityFragment extends BaseLazyFragment implements MyCollectionActivity.MyCollectionActivityInterface, WaveSwipeRefreshLayout.OnRefreshListener {


    private Context mContext;
    @Bind(R.id.wave_layout)
    MyWaveSwipeRefreshLayout waveSwipeRefreshLayout;
    @Bind(R.id.recyclerview)
    RecyclerView recyclerView;
    @Bind(R.id.tv_no_data)
    TextView tvNoData;
    private CollectedCommodityListAdapter adapter;

    /**
     * This is the next page to request. A refresh resets it to 1, and each successful reply to a
     * current request increments it, even an empty one.
     */
    private int mPage;
    /**
     * Counts refreshes. Each request captures this value, so a reply arriving after a newer
     * refresh is ignored.
     */
    private int mRequestGeneration;
    /**
     * Page count from the latest accepted reply with a body. It is 0 until then.
     */
    private int totalPage;
    /**
     * Accumulated rows. The adapter receives this list through setData rather than at
     * construction.
     */
    private List<CommodityListItem> list = new ArrayList<>();

    public static CollectedCommodityFragment getCollectedGoodsFragment() {
        CollectedCommodityFragment collectedCommodityFragment = new CollectedCommodityFragment();
        return collectedCommodityFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_collect_commodity, container, false);
        ButterKnife.bind(this, view);
        mContext = getActivity();
        initViews();
        return view;
    }

    /**
     * Must run after ButterKnife.bind, because it uses the bound views. initView is set last, once
     * the adapter exists.
     */
    private void initViews() {
        waveSwipeRefreshLayout.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new CollectedCommodityListAdapter(getActivity());
        recyclerView.setAdapter(adapter);
        initView = true;
    }


    @Override
    public void onRefresh() {
        // Example: page 2 is loading under generation 3. A refresh makes mPage 1 and the
        // generation 4, so the page 2 reply is discarded when it arrives.
        mPage = 1;
        mRequestGeneration++;
        requestData(true);
    }

    @Override
    public void onLoad() {
        requestData(false);
    }

    @Override
    public boolean canLoadMore() {
        // Example: after a refresh, a reply reporting 2 pages leaves mPage at 2, so one more load
        // is allowed. Its reply moves mPage to 3, which stops further loads.
        return mPage <= totalPage;
    }

    @Override
    public boolean canRefresh() {
        return true;
    }

    private void requestData(boolean showSelector) {
        // Captured at send time, so the callback uses the page and generation of this request, not
        // values a later refresh has changed.
        final int requestedPage = mPage;
        final int generation = mRequestGeneration;
        CommodityListRequest3.fetchCommodities(showSelector, new UiResponseListener<CommodityList>(getActivity(), waveSwipeRefreshLayout, false, false) {
            @Override
            public void onResponseSuccess(CommodityList object, String msg, Object tag, boolean isUpdateCache) {
                // The base listener's handling runs first, even when the reply is then dropped as
                // stale.
                super.onResponseSuccess(object, msg, tag, isUpdateCache);
                if (generation != mRequestGeneration) {
                    return;
                }
                // Only a page 1 reply clears the list, so a refresh replaces the old rows while
                // later pages append.
                if (requestedPage == 1) {
                    list.clear();
                }
                if (object != null) {
                    totalPage = object.getTotalPage();
                    if (object.getData() != null && !object.getData().isEmpty()) {
                        list.addAll(object.getData());
                        // Called only when rows were added. After a page 1 reply with no rows, the
                        // adapter just gets notified.
                        adapter.setData(list);
                    }
                }
                // Notified on every accepted reply, so clearing the list on an empty refresh is
                // also redrawn.
                adapter.notifyDataSetChanged();
                if (list.size() == 0) {
                    tvNoData.setVisibility(View.VISIBLE);
                } else {
                    tvNoData.setVisibility(View.GONE);
                }
                // Advances only inside an accepted success reply, so the next onLoad requests the
                // following page.
                mPage++;
            }
        }, mPage, 20).sendRequest();

    }

    @Override
    protected void lazyLoad() {
        // Starts the first refresh immediately, without the delayed spinner the other collection
        // fragments use.
        onRefresh();
    }


    @Override
    public void hiddenOrShowCheckBox(boolean showCheckBox) {
        // Ignored until onCreateView has built the adapter.
        if (adapter!=null){
            adapter.setShowCheckBox(showCheckBox);
        }
    }

    @Override
    public HashMap<Integer, Fav> getIdsHashMap() {
        // Returns null before the adapter exists.
        if (adapter!=null){
            return adapter.getIdsHashMap();
        }
        return null;
    }

    @Override
    public void refreshData() {
        // Uses onRefresh, so the reload also resets paging and invalidates replies still in
        // flight.
        onRefresh();
    }
}
