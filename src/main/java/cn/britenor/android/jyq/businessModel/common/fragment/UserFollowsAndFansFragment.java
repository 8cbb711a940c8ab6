/*
 * Shows one user's follow or fan list in a paged XRecyclerView, chosen by the "userId" and "type"
 * arguments. Each page comes from AttentionAndFansRequest with this fragment as listener: page 1
 * replaces dataList and later pages append to it. The page counter advances only while the server
 * reports more pages, and pull-to-refresh resets it to 1. Follow and unfollow taps from the
 * adapter send a FollowRequest and, on success, flip that row's state in the adapter.
 */
package cn.britenor.android.jyq.businessModel.common.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.common.adapter.FansAndFollowListAdapter;
import cn.britenor.android.jyq.businessModel.common.request.FollowRequest;
import cn.britenor.android.jyq.businessModel.mys.request.AttentionAndFansRequest;
import cn.britenor.android.jyq.entity.MyAttentionAndFans;
import cn.britenor.android.jyq.fragment.base.BaseFragment;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.response.AttentionAndFans;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.utils.AndroidUtils;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.britenor.android.jyq.widget.CatchCrashLinearLayoutManager;
import cn.britenor.android.jyq.widget.xrecycler.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 某个用户的关注列表(type 1)或粉丝列表(type 2)，分页加载，可在列表里关注/取消关注。
 * Arguments: "userId" and "type".
 */
public class UserFollowsAndFansFragment extends BaseFragment implements BaseRequestWrapper.ResponseListener<AttentionAndFans>,
        XRecyclerView.LoadingListener, FansAndFollowListAdapter.AdapterOnItemClick {

    private XRecyclerView recyclerView;
    private TextView tvNoData;

    private int userId;
    /**
     * Defaults to the follow list when there are no arguments or no "type" key; a missing userId
     * reads as 0.
     */
    private int type = AttentionAndFansRequest.TYPE_ATTENTION;
    /**
     * The next page to request, starting at 1; it rises only after a successful response that
     * reports more pages.
     */
    private int page = 1;
    private FansAndFollowListAdapter adapter;
    private List<MyAttentionAndFans> dataList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            userId = bundle.getInt("userId");
            type = bundle.getInt("type", AttentionAndFansRequest.TYPE_ATTENTION);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_report_list, container, false);
        recyclerView = (XRecyclerView) view.findViewById(R.id.recyclerView);
        tvNoData = (TextView) view.findViewById(R.id.tv_no_data);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        recyclerView.setLayoutManager(new CatchCrashLinearLayoutManager(getActivity()));
        recyclerView.setLoadingListener(this);
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadingMoreEnabled(true);
        adapter = new FansAndFollowListAdapter(getActivity());
        adapter.setAdapterOnItemClick(this);
        recyclerView.setAdapter(adapter);
        // The first request is sent only once the views and the adapter exist, since the response
        // writes into both.
        requestData();
    }

    private void requestData() {
        AttentionAndFansRequest.createPage(page, type, userId, this).sendRequest();
    }

    @Override
    public void onResponseSuccess(AttentionAndFans data, String msg, Object tag, boolean isCache) {
        // Each callback first checks isValidFragment and returns early otherwise, since the
        // response may arrive after the fragment has left the screen.
        if (!AndroidUtils.isValidFragment(this)) return;
        // Page 1 means a refresh or the first load, so old rows are dropped before the new ones
        // are added.
        if (page == 1) {
            dataList.clear();
            recyclerView.refreshComplete();
        } else {
            recyclerView.loadMoreComplete();
        }
        if (data != null) {
            if (data.getData() != null) {
                dataList.addAll(data.getData());
            }
            // With totalPage 3, page becomes 2 after page 1 loads and 3 after page 2, and when
            // page 3 arrives loading more is turned off. A null body leaves the counter as it is,
            // so the same page is asked for again.
            if (page < data.getTotalPage()) {
                page++;
            } else {
                recyclerView.noMoreLoading();
            }
        }
        // The empty hint shows only when no rows have been loaded at all.
        tvNoData.setVisibility(dataList.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.setData(dataList);
    }

    @Override
    public void onResponseError(String msg) {
        if (!AndroidUtils.isValidFragment(this)) return;
        // Both indicators are stopped because the fragment does not track which kind of request
        // failed; page is left unchanged, so the next load retries the same page.
        recyclerView.refreshComplete();
        recyclerView.loadMoreComplete();
        ToastUtils.showLong(msg);
    }

    @Override
    public void onResponseTokenTimeout() {
        if (!AndroidUtils.isValidFragment(this)) return;
        recyclerView.refreshComplete();
        recyclerView.loadMoreComplete();
    }

    @Override
    public void onResponseFailure(Exception e, Object tag) {
        if (!AndroidUtils.isValidFragment(this)) return;
        recyclerView.refreshComplete();
        recyclerView.loadMoreComplete();
        printError(e);
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes the response to this request replace the list instead of appending
        // to it.
        page = 1;
        requestData();
    }

    @Override
    public void onLoadMore() {
        // Requests the page stored by the last successful response, which already points past the
        // loaded ones.
        requestData();
    }

    /**
     * 加关注
     */
    @Override
    public void clickIconAttention(MyAttentionAndFans myAttentionAndFans, int position) {
        // Follow type 1 is sent for a follow and 2 for an unfollow.
        sendFollow(myAttentionAndFans, 1);
    }

    /**
     * 取消关注
     */
    @Override
    public void clickIconUNAttention(MyAttentionAndFans myAttentionAndFans, int position) {
        sendFollow(myAttentionAndFans, 2);
    }

    /**
     * Sends the follow change for the row's user id; the row's state changes in the adapter only
     * on success, so a failed request leaves the row as it was.
     */
    private void sendFollow(final MyAttentionAndFans info, int followType) {
        FollowRequest.follow(true, info.getId(), followType, new UiResponseListener<NoDataResponse<Integer>>(getActivity(), false) {
            @Override
            public void onResponseSuccess(NoDataResponse<Integer> response, String msg, Object tag, boolean isCache) {
                super.onResponseSuccess(response, msg, tag, isCache);
                if (!AndroidUtils.isValidFragment(UserFollowsAndFansFragment.this)) return;
                // The adapter is told which entry changed, then all rows are redrawn.
                adapter.setChangeAttentiosState(info);
                adapter.notifyDataSetChanged();
            }
        }).sendRequest();
    }
}
