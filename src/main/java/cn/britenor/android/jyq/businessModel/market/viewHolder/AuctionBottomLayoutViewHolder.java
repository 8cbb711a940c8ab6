/*
 * Drives the bottom action bar of an auction detail page. It picks which buttons show from the
 * auction state and the viewer's role, keeps a locally edited bid price, runs a payment countdown,
 * and sends bid, delete, up, down, pay and deposit requests. bindCommodity must be called first:
 * it stores the commodity and its AuctionInfo, which every handler reads, and sets visibilities
 * from a state-by-role table. It then calls refresh to restart the countdown and reset the bid to
 * the commodity price. The add and subtract buttons move currentBid by the bid step within the
 * price bounds, and most successful server actions post EventBus refresh events instead of
 * updating views here.
 */
package cn.britenor.android.jyq.businessModel.market.viewHolder;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity2;
import cn.britenor.android.jyq.businessModel.common.activity.PayOrderActivity;
import cn.britenor.android.jyq.businessModel.market.event.MarketHolders;
import cn.britenor.android.jyq.businessModel.market.activity.BusinessShopdDetailActivity;
import cn.britenor.android.jyq.businessModel.market.activity.PublishGoodsActivity;
import cn.britenor.android.jyq.businessModel.market.object.AuctionInfo;
import cn.britenor.android.jyq.businessModel.market.object.BidObject;
import cn.britenor.android.jyq.businessModel.market.object.CommodityListItem;
import cn.britenor.android.jyq.businessModel.market.object.UserInfoSimple;
import cn.britenor.android.jyq.businessModel.market.request.BidRequest;
import cn.britenor.android.jyq.businessModel.market.request.AuditStateRequest;
import cn.britenor.android.jyq.businessModel.market.request.DeleteItemRequest;
import cn.britenor.android.jyq.businessModel.mys.activity.GuaranteeMoneyActivity;
import cn.britenor.android.jyq.businessModel.mys.object.PayInfo;
import cn.britenor.android.jyq.businessModel.mys.request.wallet.PayCallback;
import cn.britenor.android.jyq.businessModel.order.object.OtherOrderItem;
import cn.britenor.android.jyq.businessModel.order.request.OtherOrderDetailRequest;
import cn.britenor.android.jyq.cache.AppCache;
import cn.britenor.android.jyq.entity.Event;
import cn.britenor.android.jyq.entity.User;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.im.helper.ImManager;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.preferences.UserPreference;
import cn.britenor.android.jyq.utils.CommodityUtils;
import cn.britenor.android.jyq.utils.DateUtil;
import cn.britenor.android.jyq.utils.MoneyUtils;
import cn.britenor.android.jyq.utils.ObjectUtil;
import cn.britenor.android.jyq.utils.TimeCountDownUtil;
import cn.britenor.android.jyq.utils.ToastUtils;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import de.greenrobot.event.EventBus;

import java.util.Map;

/**
 * Owns one inflated view tree and keeps no adapter position; callers add getRootView to their
 * layout and call bindCommodity and stopCountDown themselves.
 */
public class AuctionBottomLayoutViewHolder {

    /**
     * Roles come only from getRole; the seller check wins over the top-bidder check, and anything
     * else, including a lookup error, counts as a viewer.
     */
    private static final int ROLE_VIEWER = 1;//既不是卖者也不是最高价者的角色
    private static final int ROLE_TOP_BIDDER = 2;//作为竞拍最高者的角色
    private static final int ROLE_SELLER = 3;//作为卖者自己的角色

