/*
 * Shows a screen where the user picks one reason from a server-supplied list and submits it to
 * close or cancel an order. A caller starts it through one of two static openers, which store the
 * callback in a static field and pass the mode, order id and order number as extras. onCreate
 * checks those extras, sets the texts for the mode, hides the list area and requests the reasons
 * for the order id. bindListData fills the radio group with one inflated row per reason and tracks
 * the chosen row. The confirm button sends the chosen reason's id with the order number, then
 * reports the server message to the callback and finishes.
 */
package cn.britenor.android.jyq.businessModel.order.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.common.activitycallback.ActivityCallback;
import cn.britenor.android.jyq.businessModel.order.object.CloseOrderItem;
import cn.britenor.android.jyq.businessModel.order.request.CancelOrderRequest;
import cn.britenor.android.jyq.businessModel.order.request.CloseOrderItemsRequest;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.utils.ToastUtils;

import java.util.List;

/**
 * 关闭订单界面
 */
public class CloseOrderActivity extends BaseActivity {

    /**
     * Opens the screen in close mode; the callback is kept in a static field, so each open call
     * replaces whatever callback an earlier call stored.
     */
    public static void openCloseActivity(Context context, int orderId, String orderNum, ActivityCallback cb) {
        activityCallback = cb;
        Intent intent = new Intent(context, CloseOrderActivity.class);
        intent.putExtra(INTENT_KEY_ORDER_TYPE, VALUE_ODER_CLOSE);
        intent.putExtra(INTENT_ORDER_ID, orderId);
        intent.putExtra(INTENT_ORDER_NUM, orderNum);
        context.startActivity(intent);
    }

    /**
     * Same as openCloseActivity except for the mode value put in the extras.
     */
    public static void openCancelActivity(Context context, int orderId, String orderNum, ActivityCallback cb) {
        activityCallback = cb;
        Intent intent = new Intent(context, CloseOrderActivity.class);
        intent.putExtra(INTENT_KEY_ORDER_TYPE, VALUE_ODER_CANCEL);
        intent.putExtra(INTENT_ORDER_ID, orderId);
        intent.putExtra(INTENT_ORDER_NUM, orderNum);
        context.startActivity(intent);
    }

    /**
     * The extra keys and mode values are the literal strings below; onCreate compares the mode
     * case-insensitively against the two values.
     */
    private static final String INTENT_KEY_ORDER_TYPE = "关闭类型状态, 可以选择 关闭订单  取消订单";
    private static final String VALUE_ODER_CLOSE = "值:关闭订单";
    private static final String VALUE_ODER_CANCEL = "值:取消订单";
    private static final String INTENT_ORDER_ID = "订单id";
    private static final String INTENT_ORDER_NUM = "订单编号";

    /**
     * Shared by every instance: set by the openers, read in bindSendOk and cleared in onDestroy.
     */
    private static ActivityCallback activityCallback;

    private String extraPageType;
    private int extraOrderId;
    private String extraOrderNum;

    /**
     * Drawable ids for an unselected and a selected row icon, filled in onCreate.
     */
    private int radioDefault; // 默认
    private int radioSelected; // 选中

    /**
     * Starts at 0, so the first click restores row 0's icon, which is already the unselected one,
     * before marking the clicked row.
     */
    private int currentSelectedIndex; // 保存当前选择的view index
    /**
     * Stays null until a row is clicked; requestSendCancelOrder refuses to send while it is null.
     */
    private CloseOrderItem selectCloseOrderItem; // 保存当前选择的item
    private LayoutInflater inflater;

    private Activity activity;

