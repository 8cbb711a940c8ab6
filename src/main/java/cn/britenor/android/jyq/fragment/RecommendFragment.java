/*
 * Shows a paged feed of Dynamic items from RecommendListRequest, 15 per page, in a vertical list
 * under a wave pull-to-refresh layout. onRefresh resets to page 1 and calls getData. Each accepted
 * response clears the list when it is page 1, appends its items and advances mPage, and
 * canLoadMore compares mPage with the response's total page count. The first load starts at view
 * creation when the needLoad argument is true, or otherwise through lazyLoad; a
 * RecommendRefreshEvent also refreshes.
 */
package cn.britenor.android.jyq.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.common.events.PhotoHolders;
import cn.britenor.android.jyq.entity.Dynamic;
import cn.britenor.android.jyq.fragment.adapter.DynamicListAdapter;
import cn.britenor.android.jyq.fragment.base.BaseLazyFragment;
import cn.britenor.android.jyq.fragment.object.RecommendList;
import cn.britenor.android.jyq.fragment.request.RecommendListRequest;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.widget.MyWaveSwipeRefreshLayout;

import com.maimengmami.waveswiperefreshlayout.WaveSwipeRefreshLayout;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 推荐页面
 */
public class RecommendFragment extends BaseLazyFragment implements WaveSwipeRefreshLayout.OnRefreshListener {


    @Bind(R.id.recyclerView)
    RecyclerView recycViewDynamic;
    @Bind(R.id.wave_layoutRecommend)
    MyWaveSwipeRefreshLayout swipeRefreshLayout;

    /**
     * The list passed to the adapter in initView; getData clears it or appends to it and then
     * calls notifyDataSetChanged.
     */
    List<Dynamic> listDynamic = new ArrayList<>();

    DynamicListAdapter adapter;

    private LinearLayoutManager layoutManager;
    /**
     * The next page to request: starts at 1, is reset by onRefresh and goes up by one per accepted
     * response.
     */
    private int mPage = 1;
    /**
     * Stays 0 until a response with data arrives, so canLoadMore is false before then.
     */
    private int totalPage = 0;

    /**
     * needLoad is read in onCreateView; true starts a refresh as soon as the views exist.
     */
    public static RecommendFragment getInstance( boolean isNeedLoad) {
        RecommendFragment fragment = new RecommendFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("needLoad", isNeedLoad);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    public void onEventMainThread(PhotoHolders.RecommendRefreshEvent event) {
        // The null checks skip the refresh when the event arrives before onCreateView has bound
        // the views, since registration starts in onCreate.
        if(recycViewDynamic!=null&&swipeRefreshLayout!=null){
            onRefresh();
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recommend, container, false);
        ButterKnife.bind(this, view);
        initView();
        if (getArguments() != null) {
            if (getArguments().getBoolean("needLoad")) {
                onRefresh();
            }
        }
        return view;
    }

    private void initView() {
        layoutManager = new LinearLayoutManager(getActivity());
        recycViewDynamic.setLayoutManager(layoutManager);
        swipeRefreshLayout.setOnRefreshListener(this);
        adapter = new DynamicListAdapter(getActivity(), listDynamic);
        adapter.setShowTime(false);
        recycViewDynamic.setAdapter(adapter);
        initView = true;
    }

    private void getData() {
        // Records which page this request is for, to compare with mPage when the response arrives.
        final int page = mPage;
        RecommendListRequest.loadRecommendList(mPage, 15, new UiResponseListener<RecommendList>(getActivity(), swipeRefreshLayout, false, true) {
            @Override
            public void onResponseSuccess(RecommendList data, String msg, Object extra, boolean isCache) {
                super.onResponseSuccess(data, msg, extra, isCache);
                loadOnce = true;
                // A response for a page other than the one now expected is outdated.
                if (page != mPage) {
                    // Example: a load-more for page 2 is in flight when onRefresh sets mPage to 1
                    // and requests page 1; the page-2 response finds 2 != 1 and is dropped, and
                    // only the loading state is reset.
                    swipeRefreshLayout.setLoading(false);
                    return;
                }
                // The list is cleared only when a page-1 response is accepted, so the old items
                // stay visible during a refresh.
                if (mPage == 1) {
                    listDynamic.clear();
                    adapter.notifyDataSetChanged();
                }
                // mPage advances even when data is null or empty, so the next load asks for the
                // following page.
                mPage++;
                if (data != null) {
                    totalPage = data.getTotalPage();
                    List<Dynamic> dynamics = data.getData();
                    if (dynamics != null && dynamics.size() > 0) {
                        listDynamic.addAll(data.getData());
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        }).sendRequest();
    }

    @Override
    public void onRefresh() {
        mPage = 1;
        getData();
    }

    @Override
    public void onLoad() {
        getData();
    }

    @Override
    public boolean canLoadMore() {
        // Example: with totalPage 3, once pages 1 to 3 are accepted mPage is 4, and 4 <= 3 is
        // false, so loading more stops.
        return mPage <= totalPage;
    }

    @Override
    public boolean canRefresh() {
        return true;
    }

    public void scrollToFirst() {
        if (listDynamic.size() > 0) {
            recycViewDynamic.scrollToPosition(0);
        }
    }

    @Override
    protected void lazyLoad() {
        // Unlike onRefresh, this does not reset mPage; it asks for whatever page is next.
        getData();
    }
}
