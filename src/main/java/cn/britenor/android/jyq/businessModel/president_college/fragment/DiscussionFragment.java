/*
 * Shows a paged, pull-to-refresh list of discussions from the discussion feed or, when created
 * with a keyword argument, from keyword search, with an add button for publishing outside search
 * mode. Unlike the article list, onCreateView sends no request: the first load comes from lazyLoad
 * when BaseSearchFragment sees the fragment become visible with views ready. Responses follow the
 * shared page path, where page 1 replaces list, later pages append, and page advances on each
 * success. The fragment stays registered on the default EventBus until onDestroy and reloads page
 * 1 whenever a PresidentCollegeUtils event is posted.
 */
package cn.britenor.android.jyq.businessModel.president_college.fragment;

import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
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
import cn.britenor.android.jyq.businessModel.moment.adapter.MomentListAdapter;
import cn.britenor.android.jyq.businessModel.president_college.activity.PresidentCollegeSearchActivity;
import cn.britenor.android.jyq.businessModel.president_college.activity.PublishDiscussionActivity;
import cn.britenor.android.jyq.businessModel.president_college.utils.PresidentCollegeUtils;
import cn.britenor.android.jyq.businessModel.president_college.request.DynamicListRequest;
import cn.britenor.android.jyq.businessModel.president_college.request.DynamicSearchRequest;
import cn.britenor.android.jyq.entity.Dynamic;
import cn.britenor.android.jyq.entity.DynamicList;
import cn.britenor.android.jyq.http.UiResponseListener;

