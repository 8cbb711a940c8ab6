/*
 * Screen that lets the user tip the author of a moment with one of six fixed sums. openActivity
 * stores the caller's callback in the static _activityCallback and puts the Dynamicdetails in the
 * intent; onCreate reads it back, fills in the author's name and picture and labels the sums. A
 * tap on a sum sends an order request for that amount on the moment's id, and on success the
 * returned order is handed to PayOrderActivity. Only a successful payment calls the stored
 * callback and closes the screen; failure or cancel keeps it open so another sum can be picked.
 */
package cn.britenor.android.jyq.businessModel.moment.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity2;
import cn.britenor.android.jyq.businessModel.common.activity.PayOrderActivity;
import cn.britenor.android.jyq.businessModel.common.activitycallback.ActivityCallback;
import cn.britenor.android.jyq.businessModel.moment.object.Dynamicdetails;
import cn.britenor.android.jyq.businessModel.mys.object.PayInfo;
import cn.britenor.android.jyq.businessModel.mys.request.wallet.PayCallback;
import cn.britenor.android.jyq.businessModel.order.object.OtherOrderItem;
import cn.britenor.android.jyq.businessModel.order.request.DynamicPriceOrderRequest;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.utils.DensityUtil;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.britenor.android.jyq.widget.customImageView.CircleImageView;

import com.apkfuns.logutils.LogUtils;
import com.umeng.analytics.MobclickAgent;

public class RewardTappedActivity extends BaseActivity2 {

    @Bind(R.id.ivUserPicture)
    CircleImageView ivUserPicture;
    @Bind(R.id.userName)
    TextView userName;

    /**
     * Extra key shared by openActivity and onCreate; both must use it for the Dynamicdetails to
     * make the trip.
     */
    private static final String INTENT_OBJECT = "intent_dynamic_Id";

    /**
     * Set once in onCreate and read by clickMoney for the moment id of each order.
     */
    private Dynamicdetails dynamicDetails;

    /**
     * The callback is kept in a static field rather than in the intent, so a later call of
     * openActivity replaces the one stored by an earlier call.
     */
    public static void openActivity(Context context, Dynamicdetails dynamicDetails, ActivityCallback activityCallback) {
        _activityCallback = activityCallback;

        Intent moneyIntent = new Intent(context, RewardTappedActivity.class);
        moneyIntent.putExtra(RewardTappedActivity.INTENT_OBJECT, dynamicDetails);
        // NEW_TASK lets a non-Activity context, such as an application context, start this screen.
        moneyIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(moneyIntent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.interview_activity_reward_tapped);
        ButterKnife.bind(this);

        // If the extras are present but hold no Dynamicdetails, an error toast is shown and the
        // screen finishes before any view is filled.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            dynamicDetails = bundle.getParcelable(INTENT_OBJECT);
            if (dynamicDetails == null) {
                ToastUtils.showLong("数据传递出错");
                finish();
                return;
            }
        }

        userName.setText(dynamicDetails.getUserName());
        _setUserPicture(80, 80, dynamicDetails.getSex(), dynamicDetails.getHeadUrl(), ivUserPicture);

        // Each call labels one amount view. These numbers only set the text, while clickMoney
        // keeps its own amount for each id, so the two must be changed together.
        setText(1, (TextView) findViewById(R.id.money1));
        setText(2, (TextView) findViewById(R.id.money2));
        setText(3, (TextView) findViewById(R.id.money3));
        setText(5, (TextView) findViewById(R.id.money5));
        setText(8, (TextView) findViewById(R.id.money8));
        setText(10, (TextView) findViewById(R.id.money10));

