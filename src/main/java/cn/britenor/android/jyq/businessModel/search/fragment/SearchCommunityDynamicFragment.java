/*
 * Shows a paged list of community dynamics matching the keyword of CommunitySearchActivity, headed
 * by a placeholder Dynamic whose attCount carries the total match count. Loading starts from a
 * delayed task posted in onCreateView rather than from lazyLoad, which is empty. onRefresh resets
 * to page 1, bumps mRefreshId and rereads the keyword, while onLoad fetches the next page. Both
 * run searchData, whose listener ignores replies sent before the latest refresh. Every accepted
 * reply notifies the whole adapter and updates the no-data text.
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
import cn.britenor.android.jyq.businessModel.search.activity.CommunitySearchActivity;
import cn.britenor.android.jyq.businessModel.search.adapter.SearchDynamicAdapter;
import cn.britenor.android.jyq.businessModel.search.object.SearchListObject;
import cn.britenor.android.jyq.businessModel.search.request.SearchListRequest;
import cn.britenor.android.jyq.entity.Dynamic;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.widget.MyWaveSwipeRefreshLayout;

import com.maimengmami.waveswiperefreshlayout.WaveSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class SearchCommunityDynamicFragment extends BaseSearchFragment implements WaveSwipeRefreshLayout.OnRefreshListener{

    MyWaveSwipeRefreshLayout swipeRefreshLayout;
    RecyclerView recyclerView;
    TextView tvNoData;

    /**
     * Passed to the adapter's constructor. Later replies change it in place and only call
     * notifyDataSetChanged; it is never handed over again.
     */
    List<Dynamic> list = new ArrayList<>();
    /**
     * Next page to request. onRefresh resets it to 1, and each accepted reply increases it, even
     * an empty one.
     */
    private int mPage = 1;
    private int totalPage;
    /**
     * Bumped by each onRefresh. A reply is used only while this still equals the value captured
     * when its request went out.
     */
    private int mRefreshId;
    /**
     * Search term. onCreateView sets it from the arguments, and the activity's keyword replaces it
     * on refresh.
     */
    private String keyWord = "";

    private SearchDynamicAdapter adapter;

    public static SearchCommunityDynamicFragment getInstance(String key) {
        SearchCommunityDynamicFragment fragment = new SearchCommunityDynamicFragment();
        Bundle bundle = new Bundle();
        bundle.putString(CommunitySearchActivity.KEY_WORDS, key);
        fragment.setArguments(bundle);


        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        View view = inflater.inflate(R.layout.fragment_search_community_dynamic, container, false);
        swipeRefreshLayout = (MyWaveSwipeRefreshLayout) view.findViewById(R.id.wave_layout);
        swipeRefreshLayout.setOnRefreshListener(this);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);


        tvNoData = (TextView) view.findViewById(R.id.tvNoData);
        // The adapter gets the list up front, unlike the user-search fragments, which call setList
        // after each reply.
        adapter = new SearchDynamicAdapter(getActivity(), list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);

        initView = true;


        Bundle args = getArguments();
        if (args != null) {
            if (args.containsKey(CommunitySearchActivity.KEY_WORDS)) {
                // Only a present argument replaces the empty default.
                keyWord = args.getString(CommunitySearchActivity.KEY_WORDS);

            }
        }
        // Runs on the UI thread after onCreateView has returned and the 50 ms delay has passed. It
        // shows the spinner and starts the first search. onRefresh then rereads the keyword from
        // the activity, so the argument value matters only under another host.
        swipeRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(true);
                onRefresh();
            }
        }, 50);

        return view;
    }

    /**
     * 搜索
     */
    private void searchData() {
        // Generation at send time; a newer onRefresh makes this reply stale. onLoad keeps the
        // generation, so load-more replies are kept.
        final int refreshId = mRefreshId;
        SearchListRequest.search(2, keyWord, mPage, new UiResponseListener(getActivity(), swipeRefreshLayout, false, false) {
            @Override
            public void onResponseSuccess(Object response, String msg, Object tag, boolean cachedData) {
                loadDynamics((SearchListObject) response, msg, tag, cachedData);
            }

            public void loadDynamics(SearchListObject object, String msg, Object tag, boolean cachedData) {
                super.onResponseSuccess(object, msg, tag, cachedData);
                if (refreshId != mRefreshId) return;

                totalPage = object.getTotalPage();

                int TotalNum = object.getTotalNum();
                // A page-1 reply always empties the list first, so a refresh that returns nothing
                // ends with the no-data text shown.
                if (mPage == 1) {
                    list.clear();
                }
                if (object.getData() != null && object.getData().size() > 0) {
                    if (mPage==1){
                        // The header placeholder carries the total count in attCount. It is
                        // inserted at index 0 only when page 1 has results, and its presence alone
                        // hides the no-data text.
                        Dynamic dynamic = new Dynamic();
                        dynamic.setAttCount(TotalNum);
                        list.add(0,dynamic);
                    }
                    list.addAll(object.getData());
                }
                // Advances even on an empty reply. Example: with totalPage 2, mPage goes to 2 and
                // then 3, and canLoadMore is false at 3 (3 <= 2 fails).
                mPage++;
                adapter.notifyDataSetChanged();
                if (list.size() == 0) {
                    tvNoData.setVisibility(View.VISIBLE);
                }else{
                    tvNoData.setVisibility(View.GONE);
                }
            }
        }).sendRequest();


    }

    @Override
    protected void lazyLoad() {
    }
    /**
     * 看是否需要刷新数据
     */
    @Override
    public void isNeedFreshData(){
        // Searches again only if the activity's keyword changed. An empty new keyword clears the
        // rows without a request.
        FragmentActivity activity = getActivity();
        if (activity!=null && activity instanceof CommunitySearchActivity){
            String key=((CommunitySearchActivity)activity).getKeyWord();
            if (!key.equals(keyWord)){
                keyWord=key;
                if (isNeedClearData()) return;
                onRefresh();
            }
        }
    }

    /**
     * 关键词为空时，把已经加载到的数据，清空
     */
    private boolean isNeedClearData() {
        if (TextUtils.isEmpty(keyWord)) {
            list.clear();
            adapter.notifyDataSetChanged();

            isShowNoData();
            return true;
        }
        return false;
    }


    @Override
    public void onRefresh() {
        // Page 1 with a new generation, so replies still in flight are dropped.
        mPage=1;
        mRefreshId++;
        FragmentActivity activity = getActivity();
        if (activity!=null && activity instanceof CommunitySearchActivity) {
            keyWord=((CommunitySearchActivity)activity).getKeyWord();

            if (isNeedClearData()) {
                // No request is sent for an empty keyword, so the spinner started by the delayed
                // task or the pull gesture is stopped here.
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


        // mPage is the next page to fetch, so more pages exist while it stays within totalPage.
        // Before any reply, totalPage is 0, so nothing more loads.
        return mPage<=totalPage;
    }

    @Override
    public boolean canRefresh() {
        return true;
    }

    private void isShowNoData() {
        // The header placeholder counts toward the size, so any result hides the no-data text.
        if (list.size() == 0) {
            tvNoData.setVisibility(View.VISIBLE);
        } else {
            tvNoData.setVisibility(View.GONE);
        }
    }

}
