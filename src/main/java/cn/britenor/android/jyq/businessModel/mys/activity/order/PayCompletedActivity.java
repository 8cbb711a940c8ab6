/*
 * Shows the screen after a successful payment: a header with a success text and two actions, a
 * two-column grid of recommended commodities, and a footer link. onCreate inflates the header and
 * footer and binds them through their holders. It binds the activity through ButterKnife, then
 * notifies others through an EventBus event and the static callback. Finally it sets up the
 * XRecyclerView and sends a commodity request whose result fills the adapter. Every way out
 * finishes the activity; the order button first opens the buyer order list.
 */
package cn.britenor.android.jyq.businessModel.mys.activity.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.market.adapter.MarketAdapter;
import cn.britenor.android.jyq.businessModel.market.object.SpecificCommodityObj;
import cn.britenor.android.jyq.businessModel.market.request.SpecificCommodityRequest;
import cn.britenor.android.jyq.businessModel.order.activity.list.OrderBuyerActivity;
import cn.britenor.android.jyq.businessModel.order.objectenum.OrderBuyerFragmentStateEnum;
import cn.britenor.android.jyq.entity.Event;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.widget.xrecycler.XRecyclerView;

import de.greenrobot.event.EventBus;

public class PayCompletedActivity extends BaseActivity {
    public static final String INTENT_IS_OPEN_ORDER_LIST = "intent_is_open_order_list";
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

    @Bind(R.id.tv_button_left)
    TextView tvButtonLeft;
    @Bind(R.id.guestYouLikeList)
    XRecyclerView guestYouLikeList;

    private Context mContext;
    private MarketAdapter marketAdapter;

    private HeaderViewHolder headerViewHolder;
    private View headerView;
    private FootViewHolder footViewHolder;
    private View footView;

    /**
     * Holds the header views; binding happens in the constructor, so the fields can be used right
     * after new.
     */
    static class HeaderViewHolder {
        @Bind(R.id.iv_icon_completed)
        ImageView ivIconCompleted;
        @Bind(R.id.tv_success)
        TextView tvSuccess;
        @Bind(R.id.tv_goto_market)
        TextView tvGotoMarket;
        @Bind(R.id.tv_goon_publish)
        TextView tvGoonPublish;
        @Bind(R.id.tvComment)
        TextView tvComment;

        HeaderViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the footer's tvMore, bound in the constructor like the header holder.
     */
    static class FootViewHolder {
        @Bind(R.id.tvMore)
        TextView tvMore;

        FootViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Set by openActivity and read once in onCreate; being static, it keeps whatever the last
     * openActivity call passed, null included, beyond this activity's lifetime.
     */
    private static PayCompletedActivityCallback activityCallback;

    /**
     * A null bundle adds no extras; the callback is stored before startActivity, so onCreate of
     * the new instance reads it.
     */
    public static void openActivity(Context context, Bundle bundle, PayCompletedActivityCallback callback) {
        PayCompletedActivity.activityCallback = callback;
        Intent intent = new Intent(context, PayCompletedActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_completed);
        mContext = this;

        headerView = View.inflate(mContext, R.layout.activity_pay_completed_header, null);
        footView = View.inflate(mContext, R.layout.pay_completed_activity_foot, null);

        headerViewHolder = new HeaderViewHolder(headerView);

        footViewHolder = new FootViewHolder(footView);

        // Must come before tvButtonLeft, ivBack and guestYouLikeList are used below, or they are
        // still null.
        ButterKnife.bind(this);

        tvButtonLeft.setText(getString(R.string.close));
        ivBack.setVisibility(View.GONE);

        headerViewHolder.tvSuccess.setText("恭喜您，支付成功");

        headerViewHolder.tvGotoMarket.setText("再去市场逛逛");
        headerViewHolder.tvGotoMarket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToMarket();
            }
        });
        headerViewHolder.tvGoonPublish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(OrderBuyerActivity.getActivity(mContext, OrderBuyerFragmentStateEnum.WAITING_SHIPPED));
                finish();
            }
        });
        headerViewHolder.tvGoonPublish.setText("查看我的订单");
        footViewHolder.tvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToMarket();
            }
        });

        // Posted on every creation of this screen, so each subscriber to ClosePublishCommodityPage
        // receives it once per opening.
        EventBus.getDefault().post(new Event.ClosePublishCommodityPage());

        // Fires as soon as the screen is created, not on a user action; a null callback from
        // openActivity is skipped.
        if (activityCallback != null) {
            activityCallback.paySuccess();
        }
        // tvComment stays hidden until a request returns a non-empty list.
        showGuestOrNot(false);
        // With pull-to-refresh off, the single request below is the only load of the list.
        guestYouLikeList.setPullRefreshEnabled(false);
        guestYouLikeList.addHeaderView(headerView);
        guestYouLikeList.addFootView(footView);
        // Two columns, matching the grid show type set on the adapter once data arrives.
        GridLayoutManager manager = new GridLayoutManager(mContext, 2);
        guestYouLikeList.setLayoutManager(manager);
        marketAdapter = new MarketAdapter(mContext);
        guestYouLikeList.setAdapter(marketAdapter);
        // The dialog cannot be cancelled by the user; every listener path below dismisses it.
        showUncancelableProgress(getString(R.string.please_wait));
        // Each of the four response paths dismisses the progress dialog; only a successful
        // response with a non-empty data page makes tvComment visible and fills the adapter.
        SpecificCommodityRequest.requestSpecificCommodity(true, 0, 8, 1, 20, new BaseRequestWrapper.ResponseListener() {
            @Override
            public void onResponseSuccess(Object result, String message, Object tag, boolean isCache) {
                loadCommodityList((SpecificCommodityObj) result, message, tag, isCache);
            }

            // A null result, page or data list, or an empty list, leaves tvComment hidden and the
            // adapter untouched. For example, a page with zero items shows just the header and
            // footer.
            public void loadCommodityList(SpecificCommodityObj commodityObj, String message, Object tag, boolean isCache) {
                dismissProgress();
                if (commodityObj != null && commodityObj.getPage() != null && commodityObj.getPage().getData() != null && !commodityObj.getPage().getData().isEmpty()) {
                    showGuestOrNot(true);
                    marketAdapter.setCommodityList(commodityObj.getPage().getData());
                    marketAdapter.setShowType(MarketAdapter.SHOW_TYPE_GRID);
                }
            }

            @Override
            public void onResponseError(String msg) {
                showGuestOrNot(false);
                dismissProgress();
            }

            @Override
            public void onResponseTokenTimeout() {
                showGuestOrNot(false);
                dismissProgress();
            }

            @Override
            public void onResponseFailure(Exception exception, Object object) {
                showGuestOrNot(false);
                dismissProgress();
            }
        }).sendRequest();
    }

    /**
     * Toggles only tvComment; GONE also removes the space it takes in the header.
     */
    private void showGuestOrNot(boolean isShow) {
        headerViewHolder.tvComment.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Does nothing but finish this activity.
     */
    private void goToMarket() {
        finish();
    }

    /**
     * Bound to layout_back_button only; both cases finish the activity, and the header's
     * tvGotoMarket reaches goToMarket through its own listener.
     */
    @OnClick(R.id.layout_back_button)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_goto_market:
                goToMarket();
                break;
            case R.id.layout_back_button:
                goToMarket();
                break;
        }
    }
}
