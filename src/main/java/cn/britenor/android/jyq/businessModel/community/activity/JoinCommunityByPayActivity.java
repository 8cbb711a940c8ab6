/*
 * Lets the user pick a paid period for joining a community, creates an order for it and hands that
 * order to PayOrderActivity. openActivity passes the Community as a serializable extra with the
 * entry type and keeps the callback in a static field. onCreate follows the community's config,
 * then its entry config, then its payment config, and stops with a data-error toast if any link is
 * missing. The adapter's checked listener records the chosen months and fee, and the pay button
 * sends them. After payment succeeds, the caller hears joined(), fresh community details are
 * fetched, the success screen opens and CommunityJoinedEvent is posted.
 */
package cn.britenor.android.jyq.businessModel.community.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.common.activity.PayOrderActivity;
import cn.britenor.android.jyq.businessModel.community.adapter.PayItemAdapter;
import cn.britenor.android.jyq.businessModel.community.callback.ApplyCommunityCallback;
import cn.britenor.android.jyq.businessModel.community.config.CommunityEntryConfigs;
import cn.britenor.android.jyq.businessModel.community.request.CommunityDetailRequest;
import cn.britenor.android.jyq.businessModel.community.request.CommunityRenewalOrderRequest;
import cn.britenor.android.jyq.businessModel.community.object.Community;
import cn.britenor.android.jyq.businessModel.community.object.CommunityConfig;
import cn.britenor.android.jyq.businessModel.community.object.CommunityEntryConfig;
import cn.britenor.android.jyq.businessModel.community.object.CommunityPaymentConfig;
import cn.britenor.android.jyq.businessModel.mys.object.PayInfo;
import cn.britenor.android.jyq.businessModel.mys.request.wallet.PayCallback;
import cn.britenor.android.jyq.businessModel.order.object.OtherOrderItem;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.utils.ToastUtils;

import de.greenrobot.event.EventBus;

public class JoinCommunityByPayActivity extends BaseActivity {

