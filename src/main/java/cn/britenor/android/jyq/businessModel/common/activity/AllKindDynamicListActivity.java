/*
 * Shows a paged, pull-to-refresh list of Dynamic items of one type, taken from the "dType" extra
 * that the static getIntent puts in. onCreate binds the views, builds the adapter and loads the
 * first page. A refresh resets page to 1 and reloads; load-more requests the page after the last
 * one loaded. Each request passes this activity as its listener. onResponseSuccess merges the
 * returned items into dynamicList, moves page forward while more pages remain and hands the list
 * to the adapter. The error, token-timeout and failure callbacks end the loading state and report
 * the problem.
 */
package cn.britenor.android.jyq.businessModel.common.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.common.request.DynamicListRequest;
import cn.britenor.android.jyq.businessModel.moment.adapter.MomentListAdapter;
import cn.britenor.android.jyq.entity.Dynamic;
import cn.britenor.android.jyq.entity.DynamicList;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.utils.AndroidUtils;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.britenor.android.jyq.widget.xrecycler.XRecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述:不同种类动态的列表页，免得写太多重复的类似的类。
 */

public class AllKindDynamicListActivity extends BaseActivity implements BaseRequestWrapper.ResponseListener,XRecyclerView.LoadingListener {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.layout_back_button)
    RelativeLayout layoutBackButton;
    @Bind(R.id.iv_button)
    ImageView ivButton;
    @Bind(R.id.tv_button)
    TextView tvButton;
    @Bind(R.id.layout_right_button)
    RelativeLayout layoutRightButton;
    @Bind(R.id.header_title)
    TextView headerTitle;
    @Bind(R.id.line)
    View line;
    @Bind(R.id.recyclerView)
    XRecyclerView recyclerView;
    /**
     * Holds the items of every page loaded so far. It is cleared only when a page-1 response
     * arrives.
     */
    private List<Dynamic> dynamicList = new ArrayList<>();
    private Context mContext;
    private MomentListAdapter adapter;
    /**
     * One-based number of the next page to request. It only moves forward after a successful
     * response that still has pages left.
     */
    private int page = 1;
    private int dType;
    /**
     * The "dType" key must match the one onCreate reads back. The name overloads
     * Activity.getIntent() with a different signature, so the no-argument call in onCreate still
     * returns the launching intent.
     */
    public static Intent getIntent(Context context,int type){
        Intent intent = new Intent(context,AllKindDynamicListActivity.class);
        intent.putExtra("dType",type);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_kind_dynamic_list);
        ButterKnife.bind(this);
        // If the extra is missing, the type falls back to 0.
        dType= getIntent().getIntExtra("dType", 0);
        mContext = this;
        headerTitle.setText("模型店动态");
        adapter = new MomentListAdapter<Dynamic>(mContext, Glide.with(mContext));
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setLoadingListener(this);
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadingMoreEnabled(true);
        recyclerView.setAdapter(adapter);
        recyclerView.autoRefresh();
        // Requests page 1 directly, with page still at its initial value of 1.
        requestMomentData(true);
    }

    private void requestMomentData(boolean needPage) {
        // The current page and this activity as listener go into every request; needPage is true
        // from onCreate and onRefresh, false from onLoadMore.
        DynamicListRequest.getDynamicList(needPage,dType,page,this).sendRequest();
    }


    @OnClick(R.id.layout_back_button)
    public void onClick() {
        finish();
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes onResponseSuccess treat the reply as a fresh first page and clear
        // the old items.
        page = 1;
        requestMomentData(true);
    }

    @Override
    public void onLoadMore() {
        // page already points past the last loaded page, because onResponseSuccess advanced it.
        requestMomentData(false);
    }

    @Override
    public void onResponseSuccess(Object result, String msg, Object tag, boolean isCache) {
        // Drops replies that arrive after the activity is no longer valid, and replies whose tag
        // is not a DynamicListRequest.
        if (!AndroidUtils.isValidActivity(this) || !(tag instanceof DynamicListRequest)) {
            return;
        }
        // A null result returns before refreshComplete or loadMoreComplete is called.
        if (null == result) {
            return;
        }
        DynamicList dynamicListData = (DynamicList) result;
        // With totalPage 3, the page-1 reply clears the list and sets page to 2, and the page-2
        // reply appends and sets page to 3. The page-3 reply appends, finds 3 < 3 false and calls
        // noMoreLoading, leaving page at 3.
        if (page == 1) {
            dynamicList.clear();
            recyclerView.refreshComplete();
        } else {
            recyclerView.loadMoreComplete();
        }
        // An empty page still goes through the paging step below, so page can advance even when
        // nothing was added.
        if (null == dynamicListData.getData() || dynamicListData.getData().isEmpty()) {
            ToastUtils.showLong(getString(R.string.no_data));
        } else {
            dynamicList.addAll(dynamicListData.getData());
        }
        if (page < dynamicListData.getTotalPage()) {
            page++;
        } else {
            recyclerView.noMoreLoading();
        }
        // Clearing the pool makes item views get created afresh instead of being reused from the
        // pool when the list is reset.
        recyclerView.getRecycledViewPool().clear();
        adapter.setData(dynamicList);
    }

    @Override
    public void onResponseError(String errorEvent) {
        if (!AndroidUtils.isValidActivity(this)) {
            return;
        }
        // page is left unchanged, so a retry asks for the same page again.
        recyclerView.refreshComplete();
        recyclerView.loadDataFailure();
        ToastUtils.showShort(errorEvent);
    }

    @Override
    public void onResponseTokenTimeout() {
        if (!AndroidUtils.isValidActivity(this)) {
            return;
        }
        recyclerView.refreshComplete();
        // Only the refresh state is ended before showExit, which is inherited from BaseActivity.
        showExit();
    }

    @Override
    public void onResponseFailure(Exception e, Object tag) {
        if (!AndroidUtils.isValidActivity(this)) {
            return;
        }
        recyclerView.refreshComplete();
        recyclerView.loadDataFailure();
        // printError is inherited from BaseActivity; no toast is shown on this path.
        printError(e);
    }
}
