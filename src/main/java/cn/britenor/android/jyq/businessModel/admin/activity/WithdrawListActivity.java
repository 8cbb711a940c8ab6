/*
 * Shows an admin a paged list of withdrawal records, with pull-to-refresh and load-more through
 * the wave refresh layout. onCreate reads the fee extra and wires the adapter to the shared list,
 * then calls onRefresh, which resets to page 1. Each page response clears the list if it is page
 * 1, appends the new rows and advances mPage. Row buttons send per-record requests, and the record
 * each one returns replaces the row in place. The right button opens a reject dialog fed by a
 * reason list that is fetched once and then cached, and a long press copies a row's text to the
 * clipboard.
 */
package cn.britenor.android.jyq.businessModel.admin.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.admin.adapter.WithdrawListAdapter;
import cn.britenor.android.jyq.businessModel.admin.dialog.DialogReject;
import cn.britenor.android.jyq.businessModel.admin.object.WithdrawList;
import cn.britenor.android.jyq.businessModel.admin.object.WithdrawListItem;
import cn.britenor.android.jyq.businessModel.admin.request.GetWithdrawRequest;
import cn.britenor.android.jyq.businessModel.admin.request.SetWithdrawFeeRequest;
import cn.britenor.android.jyq.businessModel.admin.request.WithdrawListRequest;
import cn.britenor.android.jyq.businessModel.common.object.Reason;
import cn.britenor.android.jyq.businessModel.common.request.ReasonListRequest;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.britenor.android.jyq.widget.MyWaveSwipeRefreshLayout;

import com.maimengmami.waveswiperefreshlayout.WaveSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 提现列表
 */
public class WithdrawListActivity extends BaseActivity implements WithdrawListAdapter.ClickListener,WithdrawListAdapter.LongClickListener, WaveSwipeRefreshLayout.OnRefreshListener {

    @Bind(R.id.wave_layout)
    MyWaveSwipeRefreshLayout refreshLayout;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Next page to request. It is set to 1 on refresh and goes up by one after every successful
     * response, even an empty one.
     */
    private int mPage;
    private int pageSize = 20;
    /**
     * Page count reported by the last response. It stays 0 until the first success, so canLoadMore
     * is false before then.
     */
    private int totalPage;
    private Context mContext;
    /**
     * Read from the "fee" extra and 0 when the extra is absent. Only a value of exactly 0 makes
     * the adapter show its row buttons.
     */
    private float fee;
    private WithdrawListAdapter adapter;
    /**
     * Backing list shared with the adapter by reference. It is changed here, and each change is
     * followed by a notify call.
     */
    private List<WithdrawListItem> list = new ArrayList<>();
    DialogReject dialogReject;
    /**
     * Reject reasons, cached after the first non-empty fetch with one extra entry added at the
     * end.
     */
    private List<Reason> reasonList;

