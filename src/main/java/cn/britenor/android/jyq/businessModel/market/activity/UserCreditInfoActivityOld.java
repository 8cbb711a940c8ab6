/*
 * Shows a read-only credit summary for one user, whose id comes in through the launch intent.
 * onCreate inflates the layout, binds the views, reduces the id to the text after its first
 * underscore, then shows a blocking progress dialog and sends one credit request. The response
 * listener closes the dialog and, on success, fills the profile header and the buyer, seller,
 * price, rating and order-count rows. Taps come back through onClick, which opens the profile page
 * or closes the screen.
 */
package cn.britenor.android.jyq.businessModel.market.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.HomePageNewActivity;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.market.object.UserCreditInfo;
import cn.britenor.android.jyq.businessModel.market.object.UserInfoSimple;
import cn.britenor.android.jyq.businessModel.market.request.UserCreditRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.utils.AndroidUtils;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.britenor.android.jyq.widget.customImageView.RoundedImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

@Deprecated
public class UserCreditInfoActivityOld extends BaseActivity {
    /**
     * Holds the activity itself, set in onCreate, so the anonymous response listener can pass it
     * to Glide and the validity check.
     */
    private Context context;
    /**
     * Starts as the raw intent extra and is replaced in onCreate by its digits-only tail, which
     * both the request and the profile bundle parse as an int.
     */
    private String userid;

