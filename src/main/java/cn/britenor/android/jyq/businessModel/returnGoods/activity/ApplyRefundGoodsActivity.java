/*
 * Runs the screen for applying for a refund on an order item, or for editing an existing refund. A
 * static open method stores the caller's callback and starts the activity with the item, a refund
 * mode and an add-or-update flag. onCreate checks those extras and requests the maximum refundable
 * amount, and the response fills the titles and runs one binding method. That method sets the
 * service type and goods state, fetches matching reasons and configures the amount box and row
 * listeners, and row dialogs can switch to another binding. Sending validates the reason and
 * amount, uploads the photos, then posts the request.
 */
package cn.britenor.android.jyq.businessModel.returnGoods.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.common.activitycallback.ActivityCallback;
import cn.britenor.android.jyq.businessModel.order.object.OrderShopInfo;
import cn.britenor.android.jyq.businessModel.returnGoods.request.RefundMaxMoneyRequest;
import cn.britenor.android.jyq.businessModel.returnGoods.request.ApplyRefundRequest;
import cn.britenor.android.jyq.businessModel.returnGoods.request.SelectRefundInfoListRequest;
import cn.britenor.android.jyq.businessModel.returnGoods.object.RefundDetails;
import cn.britenor.android.jyq.businessModel.returnGoods.object.RefundMaxMoney;
import cn.britenor.android.jyq.businessModel.returnGoods.object.SelectRefundInfo;
import cn.britenor.android.jyq.businessModel.returnGoods.objectnum.SendRufundGoodsState;
import cn.britenor.android.jyq.businessModel.returnGoods.objectnum.SendRufundGoodsType;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.utils.DialogUtil;
import cn.britenor.android.jyq.utils.DisplayUtil;
import cn.britenor.android.jyq.utils.MoneyUtils;
import cn.britenor.android.jyq.utils.NumInputFilterUtil;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.britenor.android.jyq.widget.photoPickUp.PhotoPickup;

import com.apkfuns.logutils.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * 业务模块: [退款]
 * <p/>
 * UI功能描述说明: 申请退款, 修改退款
 */

public class ApplyRefundGoodsActivity extends BaseActivity {
    /** Intent传递过来的退款类型 */
    private static final String INTENT_KEY_REFUND_STATE = "INTENT_KEY_REFUND_STATE";
    /** Intent传递过来的useState */
    private static final String INTENT_KEY_USE_STATE = "intent_key_use_state";
    /** 申请退款 */
    private static final String INTENT_VALUE_USER_ADD = "intent_value_user_add";
    /** 修改退款 */
    private static final String INTENT_VALUE_USER_UPDATE = "intent_value_user_update";
    /**
     * Keys for the Parcelable extras: the order item, always, and the existing refund details,
     * only in update mode; onCreate reads both back.
     */
    private static final String INTENT_SHOP_OBJECT = "intent_shop_object";
    private static final String INTENT_REFUNDITEM_OBJECT = "intent_refunditem_object";

    /**
     * Refund-mode values stored under INTENT_KEY_REFUND_STATE; onCoreCode compares them, ignoring
     * case, to choose the binding method.
     */
    private static final String VALUE_REFUND_ONLY_REFUND = "VALUE_REFUND_ONLY_REFUND";
    private static final String VALUE_REFUND_RETUN_MONEY = "VALUE_REFUND_RETUN_MONEY";
    private static final String VALUE_REFUND_RETUN_MONEY_AND_GOOD = "VALUE_REFUND_RETUN_MONEY_AND_GOOD";
    /**
     * Each open call overwrites this static field, so the callback passed to the most recent call
     * is the one notified after a successful submission.
     */
    private static ActivityCallback activityCallback;

    private LayoutInflater inflater;
    @Bind(R.id.actionbarTitle) TextView actionbarTitle;
    /* ----- applyService ----- */
    @Bind(R.id.applyServiceLayoutTitle) TextView applyServiceLayoutTitle;
    @Bind(R.id.applyServiceLayoutSelect) TextView applyServiceLayoutSelect;
    @Bind(R.id.applyServiceLayout) View applyServiceLayout;
    /* ----- goodsState ----- */
    @Bind(R.id.goodsStateLayoutTitle) TextView goodsStateLayoutTitle;
    @Bind(R.id.goodsStateLayoutSelect) TextView goodsStateLayoutSelect;
    @Bind(R.id.goodsStateLayout) View goodsStateLayout;
    /* ----- refundReason ----- */
    @Bind(R.id.refundReasonLayoutTitle) TextView refundReasonLayoutTitle;
    @Bind(R.id.refundReasonLayoutSelect) TextView refundReasonLayoutSelect;
    @Bind(R.id.refundReasonLayout) View refundReasonLayout;
    /* ----- refundAmount ----- */
    @Bind(R.id.refundAmountLayoutTitle) TextView refundAmountLayoutTitle;
    @Bind(R.id.refundAmountLayoutEditText) EditText refundAmountLayoutEditText;
    @Bind(R.id.tvVefundAmountLayoutValue) TextView tvVefundAmountLayoutValue;
    @Bind(R.id.refundAmountLayout) View refundAmountLayout;
    /* ----- refundInstructions ----- */
    @Bind(R.id.refundInstructionsLayoutEditText) EditText refundInstructionsLayoutEditText;
    @Bind(R.id.refundInstructionsLayout) View refundInstructionsLayout;
    @Bind(R.id.refundInstructionsLayoutHint) TextView refundInstructionsLayoutHint;
    /* ----- photoPickup ----- */
    @Bind(R.id.photoPickup) PhotoPickup photoPickup;
    @Bind(R.id.btnSend) Button btnSend;
    /* ----- 数据显示层 ----- */
    @Bind(R.id.llDataLayout) LinearLayout llDataLayout;
    @Bind(R.id.textNoDate) TextView textNoDate;