        MobclickAgent.onEvent(this, "app_article_gratuity");
    }

    /**
     * Builds the label as the number in a 30dp size followed by the unit character at the view's
     * normal size; for t = 5 the text becomes "5元", with the size span covering only index 0 to 1.
     * SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from growing over the unit appended after it.
     */
    private void setText(int t, TextView tv) {
        SpannableStringBuilder tvSSB = new SpannableStringBuilder();
        SpannableString tvContent = new SpannableString(String.valueOf(t));
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(DensityUtil.dp2px(30.0F));
        tvContent.setSpan(ass, 0, tvContent.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvSSB.append(tvContent);
        tvSSB.append("元");
        tv.setText(tvSSB);
    }

    @OnClick(R.id.ivBack)
    public void ivBackOnClick() {
        finish();
    }

    @OnClick({R.id.money1, R.id.money2, R.id.money3, R.id.money5, R.id.money8, R.id.money10})
    public void clickMoney(View v) {
        // Maps the tapped view's id to its sum and logs a matching analytics event; an id outside
        // the six leaves money at 0.0.
        double money = 0.0d;
        switch (v.getId()) {
            case R.id.money1:
                money = 1.0d;
                MobclickAgent.onEvent(this, "app_praise_one");
                break;
            case R.id.money2:
                money = 2.0d;
                MobclickAgent.onEvent(this, "app_praise_two");
                break;
            case R.id.money3:
                money = 3.0d;
                MobclickAgent.onEvent(this, "app_praise_three");
                break;
            case R.id.money5:
                money = 5.0d;
                MobclickAgent.onEvent(this, "app_praise_five");
                break;
            case R.id.money8:
                money = 8.0d;
                MobclickAgent.onEvent(this, "app_praise_eight");
                break;
            case R.id.money10:
                money = 10.0d;
                MobclickAgent.onEvent(this, "app_praise_ten");
                break;
            default:
                break;
        }
        // The listener is built with _activity and false and handed to the request, and
        // sendRequest starts it; the order comes back as the key argument of onResponseSuccess.
        DynamicPriceOrderRequest.requestDynamicOrder(dynamicDetails.getId(), money, new UiResponseListener(_activity, false) {

            @Override
            public void onResponseSuccess(Object key, String msg, Object extra, boolean isReCache) {
                final OtherOrderItem orderItem = (OtherOrderItem) key;
                startTipPayment(orderItem, msg, extra, isReCache);
            }

            // Runs the base listener's success handling first. Then, if an order came back, it
            // builds a PayInfo from the order's number and total price with order type 2 and opens
            // the payment screen without going on to the order list afterwards.
            public void startTipPayment(final OtherOrderItem orderItem, String info, Object extra, boolean isReCache) {
                super.onResponseSuccess(orderItem, info, extra, isReCache);

                if (orderItem != null) {
                    LogUtils.d("GiveTipOrderItem, OrderNum:" + orderItem.getOrderNum());
                    PayInfo payInfo = new PayInfo();
                    payInfo.setOrderNo(orderItem.getOrderNum());
                    payInfo.setTotalFee(orderItem.getTotalPrice());
                    payInfo.setOrderType(2);

                    Bundle bundle = new Bundle();
                    bundle.putSerializable(PayOrderActivity.PAY_INFO_KEY, payInfo);
                    bundle.putBoolean(PayOrderActivity.INTENT_IS_OPEN_ORDER_LIST, false);
                    PayOrderActivity.openActivity(RewardTappedActivity.this._activity, bundle, new PayCallback() {
                        @Override
                        public void paySuccessful() {
                            ToastUtils.showShort("打赏成功");
                            if (RewardTappedActivity._activityCallback != null) {
                                RewardTappedActivity._activityCallback.success();
                            }
                            RewardTappedActivity.this.finish();
                        }

                        @Override
                        public void payFailure() {
                            ToastUtils.showDebug(orderItem.getOrderNum() + ", 支付失败");
                        }

                        @Override
                        public void cancel() {
                            ToastUtils.showDebug(orderItem.getOrderNum() + ", 取消支付");
                        }
                    });
                }
            }
        }).sendRequest();
    }
}
