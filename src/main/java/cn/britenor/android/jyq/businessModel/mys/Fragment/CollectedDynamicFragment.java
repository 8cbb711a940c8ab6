/*
 * Shows the user's collected dynamics as a paged, pull-to-refresh list and serves the collection
 * screen's interface for check boxes, selected ids and reloads. onRefresh and onLoad both go
 * through requestData, which sends a page request; the reply clears the list on page 1, appends
 * the page, toggles the empty-data text and advances mPage. mPage, totalPage and
 * mRequestGeneration are shared between those calls, and the generation number discards replies
 * made stale by a later refresh.
 */
package cn.britenor.android.jyq.businessModel.mys.Fragment;

import android.content.Context;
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
import cn.britenor.android.jyq.businessModel.market.activity.MyCollectionActivity;
import cn.britenor.android.jyq.businessModel.myarticle.model.MyArticlePageModel;
import cn.britenor.android.jyq.businessModel.mys.adapter.CollectedDynamicAdapter;
import cn.britenor.android.jyq.businessModel.mys.object.Fav;
import cn.britenor.android.jyq.businessModel.mys.request.ArticleListRequest;
import cn.britenor.android.jyq.entity.Dynamic;
import cn.britenor.android.jyq.fragment.base.BaseLazyFragment;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.widget.MyWaveSwipeRefreshLayout;

import com.maimengmami.waveswiperefreshlayout.WaveSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CollectedDynamicFragment extends BaseLazyFragment implements MyCollectionActivity.MyCollectionActivityInterface, WaveSwipeRefreshLayout.OnRefreshListener {
    private Context mContext;

    private CollectedDynamicAdapter adapter;


    @Bind(R.id.wave_layout)
    MyWaveSwipeRefreshLayout waveSwipeRefreshLayout;

    @Bind(R.id.recyclerview)
    RecyclerView recyclerView;
    @Bind(R.id.tv_no_data)
    TextView tvNoData;

    /**
     * 第几页
     */
    private int mPage;
    /**
     * Raised by each refresh; a reply is used only while it still matches, so pages of an earlier
     * load never mix into a new list.
     */
    private int mRequestGeneration;
    /**
     * 总共有几页
     */
    private int totalPage;
    /**
     * Handed to the adapter, which displays it directly, so each change here is followed by
     * notifyDataSetChanged.
     */
    private List<Dynamic> list = new ArrayList<>();

    public CollectedDynamicFragment() {
        // Required empty public constructor
    }

    public static CollectedDynamicFragment getCollectedDynamicFragment() {
        return new CollectedDynamicFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_collect_dynamic, container, false);
        ButterKnife.bind(this, view);
        mContext = getActivity();

        initViews();

        // The first load runs 100 ms after the view is created, showing the spinner and taking the
        // same path as a pull.
        waveSwipeRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                waveSwipeRefreshLayout.setRefreshing(true);
                onRefresh();
            }
        }, 100);

        return view;
    }

    private void initViews() {
        waveSwipeRefreshLayout.setOnRefreshListener(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new CollectedDynamicAdapter(getActivity(), list);
        recyclerView.setAdapter(adapter);
        initView = true;

    }

    @Override
    public void onRefresh() {
        // Restarting at page 1 makes the reply clear the list before adding to it.
        mPage = 1;
        mRequestGeneration++;
        requestData();
    }

    /**
     * Requests mPage without bumping the generation, so a load-more reply is dropped if a refresh
     * starts meanwhile.
     */
    @Override
    public void onLoad() {
        requestData();
    }

    /**
     * mPage already points past the last page received: with totalPage 3, once page 3 arrives
     * mPage is 4 and this returns false.
     */
    @Override
    public boolean canLoadMore() {
        return mPage <= totalPage;
    }

    @Override
    public boolean canRefresh() {
        return true;
    }

    private void requestData() {
        // Page and generation are captured at send time because the fields can change before the
        // reply arrives.
        final int requestedPage = mPage;
        final int generation = mRequestGeneration;
        ArticleListRequest.createPage(ArticleListRequest.defaultType, mPage, 15,
                new UiResponseListener<MyArticlePageModel>(getActivity(),waveSwipeRefreshLayout, false,false) {

            @Override
            public void onResponseSuccess(MyArticlePageModel response, String msg, Object tag, boolean cache) {
                super.onResponseSuccess(response, msg, tag, cache);
                // Replies to requests sent before the latest refresh are dropped.
                if (generation != mRequestGeneration) {
                    return;
                }
                // Only page 1 clears the list, so a refresh replaces the contents while later
                // pages append.
                if (requestedPage == 1) {
                    list.clear();
                    adapter.notifyDataSetChanged();
                }
                MyArticlePageModel myArticlePageModel = response;
                if (myArticlePageModel != null) {
                    totalPage = myArticlePageModel.getTotalPage();
                    if (myArticlePageModel.getData() != null &&
                            !myArticlePageModel.getData().isEmpty()) {
                        list.addAll(myArticlePageModel.getData());
                        adapter.notifyDataSetChanged();
                    }
                }
                if(list.size()==0){
                    tvNoData.setVisibility(View.VISIBLE);
                }else{
                    tvNoData.setVisibility(View.GONE);
                }

                // Advanced only in the success path, so a failed request leaves mPage on the same
                // page for the next load; a null body still advances it.
                mPage++;
            }
        }).sendRequest();
    }

    @Override
    protected void lazyLoad() {
    }

    @Override
    public void hiddenOrShowCheckBox(boolean isShowCheckBox) {
        if (adapter != null) {
            adapter.setShowCheckBox(isShowCheckBox);
        }
    }

    /**
     * Returns null until onCreateView has created the adapter.
     */
    @Override
    public HashMap<Integer, Fav> getIdsHashMap() {
        if (adapter != null) {
            return adapter.getIdsHashMap();
        } else {
            return null;
        }
    }

    /**
     * Lets the collection screen reload from page 1, just as a pull does.
     */
    @Override
    public void refreshData() {
        onRefresh();
    }

}