    /**
     * Starts as an empty RefundMaxMoney and is replaced by the server response before the form is
     * shown; the prefilled amount, the limit line and the send check all read it.
     */
    private RefundMaxMoney maxMoney = new RefundMaxMoney();
    /**
     * The current service type and goods state. Only the binding methods set them, and they are
     * sent unchanged with the apply request.
     */
    private SendRufundGoodsType applyService;
    private SendRufundGoodsState goodsState;
    /**
     * Holds the display texts of refundReasons in the same order, so one dialog position indexes
     * both.
     */
    private String[] refundReasonArray;
    private String[] applyServiceArray;
    private String[] goodsStateArray;
    private List<SelectRefundInfo> refundReasons;
    /** 服务器需要的 */
    private int selectReasonId = -1;
    private RequestManager requestManager;
    private Activity context;

    /** 外部Intent传递过来的参数 */
    private String extraActivityState;
    /**
     * The add-or-update flag from the Intent; the binding methods branch on it to decide whether
     * to prefill the remark and the stored amount.
     */
    private String extraActivityAddOrUpdate;
    private OrderShopInfo extraOrderBuyerShopInfo;
    private RefundDetails extraRefundDetailsItem;

    /**
     * 静态工厂方法, 申请退款(只退款)
     */
    public static void openActivityAddOnlyRefund(Context context, OrderShopInfo orderBuyerShopInfo, ActivityCallback activityCallback) {
        ApplyRefundGoodsActivity.activityCallback = activityCallback;
        Intent intent = new Intent(context, ApplyRefundGoodsActivity.class);
        intent.putExtra(INTENT_SHOP_OBJECT, orderBuyerShopInfo);
        // Add mode never puts INTENT_REFUNDITEM_OBJECT, and onCreate asks for it only when the
        // flag is update.
        intent.putExtra(INTENT_KEY_REFUND_STATE, VALUE_REFUND_ONLY_REFUND);
        intent.putExtra(INTENT_KEY_USE_STATE, INTENT_VALUE_USER_ADD);
        context.startActivity(intent);
    }

    /**
     * 申请退款(退货退款)
     */
    public static void openActivityAddReturnMoneyAndGoods(Context context, OrderShopInfo orderBuyerShopInfo, ActivityCallback activityCallback) {
        ApplyRefundGoodsActivity.activityCallback = activityCallback;
        Intent intent = new Intent(context, ApplyRefundGoodsActivity.class);
        intent.putExtra(INTENT_SHOP_OBJECT, orderBuyerShopInfo);
        intent.putExtra(INTENT_KEY_REFUND_STATE, VALUE_REFUND_RETUN_MONEY_AND_GOOD);
        intent.putExtra(INTENT_KEY_USE_STATE, INTENT_VALUE_USER_ADD);
        context.startActivity(intent);
    }

    /**
     * 申请退款(退款), 退款金额可以修改
     */
    public static void openActivityAddReturnMoney(Context context, OrderShopInfo orderBuyerShopInfo, ActivityCallback activityCallback) {
        ApplyRefundGoodsActivity.activityCallback = activityCallback;
        Intent intent = new Intent(context, ApplyRefundGoodsActivity.class);
        intent.putExtra(INTENT_SHOP_OBJECT, orderBuyerShopInfo);
        intent.putExtra(INTENT_KEY_REFUND_STATE, VALUE_REFUND_RETUN_MONEY);
        intent.putExtra(INTENT_KEY_USE_STATE, INTENT_VALUE_USER_ADD);
        context.startActivity(intent);
    }

    /**
     * 修改退款根据原退款类型进入不同的修改退款
     */
    public static void openActivityUpdate(Context context, OrderShopInfo orderBuyerShopInfo, RefundDetails refundDetailsItem, ActivityCallback activityCallback) {
        // The stored refund type picks the matching private opener. A type matching none of the
        // three indices starts nothing and leaves the static callback as it was.
        SendRufundGoodsType refundType = SendRufundGoodsType.createRufundGoodsType(refundDetailsItem.getRefundType());
        if (refundType.getIndex() == SendRufundGoodsType.ONLY_REFUND.getIndex()) {
            ApplyRefundGoodsActivity.openActivityUpdateOnlyRefund(context, orderBuyerShopInfo,  refundDetailsItem, activityCallback);
        } else if (refundType.getIndex() == SendRufundGoodsType.RETURN_MONEY.getIndex()) {
            ApplyRefundGoodsActivity.openActivityUpdateReturnMoney(context, orderBuyerShopInfo, refundDetailsItem, activityCallback);
        } else if (refundType.getIndex() == SendRufundGoodsType.REFUND_MONEY_GOODS.getIndex()){
            ApplyRefundGoodsActivity.openActivityUpdateReturnMoneyAndGoods(context, orderBuyerShopInfo, refundDetailsItem, activityCallback);
        }
    }

