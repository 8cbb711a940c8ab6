/*
 * Screen for applying for a refund on an order item, or for editing an existing refund
 * application. The openActivity overloads put either an OrderShopInfo or a RefundDetails into the
 * intent and keep an optional callback in a static field. onCreate fills the form from whichever
 * extra is present, and each refund-type selection requests a reason list whose answer refills the
 * reason spinner and, when editing, reselects the saved reason. Submit checks the amount and note,
 * uploads any picked photos first, then sends the apply request; the ResponseListener methods
 * close the progress dialog, and a successful apply finishes the screen and notifies the callback.
 */
package cn.britenor.android.jyq.businessModel.returnGoods.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.common.activitycallback.ActivityCallback;
import cn.britenor.android.jyq.businessModel.order.object.OrderShopInfo;
import cn.britenor.android.jyq.businessModel.order.objectenum.OrderGoodStateEnum;
import cn.britenor.android.jyq.businessModel.returnGoods.request.RefundAmountRequest;
import cn.britenor.android.jyq.businessModel.returnGoods.request.ReturnReasonListByTypeRequest;
import cn.britenor.android.jyq.businessModel.returnGoods.request.ApplyRefundRequest;
import cn.britenor.android.jyq.businessModel.returnGoods.object.RefundDetails;
import cn.britenor.android.jyq.businessModel.returnGoods.object.ReturnReason;
import cn.britenor.android.jyq.businessModel.returnGoods.objectnum.RetureGoodsTypeNum;
import cn.britenor.android.jyq.entity.Photo;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.utils.AndroidUtils;
import cn.britenor.android.jyq.utils.DisplayUtil;
import cn.britenor.android.jyq.utils.MoneyUtils;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.britenor.android.jyq.widget.photoPickUp.PhotoPickup;

import com.apkfuns.logutils.LogUtils;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.List;

/**
 * 申请退货退款
 */

@Deprecated
public class RefundMoneyActivity extends BaseActivity implements BaseRequestWrapper.ResponseListener {

    /**
     * Intent extra keys. Each openActivity overload puts only one of them, but onCreate checks for
     * both, so the edit values would be applied after the apply values if both were present.
     */
    public static final String KEY_REFUND_DETAILS = "refundDetails";
    public static final String KEY_ORDER_SHOW_INFO = "orderShopInfo";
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

    @Bind(R.id.spinner_refund_type)
    Spinner spinnerRefundType;
    @Bind(R.id.spinner_refund_reason)
    Spinner spinnerRefundReason;
    @Bind(R.id.et_money)
    EditText etMoney;
    @Bind(R.id.et_note)
    EditText etNote;
    @Bind(R.id.btn_submit)
    Button btnSubmit;

    @Bind(R.id.tv_photo_tips)
    TextView tvPhotoTips;
    @Bind(R.id.scrollView)
    ScrollView scrollView;
    @Bind(R.id.tv_refund_money)
    TextView tvRefundMoney;

    @Bind(R.id.photoPickup)
    PhotoPickup photoPickup;

    /**
     * Static, so it outlives the instance, and a later openActivity call replaces it for any
     * screen already open; the one-argument overload stores null here.
     */
    private static ActivityCallback activityCallback;
    private Context mContext;
    private int itemId;
    private String orderNo;
    private RefundDetails refundDetails;
    private String[] returnTypes;
    /**
     * One-based refund type sent with the request: the spinner position plus one, possibly
     * remapped by order state. For example, position 1 gives 2 before any remapping.
     */
    private int refundType;
    private String mFileName = "";
    private double maxRefundMoney;
    private double refundMoney = 0;

    /**
     * reasons and reasonIds are parallel: index i holds the text and the id of the same reason.
     * Both stay null until the first reason list arrives.
     */
    private String[] reasons;
    private int[] reasonIds;

    /**
     * Maps reason text to its spinner position. It is filled on every reason response and not
     * cleared, so a repeated text keeps the last position put.
     */
    private HashMap<String, Integer> selectedValueHashMap = new HashMap<>();
    private int reasonId;

    private OrderShopInfo orderShopInfo;
    private OrderGoodStateEnum orderGoodStateEnum;
    /**
     * Item state read from the extras and turned into orderGoodStateEnum, which the refund-type
     * listener reads on each selection.
     */
    private int orderItemState;

    /**
     * 跳转到修改售后详情
     *
     * @param context
     */
    public static void openActivity(Context context, RefundDetails refundDetails) {
        // Edit entry point without a callback; passing null also clears any callback stored by an
        // earlier launch.
        openActivity(context, refundDetails, null);
    }

