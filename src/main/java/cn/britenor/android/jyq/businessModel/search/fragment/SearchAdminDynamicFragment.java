/*
 * Shows community search results for the keyword held by AdminSearchActivity in a RecyclerView
 * under a wave swipe-refresh layout, with a count row at the top of the list. onRefresh restarts
 * at page one with the activity's current keyword, onLoad fetches the next page, and canLoadMore
 * compares page with the last totalPage reported. The first search runs from onCreateView, and
 * lazyLoad only searches again when the activity's keyword differs from the one held. mRefreshId
 * lets replies from superseded refreshes be dropped.
 */
package cn.britenor.android.jyq.businessModel.search.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.president_college.fragment.BaseSearchFragment;
import cn.britenor.android.jyq.businessModel.search.request.SearchListRequest;
import cn.britenor.android.jyq.businessModel.search.activity.AdminSearchActivity;
import cn.britenor.android.jyq.businessModel.search.adapter.SearchDynamicAdapter;
import cn.britenor.android.jyq.businessModel.search.object.SearchListObject;
import cn.britenor.android.jyq.entity.Dynamic;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.widget.MyWaveSwipeRefreshLayout;

import com.maimengmami.waveswiperefreshlayout.WaveSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class SearchAdminDynamicFragment extends BaseSearchFragment implements WaveSwipeRefreshLayout.OnRefreshListener{
    MyWaveSwipeRefreshLayout swipeRefreshLayout;
    RecyclerView recyclerView;
    /**
     * 无数据显示
     */
    TextView tvNoData;

    private SearchDynamicAdapter adapter;

    /**
     * Holds the count row at index 0 once a non-empty first page arrives, then the result items.
     * It is passed to the adapter, and each change is followed by notifyDataSetChanged.
     */
    List<Dynamic> list = new ArrayList<Dynamic>();
    private int page = 1;
    private int totalPage;
    /**
     * Incremented by every onRefresh; each request keeps the value current when it was sent.
     */
    private int mRefreshId;
    private String keyWord = "";


    /**
     * The argument keyword is used only if the host is not an AdminSearchActivity, since onRefresh
     * otherwise overwrites it with the activity's keyword.
     */
    public static SearchAdminDynamicFragment getInstance(String inputStr) {
        SearchAdminDynamicFragment fragment = new SearchAdminDynamicFragment();
        Bundle bundle = new Bundle();
        bundle.putString(AdminSearchActivity.KEY_WORDS, inputStr);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_search_admin_dynamic, container, false);
        swipeRefreshLayout = (MyWaveSwipeRefreshLayout) v.findViewById(R.id.wave_layout);
        swipeRefreshLayout.setOnRefreshListener(this);

        recyclerView = (RecyclerView) v.findViewById(R.id.recyclerview);
        tvNoData = (TextView) v.findViewById(R.id.tvNoData);

        adapter = new SearchDynamicAdapter(getActivity(), list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);

        initView = true;
        Bundle bundle = getArguments();
        if (bundle != null && bundle.containsKey(AdminSearchActivity.KEY_WORDS)) {
            this.keyWord = bundle.getString(AdminSearchActivity.KEY_WORDS);
        }
        // Starts the first search right away, after the keyword has been read from the arguments.
        onRefresh();
        return v;
    }

    /**
     * 查数据
     */
    private void searchData() {
        // Example: a refresh sets mRefreshId to 1 and sends a request, then a second refresh
        // raises it to 2 before the first reply arrives, so that reply sees 1 != 2 and is ignored.
        // onLoad leaves the id unchanged, so load-more replies are kept unless a refresh came in
        // between.
        final int refreshId = mRefreshId;
        SearchListRequest.searchAllCommunity(2,1, keyWord, page, new UiResponseListener<SearchListObject>(getActivity(), swipeRefreshLayout, true, false) {
        @Override
        public void onResponseSuccess(SearchListObject responseObject, String message, Object tag, boolean isCache) {
            super.onResponseSuccess(responseObject, message, tag, isCache);
            if (refreshId != mRefreshId) return;
            if (getActivity() == null || getActivity().isFinishing())
                return;
            loadOnce = true;
            totalPage = responseObject.getTotalPage();
            int totalNum = responseObject.getTotalNum();
            if (page == 1) {
                list.clear();
                adapter.notifyDataSetChanged();
            }
            if (responseObject.getData() != null && responseObject.getData().size() > 0) {
                // Example: page one with 10 items and totalNum 25 gives 11 entries, a Dynamic
                // whose attCount is 25 followed by the 10 items. An empty first page adds no count
                // row, so the list stays empty and the no-data label appears.
                if (page == 1) {
                    Dynamic dynamic = new Dynamic();
                    dynamic.setAttCount(totalNum);
                    list.add(0, dynamic);//排除第一个是统计的
                }
                list.addAll(responseObject.getData());
                adapter.notifyDataSetChanged();
            }
            // page advances after every accepted reply, even an empty one; canLoadMore then
            // compares it with totalPage.
            page++;
            isShowNoData();
        }
    }).sendRequest();

}




    // ============== 页面数据刷新操作开始 =============
    @Override
    protected void lazyLoad() {
        // Only a change of keyword in the activity reruns the search from here.
        isNeedFreshData();
    }

    /**
     * 判断需要刷新新数据
     */
    @Override
    public void isNeedFreshData() {
        FragmentActivity activity = getActivity();
        if (activity != null && activity instanceof AdminSearchActivity) {
            boolean isNeedFresh = false;
            String s = ((AdminSearchActivity) activity).getKeyWord();
            if (!s.equals(keyWord)) {
                this.keyWord = s;
                isNeedFresh = true;
            }
            // isNeedClearData runs only when the keyword changed; a change to an empty keyword
            // clears the list and shows no-data instead of searching.
            if (isNeedFresh && !isNeedClearData()) {
                onRefresh();
            }
        }
    }

    /**
     * 判断是否需要清空数据，true:已清空数据
     *
     * @return
     */
    private boolean isNeedClearData() {
        boolean isNeedClear = false;
        // Returns true after emptying the list and showing the no-data label when the keyword is
        // empty; otherwise it changes nothing.
        if (TextUtils.isEmpty(keyWord)) {
            list.clear();
            adapter.notifyDataSetChanged();
            isShowNoData();
            isNeedClear = true;
        }
        return isNeedClear;
    }
    // ============== 页面数据刷新操作结束 =============

    //=========== 下拉刷新上拉加载 开始===========
    @Override
    public void onRefresh() {
        page = 1;
        // The id is raised before any return, so replies still pending from earlier requests are
        // invalidated even when this call ends without a search.
        mRefreshId++;
        FragmentActivity activity = getActivity();
        if (activity != null && activity instanceof AdminSearchActivity) {
            String keyWord = ((AdminSearchActivity) activity).getKeyWord();
            this.keyWord = keyWord;
            // With an empty keyword from the activity, this stops the spinner and skips the
            // request.
            if (isNeedClearData()) {
                swipeRefreshLayout.setRefreshing(false);
                return;
            }
        }
        searchData();
    }

    @Override
    public void onLoad() {
        searchData();
    }

    @Override
    public boolean canLoadMore() {
        // Example with totalPage 2: after the page-one reply page is 2, so more can load; after
        // the page-two reply page is 3 and loading stops. With totalPage 0, loading stops after
        // the first reply.
        return page <= totalPage;
    }

    @Override
    public boolean canRefresh() {
        return true;
    }
    //=========== 下拉刷新上拉加载 结束===========


    /**
     * 判断是否显示没数据布局
     */
    private void isShowNoData() {
        // The count row keeps the list non-empty whenever a first page had results.
        if (list.size() == 0) {
            tvNoData.setVisibility(View.VISIBLE);
        } else {
            tvNoData.setVisibility(View.GONE);
        }
    }

}