    /**
     * 修改退款(只退款)
     */
    private static void openActivityUpdateOnlyRefund(Context context, OrderShopInfo orderBuyerShopInfo, RefundDetails refundDetailsItem, ActivityCallback activityCallback) {
        ApplyRefundGoodsActivity.activityCallback = activityCallback;
        Intent intent = new Intent(context, ApplyRefundGoodsActivity.class);
        intent.putExtra(INTENT_SHOP_OBJECT, orderBuyerShopInfo);
        intent.putExtra(INTENT_REFUNDITEM_OBJECT, refundDetailsItem);
        intent.putExtra(INTENT_KEY_REFUND_STATE, VALUE_REFUND_ONLY_REFUND);
        intent.putExtra(INTENT_KEY_USE_STATE, INTENT_VALUE_USER_UPDATE);
        context.startActivity(intent);
    }

    /**
     * 修改退款(退货退款)
     */
    private static void openActivityUpdateReturnMoneyAndGoods(Context context, OrderShopInfo buyerShopInfo, RefundDetails refundDetailsItem, ActivityCallback activityCallback) {
        ApplyRefundGoodsActivity.activityCallback = activityCallback;
        Intent intent = new Intent(context, ApplyRefundGoodsActivity.class);
        intent.putExtra(INTENT_SHOP_OBJECT, buyerShopInfo);
        intent.putExtra(INTENT_REFUNDITEM_OBJECT, refundDetailsItem);
        intent.putExtra(INTENT_KEY_REFUND_STATE, VALUE_REFUND_RETUN_MONEY_AND_GOOD);
        intent.putExtra(INTENT_KEY_USE_STATE, INTENT_VALUE_USER_UPDATE);
        context.startActivity(intent);
    }

