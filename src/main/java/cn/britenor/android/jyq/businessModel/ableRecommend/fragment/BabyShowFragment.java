/*
 * Shows a paged, pull-to-refresh list of Dynamic entries for the user id and isGood flag passed in
 * its arguments. onCreateView builds the view once and triggers lazyLoad, which starts a refresh
 * only when the fragment is initialised and visible and nothing has loaded yet. onRefresh and
 * onLoadMore both go through requestList. Its response handler replaces or extends dynamicList,
 * advances currentPage and hands the list to the adapter. refreshCount is shared between request
 * and response so that answers from an earlier refresh cycle are ignored.
 */
package cn.britenor.android.jyq.businessModel.ableRecommend.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.babyshow.adapter.BabyShowListAdapter;
import cn.britenor.android.jyq.businessModel.moment.request.DynamicFilterRequest;
import cn.britenor.android.jyq.entity.Dynamic;
import cn.britenor.android.jyq.entity.DynamicList;
import cn.britenor.android.jyq.fragment.base.BaseLazyLoadFragment;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.utils.JSONUtils;
import cn.britenor.android.jyq.utils.ObjectUtil;
import cn.britenor.android.jyq.widget.xrecycler.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class BabyShowFragment extends BaseLazyLoadFragment implements XRecyclerView.LoadingListener {

    @Bind(R.id.recyclerView)
    XRecyclerView recyclerView;
    @Bind(R.id.tvNoData)
    TextView tvNoData;

    private View mFragmentView;
    /**
     * Holds every row shown so far across pages, and this same list object is passed to the
     * adapter each time.
     */
    private List<Dynamic> dynamicList = new ArrayList<>();
    /**
     * Holds only the entries of the latest non-empty page; their ids are sent with the next
     * load-more request.
     */
    private List<Dynamic> lastPagelist = new ArrayList<>();
    private BabyShowListAdapter adapter;

    private static final String INTENT_USER_ID = "intent_user_id";
    private static final String INTENT_IS_GOOD = "intent_is_good";

    private int argumentId;
    private int argumentIsGood;

    public static BabyShowFragment getFramgent(int userId, int isGood) {
        BabyShowFragment fragment = new BabyShowFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(INTENT_USER_ID, userId);
        bundle.putInt(INTENT_IS_GOOD, isGood);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated and set up only on the first call. Later calls rebind the cached
        // view, so the adapter and the loaded pages survive the view being destroyed and
        // recreated.
        if (mFragmentView == null) {
            mFragmentView = inflater.inflate(R.layout.fragment_baby_show, container, false);
            ButterKnife.bind(this, mFragmentView);
            argumentId = getArguments().getInt(INTENT_USER_ID, 0);
            argumentIsGood = getArguments().getInt(INTENT_IS_GOOD, 0);
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            recyclerView.setLoadingListener(this);
            recyclerView.setPullRefreshEnabled(true);
            recyclerView.setLoadingMoreEnabled(true);
            recyclerView.setAdapter(adapter = new BabyShowListAdapter(getActivity()));
            _isInit = true;
            lazyLoad();
        } else {
            ButterKnife.bind(this, mFragmentView);
        }
        // A cached view may still be attached to its old container; it is detached here because a
        // view can have only one parent.
        ViewGroup parent = (ViewGroup) mFragmentView.getParent();
        if (parent != null) {
            parent.removeView(mFragmentView);
        }
        return mFragmentView;
    }

    @Override
    protected void lazyLoad() {
        // Once a response has set _mHasLoadedOnce, later visibility changes no longer reload.
        if (!_isInit || !_isVisible || _mHasLoadedOnce) {
            return;
        }
        recyclerView.autoRefresh();
        onRefresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        if (adapter != null) {
            adapter.recycler();
        }
    }

    private int currentPage = 1;
    private int refreshCount;

    @Override
    public void onRefresh() {
        // Bumping the counter invalidates any request still in flight. For example, a load-more
        // sent with count 2 that answers after this call sees 3 and is dropped.
        refreshCount++;
        currentPage = 1;
        recyclerView.reSetLoadingMore();
        requestList(true);
    }

    @Override
    public void onLoadMore() {
        requestList(false);
    }

    private void requestList(boolean request) {
        final int requestRefreshCount = refreshCount;
        List<Integer> idList = null;
        String jstring = "";
        // Only load-more sends the previous page's ids as a JSON array; a refresh sends an empty
        // string.
        if (!request) {
            if (lastPagelist != null) {
                idList = new ArrayList<Integer>(lastPagelist.size());
                for (Dynamic dynamic : lastPagelist) {
                    idList.add(dynamic.getId());
                }
            }
            jstring = idList == null ? "" : JSONUtils.object2Json(idList);
        }

        DynamicFilterRequest.fetchDynamics(true, currentPage, 24, 0,
                1, argumentId, argumentIsGood, jstring,
                new UiResponseListener<DynamicList>(getActivity(), recyclerView, false) {
                    @Override
                    public void onResponseSuccess(DynamicList result, String message, Object tag,
                                                  boolean hasBeenCached) {
                        super.onResponseSuccess(result, message, tag, hasBeenCached);
                        // Returns early when the view has been unbound, which leaves recyclerView
                        // null, or when a newer refresh has begun.
                        if (result == null || recyclerView == null || requestRefreshCount != refreshCount) {
                            return;
                        }
                        _mHasLoadedOnce = true;
                        // currentPage is advanced only below, so a value of 1 here means the first
                        // page was requested: old rows are cleared and the refresh indicator
                        // stops.
                        if (currentPage == 1) {
                            dynamicList.clear();
                            recyclerView.refreshComplete();
                        } else {
                            recyclerView.loadMoreComplete();
                        }
                        // With totalPage 3, pages 1 to 3 are appended and currentPage ends at 4.
                        // The next load-more passes this check, marks no more loading and does not
                        // advance.
                        if (currentPage > result.getTotalPage()) {
                            recyclerView.noMoreLoading();
                        } else {
                            //增加新数据
                            if (!ObjectUtil.isEmptyList(result.getData())) {
                                // An empty page leaves lastPagelist unchanged, so the earlier ids
                                // are sent again on the next load-more.
                                dynamicList.addAll(result.getData());
                                lastPagelist.clear();
                                lastPagelist.addAll(result.getData());
                            }
                            currentPage++;
                        }
                        // The adapter gets the full accumulated list on every response, not just
                        // the new page.
                        adapter.setData(dynamicList);
                        if (ObjectUtil.isEmptyList(dynamicList)) {
                            displayRequestNoData(true);
                        } else {
                            displayRequestNoData(false);
                        }
                    }
                }).sendRequest();
    }

    protected void displayRequestNoData(boolean flag) {
        if (flag) {
            recyclerView.setVisibility(View.GONE);
            tvNoData.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            tvNoData.setVisibility(View.GONE);
        }
    }
}
