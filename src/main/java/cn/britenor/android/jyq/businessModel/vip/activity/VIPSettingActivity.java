/*
 * Lets a shop owner set a custom VIP discount for one customer. openActivity packs a shop record,
 * user name, user id and a wx flag into the intent. onCreate reads them and fills the level,
 * discount and purchase-history views, closing at once if the record is empty.
 * correntInputDiscount is the shared state: it starts at the record's discount, and the focus
 * handler replaces it only with input that passes checkInputDiscount. btnSendOnClick sends it
 * after a confirmation dialog, then posts VipListChanged and finishes on success.
 */
package cn.britenor.android.jyq.businessModel.vip.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity2;
import cn.britenor.android.jyq.businessModel.vip.event.VipEvents;
import cn.britenor.android.jyq.businessModel.vip.object.VIPShop;
import cn.britenor.android.jyq.businessModel.vip.request.VipDiscountRequest;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.utils.MoneyUtils;
import cn.britenor.android.jyq.utils.ObjectUtil;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.britenor.android.jyq.widget.title.TitleBar;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.apkfuns.logutils.LogUtils;

import de.greenrobot.event.EventBus;

public class VIPSettingActivity extends BaseActivity2 {

    /**
     * Intent keys must match between openActivity and onCreate; the wx flag uses the literal key
     * "iswx" in both places instead of a constant.
     */
    private static final String INTENT_VIP_SHOPP_OBJECT = "INTENT_VIP_shopp_OBJECT";
    private static final String INTENT_USER_NAME = "INTENT_user_name";
    private static final String INTENT_USER_ID = "INTENT_USER_id";
    @Bind(R.id.titleBar)
    TitleBar titleBar;
    @Bind(R.id.textVipValue)
    TextView textVipValue;
    @Bind(R.id.textVipLevelHint)
    TextView textVipLevelHint;
    @Bind(R.id.textDiscountValue)
    EditText textDiscountValue;
    @Bind(R.id.btnSend)
    TextView btnSend;

    private VIPShop extrasVipShop;
    private String extrasUserName;
    private int extrasUserId;
    /**
     * Last accepted discount: the input field shows it after every edit, and the send button
     * submits it.
     */
    private double correntInputDiscount;
    private boolean iswx;

    public static void openActivity(Context context, VIPShop vipShop, String userName, int userId, boolean iswx) {
        Intent intent = new Intent(context, VIPSettingActivity.class);
        intent.putExtra(INTENT_VIP_SHOPP_OBJECT, vipShop);
        intent.putExtra(INTENT_USER_NAME, userName);
        intent.putExtra(INTENT_USER_ID, userId);
        intent.putExtra("iswx", iswx);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_setting);
        ButterKnife.bind(this);

        Bundle extras = getIntent().getExtras();
        extrasVipShop = (VIPShop) extras.getParcelable(INTENT_VIP_SHOPP_OBJECT);
        extrasUserName = extras.getString(INTENT_USER_NAME);
        // The user id is -1 when the intent has none, and iswx defaults to false.
        extrasUserId = extras.getInt(INTENT_USER_ID, -1);
        iswx = getIntent().getBooleanExtra("iswx", false);
        // Without a shop object the page shows an error toast and closes.
        if (ObjectUtil.isEmptyObject(extrasVipShop)) {
            ToastUtils.showShort("数据出错,无法进入页面");
            finish();
            return;
        }

        titleBar.setTitle(extrasUserName);
        titleBar.setTitleBarListener(new TitleBar.TitleBarListener() {
            @Override
            public void OnRightTitleClick(TextView textField) {
                super.OnRightTitleClick(textField);
                // The right title action opens the VIP management list in its update state without
                // closing this page.
                VIPManageActivity.openDefaultActivity(_activity);
            }
        });

        textDiscountValue.setText(MoneyUtils.getDiscountToString(extrasVipShop.getDiscountSpec()));
        textVipValue.setText(extrasVipShop.getLevelDesc());
        // Seeding with the current discount means an untouched field makes checkInputDiscount
        // return false, so tapping send before any change does nothing.
        correntInputDiscount = extrasVipShop.getDiscountSpec();

