/*
 * Shows a paged list of article dynamics: pull-to-refresh resets to page one, and load-more asks
 * for the next page, both through getData. Its success callback either replaces or appends to the
 * list that the adapter also renders. mPage holds the next page to request, and canLoadMore
 * compares it with totalPage from the last reply. EventBus events, registered in onCreate and
 * unregistered in onDestroy, either remove one article from the list or reload from page one.
 */
package cn.britenor.android.jyq.businessModel.articledynamic.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.articledynamic.adapter.ArticleDynamicListAdapter;
import cn.britenor.android.jyq.businessModel.articledynamic.request.ArticleDynamicListRequest;
import cn.britenor.android.jyq.businessModel.moment.event.MomentStateHolder;
import cn.britenor.android.jyq.entity.ConstantsAirticle;
import cn.britenor.android.jyq.entity.Dynamic;
import cn.britenor.android.jyq.entity.DynamicList;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.utils.AndroidUtils;
import cn.britenor.android.jyq.widget.title.TitleBar;

import com.maimengmami.waveswiperefreshlayout.WaveSwipeRefreshLayout;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 文章动态列表
 */
public class ArticleDynamicListActivity extends BaseActivity implements WaveSwipeRefreshLayout.OnRefreshListener {
    @Bind(R.id.titleBar)
    TitleBar titleBar;
    @Bind(R.id.wave_layout)
    WaveSwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;

    ArticleDynamicListAdapter adapter;
    /**
     * Total page count from the latest reply; it stays 0 until the first success, so canLoadMore
     * is false before then (1 <= 0 fails).
     */
    private int totalPage;
    /**
     * The adapter is built on this same instance, so the list is only changed in place and never
     * reassigned, or the adapter would keep showing the old one.
     */
    private List<Dynamic> list = new ArrayList<Dynamic>();
    /**
     * Next page to fetch; while it is 1, the next reply replaces the list instead of appending to
     * it.
     */
    private int mPage = 1;

    public static void openActivity(Context context) {
        context.startActivity(new Intent(context, ArticleDynamicListActivity.class));
    }

    /**
     * Removes every entry whose id equals the counter's value, duplicates included. It goes
     * through the iterator so that removing while looping does not throw
     * ConcurrentModificationException.
     */
    public void onEventMainThread(MomentStateHolder.Counter counter) {
        if (counter != null && adapter != null && list != null) {
            int articleId = counter.getValue();
            Iterator<Dynamic> iterator = list.iterator();
            while (iterator.hasNext()) {
                Dynamic article = iterator.next();
                if (article.getId() == articleId) {
                    iterator.remove();
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_article_dynamic_list);
        ButterKnife.bind(this);
        // Must stay paired with the unregister in onDestroy, otherwise the bus keeps delivering to
        // a destroyed activity.
        EventBus.getDefault().register(this);
        initView();
        // The spinner appears after a 100 ms delay unless the first page has already arrived, but
        // the first page request below starts at once.
        swipeRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mPage == 1) swipeRefreshLayout.setRefreshing(true);
            }
        }, 100);
        onRefresh();
    }


    /**
     * 收到事件后从第一页重新加载
     */
    public void onEventMainThread(MomentStateHolder.IdleMarker idleMarker) {
        onRefresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    private void initView() {
        // The right icon opens the interview detail screen with ConstantsAirticle.ID_ARTICLE and
        // an empty string.
        titleBar.setTitleBarListener(new TitleBar.TitleBarListener() {
            @Override
            public void OnRightIconClick(ImageView rightIcon) {
                super.OnRightIconClick(rightIcon);
                AndroidUtils.openInterviewDetailActivity(ArticleDynamicListActivity.this,
                        ConstantsAirticle.ID_ARTICLE, "");
            }

        });
        adapter = new ArticleDynamicListAdapter(this, list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    private void getData() {
        // Asks for page mPage with a page size of 15; the refresh layout is handed to the listener
        // together with the activity.
        ArticleDynamicListRequest.requestDynamicList(mPage, 15, new UiResponseListener<DynamicList>(this, swipeRefreshLayout, false, false) {
            @Override
            public void onResponseSuccess(DynamicList dynamicList, String message, Object extra, boolean fromCache) {
                super.onResponseSuccess(dynamicList, message, extra, fromCache);
                totalPage = dynamicList.getTotalPage();
                // A page-1 reply clears the old rows first, so a refresh replaces the content.
                // Later pages only stop the load-more indicator.
                if (mPage == 1) {
                    list.clear();
                    adapter.notifyDataSetChanged();
                    swipeRefreshLayout.setRefreshing(false);
                } else {
                    swipeRefreshLayout.setLoading(false);
                }
                // Advanced before the empty check, so an empty page still moves the counter on.
                // For example, after page 3 arrives with totalPage 3, mPage becomes 4 and
                // canLoadMore returns false.
                mPage++;

                List<Dynamic> mData = dynamicList.getData();
                if (mData != null && mData.size() > 0) {
                    list.addAll(mData);
                    adapter.notifyDataSetChanged();
                }
            }

        }).sendRequest();
    }

    @Override
    public void onRefresh() {
        // The reset makes the reply clear the list rather than append to it.
        mPage = 1;
        getData();
    }


    @Override
    public void onLoad() {
        // No increment here, because mPage already points at the next page after the previous
        // success.
        getData();
    }


    @Override
    public boolean canLoadMore() {
        // For example, with totalPage 5, loading continues while mPage is 2 through 5 and stops at
        // 6.
        return mPage <= totalPage;
    }

    @Override
    public boolean canRefresh() {
        return true;
    }
}
