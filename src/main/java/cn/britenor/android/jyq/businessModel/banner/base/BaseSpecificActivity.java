/*
 * Drives a paged list screen. It binds the layout, reads a numeric type from the launching intent,
 * and requests the first page at once with the refresh spinner showing. Swipe-to-refresh restarts
 * at page one, and scrolling to the end asks for the next page. Each response is checked against
 * the inherited _currentPage so that late answers are dropped. Accepted pages are merged into one
 * shared list, which is handed to the subclass through adapterSetData. Subclasses supply the
 * adapter, the way data reaches it, and the request type sent with every call.
 */
package cn.britenor.android.jyq.businessModel.banner.base;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity2;
import cn.britenor.android.jyq.businessModel.banner.object.Specific;
import cn.britenor.android.jyq.businessModel.banner.request.SpecificListRequest;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.response.base.BasePageListModel;
import cn.britenor.android.jyq.utils.ObjectUtil;
import cn.britenor.android.jyq.widget.xrecycler.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseSpecificActivity extends BaseActivity2 implements SwipeRefreshLayout.OnRefreshListener, XRecyclerView.LoadingListener {
    private static final String KEY_TYPE = "type";
    @Bind(R.id.recyclerView)
    XRecyclerView recyclerView;
    @Bind(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @Bind(R.id.header_title)
    TextView headerTitle;
    /**
     * Holds every loaded page. It is cleared only when page one arrives and is passed whole to
     * adapterSetData after each accepted response.
     */
    private List dynamicList = new ArrayList();
    private int orderType = 2;
    /**
     * Sent with each request; it stays 0 if neither the URI nor the intent extra gives a value.
     */
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.specific_activity_babyshow_list);
        // Binding must follow setContentView, and type must be read before onRefresh sends the
        // first request.
        ButterKnife.bind(this);
        getUriExtra();
        initViews();
        // The spinner is turned on by hand because calling onRefresh directly does not go through
        // the swipe gesture.
        swipeLayout.setRefreshing(true);
        onRefresh();
    }

    private void initViews() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setLoadingListener(this);
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadingMoreEnabled(true);
        recyclerView.setAdapter(createListAdapter());
        swipeLayout.setOnRefreshListener(this);
    }

    /**
     * Prefers the type query parameter of the intent's data URI. It falls back to the int extra of
     * the same key when the parameter is missing, is not numeric, or parses to 0. For example,
     * ?type=abc leaves type at 0, so the extra is used.
     */
    private void getUriExtra() {
        Uri data = getIntent().getData();
        if (data != null) {
            if (data.getQueryParameter(KEY_TYPE) != null) {
                try {
                    type = Integer.valueOf(data.getQueryParameter(KEY_TYPE));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }
        if (type == 0) {
            type = getIntent().getIntExtra(KEY_TYPE, 0);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only replaces the stored intent; type is not read again, so a new intent does not change
        // what this screen requests.
        setIntent(intent);
    }

    @OnClick(R.id.layout_back_button)
    public void onBackClick() {
        if (!isFinishing())
            finish();
    }

    @Override
    public void onRefresh() {
        _currentPage = 1;
        recyclerView.reSetLoadingMore();
        requestData();
    }

    @Override
    public void onLoadMore() {
        requestData();
    }

    private void requestData() {
        // The page is captured now so the callback can compare it with _currentPage, which may
        // have moved on by the time the response arrives.
        final int page = _currentPage;
        SpecificListRequest.requestSpecificList(getRequestType(), type, page,
                new UiResponseListener<Specific>(this, recyclerView, swipeLayout, false) {

                    @Override
                    public void onResponseSuccess(Specific specific,
                                                  String msg, Object tag, boolean cache) {
                        super.onResponseSuccess(specific, msg, tag, cache);

                        // Any exception while setting the title is ignored so that the page checks
                        // below still run.
                        try {
                            headerTitle.setText(specific.getSubject());
                        } catch (Exception e) {
                            //这里可能会拔空
                        }
                        if (specific != null && specific.getPage() != null) {
                            BasePageListModel pageListModel = specific.getPage();
                            if (recyclerView != null) {
                                // A response for a page other than the one now expected is
                                // stale and dropped.
                                if (page != _currentPage) {
                                    // Only a stale load-more needs its footer state closed here; a
                                    // stale page one is simply ignored.
                                    if (page != 1)
                                        recyclerView.loadMoreComplete();
                                    return;
                                }
                                // Page one replaces the list; later pages append to it.
                                if (page == 1) {
                                    dynamicList.clear();
                                    recyclerView.refreshComplete();
                                } else {
                                    recyclerView.loadMoreComplete();
                                }
                                if (!ObjectUtil.isEmptyList(pageListModel.getData()))
                                    dynamicList.addAll(pageListModel.getData());
                                // Advances only while pages remain. With getTotalPage() of 3, a
                                // response for page 3 stops load-more and leaves _currentPage at
                                // 3, while a response for page 2 moves it to 3.
                                if (page >= pageListModel.getTotalPage()) {
                                    recyclerView.noMoreLoading();
                                } else {
                                    ++_currentPage;
                                }
                                adapterSetData(dynamicList);
                                // The empty view shows whenever the merged list has nothing in it,
                                // for example when page one comes back with no data.
                                if (ObjectUtil.isEmptyList(dynamicList)) {
                                    displayRequestNoData(true);
                                } else {
                                    displayRequestNoData(false);
                                }
                            }
                        }
                    }
                }).sendRequest();
    }

    //创建适配器
    protected abstract RecyclerView.Adapter createListAdapter();

    //适配
    protected abstract void adapterSetData(List dynamicList);

    //获取数据类型
    protected abstract int getRequestType();

}
