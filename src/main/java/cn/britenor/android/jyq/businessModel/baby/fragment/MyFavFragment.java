/*
 * Shows the user's collection list, fetched page by page from the server into an XRecyclerView
 * through CollectionListRequest. The fragment is itself the response listener and the
 * pull-to-refresh and load-more listener, and mPage, shared by every callback, marks the page
 * being requested so each response knows whether to end a refresh or a load-more. EventBus
 * registration spans onCreate to onDestroy; events toggle the adapter's checkboxes or force a
 * refresh, and getIdsHashMap exposes the adapter's selection map.
 */
package cn.britenor.android.jyq.businessModel.baby.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.baby.adapter.MyCollectionAdapter;
import cn.britenor.android.jyq.businessModel.baby.request.CollectionListRequest;
import cn.britenor.android.jyq.businessModel.mys.object.Fav;
import cn.britenor.android.jyq.entity.CollectionData;
import cn.britenor.android.jyq.entity.Event;
import cn.britenor.android.jyq.entity.MyCollection;
import cn.britenor.android.jyq.fragment.base.BaseFragment;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.utils.AndroidUtils;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.britenor.android.jyq.widget.xrecycler.XRecyclerView;

import com.bumptech.glide.Glide;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyFavFragment extends BaseFragment
        implements BaseRequestWrapper.ResponseListener<CollectionData>, XRecyclerView.LoadingListener {


    public static MyFavFragment newInstance() {
        return new MyFavFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // Registration here is paired with unregister in onDestroy, so events arrive for the
        // fragment's whole lifetime, not just while its view exists.
        mContext = getContext();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_fav, container, false);
        ButterKnife.bind(this, view);
        return view;
    }


    @Bind(R.id.recyclerView)
    XRecyclerView recyclerView;
    @Bind(R.id.tv_no_data)
    TextView tvNoData;
    private Context mContext;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Set up here because onCreateView has bound recyclerView by now; the first request
        // fetches page 1 with true, as onRefresh does, while onLoadMore passes false.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadingMoreEnabled(true);
        recyclerView.setLoadingListener(this);
        adapter = new MyCollectionAdapter(mContext, Glide.with(this));
        recyclerView.setAdapter(adapter);

        CollectionListRequest.fetchCollections(true, mPage, this).sendRequest();
    }

    /**
     * Null until onActivityCreated, which is why getIdsHashMap and the checkbox handlers check it.
     */
    private MyCollectionAdapter adapter;
    /**
     * Accumulates every page loaded since the last refresh; the adapter gets this same list after
     * each response.
     */
    private List<MyCollection> favList = new ArrayList<MyCollection>();
    /**
     * The page the next request asks for; it moves forward only after a successful response that
     * is not the last page.
     */
    private int mPage = 1;

    @Override
    public void onResponseSuccess(CollectionData data, String message, Object extra, boolean isCache) {
        // Responses that arrive while AndroidUtils.isValidFragment rejects the fragment are
        // dropped, leaving the list as it was.
        if(AndroidUtils.isValidFragment(this)) {
            if (null != data) {
                // A page 1 response is a refresh, so it replaces the list and ends the pull
                // indicator; any later page ends the load-more footer instead.
                if (mPage == 1) {
                    favList.clear();
                    recyclerView.refreshComplete();
                } else {
                    recyclerView.loadMoreComplete();
                }
                if (null != data.getData() && !data.getData().isEmpty()) {
                    favList.addAll(data.getData());
                    tvNoData.setVisibility(View.GONE);
                } else {
                    // An empty page shows the empty text only if nothing was loaded before, e.g.
                    // an empty page 3 after two full pages keeps the list visible.
                    tvNoData.setVisibility(favList.isEmpty() ? View.VISIBLE : View.GONE);
                }

                // Example: with totalPage 3, a page 1 response moves mPage to 2; the page 3
                // response stops load-more and leaves mPage at 3. A totalPage of 0 also stops it
                // on page 1.
                if (mPage >= data.getTotalPage()) {
                    recyclerView.noMoreLoading();
                } else {
                    mPage += 1;
                }

                // The whole accumulated list is rebound and redrawn after each page.
                adapter.setData(favList);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onResponseError(String errorMsg) {
        if(AndroidUtils.isValidFragment(this)) {
            // mPage is left unchanged, so the next load-more or refresh retries the same page.
            if (mPage == 1) recyclerView.refreshComplete(); else recyclerView.loadMoreComplete();
            ToastUtils.showShort(errorMsg);
        }
    }

    @Override
    public void onResponseTokenTimeout() {
        if(AndroidUtils.isValidFragment(this)) {
            if (mPage == 1) recyclerView.refreshComplete(); else recyclerView.loadMoreComplete();
        }
    }

    @Override
    public void onResponseFailure(Exception exception, Object extra) {
        if(AndroidUtils.isValidFragment(this)) {
            if (mPage == 1) recyclerView.refreshComplete(); else recyclerView.loadMoreComplete();
            printError(exception);
        }
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes the next successful response clear favList before adding; load-more,
        // stopped once the last page came, is allowed again.
        mPage = 1;
        recyclerView.reSetLoadingMore();
        CollectionListRequest.fetchCollections(true, mPage, this).sendRequest();
    }

    @Override
    public void onLoadMore() {
        // mPage already points at the page after the last one received, so this fetches the next
        // page.
        CollectionListRequest.fetchCollections(false, mPage, this).sendRequest();
    }

    /**
     * Returns null until onActivityCreated has created the adapter.
     */
    public HashMap<Integer, Fav> getIdsHashMap(){
        return null != adapter ? adapter.getIdsHashMap() : null;
    }

    public void onEventMainThread(Event.ShowCheckBoxInMyFav showCheckBox){
        if (null != adapter) adapter.setShowCheckBox(true);
    }

    public void onEventMainThread(Event.HiddenCheckBoxInMyFav hiddenCheckBox){
        if (null != adapter) adapter.setShowCheckBox(false);
    }

    public void onEventMainThread(Event.RefreshCollectedFav refreshCollectedFav){
        // Re-enables load-more before onRefresh, which resets the page to 1 and refetches from the
        // start.
        recyclerView.reSetLoadingMore();
        onRefresh();
    }
}
