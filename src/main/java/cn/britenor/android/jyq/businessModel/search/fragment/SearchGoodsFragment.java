/*
 * Shows commodity search results for MarketSearchActivity's keyword in a paged list with wave
 * pull-to-refresh. onCreateView builds the views, reads a starting keyword from its arguments and
 * calls onRefresh at once. onRefresh goes back to page 1 and bumps a request counter; onLoad asks
 * for the next page; both end in searchData. Each reply is dropped unless its counter still
 * matches the latest refresh; otherwise it is merged into list, handed to the adapter, and decides
 * whether the empty-state text or the list is visible.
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
import cn.britenor.android.jyq.businessModel.market.object.CommodityListItem;
import cn.britenor.android.jyq.businessModel.president_college.fragment.BaseSearchFragment;
import cn.britenor.android.jyq.businessModel.search.request.SearchListRequest;
import cn.britenor.android.jyq.businessModel.search.activity.MarketSearchActivity;
import cn.britenor.android.jyq.businessModel.search.adapter.SearchCommodityListAdapter;
import cn.britenor.android.jyq.businessModel.search.object.SearchListObject;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.widget.MyWaveSwipeRefreshLayout;

import com.maimengmami.waveswiperefreshlayout.WaveSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class SearchGoodsFragment extends BaseSearchFragment implements WaveSwipeRefreshLayout.OnRefreshListener {
    /**
     * Backing list for the adapter; after a page-1 reply with results, index 0 is a placeholder
     * item whose only set value is the total hit count in its sold-count field, followed by the
     * fetched items.
     */
    List<CommodityListItem> list = new ArrayList<>();
    /**
     * Next page to request, counted from 1; reset by onRefresh and advanced after each accepted
     * reply.
     */
    private int page = 1;
    /**
     * Page count from the latest reply; canLoadMore compares page against it.
     */
    private int totalPage;
    /**
     * Refresh generation, bumped by each onRefresh; searchData captures it so replies from an
     * earlier refresh are ignored.
     */
    private int mRefreshId;
    private SearchCommodityListAdapter adapter;
    TextView tvNoData;

    private String keyWord = ""; // 搜索关键字
    RecyclerView recyclerView;
    MyWaveSwipeRefreshLayout swipeRefreshLayout;

    public SearchGoodsFragment() {
    }

    /**
     * The keyword goes into the arguments under MarketSearchActivity.KEY_WORDS so onCreateView can
     * read it back after recreation.
     */
    public static SearchGoodsFragment getInstance(String key) {
        SearchGoodsFragment fragment = new SearchGoodsFragment();
        Bundle bundle = new Bundle();
        bundle.putString(MarketSearchActivity.KEY_WORDS, key);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_goods, container, false);
        swipeRefreshLayout = (MyWaveSwipeRefreshLayout) view.findViewById(R.id.wave_layout_searchgoods);
        swipeRefreshLayout.setOnRefreshListener(this);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);
        tvNoData = (TextView) view.findViewById(R.id.tvNoData);
        adapter = new SearchCommodityListAdapter(getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        initView = true;

        // The argument keyword is only a starting value: when hosted by MarketSearchActivity,
        // onRefresh below replaces it with the activity's keyword.
        Bundle bundle = getArguments();
        if(bundle != null && bundle.containsKey(MarketSearchActivity.KEY_WORDS)) {
            keyWord = bundle.getString(MarketSearchActivity.KEY_WORDS);
        }

        onRefresh();

        return view;
    }

    private void searchData() {
        // Snapshot of the generation at send time, compared when the reply arrives.
        final int refreshId = mRefreshId;
        SearchListRequest.search(4, keyWord, page, new UiResponseListener<SearchListObject>(getActivity(), swipeRefreshLayout, true, false) {
            @Override
            public void onResponseSuccess(SearchListObject response, String msg, Object tag, boolean cache) {
                onSearchSuccess(response, msg, tag, cache);
            }

            public void onSearchSuccess(SearchListObject response, String msg, Object tag, boolean cache) {
                // The listener's own success handling runs before the stale and lifecycle checks.
                super.onResponseSuccess(response, msg, tag, cache);
                // Example: a refresh sends with id 3, the user refreshes again (id 4) before it
                // returns; the id-3 reply stops here and leaves list and page untouched.
                if (refreshId != mRefreshId) return;
                if (SearchGoodsFragment.this.getActivity() == null || SearchGoodsFragment.this.getActivity().isFinishing()) return;

                loadOnce = true;
                totalPage = response.getTotalPage();
                int totalNum = response.getTotalNum();
                // A page-1 reply replaces old results even when it carries no data, so a new
                // search with no hits ends with an empty list.
                if(page == 1) list.clear();
                if(response.getData() != null && response.getData().size() > 0) {
                    // The count placeholder is inserted only on page 1, so later pages append
                    // after it.
                    if(page == 1) {
                        CommodityListItem tmp = new CommodityListItem();
                        tmp.setSoldCount(totalNum);
                        list.add(0, tmp);
                    }
                    list.addAll(response.getData());
                    // Drops cached view holders before the list is set again, so rows are bound on
                    // freshly created holders.
                    recyclerView.getRecycledViewPool().clear();
                    adapter.setData(list);
                }
                // With totalPage 3, page goes 1 to 2 to 3 to 4 over three replies, and canLoadMore
                // turns false at 4.
                page++;
                isShowNoData();
            }

        }).sendRequest();
    }

    /**
     * Fetches the current page with the current keyword without resetting page or the generation.
     */
    @Override
    protected void lazyLoad() {
        searchData();
    }

    /**
     * Reloads only when the activity's keyword differs from the one last used; an empty new
     * keyword clears the list instead of searching.
     */
    @Override
    public void isNeedFreshData() {
        FragmentActivity activity = getActivity();
        if(activity != null && activity instanceof MarketSearchActivity){
            MarketSearchActivity searchActivity = (MarketSearchActivity) activity;
            String key = searchActivity.getKeyWord();
            if(!key.equals(keyWord)) {
                keyWord = key;
                if(!isNeedClearData()) {
                    onRefresh();
                    Log.v("tag", "ArticleFragment isNeedFreshData:" + keyWord);
                }
            }
        }
    }

    /**
     * An empty or null keyword means no search: the list is emptied, the adapter notified and the
     * empty state shown; true tells callers to skip the request.
     */
    private boolean isNeedClearData() {
        if(TextUtils.isEmpty(keyWord)) {
            list.clear();
            adapter.notifyDataSetChanged();
            isShowNoData();
            return true;
        }
        return false;
    }

    @Override
    public void onRefresh() {
        page = 1;
        // Bumped before the keyword check, so even a refresh cut short by an empty keyword makes
        // any in-flight reply stale.
        mRefreshId++;
        FragmentActivity activity = getActivity();
        if(activity != null && activity instanceof MarketSearchActivity){
            MarketSearchActivity searchActivity = (MarketSearchActivity) activity;
            keyWord = searchActivity.getKeyWord();
            if(isNeedClearData()) {
                // No request will run to stop the spinner, so it is stopped here.
                swipeRefreshLayout.setRefreshing(false);
                return;
            }
        }
        // Outside MarketSearchActivity the keyword from the arguments is used as is.
        searchData();
    }

    /**
     * Fetches the page that the last accepted reply advanced to.
     */
    @Override
    public void onLoad() {
        searchData();
    }

    /**
     * Before any reply totalPage is 0 and page is 1, so more loading is refused until a reply sets
     * the page count.
     */
    @Override
    public boolean canLoadMore() {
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
