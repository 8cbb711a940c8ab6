/*
 * Lets the user report a target by picking one reason from a server list. onCreate reads targetId
 * and reportType, sets up a two-column grid backed by ReportListAdapter, and requests the reasons
 * for that type. Tapping an item stores its id through the adapter callback. The title bar's right
 * button calls sure, which sends ReportRequest with target, reason and type, then shows the server
 * message and finishes on success. The chosen id is the only state shared between the click and
 * sure.
 */
package cn.britenor.android.jyq.businessModel.moment.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.common.request.ReasonListRequest;
import cn.britenor.android.jyq.businessModel.common.request.ReportRequest;
import cn.britenor.android.jyq.businessModel.common.object.Reason;
import cn.britenor.android.jyq.businessModel.moment.adapter.ReportListAdapter;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.britenor.android.jyq.widget.title.TitleBar;

import java.util.List;

public class ReportActivity extends BaseActivity implements ReportListAdapter.onItemClickListener {

    @Bind(R.id.titleBar)
    TitleBar titleBar;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;

    private Context mContext;
    private ReportListAdapter adapter;

    private int itemId;
    private int targetId;
    private int reportType;

    /**
     * Builds the Intent but does not start it, so the caller launches it. FLAG_ACTIVITY_CLEAR_TOP
     * brings an existing ReportActivity lower in the task to the top instead of stacking a second
     * one.
     */
    public static Intent openReportActivity(Context context, int targetId, int reportType) {
        Intent intent = new Intent(context, ReportActivity.class);
        intent.putExtra("reportType", reportType);
        intent.putExtra("targetId", targetId);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report);
        ButterKnife.bind(this);
        mContext = this;

        // Both values default to 0 when the extra is missing.
        targetId = getIntent().getIntExtra("targetId", 0);
        reportType = getIntent().getIntExtra("reportType", 0);

        initViews();
        requestData();
    }

    private void initViews() {
        titleBar.setTitleBarListener(new TitleBar.TitleBarListener() {
            @Override
            public void OnRightTitleClick(TextView v) {
                super.OnRightTitleClick(v);
                sure();
            }
        });
        // Shows the reasons two per row, so 5 reasons fill three rows.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        adapter = new ReportListAdapter(mContext);
        adapter.setItemClickListener(this);
        recyclerView.setAdapter(adapter);
    }

    private void requestData() {
        // The reason list depends on reportType. A null result leaves the grid empty, and sure
        // then keeps rejecting because no item can be picked.
        ReasonListRequest.getReasonList(reportType, new UiResponseListener<List<Reason>>(mContext, true) {
            @Override
            public void onResponseSuccess(List<Reason> data, String msg, Object extra, boolean fromCache) {
                super.onResponseSuccess(data, msg, extra, fromCache);
                if (data != null) {
                    adapter.setList(data);
                    adapter.notifyDataSetChanged();
                }
            }
        }).sendRequest();
    }

    @Override
    public void onClick(int itemId) {
        // Only the latest tap is kept; a new tap replaces the earlier choice.
        this.itemId = itemId;
    }

    private void sure() {
        // itemId starts at 0, so sending is blocked until a reason with an id of 1 or more is
        // chosen.
        if (itemId < 1) {
            ToastUtils.showShort(mContext.getString(R.string.choose_report_reason));
            return;
        }
        // The activity closes only on success; on an error the user stays here with the choice
        // intact.
        ReportRequest.send(targetId, itemId, reportType, new UiResponseListener<NoDataResponse>(this, true) {
            @Override
            public void onResponseSuccess(NoDataResponse data, String msg, Object extra, boolean fromCache) {
                super.onResponseSuccess(data, msg, extra, fromCache);
                ToastUtils.showShort(msg);
                finish();
            }
        }).sendRequest();
    }
}
