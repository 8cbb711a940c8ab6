/*
 * Shows a paged list of users matching the search keyword held by AdminSearchActivity, headed by a
 * placeholder row whose isAttention field carries the total match count. onRefresh resets to page
 * 1, bumps mRefreshId and rereads the keyword, while onLoad just fetches the next page. Both go
 * through searchData, whose listener drops any reply sent before the latest refresh. The listener
 * and the paging checks share the page counter, the list and totalPage. isNeedFreshData reruns the
 * search only when the activity's keyword differs from the one held, and an empty keyword clears
 * the list instead of searching.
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
import cn.britenor.android.jyq.businessModel.search.activity.AdminSearchActivity;
import cn.britenor.android.jyq.businessModel.search.adapter.SearchAdminUserAdapter;
import cn.britenor.android.jyq.businessModel.search.object.SearchListObject;
import cn.britenor.android.jyq.businessModel.search.request.SearchListRequest;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.widget.MyWaveSwipeRefreshLayout;

import com.maimengmami.waveswiperefreshlayout.WaveSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class SearchAdminUserFragment extends BaseSearchFragment implements WaveSwipeRefreshLayout.OnRefreshListener{

    MyWaveSwipeRefreshLayout swipeRefreshLayout;
    RecyclerView recyclerView;
    TextView tvNoData;

    /**
     * Rows given to the adapter through setList. After a page-1 reply with results, index 0 is the
     * count placeholder and the users follow in the order received.
     */
    List<SimpleUserInfo> list = new ArrayList<>();
    /**
     * Next page to request, starting at 1. onRefresh resets it, and every accepted reply advances
     * it, even an empty one.
     */
    private int page = 1;
    /**
     * Page count from the latest accepted reply. It is zero until the first reply, so canLoadMore
     * is false before then (1 <= 0 fails).
     */
    private int totalPage;
    /**
     * Generation counter bumped by each onRefresh. A reply is applied only if it still matches the
     * value captured when its request was sent.
     */
    private int mRefreshId;
    /**
     * Current search term. It starts empty, onCreateView sets it from the arguments, and a refresh
     * replaces it from the activity.
     */
    private String keyWord = "";

    private SearchAdminUserAdapter adapter;

    /**
     * Stores the initial keyword under AdminSearchActivity.KEY_WORDS so onCreateView can read it
     * back.
     */
    public static SearchAdminUserFragment getInstance(String key) {
        SearchAdminUserFragment fragment = new SearchAdminUserFragment();
        Bundle bundle = new Bundle();
        bundle.putString(AdminSearchActivity.KEY_WORDS, key);
        fragment.setArguments(bundle);


        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_admin_user, container, false);
        swipeRefreshLayout = (MyWaveSwipeRefreshLayout) view.findViewById(R.id.wave_layout_searchuser);
        swipeRefreshLayout.setOnRefreshListener(this);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);


        tvNoData = (TextView) view.findViewById(R.id.tvNoData);
        adapter = new SearchAdminUserAdapter(getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);

        // initView and loadOnce are inherited from BaseSearchFragment. This one is set once the
        // views exist.
        initView = true;


        // keyWord is filled only when the argument is present; otherwise it keeps the empty
        // default.
        Bundle args = getArguments();
        if (args != null) {
            if (args.containsKey(AdminSearchActivity.KEY_WORDS)) {
                keyWord = args.getString(AdminSearchActivity.KEY_WORDS);

            }
        }

        return view;
    }

    /**
     * 搜索
     */
    private void searchData() {
        // Captures the refresh generation now, so a reply that arrives after a newer onRefresh is
        // recognised as stale. Load-more calls don't bump the counter, so their replies are
        // accepted unless a refresh comes in between.
        final int refreshId = mRefreshId;
        SearchListRequest.searchAllCommunity(3, 1, keyWord, page, new UiResponseListener(getActivity(), swipeRefreshLayout, true, false) {
            @Override
            public void onResponseSuccess(Object object, String msg, Object tag, boolean cachedData) {
                loadUsers((SearchListObject) object, msg, tag, cachedData);
            }

            public void loadUsers(SearchListObject object, String msg, Object tag, boolean cachedData) {
                // The base listener gets the reply before any check, so it runs even for replies
                // that are then discarded.
                super.onResponseSuccess(object, msg, tag, cachedData);
                if (refreshId != mRefreshId) return;

                if (SearchAdminUserFragment.this.getActivity()==null || SearchAdminUserFragment.this.getActivity().isFinishing()){
                    return;
                }
                // Set only after the stale and activity checks pass, so a discarded reply never
                // marks data as loaded.
                loadOnce=true;

                totalPage = object.getTotalPage();

                int TotalNum = object.getTotalNum();
                // A page-1 reply replaces the old rows. The list is emptied even if the reply
                // carries no data, so an empty search leaves the no-data text showing.
                if (page == 1) {
                    list.clear();
                    adapter.notifyDataSetChanged();

                }
                if (object.getData() != null && object.getData().size() > 0) {
                    if (page==1){
                        // The placeholder row's isAttention field carries the total match count.
                        // It is added only when page 1 has results, so list.size() is then the
                        // returned users plus one.
                        SimpleUserInfo user = new SimpleUserInfo();
                        user.setIsAttention(TotalNum);
                        list.add(0,user);

                    }
                    list.addAll(object.getData());
                    adapter.setList(list);
                }
                // Advances even when the reply was empty. Example: with totalPage 3, page goes to
                // 2, 3 and 4 after three replies, and canLoadMore turns false at 4.
                page++;
                isShowNoData();
            }
        }).sendRequest();
    }

    @Override
    protected void lazyLoad() {
        // The first time the tab is shown it searches the keyword, which isNeedFreshData would
        // skip as already held from the arguments.
        onRefresh();

    }
    /**
     * 看是否需要刷新数据
     */
    @Override
    public void isNeedFreshData(){
        // Searches again only when the activity's keyword differs from the held one. An empty new
        // keyword clears the rows instead.
        FragmentActivity activity = getActivity();
        if (activity!=null && activity instanceof AdminSearchActivity){
            String key=((AdminSearchActivity)activity).getKeyWord();
            if (!key.equals(keyWord)){
                keyWord=key;
                if (isNeedClearData()) return;
                onRefresh();
                Log.v("tag","ArticleFragment isNeedFreshData:"+keyWord);
            }
        }
    }

    /**
     * 关键词为空时，吧已经加载到的数据，清空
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
        // Back to page 1 with a new generation, so replies to any earlier request are ignored.
        page=1;
        mRefreshId++;
        FragmentActivity activity = getActivity();
        if (activity!=null && activity instanceof AdminSearchActivity) {
            // The activity's keyword overrides the one from the arguments. Under any other host,
            // the held keyword is searched as is.
            keyWord=((AdminSearchActivity)activity).getKeyWord();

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
        // Fetches the page after the last accepted one, with the current keyword and generation.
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
        // The placeholder row counts toward the size, so any non-empty result hides the no-data
        // text.
        if (list.size() == 0) {
            tvNoData.setVisibility(View.VISIBLE);
        } else {
            tvNoData.setVisibility(View.GONE);
        }
    }

}
