/*
 * Shows the current user's growth-value list in pages with load-more, and opens a category page
 * when an item is tapped. Both public entry points start it with the user id from UserPreference
 * and a source flag, which onCreate reads back before setting up the list and firing the first
 * request. requestList is the single loader: a swipe refresh resets the inherited _currentPage to
 * 1, load-more reuses the page the last response left, and each successful response replaces or
 * appends rows, moves the page counter and toggles the no-data view.
 */
package cn.britenor.android.jyq.businessModel.integral.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity2;
import cn.britenor.android.jyq.businessModel.circle.object.CircleObject;
import cn.britenor.android.jyq.businessModel.integral.adapter.MyIntergraListAdapter;
import cn.britenor.android.jyq.businessModel.integral.object.MyIntergraList;
import cn.britenor.android.jyq.businessModel.integral.request.MyIntergraListRequest;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.preferences.UserPreference;
import cn.britenor.android.jyq.utils.ObjectUtil;
import cn.britenor.android.jyq.widget.xrecycler.XRecyclerView;

/**
 * Description:我的成长值列表
 */

public class MyIntergraListActivity extends BaseActivity2 implements MyIntergraListAdapter.Callback,XRecyclerView.LoadingListener {

    private static final String INTENT_USER_ID ="INTENT_user_Id";
    private static final String INTENT_KEY_SOURCE ="INTENT_key_source";
    private static final int VALUE_SOURCE_BABY_MAIN =0;
    private static final int VALUE_SOURCE_MY =1;

    /**
     * @param context 上下文
     */
    public static void openActivityFromBabyMain(Context context){
        openActivity(context,UserPreference.getUserId(),VALUE_SOURCE_BABY_MAIN);
    }

    /**
     * 从我的页面打开
     * @param context 上下文
     */
    public static void openActivityFromMy(Context context){
        openActivity(context,UserPreference.getUserId(),VALUE_SOURCE_MY);
    }

    /**
     *
     * @param context 上下文
     * @param sourceId  VALUE_SOURCE_BABY_MAIN   或者   VALUE_SOURCE_MY
     */
    private static void openActivity(Context context,int userId,int sourceId){
        Intent intent = new Intent(context,MyIntergraListActivity.class);
        intent.putExtra(INTENT_USER_ID,userId);
        intent.putExtra(INTENT_KEY_SOURCE,sourceId);
        context.startActivity(intent);
    }



    @Bind(R.id.recyclerView)
    XRecyclerView recyclerView;
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.tvNoData)
    TextView tvNoData;
    @Bind(R.id.header_title)
    TextView headerTitle;

    private int extraUserId;
    private int extraSourceId;

    private MyIntergraListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.intergral_activity_my_list);
        ButterKnife.bind(this);
        headerTitle.setText("我的成长值");
        // A missing extra reads as -1 and goes into the request as is.
        extraUserId = getIntent().getIntExtra(INTENT_USER_ID,-1);
        extraSourceId = getIntent().getIntExtra(INTENT_KEY_SOURCE,-1);
        recyclerView.setLayoutManager(new LinearLayoutManager(_activity));
        recyclerView.setLoadingListener(this);
        // The list's own pull-to-refresh is off because the SwipeRefreshLayout owns refresh, which
        // is why the XRecyclerView onRefresh callback is empty.
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadingMoreEnabled(true);
        adapter = new MyIntergraListAdapter(this,this);
        recyclerView.setAdapter(adapter);

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts at page 1 and re-arms load-more, which noMoreLoading switches
                // off after the last page.
                _currentPage = 1;
                recyclerView.reSetLoadingMore();
                requestList();
            }
        });
        swipeRefreshLayout.setRefreshing(true);
        requestList();
    }

    @Override
    public void onRefresh() {}

    @Override
    public void onLoadMore() {
        requestList();
    }

    private void requestList(){
        MyIntergraListRequest request = MyIntergraListRequest.createPaged(extraSourceId,  extraUserId , _currentPage, new UiResponseListener<MyIntergraList>(_activity,swipeRefreshLayout,true) {
            @Override
            public void onResponseSuccess(MyIntergraList data, String message, Object tag, boolean isCache) {
                super.onResponseSuccess(data, message, tag, isCache);
                if(data != null){
                    // _currentPage still holds the page just requested, so 1 means a fresh load
                    // whose old rows must be cleared first; later pages only end the load-more
                    // state.
                    if(_currentPage == 1){
                        adapter.clearList();
                        recyclerView.refreshComplete();
                    }else{
                        recyclerView.loadMoreComplete();
                    }
                    if(!ObjectUtil.isEmptyList(data.getData())){
                        adapter.addData(data.getData());
                    }
                    // With totalPage 3, the responses for pages 1 and 2 move the counter to 2 and
                    // 3; the page 3 response hits 3 >= 3, turns off load-more and leaves the
                    // counter at 3 until a refresh.
                    if(_currentPage >= data.getTotalPage()){
                        recyclerView.noMoreLoading();
                    }else{
                        _currentPage++;
                    }

                    //显示无数据提示
                    if(adapter.getList().isEmpty()){
                        displayRequestNoData(true);
                    }else{
                        displayRequestNoData(false);
                    }
                }
            }
        });
        request.sendRequest();
    }

    @OnClick(R.id.layout_back_button)
    void backOnClick(){
        finish();
    }

    @Override
    public void onBackPressed() {
        backOnClick();
    }

    @Override
    protected void displayRequestNoData(boolean adapterIsEmpty) {
        super.displayRequestNoData(adapterIsEmpty);

        if(adapterIsEmpty){
            swipeRefreshLayout.setEnabled(false);
            recyclerView.setVisibility(View.GONE);
            tvNoData.setVisibility(View.VISIBLE);
        }else{
            swipeRefreshLayout.setEnabled(true);
            recyclerView.setVisibility(View.VISIBLE);
            tvNoData.setVisibility(View.GONE);
        }
    }

    @Override
    public void clickItem(CircleObject item) {
        UserIntegralLevelActivity.openActivity(_activity,item.getCategoryId(),item.getName());
    }
}
