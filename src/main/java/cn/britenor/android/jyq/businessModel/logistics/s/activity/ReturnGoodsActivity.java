/*
 * Screen where a buyer returns the goods of one order to the seller. It shows the seller's return
 * address and remark plus the order's goods, then collects a logistics company and tracking
 * number, or a "no logistics needed" choice. The company is picked in LogisticsManagerActivity and
 * comes back through onActivityResult into selectedLogisticsId and selectedLogisticsName. The send
 * button validates these and sends an update-logistics request, with this activity as the
 * listener. On a success code it shows a confirmation dialog, and confirming it finishes the
 * screen and reports back through the static callback set by openActivity.
 */
package cn.britenor.android.jyq.businessModel.logistics.s.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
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
import cn.britenor.android.jyq.businessModel.logistics.send.request.UpdateLogisticsRequest;
import cn.britenor.android.jyq.businessModel.logistics.s.adapter.SendGoodsAdapter;
import cn.britenor.android.jyq.businessModel.mys.activity.LogisticsManagerActivity;
import cn.britenor.android.jyq.businessModel.order.object.OrderShopInfo;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.utils.AndroidUtils;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.britenor.android.jyq.widget.CustomDialog;
import cn.britenor.android.jyq.widget.xrecycler.XRecyclerView;
import cn.britenor.android.jyq.utils.http.Code;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class ReturnGoodsActivity extends BaseActivity implements BaseRequestWrapper.ResponseListener {

    private static final String INTENT_OBJECT = "Intent_object";
    /**
     * When the checkbox is ticked at send time, this value replaces any chosen company id in the
     * request.
     */
    private static final int NO_NEED_LOGISTICS_FLAG = -1; // 本次服务无需物流的id标志 -1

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
    TextView textAddressUserName; // 收件人姓名名字
    @Bind(R.id.textAddressUserPhone)
    TextView textAddressUserPhone; // 收件人联系方式
    @Bind(R.id.textAddressAddress)
    TextView textAddressAddress; // 收件人详细地址
    @Bind(R.id.tv_message)
    TextView tvMessage; // 标签：退货备注
    @Bind(R.id.textAddressMessage)
    TextView textAddressMessage; // 卖家退货备注
    @Bind(R.id.layout_address)
    LinearLayout layoutAddress; // 收件人信息

    @Bind(R.id.line)
    View line;
    @Bind(R.id.goods_list)
    XRecyclerView goodsList;

    @Bind(R.id.line2)
    View line2;

    @Bind(R.id.tv_selected_logistics_name)
    TextView tvSelectedLogisticsName;
    @Bind(R.id.layout_select_logistics)
    RelativeLayout layoutSelectLogistics; // 物流公司选择按钮

    @Bind(R.id.tv_logistics_number)
    TextView tvLogisticsNumber; // 物流单号标记
    @Bind(R.id.et_logistics_number)
    EditText etLogisticsNumber; // 物流单号
    @Bind(R.id.cb_no_need_logistics)
    CheckBox cbNoNeedLogistics; // 本次服务无需物流


    @Bind(R.id.layout_logistics_info)
    LinearLayout layoutLogisticsInfo;

    @Bind(R.id.scrollView)
    ScrollView scrollView;
    @Bind(R.id.btn_send_goods)
    Button btnSendGoods;


    /**
     * Set in onCreate and then passed to the adapter and dialog, and checked by every response
     * callback before it touches the UI.
     */
    private Context mContext;

    /**
     * 从外部Activity获取的参数
     */
    private OrderShopInfo extraOrderShopInfo; // 从外部获取的参数
    private String selectedLogisticsName;
    /**
     * 0 means no company chosen. It starts at 0 and is reset to 0 whenever the checkbox is
     * clicked, and the send check relies on that.
     */
    private int selectedLogisticsId;

    /**
     * The field is static, so it is shared by all instances. Each openActivity call overwrites it,
     * and the most recent caller receives sendSuccess.
     */
    private static SendGoodsActivityCallback activityCallback;
    private SendGoodsAdapter adapter;
    private CustomDialog customDialog;

    /**
     * The order is passed as a Parcelable under INTENT_OBJECT, and onCreate reads it back from
     * there.
     */
    public static void openActivity(Context mContext, OrderShopInfo orderShopInfo, SendGoodsActivityCallback activityCallback) {
        ReturnGoodsActivity.activityCallback = activityCallback;
        Intent intent = new Intent(mContext, ReturnGoodsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable(INTENT_OBJECT, orderShopInfo);
        intent.putExtras(bundle);
        // FLAG_ACTIVITY_NEW_TASK lets the caller pass a non-activity context, such as an
        // application context, without startActivity failing.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.return_goods_activity);
        // Binding has to come before the setText calls below, because the view fields are null
        // until ButterKnife fills them.
        ButterKnife.bind(this);
        headerTitle.setText(getString(R.string.return_goods));
        btnSendGoods.setText(getString(R.string.btn_return_goods));

        mContext = this;
        // The adapter is reused from the send-goods screen. Glide is tied to this activity so
        // image loads follow its lifecycle.
        adapter = new SendGoodsAdapter(mContext, Glide.with(mContext));
        goodsList.setLayoutManager(new LinearLayoutManager(mContext));
        // Paging, pull-to-refresh and the footer are switched off because the list only ever holds
        // the single order passed in.
        goodsList.setLoadingMoreEnabled(false);
        goodsList.setPullRefreshEnabled(false);
        goodsList.removeFootView();
        goodsList.setAdapter(adapter);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            extraOrderShopInfo = extras.getParcelable(INTENT_OBJECT); // 获取从外部传递的参数数据
            // If extras exist but carry no order under INTENT_OBJECT, the screen crashes here on
            // purpose instead of showing an empty form.
            if (extraOrderShopInfo == null) {
                throw new RuntimeException("没有传递数据");
            }
            bindAddressData();
            // The order is wrapped in a one-item list because the adapter takes a list of orders.
            List<OrderShopInfo> dataList = new ArrayList<>();
            dataList.add(extraOrderShopInfo);
            adapter.setData(dataList);
        }
    }

    /**
     * The address block is made visible even when the seller address is null. In that case its
     * text views keep whatever the layout gives them, and the remark is not set either.
     */
    private void bindAddressData() {
        layoutAddress.setVisibility(View.VISIBLE);
        AddressItem address = extraOrderShopInfo.getSellerAddress();
        if (address != null) {
            textAddressUserName.setText(address.getSenderName());
            textAddressUserPhone.setText(address.getSenderMobile());
            textAddressAddress.setText(address.getFullAddress());
            tvMessage.setText(getString(R.string.return_goods_note));
            textAddressMessage.setText(extraOrderShopInfo.getSellerReturnRemark());
        }
    }


    @OnClick({R.id.layout_back_button, R.id.layout_select_logistics, R.id.btn_send_goods, R.id.cb_no_need_logistics})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_back_button:
                finish();
                break;
            case R.id.layout_select_logistics:
                startActivityForResult(new Intent(this, LogisticsManagerActivity.class), LogisticsManagerActivity.REQUEST_CODE);
                break;

            // Each click on the checkbox clears any chosen company and typed number, whichever way
            // it toggles. Ticking it disables both inputs, and unticking re-enables them empty, so
            // the user must pick again.
            case R.id.cb_no_need_logistics:
                selectedLogisticsId = 0;
                selectedLogisticsName = "";
                tvSelectedLogisticsName.setText(getString(R.string.logistics_select)); // 这是为了重置显示的物流公司
                etLogisticsNumber.setText("");

                if (cbNoNeedLogistics.isChecked()) {
                    layoutSelectLogistics.setEnabled(false);
                    etLogisticsNumber.setEnabled(false);
                } else {
                    layoutSelectLogistics.setEnabled(true);
                    etLogisticsNumber.setEnabled(true);
                }

                break;

            // With the box ticked, every check below is skipped and the request goes out with id
            // -1 and the cleared number "". With it unticked, a company (id not 0), a non-empty
            // number and a non-empty goods selection are all required, in that order, and the
            // first failure shows a toast and returns.
            case R.id.btn_send_goods:
                if (cbNoNeedLogistics.isChecked()) {
                    selectedLogisticsId = NO_NEED_LOGISTICS_FLAG; // -1代表本次服务无需物流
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

                    // The goods check runs only when the adapter's map exists. A null map passes,
                    // and so does any map with one or more entries.
                    if (adapter != null && adapter.getHaspMapGoods() != null && adapter.getHaspMapGoods().size() <= 0) {
                        ToastUtils.showShort("请选择要退货的商品");
                        return;
                    }
                }

                // The request carries the order id, the logistics id and the tracking number text.
                // For example, company id 5 with number "12345" sends (orderId, 5, "12345").
                UpdateLogisticsRequest.requestUpdateLogistics(
                        extraOrderShopInfo.getId(),
                        selectedLogisticsId,
                        etLogisticsNumber.getText().toString(),
                        this
                ).sendRequest();
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed pick from LogisticsManagerActivity is applied. A cancelled pick leaves
        // the earlier selection in place.
        if (requestCode == LogisticsManagerActivity.REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                // getInt returns 0 when the key is absent, which the send check then treats as no
                // company chosen.
                selectedLogisticsId = bundle.getInt(LogisticsManagerActivity.LOGISTICS_ID_KEY);
                selectedLogisticsName = bundle.getString(LogisticsManagerActivity.LOGISTICS_NAME_KEY);
                tvSelectedLogisticsName.setText(selectedLogisticsName);
            }
        }
    }

    @Override
    public void onResponseSuccess(Object obj, String msg, Object tag, boolean isCache) {
        // Responses can arrive after the activity is finishing or destroyed, so UI work is skipped
        // then.
        if (AndroidUtils.isValidActivity(mContext)) {
            if (obj != null) {
                final NoDataResponse response = (NoDataResponse) obj;
                // A response with any other code shows nothing and leaves the form as it was.
                if (response.getCode() == Code.CODE_SUCCESS) { // 退货成功
                    customDialog = new CustomDialog(
                            mContext,
                            R.style.Customdialog,
                            getString(R.string.update_hint),
                            mContext.getString(R.string.return_goods_successful),
                            new CustomDialog.ButtonListener() {
                                // The screen finishes before the callback runs, so the caller
                                // learns of the success once this screen is already closing. It
                                // gets the server's message text.
                                @Override
                                public void ok() {
                                    customDialog.dismiss();
                                    finish();

                                    if (activityCallback != null) {
                                        activityCallback.sendSuccess(response.getMsg());
                                    }
                                }

                                @Override
                                public void cancel() {
                                    customDialog.dismiss();
                                }
                            },
                            getString(R.string.ok),
                            "");
                    // The dialog cannot be dismissed with the back button, so the user has to
                    // press OK or cancel. Cancel only closes the dialog and keeps the screen open.
                    customDialog.setCancelable(false);
                    customDialog.show();
                }
            }
        }
    }

    @Override
    public void onResponseError(String msg) {
        if (AndroidUtils.isValidActivity(mContext)) {
            ToastUtils.showShort(msg);
        }
    }

    /**
     * An expired token is handled by the base activity's showExit.
     */
    @Override
    public void onResponseTokenTimeout() {
        if (AndroidUtils.isValidActivity(mContext)) {
            showExit();
        }
    }

    @Override
    public void onResponseFailure(Exception e, Object object) {
        if (AndroidUtils.isValidActivity(mContext)) {
            ToastUtils.showExceptionReasonForFailure(e);
        }
    }
}