import com.bumptech.glide.Glide;
import com.maimengmami.waveswiperefreshlayout.WaveSwipeRefreshLayout;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class DiscussionFragment extends BaseSearchFragment implements WaveSwipeRefreshLayout.OnRefreshListener{

    WaveSwipeRefreshLayout swipeRefreshLayout;
    RecyclerView recyclerView;
    FloatingActionButton btnAdd;
    TextView tvNoData;
    MomentListAdapter adapter;
    /**
     * Rebuilt only in place; after each change it is passed to the adapter again with setData.
     */
    List<Dynamic> list = new ArrayList<>();
    private int page = 1;
    private boolean isFromSearch;
    /**
     * Starts empty and is never read from the arguments; search mode takes the keyword from the
     * host activity in isNeedFreshData and onRefresh.
     */
    private String keyWord = "";
    /**
     * 0 until the first successful response, so canLoadMore stays false until then.
     */
    private int totalPage;

    public static DiscussionFragment getInstance(String keyWord) {
        DiscussionFragment fragment = new DiscussionFragment();
        Bundle bundle = new Bundle();
        bundle.putString(PresidentCollegeSearchActivity.KEY_WORDS, keyWord);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_president_discussion, container, false);
        // Skips registration when this instance is already registered, because onCreateView can
        // run again while the registration lasts until onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        swipeRefreshLayout = (WaveSwipeRefreshLayout) view.findViewById(R.id.wave_layout);
        swipeRefreshLayout.setOnRefreshListener(this);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);
        btnAdd = (FloatingActionButton) view.findViewById(R.id.btnAdd);
        tvNoData = (TextView) view.findViewById(R.id.tvNoData);
        // Unlike the article adapter, this one is not given the list here; it receives it through
        // setData after loads and clears.
        adapter = new MomentListAdapter(getActivity(), Glide.with(getActivity()));

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        initView = true;
        Bundle bundle = getArguments();
        // Search mode hides the publish button; the click listener below is still attached.
        if (bundle != null && bundle.containsKey(PresidentCollegeSearchActivity.KEY_WORDS)) {
            isFromSearch = true;
            btnAdd.setVisibility(View.GONE);
        }
        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the publish screen; the reload after publishing comes through the EventBus
                // handler below.
                PublishDiscussionActivity.openActivity(getActivity());
            }
        });
        return view;
    }

    private void getData() {
        // Requests the current page of the discussion feed, 20 items per page.
        DynamicListRequest.fetchDynamicList(DynamicListRequest.DISCUSSION_TYPE, page, 20, new UiResponseListener<DynamicList>(getActivity(), swipeRefreshLayout, false, true) {
            @Override
            public void onResponseSuccess(DynamicList data, String message, Object tag, boolean isCacheData) {
                super.onResponseSuccess(data, message, tag, isCacheData);
                // Ignores the response once the activity is gone or finishing.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                loadOnce = true;
                totalPage = data.getTotalPage();
                // Page 1 replaces the list and stops the refresh animation; later pages append and
                // end the load-more state.
                if (page == 1){
                    list.clear();
                    swipeRefreshLayout.setRefreshing(false);
                } else {
                    swipeRefreshLayout.setLoading(false);
                }
                if (data.getData() != null && data.getData().size() > 0){
                    list.addAll(data.getData());
                    // setData runs only when the page brought items; otherwise the adapter keeps
                    // the list it already holds.
                    adapter.setData(list);
                }
                adapter.notifyDataSetChanged();
                // Example: page 1 of 2 loaded gives page 2, and canLoadMore (2 <= 2) is true.
                page ++;
                isShowNoData();
            }
        }).sendRequest();
    }

    private void searchData() {
        // Same flow as getData, but sends keyWord to the discussion search.
        DynamicSearchRequest.searchDynamics(DynamicSearchRequest.DISCUSSION_SEARCH_TYPE, keyWord, page, 20, new UiResponseListener<DynamicList>(getActivity(), swipeRefreshLayout, false, true) {
            @Override
            public void onResponseSuccess(DynamicList data, String message, Object tag, boolean isCacheData) {
                super.onResponseSuccess(data, message, tag, isCacheData);
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                loadOnce = true;
                totalPage = data.getTotalPage();
                if (page == 1){
                    list.clear();
                    swipeRefreshLayout.setRefreshing(false);
                } else {
                    swipeRefreshLayout.setLoading(false);
                }
                if (data.getData() != null && data.getData().size() > 0){
                    list.addAll(data.getData());
                    adapter.setData(list);
                }
                adapter.notifyDataSetChanged();
                page ++;
                isShowNoData();
            }
        }).sendRequest();
    }

    /**
     * In search mode the first load goes through isNeedFreshData, so it sends a request only if
     * the host's keyword is non-empty and differs from the stored one, which starts as "".
     * Example: host keyword "x" leads to onRefresh and a search for page 1; host keyword "" leads
     * to nothing.
     */
    @Override
    protected void lazyLoad() {
        if (isFromSearch) {
            isNeedFreshData();
        } else {
            getData();
        }
    }

    /**
     * Reloads page 1 only when the host search activity's keyword has changed and is non-empty; an
     * empty new keyword clears the list instead.
     */
    @Override
    public void isNeedFreshData() {
        FragmentActivity activity = getActivity();
        if (activity != null && activity instanceof PresidentCollegeSearchActivity) {
            String newKeyWord = ((PresidentCollegeSearchActivity) activity).getKeyWord();
            if (!newKeyWord.equals(keyWord)) {
                keyWord = newKeyWord;
                if (!isNeedClearData()) {
                    onRefresh();
                    Log.v("tag", "DiscussionFragment isNeedFreshData:" + keyWord);
                }
            }
        }
    }

    /**
     * Returns true when keyWord is null or empty, after emptying the list, passing the empty list
     * to the adapter and showing the label; callers must then skip the request.
     */
    private boolean isNeedClearData() {
        if (TextUtils.isEmpty(keyWord)){
            list.clear();
            adapter.setData(list);
            adapter.notifyDataSetChanged();
            isShowNoData();
            return true;
        }
        return false;
    }

    /**
     * Resets page first so the response replaces the list; in search mode it re-reads the keyword
     * from the host activity, and an empty keyword ends here after clearing.
     */
    @Override
    public void onRefresh() {
        page = 1;
        if (isFromSearch) {
            FragmentActivity activity = getActivity();
            if (activity != null && activity instanceof PresidentCollegeSearchActivity) {
                keyWord = ((PresidentCollegeSearchActivity) activity).getKeyWord();
                if (isNeedClearData()) {
                    return;
                }
            }
            searchData();
        } else {
            getData();
        }
    }

    /**
     * Fetches the next page without resetting, relying on page having been advanced by the last
     * success.
     */
    @Override
    public void onLoad() {
        if (isFromSearch) {
            searchData();
        } else {
            getData();
        }
    }

    /**
     * Example: with totalPage 2, page 3 returns false.
     */
    @Override
    public boolean canLoadMore() {
        return page <= totalPage;
    }

    @Override
    public boolean canRefresh() {
        return true;
    }

    private void isShowNoData() {
        if (list.size() == 0){
            tvNoData.setVisibility(View.VISIBLE);
        } else {
            tvNoData.setVisibility(View.GONE);
        }
    }

    /**
     * EventBus calls this on the main thread, matched by its name and parameter type, for each
     * posted PresidentCollegeUtils; any such event reloads page 1 in the current mode.
     */
    public void onEventMainThread(PresidentCollegeUtils event){
        onRefresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreateView, so the fragment stops receiving events once
        // destroyed.
        EventBus.getDefault().unregister(this);
    }
}
