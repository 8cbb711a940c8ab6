/*
 * Lets a seller ship an order, or edit the tracking number of one already shipped, and reports the
 * outcome. openActivity stores a static callback and passes the order, plus an optional tracking
 * number, through the Intent. onCreate fills in the address, remark and goods list. The tracking
 * number decides between edit mode and ship mode. The user picks a carrier through a result
 * activity, or marks the order as needing no logistics, enters a tracking number and chooses goods
 * in the adapter. The send button then issues a modify or ship request with this activity as
 * listener. Each response callback dismisses the progress dialog only while the activity is still
 * valid.
 */
package cn.britenor.android.jyq.businessModel.logistics.s.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.address.object.AddressItem;
import cn.britenor.android.jyq.businessModel.logistics.send.request.ShipItemsRequest;
import cn.britenor.android.jyq.businessModel.logistics.send.request.ModifyShipmentRequest;
import cn.britenor.android.jyq.businessModel.logistics.s.adapter.SendGoodsAdapter;
import cn.britenor.android.jyq.businessModel.mys.activity.LogisticsManagerActivity;
import cn.britenor.android.jyq.businessModel.order.activity.list.OrderSellerActivity;
import cn.britenor.android.jyq.businessModel.order.object.OrderItem;
import cn.britenor.android.jyq.businessModel.order.object.OrderShopInfo;
import cn.britenor.android.jyq.businessModel.order.objectenum.OrderSellerFragmentStateEnum;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.utils.AndroidUtils;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.britenor.android.jyq.widget.CatchCrashLinearLayoutManager;
import cn.britenor.android.jyq.widget.CustomDialog;
import cn.britenor.android.jyq.widget.xrecycler.XRecyclerView;
import cn.britenor.android.jyq.utils.http.Code;

import com.alibaba.fastjson.JSONArray;
import com.bumptech.glide.Glide;

import java.util.Map;

/**
 * Passed as the listener to both request builders, so the four ResponseListener methods below
 * receive the server's reply.
 */
public class SendGoodsActivity extends BaseActivity implements BaseRequestWrapper.ResponseListener {

    public final static String ORDER_ITEM_KEY = "orderItem";
    public final static String LOGISTICS_NUM_KEY = "logistics_number";
    /**
     * Sent as the carrier id when the no-logistics box is checked. 0 means no carrier chosen yet.
     */
    public final static int NO_NEED_LOGISTICS_FLAG = -1;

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
    @Bind(R.id.textAddressUserName)
    TextView textAddressUserName;
    @Bind(R.id.tv_selected_logistics_name)
    TextView tvSelectedLogisticsName;
    @Bind(R.id.textAddressUserPhone)
    TextView textAddressUserPhone;
    @Bind(R.id.textAddressAddress)
    TextView textAddressAddress;
    @Bind(R.id.textAddressMessage)
    TextView textAddressMessage;
    @Bind(R.id.layout_address)
    LinearLayout layoutAddress;
    @Bind(R.id.line)
    View line;
    @Bind(R.id.tv_logistics_number)
    TextView tvLogisticsNumber;
    @Bind(R.id.et_logistics_number)
    EditText etLogisticsNumber;
    @Bind(R.id.cb_no_need_logistics)
    CheckBox cbNoNeedLogistics;
    @Bind(R.id.layout_logistics_info)
    LinearLayout layoutLogisticsInfo;
    @Bind(R.id.line2)
    View line2;
    @Bind(R.id.layout_select_logistics)
    RelativeLayout layoutSelectLogistics;
    @Bind(R.id.goods_list)
    XRecyclerView goodsList;
    @Bind(R.id.btn_send_goods)
    Button btn_send_goods;
    @Bind(R.id.scrollView)
    ScrollView scrollView;
    @Bind(R.id.tv_message)
    TextView tvMessage;

    private SendGoodsAdapter adapter;
    private OrderItem mTaskInfo;
    private Context mContext;
    /**
     * True only when openActivity was given a non-empty tracking number. It picks the modify
     * request and the finish-and-toast outcome.
     */
    private boolean isEditLogistics;
    private String logisticsNumber;

    /**
     * Static, so it is shared by every instance. The most recent openActivity call replaces it,
     * and it stays set after the screen finishes.
     */
    private static SendGoodsActivityCallback activityCallback;

    /**
     * Filled from LogisticsManagerActivity's result. It is reset to 0 whenever the checkbox is
     * clicked and forced to NO_NEED_LOGISTICS_FLAG on a send with the box checked.
     */
    private int selectedLogisticsId;
    private String selectedLogisticsName;
    private CustomDialog customDialog;

