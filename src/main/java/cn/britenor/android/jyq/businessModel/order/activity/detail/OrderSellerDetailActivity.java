/*
 * Seller-side order detail screen: it supplies the seller-specific pieces that
 * BaseOrderDetailActivity asks for, such as the title, buyer name and avatar, status icons and
 * refund labels, and builds the bottom row of action buttons. bindButtomBtnList inflates the row,
 * showOperateButton picks the visible buttons from the order state, and bindClick wires each
 * button to another screen, a confirm dialog or a request. Most successful actions end with
 * requestGetOrderById(true) to reload the order; cancelling instead posts an order-list update
 * event and closes the screen. The order id and list tab arrive as Intent extras written by
 * getAcitivity and read back in initOrderItemData.
 */
package cn.britenor.android.jyq.businessModel.order.activity.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.common.activitycallback.EmptyActivityCallback;
import cn.britenor.android.jyq.businessModel.common.object.UserIMInfo;
import cn.britenor.android.jyq.businessModel.logistics.s.activity.OrderLogisticsInfoActivity;
import cn.britenor.android.jyq.businessModel.logistics.s.activity.SendGoodsActivity;
import cn.britenor.android.jyq.businessModel.logistics.s.activity.SendGoodsActivityCallback;
import cn.britenor.android.jyq.businessModel.market.activity.UserCreditInfoActivity;
import cn.britenor.android.jyq.businessModel.order.OrderStatusIcons;
import cn.britenor.android.jyq.businessModel.order.activity.AppraiseListActivity;
import cn.britenor.android.jyq.businessModel.order.activity.CloseOrderActivity;
import cn.britenor.android.jyq.businessModel.order.activity.SendMultipleAppraiseActivity;
import cn.britenor.android.jyq.businessModel.order.activity.UpdateMoneyActivityCallback;
import cn.britenor.android.jyq.businessModel.order.activity.UpdateMoneyMainActivity;
import cn.britenor.android.jyq.businessModel.order.eventbar.OrderUpdateListEventBar;
import cn.britenor.android.jyq.businessModel.order.object.OrderItem;
import cn.britenor.android.jyq.businessModel.order.object.OrderShopInfo;
import cn.britenor.android.jyq.businessModel.order.objectenum.OrderGoodStateEnum;
import cn.britenor.android.jyq.businessModel.order.objectenum.OrderSellerFragmentStateEnum;
import cn.britenor.android.jyq.businessModel.order.objectenum.OrderStateEnum;
import cn.britenor.android.jyq.businessModel.order.request.ExtendReceiveRequest;
import cn.britenor.android.jyq.businessModel.order.request.OrderDetailRequest;
import cn.britenor.android.jyq.businessModel.returnGoods.activity.RefundDetailsActivity;
import cn.britenor.android.jyq.entity.User;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.im.helper.ImManager;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.preferences.UserPreference;
import cn.britenor.android.jyq.utils.AndroidUtils;
import cn.britenor.android.jyq.utils.DialogUtil;
import cn.britenor.android.jyq.utils.ToastUtils;

import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

public class OrderSellerDetailActivity extends BaseOrderDetailActivity {

    /**
     * Builds the Intent that opens this screen for one order. FLAG_ACTIVITY_NEW_TASK lets callers
     * start it from a non-Activity context. The two extra keys must match the ones read in
     * initOrderItemData, and orderListFragmentType later selects which seller list tab is told to
     * update.
     */
    public static Intent getAcitivity(Context context, int orderListFragmentType, int orderId) {
        Intent intent = new Intent(context, OrderSellerDetailActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("订单id", orderId);
        intent.putExtra("订单列表状态", orderListFragmentType);
        return intent;
    }

    @Override
    protected String initActionbarTitle() {
        return "订单详情";
    }

    @Override
    protected int initBackICONResId() {
        return R.mipmap.icon_back;
    }

    @Override
    protected String initImText() {
        return "买家";
    }

    @Override
    protected int initPrimaryColorResId() {
        return R.mipmap.sell_bg;
    }

    @Override
    protected boolean isShowTextOrderStateTime() {
        return true;
    }

    /**
     * Reads the order id and list type back from the extras. A missing key makes getInt return 0.
     * With no extras at all, both fields keep whatever values they already held.
     */
    @Override
    protected void initOrderItemData(Intent intent) {
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            extraOrderId = bundle.getInt("订单id");
            extraOrderListType = bundle.getInt("订单列表状态");
        }
    }

