/*
 * Screen where the user picks the address that goods are returned to and submits it, with an
 * optional message, for one order. It starts from the OrderShopInfo passed in the extras and
 * pre-fills the seller's address when there is one. The user can replace that address through
 * AddressManageActivity, and the choice is read back in onActivityResult. Confirm sends a
 * SubmitReturnAddressRequest with this screen as its listener. Each of the four response callbacks
 * closes the progress dialog, and on a success code the screen finishes and notifies the static
 * activityCallback set by openActivity.
 */
package cn.britenor.android.jyq.businessModel.returnGoods.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.address.activity.AddressManageActivity;
import cn.britenor.android.jyq.businessModel.address.object.AddressItem;
import cn.britenor.android.jyq.businessModel.common.activitycallback.ActivityCallback;
import cn.britenor.android.jyq.businessModel.order.object.OrderShopInfo;
import cn.britenor.android.jyq.businessModel.returnGoods.request.SubmitReturnAddressRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.utils.AndroidUtils;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.britenor.android.jyq.utils.http.Code;

import com.apkfuns.logutils.LogUtils;

/**
 * 填写退货地址的界面
 */
public class SelectReturnGoodsAddressActivity extends BaseActivity implements BaseRequestWrapper.ResponseListener {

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
    @Bind(R.id.tv_receiver_name)
    TextView tvReceiverName;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.tv_no_address)
    TextView tvNoAddress;
    @Bind(R.id.rl_address_msg)
    RelativeLayout rlAddressMsg;
    @Bind(R.id.et_leave_msg)
    EditText etLeaveMsg;
    @Bind(R.id.btn_ok)
    Button btnOk;

    /**
     * This field is static, so it is shared by all instances and holds whatever the last
     * three-argument openActivity call passed. The two-argument overload leaves it unchanged.
     */
    private static ActivityCallback activityCallback;

    private OrderShopInfo orderShopInfo;
    private Context mContext;
    /**
     * -1 means no address has been chosen yet, and confirm refuses to submit while it stays -1. It
     * is set from the seller address or from a selected AddressItem.
     */
    private int addressId = -1;
    /**
     * These three fields keep the last selected address for display only. The pre-filled seller
     * address goes straight to the views and does not update them.
     */
    private String receiverName = "";
    private String receiverPhoneNum = "";
    private String receiverAddress = "";
    /** 选择地址的返回码 **/
    private static final int SELECT_ADDRESS = 1;
    /**
     * Request code used by the tv_no_address case in onClick. Its result is handled exactly like
     * SELECT_ADDRESS.
     */
    private static final int SET_ADDRESS = 2;

    /**
     * Stores the callback and returns a configured intent without starting it, so the caller must
     * start it. The bundle, if given, must carry the order under the key "OrderShopInfo", which
     * onCreate reads.
     */
    public static Intent openActivity(Context context, Bundle bundle, ActivityCallback activityCallback) {
        SelectReturnGoodsAddressActivity.activityCallback = activityCallback;
        Intent intent = new Intent(context, SelectReturnGoodsAddressActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /**
     * Starts the screen directly from the given context. FLAG_ACTIVITY_NEW_TASK lets a
     * non-activity context start it.
     */
    public static void openActivity(Context context, Bundle bundle) {
        Intent intent = new Intent(context, SelectReturnGoodsAddressActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_return_goods_activity);
        // The views must be bound before the header and address fields below are set.
        ButterKnife.bind(this);
        mContext = this;

        headerTitle.setText(getString(R.string.return_goods_address_title));

        if (getIntent() != null) {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                // The order is read only when extras exist. Its seller address then decides
                // whether the address texts or the 'no address' label is shown.
                orderShopInfo = bundle.getParcelable("OrderShopInfo");

                AddressItem sellerAddress = orderShopInfo.getSellerAddress();
                if (sellerAddress != null) {
                    tvReceiverName.setText(sellerAddress.getSenderName());
                    tvPhone.setText(sellerAddress.getSenderMobile());
                    tvAddress.setText(sellerAddress.getFullAddress());
                    // Pre-filling addressId lets the user confirm straight away without opening
                    // address selection.
                    addressId = sellerAddress.getId();
                } else {
                    // With no seller address, addressId stays -1 and the 'no address' label is
                    // shown instead.
                    tvNoAddress.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @OnClick({R.id.layout_back_button, R.id.rl_address_msg, R.id.btn_ok})
    public void onClick(View view) {
        // Dispatches on the clicked view's id, so one handler serves every bound button.
        switch (view.getId()) {
            case R.id.layout_back_button:
                finish();
                break;
            case R.id.rl_address_msg:
                // Opens the address list for a result; the choice comes back in onActivityResult
                // under SELECT_ADDRESS.
                startActivityForResult(AddressManageActivity.getSelectAddressActivity(mContext), SELECT_ADDRESS);
                break;
            case R.id.tv_no_address:
                startActivityForResult(AddressManageActivity.getSelectAddressActivity(mContext), SET_ADDRESS);
                break;
            case R.id.btn_ok:
                // Example: with no seller address and nothing picked, addressId is -1 and only a
                // toast appears. After the user chooses an address with id 12, the request is sent
                // with 12, the order id and the message text.
                if (addressId == -1) {
                    ToastUtils.showShort(getString(R.string.select_return_goods_address));
                } else {
                    // The uncancelable progress stays up until one of the four response callbacks
                    // below dismisses it.
                    showUncancelableProgress(getString(R.string.please_wait));
                    SubmitReturnAddressRequest.submitReturnAddress(addressId, orderShopInfo.getId(), etLeaveMsg.getText().toString(), this).sendRequest();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both request codes are handled alike. On RESULT_OK the 'no address' label is hidden, the
        // address row is shown, and the picked AddressItem is read from the "result_code_object"
        // extra. Any other result code changes nothing.
        switch (requestCode) {
            case SELECT_ADDRESS:
                if (resultCode == Activity.RESULT_OK) {
                    tvNoAddress.setVisibility(View.GONE);
                    rlAddressMsg.setVisibility(View.VISIBLE);
                    AddressItem addressItem = data.getParcelableExtra("result_code_object");
                    // If the extra is missing, the row is still shown, but addressId and the texts
                    // keep their previous values.
                    if (addressItem != null) {
                        addressId = addressItem.getId();
                        receiverName = addressItem.getSenderName();
                        receiverPhoneNum = addressItem.getSenderMobile();
                        receiverAddress = addressItem.getFullAddress();
                        LogUtils.d("addressItem is    " + addressItem);
                        tvReceiverName.setText(receiverName);
                        tvPhone.setText(receiverPhoneNum);
                        tvAddress.setText(receiverAddress);
                    }
                }
                break;
            case SET_ADDRESS:
                if (resultCode == Activity.RESULT_OK) {
                    tvNoAddress.setVisibility(View.GONE);
                    rlAddressMsg.setVisibility(View.VISIBLE);
                    AddressItem addressItem = data.getParcelableExtra("result_code_object");
                    if (addressItem != null) {
                        addressId = addressItem.getId();
                        receiverName = addressItem.getSenderName();
                        receiverPhoneNum = addressItem.getSenderMobile();
                        receiverAddress = addressItem.getFullAddress();
                        LogUtils.d("addressItem is    " + addressItem);
                        tvReceiverName.setText(receiverName);
                        tvPhone.setText(receiverPhoneNum);
                        tvAddress.setText(receiverAddress);
                    }
                }
                break;
        }
    }

    @Override
    public void onResponseSuccess(Object result, String msg, Object requestTag, boolean isCache) {
        // Each response callback first checks that the activity is still valid, so a reply that
        // arrives after the screen closed touches no views.
        if (AndroidUtils.isValidActivity(mContext)) {
            dismissProgress();
            if (result != null) {
                // Only a reply tagged as a SubmitReturnAddressRequest is handled. Its result is a
                // NoDataResponse whose message is shown whatever the code.
                if (requestTag instanceof SubmitReturnAddressRequest) {
                    NoDataResponse response = (NoDataResponse) result;
                    if (response != null) {
                        ToastUtils.showShort(response.getMsg());
                        // On the success code the screen finishes first and then the caller's
                        // callback runs. Any other code leaves the screen open with the server
                        // message shown, so the user can submit again.
                        if (response.getCode() == Code.CODE_SUCCESS) {
                            finish();
                            if (activityCallback != null)
                                activityCallback.success();
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onResponseError(String errorMessage) {
        if (AndroidUtils.isValidActivity(mContext)) {
            dismissProgress();
            ToastUtils.showShort(errorMessage);
        }
    }

    @Override
    public void onResponseTokenTimeout() {
        if (AndroidUtils.isValidActivity(mContext)) {
            dismissProgress();
            // A token timeout closes the progress and calls showExit from BaseActivity instead of
            // showing a message.
            showExit();
        }
    }

    @Override
    public void onResponseFailure(Exception exception, Object requestTag) {
        if (AndroidUtils.isValidActivity(mContext)) {
            dismissProgress();
            // A transport failure is reported from the exception through ToastUtils rather than
            // from a server message.
            ToastUtils.showExceptionReasonForFailure(exception);
        }
    }
}