    /**
     * Set by bindCommodity and read by every click handler, so binding must come before any click
     * is handled.
     */
    private CommodityListItem commodity;
    /**
     * Cached from commodity on each bind; the deposit success callback sets its paid flag locally
     * without a new bind.
     */
    private AuctionInfo auctionInfo;
    /**
     * Bid being composed by the add and subtract buttons; refresh resets it to the commodity
     * price, so a pending change is lost on each refresh.
     */
    private double currentBid = 0.0;
    @Bind(R.id.textButtonOperateIM)
    TextView textButtonOperateIM;
    @Bind(R.id.textButtonOperateStore)
    TextView textButtonOperateStore;
    @Bind(R.id.textButtonOperateDelete)
    TextView textButtonOperateDelete;
    @Bind(R.id.textButtonOperateUp)
    TextView textButtonOperateUp;
    @Bind(R.id.textButtonOperateDown)
    TextView textButtonOperateDown;
    @Bind(R.id.textButtonOperateTime)
    TextView textButtonOperateTime;
    @Bind(R.id.bottomLeftLayout)
    LinearLayout bottomLeftLayout;
    @Bind(R.id.btnButtonOperateAdd)
    ImageButton btnButtonOperateAdd;
    @Bind(R.id.textButtonOperateMoney)
    TextView textButtonOperateMoney;
    @Bind(R.id.btnButtonOperateSubtract)
    ImageButton btnButtonOperateSubtract;
    @Bind(R.id.btnButtonOperateBidLayout)
    LinearLayout btnButtonOperateBidLayout;
    @Bind(R.id.btnButtonOperateBid)
    TextView btnButtonOperateBid;
    @Bind(R.id.btnButtonOperateConfirm)
    TextView btnButtonOperateConfirm;
    @Bind(R.id.btnButtonOperatePay)
    TextView btnButtonOperatePay;
    @Bind(R.id.btnButtonOperateUpdate)
    TextView btnButtonOperateUpdate;
    @Bind(R.id.btnButtonOperateRepublish)
    TextView btnButtonOperateRepublish;
    @Bind(R.id.bottomRightLayout)
    LinearLayout bottomRightLayout;
    @Bind(R.id.layoutNeedPayGuaranteeToShow)
    LinearLayout layoutNeedPayGuaranteeToShow;
    @Bind(R.id.tvJoinAuction)
    TextView tvJoinAuction;
    /**
     * Used as the context for dialogs, network listeners and activity launches, and as the gate
     * for most actions through canDoInCurrentCircleAndShowDialog.
     */
    private BaseActivity2 activity;
    /**
     * Set once in the constructor; bindCommodity hides or shows the whole bar through it.
     */
    View rootView;
    /**
     * Null until the time view is visible and updateCountDown starts a count.
     */
    private TimeCountDownUtil timeCountDownUtil;

    public AuctionBottomLayoutViewHolder(BaseActivity2 baseActivity, ViewGroup root) {
        this.activity = baseActivity;
        rootView = baseActivity._inflater.inflate(R.layout.auction_detail_bottom_layout, root, false);
        ButterKnife.bind(this, rootView);
    }

    public View getRootView() {
        return rootView;
    }

