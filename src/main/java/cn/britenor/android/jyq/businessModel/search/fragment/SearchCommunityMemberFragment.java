/*
 * Shows a paged list of community members matching the keyword of CommunitySearchActivity. It uses
 * the same user adapter as the admin search, with setOpenCommunityPage(true), and a leading
 * placeholder row whose isAttention field carries the total count. lazyLoad sends a search
 * straight away with the keyword from the arguments. onRefresh resets paging, bumps mRefreshId and
 * rereads the activity's keyword, and onLoad fetches the next page. searchData's listener ignores
 * replies sent before the latest refresh and skips the update when the activity is gone or
 * finishing.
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
import cn.britenor.android.jyq.businessModel.common.object.SimpleUserInfo;
import cn.britenor.android.jyq.businessModel.president_college.fragment.BaseSearchFragment;
import cn.britenor.android.jyq.businessModel.search.activity.CommunitySearchActivity;
import cn.britenor.android.jyq.businessModel.search.adapter.SearchAdminUserAdapter;
import cn.britenor.android.jyq.businessModel.search.object.SearchListObject;
import cn.britenor.android.jyq.businessModel.search.request.SearchListRequest;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.widget.MyWaveSwipeRefreshLayout;

import com.maimengmami.waveswiperefreshlayout.WaveSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class SearchCommunityMemberFragment extends BaseSearchFragment implements WaveSwipeRefreshLayout.OnRefreshListener{

    MyWaveSwipeRefreshLayout swipeRefreshLayout;
    RecyclerView recyclerView;
    TextView tvNoData;

    /**
     * Rows handed to the adapter through setList. After a page-1 reply with results, index 0 is
     * the count placeholder.
     */
    List<SimpleUserInfo> list = new ArrayList<>();
    /**
     * Next page to request. It is 1 after onRefresh and is advanced after each accepted reply.
     */
    private int page = 1;
    /**
     * Page count from the latest accepted reply; it is zero before the first one.
     */
    private int totalPage;
    /**
     * Refresh generation, compared against the value each request captured.
     */
    private int mRefreshId;
    /**
     * Search term. onCreateView sets it from the arguments, and the activity's keyword replaces it
     * on refresh.
     */
    private String keyWord = "";

    private SearchAdminUserAdapter adapter;

    public static SearchCommunityMemberFragment getInstance(String key) {
        SearchCommunityMemberFragment fragment = new SearchCommunityMemberFragment();
        Bundle bundle = new Bundle();
        bundle.putString(CommunitySearchActivity.KEY_WORDS, key);
        fragment.setArguments(bundle);


        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_community_user, container, false);
        swipeRefreshLayout = (MyWaveSwipeRefreshLayout) view.findViewById(R.id.wave_layout_searchuser);
        swipeRefreshLayout.setOnRefreshListener(this);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);


        tvNoData = (TextView) view.findViewById(R.id.tvNoData);
        adapter = new SearchAdminUserAdapter(getActivity());
        adapter.setOpenCommunityPage(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);

        initView = true;


        // Sets the initial keyword that lazyLoad searches; it stays empty when the argument is
        // absent.
        Bundle args = getArguments();
        if (args != null) {
            if (args.containsKey(CommunitySearchActivity.KEY_WORDS)) {
                keyWord = args.getString(CommunitySearchActivity.KEY_WORDS);

            }
        }

        return view;
    }

    /**
     * 搜索
     */
    private void searchData() {
        // Captured generation. A reply counts only if no onRefresh happened since it was sent.
        final int refreshId = mRefreshId;
        SearchListRequest.searchAllCommunity(3, 0, keyWord, page, new UiResponseListener(getActivity(), swipeRefreshLayout, true, false) {
            @Override
            public void onResponseSuccess(Object object, String msg, Object tag, boolean cachedData) {
                loadMembers((SearchListObject) object, msg, tag, cachedData);
            }

            public void loadMembers(SearchListObject object, String msg, Object tag, boolean cachedData) {
                super.onResponseSuccess(object, msg, tag, cachedData);
                // The base listener has already seen the reply before this stale check drops it.
                if (refreshId != mRefreshId) return;

                if (SearchCommunityMemberFragment.this.getActivity()==null || SearchCommunityMemberFragment.this.getActivity().isFinishing()){
                    return;
                }
                // Set only after the stale and activity checks pass, so a discarded reply doesn't
                // flag the data as loaded.
                loadOnce=true;

                totalPage = object.getTotalPage();

                int TotalNum = object.getTotalNum();
                // Page 1 replaces the rows even when the reply has no data.
                if (page == 1) {
                    list.clear();
                    adapter.notifyDataSetChanged();

                }
                if (object.getData() != null && object.getData().size() > 0) {
                    if (page==1){

                        // Count placeholder at index 0, added only when page 1 has results;
                        // list.size() is then the returned users plus one.
                        SimpleUserInfo user = new SimpleUserInfo();
                        user.setIsAttention(TotalNum);
                        list.add(0,user);
                    }
                    list.addAll(object.getData());
                    adapter.setList(list);
                }
                // Advances on every accepted reply. With totalPage 1 it becomes 2, and canLoadMore
                // turns false.
                page++;
                isShowNoData();
            }
        }).sendRequest();
    }

    @Override
    protected void lazyLoad() {
        // Calls searchData directly, so it uses the current page, generation and argument keyword
        // rather than going through onRefresh. It runs even when that keyword is empty.
        searchData();

    }
    /**
     * 看是否需要刷新数据
     */
    @Override
    public void isNeedFreshData(){
        // Searches again only when the activity's keyword changed. An empty new keyword clears the
        // rows.
        FragmentActivity activity = getActivity();
        if (activity!=null && activity instanceof CommunitySearchActivity){
            String key=((CommunitySearchActivity)activity).getKeyWord();
            if (!key.equals(keyWord)){
                keyWord=key;
                if (isNeedClearData()) return;
                onRefresh();
                Log.v("tag","SearchCommunityMemberFragment isNeedFreshData:"+keyWord);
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
        // Page 1 with a new generation, so replies to older requests are dropped.
        page=1;
        mRefreshId++;
        FragmentActivity activity = getActivity();
        if (activity!=null && activity instanceof CommunitySearchActivity) {
            // The activity's keyword replaces the argument one. Under any other host, the held
            // keyword is searched as is.
            keyWord=((CommunitySearchActivity)activity).getKeyWord();

            if (isNeedClearData()) {
                // No request is sent for an empty keyword, so the spinner is stopped here.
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


        // page is the next page to fetch, so more pages exist while it stays within totalPage.
        return page<=totalPage;
    }

    @Override
    public boolean canRefresh() {
        return true;
    }

    private void isShowNoData() {
        // The placeholder row counts toward the size, so any result hides the no-data text.
        if (list.size() == 0) {
            tvNoData.setVisibility(View.VISIBLE);
        } else {
            tvNoData.setVisibility(View.GONE);
        }
    }

}
