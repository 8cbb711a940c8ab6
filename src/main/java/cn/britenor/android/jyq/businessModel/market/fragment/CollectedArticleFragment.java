/*
 * Shows the user's collected articles as a paged pull-to-refresh list and serves the collection
 * screen through MyCollectionActivityInterface. A refresh comes from the swipe gesture, the
 * delayed lazy first load or refreshData. It resets mPage to 1, bumps mRequestGeneration, and
 * sends a request through requestData. The success callback ignores replies from an older
 * generation, clears the list on page 1, appends rows, toggles the empty-data text and advances
 * mPage. onLoad then asks for the next page, which canLoadMore gates against totalPage.
 */
package cn.britenor.android.jyq.businessModel.market.fragment;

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
import cn.britenor.android.jyq.businessModel.mys.adapter.CollectedArticleAdapter;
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

public class CollectedArticleFragment extends BaseLazyFragment implements MyCollectionActivity.MyCollectionActivityInterface, WaveSwipeRefreshLayout.OnRefreshListener {

    private Context mContext;
    @Bind(R.id.wave_layout)
    MyWaveSwipeRefreshLayout waveSwipeRefreshLayout;
    @Bind(R.id.recyclerview)
    RecyclerView recyclerView;
    @Bind(R.id.tv_no_data)
    TextView tvNoData;
    private CollectedArticleAdapter adapter;

    /**
     * This is the next page to request. A refresh sets it to 1, and every successful reply to a
     * current request advances it, even one with no rows.
     */
    private int mPage;
    /**
     * Counts refreshes. Each request captures this value, so a reply that lands after a newer
     * refresh can be recognised and ignored.
     */
    private int mRequestGeneration;
    /**
     * Page count reported by the latest accepted reply. It stays 0 until a reply with a body
     * arrives.
     */
    private int totalPage;
    /**
     * Rows shown in the list, passed to the adapter in initViews. Page 1 replies clear it and
     * every accepted reply appends to it.
     */
    private List<Dynamic> list = new ArrayList<>();


    public static CollectedArticleFragment getCollectedArticleFragment() {
        CollectedArticleFragment collectedArticleFragment = new CollectedArticleFragment();
        return collectedArticleFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_collect_article, container, false);
        ButterKnife.bind(this, view);
        mContext = getActivity();
        initViews();
        return view;
    }

    /**
     * Must run after ButterKnife.bind, because it uses the bound views. initView is set last, so
     * it is true only once the adapter is in place.
     */
    private void initViews() {
        waveSwipeRefreshLayout.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new CollectedArticleAdapter(getActivity(), list);
        recyclerView.setAdapter(adapter);
        initView = true;
    }


    @Override
    public void onRefresh() {
        // Example: a page 3 load is in flight under generation 5. A refresh makes mPage 1 and the
        // generation 6, so the later page 3 reply is dropped instead of appending to the refreshed
        // list.
        mPage = 1;
        mRequestGeneration++;
        requestData();
    }

    @Override
    public void onLoad() {
        requestData();
    }

    @Override
    public boolean canLoadMore() {
        // Example: after a refresh, a reply reporting 3 pages leaves mPage at 2. Loads are then
        // allowed until the page 3 reply moves mPage to 4.
        return mPage <= totalPage;
    }

    @Override
    public boolean canRefresh() {
        return true;
    }

    private void requestData() {
        // Captured now, so the callback works with the page and generation this request was sent
        // under, not values a later refresh has changed.
        final int requestedPage = mPage;
        final int generation = mRequestGeneration;
        ArticleListRequest.createPage(ArticleListRequest.defaultPageSize, mPage, 15, new UiResponseListener<MyArticlePageModel>(getActivity(), waveSwipeRefreshLayout, false, false) {
            @Override
            public void onResponseSuccess(MyArticlePageModel object, String msg, Object tag, boolean isUpdateCache) {
                // Runs the base listener's own handling first, even for replies that are then
                // ignored as stale.
                super.onResponseSuccess(object, msg, tag, isUpdateCache);
                if (generation != mRequestGeneration) {
                    return;
                }
                // On page 1 the old rows are cleared before the new ones arrive, so a refresh
                // replaces the list while later pages only append.
                if (requestedPage == 1) {
                    list.clear();
                    adapter.notifyDataSetChanged();
                }
                if (object != null) {
                    // Taken from every accepted reply, even one that carries no rows.
                    totalPage = object.getTotalPage();
                    if (object.getData() != null && !object.getData().isEmpty()) {
                        list.addAll(object.getData());
                        adapter.notifyDataSetChanged();
                    }
                }
                // Checked after any clear or append, so the empty text matches the list as it is
                // now shown.
                if (list.size() == 0) {
                    tvNoData.setVisibility(View.VISIBLE);
                } else {
                    tvNoData.setVisibility(View.GONE);
                }
                // Advances only inside an accepted success reply, so the next onLoad asks for the
                // page after the one just received.
                mPage++;
            }
        }).sendRequest();
    }

    @Override
    protected void lazyLoad() {
        // Waits 100 ms on the layout's message queue, then shows the refresh spinner before
        // starting the first refresh.
        waveSwipeRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                waveSwipeRefreshLayout.setRefreshing(true);
                onRefresh();
            }
        }, 100);
    }


    @Override
    public void hiddenOrShowCheckBox(boolean showCheckBox) {
        // Ignored until onCreateView has built the adapter.
        if (adapter!=null){
            adapter.setShowCheckBox(showCheckBox);
        }
    }

    @Override
    public HashMap<Integer, Fav> getIdsHashMap() {
        // Returns null while the view and adapter have not been created.
        if (adapter!=null){
            return adapter.getIdsHashMap();
        }
        return null;
    }

    @Override
    public void refreshData() {
        // Goes through onRefresh, so the reload also resets the page and invalidates replies still
        // in flight.
        onRefresh();
    }
}