    /**
     * Rebuilds the bar for one commodity. State 0 hides it for everyone, states 1 to 8 choose
     * buttons per role, and any other state leaves all buttons hidden but the bar visible. For
     * example, state 7 with the seller and getIsResaleable 1 shows delete and republish only. The
     * join-auction row is decided separately, then refresh starts the countdown and resets the
     * bid.
     */
    public void bindCommodity(CommodityListItem commodity) {
        this.commodity = commodity;
        auctionInfo = commodity.getAuctionInfo();
        int auctionState = auctionInfo.getAuctionState();
        // getRole reads only the commodity and the cached user id, never the views, so it can run
        // before they are reset.
        int role = getRole(commodity);
        // Must run before the table below: it hides every action button and makes the root visible
        // again, so a bar hidden by an earlier bind reappears when the new state needs it.
        hideAllOperateButtons();
        if (auctionState == 0) {
            rootView.setVisibility(View.GONE);
        } else if (1 == auctionState) {
            if (role == ROLE_VIEWER) {
                rootView.setVisibility(View.GONE);
            } else if (role == ROLE_TOP_BIDDER) {
                rootView.setVisibility(View.GONE);
            } else if (role == ROLE_SELLER) {
                textButtonOperateDelete.setVisibility(View.VISIBLE);
                textButtonOperateUp.setVisibility(View.VISIBLE);
                btnButtonOperateUpdate.setVisibility(View.VISIBLE);
            }
        } else if (2 == auctionState) {
            if (role == ROLE_VIEWER) {
                btnButtonOperateBidLayout.setVisibility(View.VISIBLE);
                textButtonOperateStore.setVisibility(View.VISIBLE);
                textButtonOperateIM.setVisibility(View.VISIBLE);
            } else if (role == ROLE_TOP_BIDDER) {
                rootView.setVisibility(View.GONE);
            } else if (role == ROLE_SELLER) {
                textButtonOperateDelete.setVisibility(View.VISIBLE);
                textButtonOperateDown.setVisibility(View.VISIBLE);
                btnButtonOperateUpdate.setVisibility(View.VISIBLE);
            }
        } else if (3 == auctionState) {
            if (role == ROLE_VIEWER) {
                btnButtonOperateBidLayout.setVisibility(View.VISIBLE);
                textButtonOperateStore.setVisibility(View.VISIBLE);
                textButtonOperateIM.setVisibility(View.VISIBLE);
            } else if (role == ROLE_TOP_BIDDER) {
                btnButtonOperateBidLayout.setVisibility(View.VISIBLE);
                textButtonOperateStore.setVisibility(View.VISIBLE);
                textButtonOperateIM.setVisibility(View.VISIBLE);
            } else if (role == ROLE_SELLER) {
                rootView.setVisibility(View.GONE);
            }
        } else if (4 == auctionState) {
            if (role == ROLE_VIEWER) {
                textButtonOperateStore.setVisibility(View.VISIBLE);
                textButtonOperateIM.setVisibility(View.VISIBLE);
            } else if (role == ROLE_TOP_BIDDER) {
                textButtonOperateTime.setVisibility(View.VISIBLE);
                btnButtonOperateConfirm.setVisibility(View.VISIBLE);
            } else if (role == ROLE_SELLER) {
                textButtonOperateTime.setVisibility(View.VISIBLE);
            }
        } else if (5 == auctionState) {
            if (role == ROLE_VIEWER) {
                textButtonOperateStore.setVisibility(View.VISIBLE);
                textButtonOperateIM.setVisibility(View.VISIBLE);
            } else if (role == ROLE_TOP_BIDDER) {
                textButtonOperateTime.setVisibility(View.VISIBLE);
                btnButtonOperatePay.setVisibility(View.VISIBLE);
            } else if (role == ROLE_SELLER) {
                textButtonOperateTime.setVisibility(View.VISIBLE);
            }
        } else if (6 == auctionState) {
            if (role == ROLE_VIEWER) {
                textButtonOperateStore.setVisibility(View.VISIBLE);
                textButtonOperateIM.setVisibility(View.VISIBLE);
            } else if (role == ROLE_TOP_BIDDER) {
                textButtonOperateStore.setVisibility(View.VISIBLE);
                textButtonOperateIM.setVisibility(View.VISIBLE);
            } else if (role == ROLE_SELLER) {
                textButtonOperateDelete.setVisibility(View.VISIBLE);
                textButtonOperateUp.setVisibility(View.VISIBLE);
                btnButtonOperateUpdate.setVisibility(View.VISIBLE);
            }
        } else if (7 == auctionState) {
            if (role == ROLE_VIEWER) {
                textButtonOperateStore.setVisibility(View.VISIBLE);
                textButtonOperateIM.setVisibility(View.VISIBLE);
            } else if (role == ROLE_TOP_BIDDER) {
                textButtonOperateStore.setVisibility(View.VISIBLE);
                textButtonOperateIM.setVisibility(View.VISIBLE);
            } else if (role == ROLE_SELLER) {
                textButtonOperateDelete.setVisibility(View.VISIBLE);
                // Republish shows only when the flag is exactly 1; any other value leaves the
                // seller with delete alone.
                if(auctionInfo.getIsResaleable()==1){
                    btnButtonOperateRepublish.setVisibility(View.VISIBLE);
                }

            }
        } else if (8 == auctionState) {
            if (role == ROLE_VIEWER) {
                rootView.setVisibility(View.GONE);
            } else if (role == ROLE_TOP_BIDDER) {
                rootView.setVisibility(View.GONE);
            } else if (role == ROLE_SELLER) {
                textButtonOperateDelete.setVisibility(View.VISIBLE);
                textButtonOperateUp.setVisibility(View.VISIBLE);
                btnButtonOperateUpdate.setVisibility(View.VISIBLE);
            }
        }

        // Three checks choose between the join-auction button and the normal bid area; they ignore
        // state and role, so they run even when the bar has been hidden above.
        long remainingTime=auctionInfo.getRemainingTime();
        User user=UserPreference.getCachedUser();
        // With no cached user the id is 0; it is compared with the commodity's own user id, not
        // the seller id that getRole uses.
        int curID= user==null?0: user.getId();
        //(还在拍卖倒计时内  && 未交保证金  && 不是自己的商品) 则显示该选项
        if(auctionInfo.getIsPaidBuyerDeposit()==0 && commodity.getUserId()!=curID && remainingTime>0){
            tvJoinAuction.setVisibility(View.VISIBLE);
            // The button text embeds the deposit amount exactly as getBuyerDeposit returns it,
            // with no money formatting.
            tvJoinAuction.setText("参与竞拍(保证金:"+auctionInfo.getBuyerDeposit()+"元)");
            layoutNeedPayGuaranteeToShow.setVisibility(View.GONE);
        }else {
            tvJoinAuction.setVisibility(View.GONE);
            layoutNeedPayGuaranteeToShow.setVisibility(View.VISIBLE);
        }

        // Must follow the visibility changes: the countdown starts only if the time view was made
        // visible above.
        refresh();
    }

