/*
 * Shows one community's content items in a paged list with a wave pull-to-refresh. onCreateView
 * wires the list to an adapter that shares the list field, reads the current community id once and
 * schedules the first refresh. onRefresh resets to page 1 and onLoad asks for the next page, and
 * both go through getData. Each non-null reply stores the total page count, replaces the list
 * (page 1) or extends it (later pages), advances page and toggles the empty-data text.
 */
package cn.britenor.android.jyq.businessModel.community.fragment;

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
import cn.britenor.android.jyq.businessModel.community.adapter.CommunityContentAdapter;
import cn.britenor.android.jyq.businessModel.community.object.CommunityContent;
import cn.britenor.android.jyq.businessModel.community.object.CommunityContentList;
import cn.britenor.android.jyq.businessModel.community.request.CommunityContentRequest;
import cn.britenor.android.jyq.cache.AppCache;
import cn.britenor.android.jyq.fragment.base.BaseLazyFragment;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.widget.MyWaveSwipeRefreshLayout;

import com.maimengmami.waveswiperefreshlayout.WaveSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class CommunityContentFragment extends BaseLazyFragment implements WaveSwipeRefreshLayout.OnRefreshListener {
    @Bind(R.id.wave_layout)
    MyWaveSwipeRefreshLayout waveSwipeRefreshLayout;
    @Bind(R.id.recyclerview)
    RecyclerView recyclerView;
    @Bind(R.id.tvNoData)
    TextView tvNoData;
    /**
     * The adapter is given this same instance, so it is only cleared and appended to, never
     * reassigned, and notifyDataSetChanged then redraws from it.
     */
    private List<CommunityContent> list = new ArrayList<>();
    /**
     * Next page to request. It starts at 1 and is advanced only when a non-null reply arrives, so
     * a null reply leaves the same page to be asked for again.
     */
    private int page = 1;
    /**
     * Zero until the first reply arrives, so canLoadMore is false before any data (1 <= 0).
     */
    private int totalPage;
    private CommunityContentAdapter communityContentAdapter;
    private int communityId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_community_record, container, false);
        ButterKnife.bind(this, view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        waveSwipeRefreshLayout.setOnRefreshListener(this);
        communityContentAdapter = new CommunityContentAdapter(getActivity(), list);
        recyclerView.setAdapter(communityContentAdapter);
        // Read only once, here. A later change of the cached current community is not seen until
        // the view is created again.
        communityId = AppCache.getInstance().getCurrentCommunity().getId();
        super.initView = true;
        // The 50 ms delay runs the first refresh from the refresh layout's message queue, after
        // this method has returned the view.
        waveSwipeRefreshLayout.postDelayed(new Runnable() { // 刚进来默认加载
            @Override
            public void run() {
                onRefresh();
            }
        }, 50);
        return view;
    }

    @Override
    public void onRefresh() {
        page = 1;
        getData();
    }

    @Override
    public void onLoad() {
        getData();
    }

    @Override
    public boolean canLoadMore() {
        // page already points past the last loaded page. With totalPage 3, loading page 3 sets
        // page to 4 and this returns false.
        return page <= totalPage;
    }

    @Override
    public boolean canRefresh() {
        return true;
    }

    @Override
    protected void lazyLoad() {

    }

    /**
     * 获取数据
     */
    private void getData() {
        CommunityContentRequest.fetchContents(communityId, 1, page, new UiResponseListener(getActivity(), waveSwipeRefreshLayout, true, false) {
            @Override
            public void onResponseSuccess(Object data, String msg, Object extra, boolean isFromCache) {
                CommunityContentList communityContentList = (CommunityContentList) data;
                // The base listener handles the reply before the list is changed.
                super.onResponseSuccess(communityContentList, msg, extra, isFromCache);
                loadOnce = true;
                if (communityContentList != null) {
                    totalPage = communityContentList.getTotalPage();
                    // The field is checked when the reply arrives. Page 1 replaces the old items
                    // and any later page is appended.
                    if (page == 1) {
                        list.clear();
                    }
                    // Advanced even when getData() is null, so an empty page still moves paging
                    // forward.
                    page++;
                    if(communityContentList.getData()!=null) {
                        list.addAll(communityContentList.getData());
                    }
                    communityContentAdapter.notifyDataSetChanged();
                    // The empty text follows the whole list, not this page: an empty page 2 after
                    // a full page 1 keeps it hidden.
                    if(list.size() > 0){
                        tvNoData.setVisibility(View.GONE);
                    }else{
                        tvNoData.setVisibility(View.VISIBLE);
                    }
                }
            }
        }).sendRequest();
    }
}