    /**
     * Starts the screen with fee stored as a float extra under "fee", which onCreate reads back.
     */
    public static void openActivity(Context context,float fee) {

        Intent intent = new Intent(context, WithdrawListActivity.class);
        intent.putExtra("fee", fee);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw_list);
        ButterKnife.bind(this);
        mContext = this;
        fee = getIntent().getFloatExtra("fee",0);
        Log.v("tag","fee:"+fee);
        initViews();
        // Loads the first page at once. initViews must run first because the response writes
        // through the adapter.
        onRefresh();
    }

    private void initViews() {
        refreshLayout.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new WithdrawListAdapter(mContext, list);
        adapter.setShowButton(fee == 0);
        recyclerView.setAdapter(adapter);
        adapter.setClickListener(this);
        adapter.setLongClickListener(this);
    }

    @Override
    public void onRefresh() {
        mPage = 1;
        requestData(true);
    }

    @Override
    public void onLoad() {
        requestData(false);
    }

    @Override
    public boolean canLoadMore() {
        // True while the next page number does not exceed the reported total. With totalPage 3,
        // mPage is 3 after pages 1 and 2 load, so loading continues; after page 3 it is 4, so
        // loading stops.
        return mPage <= totalPage;
    }

    @Override
    public boolean canRefresh() {
        return true;
    }

    private void requestData(boolean isRefresh) {
        WithdrawListRequest.getWithdrawList(isRefresh, mPage, pageSize, new UiResponseListener<WithdrawList>(this, refreshLayout, false, true) {
            @Override
            public void onResponseSuccess(WithdrawList response, String msg, Object extra, boolean isCache) {
                super.onResponseSuccess(response, msg, extra, isCache);
                // On page 1 the old rows are dropped here, inside the response, so they stay
                // visible until fresh data arrives.
                if (mPage == 1) {
                    list.clear();
                }
                if (response != null) {
                    totalPage = response.getTotalPage();
                    List<WithdrawListItem> data = response.getData();
                    if (data != null && data.size() > 0) {
                        list.addAll(data);
                    }
                }
                adapter.notifyDataSetChanged();
                // Advances only on success, so a failed load-more asks for the same page again.
                mPage = mPage +1;
            }
        }).sendRequest();
    }

    @Override
    public void onLongClick(String text) {
        // Puts the given text on the system clipboard and confirms with a toast.
        ClipboardManager cmb = (ClipboardManager) getSystemService(mContext.CLIPBOARD_SERVICE);
        cmb.setText(text);
        ToastUtils.showShort(mContext.getString(R.string.copy_success));
    }

    @Override
    public void rightBtnClick(int id,int position) {
        showRightBtnDialog(id,position);
    }

    @Override
    public void leftBtn1Click(int id,final int position) {
        GetWithdrawRequest.requestWithdraw(true, id, new UiResponseListener<WithdrawListItem>(this, true) {
            @Override
            public void onResponseSuccess(WithdrawListItem response, String msg, Object extra, boolean isCache) {
                super.onResponseSuccess(response, msg, extra, isCache);
                ToastUtils.showShort(msg);
                // The returned record replaces the one at the clicked position, and rows from
                // there on are re-bound. If that position no longer exists in the list, the
                // exception is swallowed and nothing changes.
                try {
                    if(response != null && list != null && adapter != null){
                        list.set(position,response);
                        adapter.notifyItemChanged(position);
                        adapter.notifyItemRangeChanged(position, list == null ? 0 : list.size());
                    }
                }catch (Exception e){}
            }
        }).sendRequest();
    }

    @Override
    public void leftBtn2Click(int id, int status,final int position) {
        SetWithdrawFeeRequest.requestSetFee(true, id, status, new UiResponseListener<WithdrawListItem>(this, true) {
            @Override
            public void onResponseSuccess(WithdrawListItem response, String msg, Object extra, boolean isCache) {
                super.onResponseSuccess(response, msg, extra, isCache);
                ToastUtils.showShort(msg);
                // Does the same in-place replacement as leftBtn1Click, using the record returned
                // after the id and status are sent.
                try {
                    if(response != null && list != null && adapter != null){
                        list.set(position,response);
                        adapter.notifyItemChanged(position);
                        adapter.notifyItemRangeChanged(position, list == null ? 0 : list.size());
                    }
                }catch (Exception e){}
            }
        }).sendRequest();
    }

    private void showRightBtnDialog(final int id,final int position) {
        if (reasonList == null) {
            reasonList = new ArrayList<>();
        }
        if (dialogReject == null) {
            dialogReject = new DialogReject(this);
        }
        // A new listener is set on each call so the captured position matches the row just
        // clicked. Confirming only shows the reason in a toast and removes that row from the
        // adapter.
        dialogReject.setOnClickListener(new DialogReject.OnClickListener() {
            @Override
            public void onClickSure(String reason) {
                ToastUtils.showShort(reason);
                adapter.remove(position);
            }
        });
        // Reasons are fetched only while the cache is empty. If the fetch returns nothing, the
        // dialog is not shown and the next click tries again.
        if (reasonList.size() == 0) {
            ReasonListRequest.getReasonList(200, new UiResponseListener<List<Reason>>(mContext, true,false) {
                @Override
                public void onResponseSuccess(List<Reason> response, String msg, Object extra, boolean isCache) {
                    super.onResponseSuccess(response, msg, extra, isCache);
                    if (response != null && response.size() > 0) {
                        // Returns early when the activity is closing, so no dialog opens for a
                        // screen that is going away.
                        if (isFinishing() == true) {
                            return;
                        }
                        // The fetched reasons are cached, and one more entry with a fixed label is
                        // added at the end before the dialog opens.
                        reasonList.addAll(response);
                        Reason reason = new Reason();
                        reason.setValue("其他");
                        reasonList.add(reason);
                        dialogReject.show(id,reasonList);
                    }
                }
            }).sendRequest();
        } else {
            dialogReject.show(id,reasonList);
        }
    }
}