    /**
     * Holds this activity so the nested listeners can use it as a Context.
     */
    private Context context;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_button_left)
    TextView tvButtonLeft;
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
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.payItemList)
    RecyclerView payItemList;

    @Bind(R.id.tvStore)
    TextView tvStore;
    @Bind(R.id.tvPublish)
    TextView tvPublish;

    /**
     * Filled from the intent in onCreate, and its id is reused for the order and the detail
     * request.
     */
    private Community community;
    /**
     * months and fee stay at zero until the adapter reports a checked item. Each later check
     * overwrites them.
     */
    private double fee;
    private int months;
    private int entryType;
    @Bind(R.id.llBottomButton)
    LinearLayout llBottomButton;
    @Bind(R.id.tvPeriodOfValidity)
    TextView tvPeriodOfValidity;
    /**
     * Set by openActivity before the screen starts and cleared in onDestroy. Because onDestroy
     * clears it, code that runs after finish copies it first.
     */
    private static ApplyCommunityCallback callback;

    /**
     * Community must be Serializable for putExtra, and the key must match the one read in
     * onCreate.
     */
    public static void openActivity(Context context, Community community, int entryType, ApplyCommunityCallback callback) {
        Intent intent = new Intent(context, JoinCommunityByPayActivity.class);
        JoinCommunityByPayActivity.callback = callback;
        intent.putExtra("community", community);
        intent.putExtra("communityEntryType", entryType);
        context.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        callback = null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.join_community_to_pay);
        ButterKnife.bind(this);
        context = this;
        // The config chain below is checked link by link, so a community without config, entry
        // config or payment config reaches the data-error branch.
        community = (Community) getIntent().getSerializableExtra("community");
        CommunityConfig config = community.getConfig();

        CommunityEntryConfig entryConfig = null;
        if (config != null) {
            entryConfig = config.getEntryConfig();
        }

        CommunityPaymentConfig paymentConfig = null;
        if (entryConfig != null) {
            paymentConfig = entryConfig.getPaymentConfig();
        }

        // Returning right after finish skips the rest of setup, so the views are never filled for
        // a community that cannot be paid for.
        if (paymentConfig == null) {
            ToastUtils.showLong(context.getString(R.string.data_error));
            finish();
            return;
        }

        tvStore.setText(getString(R.string.think_about_it));
        tvPublish.setText(getString(R.string.go_to_pay));

        entryType = getIntent().getIntExtra("communityEntryType", 0);

        headerTitle.setText(getString(R.string.join_community_by_fee));

        payItemList.setLayoutManager(new LinearLayoutManager(context));
        // Nested scrolling is turned off so the list scrolls with its parent rather than on its
        // own.
        payItemList.setNestedScrollingEnabled(false);

        PayItemAdapter adapter = new PayItemAdapter(context);
        // Uses the community's expiry time as the adapter's start time, or the current time when
        // the expiry is 0. For example, an expiry of 0 means the start time is now.
        adapter.setStartTimeTimeMillis(community.getExpiredTime() == 0 ? System.currentTimeMillis() : community.getExpiredTime());
        // Each check shows the item's title as the validity period and stores its months and fee
        // for the pay request.
        adapter.setOnCheckedListener(new PayItemAdapter.CheckedListener() {
            @Override
            public void checked(String title, int months, double fee) {
                tvPeriodOfValidity.setText(title);
                JoinCommunityByPayActivity.this.months = months;
                JoinCommunityByPayActivity.this.fee = fee;
            }
        });

        payItemList.setAdapter(adapter);

        // The data is set after the adapter is attached, so the list shows the fee items as soon
        // as they arrive.
        adapter.setData(paymentConfig.getFeeSelectedItems());
    }

    @OnClick({R.id.tvStore, R.id.tvPublish, R.id.layout_back_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvStore:  // 加入前，想想看
                finish();
                break;
            case R.id.tvPublish:  // 加入前，去支付
                // Sends whatever months and fee the last checked item left in the fields.
                CommunityRenewalOrderRequest.sendRenewalOrder(community.getId(), months, fee, entryType,
                        new UiResponseListener(context, true) {
                            @Override
                            public void onResponseSuccess(Object responseInfo, String msg, Object tag, boolean isCache) {
                                handleSuccess((OtherOrderItem) responseInfo, msg, tag, isCache);
                            }

                            public void handleSuccess(OtherOrderItem responseInfo, String msg, Object tag, boolean isCache) {
                                super.onResponseSuccess(responseInfo, msg, tag, isCache);
                                // With a null order the method does nothing more, and the screen
                                // stays open.
                                if (responseInfo != null) {
                                    // Copied to a local before finish, because onDestroy nulls the
                                    // static field before the payment callbacks can run.
                                    final ApplyCommunityCallback applyCallback = callback;
                                    // This screen closes before the pay screen opens, so returning
                                    // from payment does not land back here.
                                    finish();
                                    PayInfo info = new PayInfo();
                                    info.setOrderNo(responseInfo.getOrderNum());
                                    info.setTotalFee(responseInfo.getTotalPrice());
                                    info.setOrderType(7);
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable(PayOrderActivity.PAY_INFO_KEY, info);
                                    // Passes false for PayOrderActivity's open-order-list flag.
                                    bundle.putBoolean(PayOrderActivity.INTENT_IS_OPEN_ORDER_LIST, false);
                                    PayOrderActivity.openActivity(context, bundle, new PayCallback() {
                                        @Override
                                        public void paySuccessful() {
                                            // joined() is called before the detail fetch, so the
                                            // caller learns of the payment even if that fetch
                                            // fails.
                                            if (applyCallback != null) {
                                                applyCallback.joined();
                                            }
                                            // Fetches the community again by id so the success
                                            // screen gets its details after joining, not the copy
                                            // passed in.
                                            CommunityDetailRequest.fetchCommunityDetail(community.getId(), new UiResponseListener(context, true) {
                                                @Override
                                                public void onResponseSuccess(Object responseInfo, String msg, Object tag, boolean isCache) {
                                                    handleSuccess((Community) responseInfo, msg, tag, isCache);
                                                }

                                                public void handleSuccess(Community responseInfo, String msg, Object tag, boolean isCache) {
                                                    super.onResponseSuccess(responseInfo, msg, tag, isCache);
                                                    CommunityPaySuccessfulActivity.openActivity(context, responseInfo);
                                                    // The event is posted after the success screen is
                                                    // opened, telling subscribers that a community was
                                                    // joined.
                                                    EventBus.getDefault().post(new CommunityEntryConfigs.CommunityJoinedEvent());
                                                }
                                            }).sendRequest();
                                        }

                                        // A failed or cancelled payment only shows a toast. The
                                        // caller's callback is not told.
                                        @Override
                                        public void payFailure() {
                                            ToastUtils.showShort(context.getString(R.string.pay_failure));
                                        }

                                        @Override
                                        public void cancel() {
                                            ToastUtils.showShort(context.getString(R.string.pay_cancel));
                                        }
                                    });
                                }
                            }
                        }).sendRequest();
                break;
            // Unlike the confirmation screen, back here finishes directly without asking.
            case R.id.layout_back_button:
                finish();
                break;
        }
    }
}