        // %d needs getAmount to be an integer type; a count of 0 or less shows the never-traded
        // hint instead of the totals.
        if (extrasVipShop.getAmount() <= 0) {
            textVipLevelHint.setText("他在我的微社荟店铺尚未交易过");
        } else {
            String hint = String.format("他在我的微社荟店铺购买过%d笔，总交易额%s元",
                    extrasVipShop.getAmount(),
                    MoneyUtils.getMoneyToString(extrasVipShop.getPrice()));
            textVipLevelHint.setText(hint);
        }
    }

    @Override
    protected void clearFocus() {
        super.clearFocus();
        // If the discount field held focus, clearing it fires the focus listener with false, which
        // validates and reformats the typed value.
        textDiscountValue.clearFocus();
    }

    @OnFocusChange(R.id.textDiscountValue)
    public void textDiscountValueOnFocusChange(boolean hasFocus) {
        if (hasFocus) {
            // Gaining focus empties the field so the user types a fresh value; losing focus always
            // restores formatted text.
            textDiscountValue.setText("");
        } else {
            try {
                String inputDiscountString = textDiscountValue.getText().toString();
                // Empty input returns early, but the finally block still runs and puts the
                // previous discount back.
                if (TextUtils.isEmpty(inputDiscountString)) {
                    return;
                }
                // Example with a stored discount of 9.5: typing 8.5 passes and becomes
                // correntInputDiscount. Typing 6 shows the range toast and the field returns to
                // 9.5's formatted text. Typing abc throws NumberFormatException and shows the same
                // toast.
                Double discount = Double.valueOf(inputDiscountString);
                if (checkInputDiscount(discount)) {
                    LogUtils.i("discount:" + discount + "      通过");
                    correntInputDiscount = discount;
                } else {
                    LogUtils.i("discount:" + discount + "      不通过");
                }
            } catch (NumberFormatException e) {
                ToastUtils.showShort("请输入7≤N＜10的数字");
                LogUtils.e(e);
            } finally {
                // Runs on every path, including the early return and the exception, so the field
                // always shows the accepted value rather than raw input.
                textDiscountValue.setText(MoneyUtils.getDiscountToString(correntInputDiscount));
            }
        }
    }

    @OnClick(R.id.btnSend)
    public void btnSendOnClick() {
        // The stored value may still equal the record's original discount, in which case the check
        // fails and no dialog opens.
        if (checkInputDiscount(correntInputDiscount)) {
            new MaterialDialog.Builder(_activity)
                    .title((CharSequence) ("确定要将该用户设置为" + MoneyUtils.getDiscountToString(correntInputDiscount) + "折优惠么？"))
                    .content("设置后该用户的的优惠将按照他在你微社荟店铺的会员级别与你设置的级别之间取最优惠值")
                    .negativeText("取消")
                    .positiveText("确认")
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            // The request is sent only from the dialog's positive button, and it
                            // carries the wx flag, user id and accepted discount.
                            VipDiscountRequest.send(iswx, extrasUserId, correntInputDiscount, new UiResponseListener<NoDataResponse>(_activity, true) {
                                @Override
                                public void onResponseSuccess(NoDataResponse response, String message, Object tag, boolean isCache) {
                                    handleDiscountResponse(response, message, tag, isCache);
                                }

                                public void handleDiscountResponse(NoDataResponse response, String message, Object extras, boolean isImmediately) {
                                    super.onResponseSuccess(response, message, extras, isImmediately);
                                    ToastUtils.showShort(message);
                                    // The local shop record is updated and VipListChanged is
                                    // posted for any registered subscribers before the page
                                    // finishes.
                                    extrasVipShop.setDiscount(correntInputDiscount);
                                    EventBus.getDefault().post(new VipEvents.VipListChanged());
                                    VIPSettingActivity.this.finish();
                                }
                            }.setButtonEnabled(btnSend)).sendRequest();
                        }
                    })
                    .show();
        }
    }

    /**
     * Accepts only 7 ≤ discount < 10, and only values that differ exactly from the record's
     * original discount. An equal value returns false with no toast. Out-of-range values,
     * including 0 and negatives, return false and show the range toast. For example, 10 fails,
     * while 9.99 passes if it differs from the original.
     */
    public boolean checkInputDiscount(double discount) {
        boolean result = false;
        if (discount == extrasVipShop.getDiscountSpec()) {
            result = false;
        } else if (discount <= 0) {
            result = false;
            ToastUtils.showShort("请输入7≤N＜10的数字");
        } else if (discount < 7) {
            result = false;
            ToastUtils.showShort("请输入7≤N＜10的数字");
        } else if (discount >= 10) {
            result = false;
            ToastUtils.showShort("请输入7≤N＜10的数字");
        } else {
            result = true;
        }
        return result;
    }

}
