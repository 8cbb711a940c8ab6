/*
 * Shows one topic feed, hot, new or followed, in a RecyclerView with pull-to-refresh and paging,
 * and switches to a no-data text when the list is empty. The creation arguments pick the feed and
 * the empty-state text. onCreate maps the feed to a TopicDynamicListRequest state, and
 * onCreateView binds the views and sets up the adapter. onRefresh, lazyLoad and onLoad all go
 * through requestData. On success it replaces or extends the shared list, advances currentPage and
 * updates totalPage, guarded by refreshGeneration.
 */
package cn.britenor.android.jyq.businessModel.topic.fragment;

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
import cn.britenor.android.jyq.businessModel.topic.adapter.TopicListAdapter;
import cn.britenor.android.jyq.businessModel.topic.api.TopicDynamicListRequest;
import cn.britenor.android.jyq.entity.Dynamic;
import cn.britenor.android.jyq.entity.DynamicList;
import cn.britenor.android.jyq.fragment.base.BaseLazyFragment;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.preferences.UserPreference;
import cn.britenor.android.jyq.utils.ObjectUtil;
import cn.britenor.android.jyq.widget.MyWaveSwipeRefreshLayout;

import com.maimengmami.waveswiperefreshlayout.WaveSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 话题内容列表
 */
public class TopicListFragment extends BaseLazyFragment implements WaveSwipeRefreshLayout.OnRefreshListener {

    private List<Dynamic> list = new ArrayList<>();
    private TopicListAdapter adapter;
    private static final String ARGUMENTS_KEY_STATE = "arguments_key_state";

    public static final int ARGUMENTS_VALUE_STATE_HOT = 1;
    public static final int ARGUMENTS_VALUE_STATE_NEW = 2;
    public static final int ARGUMENTS_VALUE_STATE_ATTENTION = 3;

    private String requestState;
    private int uid;

    /**
     * Starts at 0 and is set from each accepted response, so canLoadMore stays false until the
     * first page arrives.
     */
    private int totalPage;

    private int pageSize = 15;
    /**
     * The page the next request asks for. onRefresh resets it to 1, and each accepted response
     * increments it.
     */
    private int currentPage = 1;
    /**
     * Incremented by onRefresh, so responses to requests sent before it are ignored.
     */
    private int refreshGeneration;
    private static String EMPTY_STR = "emptyStr";
    private String emptyStr = "暂无数据";