    /**
     * Depends on bindCommodity having set commodity and auctionInfo; calling it again restarts the
     * countdown, resets the bid price and redraws the price buttons.
     */
    public void refresh() {
        updateCountDown();
        // The commodity price is the floor of the bid range, so each refresh puts the composed bid
        // back at the minimum.
        currentBid = commodity.getPrice();
        updatePriceButtons();
    }

    /**
     * Runs only while the time view is visible. The payment remaining time is turned into an
     * absolute deadline: 90000 ms remaining at time T gives a deadline of T + 90000. Each call
     * builds a new TimeCountDownUtil; only the latest one is kept, for stopCountDown.
     */
    private void updateCountDown() {
        if (textButtonOperateTime.getVisibility() == View.VISIBLE) {
            long remainTime = auctionInfo.getPaymentRemainTime();
            long lastTime = System.currentTimeMillis() + remainTime;
            // A zero or negative remaining time blanks the text and starts no countdown.
            if (remainTime <= 0) {
                textButtonOperateTime.setText("");
            } else {
                // DateUtil splits the time left to the deadline into day, hour, minute and second
                // entries, plus a flag under the key read next.
                Map<String, Integer> map = DateUtil.getDateInfo2LastDate(lastTime);
                int value = map.get("时间是否过期");
                // The countdown starts only when that flag equals 1; for any other value the text
                // keeps whatever it had.
                if (value == 1) {
                    // The before and perform callbacks both write the same remaining-time text;
                    // after clears it when the count reaches its end.
                    timeCountDownUtil = new TimeCountDownUtil(textButtonOperateTime, map.get("key_day"), map.get("key_hour"), map.get("key_minute"), map.get("key_second"), new TimeCountDownUtil.Callback() {
                        @Override
                        public void before(TextView textView, String day, String hour, String minute, String second) {
                            setCountDownText(textView, day, hour, minute, second);
                        }

                        @Override
                        public void perform(TextView textView, String day, String hour, String minute, String second) {
                            setCountDownText(textView, day, hour, minute, second);
                        }

                        @Override
                        public void after(TextView textView) {
                            textView.setText("");
                        }
                    });
                    timeCountDownUtil.star();
                }
            }
        }
    }

    /**
     * Stops the payment countdown, for a page that closes.
     */
    public void stopCountDown() {
        if (timeCountDownUtil != null)
            timeCountDownUtil.stop();
    }

    /**
     * Shows the day part only when day is non-empty: day 2, hour 03, minute 04, second 05 gives
     * the 剩余： prefix then 2天03:04:05, and an empty day drops both the number and its 天 unit,
     * giving 03:04:05.
     */
    private void setCountDownText(TextView textView, String day, String hour, String minute, String second) {
        textView.setText("剩余：" + (TextUtils.isEmpty(day) ? "" : day) + (TextUtils.isEmpty(day) ? "" : "天") + hour + ":" + minute + ":" + second);
    }