    @Override
    protected boolean isShowCheckOrder() {
        return true;
    }

    /**
     * Passing false selects the seller-side icon for the given state from OrderStatusIcons.
     */
    @Override
    protected int initStateResId(OrderStateEnum orderStateEnum) {
        return OrderStatusIcons.getStatusIcon(false, orderStateEnum);
    }

    /**
     * Posts an update event for the seller list tab this screen was opened from. For example, the
     * stored extraOrderListType is mapped through OrderSellerFragmentStateEnum.createOrderState to
     * pick the tab.
     */
    @Override
    protected void eventbarNoticeOrderList() {
        EventBus.getDefault().post(new OrderUpdateListEventBar.Seller(OrderSellerFragmentStateEnum.createOrderState(extraOrderListType)));
    }

    /**
     * Maps one item's state to at most one label. While a refund is pending, whether waiting for
     * shipment or waiting for receipt, the first label is shown. For the three finished refund
     * states (shipped, receipt, receipt-only refund) the refunding label is shown. Any other state
     * leaves both labels as the caller set them, and textViewApplyRefund is never touched here.
     */
    @Override
    protected void setGoodRefundStateShow(OrderShopInfo orderShopInfo, TextView textViewApplyRefundEtc, TextView textViewApplyRefunding, TextView textViewApplyRefund) {
        OrderGoodStateEnum orderGoodStateEnum = OrderGoodStateEnum.createOrderState(orderShopInfo.getItemState());

        if (orderGoodStateEnum.getIndex() == OrderGoodStateEnum.WAITING_SHIPPED_REFUND.getIndex() || orderGoodStateEnum.getIndex() == OrderGoodStateEnum.WAITING_RECEIPT_REFUND.getIndex()) {
            textViewApplyRefundEtc.setVisibility(View.VISIBLE);
        } else if (orderGoodStateEnum.getIndex() == OrderGoodStateEnum.FINISHED_SHIPPED_REFUND.getIndex() || orderGoodStateEnum.getIndex() == OrderGoodStateEnum.FINISHED_RECEIPT_REFUND.getIndex() || orderGoodStateEnum.getIndex() == OrderGoodStateEnum.FINISHED_RECEIPT_ONLY_REFUND.getIndex()) {
            textViewApplyRefunding.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Only the refunding label gets a listener; it opens the seller's view of the refund for this
     * item.
     */
    @Override
    protected void setGoodRefundClick(final OrderShopInfo orderShopInfo, TextView textViewApplyRefund, TextView textViewApplyRefunding) {
        textViewApplyRefunding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RefundDetailsActivity.openActivityFromSeller(context, orderShopInfo);
            }
        });
    }

    @Override
    protected boolean isShowSellerRemark() {
        return true;
    }

    /**
     * Uses the seller's wording of the order state rather than the buyer's.
     */
    @Override
    protected String orderStateName(OrderItem orderItem) {
        return orderItem.getSellerOrderState();
    }

    @Override
    protected String orderUserName(OrderItem orderItem) {
        return "买家: " + orderItem.getBuyerUserName();
    }

    /**
     * Any exception thrown while reading the head URL, such as null buyer info, is caught and
     * logged. The caller then gets the empty string instead of a crash.
     */
    @Override
    protected String orderUserPicture(OrderItem orderItem) {
        String url = "";
        try {
            url = orderItem.getBuyerUserInfo().getHead();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    /**
     * For orders of source type 3 this opens the buyer's credit info page, and only when the buyer
     * id for that source is positive. For every other source it opens an IM chat with the buyer,
     * and only when both the buyer's IM info and the cached logged-in user exist; the cached
     * user's id is passed as the local side.
     */
    @Override
    public void initTextOperateShowIMOnClick(OrderItem orderItem) {
        if (orderItem.getOrderSourceType() == 3) {
            if (orderItem.getWxBuyerId() > 0) {
                UserCreditInfoActivity.openActivity(context, orderItem.getWxBuyerId(), false);
            }
        } else {
            UserIMInfo userIMInfo = orderItem.getBuyerIMInfo();
            User cacheUser = UserPreference.getCachedUser();
            if (userIMInfo != null && cacheUser != null) {
                ImManager.getInstance().openChatting(this, userIMInfo, cacheUser.getId());
            }
        }
    }

    @Override
    protected int goodOrderUserId(OrderItem orderItem) {
        return orderItem.getBuyerId();
    }

    /**
     * Both branches set the visibility explicitly, so a VISIBLE state left from an earlier bind
     * never carries over to an order from another source.
     */
    @Override
    protected void bindView(OrderViewHolder holder, OrderItem orderItem) {
        // 订单来源为 3 时显示来源图标
        if (orderItem.getOrderSourceType() == 3) {
            holder.ivTypeSource.setVisibility(View.VISIBLE);
        } else {
            holder.ivTypeSource.setVisibility(View.GONE);
        }
    }


    /**
     * Rebuilds the bottom row from scratch: removeAllViews comes first, so calling this again
     * replaces the row instead of stacking a second one. Visibility is decided before the
     * listeners are attached. The clickable flag must be set after bindClick, because attaching a
     * listener makes the view clickable.
     */
    @Override
    protected void bindButtomBtnList(LinearLayout llBottomLayout) {
        llBottomLayout.removeAllViews();
        // attachToRoot is false because the view is added explicitly below; passing the parent
        // still lets the layout params from the XML apply.
        View view = inflater.inflate(R.layout.layout_order_seller_bottom_btnlist, llBottomLayout, false);
        final BottonBtnViewHolder bottonBtnViewHolder = new BottonBtnViewHolder(view);
        llBottomLayout.addView(bottonBtnViewHolder.rootView);

        showOperateButton(bottonBtnViewHolder, orderStateEnum);
        bindClick(orderItem, bottonBtnViewHolder);
        // After bindClick, whose listener makes the view clickable: a receipt extends once.
        bottonBtnViewHolder.textOperateShowExtendGood.setClickable(orderItem.getIsProlonged() == 0);

    }

    /**
     * Sets every action button except textOperateShowIM to GONE. showOperateButton then only has
     * to turn on the buttons a state allows. The IM button keeps the visibility given in the
     * layout.
     */
    private void operateButtonHide(BottonBtnViewHolder bottonBtnViewHolder) {
        bottonBtnViewHolder.textOperateCancelOrder.setVisibility(View.GONE);
        bottonBtnViewHolder.textOperateShowWiliu.setVisibility(View.GONE);
        bottonBtnViewHolder.textOperateShowExtendGood.setVisibility(View.GONE);
        bottonBtnViewHolder.textOperateUpdateMoney.setVisibility(View.GONE);
        bottonBtnViewHolder.textOperateDelivery.setVisibility(View.GONE);
        bottonBtnViewHolder.textOperateAppraise.setVisibility(View.GONE);
        bottonBtnViewHolder.textOperateAppraiseSuccess.setVisibility(View.GONE);
    }

    /**
     * Picks the visible buttons by comparing the order state's index with each known state. For
     * example, WAITING_RECEIPT shows logistics and extend receipt, while SEPARATELY_SHIPPED also
     * adds delivery. A state that matches none of the branches keeps every action button hidden.
     */
    private void showOperateButton(BottonBtnViewHolder bottonBtnViewHolder, OrderStateEnum orderStateEnum) {
        operateButtonHide(bottonBtnViewHolder);
        if (OrderStateEnum.WAITING_PAYMENT.getIndex() == orderStateEnum.getIndex()) {
            bottonBtnViewHolder.textOperateCancelOrder.setVisibility(View.VISIBLE);
            bottonBtnViewHolder.textOperateUpdateMoney.setVisibility(View.VISIBLE);
            // Order type 6 hides both cancel and change price again. A type-6 order waiting for
            // payment therefore shows none of the buttons this method controls.
            if (orderItem.getOrderType() == 6) {
                bottonBtnViewHolder.textOperateCancelOrder.setVisibility(View.GONE);
                bottonBtnViewHolder.textOperateUpdateMoney.setVisibility(View.GONE);
            }
        } else if (OrderStateEnum.WAITING_SHIPPED.getIndex() == orderStateEnum.getIndex()) {
            bottonBtnViewHolder.textOperateDelivery.setVisibility(View.VISIBLE);
        } else if (OrderStateEnum.SEPARATELY_SHIPPED.getIndex() == orderStateEnum.getIndex()) {
            bottonBtnViewHolder.textOperateDelivery.setVisibility(View.VISIBLE);
            bottonBtnViewHolder.textOperateShowWiliu.setVisibility(View.VISIBLE);
            bottonBtnViewHolder.textOperateShowExtendGood.setVisibility(View.VISIBLE);
        } else if (OrderStateEnum.WAITING_RECEIPT.getIndex() == orderStateEnum.getIndex()) {
            bottonBtnViewHolder.textOperateShowWiliu.setVisibility(View.VISIBLE);
            bottonBtnViewHolder.textOperateShowExtendGood.setVisibility(View.VISIBLE);
        } else if (OrderStateEnum.FINISHED.getIndex() == orderStateEnum.getIndex()) {
            // Values 0 and 1 both show appraise plus logistics. Value 2 shows the view-appraisal
            // button instead of appraise. Value 3 and any other value show logistics only.
            switch (orderItem.getEvaluateType()) {
                case 0:
                    bottonBtnViewHolder.textOperateAppraise.setVisibility(View.VISIBLE);   //显示立即评价
                    bottonBtnViewHolder.textOperateShowWiliu.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    bottonBtnViewHolder.textOperateShowWiliu.setVisibility(View.VISIBLE);
                    bottonBtnViewHolder.textOperateAppraise.setVisibility(View.VISIBLE);
                    break;
                case 2://查看评价
                    bottonBtnViewHolder.textOperateShowWiliu.setVisibility(View.VISIBLE);
                    bottonBtnViewHolder.textOperateAppraiseSuccess.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    bottonBtnViewHolder.textOperateShowWiliu.setVisibility(View.VISIBLE);
                    break;
                default:
                    bottonBtnViewHolder.textOperateShowWiliu.setVisibility(View.VISIBLE);
                    break;
            }
        } else if (OrderStateEnum.CLOSED.getIndex() == orderStateEnum.getIndex()) {
            // A closed order hides the whole bottom layout field, llBottomLayout, not only its
            // buttons.
            llBottomLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Attaches listeners to every button whatever its visibility. Each listener captures the
     * orderItem passed in, so it keeps using that object until the row is rebuilt with a newer
     * one.
     */
    private void bindClick(final OrderItem orderItem, BottonBtnViewHolder bottonBtnViewHolder) {
        bottonBtnViewHolder.textOperateCancelOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On a successful close it notifies the list tab, shows the message and finishes
                // the screen, instead of reloading the order.
                CloseOrderActivity.openCloseActivity(context, orderItem.getId(), orderItem.getOrderNum(), new EmptyActivityCallback() {
                    @Override
                    public void success(String message) {
                        super.success(message);
                        EventBus.getDefault().post(new OrderUpdateListEventBar.Seller(OrderSellerFragmentStateEnum.createOrderState(extraOrderListType)));
                        ToastUtils.showShort(message);
                        finish();
                    }
                });
            }
        });
        bottonBtnViewHolder.textOperateShowWiliu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OrderLogisticsInfoActivity.openActivity(context, orderItem);
            }
        });
        bottonBtnViewHolder.textOperateShowExtendGood.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The extend request is sent only after the user confirms the dialog; dismissing
                // it does nothing.
                DialogUtil.showSingleOptionDialog(context, "您确认要延长（5天）收货么？", "延长收货时间可以让买家有更多时间来“确认收货”，而不会急于申请退款", new DialogUtil.OnPositiveListener() {
                    @Override
                    public void onPositiveClick() {
                        // On success it shows the server message and reloads the order by calling
                        // requestGetOrderById(true).
                        ExtendReceiveRequest.extendReceiveTime(orderItem.getOrderNum(), new UiResponseListener<NoDataResponse>(context, true) {
                            @Override
                            public void onResponseSuccess(NoDataResponse noDataResponse, String msg, Object extra, boolean isCache) {
                                super.onResponseSuccess(noDataResponse, msg, extra, isCache);
                                ToastUtils.showShort(msg);
                                requestGetOrderById(true);
                            }
                        }).sendRequest();
                    }
                });

            }
        });
        bottonBtnViewHolder.textOperateUpdateMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After a successful price change it reloads the order and records an analytics
                // event.
                UpdateMoneyMainActivity.openActivity(context, orderItem, new UpdateMoneyActivityCallback() {
                    @Override
                    public void updateMoneySuccess() {
                        requestGetOrderById(true);
                        MobclickAgent.onEvent(context, "app_orderdetails_editprice");
                    }
                });
            }
        });
        bottonBtnViewHolder.textOperateDelivery.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                //判断 是否为退款状态  退款状态则弹框提示
                boolean hasRefunding = false;

                // Scans all items, and any one item waiting for shipment with a pending refund
                // sets the flag. Example: two items, the second in WAITING_SHIPPED_REFUND, so the
                // warning dialog is shown. Finished refund states do not set it, and an empty item
                // list goes straight to delivery.
                for (int i = 0; i < orderItem.getItems().size(); i++) {
                    OrderGoodStateEnum orderGoodStateEnum = OrderGoodStateEnum.createOrderState(orderItem.getItems().get(i).getItemState());
                    if (orderGoodStateEnum.getIndex() == OrderGoodStateEnum.WAITING_SHIPPED_REFUND.getIndex()) {
                        hasRefunding = true;
                    }
                }
                if (hasRefunding) {
                    // The delivery screen opens only after the user confirms this warning.
                    DialogUtil.showSingleOptionDialog(context, "温馨提示", getString(R.string.order_seller_send_goods_message), new DialogUtil.OnPositiveListener() {
                        @Override
                        public void onPositiveClick() {
                            operateDelivery(orderItem);
                        }
                    });
                } else {
                    operateDelivery(orderItem);
                }
            }
        });
        bottonBtnViewHolder.textOperateAppraise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fetches the order again before deciding, so the choice uses the server's current
                // evaluateType rather than the one captured earlier. The callback's orderItem
                // parameter shadows the captured one.
                OrderDetailRequest.getOrderDetail(orderItem.getId(), new UiResponseListener<OrderItem>(context, true) {

                            @Override
                            public void onResponseSuccess(OrderItem orderItem, String msg, Object extra, boolean isCache) {
                                super.onResponseSuccess(orderItem, msg, extra, isCache);
                                // Stops if the activity is no longer valid when the response
                                // arrives, or if no order came back.
                                if (!AndroidUtils.isValidActivity(OrderSellerDetailActivity.this.context) || orderItem == null) {
                                    return;
                                }
                                // Values 0 or 1 open the seller's appraisal screen, which reloads
                                // the order on success. Any other value means there is nothing
                                // left to appraise, so it only reloads the order.
                                if (orderItem.getEvaluateType() == 0 || orderItem.getEvaluateType() == 1) {
                                    SendMultipleAppraiseActivity.openSellerAppraiseActivity(OrderSellerDetailActivity.this.context, orderItem, new EmptyActivityCallback() {
                                        @Override
                                        public void success(String message) {
                                            super.success(message);
                                            ToastUtils.showShort(message);
                                            requestGetOrderById(true);
                                        }
                                    });
                                } else {
                                    requestGetOrderById(true);
                                }
                            }

                        }

                ).

                        sendRequest();
            }
        });
        bottonBtnViewHolder.textOperateAppraiseSuccess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the appraisal list with the seller's sent appraisals selected.
                AppraiseListActivity.openActivityToSelectMySendList(context);
            }
        });

    }

    /**
     * Opens the send-goods screen for the order and reloads the order after a successful send.
     */
    private void operateDelivery(OrderItem orderItem) {
        SendGoodsActivity.openActivity(context, orderItem, new SendGoodsActivityCallback() {
                    @Override
                    public void sendSuccess(String message) {
                        requestGetOrderById(true);
                    }
                }
        );
    }

    /**
     * Holds the buttons of one inflated bottom row. The fields are package-private because the
     * generated ViewBinder assigns them directly.
     */
    static class BottonBtnViewHolder {
        @Bind(R.id.textOperateShowIM)
        TextView textOperateShowIM;
        @Bind(R.id.textOperateCancelOrder)
        TextView textOperateCancelOrder;

        @Bind(R.id.textOperateShowWiliu)
        TextView textOperateShowWiliu;
        @Bind(R.id.textOperateShowExtendGood)
        TextView textOperateShowExtendGood;
        @Bind(R.id.textOperateUpdateMoney)
        TextView textOperateUpdateMoney;
        @Bind(R.id.textOperateDelivery)
        TextView textOperateDelivery;
        @Bind(R.id.textOperateAppraise)
        TextView textOperateAppraise;
        @Bind(R.id.textOperateAppraiseSuccess)
        TextView textOperateAppraiseSuccess;

        View rootView;

        /**
         * ButterKnife.bind fills the annotated fields from rootView through the generated binder.
         * rootView is kept so the caller can add it to the bottom layout.
         */
        BottonBtnViewHolder(View rootView) {
            ButterKnife.bind(this, rootView);
            this.rootView = rootView;
        }
    }

}