    @Bind(R.id.wave_layout_toplist)
    MyWaveSwipeRefreshLayout wave_layout;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.tvNoData)
    TextView tvNoData;


    /**
     * isFirst makes onCreateView start a refresh at once instead of waiting for lazyLoad.
     */
    public static TopicListFragment getFramgent(boolean isFirst, int state, String emptyStr) {
        TopicListFragment topicListFragment = new TopicListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ARGUMENTS_KEY_STATE, state);
        bundle.putString(EMPTY_STR, emptyStr);
        bundle.putBoolean("isFirst", isFirst);
        topicListFragment.setArguments(bundle);
        return topicListFragment;
    }

    /**
     * Followed feed with isFirst false, so it is loaded through lazyLoad or a refresh rather than
     * from onCreateView.
     */
    public static TopicListFragment getFramgentAttention(String emptyStr) {
        TopicListFragment topicListFragment = new TopicListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ARGUMENTS_KEY_STATE, ARGUMENTS_VALUE_STATE_ATTENTION);
        bundle.putString(EMPTY_STR, emptyStr);
        bundle.putBoolean("isFirst", false);
        bundle.putBoolean("isFirst", false);
        topicListFragment.setArguments(bundle);
        return topicListFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing state argument defaults to hot; a state outside 1 to 3 leaves requestState
        // null.
        int state = getArguments().getInt(ARGUMENTS_KEY_STATE, ARGUMENTS_VALUE_STATE_HOT);
        switch (state) {
            case ARGUMENTS_VALUE_STATE_HOT:
                requestState = TopicDynamicListRequest.STATE_HOT;
                break;
            case ARGUMENTS_VALUE_STATE_NEW:
                requestState = TopicDynamicListRequest.STATE_NEW;
                break;
            case ARGUMENTS_VALUE_STATE_ATTENTION:
                requestState = TopicDynamicListRequest.STATE_ATTENTION;
                uid = UserPreference.getUserId();
                break;
        }
        try {
            // Keeps the default text when no EMPTY_STR argument exists; a null value stored under
            // that key replaces it with null.
            if (getArguments().containsKey(EMPTY_STR))
                emptyStr = getArguments().getString(EMPTY_STR);
        } catch (Exception e) {
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.topic_fragment_list, container, false);
        ButterKnife.bind(this, rootView);
        wave_layout.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setItemAnimator(null);
        adapter = new TopicListAdapter(getActivity());
        recyclerView.setAdapter(adapter);
        initView = true;
        if (getArguments().getBoolean("isFirst")) {
            // The spinner is shown before onRefresh, so the first load looks like a
            // pull-to-refresh.
            wave_layout.setRefreshing(true);
            onRefresh();
        }
        tvNoData.setText(emptyStr);
        return rootView;
    }


    @Override
    protected void lazyLoad() {
        onRefresh();
    }


    @Override
    public void onRefresh() {
        // Order matters here. currentPage must be 1 before requestData reads it, and bumping the
        // generation first makes older in-flight responses stale.
        currentPage = 1;
        refreshGeneration++;
        requestData();
    }

    @Override
    public void onLoad() {
        // Requests currentPage as left by the last accepted response; for example, it asks for
        // page 3 after pages 1 and 2 have loaded.
        requestData();
    }

    @Override
    public boolean canLoadMore() {
        // Example: with totalPage 3, after pages 1 to 3 load, currentPage is 4, and 4 <= 3 is
        // false, so loading stops.
        return currentPage <= totalPage;
    }

    @Override
    public boolean canRefresh() {
        return true;
    }


    private void requestData() {
        // Captured at send time, so the callback can tell whether a refresh happened while this
        // request was in flight.
        final int generation = refreshGeneration;
        TopicDynamicListRequest.fetchDynamics(requestState, uid, currentPage, pageSize, new UiResponseListener<DynamicList>(getActivity(), wave_layout, false, false) {

            @Override
            public void onResponseSuccess(DynamicList result, String msg, Object tag, boolean isFromCache) {
                handleDynamicList(result, msg, tag, isFromCache);
            }

            public void handleDynamicList(DynamicList data, String msg, Object tag, boolean isFromCache) {
                super.onResponseSuccess(data, msg, tag, isFromCache);
                // A stale response only stops the loading indicator and leaves the list,
                // currentPage and totalPage untouched.
                if (generation != refreshGeneration) {
                    wave_layout.setLoading(false);
                    return;
                }
                totalPage = data.getTotalPage();
                loadOnce = true;
                // Page 1 means this response answers a refresh, so earlier items are dropped and
                // the refresh spinner stops. Later pages stop the load-more indicator instead.
                if (currentPage == 1) {
                    TopicListFragment.this.list.clear();
                    wave_layout.setRefreshing(false);
                } else {
                    wave_layout.setLoading(false);
                }
                // Advanced even when the returned page holds no items.
                currentPage++;
                if (!ObjectUtil.isEmptyList(data.getData())) {
                    TopicListFragment.this.list.addAll(data.getData());
                }
                adapter.setList(TopicListFragment.this.list);
                // The no-data view depends on the whole accumulated list, not just this page.
                if (ObjectUtil.isEmptyList(TopicListFragment.this.list)) {
                    displayRequestNoData(true);
                } else {
                    displayRequestNoData(false);
                }
            }
        }).sendRequest();
    }


    /**
     * 设置显示没有数据与否
     */
    protected void displayRequestNoData(boolean noData) {
        if (noData) {
            recyclerView.setVisibility(View.GONE);
            tvNoData.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            tvNoData.setVisibility(View.GONE);
        }
    }
}