    /**
     * 获取角色
     * ROLE_VIEWER 既不是卖者也不是当前最高价的人的角色(获取角色出错时也以ROLE_VIEWER为准)
     * ROLE_TOP_BIDDER 作为竞拍最高者的角色
     * ROLE_SELLER 作为卖者自己的角色
     */
    private int getRole(CommodityListItem commodity) {
        // Starts as viewer so that any exception below, such as missing seller or auction info,
        // leaves the viewer role.
        int role = ROLE_VIEWER;
        try {
            AuctionInfo info = commodity.getAuctionInfo();
            UserInfoSimple userInfoSimple = info.getTopBidUser();//拍卖最高价者
            int userID = UserPreference.getUserId();//当前登录用户的id
            // The seller is checked against the id in getUserInfoSimple and takes priority even if
            // this user is also the top bidder.
            if (userID == commodity.getUserInfoSimple().getId()) {//作为卖者自己
                role = ROLE_SELLER;
            } else {
                // When ObjectUtil reports the top bidder as empty, the role stays viewer.
                if (!ObjectUtil.isEmptyObject(userInfoSimple)) {//有人竞拍
                    if (userInfoSimple.getId() == userID) {//是最高价的人
                        role = ROLE_TOP_BIDDER;
                    }
                }
            }
        } catch (Exception e) {
        }
        return role;
    }

    /**
     * Leaves the money text, the add and subtract buttons, both side layouts and the join-auction
     * pair untouched; bindCommodity sets that pair itself.
     */
    private void hideAllOperateButtons() {
        textButtonOperateIM.setVisibility(View.GONE);
        textButtonOperateStore.setVisibility(View.GONE);
        textButtonOperateDelete.setVisibility(View.GONE);
        textButtonOperateUp.setVisibility(View.GONE);
        textButtonOperateDown.setVisibility(View.GONE);
        textButtonOperateTime.setVisibility(View.GONE);
        btnButtonOperateBidLayout.setVisibility(View.GONE);
        btnButtonOperatePay.setVisibility(View.GONE);
        btnButtonOperateConfirm.setVisibility(View.GONE);
        btnButtonOperateUpdate.setVisibility(View.GONE);
        btnButtonOperateRepublish.setVisibility(View.GONE);
        rootView.setVisibility(View.VISIBLE);
    }

    /**
     * Enables subtract only above the commodity price, and add only below the top price, where a
     * top price of 0.0 means no cap. With price 100, step 10 and top 125, add goes 110, 120, then
     * 125 (clamped) and disables; subtract goes 115, 105, then 100 (clamped) and disables.
     */
    private void updatePriceButtons() {
        btnButtonOperateSubtract.setEnabled(currentBid > commodity.getPrice());
        if (auctionInfo.getTopPrice() == 0.0) {
            btnButtonOperateAdd.setEnabled(true);
        } else {
            btnButtonOperateAdd.setEnabled(currentBid < auctionInfo.getTopPrice());
        }
        // MoneyUtils writes the formatted amount into the money text; this is the only place that
        // text is updated.
        MoneyUtils.setMoneyStyle(currentBid, textButtonOperateMoney);
    }

