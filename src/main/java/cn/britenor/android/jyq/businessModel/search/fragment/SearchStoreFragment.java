/*
 * Shows store search results for MarketSearchActivity's keyword in a paged list with wave
 * pull-to-refresh. Unlike the goods tab, onCreateView only builds views and starts no request. The
 * first load comes from lazyLoad, which goes through isNeedFreshData and so fetches only when the
 * activity's keyword differs from the one last used, which starts empty. onRefresh returns to page
 * 1 and bumps a generation counter, onLoad fetches the next page, and searchData drops any reply
 * from an older generation before merging results into list.
 */
package cn.britenor.android.jyq.businessModel.search.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.market.object.UserInfoSimple;
import cn.britenor.android.jyq.businessModel.president_college.fragment.BaseSearchFragment;
import cn.britenor.android.jyq.businessModel.search.request.SearchListRequest;
import cn.britenor.android.jyq.businessModel.search.activity.MarketSearchActivity;
import cn.britenor.android.jyq.businessModel.search.adapter.SearchShopAdapter;
import cn.britenor.android.jyq.businessModel.search.object.SearchListObject;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.widget.MyWaveSwipeRefreshLayout;

import com.maimengmami.waveswiperefreshlayout.WaveSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class SearchStoreFragment extends BaseSearchFragment implements WaveSwipeRefreshLayout.OnRefreshListener {
    /**
     * Backing list for the adapter; after a page-1 reply with results, index 0 is a placeholder
     * whose only set value is the total hit count in its fans-count field.
     */
    List<UserInfoSimple> list = new ArrayList<>();
    /**
     * Next page to request, counted from 1; reset by onRefresh and advanced after each accepted
     * reply.
     */
    private int page = 1;
    private int totalPage;
    /**
     * Refresh generation, bumped by onRefresh and checked against the value captured in
     * searchData.
     */
    private int mRefreshId;
    SearchShopAdapter adapter;
    TextView tvNoData;

    private String keyWord = "";
    RecyclerView recyclerView;
    MyWaveSwipeRefreshLayout swipeRefreshLayout;

    public static SearchStoreFragment getInstance(String key) {
        SearchStoreFragment fragment = new SearchStoreFragment();
        Bundle bundle = new Bundle();
        bundle.putString(MarketSearchActivity.KEY_WORDS, key);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_store, container, false);
        swipeRefreshLayout = (MyWaveSwipeRefreshLayout) view.findViewById(R.id.wave_layout_search_store);
        swipeRefreshLayout.setOnRefreshListener(this);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);
        tvNoData = (TextView) view.findViewById(R.id.tvNoData);
        adapter = new SearchShopAdapter(getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        // The base-class flag marking the views as ready.
        initView = true;
        return view;
    }

    private void searchData() {
        // Snapshot of the generation at send time.
        final int refreshId = mRefreshId;
        SearchListRequest.search(5, keyWord, page, new UiResponseListener<SearchListObject>(getActivity(), swipeRefreshLayout, true, false) {
            @Override
            public void onResponseSuccess(SearchListObject response, String msg, Object tag, boolean cache) {
                onSearchSuccess(response, msg, tag, cache);
            }

            public void onSearchSuccess(SearchListObject response, String msg, Object tag, boolean cache) {
                super.onResponseSuccess(response, msg, tag, cache);
                // Example: refresh id 5 is in flight when another refresh makes the id 6; the id-5
                // reply returns here and leaves list and page unchanged.
                if (refreshId != mRefreshId) return;
                // Skips UI work once the activity is gone or finishing.
                if (SearchStoreFragment.this.getActivity() == null || SearchStoreFragment.this.getActivity().isFinishing()) return;

                loadOnce = true;
                totalPage = response.getTotalPage();
                int totalNum = response.getTotalNum();
                // A page-1 reply replaces old results even with no data, so a new search with no
                // hits leaves the list empty.
                if(page == 1) list.clear();
                if(response.getData() != null && response.getData().size() > 0) {
                    // The count placeholder goes in only once, on the first page.
                    if(page == 1) {
                        UserInfoSimple tmp = new UserInfoSimple();
                        tmp.setFansCount(totalNum);
                        list.add(0, tmp);
                    }
                    list.addAll(response.getData());
                    // Drops cached view holders before the list is set again.
                    recyclerView.getRecycledViewPool().clear();
                    adapter.setData(list);
                }
                // With totalPage 2, two accepted replies take page from 1 to 3, and canLoadMore
                // then turns false.
                page++;
                isShowNoData();
            }

        }).sendRequest();
    }

    @Override
    protected void lazyLoad() {
        // The initial keyWord is empty, so the first call with a non-empty activity keyword counts
        // as a change and triggers a refresh.
        isNeedFreshData();
    }

    @Override
    public void isNeedFreshData() {
        FragmentActivity activity = getActivity();
        if(activity != null && activity instanceof MarketSearchActivity){
            MarketSearchActivity searchActivity = (MarketSearchActivity) activity;
            String key = searchActivity.getKeyWord();
            // Example: a keyword of tea against the stored tea does nothing; a change to milk
            // stores it and refreshes from page 1.
            if(!key.equals(keyWord)) {
                keyWord = key;
                if(!isNeedClearData()) {
                    onRefresh();
                    Log.v("tag", "DiscussionFragment isNeedFreshData:" + keyWord);
                }
            }
        }
    }

    /**
     * An empty or null keyword means no search: the emptied list is set on the adapter, which is
     * notified, and the empty state shown; true tells callers to skip the request.
     */
    private boolean isNeedClearData() {
        if(TextUtils.isEmpty(keyWord)) {
            list.clear();
            adapter.setData(list);
            adapter.notifyDataSetChanged();
            isShowNoData();
            return true;
        }
        return false;
    }

    @Override
    public void onRefresh() {
        page = 1;
        // Bumped before the keyword check, so a refresh cut short by an empty keyword still makes
        // in-flight replies stale.
        mRefreshId++;
        FragmentActivity activity = getActivity();
        if(activity != null && activity instanceof MarketSearchActivity){
            MarketSearchActivity searchActivity = (MarketSearchActivity) activity;
            keyWord = searchActivity.getKeyWord();
            if(isNeedClearData()) {
                // No request will stop the spinner, so it is stopped here.
                swipeRefreshLayout.setRefreshing(false);
                return;
            }
        }
        // Outside MarketSearchActivity the current keyWord is searched unchanged.
        searchData();
    }

    @Override
    public void onLoad() {
        // Fetches the page that the last accepted reply advanced to.
        searchData();
    }

    @Override
    public boolean canLoadMore() {
        // Before any reply totalPage is 0 and page is 1, so loading more is refused until a reply
        // sets the count.
        return page <= totalPage;
    }

    @Override
    public boolean canRefresh() {
        return true;
    }

    /**
     * Empty list shows tvNoData and hides the RecyclerView; any content does the reverse.
     */
    private void isShowNoData() {
        if(list.size() == 0) {
            tvNoData.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            tvNoData.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }
}