    /**
     * The extra key "userid" must match the one read back in onCreate; any Context can launch
     * this, and a non-Activity context would need FLAG_ACTIVITY_NEW_TASK, which is not set here.
     */
    public static void openActivity(Context activity, String currentUid) {
        Intent intent = new Intent(activity, UserCreditInfoActivityOld.class);
        intent.putExtra("userid",currentUid);

        activity.startActivity(intent);
    }

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.layout_back_button)
    RelativeLayout layoutBackButton;
    @Bind(R.id.iv_button)
    ImageView ivButton;
    @Bind(R.id.tv_button)
    TextView tvButton;
    @Bind(R.id.layout_right_button)
    RelativeLayout layoutRightButton;
    @Bind(R.id.header_title)
    TextView headerTitle;
    @Bind(R.id.line)
    View line;
    @Bind(R.id.ivAvatar)
    RoundedImageView ivAvatar;
    @Bind(R.id.ivSex)
    ImageView ivSex;
    @Bind(R.id.layoutAvatar)
    FrameLayout layoutAvatar;
    @Bind(R.id.tvName)
    TextView tvName;
    @Bind(R.id.tvLocation)
    TextView tvLocation;
    @Bind(R.id.tvFav)
    TextView tvFav;
    @Bind(R.id.layoutUserInfo)
    RelativeLayout layoutUserInfo;

    @Bind(R.id.lineBig)
    View lineBig;
    @Bind(R.id.line0)
    View line0;
    @Bind(R.id.tvBuyerCreditTitle)
    TextView tvBuyerCreditTitle;
    @Bind(R.id.tvBuyerCreditValue)
    TextView tvBuyerCreditValue;
    @Bind(R.id.line1)
    View line1;
    @Bind(R.id.layoutBuyerCredit)
    RelativeLayout layoutBuyerCredit;
    @Bind(R.id.tvSellerCreditTitle)
    TextView tvSellerCreditTitle;
    @Bind(R.id.tvSellerCreditValue)
    TextView tvSellerCreditValue;
    @Bind(R.id.line2)
    View line2;
    @Bind(R.id.layoutSellerCredit)
    RelativeLayout layoutSellerCredit;
    @Bind(R.id.tvSinglePriceTitle)
    TextView tvSinglePriceTitle;
    @Bind(R.id.tvSinglePriceValue)
    TextView tvSinglePriceValue;
    @Bind(R.id.line3)
    View line3;
    @Bind(R.id.layoutSinglePrice)
    RelativeLayout layoutSinglePrice;
    @Bind(R.id.tvGiveToGoodRateTitle)
    TextView tvGiveToGoodRateTitle;
    @Bind(R.id.tvGiveToGoodRateValue)
    TextView tvGiveToGoodRateValue;
    @Bind(R.id.line4)
    View line4;
    @Bind(R.id.layoutGiveToGoodRate)
    RelativeLayout layoutGiveToGoodRate;
    @Bind(R.id.lineBig2)
    View lineBig2;
    @Bind(R.id.tvInMyStoreOrderTitle)
    TextView tvInMyStoreOrderTitle;
    @Bind(R.id.tvInMyStoreOrderValue)
    TextView tvInMyStoreOrderValue;
    @Bind(R.id.line5)
    View line5;
    @Bind(R.id.layoutInMyStoreOrder)
    RelativeLayout layoutInMyStoreOrder;
    @Bind(R.id.tvInHimStoreOrderTitle)
    TextView tvInHimStoreOrderTitle;
    @Bind(R.id.tvInHimStoreOrderValue)
    TextView tvInHimStoreOrderValue;
    @Bind(R.id.line6)
    View line6;
    @Bind(R.id.layoutInHimStoreOrder)
    RelativeLayout layoutInHimStoreOrder;
    @Bind(R.id.etMemo)
    EditText etMemo;
    @Bind(R.id.btnSendMsg)
    Button btnSendMsg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_credit_info);
        // Binding has to follow setContentView, because the binder finds every view in the layout
        // just inflated and throws if one is missing.
        ButterKnife.bind(this);

        headerTitle.setText("详细资料");
        context = this;

        // The extra is dereferenced right below, so launching without "userid" fails at once.
        userid = getIntent().getStringExtra("userid");

        // Strip any prefix up to and including the first underscore
        if (userid.indexOf("_") != -1) {
            // Only the first underscore counts: "abc_123" gives start 4 and end 7, so userid
            // becomes "123", while "a_b_12" would become "b_12".
            int start = userid.indexOf("_") + 1;
            int end = userid.length();
            try {
                userid = 	userid.substring(start, end);
            } catch (Exception e) {
            }
        }

        showUncancelableProgress(getString(R.string.please_wait));
        // Integer.parseInt throws NumberFormatException when userid is not all digits, before any
        // request is sent and with the progress dialog already showing.
        UserCreditRequest.requestUserCredit(false, Integer.parseInt(userid), new BaseRequestWrapper.ResponseListener() {
            @Override
            public void onResponseSuccess(Object result, String message, Object tag, boolean isCache) {
                // Every callback runs its UI work only when AndroidUtils.isValidActivity(context)
                // passes, and each branch closes the progress dialog opened before the request.
                if (AndroidUtils.isValidActivity(context)) {
                    dismissProgress();
                    // A null result leaves every field showing its layout default, with the dialog
                    // already closed.
                    if (result == null) return;
                    UserCreditInfo info = (UserCreditInfo) result;
                    UserInfoSimple userInfoSimple = info.getUser();
                    if (userInfoSimple != null) {
                        if (!TextUtils.isEmpty(userInfoSimple.getHead())) {
                            // The avatar loads only for a non-empty head URL;
                            // DiskCacheStrategy.SOURCE makes Glide cache the downloaded original
                            // rather than the resized bitmap.
                            Glide.with(context).load(userInfoSimple.getHead()).asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(ivAvatar);
                        }
                        tvName.setText(userInfoSimple.getNickname());
                        tvLocation.setText(userInfoSimple.getLocationInfo());
                    }

                    // String concatenation builds the label, so a buyer count of 5 and a rate of
                    // 0.9 show as "好评5 (0.9)".
                    tvBuyerCreditValue.setText("好评" + info.getBuyerGoodsCount() + " (" + info.getBuyerGoodRate() + ")");
                    tvSellerCreditValue.setText("好评" + info.getSellerGoodsCount() + " (" + info.getSellerGoodRate() + ")");
                    // Appending "" turns the value into a String, so setText shows it as text; a
                    // bare int would select TextView.setText(int), which reads it as a string
                    // resource id.
                    tvSinglePriceValue.setText(info.getUnitPrice()+"");
                    tvGiveToGoodRateValue.setText(info.getGiveOtherGoodRate());
                    tvInMyStoreOrderValue.setText(info.getInMyShopCount() + "");
                    tvInHimStoreOrderValue.setText(info.getInHisShopCount() + "");
                }
            }

            @Override
            public void onResponseError(String error) {
                if (AndroidUtils.isValidActivity(context)) {
                    dismissProgress();
                    ToastUtils.showLong(error);
                }
            }

            @Override
            public void onResponseTokenTimeout() {
                if (AndroidUtils.isValidActivity(context)) {
                    dismissProgress();

                    // Token expiry closes the dialog and then calls the base class's showExit.
                    showExit();
                }
            }

            @Override
            public void onResponseFailure(Exception e, Object sign) {
                if (AndroidUtils.isValidActivity(context)) {
                    dismissProgress();

                    printError(e);
                }
            }
        }).sendRequest();
    }

    /**
     * Five view ids are routed here by the binder, all sharing one handler that switches on the
     * clicked view's id.
     */
    @OnClick({R.id.layoutUserInfo, R.id.btnSendMsg, R.id.layoutInHimStoreOrder, R.id.layoutInMyStoreOrder, R.id.layout_back_button})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layoutUserInfo:
                Bundle bundle = new Bundle();
                // Passes the parsed id under the key "othersUid" in a Bundle to the community home
                // page launcher.
                bundle.putInt("othersUid", Integer.parseInt(userid));
                HomePageNewActivity.openCommunityPersonHomePageActivity(context, bundle);
                break;
            case R.id.btnSendMsg:
                // The send button finishes the activity, the same action as the back area.
                finish();
                break;
            case R.id.layout_back_button:
                finish();
                break;
            // The two order rows, though wired in the binder, land here and do nothing.
            default:
                break;
        }
    }
}