    /**
     * 跳转到申请售后
     *
     * @param context
     * @param orderShopInfo
     * @param activityCallback
     */
    public static void openActivity(Context context, OrderShopInfo orderShopInfo, ActivityCallback activityCallback) {
        // Stored before the intent is started, so it is in place by the time a response arrives.
        RefundMoneyActivity.activityCallback = activityCallback;
        Intent intent = new Intent(context, RefundMoneyActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable(KEY_ORDER_SHOW_INFO, orderShopInfo);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * 跳转到修改售后详情
     *
     * @param context
     * @param refundDetails
     * @param activityCallback
     */
    public static void openActivity(Context context, RefundDetails refundDetails, ActivityCallback activityCallback) {
        // Same launch as the apply overload, but it carries RefundDetails, which onCreate uses to
        // prefill the form and change the title.
        RefundMoneyActivity.activityCallback = activityCallback;
        Intent intent = new Intent(context, RefundMoneyActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable(KEY_REFUND_DETAILS, refundDetails);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.refund_money_activity);
        // Must follow setContentView, because the binder looks the views up in the inflated
        // layout.
        ButterKnife.bind(this);
        mContext = this;
        headerTitle.setText(getString(R.string.return_momey_title));
        headerTitle.setTextColor(getResources().getColor(R.color.primaryColorRed));

        // Spinner positions follow the order of this array; the listener turns a position into
        // refundType by adding one.
        returnTypes = getResources().getStringArray(R.array.refund_type);
        initSpinner(spinnerRefundType, returnTypes);
        spinnerRefundType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                refundType = (position + 1);

                LogUtils.d("orderItemState:" + orderItemState);
                LogUtils.d("orderGoodStateEnum.getIndex():" + orderGoodStateEnum.getIndex());

                // While the item waits for receipt, with or without a refund pending, a
                // SEND_ONLY_REFUND choice is sent as RETURN_REFUND. In other states the type stays
                // at position plus one.
                if (orderGoodStateEnum.getIndex() == OrderGoodStateEnum.WAITING_RECEIPT.getIndex()
                        || orderGoodStateEnum.getIndex() == OrderGoodStateEnum.WAITING_RECEIPT_REFUND.getIndex()) {

                    if (RetureGoodsTypeNum.createRetureGoodsType(refundType).getIndex() == RetureGoodsTypeNum.SEND_ONLY_REFUND.getIndex()) {
                        refundType = RetureGoodsTypeNum.RETURN_REFUND.getIndex();
                    }

                    LogUtils.d("refundType:" + refundType);
                }
                // Each selection fetches the reason list for the chosen type; onResponseSuccess
                // then rebuilds the reason spinner from the answer.
                ReturnReasonListByTypeRequest.getReturnReasons(refundType, 0, RefundMoneyActivity.this).sendRequest();

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        spinnerRefundReason.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Before the first reason list arrives the arrays are null, and reasonId keeps its
                // previous value, which is 0 at start.
                if (reasons == null || reasonIds == null) {
                    return;
                } else {
                    reasonId = reasonIds[position];
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Configured before the extras are read, so the photo limit and item size are already set
        // when an edit fills the picker with existing photos.
        initPhotoPickup();

        if (getIntent() != null) {
            Bundle mBundle = getIntent().getExtras();
            if (mBundle != null) {
                orderShopInfo = mBundle.getParcelable(KEY_ORDER_SHOW_INFO);
                if (orderShopInfo != null) {

                    // The state enum is set before any setSelection call here, so the type
                    // listener can compare against it.
                    orderItemState = orderShopInfo.getItemState();
                    orderGoodStateEnum = OrderGoodStateEnum.createOrderState(orderItemState);

                    // Waiting for receipt selects position 1 when the user picked type 1 locally,
                    // and position 0 otherwise. Waiting for shipment fixes position 0 and locks
                    // both the type spinner and the amount field.
                    if (orderShopInfo.getItemState() == OrderGoodStateEnum.WAITING_RECEIPT.getIndex()) {
                        if (orderShopInfo.getUserLocalSelectedType() == 1) {
                            spinnerRefundType.setSelection(1, true);
                        } else {
                            spinnerRefundType.setSelection(0, true);
                        }
                    } else if (orderShopInfo.getItemState() == OrderGoodStateEnum.WAITING_SHIPPED.getIndex()) {
                        spinnerRefundType.setSelection(0, true);
                        spinnerRefundType.setEnabled(false);
                        etMoney.setEnabled(false);
                    }

                    orderNo = orderShopInfo.getOrderNum();
                    itemId = orderShopInfo.getId();
                    // Prefills the amount with the item's unit price as text from MoneyUtils.
                    etMoney.setText(MoneyUtils.getMoneyToString(orderShopInfo.getUnitPrice()));
                }
                // Edit path: replaces the order number, item id, amount and note with the values
                // of the saved application.
                refundDetails = mBundle.getParcelable(KEY_REFUND_DETAILS);
                if (refundDetails != null) {
                    headerTitle.setText(getString(R.string.return_update_details_title));
                    orderNo = refundDetails.getOrderNum();
                    itemId = refundDetails.getItemId();
                    etMoney.setText(MoneyUtils.getMoneyToString(refundDetails.getAmount()));
                    etNote.setText(refundDetails.getRemark());

                    refundType = refundDetails.getRefundType();
                    // Reverse of the listener's remap: a saved RETURN_REFUND is shown as
                    // SEND_ONLY_REFUND, and the position is refundType minus one. For example, a
                    // saved type 2 selects position 1 unless it is remapped.
                    if (RetureGoodsTypeNum.createRetureGoodsType(refundDetails.getRefundType()).getIndex() == RetureGoodsTypeNum.RETURN_REFUND.getIndex()) {
                        refundType = RetureGoodsTypeNum.SEND_ONLY_REFUND.getIndex();
                    }

                    spinnerRefundType.setSelection(refundType - 1, true);


                    List<Photo> photoUrlList = refundDetails.getList();
                    // Loads the photos already attached to the application into the picker.
                    photoPickup.setAndInitPhotoList(photoUrlList);

                    orderItemState = refundDetails.getItemState();
                    orderGoodStateEnum = OrderGoodStateEnum.createOrderState(orderItemState);
                    // While the item waits for shipment the amount is locked and the hint shows
                    // the saved amount as the limit; in any other state the amount can be edited.
                    if (orderGoodStateEnum.getIndex() == OrderGoodStateEnum.WAITING_SHIPPED.getIndex()) {
                        etMoney.setEnabled(false);
                        tvRefundMoney.setText("最多可退款" + MoneyUtils.getMoneyToString(refundDetails.getAmount()) + "元");
                    } else {
                        etMoney.setEnabled(true);
                    }
                }
            }
        }


    }

    /**
     * 设置图片选择控件相关
     */
    public void initPhotoPickup() {
        // Allows at most three photos, each shown as an 80 dp square converted to pixels for this
        // display; the add icon uses the same size.
        photoPickup.setMaxPhotoCount(3);
        // 设置 Item 的宽和高
        int h = DisplayUtil.dip2px(this, 80);
        int w = DisplayUtil.dip2px(this, 80);
        photoPickup.setItemPhotoHeight(h);
        photoPickup.setItemPhotoWidth(w);
        photoPickup.setAddIconResId(R.mipmap.icon_add_photo_in_photopickup, w, h);
    }


    private void initSpinner(Spinner spinner, String[] structuresArrays) {
        // Uses the simple item layout for the closed spinner and the dropdown layout for the open
        // list; positions match the array indexes.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, structuresArrays);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
    }

    @OnClick({R.id.layout_back_button, R.id.btn_submit})
    public void onClick(View view) {
        // Dispatches by view id because one method serves both bound views.
        switch (view.getId()) {
            case R.id.layout_back_button:
                finish();
                break;
            case R.id.btn_submit:
                // Amount and note are required; the check stops at the first empty field and
                // focuses it.
                if (TextUtils.isEmpty(etMoney.getText().toString())) {
                    ToastUtils.showShort("请输入退款金额");
                    etMoney.requestFocus();
                    return;
                }
                if (TextUtils.isEmpty(etNote.getText().toString())) {
                    ToastUtils.showShort("请输入退款说明");
                    etNote.requestFocus();
                    return;
                }

                // Text that is not a number, such as a lone ".", makes Double.valueOf throw and
                // gets the same prompt as an empty amount; "12.5" parses to 12.5 before
                // MoneyUtils.getMoney is applied.
                try {
                    refundMoney = MoneyUtils.getMoney(Double.valueOf(etMoney.getText().toString()));
                } catch (NumberFormatException e) {
                    ToastUtils.showShort("请输入退款金额");
                    etMoney.requestFocus();
                    return;
                }

                // The dialog cannot be cancelled. It is dismissed by the response callbacks, or on
                // the photo path once the upload succeeds or fails.
                showUncancelableProgress(getString(R.string.please_wait));
                // With photos, they are uploaded first and the JSON list of uploaded files goes
                // with the request. Without photos, an empty attachment string is sent and the
                // dialog stays open until a response callback closes it.
                if (photoPickup.getPhotoListRealSize() > 0) {
                    photoPickup.setUploadPictureToOSS(new PhotoPickup.UploadToOssCallback() {
                        @Override
                        public void before() {

                        }

                        @Override
                        public void progressUpdate(int progress) {

                        }

                        @Override
                        public void uploadSuccessful(List<JsonObject> jsonUploadFileList) {
                            // On this path the dialog is closed before the apply request is sent.
                            dismissProgress();
                            ApplyRefundRequest.applyRefund(
                                    refundType, 0, reasonId, itemId, etNote.getText().toString()
                                    , jsonUploadFileList.toString(), refundMoney, orderNo, RefundMoneyActivity.this).sendRequest();
                        }

                        @Override
                        public void uploadFailure() {
                            // On failure the dialog closes and no request is sent, so the form
                            // stays as it was.
                            dismissProgress();
                        }
                    });
                } else {
                    ApplyRefundRequest.applyRefund(
                            refundType, 0, reasonId, itemId, etNote.getText().toString()
                            , "", refundMoney, orderNo, RefundMoneyActivity.this).sendRequest();
                }

                break;
            default:
                break;
        }
    }


    /**
     * Forwards only successful results: request code 3 goes to onTakephotoResult and 18 to
     * onGalleryResult, and only when onPickedPhoto is set.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 3) {
                if (onPickedPhoto != null) {
                    onPickedPhoto.onTakephotoResult(data);
                }
            } else if (requestCode == 18) {
                if (onPickedPhoto != null) {
                    onPickedPhoto.onGalleryResult(data);
                }
            }
        }
    }


    @Override
    public void onResponseSuccess(Object responseEntity, String msg, Object tag, boolean isCachedData) {
        // Responses that arrive after the screen is no longer valid, or that carry a null entity,
        // are dropped.
        if (!AndroidUtils.isValidActivity(mContext)) {
            return;
        }

        if (responseEntity == null) {
            return;
        }

        // The tag is the request that produced the response, so each branch handles one request
        // type.
        if (tag instanceof RefundAmountRequest) {

            maxRefundMoney = (double) responseEntity;
            // A non-positive server value falls back to the saved application amount, so 0 with a
            // saved 50 gives 50; MoneyUtils.getMoney is then applied.
            if (maxRefundMoney <= 0) {
                maxRefundMoney = refundDetails.getAmount();
            }
            maxRefundMoney = MoneyUtils.getMoney(maxRefundMoney);

            LogUtils.d("maxRefundMoney: " + maxRefundMoney);

        } else if (tag instanceof ReturnReasonListByTypeRequest) { //退货原因
            List<ReturnReason> returnReason = (List<ReturnReason>) responseEntity;
            if (returnReason != null) {
                int size = returnReason.size();
                // The arrays are rebuilt at the list's size on every response, so an empty list
                // leaves an empty spinner.
                reasonIds = new int[size];
                reasons = new String[size];
                for (int i = 0; i < size; i++) {
                    reasonIds[i] = returnReason.get(i).getId();
                    reasons[i] = returnReason.get(i).getReason();
                    selectedValueHashMap.put(reasons[i], i);
                }
                initSpinner(spinnerRefundReason, reasons);
                // 首次进来， 默认显示历史，这里的代码要在上面代码之后
                if (refundDetails != null && selectedValueHashMap.size() > 0) {
                    //在这里拿到了索引值，
                    LogUtils.d("refundDetails.getReason(): " + refundDetails.getReason());
                    Integer position = selectedValueHashMap.get(refundDetails.getReason());
                    LogUtils.d("position: " + position);
                    // A saved reason that is not in the map gives null, and the spinner stays on
                    // the new adapter's first item. A successful setSelection goes through the
                    // reason listener, which updates reasonId.
                    if (position != null) {
                        try {
                            spinnerRefundReason.setSelection(position, true);
                        } catch (Exception e) {
                            LogUtils.e(e);
                        }
                    }
                }
            }
        } else if (tag instanceof ApplyRefundRequest) { // 申请退款
            // On success the dialog closes, the server message is shown and the screen finishes,
            // and only then is the stored callback told.
            dismissProgress();
            ToastUtils.showShort(msg);
            finish();
            if (activityCallback != null) {
                activityCallback.success();
            }
        }
    }

    /**
     * The error, timeout and failure callbacks share the validity check and close the dialog
     * before reporting; a token timeout goes to showExit instead of a toast.
     */
    @Override
    public void onResponseError(String errorMessage) {
        if (!AndroidUtils.isValidActivity(mContext)) {
            return;
        }
        dismissProgress();
        ToastUtils.showShort(errorMessage);
    }

    @Override
    public void onResponseTokenTimeout() {
        if (!AndroidUtils.isValidActivity(mContext)) {
            return;
        }
        dismissProgress();
        showExit();
    }

    @Override
    public void onResponseFailure(Exception exception, Object reserved) {
        if (!AndroidUtils.isValidActivity(mContext)) {
            return;
        }
        dismissProgress();
        ToastUtils.showExceptionReasonForFailure(exception);
    }
}