    /**
     * Ship mode: without LOGISTICS_NUM_KEY, onCreate reads a null number and leaves
     * isEditLogistics false.
     */
    public static void openActivity(Context context, OrderItem orderItem, SendGoodsActivityCallback callback) {
        activityCallback = callback;
        Intent intent = new Intent(context, SendGoodsActivity.class);
        intent.putExtra(ORDER_ITEM_KEY, orderItem);
        context.startActivity(intent);
    }

    /**
     * Edit mode when logisticsNumber is non-empty. With null or "" it behaves like the shorter
     * overload.
     */
    public static void openActivity(Context context, OrderItem orderItem, String logisticsNumber,
                                    SendGoodsActivityCallback callback) {
        activityCallback = callback;
        Intent intent = new Intent(context, SendGoodsActivity.class);
        intent.putExtra(ORDER_ITEM_KEY, orderItem);
        intent.putExtra(LOGISTICS_NUM_KEY, logisticsNumber);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must run right after setContentView, because every @Bind field used
        // below is null until then.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.send_goods_activity);
        ButterKnife.bind(this);
        headerTitle.setText(getString(R.string.send_goods));
        mContext = this;


        // The list sits inside a ScrollView, so nested scrolling, paging and pull-to-refresh are
        // switched off and the footer removed. The whole list then scrolls with the page.
        adapter = new SendGoodsAdapter(mContext, Glide.with(mContext));
        goodsList.setLayoutManager(new CatchCrashLinearLayoutManager(mContext));
        goodsList.setNestedScrollingEnabled(false);
        goodsList.setLoadingMoreEnabled(false);
        goodsList.setPullRefreshEnabled(false);
        goodsList.removeFootView();
        goodsList.setAdapter(adapter);

        //点击输入框时滚动到顶部
        etLogisticsNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scrollView.scrollTo(0, 0);
            }
        });

        if (getIntent() != null) {
            mTaskInfo = getIntent().getParcelableExtra(ORDER_ITEM_KEY);
            logisticsNumber = getIntent().getStringExtra(LOGISTICS_NUM_KEY);
            // A prefilled number switches the title and input to editing an existing shipment.
            if (!TextUtils.isEmpty(logisticsNumber)) {
                isEditLogistics = true;
                headerTitle.setText(getString(R.string.edit_logistics_number));
                etLogisticsNumber.setText(logisticsNumber);

            }

            if (mTaskInfo != null) {
                // The address block is hidden when the order has none. The remark and goods are
                // still filled in.
                AddressItem addr = mTaskInfo.getAddress();
                if (addr == null) {
                    layoutAddress.setVisibility(View.GONE);
                } else {
                    layoutAddress.setVisibility(View.VISIBLE);
                    textAddressUserName.setText(addr.getSenderName());
                    textAddressUserPhone.setText(addr.getSenderMobile());
                    textAddressAddress.setText(addr.getFullAddress());
                }
                textAddressMessage.setText(mTaskInfo.getBuyerRemark());
                adapter.setData(mTaskInfo.getItems());
            }
        }

    }

    /**
     * Accepts only the carrier picker's result with RESULT_OK. It stores the chosen id and name
     * for the send step and shows the name.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == LogisticsManagerActivity.REQUEST_CODE && resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                selectedLogisticsId = bundle.getInt(LogisticsManagerActivity.LOGISTICS_ID_KEY);
                selectedLogisticsName = bundle.getString(LogisticsManagerActivity.LOGISTICS_NAME_KEY);
                tvSelectedLogisticsName.setText(selectedLogisticsName);
            }
        }
    }

    @OnClick({R.id.layout_back_button, R.id.layout_select_logistics, R.id.btn_send_goods,
            R.id.cb_no_need_logistics})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_back_button:
                finish();
                break;
            case R.id.layout_select_logistics:
                Intent intent = new Intent(SendGoodsActivity.this, LogisticsManagerActivity.class);
                startActivityForResult(intent, LogisticsManagerActivity.REQUEST_CODE);
                break;
            case R.id.cb_no_need_logistics:
                // Each click, whether checking or unchecking, clears the carrier and the tracking
                // number. Nothing entered before the toggle is kept.
                selectedLogisticsId = 0;
                selectedLogisticsName = "";
                tvSelectedLogisticsName.setText(getString(R.string.logistics_select));
                etLogisticsNumber.setText("");

                if (cbNoNeedLogistics.isChecked()){
                    layoutSelectLogistics.setEnabled(false);
                    etLogisticsNumber.setEnabled(false);
                } else {
                    layoutSelectLogistics.setEnabled(true);
                    etLogisticsNumber.setEnabled(true);
                }
                break;
            case R.id.btn_send_goods:
                // Validation runs in order: carrier, then tracking number, then goods. The first
                // failure shows a toast and returns before any request. When the box is checked,
                // hasLogistics stays 0 and the carrier and number checks are skipped.
                if (mTaskInfo != null) {
                    int hasLogistics = 0;
                    if (cbNoNeedLogistics.isChecked()) {
                        selectedLogisticsId = NO_NEED_LOGISTICS_FLAG;
                    } else {
                        if (selectedLogisticsId == 0) {
                            ToastUtils.showShort("请选择物流公司");
                            return;
                        }
                        if (TextUtils.isEmpty(etLogisticsNumber.getText().toString())) {
                            ToastUtils.showShort("请输入快递单号");
                            etLogisticsNumber.requestFocus();
                            return;
                        }
                        hasLogistics = 1;
                    }

                    // The order ids are the keys of the adapter's selected-goods map, in that
                    // map's iteration order. For example, keys 12 and 15 give orderIds.toString()
                    // as "[12,15]". If the map is null, no check runs and "[]" is sent.
                    JSONArray orderIds = new JSONArray();
                    if (adapter != null && adapter.getHaspMapGoods() != null) {
                        if (adapter.getHaspMapGoods().size() <= 0) {
                            ToastUtils.showShort("请选择要发货的商品");
                            return;
                        } else {
                            for (Map.Entry<Integer, OrderShopInfo> entry : adapter.getHaspMapGoods().entrySet()) {
                                orderIds.add(entry.getKey().intValue());
                            }
                        }
                    }
                    // The number is read again here, so with the box checked an empty string is
                    // sent.
                    String logisticsNumber = etLogisticsNumber.getText().toString();
                    // The uncancelable progress dialog shown here is dismissed by whichever of the
                    // four response callbacks runs.
                    showUncancelableProgress(getString(R.string.please_wait));
                    if (isEditLogistics) {
                        ModifyShipmentRequest.requestModifyShipment(mTaskInfo.getOrderNum(),
                                orderIds.toString(), selectedLogisticsId, logisticsNumber, hasLogistics,
                                this).sendRequest();
                    } else {
                        ShipItemsRequest.requestShipItems(mTaskInfo.getOrderNum(),
                                orderIds.toString(), selectedLogisticsId, logisticsNumber, hasLogistics,
                                this).sendRequest();
                    }
                }
                break;
        }
    }


    /**
     * The response is cast to NoDataResponse. Only CODE_SUCCESS changes the screen. Any other code
     * just dismisses the progress dialog.
     */
    @Override
    public void onResponseSuccess(Object o, String message, Object tag, boolean isCache) {
        if (AndroidUtils.isValidActivity(mContext)) {
            dismissProgress();
            if (o != null) {
                if (((NoDataResponse) o).getCode() == Code.CODE_SUCCESS) {
                    // Edit mode closes the screen and toasts the server's message. Ship mode
                    // instead waits for the user to confirm a dialog.
                    if (isEditLogistics) {
                        finish();
                        ToastUtils.showShort(message);
                    } else {
                        // The dialog cannot be cancelled, so leaving this state takes its ok or
                        // cancel button. Only ok finishes the activity.
                        customDialog = new CustomDialog(mContext, R.style.Customdialog,
                                getString(R.string.update_hint),
                                mContext.getString(R.string.send_goods_successful),
                                new CustomDialog.ButtonListener() {
                                    @Override
                                    public void ok() {
                                        customDialog.dismiss();
                                        finish();
                                        // With no callback stored, ok opens the seller's order
                                        // list on its waiting-for-receipt tab instead.
                                        if (activityCallback != null) {
                                            activityCallback.sendSuccess(message);
                                        } else {
                                            startActivity(OrderSellerActivity.getActivity(mContext, OrderSellerFragmentStateEnum.WAITING_RECEIPT));
                                        }
                                    }

                                    @Override
                                    public void cancel() {
                                        customDialog.dismiss();
                                    }
                                }, getString(R.string.ok), "");
                        customDialog.setCancelable(false);
                        customDialog.show();
                    }

                }
            }
        }
    }

    /**
     * Shows the server's error text. The screen stays open so the user can retry.
     */
    @Override
    public void onResponseError(String message) {
        if (AndroidUtils.isValidActivity(mContext)) {
            dismissProgress();
            ToastUtils.showShort(message);
        }
    }

    /**
     * A token timeout hands over to BaseActivity's showExit after dismissing the progress dialog.
     */
    @Override
    public void onResponseTokenTimeout() {
        if (AndroidUtils.isValidActivity(mContext)) {
            dismissProgress();
            showExit();
        }
    }

    /**
     * Transport failures show a reason derived from the exception through ToastUtils.
     */
    @Override
    public void onResponseFailure(Exception ex, Object o) {
        if (AndroidUtils.isValidActivity(mContext)) {
            dismissProgress();
            ToastUtils.showExceptionReasonForFailure(ex);
        }
    }
}
