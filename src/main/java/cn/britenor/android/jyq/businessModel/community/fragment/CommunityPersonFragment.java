/*
 * Lists the people of the current community page by page, with pull-to-refresh and load-more from
 * a wave swipe-refresh layout. onCreateView binds the views, attaches the adapter built over the
 * list, and reads the community id from AppCache. lazyLoad, onRefresh and onLoad all lead into
 * getData, which requests one page. In the callback it replaces or extends the list, advances page
 * and toggles the empty text. page and totalPage together decide whether more can be loaded.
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
import cn.britenor.android.jyq.businessModel.community.adapter.CommunityPersonAdapter;
import cn.britenor.android.jyq.businessModel.community.request.CommunityPersonListRequest;
import cn.britenor.android.jyq.businessModel.community.object.CommunityPerson;
import cn.britenor.android.jyq.businessModel.community.object.CommunitypersonList;
import cn.britenor.android.jyq.cache.AppCache;
import cn.britenor.android.jyq.fragment.base.BaseLazyFragment;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.widget.MyWaveSwipeRefreshLayout;

import com.maimengmami.waveswiperefreshlayout.WaveSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class CommunityPersonFragment extends BaseLazyFragment implements WaveSwipeRefreshLayout.OnRefreshListener {
    @Bind(R.id.wave_layout)
    MyWaveSwipeRefreshLayout waveSwipeRefreshLayout;
    @Bind(R.id.recyclerview)
    RecyclerView recyclerView;
    @Bind(R.id.tvNoData)
    TextView tvNoData;
    /**
     * Mutated in place by the response handler, which then calls notifyDataSetChanged on the
     * adapter built from it.
     */
    private List<CommunityPerson> list = new ArrayList<>();
    private CommunityPersonAdapter communityPersonAdapter;
    private int communityId;
    /**
     * Next page to request, starting at 1. It advances after each non-null response, so after page
     * 1 loads it holds 2.
     */
    private int page = 1;
    private int totalPage;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_community_record, container, false);
        ButterKnife.bind(this, view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        waveSwipeRefreshLayout.setOnRefreshListener(this);
        communityPersonAdapter = new CommunityPersonAdapter(getActivity(), list);
        recyclerView.setAdapter(communityPersonAdapter);
        // Read once when the view is created. Later requests keep using this id even if AppCache's
        // current community changes.
        communityId = AppCache.getInstance().getCurrentCommunity().getId();
        initView = true;
        return view;
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes the response handler clear the list before adding the first page
        // again.
        page = 1;
        getData();
    }

    @Override
    public void onLoad() {
        getData();
    }

    @Override
    public boolean canLoadMore() {
        // With totalPage 3, once pages 1, 2 and 3 have loaded, page is 4 and this returns false.
        // Before any response, totalPage is 0 and page is 1, so it also returns false.
        return page <= totalPage;
    }

    @Override
    public boolean canRefresh() {
        return true;
    }

    private void getData() {
        // No request is sent once the fragment has lost its activity, since the listener needs
        // one.
        if (getActivity() == null) {
            return;
        }
        // page is read when the request is built, so onRefresh's reset to 1 takes effect for this
        // call.
        CommunityPersonListRequest.createRequest(communityId, 2, page, new UiResponseListener(getActivity(), waveSwipeRefreshLayout, true, false) {
            @Override
            public void onResponseSuccess(Object object, String message, Object extra, boolean cache) {
                onPersonListLoaded((CommunitypersonList) object, message, extra, cache);
            }

            public void onPersonListLoaded(CommunitypersonList data, String message, Object extra, boolean isFromCache) {
                // The base handling runs before the null check, so it still happens when the
                // response carries no data.
                super.onResponseSuccess(data, message, extra, isFromCache);
                if (data == null) {
                    return;
                }
                totalPage = data.getTotalPage();
                // Page 1 means a first load or a refresh, so earlier rows are dropped before the
                // new ones are appended.
                if (page == 1) {
                    list.clear();
                }
                page++;
                if (data.getData() != null) {
                    list.addAll(data.getData());
                }
                communityPersonAdapter.notifyDataSetChanged();
                // The empty text is shown only when the list holds no rows after this response.
                if (list.size() > 0) {
                    tvNoData.setVisibility(View.GONE);
                } else {
                    tvNoData.setVisibility(View.VISIBLE);
                }
            }
        }).sendRequest();
    }

    @Override
    protected void lazyLoad() {
        // Shows the refresh indicator before the first request is sent.
        waveSwipeRefreshLayout.setRefreshing(true);
        getData();
    }
}
