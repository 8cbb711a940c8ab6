/*
 * Shows the user's collected shops as a paged pull-to-refresh list for the collection screen. The
 * delayed lazy load, the swipe gesture or refreshData starts onRefresh. onRefresh resets mPage to
 * 1, bumps mRequestGeneration, and asks fetchCollectedShops for a page of 20 with the selector
 * flag set. onLoad asks for the next page with the flag cleared. The success callback ignores
 * stale replies, clears on page 1, appends rows, notifies the adapter, toggles the empty text and
 * advances mPage.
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
import cn.britenor.android.jyq.businessModel.market.object.CollectedShopList;
import cn.britenor.android.jyq.businessModel.market.object.UserInfoSimple;
import cn.britenor.android.jyq.businessModel.market.request.CollectedShopListRequest;
import cn.britenor.android.jyq.businessModel.mys.adapter.CollectedShopAdapter;
import cn.britenor.android.jyq.businessModel.mys.object.Fav;
import cn.britenor.android.jyq.fragment.base.BaseLazyFragment;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.widget.MyWaveSwipeRefreshLayout;

import com.maimengmami.waveswiperefreshlayout.WaveSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CollectedShopFragment extends BaseLazyFragment implements MyCollectionActivity.MyCollectionActivityInterface, WaveSwipeRefreshLayout.OnRefreshListener {

    private Context mContext;
    @Bind(R.id.wave_layout)
    MyWaveSwipeRefreshLayout waveSwipeRefreshLayout;
    @Bind(R.id.recyclerview)
    RecyclerView recyclerView;
    @Bind(R.id.tv_no_data)
    TextView tvNoData;
    private CollectedShopAdapter adapter;

    /**
     * This is the next page to request. A refresh resets it to 1, and every successful reply to a
     * current request increments it, even an empty one.
     */
    private int mPage;
    /**
     * Counts refreshes. Each request captures this value, so a reply that arrives after a newer
     * refresh is ignored.
     */
    private int mRequestGeneration;
    /**
     * Page count from the latest accepted reply with a body. It is 0 until one arrives.
     */
    private int totalPage;
    /**
     * Accumulated rows, passed to the adapter in initViews. Page 1 replies clear it and accepted
     * replies append to it.
     */
    private List<UserInfoSimple> list = new ArrayList<>();

    public static CollectedShopFragment getCollectedShopFragment() {
        CollectedShopFragment collectedShopFragment = new CollectedShopFragment();
        return collectedShopFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_collect_shop, container, false);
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
        adapter = new CollectedShopAdapter(getActivity(), list);
        recyclerView.setAdapter(adapter);
        initView = true;
    }


    @Override
    public void onRefresh() {
        // Example: page 4 is loading under generation 2. A refresh makes mPage 1 and the
        // generation 3, so the page 4 reply is dropped.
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
        // Example: a reply reporting 1 page after a refresh moves mPage to 2, and 2 <= 1 is false,
        // so no further loads are offered.
        return mPage <= totalPage;
    }

    @Override
    public boolean canRefresh() {
        return true;
    }

    private void requestData(boolean showSelector) {
        // Captured at send time, so the callback sees this request's page and generation, not
        // values a later refresh has changed.
        final int requestedPage = mPage;
        final int generation = mRequestGeneration;
        CollectedShopListRequest.fetchCollectedShops(showSelector, new UiResponseListener<CollectedShopList>(getActivity(), waveSwipeRefreshLayout, false, false) {
            @Override
            public void onResponseSuccess(CollectedShopList object, String msg, Object tag, boolean isUpdateCache) {
                // The base listener's handling runs first, even for a reply that is then dropped
                // as stale.
                super.onResponseSuccess(object, msg, tag, isUpdateCache);
                if (generation != mRequestGeneration) {
                    return;
                }
                // Only a page 1 reply clears the list, so a refresh replaces the old rows while
                // later pages only append.
                if (requestedPage == 1) {
                    list.clear();
                }
                if (object != null) {
                    // Taken from every accepted reply with a body, even one that has no rows.
                    totalPage = object.getTotalPage();
                    if (object.getData() != null && !object.getData().isEmpty()) {
                        list.addAll(object.getData());
                    }
                }
                // Notified on every accepted reply, so clearing the list on an empty refresh is
                // redrawn too.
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
        // Waits 100 ms on the layout's message queue, then shows the refresh spinner and starts
        // the first refresh.
        waveSwipeRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                waveSwipeRefreshLayout.setRefreshing(true);
                onRefresh();
            }
        }, 100);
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
        // Uses onRefresh, so paging is reset and replies still in flight are invalidated.
        onRefresh();
    }
}
