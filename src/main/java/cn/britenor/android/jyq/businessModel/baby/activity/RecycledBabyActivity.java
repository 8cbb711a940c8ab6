/*
 * Shows a recycle bin of babies as a paged, pull-to-refresh list, and each item can open a detail
 * screen or send one of two server requests. The adapter reports clicks through ItemClickListener.
 * Button 1 asks for confirmation before sending TreasureRequest, while button 2 sends
 * TreasureDeleteRequest at once, and each success reloads page 1. Pages come from
 * NewBabyListRequest through getData, which shares mPage and list with onRefresh and onLoadMore.
 * The activity registers with EventBus in onCreate and unregisters in onDestroy, and any
 * BabyReport event received in between triggers a reload.
 */
package cn.britenor.android.jyq.businessModel.baby.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.baby.adapter.RecycledBabyAdapter;
import cn.britenor.android.jyq.businessModel.baby.event.BabyStateHolder;
import cn.britenor.android.jyq.businessModel.baby.object.BaseKVObject;
import cn.britenor.android.jyq.businessModel.baby.object.MyBabyNewList;
import cn.britenor.android.jyq.businessModel.baby.object.NewBabyList;
import cn.britenor.android.jyq.businessModel.baby.request.KeyValueListRequest;
import cn.britenor.android.jyq.businessModel.baby.request.NewBabyListRequest;
import cn.britenor.android.jyq.businessModel.baby.request.TreasureDeleteRequest;
import cn.britenor.android.jyq.businessModel.baby.request.TreasureReportRequest2;
import cn.britenor.android.jyq.businessModel.baby.request.TreasureRequest;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.utils.DialogUtil;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.britenor.android.jyq.widget.xrecycler.XRecyclerView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class RecycledBabyActivity extends BaseActivity implements  RecycledBabyAdapter.ItemClickListener, XRecyclerView.LoadingListener {
    @Bind(R.id.header_title)
    TextView headerTitle;
    @Bind(R.id.recyclerView)
    XRecyclerView recyclerView;
    @Bind(R.id.tvNoBaby)
    TextView tvNoBaby;
    /**
     * Items gathered across loaded pages; cleared when a page 1 response arrives.
     */
    private List<MyBabyNewList> list = new ArrayList<>();
    /**
     * Filled with key-value entries by getRemoveReasonList.
     */
    private List<BaseKVObject> rList = new ArrayList<>();
    /**
     * Kept so that onDestroy can dismiss the confirmation dialog.
     */
    private DialogUtil.AlertView alterDialog;
    private Context mContext;
    private RecycledBabyAdapter adapter;
    /**
     * Next page to fetch; it holds 0 until onRefresh in onCreate sets it to 1.
     */
    private int mPage;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recycled_baby);
        ButterKnife.bind(this);
        // Registering is what lets onEventMainThread receive BabyReport events; onDestroy undoes
        // it.
        EventBus.getDefault().register(this);
        mContext = this;
        initViews();
        onRefresh();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (alterDialog != null){
            alterDialog.dismiss();
        }
        EventBus.getDefault().unregister(this);
    }
    private void initViews() {
        headerTitle.setText(mContext.getString(R.string.recycle_bin_title));
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadingMoreEnabled(true);
        recyclerView.setLoadingListener(RecycledBabyActivity.this);
        adapter = new RecycledBabyAdapter(mContext);
        adapter.setItemClickListener(RecycledBabyActivity.this);
        recyclerView.setAdapter(adapter);
    }
    @Override
    public void onBtnRight1Click(final int id) {
        // Each call replaces alterDialog, so onDestroy dismisses only the most recently shown
        // dialog.
        alterDialog = DialogUtil.showSingleOptionDialog(RecycledBabyActivity.this, mContext.getString(R.string.dele_baby_confirm), new DialogUtil.OnPositiveListener() {
            @Override
            public void onPositiveClick() {
                // Only the positive choice sends the request for this id; on success the server
                // message is toasted and the list reloads from page 1.
                TreasureRequest.request(id,new UiResponseListener<NoDataResponse>(RecycledBabyActivity.this,true) {
                    @Override
                    public void onResponseSuccess(NoDataResponse response, String message, Object tag, boolean isCache) {
                        super.onResponseSuccess(response, message, tag, isCache);
                        ToastUtils.showShort(message);
                        onRefresh();
                    }
                }).sendRequest();
            }
        });
    }
    @Override
    public void onBtnRight2Click(int babyId) {
        // No confirmation step here: the request goes out on the first click.
        TreasureDeleteRequest.deleteTreasure(babyId, new UiResponseListener<NoDataResponse>(RecycledBabyActivity.this,true) {
            @Override
            public void onResponseSuccess(NoDataResponse response, String message, Object tag, boolean isCache) {
                super.onResponseSuccess(response, message, tag, isCache);
                ToastUtils.showShort(message);
                onRefresh();
                // The BabyFollow event lets other EventBus subscribers react once the list has
                // been asked to reload.
                EventBus.getDefault().post(new BabyStateHolder.BabyFollow());
            }
        }).sendRequest();
    }
    @Override
    public void onItemClick(int id) {
        startActivity(BabyDetailActivity.openActivity(mContext, id,true));
    }
    @OnClick(R.id.layout_back_button)
    public void onBackClick() {
        // Skips finish when the activity is already closing.
        if (!isFinishing()) {
            finish();
        }
    }
    @Override
    public void onRefresh() {
        mPage = 1;
        // A refresh passes loadCache true, while onLoadMore passes false for later pages.
        getData(true);
    }
    @Override
    public void onLoadMore() {
        getData(false);
    }
    private void getData(boolean loadCache) {
        NewBabyListRequest.fetchNewBabies(loadCache, mPage, new UiResponseListener<NewBabyList>(RecycledBabyActivity.this, recyclerView, false) {
            @Override
            public void onResponseSuccess(NewBabyList data, String msg, Object tag, boolean isCache) {
                super.onResponseSuccess(data, msg, tag, isCache);
                // A null response hides the list and shows only the empty-state text.
                if (data == null){
                    recyclerView.setVisibility(View.GONE);
                    tvNoBaby.setVisibility(View.VISIBLE);
                }else {
                    headerTitle.setText(String.format(getString(R.string.recycle_bin_title_dynamic), data.getTotalNum()));
                    recyclerView.setVisibility(View.VISIBLE);
                    tvNoBaby.setVisibility(View.GONE);
                    // mPage 1 marks a refresh, so old items are cleared before this page is added.
                    if (mPage == 1) {
                        recyclerView.refreshComplete();
                        list.clear();
                    } else {
                        recyclerView.loadMoreComplete();
                    }
                    if (data.getData() != null && !data.getData().isEmpty()) {
                        list.addAll(data.getData());
                    }else if (list.isEmpty()) {
                        recyclerView.setVisibility(View.GONE);
                        tvNoBaby.setVisibility(View.VISIBLE);
                    }
                    // Example: with totalPage 2, page 1 moves mPage to 2; page 2 then turns
                    // load-more off and leaves mPage at 2.
                    if (mPage >= data.getTotalPage()) {
                        recyclerView.noMoreLoading();
                    } else {
                        mPage++;
                    }

                    adapter.setList(list);
                    adapter.notifyDataSetChanged();
                }
            }
        }).sendRequest();
    }
    /**
     * rList is replaced only by a non-null result, so a null response keeps the previous entries.
     */
    private void getRemoveReasonList() {
        KeyValueListRequest.fetchKeyValues(new UiResponseListener<List<BaseKVObject>>(RecycledBabyActivity.this, false) {
            @Override
            public void onResponseSuccess(List<BaseKVObject> baseKVObjectList, String msg, Object tag, boolean isCache) {
                super.onResponseSuccess(baseKVObjectList, msg, tag, isCache);
                if (baseKVObjectList != null) {
                    rList.clear();
                    rList.addAll(baseKVObjectList);
                }
            }
        }).sendRequest();
    }
    /**
     * setTag(false) runs right after the request is sent and does not wait for its response.
     */
    private void changeReason(int reasonId, int babyId) {
        TreasureReportRequest2.request(babyId, reasonId, new UiResponseListener<NoDataResponse>(RecycledBabyActivity.this,true) {
            @Override
            public void onResponseSuccess(NoDataResponse response, String msg, Object tag, boolean isCache) {
                super.onResponseSuccess(response, msg, tag, isCache);
                // A successful report reloads the list from page 1.
                onRefresh();
            }
        }).sendRequest();
        adapter.setTag(false);
    }
    /**
     * EventBus calls this on the main thread for each posted BabyReport, and it reloads the list
     * from page 1.
     */
    public void onEventMainThread(BabyStateHolder.BabyReport event) {
        onRefresh();
    }
}
