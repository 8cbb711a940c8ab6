/*
 * Shows the shipment tracking entries for one order. A caller starts it through openActivity with
 * the order as a Parcelable extra. onCreate reads that order, takes its order number and sets up a
 * list without paging or pull-to-refresh. Every onResume requests the logistics for that number.
 * The four response callbacks either give the result to the adapter or report the problem, each
 * only while the activity is still valid, and the back button closes the screen.
 */
package cn.britenor.android.jyq.businessModel.logistics.s.activity;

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
import cn.britenor.android.jyq.businessModel.logistics.s.object.OrderLogisticsInfo;
import cn.britenor.android.jyq.businessModel.logistics.send.request.OrderLogisticsRequest;
import cn.britenor.android.jyq.businessModel.order.adapter.OrderLogisticsListAdapter;
import cn.britenor.android.jyq.businessModel.order.object.OrderItem;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.utils.AndroidUtils;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.britenor.android.jyq.widget.xrecycler.XRecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * 订单物流
 */
public class OrderLogisticsInfoActivity extends BaseActivity implements BaseRequestWrapper.ResponseListener<List<OrderLogisticsInfo>> {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.layout_back_button)
    RelativeLayout layoutBackButton;
    @Bind(R.id.header_title)
    TextView headerTitle;
    @Bind(R.id.iv_button)
    ImageView ivButton;
    @Bind(R.id.tv_button)
    TextView tvButton;
    @Bind(R.id.layout_right_button)
    RelativeLayout layoutRightButton;
    @Bind(R.id.line)
    View line;
    @Bind(R.id.recyclerView)
    XRecyclerView recyclerView;


    /**
     * Set to this in onCreate; the response callbacks pass it to the validity check before
     * touching any views.
     */
    private Context mContext;
    private String orderNo;
    private OrderLogisticsListAdapter adapter;
    private OrderItem orderItem;
    public static final String ORDER_NO_KEY = "order_no";
    public static final String ORDER_ITEM_KEY = "order_item";

    /**
     * Only the order item is put in the intent; the order number is derived from it in onCreate.
     */
    public static void openActivity(Context context, OrderItem orderItem) {
        Intent intent = new Intent(context, OrderLogisticsInfoActivity.class);
        intent.putExtra(ORDER_ITEM_KEY, orderItem);

        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_logistics_activity);
        ButterKnife.bind(this);
        if (getIntent() != null) {
            // The order item extra is required: its order number is read at once and later sent
            // with every request.
            orderItem = getIntent().getParcelableExtra(ORDER_ITEM_KEY);
            orderNo = orderItem.getOrderNum();
        }

        headerTitle.setText(getString(R.string.logistics_details_title));
        mContext = this;
        adapter = new OrderLogisticsListAdapter(mContext, Glide.with(mContext));
        // The adapter receives the order item up front, before any logistics entries arrive.
        adapter.setOrderItem(orderItem);
        // The list shows one fixed result set: the footer is removed and load-more and
        // pull-refresh are off, so the only reload is the request in onResume.
        recyclerView.removeFootView();
        recyclerView.setLoadingMoreEnabled(false);
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on the first show and again on every return to this screen, so the entries are
        // fetched fresh each time; this activity receives the callbacks.
        OrderLogisticsRequest.requestOrderLogistics(orderNo, this).sendRequest();
    }

    @Override
    public void onResponseSuccess(List<OrderLogisticsInfo> orderLogisticsInfoList, String msg, Object tag, boolean isFromCache) {
        // A response can arrive after the screen has finished, so the adapter is only updated
        // while the activity is still valid.
        if (AndroidUtils.isValidActivity(mContext)) {
            // A null list leaves whatever the adapter already shows unchanged.
            if (orderLogisticsInfoList != null) {
                adapter.setData(orderLogisticsInfoList);
            }
        }
    }

    @Override
    public void onResponseError(String msg) {
        if (AndroidUtils.isValidActivity(mContext)) {
            // This path carries a message for the user, whereas onResponseFailure only has an
            // exception to describe.
            ToastUtils.showLong(msg);
        }
    }

    @Override
    public void onResponseTokenTimeout() {
        if (AndroidUtils.isValidActivity(mContext)) {
            showExit();
        }
    }

    @Override
    public void onResponseFailure(Exception e, Object userTag) {
        if (AndroidUtils.isValidActivity(mContext)) {
            ToastUtils.showExceptionReasonForFailure(e);
        }
    }

    @OnClick(R.id.layout_back_button)
    public void onClick(View view) {
        // Only the back button's id is handled; any other id falls through with no effect.
        switch (view.getId()) {
            case R.id.layout_back_button://返回按钮
                this.finish();
                break;
        }
    }
}