    @Bind(R.id.header_title)
    TextView headerTitle;
    @Bind(R.id.scrollView)
    View scrollView;
    @Bind(R.id.textTitle)
    TextView textTitle;
    @Bind(R.id.radioGroupLayout)
    RadioGroup radioGroupLayout;
    @Bind(R.id.textPrompt)
    TextView textPrompt;
    @Bind(R.id.button)
    Button button;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_activity_close_order);

        ButterKnife.bind(this);
        // The list area stays hidden until bindListData has at least one reason to show.
        hideDataLayout();
        activity = this;
        inflater = LayoutInflater.from(activity);

        // 默认ICON
        radioDefault = R.mipmap.vote_checkun;
        radioSelected = R.mipmap.vote_check;

        // 接收内容
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            extraPageType = extras.getString(INTENT_KEY_ORDER_TYPE);
            if (TextUtils.isEmpty(extraPageType)) {
                throw new RuntimeException("没有传递参数type");
            }
            // -1 is the missing marker, so an order id of -1 is rejected too.
            extraOrderId = extras.getInt(INTENT_ORDER_ID, -1);
            if (extraOrderId == -1) {
                throw new RuntimeException("没有传递参数id");
            }
            extraOrderNum = extras.getString(INTENT_ORDER_NUM);
            if (TextUtils.isEmpty(extraOrderNum)) {
                throw new RuntimeException("没有传递参数num");
            }
        }

        // 标题内容
        if (extraPageType.equalsIgnoreCase(VALUE_ODER_CLOSE)) {
            headerTitle.setText("关闭订单");
            textTitle.setText("请选择关闭订单的原因 :");
            button.setText("确定关闭");
            textPrompt.setText("建议您在与买家达成一致的前提下,使用关闭订单");
        } else if (extraPageType.equalsIgnoreCase(VALUE_ODER_CANCEL)) {
            headerTitle.setText("取消订单");
            textTitle.setText("请选择取消订单的原因 :");
            textPrompt.setText("建议您在与卖家沟通后选择取消订单");
        }

        // Runs after the extras are read because the request needs extraOrderId.
        requestCloseOrderList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the shared callback, which also removes it for any other open instance of this
        // screen.
        activityCallback = null;
    }

    /**
     * 请求关闭列表
     */
    private void requestCloseOrderList() {
        // Only the success path is overridden here, so only a successful response rebuilds the
        // rows and reveals the list.
        CloseOrderItemsRequest.getCloseOrderItems(extraOrderId, new UiResponseListener<List<CloseOrderItem>>(this, false) {
            @Override
            public void onResponseSuccess(List<CloseOrderItem> response, String message, Object tag, boolean isCache) {
                super.onResponseSuccess(response, message, tag, isCache);
                bindListData(response);
            }
        }).sendRequest();
    }

    /**
     * 请求发送关闭原因
     */
    private void requestSendCancelOrder() {
        // Without a chosen reason the user gets a toast and nothing is sent.
        if (selectCloseOrderItem == null) {
            ToastUtils.showLong("请选择关闭订单的原因");
            return;
        }

        // Sends the order number, not the id used to load the list, together with the chosen
        // reason's id; the confirm button is handed to setButtonEnabled before sending.
        CancelOrderRequest.cancelOrder(extraOrderNum, selectCloseOrderItem.getId(), new UiResponseListener<NoDataResponse>(this, false) {
            @Override
            public void onResponseSuccess(NoDataResponse response, String message, Object tag, boolean isCache) {
                super.onResponseSuccess(response, message, tag, isCache);
                bindSendOk(message);
            }
        }.setButtonEnabled(button)).sendRequest();
    }

    @OnClick(R.id.layout_back_button)
    public void layoutBackButtonOnClick() {
        finish();
    }

    @OnClick(R.id.button)
    public void buttonOnClick() {
        requestSendCancelOrder();
    }

    /**
     * 初始化数据, 并且重新布局 , 设置点击事件
     */
    private void bindListData(List<CloseOrderItem> list) {

        // Clearing first keeps a repeated load from stacking rows; a null or empty list then
        // leaves the group empty and the list area hidden.
        radioGroupLayout.removeAllViews();

        if (list == null || list.isEmpty()) {
            return;
        }

        for (int i = 0; i < list.size(); i++) {
            final CloseOrderItem item = list.get(i);
            // Inflated with the group as parent for its layout params but attached by hand on the
            // next lines.
            View itemContainer = inflater.inflate(R.layout.order_layout_close_order_container_item2, radioGroupLayout, false);
            final ItemViewHolder holder = new ItemViewHolder(itemContainer);

            radioGroupLayout.addView(holder.itemView);
            holder.imageRadio.setImageResource(radioDefault);
            holder.textRadio.setText(item.getTitle());

            // 最后一个元素, 隐藏 分割线, 显示底部
            if (i == list.size() - 1) {
                holder.viewLines.setVisibility(View.GONE);
                holder.viewLinesLast.setVisibility(View.VISIBLE);
            } else {
                holder.viewLines.setVisibility(View.VISIBLE);
                holder.viewLinesLast.setVisibility(View.GONE);
            }

            // 选择监听
            final int index = i;
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // 先将上一个恢复为默认
                    ImageView imageRadio =
                            (ImageView) ((LinearLayout) ((LinearLayout) radioGroupLayout.getChildAt(currentSelectedIndex)).getChildAt(0))
                                    .getChildAt(0);
                    imageRadio.setImageResource(radioDefault);

                    // 记录当前选中项
                    selectCloseOrderItem = item;
                    holder.imageRadio.setImageResource(radioSelected);
                    currentSelectedIndex = index;
                }
            });
        }

        // 显示数据界面
        showDataLayout();
    }

    /**
     * Passes the server message to the shared callback if one is set, then closes the screen
     * either way.
     */
    private void bindSendOk(String msg) {
        if (activityCallback != null) {
            activityCallback.success(msg);
        }
        finish();
    }

    private void showDataLayout() {
        scrollView.setVisibility(View.VISIBLE);
    }

    private void hideDataLayout() {
        scrollView.setVisibility(View.GONE);
    }

    /**
     * Holds one reason row's views; the constructor binds them by id within that row only.
     */
    static class ItemViewHolder {

        View itemView;

        @Bind(R.id.imageRadio)
        ImageView imageRadio;
        @Bind(R.id.textRadio)
        TextView textRadio;
        @Bind(R.id.viewLines)
        View viewLines;
        @Bind(R.id.viewLinesLast)
        View viewLinesLast;

        ItemViewHolder(View itemView) {
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }
}