    /**
     * Used for bid result key 2: the positive button opens GuaranteeMoneyActivity and the negative
     * one just closes the dialog.
     */
    private void showGoToPayGuaranteeDialog(String msg) {
        new MaterialDialog.Builder(activity)
                .content(msg)
                .positiveText("去缴纳").negativeText("知道了")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        GuaranteeMoneyActivity.openActivity(activity, null);
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * Used for bid result key 3; it offers only a dismiss button.
     */
    private void showInfoDialog(String msg) {
        new MaterialDialog.Builder(activity)
                .content(msg)
                .negativeText("知道了").show();
    }


    @SuppressWarnings("unused")
    @OnClick(R.id.textButtonOperateIM)
    public void onTextButtonOperateIMClicked() {
        // Like most handlers here, it does nothing unless canDoInCurrentCircleAndShowDialog
        // returns true; only the store and join-auction handlers skip this check.
        if (activity.canDoInCurrentCircleAndShowDialog()) {
            // Opens a chat with the commodity's IM info and the seller id from getUserInfoSimple.
            ImManager.getInstance().openChatting(activity, commodity.getUserIMInfo(), commodity.getUserInfoSimple().getId());
        }
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.textButtonOperateStore)
    public void onTextButtonOperateStoreClicked() {
        // Any exception, such as missing seller info, becomes a toast instead of a crash; this
        // handler is not gated by the activity check.
        try {
            BusinessShopdDetailActivity.openActivity(activity, commodity.getUserInfoSimple().getId(), commodity.getUserInfoSimple().getNickname());
        } catch (Exception e) {
            ToastUtils.showShort("数据出错，请通知管理员");
        }
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.textButtonOperateDelete)
    public void onTextButtonOperateDeleteClicked() {
        if (activity.canDoInCurrentCircleAndShowDialog()) {
            new MaterialDialog.Builder(activity)
                    .title(activity.getString(R.string.delete_title))
                    .content(activity.getString(R.string.delete_content))
                    .positiveText(activity.getString(R.string.determine))
                    .negativeText(activity.getString(R.string.cancel))
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            // Sent only from the dialog's positive button; on success it toasts
                            // the server message when a result is present, posts four list refresh
                            // events (no detail refresh) and finishes the activity.
                            DeleteItemRequest.deleteItem(true, new UiResponseListener<NoDataResponse>(activity, false) {
                                @Override
                                public void onResponseSuccess(NoDataResponse result, String msg, Object tag, boolean isCache) {
                                    super.onResponseSuccess(result, msg, tag, isCache);
                                    if (result != null) {
                                        ToastUtils.showShort(result.getMsg());
                                    }
                                    //刷新数据
                                    EventBus.getDefault().post(new Event.RefreshMarketData());
                                    EventBus.getDefault().post(new MarketHolders.RefreshCommodityList());
                                    EventBus.getDefault().post(new MarketHolders.RefreshShopCommodityList());
                                    EventBus.getDefault().post(new MarketHolders.RefreshMyCommodityList());
                                    activity.finish();
                                }
                            }, commodity.getpId()).sendRequest();
                        }
                    }).show();
        }
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.textButtonOperateUp)
    public void onTextButtonOperateUpClicked() {
        if (activity.canDoInCurrentCircleAndShowDialog()) {
            // Sends the commodity id with code 1, where the down button sends 2; success toasts
            // the message and posts the four list refreshes plus a detail refresh. Unlike down, it
            // asks for no confirmation.
            AuditStateRequest.requestAuditState(true, new UiResponseListener<NoDataResponse>(activity, true) {
                @Override
                public void onResponseSuccess(NoDataResponse result, String msg, Object tag, boolean isCache) {
                    super.onResponseSuccess(result, msg, tag, isCache);
                    ToastUtils.showShort(msg);
                    EventBus.getDefault().post(new Event.RefreshMarketData());
                    EventBus.getDefault().post(new MarketHolders.RefreshCommodityList());
                    EventBus.getDefault().post(new MarketHolders.RefreshShopCommodityList());
                    EventBus.getDefault().post(new MarketHolders.RefreshMyCommodityList());
                    EventBus.getDefault().post(new MarketHolders.RefreshCommodityDetail());
                }
            }, commodity.getpId(), 1).sendRequest();
        }
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.textButtonOperateDown)
    public void onTextButtonOperateDownClicked() {
        if (activity.canDoInCurrentCircleAndShowDialog()) {
            new MaterialDialog.Builder(activity)
                    .title(activity.getString(R.string.withdraw_title))
                    .content(activity.getString(R.string.withdraw_content))
                    .positiveText(activity.getString(R.string.determine))
                    .negativeText(activity.getString(R.string.cancel))
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            // Runs only after the dialog's positive button; the request differs
                            // from the up button only in code 2 and in the listener's second
                            // argument.
                            AuditStateRequest.requestAuditState(true, new UiResponseListener<NoDataResponse>(activity, false) {
                                @Override
                                public void onResponseSuccess(NoDataResponse result, String msg, Object tag, boolean isCache) {
                                    super.onResponseSuccess(result, msg, tag, isCache);
                                    ToastUtils.showShort(msg);
                                    EventBus.getDefault().post(new Event.RefreshMarketData());
                                    EventBus.getDefault().post(new MarketHolders.RefreshCommodityList());
                                    EventBus.getDefault().post(new MarketHolders.RefreshShopCommodityList());
                                    EventBus.getDefault().post(new MarketHolders.RefreshMyCommodityList());
                                    EventBus.getDefault().post(new MarketHolders.RefreshCommodityDetail());
                                }
                            }, commodity.getpId(), 2).sendRequest();
                        }
                    }).show();
        }
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.btnButtonOperateAdd)
    public void onBtnButtonOperateAddClicked() {
        if (activity.canDoInCurrentCircleAndShowDialog()) {
            // Adds one bid step and clamps at the top price when one is set, so the last step can
            // be short: 120 plus 10 with a top of 125 becomes 125.
            currentBid += auctionInfo.getBidPrice();
            if (auctionInfo.getTopPrice() != 0) {
                if (currentBid >= auctionInfo.getTopPrice()) {
                    currentBid = auctionInfo.getTopPrice();
                }
            }
            updatePriceButtons();
        }
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.btnButtonOperateSubtract)
    public void onBtnButtonOperateSubtractClicked() {
        if (activity.canDoInCurrentCircleAndShowDialog()) {
            // Subtracts one step and clamps at the commodity price, so these buttons never move
            // the bid below it.
            currentBid -= auctionInfo.getBidPrice();
            if (currentBid <= commodity.getPrice()) {
                currentBid = commodity.getPrice();
            }
            updatePriceButtons();
        }
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.btnButtonOperateBid)
    public void onBtnButtonOperateBidClicked() {
        if (activity.canDoInCurrentCircleAndShowDialog()) {
            // The dialog shows the amount as MoneyUtils formats it, but the request sends the raw
            // currentBid value read when the positive button is pressed.
            String content = "你确定出价" + MoneyUtils.getMoneyToString(currentBid) + "元参与本期拍卖？";
            new MaterialDialog.Builder(activity)
                    .title(content)
                    .content("一旦成交不可反悔").positiveText("我确定").negativeText("再考虑一下").negativeColor(activity.getResources().getColor(R.color.color_888888))
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            BidRequest.requestBid(commodity.getpId(), currentBid, new UiResponseListener<BidObject>(activity, true) {
                                @Override
                                public void onResponseSuccess(BidObject result, String msg, Object tag, boolean isCache) {
                                    super.onResponseSuccess(result, msg, tag, isCache);
                                    // The result key picks the feedback: 3 shows an info dialog, 2
                                    // offers to pay the deposit, 1 shows a toast, and any other
                                    // key shows nothing.
                                    if (result.getKey() == 3) {
                                        showInfoDialog(result.getValue());
                                    } else if (result.getKey() == 2) {
                                        showGoToPayGuaranteeDialog(result.getValue());
                                    } else if (result.getKey() == 1) {
                                        ToastUtils.showShort(result.getValue());
                                    }
                                    // Posted for every successful response whatever the key, so
                                    // the detail page reloads even when the key led to a dialog
                                    // instead of a toast.
                                    EventBus.getDefault().post(new MarketHolders.RefreshCommodityDetail());
                                }
                            }).sendRequest();
                        }
                    }).show();
        }
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.btnButtonOperateConfirm)
    public void onBtnButtonOperateConfirmClicked() {
        // Hands the whole commodity to CommodityUtils for the order confirm step; no state here
        // changes.
        if (activity.canDoInCurrentCircleAndShowDialog())
            CommodityUtils.goToOrderConfirm(activity, commodity);
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.btnButtonOperatePay)
    public void onBtnButtonOperatePayClicked() {
        if (activity.canDoInCurrentCircleAndShowDialog()) {
            if (auctionInfo != null) {
                // Pays the order number from auctionInfo with type 6; only success shows a toast
                // and posts a detail refresh, while failure and cancel do nothing here.
                CommodityUtils.payOrder(activity, auctionInfo.getOrderNum(), 6, new PayCallback() {
                    @Override
                    public void paySuccessful() {
                        ToastUtils.showLong(activity.getString(R.string.pay_success));
                        EventBus.getDefault().post(new MarketHolders.RefreshCommodityDetail());
                    }

                    @Override
                    public void payFailure() {

                    }

                    @Override
                    public void cancel() {

                    }
                });
            }
        }
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.btnButtonOperateUpdate)
    public void onBtnButtonOperateUpdateClicked() {
        if (activity.canDoInCurrentCircleAndShowDialog()) {
            // Opens the publish screen with the commodity itself, keeping its pId, unlike
            // republish below.
            PublishGoodsActivity.startActivity(activity, commodity);
        }
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.btnButtonOperateRepublish)
    public void btnButtonOperateRepublishClicked() {
        if (activity.canDoInCurrentCircleAndShowDialog()) {
            // 复制一份商品数据, 以新商品(pId为0)重新发布
            CommodityListItem item = activity._gson.fromJson(activity._gson.toJson(commodity), CommodityListItem.class);
            item.setpId(0);
            PublishGoodsActivity.startActivity(activity, item);
        }
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.tvJoinAuction)
    public void onViewClicked() {
        // Not gated by canDoInCurrentCircleAndShowDialog; it only opens the deposit dialog.
        showPayGuaranteeDialog(commodity);

    }

    /**
     * Builds a dialog around an inflated custom view; paying creates a deposit order on the server
     * for the current community and this commodity, then opens PayOrderActivity for it. The
     * commodity parameter shadows the field, but the amount shown comes from the auctionInfo
     * field.
     */
    private void showPayGuaranteeDialog(final CommodityListItem commodity) {
        int contentColor = activity.getResources().getColor(R.color.color_19140d);
        View view = LayoutInflater.from(activity)
                .inflate(R.layout.guarantee_money_layout_in_dialog, null, false);
        TextView tvMoney = (TextView) view.findViewById(R.id.tvMoney);

        // autoDismiss(true) closes the dialog when either button is pressed, so the positive
        // callback needs no dismiss of its own.
        MaterialDialog dialog = new MaterialDialog.Builder(activity)
                .title("缴纳保证金")
                .widgetColor(contentColor)
                .positiveColor(contentColor)
                .negativeColor(contentColor)
                .backgroundColor(activity.getResources().getColor(R.color.color_ffffff))
                .customView(view, false)
                .autoDismiss(true)
                .positiveText(R.string.btn_text_pay)
                .negativeText(R.string.cancel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    // Order type 11 is used both for this request and for the PayInfo below; the
                    // community id comes from AppCache, which must have a current community set.
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        //向服务器请求保证金订单
                        OtherOrderDetailRequest.requestOtherOrderWithGoods(11, AppCache.getInstance().getCurrentCommunity().getId(), commodity.getpId(), new UiResponseListener<OtherOrderItem>(activity, true) {
                            @Override
                            public void onResponseSuccess(OtherOrderItem result, String msg, Object tag, boolean isCache) {
                                super.onResponseSuccess(result, msg, tag, isCache);
                                // A null result does nothing, leaving the user with no payment
                                // screen and no message.
                                if (result != null) {
                                    //前往支付界面
                                    PayInfo payInfo = new PayInfo();
                                    payInfo.setOrderNo(result.getOrderNum());
                                    payInfo.setTotalFee(result.getTotalPrice());
                                    payInfo.setOrderType(11);
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable(PayOrderActivity.PAY_INFO_KEY, payInfo);
                                    bundle.putBoolean(PayOrderActivity.INTENT_IS_OPEN_ORDER_LIST, false);
                                    PayOrderActivity.openActivity(activity, bundle, new PayCallback() {
                                        // On success only local state changes: the paid flag is
                                        // set on auctionInfo and the join button gives way to the
                                        // bid area, with no refresh event, so a later
                                        // bindCommodity with server data decides again.
                                        @Override
                                        public void paySuccessful() {
                                            //设置保证金信息为已经交保证金
                                            auctionInfo.setIsPaidBuyerDeposit(1);
                                            //隐藏参与竞拍按钮, 显示出价布局
                                            tvJoinAuction.setVisibility(View.GONE);
                                            layoutNeedPayGuaranteeToShow.setVisibility(View.VISIBLE);
                                        }

                                        @Override
                                        public void payFailure() {
                                            ToastUtils.showShort("支付失败");
                                        }

                                        @Override
                                        public void cancel() {
                                            ToastUtils.showShort("取消支付");
                                        }
                                    });
                                }
                            }
                        })
                                .sendRequest();
                    }
                })
                .build();
        // Set after build, but on the same view object passed as the custom view, so the dialog
        // still shows it; a null auctionInfo shows 0.
        tvMoney.setText("(" + String.valueOf(auctionInfo != null ? auctionInfo.getBuyerDeposit() : 0) + "元/件)");
        if (dialog != null) {
            dialog.show();
        }
    }
}