    /**
     * 修改退款(退款)
     */
    private static void openActivityUpdateReturnMoney(Context context, OrderShopInfo buyerShopInfo, RefundDetails refundDetailsItem, ActivityCallback activityCallback) {
        ApplyRefundGoodsActivity.activityCallback = activityCallback;
        Intent intent = new Intent(context, ApplyRefundGoodsActivity.class);
        intent.putExtra(INTENT_SHOP_OBJECT, buyerShopInfo);
        intent.putExtra(INTENT_REFUNDITEM_OBJECT, refundDetailsItem);
        intent.putExtra(INTENT_KEY_REFUND_STATE, VALUE_REFUND_RETUN_MONEY);
        intent.putExtra(INTENT_KEY_USE_STATE, INTENT_VALUE_USER_UPDATE);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.refund_activity_select_apply);
        // Binding must follow setContentView so the required ids exist; the photoPickup setup and
        // every field access below rely on it.
        ButterKnife.bind(this);
        context = this;
        inflater = LayoutInflater.from(getApplicationContext());
        requestManager = Glide.with(context);
        // Allows up to three photos, each shown as an 80dp square converted to pixels for this
        // screen.
        photoPickup.setMaxPhotoCount(3);
        int width = DisplayUtil.dip2px(this, 80);
        int height = DisplayUtil.dip2px(this, 80);
        photoPickup.setItemPhotoHeight(height);
        photoPickup.setItemPhotoWidth(width);
        // Hides both the form and the no-data text until the maximum-amount request settles.
        showLoadingLayout();

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // 外部Intent传递过来的参数
            extraOrderBuyerShopInfo = bundle.getParcelable(INTENT_SHOP_OBJECT);
            // Missing extras end the activity with a RuntimeException. Update mode also requires
            // the refund details, because the update bindings read the remark, amount and goods
            // state from them.
            if (extraOrderBuyerShopInfo == null) {
                throw new RuntimeException("orderBuyerShopInfo没有传递");
            }
            extraActivityState = bundle.getString(INTENT_KEY_REFUND_STATE);
            if (TextUtils.isEmpty(extraActivityState)) {
                throw new RuntimeException("extraActivityState没有传递");
            }
            extraActivityAddOrUpdate = bundle.getString(INTENT_KEY_USE_STATE);
            if (TextUtils.isEmpty(extraActivityAddOrUpdate)) {
                throw new RuntimeException("extraActivityUseState没有传递");
            }
            if (extraActivityAddOrUpdate.equalsIgnoreCase(INTENT_VALUE_USER_UPDATE)) {
                extraRefundDetailsItem =  bundle.getParcelable(INTENT_REFUNDITEM_OBJECT);
                if (extraRefundDetailsItem == null) {
                    throw new RuntimeException("extraRefundDetails没有传递");
                }
            }
        }

        if (extraActivityAddOrUpdate.equalsIgnoreCase(INTENT_VALUE_USER_ADD)) {
            actionbarTitle.setText("申请退款");
        } else {
            actionbarTitle.setText("修改退款");
        }
        refundAmountLayoutEditText.setFilters(new InputFilter[]{new NumInputFilterUtil(5,2)});
        // Must follow the extras check, because the request it sends uses the item id from
        // extraOrderBuyerShopInfo.
        onCreateCoreData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnTextChanged(value = R.id.refundInstructionsLayoutEditText, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void refundInstructionsLayoutEditTextAfterTextChanged(Editable editable) {
        // Shows the current character count against 200; for example, 12 typed characters show
        // "12/200". The count is only displayed here and is not enforced.
        refundInstructionsLayoutHint.setText(editable.toString().length() + "/200");
    }

    @Override
    public void onBackPressed() {
        // System back goes through the same check as the action-bar button, so unsaved
        // instructions also ask for confirmation here.
        actionbarBackOnClick();
    }

    @OnClick(R.id.actionbarBack)
    public void actionbarBackOnClick() {
        // Only the instructions box decides this. An empty box finishes at once; otherwise a
        // dialog asks first, and its cancel option has no listener, so the activity stays open.
        if (TextUtils.isEmpty(refundInstructionsLayoutEditText.getText().toString())) {
            finish();
        } else {
            DialogUtil.showSingleOptionDialog(context,
                    "提示", "退货说明未保存，确定现在返回么?",
                    "退出", new DialogUtil.OnPositiveListener() {
                        @Override
                        public void onPositiveClick() {
                            finish();
                        }
                    }, "取消", null);
        }
    }

    @OnClick(R.id.refundReasonLayout)
    public void refundReasonLayoutOnClick() {
        // No dialog opens until a reason list has loaded with at least one entry.
        if (refundReasonArray == null || refundReasonArray.length <= 0) {
            LogUtils.i("refundReasonArray数据为空, 直接return");
            return;
        }

        DialogUtil.showSingleChoiceDialog(context, null, refundReasonArray, new DialogUtil.OnItemListener() {
            @Override
            public void onItemClick(int itemPos) {
                refundReasonLayoutSelect.setText(refundReasonArray[itemPos]);
                // itemPos can index refundReasons directly because refundReasonArray was built
                // from it in the same order. The request sends the key, not the displayed text.
                selectReasonId = refundReasons.get(itemPos).getKey();
                LogUtils.i("选择了: " + refundReasons.get(itemPos).getValue());
            }
        });
    }

    @OnClick(R.id.btnSend)
    public void btnSendOnClick() {
        // 退款原因部分的id
        if (selectReasonId == -1) {
            ToastUtils.showShort("请选择退款原因");
            return;
        }

        String refundAmountText = refundAmountLayoutEditText.getText().toString();
        if (TextUtils.isEmpty(refundAmountText)) {
            ToastUtils.showShort("退款金额不能为空");
            return;
        }
        // The text is parsed with Double.valueOf, and the amount must then satisfy 0 < amount <=
        // the server maximum. With a maximum of 50.00, 50 passes, while 0 and 50.01 each stop with
        // a toast and send nothing.
        Double refundAmount = Double.valueOf(refundAmountText);
        if (refundAmount <= 0) {
            ToastUtils.showShort("退款金额不符合要求");
            return;
        }

        if (refundAmount > maxMoney.getMaxRefundAmount()) {
            ToastUtils.showShort("退款金额不能超过最大金额");
            return;
        }

        String refundInstructionsText = refundInstructionsLayoutEditText.getText().toString();
        // The order item id and order number both come from the Intent's shop object; applyService
        // and goodsState are whatever the last binding method set.
        requestSendReturnGoodsApply(applyService, goodsState, selectReasonId, extraOrderBuyerShopInfo.getId(),
                refundInstructionsText, refundAmount, extraOrderBuyerShopInfo.getOrderNum());
    }

    /**
     * 申请退货
     */
    private void requestSendReturnGoodsApply(final SendRufundGoodsType refundType, final SendRufundGoodsState state,
                                             final int reasonId, final int orderItemId, final String remark,
                                             final double refundMoney, final String orderNum) {
        // The refund request is sent only from uploadSuccessful, after the photos have been
        // uploaded. An upload failure dismisses the progress and tells the user, so no request is sent.
        photoPickup.setUploadPictureToOSS(new PhotoPickup.UploadToOssCallback() {
            @Override
            public void before() {
                // The progress shown here cannot be cancelled. Every later path dismisses it:
                // request success, error, failure and token timeout, and upload failure.
                showUncancelableProgress(getString(R.string.please_wait));
            }

            @Override
            public void uploadSuccessful(List<JsonObject> imgs) {
                LogUtils.i("退款类型:" + refundType.getName() + ", 是否收到货:" + state.getName() + ", 申请原因id:" + reasonId +
                        ", 订单项id:" + orderItemId + ", 退款理由:" + remark + ", 退款金额:" + refundMoney
                        + ", 订单编号:" + orderNum + ", ");
                // The uploaded image descriptors go to the server as the list's toString text, and
                // the service type and goods state go as their indices, not their names.
                ApplyRefundRequest.applyRefund(refundType.getIndex(), state.getIndex(), reasonId, orderItemId, remark,
                        imgs.toString(), refundMoney, orderNum, new UiResponseListener<NoDataResponse>(context, false) {
                            @Override
                            public void onResponseSuccess(NoDataResponse response, String msg, Object tag, boolean fromCache) {
                                super.onResponseSuccess(response, msg, tag, fromCache);
                                dismissProgress();
                                // A null response only dismisses the progress and leaves the
                                // screen open with the callback uncalled. Otherwise the callback
                                // runs before finish.
                                if (response != null) {
                                    if (activityCallback != null) {
                                        activityCallback.success();
                                    }
                                    ToastUtils.showShort(msg);
                                    finish();
                                    LogUtils.d("提交成功");
                                }
                            }

                            @Override
                            public void onResponseError(String msg) {
                                super.onResponseError(msg);
                                dismissProgress();
                            }

                            @Override
                            public void onResponseFailure(Exception e, Object obj) {
                                super.onResponseFailure(e, obj);
                                dismissProgress();
                            }

                            @Override
                            public void onResponseTokenTimeout() {
                                super.onResponseTokenTimeout();
                                dismissProgress();
                            }
                        }
                ).sendRequest();
            }

            @Override
            public void uploadFailure() {
                LogUtils.e("图片上传失败");
                dismissProgress();
                ToastUtils.showShort("图片上传失败");
            }
        });
    }

    private void onCreateCoreData() {
        applyServiceArray = SendRufundGoodsType.getNames();
        // One extra slot holds a prompt at position 0, so dialog positions run one ahead of
        // values(). With two states the array has three entries, and position 1 is values()[0].
        // The handlers match by name, so choosing the prompt changes nothing.
        goodsStateArray = new String[SendRufundGoodsState.values().length + 1];
        goodsStateArray[0] = "请选择货物状态";
        for (int i = 0; i < SendRufundGoodsState.values().length; i++) {
            SendRufundGoodsState s = SendRufundGoodsState.values()[i];
            goodsStateArray[i + 1] = s.getName();
        }

        // The whole form waits on this request. On success it stores the maximum first, then fills
        // the titles and binds the mode, because both of those read maxMoney. Error, failure and
        // token timeout show the no-data text instead and keep the form hidden.
        RefundMaxMoneyRequest.getRefundMaxMoney(extraOrderBuyerShopInfo.getId(), new UiResponseListener<RefundMaxMoney>(context, true) {
            @Override
            public void onResponseSuccess(RefundMaxMoney response, String msg, Object tag, boolean fromCache) {
                super.onResponseSuccess(response, msg, tag, fromCache);
                LogUtils.i("最大金额:成功, msg="  + msg + ", response=" + response);
                maxMoney = response;
                setContenttTitle();
                onCoreCode();
                showSuccessLayout();
            }

            @Override
            public void onResponseError(String msg) {
                super.onResponseError(msg);
                showNoDataLayout();
            }

            @Override
            public void onResponseFailure(Exception e, Object obj) {
                super.onResponseFailure(e, obj);
                showNoDataLayout();
            }

            @Override
            public void onResponseTokenTimeout() {
                super.onResponseTokenTimeout();
                showNoDataLayout();
            }
        }).sendRequest();
    }

    /**
     * Add mode maps each refund mode to one binding. In update mode, the only-refund and
     * return-goods modes also map directly. The money-only mode then looks at the stored goods
     * state: not received gives the fixed-amount binding, and received gives the binding with the
     * goods row locked. A state matching neither index binds nothing, so no reasons load and the
     * reason check blocks sending.
     */
    private void onCoreCode()  {
        if (extraActivityAddOrUpdate.equalsIgnoreCase(INTENT_VALUE_USER_ADD)) {
            if (extraActivityState.equalsIgnoreCase(VALUE_REFUND_ONLY_REFUND)) {
                initBindOnlyRefund();
            }
            if (extraActivityState.equalsIgnoreCase(VALUE_REFUND_RETUN_MONEY_AND_GOOD)) {
                initBindReturnMoneyAndGoods();
            }
            if (extraActivityState.equalsIgnoreCase(VALUE_REFUND_RETUN_MONEY)) {
                initBindReturnMoney();
            }
        } else if (extraActivityAddOrUpdate.equalsIgnoreCase(INTENT_VALUE_USER_UPDATE)) {
            if (extraActivityState.equalsIgnoreCase(VALUE_REFUND_ONLY_REFUND)) {
                initBindOnlyRefund();
            } else if (extraActivityState.equalsIgnoreCase(VALUE_REFUND_RETUN_MONEY)) {
                if (SendRufundGoodsState.NO_GOODS.getIndex() == extraRefundDetailsItem.getState()) {
                    coreReturnMoney2NoSendGoods();
                } else if (SendRufundGoodsState.YES_GOODS.getIndex() == extraRefundDetailsItem.getState()) {
                    coreReturnMoney2YesSendGoods(true);
                }
            } else if (extraActivityState.equalsIgnoreCase(VALUE_REFUND_RETUN_MONEY_AND_GOOD)) {
                coreReturnMoneyAndGoods();
            }
        }
    }

    private void setContenttTitle() {
        // With an empty title only the limit line remains, and it is built from maxMoney. That is
        // why this runs after the response has replaced maxMoney, not before.
        setTextViewMoney("", tvVefundAmountLayoutValue);
        applyServiceLayoutTitle.setText("申请服务");
        goodsStateLayoutTitle.setText("商品状态");
        refundReasonLayoutTitle.setText("退款原因");
    }

    /**
     * 访问服务器获取退款原因
     */
    private void defalutRefundReasonCreateData(final SendRufundGoodsType type, final SendRufundGoodsState state) {
        // Reasons depend on both the service type and the goods state, so each binding method
        // requests the list again with its own pair.
        LogUtils.i("访问获取原因: refundType=" + type.getName() + ", state" + state.getName());
        SelectRefundInfoListRequest.getSelectRefundInfoList(extraOrderBuyerShopInfo.getId(),
                type.getIndex(), state.getIndex(), new UiResponseListener<List<SelectRefundInfo>>(context, false) {
            @Override
            public void onResponseSuccess(List<SelectRefundInfo> response, String msg, Object tag, boolean fromCache) {
                super.onResponseSuccess(response, msg, tag, fromCache);
                // Each core* binding issues a new request, and every response replaces both the
                // list and the display array together, and clears any earlier chosen reason.
                refundReasons = response;
                selectReasonId = -1;
                refundReasonLayoutSelect.setText("");
                // The display array is rebuilt at the response's size. An empty list gives a
                // zero-length array, which refundReasonLayoutOnClick treats as nothing to show.
                refundReasonArray = new String[refundReasons.size()];
                for (int i = 0; i < refundReasons.size(); i++) {
                    SelectRefundInfo selectRefundInfo = refundReasons.get(i);
                    refundReasonArray[i] = selectRefundInfo.getValue();
                }
                if (extraActivityAddOrUpdate.equalsIgnoreCase(INTENT_VALUE_USER_UPDATE)) {
                }
            }
        }).sendRequest();
    }

    /**
     * onCoreCode calls only this binding in only-refund mode. It sets no listener on the service
     * or goods-state rows, so both stay fixed for the life of the screen.
     */
    private void initBindOnlyRefund() {
        // 申请服务: 仅退款
        applyService = SendRufundGoodsType.ONLY_REFUND;
        applyServiceLayoutSelect.setText(applyService.getName());
        // 货物状态: 默认未收货
        goodsState = SendRufundGoodsState.NO_GOODS;
        goodsStateLayoutSelect.setText("未收货");
        // 退款原因: 请求数据
        defalutRefundReasonCreateData(SendRufundGoodsType.ONLY_REFUND, SendRufundGoodsState.NO_GOODS);
        // 退款金额: 设置数据, 并且不能编辑
        refundAmountLayoutEditText.setText(MoneyUtils.getMoneyToString(maxMoney.getMaxRefundAmount()));
        // The disabled box still holds the maximum as text, and btnSendOnClick reads it like any
        // other input, so the full maximum is what gets sent.
        enabledEditText(refundAmountLayoutEditText, false);
        if (extraActivityAddOrUpdate.equalsIgnoreCase(INTENT_VALUE_USER_UPDATE)) {
            // 修改数据状态
            refundInstructionsLayoutEditText.setText(extraRefundDetailsItem.getRemark());
        }
    }

    /**
     * The add-mode return-goods entry shares the update binding; with the add flag it prefills the
     * maximum instead of the stored amount.
     */
    private void initBindReturnMoneyAndGoods() {
        coreReturnMoneyAndGoods();
    }


    /**
     * The add-mode money-only entry starts from received with the goods row unlocked, so the user
     * can switch to not received.
     */
    private void initBindReturnMoney() {
        coreReturnMoney2YesSendGoods(false);
    }

    /**
     * A money-only refund for goods not received. The amount is fixed at the maximum even in
     * update mode, and the listeners set below replace any that an earlier binding attached to the
     * same rows.
     */
    private void coreReturnMoney2NoSendGoods() {
        // 申请服务: 退款
        applyService = SendRufundGoodsType.RETURN_MONEY;
        applyServiceLayoutSelect.setText(applyService.getName());
        // 货物类型: 未收货
        goodsState = SendRufundGoodsState.NO_GOODS;
        goodsStateLayoutSelect.setText(goodsState.getName());
        // 退款原因: 请求数据
        defalutRefundReasonCreateData(SendRufundGoodsType.RETURN_MONEY, SendRufundGoodsState.NO_GOODS);
        // 退款金额: 设置数据, 并且不能编辑
        refundAmountLayoutEditText.setText(MoneyUtils.getMoneyToString(maxMoney.getMaxRefundAmount()));
        enabledEditText(refundAmountLayoutEditText, false);
        if (extraActivityAddOrUpdate.equalsIgnoreCase(INTENT_VALUE_USER_UPDATE)) {
            // 修改数据状态
            refundInstructionsLayoutEditText.setText(extraRefundDetailsItem.getRemark());
        }
        applyServiceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtil.showSingleChoiceDialog(context, null, applyServiceArray, new DialogUtil.OnItemListener() {
                    @Override
                    public void onItemClick(int itemPos) {
                        // Only a switch to return-goods rebinds; picking any other service name
                        // only logs.
                        String getName = applyServiceArray[itemPos];
                        if (getName.equalsIgnoreCase(SendRufundGoodsType.REFUND_MONEY_GOODS.getName())) {
                            coreReturnMoneyAndGoods();
                        }
                        LogUtils.i("申请服务: index=" + itemPos + ", getName=" + getName);
                    }
                });
            }
        });
        goodsStateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtil.showSingleChoiceDialog(context, null, goodsStateArray, new DialogUtil.OnItemListener() {
                    @Override
                    public void onItemClick(int itemPos) {
                        String getName = goodsStateArray[itemPos];
                        // Only choosing received rebinds; the prompt entry or the current state
                        // only logs.
                        if (getName.equalsIgnoreCase(SendRufundGoodsState.YES_GOODS.getName())) {
                            coreReturnMoney2YesSendGoods(false);
                        }
                        LogUtils.i("货物状态: index=" + itemPos + ", getName=" + getName);
                    }
                });
            }
        });
    }

    /**
     *
     * @param isLock 为true时货物状态不能切换(修改退款时使用)
     */
    private void coreReturnMoney2YesSendGoods(final boolean isLock) {
        // 申请服务: 退款
        applyService = SendRufundGoodsType.RETURN_MONEY;
        applyServiceLayoutSelect.setText(applyService.getName());

        // 货物状态: 已收货
        goodsState = SendRufundGoodsState.YES_GOODS;
        goodsStateLayoutSelect.setText(goodsState.getName());

        // 退款原因: 请求数据
        defalutRefundReasonCreateData(SendRufundGoodsType.RETURN_MONEY, SendRufundGoodsState.YES_GOODS);
        // 退款金额: 设置数据, 并且能编辑
        if (extraActivityAddOrUpdate.equalsIgnoreCase(INTENT_VALUE_USER_UPDATE)) {
            // 修改数据状态
            refundInstructionsLayoutEditText.setText(extraRefundDetailsItem.getRemark());
            // In update mode the box starts at the stored refund amount rather than the maximum.
            // It stays editable, and btnSendOnClick still caps the amount at the maximum.
            refundAmountLayoutEditText.setText(MoneyUtils.getMoneyToString(extraRefundDetailsItem.getAmount()));
        } else {
            refundAmountLayoutEditText.setText(MoneyUtils.getMoneyToString(maxMoney.getMaxRefundAmount()));
        }
        enabledEditText(refundAmountLayoutEditText, true);

        applyServiceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogUtil.showSingleChoiceDialog(context, null, applyServiceArray, new DialogUtil.OnItemListener() {
                    @Override
                    public void onItemClick(int itemPos) {
                        String getName = applyServiceArray[itemPos];
                        if (getName.equalsIgnoreCase(SendRufundGoodsType.REFUND_MONEY_GOODS.getName())) {
                            coreReturnMoneyAndGoods();
                        }
                        LogUtils.i("申请服务: index=" + itemPos + ", getName=" + getName);
                    }
                });
            }
        });
        goodsStateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When locked, the dialog never opens, so an edited money-only refund for received
                // goods cannot change its goods state; the service row can still switch modes.
                if (isLock) {
                    LogUtils.i("货物状态: 不能点击");
                } else {
                    DialogUtil.showSingleChoiceDialog(context, null, goodsStateArray, new DialogUtil.OnItemListener() {
                        @Override
                        public void onItemClick(int itemPos) {
                            String getName = goodsStateArray[itemPos];
                            // Choosing not received switches to the fixed-amount binding, which
                            // overwrites the box with the maximum and disables it.
                            if (getName.equalsIgnoreCase(SendRufundGoodsState.NO_GOODS.getName())) {
                                coreReturnMoney2NoSendGoods();
                            }
                            LogUtils.i("货物状态: index=" + itemPos + ", getName=" + getName);
                        }
                    });
                }

            }
        });
    }

    private void coreReturnMoneyAndGoods() {
        // 申请服务: 退货退款
        applyService = SendRufundGoodsType.REFUND_MONEY_GOODS;
        applyServiceLayoutSelect.setText(applyService.getName());
        // 货物类型: 已经收货
        goodsState = SendRufundGoodsState.YES_GOODS;
        goodsStateLayoutSelect.setText(goodsState.getName());

        // 退款原因: 请求数据
        defalutRefundReasonCreateData(SendRufundGoodsType.REFUND_MONEY_GOODS,SendRufundGoodsState.YES_GOODS);
        // Removing the goods row's listener keeps the state at YES_GOODS until the service row
        // switches modes.
        goodsStateLayout.setOnClickListener(null);
        // 退款金额: 设置数据, 并且能编辑
        enabledEditText(refundAmountLayoutEditText, true);
        // As in the money-only received binding, update mode restores the stored remark and
        // amount, while add mode prefills the maximum.
        if (extraActivityAddOrUpdate.equalsIgnoreCase(INTENT_VALUE_USER_UPDATE)) {
            refundInstructionsLayoutEditText.setText(extraRefundDetailsItem.getRemark());
            refundAmountLayoutEditText.setText(MoneyUtils.getMoneyToString(extraRefundDetailsItem.getAmount()));
        } else {
            refundAmountLayoutEditText.setText(MoneyUtils.getMoneyToString(maxMoney.getMaxRefundAmount()));
        }
        applyServiceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtil.showSingleChoiceDialog(context, null, applyServiceArray, new DialogUtil.OnItemListener() {
                    @Override
                    public void onItemClick(int itemPos) {
                        String getName = applyServiceArray[itemPos];
                        // Switching back to money-only always unlocks the goods row, even in
                        // update mode, because the lock flag passed here is false.
                        if (getName.equalsIgnoreCase(SendRufundGoodsType.RETURN_MONEY.getName())) {
                            coreReturnMoney2YesSendGoods(false);
                        }
                        LogUtils.i("申请服务: index=" + itemPos + ", getName=" + getName);
                    }
                });
            }
        });
    }

    private void enabledEditText(EditText editText, boolean enabled) {
        editText.setEnabled(enabled);
    }

    /**
     * 根据是否有数据展示对应的布局
     */
    private void showDataLoadingLayout(boolean isShow) {
        if (isShow) {
            textNoDate.setVisibility(View.GONE);
        } else {
            llDataLayout.setVisibility(View.VISIBLE);
        }
    }

    private void setTextViewRequisite(String title, TextView textView) {
        SpannableStringBuilder titleSpannable = new SpannableStringBuilder();
        SpannableString spannableStringText = new SpannableString(title);
        spannableStringText.setSpan(
                new ForegroundColorSpan(context.getResources().getColor(R.color.color_333333)), 0,
                spannableStringText.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        );
        titleSpannable.append(spannableStringText);
        SpannableString spannableStringRed = new SpannableString("*");
        spannableStringRed.setSpan(
                new ForegroundColorSpan(context.getResources().getColor(R.color.shop_buyer_primary_color)), 0,
                spannableStringRed.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        );
        titleSpannable.append(spannableStringRed);
        textView.setText(titleSpannable);
    }

    /**
     * Appends the limit text after the title, both in the same color. The limit shows maxMoney's
     * maximum and postage as formatted by MoneyUtils, so it reflects whatever maxMoney holds at
     * the time of the call.
     */
    private void setTextViewMoney(String title, TextView textView) {
        SpannableStringBuilder titleSpannable = new SpannableStringBuilder();
        SpannableString spannableStringText = new SpannableString(title);
        spannableStringText.setSpan(
                new ForegroundColorSpan(context.getResources().getColor(R.color.color_3)), 0,
                spannableStringText.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        );
        titleSpannable.append(spannableStringText);
        SpannableString spannableStringRed = new SpannableString(" （最多" +
                MoneyUtils.getMoneyToString(maxMoney.getMaxRefundAmount()) +
                "元，含运费" +
                MoneyUtils.getMoneyToString(maxMoney.getPostFee()) +
                "元）");
        spannableStringRed.setSpan(
                new ForegroundColorSpan(context.getResources().getColor(R.color.color_3)), 0,
                spannableStringRed.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        );
        titleSpannable.append(spannableStringRed);
        textView.setText(titleSpannable);
    }

    /**
     * The three layout helpers always set the form and the no-data text as a pair: loading hides
     * both, no data shows only the text, and success shows only the form.
     */
    private void showLoadingLayout() {
        llDataLayout.setVisibility(View.GONE);
        textNoDate.setVisibility(View.GONE);
    }

    private void showNoDataLayout() {
        llDataLayout.setVisibility(View.GONE);
        textNoDate.setVisibility(View.VISIBLE);
    }

    private void showSuccessLayout() {
        llDataLayout.setVisibility(View.VISIBLE);
        textNoDate.setVisibility(View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK is dropped. Otherwise the request code chooses which
        // onPickedPhoto callback receives the data; nothing happens while onPickedPhoto is null,
        // and codes outside the four cases are ignored.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 18:    // 图库中的图片
                if (null != onPickedPhoto) {
                    onPickedPhoto.onGalleryResult(data);
                }
                break;
            case 2:
                if (null != onPickedPhoto) {
                    onPickedPhoto.onGalleryResult2(data);
                }
                break;
            case 3:     // 拍摄的图片
                if (null != onPickedPhoto) {
                    onPickedPhoto.onTakephotoResult(data);
                }
                break;
            case 4:     // 裁剪
                if (null != onPickedPhoto) {
                    onPickedPhoto.onPhotoCropResult(data);
                }
                break;
        }
    }
}
