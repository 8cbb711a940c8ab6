/*
 * Shows one order from the buyer's side by filling the hooks of BaseOrderDetailActivity: the
 * seller's name, picture and chat, the status icon and text, and a bottom row of action buttons
 * chosen from the order state. bindButtomBtnList rebuilds that row from a freshly inflated layout,
 * sets which buttons are visible, and then wires their clicks. Each action opens another screen or
 * sends a request, and most of them call requestGetOrderById(true) again on success. The inherited
 * orderItem, orderStateEnum and extraOrderListType are shared by all of these. Per-item refund
 * views are shown and wired separately through setGoodRefundStateShow and setGoodRefundClick.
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
import cn.britenor.android.jyq.businessModel.common.activity.PasswordActivity;
import cn.britenor.android.jyq.businessModel.common.activity.PayOrderActivity;
import cn.britenor.android.jyq.businessModel.common.activitycallback.EmptyActivityCallback;
import cn.britenor.android.jyq.businessModel.common.object.UserIMInfo;
import cn.britenor.android.jyq.businessModel.logistics.s.activity.OrderLogisticsInfoActivity;
import cn.britenor.android.jyq.businessModel.mys.activity.order.PayCompletedActivity;
import cn.britenor.android.jyq.businessModel.mys.activity.order.PayCompletedActivityCallback;
import cn.britenor.android.jyq.businessModel.mys.object.PayInfo;
import cn.britenor.android.jyq.businessModel.mys.request.wallet.PayCallback;
import cn.britenor.android.jyq.businessModel.order.OrderStatusIcons;
import cn.britenor.android.jyq.businessModel.order.activity.AppraiseListActivity;
import cn.britenor.android.jyq.businessModel.order.activity.CloseOrderActivity;
import cn.britenor.android.jyq.businessModel.order.activity.SendMultipleAppraiseActivity;
import cn.britenor.android.jyq.businessModel.order.eventbar.OrderUpdateListEventBar;
import cn.britenor.android.jyq.businessModel.order.object.OrderItem;
import cn.britenor.android.jyq.businessModel.order.object.OrderShopInfo;
import cn.britenor.android.jyq.businessModel.order.objectenum.OrderBuyerFragmentStateEnum;
import cn.britenor.android.jyq.businessModel.order.objectenum.OrderGoodStateEnum;
import cn.britenor.android.jyq.businessModel.order.objectenum.OrderStateEnum;
import cn.britenor.android.jyq.businessModel.order.request.ConfirmOrderRequest;
import cn.britenor.android.jyq.businessModel.order.request.ExtendReceiveRequest;
import cn.britenor.android.jyq.businessModel.order.request.OrderActionRequest;
import cn.britenor.android.jyq.businessModel.order.request.OrderDetailRequest;
import cn.britenor.android.jyq.businessModel.order.request.PayWithTransPasswordRequest;
import cn.britenor.android.jyq.businessModel.returnGoods.activity.ApplyRefundGoodsActivity;
import cn.britenor.android.jyq.businessModel.returnGoods.activity.RefundDetailsActivity;
import cn.britenor.android.jyq.businessModel.returnGoods.activity.SelectReturnServiceActivity;
import cn.britenor.android.jyq.entity.User;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.im.helper.ImManager;
import cn.britenor.android.jyq.preferences.UserPreference;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.utils.AndroidUtils;
import cn.britenor.android.jyq.utils.DialogUtil;
import cn.britenor.android.jyq.utils.ToastUtils;

import de.greenrobot.event.EventBus;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

public class OrderBuyerDetailActivity extends BaseOrderDetailActivity {
    /**
     * Builds the launch intent. The two extra keys are the ones initOrderItemData reads back, so
     * they must change together. FLAG_ACTIVITY_NEW_TASK lets the intent be started from a context
     * that is not an activity.
     */
    public static Intent getAcitivity(Context context, int extraOrderListType, int extraOrderId) {
        Intent intent = new Intent(context, OrderBuyerDetailActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("订单id", extraOrderId);
        intent.putExtra("订单列表状态", extraOrderListType);
        return intent;
    }

    @Override
    protected int initBackICONResId() {
        return R.mipmap.icon_buyer_back;
    }

    @Override
    protected String initImText() {
        return "卖家";
    }

    @Override
    protected int initPrimaryColorResId() {
        return R.mipmap.buy_bg;
    }

    @Override
    protected boolean isShowTextOrderStateTime() {
        return true;
    }

    @Override
    protected String initActionbarTitle() {
        return "订单详情";
    }

    /**
     * Copies the order id and list type from the intent into inherited fields. Bundle.getInt gives
     * 0 for a missing key, and with no extras at all both fields keep their previous values.
     */
    @Override
    protected void initOrderItemData(Intent intent) {
        Bundle extras = intent.getExtras();
        if (extras != null) {
            extraOrderId = extras.getInt("订单id");
            extraOrderListType = extras.getInt("订单列表状态");
        }
    }

    @Override
    protected String orderStateName(OrderItem orderItem) {
        return orderItem.getBuyerOrderState();
    }

    @Override
    protected boolean isShowSellerRemark() {
        return false;
    }

    @Override
    protected String orderUserName(OrderItem orderItem) {
        return "卖家: " + orderItem.getSellerUserName();
    }

    /**
     * The buyer side adds nothing to the base order view binding.
     */
    @Override
    protected void bindView(OrderViewHolder orderViewHolder, OrderItem orderItem) {

    }

    /**
     * Any exception while reading the seller's head, such as one from a null seller info, is
     * printed, and the empty initial value is returned instead of propagating.
     */
    @Override
    protected String orderUserPicture(OrderItem orderItem) {
        String orderUserPicture = "";
        try {
            orderUserPicture = orderItem.getSellerUserInfo().getHead();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return orderUserPicture;
    }

    @Override
    protected boolean isShowCheckOrder() {
        return false;
    }

    /**
     * Passes true together with the state; OrderStatusIcons decides which icon that pair maps to.
     */
    @Override
    protected int initStateResId(OrderStateEnum orderStateEnum) {
        return OrderStatusIcons.getStatusIcon(true, orderStateEnum);
    }

    /**
     * Posts a buyer list update tagged with the list state this screen was opened with, which
     * comes from the launch extra.
     */
    @Override
    protected void eventbarNoticeOrderList() {
        EventBus.getDefault().post(new OrderUpdateListEventBar.Buyer(OrderBuyerFragmentStateEnum.createOrderState(extraOrderListType)));
    }

    /**
     * Picks which of three item views to show from the item state. The operate view is shown for
     * items waiting to ship or to be received, the action view while such a refund is pending, and
     * the refund-state view once it has finished. This method only ever sets VISIBLE, never GONE.
     * Example: an item in WAITING_SHIPPED on an order whose state is CLOSED returns at the early
     * check, so textOperate stays as it was.
     */
    @Override
    protected void setGoodRefundStateShow(OrderShopInfo orderShopInfo, TextView textAction, TextView textRefundState, TextView textOperate) {
        OrderGoodStateEnum orderGoodStateEnum = OrderGoodStateEnum.createOrderState(orderShopInfo.getItemState());
        if (orderGoodStateEnum.getIndex() == OrderGoodStateEnum.WAITING_SHIPPED.getIndex() || orderGoodStateEnum.getIndex() == OrderGoodStateEnum.WAITING_RECEIPT.getIndex()) {
            if (orderStateEnum.getIndex() == OrderStateEnum.CLOSED.getIndex()) return;
            textOperate.setVisibility(VISIBLE);
        } else if (orderGoodStateEnum.getIndex() == OrderGoodStateEnum.WAITING_SHIPPED_REFUND.getIndex() || orderGoodStateEnum.getIndex() == OrderGoodStateEnum.WAITING_RECEIPT_REFUND.getIndex()) {
            textAction.setVisibility(VISIBLE);

        } else if (orderGoodStateEnum.getIndex() == OrderGoodStateEnum.FINISHED_SHIPPED_REFUND.getIndex() || orderGoodStateEnum.getIndex() == OrderGoodStateEnum.FINISHED_RECEIPT_REFUND.getIndex() || orderGoodStateEnum.getIndex() == OrderGoodStateEnum.FINISHED_RECEIPT_ONLY_REFUND.getIndex()) {
            textRefundState.setVisibility(VISIBLE);
        }
    }

    /**
     * Wires the per-item refund clicks. textRefundState always opens the buyer refund details.
     * textAction chooses the refund screen from the order state, or, for a separately shipped
     * order, from the item's own state.
     */
    @Override
    protected void setGoodRefundClick(final OrderShopInfo orderShopInfo, TextView textAction, TextView textRefundState) {
        textRefundState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RefundDetailsActivity.openActivityFromBuyer(context, orderShopInfo);
            }
        });

        textAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An order in WAITING_SHIPPED goes to openActivityAddOnlyRefund, and one in
                // WAITING_RECEIPT goes to SelectReturnServiceActivity. Any order state besides
                // these and SEPARATELY_SHIPPED leaves the click doing nothing. Every success
                // callback below requests the order again with requestGetOrderById(true).
                if (orderStateEnum.getIndex() == OrderStateEnum.WAITING_SHIPPED.getIndex()) {
                    ApplyRefundGoodsActivity.openActivityAddOnlyRefund(context, orderShopInfo, new EmptyActivityCallback() {
                        @Override
                        public void success() {
                            super.success();
                            requestGetOrderById(true);
                        }
                    });
                } else if (orderStateEnum.getIndex() == OrderStateEnum.WAITING_RECEIPT.getIndex()) {
                    SelectReturnServiceActivity.openActivity(context, orderShopInfo, new EmptyActivityCallback() {
                        @Override
                        public void success() {
                            super.success();
                            requestGetOrderById(true);
                        }
                    });
                } else if (orderStateEnum.getIndex() == OrderStateEnum.SEPARATELY_SHIPPED.getIndex()) {
                    // Here the item's own state, not the order's, picks between the same two
                    // screens; any other item state does nothing.
                    OrderGoodStateEnum orderGoodStateEnum = OrderGoodStateEnum.createOrderState(orderShopInfo.getItemState());
                    if (orderGoodStateEnum.getIndex() == OrderGoodStateEnum.WAITING_SHIPPED.getIndex()) {
                        ApplyRefundGoodsActivity.openActivityAddOnlyRefund(context, orderShopInfo, new EmptyActivityCallback() {
                            @Override
                            public void success() {
                                super.success();
                                requestGetOrderById(true);
                            }
                        });
                    } else if (orderGoodStateEnum.getIndex() == OrderGoodStateEnum.WAITING_RECEIPT.getIndex()) {
                        SelectReturnServiceActivity.openActivity(context, orderShopInfo, new EmptyActivityCallback() {
                            @Override
                            public void success() {
                                super.success();
                                requestGetOrderById(true);
                            }
                        });
                    }

                }
            }
        });

    }

    @Override
    public void initTextOperateShowIMOnClick(OrderItem orderItem) {
        // Opens a chat with the seller only when both the seller's IM info and a cached user
        // exist; otherwise the click silently does nothing.
        UserIMInfo chatInfo = orderItem.getSellerIMInfo();
        User user = UserPreference.getCachedUser();
        if (chatInfo != null && user != null) {
            ImManager.getInstance().openChatting(this, chatInfo, user.getId());
        }
    }


    @Override
    protected int goodOrderUserId(OrderItem orderItem) {
        return orderItem.getSellerId();
    }

    @Override
    protected void bindButtomBtnList(LinearLayout layoutGoodGoodView) {
        layoutGoodGoodView.removeAllViews();
        BottonBtnViewHolder bottonBtnViewHolder = new BottonBtnViewHolder(inflater.inflate(R.layout.layout_order_buyer_bottom_btnlist, layoutGoodGoodView, false));
        layoutGoodGoodView.addView(bottonBtnViewHolder.rootView);
        showOperateButton(bottonBtnViewHolder, orderStateEnum);
        bindClick(orderItem, bottonBtnViewHolder);
        // After bindClick, whose listener makes the view clickable: a receipt extends once.
        bottonBtnViewHolder.textOperateShowExtendGood.setClickable(orderItem.getIsProlonged() == 0);
    }

    /**
     * Resets seven of the ten buttons to GONE before showOperateButton turns some back on. The IM,
     * appraise and appraise-success views keep whatever visibility the freshly inflated layout
     * gives them.
     */
    private void operateButtonHide(BottonBtnViewHolder bottonBtnViewHolder) {
        bottonBtnViewHolder.textOperateDeleteOrder.setVisibility(GONE);
        bottonBtnViewHolder.textOperateCancelOrder.setVisibility(GONE);
        bottonBtnViewHolder.textOperateShowWiliu.setVisibility(GONE);
        bottonBtnViewHolder.textOperateShowExtendGood.setVisibility(GONE);
        bottonBtnViewHolder.textOperatePay.setVisibility(GONE);
        bottonBtnViewHolder.textOperateRemind.setVisibility(GONE);
        bottonBtnViewHolder.textOperateConfirmationGood.setVisibility(GONE);
    }

    /**
     * Maps the order state to the visible buttons. It reads the order type, the post-menu flag and
     * the evaluate type from the inherited orderItem rather than from a parameter. Example:
     * WAITING_PAYMENT with order type 6 shows pay, shows cancel and then hides cancel again,
     * leaving only pay; with any other type, both pay and cancel show. A state that matches none
     * of the branches leaves all seven reset buttons hidden.
     */
    private void showOperateButton(BottonBtnViewHolder bottonBtnViewHolder, OrderStateEnum orderStateEnum) {
        operateButtonHide(bottonBtnViewHolder);
        if (OrderStateEnum.WAITING_PAYMENT.getIndex() == orderStateEnum.getIndex()) {
            bottonBtnViewHolder.textOperatePay.setVisibility(VISIBLE);
            bottonBtnViewHolder.textOperateCancelOrder.setVisibility(VISIBLE);
            if (orderItem.getOrderType() == 6) {
                bottonBtnViewHolder.textOperateCancelOrder.setVisibility(GONE);
            }
        } else if (OrderStateEnum.WAITING_SHIPPED.getIndex() == orderStateEnum.getIndex()) {
            // Remind is shown only when the post-menu flag is exactly 1; any other value hides it.
            bottonBtnViewHolder.textOperateRemind.setVisibility(orderItem.getIsShowPostMenu() == 1 ? VISIBLE : GONE);
        } else if (OrderStateEnum.WAITING_RECEIPT.getIndex() == orderStateEnum.getIndex()) {
            bottonBtnViewHolder.textOperateConfirmationGood.setVisibility(VISIBLE);
            bottonBtnViewHolder.textOperateShowWiliu.setVisibility(VISIBLE);
            bottonBtnViewHolder.textOperateShowExtendGood.setVisibility(VISIBLE);
        } else if (OrderStateEnum.SEPARATELY_SHIPPED.getIndex() == orderStateEnum.getIndex()) {
            bottonBtnViewHolder.textOperateRemind.setVisibility(orderItem.getIsShowPostMenu() == 1 ? VISIBLE : GONE);
            bottonBtnViewHolder.textOperateShowWiliu.setVisibility(VISIBLE);
            bottonBtnViewHolder.textOperateShowExtendGood.setVisibility(VISIBLE);
        } else if (OrderStateEnum.FINISHED.getIndex() == orderStateEnum.getIndex()) {
            // Evaluate types 0 and 2 show appraise and logistics. Type 1 shows logistics and the
            // appraise-success link. Type 3, or any unknown value, shows only delete. The appraise
            // click checks 0 and 2 again against freshly fetched data.
            switch (orderItem.getEvaluateType()) {
                case 0: {
                    bottonBtnViewHolder.textOperateAppraise.setVisibility(VISIBLE);
                    bottonBtnViewHolder.textOperateShowWiliu.setVisibility(VISIBLE);
                    break;
                }
                case 1: {
                    bottonBtnViewHolder.textOperateShowWiliu.setVisibility(VISIBLE);
                    bottonBtnViewHolder.textOperateAppraiseSuccess.setVisibility(VISIBLE);
                    break;
                }
                case 2: {
                    bottonBtnViewHolder.textOperateShowWiliu.setVisibility(VISIBLE);
                    bottonBtnViewHolder.textOperateAppraise.setVisibility(VISIBLE);
                    break;
                }
                case 3: {
                    bottonBtnViewHolder.textOperateDeleteOrder.setVisibility(VISIBLE);
                    break;
                }
                default: {
                    bottonBtnViewHolder.textOperateDeleteOrder.setVisibility(VISIBLE);
                    break;
                }
            }
        } else if (OrderStateEnum.CLOSED.getIndex() == orderStateEnum.getIndex()) {
            bottonBtnViewHolder.textOperateDeleteOrder.setVisibility(VISIBLE);
        }

    }

    /**
     * The final orderItem parameter hides the inherited field, so every listener keeps the order
     * passed in at bind time. A later change to the field reaches these listeners only after the
     * row is rebuilt.
     */
    private void bindClick(final OrderItem orderItem, BottonBtnViewHolder bottonBtnViewHolder) {

        bottonBtnViewHolder.textOperateDeleteOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletion asks for confirmation first. On success it posts the same buyer list
                // update as eventbarNoticeOrderList, shows the server message and finishes this
                // activity.
                DialogUtil.showSingleOptionDialog(context, "您确定要删除此订单么？", new DialogUtil.OnPositiveListener() {
                    @Override
                    public void onPositiveClick() {
                        OrderActionRequest.operateOrder(orderItem.getOrderNum(), new UiResponseListener<NoDataResponse>(context, true) {
                            @Override
                            public void onResponseSuccess(NoDataResponse data, String msg, Object extra, boolean isCache) {
                                super.onResponseSuccess(data, msg, extra, isCache);
                                EventBus.getDefault().post(new OrderUpdateListEventBar.Buyer(OrderBuyerFragmentStateEnum.createOrderState(extraOrderListType)));
                                ToastUtils.showShort(msg);
                                finish();
                            }
                        }).sendRequest();
                    }
                });
            }
        });
        bottonBtnViewHolder.textOperateCancelOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancellation happens in CloseOrderActivity. Only its success(String) callback is
                // overridden here; it shows that message and requests the order again.
                CloseOrderActivity.openCancelActivity(context, orderItem.getId(), orderItem.getOrderNum(), new EmptyActivityCallback() {
                    @Override
                    public void success(String msg) {
                        super.success(msg);
                        ToastUtils.showShort(msg);
                        requestGetOrderById(true);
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
                // Asks for confirmation, then sends the extend request for this order number. On
                // success the message is shown and the order is requested again.
                DialogUtil.showSingleOptionDialog(context, "确认延长（5天）收货时间？", "每笔订单只能延长一次哦", new DialogUtil.OnPositiveListener() {
                    @Override
                    public void onPositiveClick() {
                        ExtendReceiveRequest.extendReceiveTime(orderItem.getOrderNum(), new UiResponseListener<NoDataResponse>(context, true) {
                            @Override
                            public void onResponseSuccess(NoDataResponse data, String msg, Object extra, boolean isCache) {
                                handleExtendSuccess(data,msg,extra,isCache);
                            }

                            public void handleExtendSuccess(NoDataResponse data, String msg, Object extra, boolean hasData) {
                                ToastUtils.showShort(msg);
                                requestGetOrderById(true);
                            }
                        }).sendRequest();
                    }
                });

            }
        });
        bottonBtnViewHolder.textOperatePay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pays the order's total under its order number through PayOrderActivity. The
                // order is requested again only after the completion screen reports paySuccess.
                // Failure and cancel only show a debug toast with the order number.
                PayInfo payInfo = new PayInfo();
                payInfo.setOrderNo(orderItem.getOrderNum());
                payInfo.setTotalFee(orderItem.getTotalPrice());
                Bundle bundle = new Bundle();
                bundle.putSerializable(PayOrderActivity.PAY_INFO_KEY, payInfo);
                PayOrderActivity.openActivity(context, bundle, new PayCallback() {
                    @Override
                    public void paySuccessful() {
                        PayCompletedActivity.openActivity(context, null, new PayCompletedActivityCallback() {
                            @Override
                            public void paySuccess() {
                                requestGetOrderById(true);
                            }
                        });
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
        });
        bottonBtnViewHolder.textOperateRemind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends ConfirmOrderRequest.confirmOrder with the order id and the buyer id. The
                // success path runs the base listener's handler first, then shows a toast and
                // requests the order again.
                ConfirmOrderRequest.confirmOrder(orderItem.getId(), orderItem.getBuyerId(), new UiResponseListener<NoDataResponse>(context, true) {
                    @Override
                    public void onResponseSuccess(NoDataResponse data, String msg, Object extra, boolean isCache) {
                        handleRemindSuccess(data, msg, extra, isCache);
                    }

                    public void handleRemindSuccess(NoDataResponse data, String msg, Object extra, boolean hasData) {
                        super.onResponseSuccess(data, msg, extra, hasData);
                        ToastUtils.showShort(msg);
                        requestGetOrderById(true);
                    }
                }).sendRequest();
            }
        });
        bottonBtnViewHolder.textOperateConfirmationGood.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Runs three steps in order: a confirmation dialog, then PasswordActivity, then
                // payWithTransPassword. The string that PasswordActivity hands to success is what
                // gets sent as the password. The inner msg parameter of onResponseSuccess hides
                // it, so the toast shows the server message.
                DialogUtil.showSingleOptionDialog(context, "您确定所有货品均已收到么？", new DialogUtil.OnPositiveListener() {
                    @Override
                    public void onPositiveClick() {
                        PasswordActivity.openActivity(context, new EmptyActivityCallback() {
                            @Override
                            public void success(final String msg) {
                                super.success(msg);
                                PayWithTransPasswordRequest.payWithTransPassword(orderItem.getOrderNum(), msg, new UiResponseListener<NoDataResponse>(context, true) {
                                    @Override
                                    public void onResponseSuccess(NoDataResponse data, String msg, Object extra, boolean isCache) {
                                        handleConfirmSuccess(data, msg, extra, isCache);
                                    }

                                    public void handleConfirmSuccess(NoDataResponse data, String msg, Object extra, boolean hasData) {
                                        super.onResponseSuccess(data, msg, extra, hasData);
                                        ToastUtils.showShort(msg);
                                        requestGetOrderById(true);
                                    }
                                }).sendRequest();
                            }
                        });
                    }
                });

            }
        });
        bottonBtnViewHolder.textOperateAppraise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fetches the order again and decides on that data, not on the bound orderItem.
                OrderDetailRequest.getOrderDetail(orderItem.getId(), new UiResponseListener<OrderItem>(context, true) {
                    @Override
                    public void onResponseSuccess(OrderItem data, String msg, Object extra, boolean isCache) {
                        handleAppraiseSuccess(data, msg, extra, isCache);
                    }

                    public void handleAppraiseSuccess(OrderItem data, String msg, Object extra, boolean hasData) {
                        super.onResponseSuccess(data, msg, extra, hasData);
                        // Nothing runs if the activity is no longer valid or the response carries
                        // no order. Evaluate type 0 or 2 opens the appraisal screen; any other
                        // value just requests the order again. Example: a row bound with type 0
                        // whose fresh data says 1 refreshes instead of opening the screen.
                        if (AndroidUtils.isValidActivity(context)) {
                            if (data == null) return;
                            if (data.getEvaluateType() == 0 || data.getEvaluateType() == 2) {
                                SendMultipleAppraiseActivity.openBuyerAppraiseActivity(context, data, new EmptyActivityCallback() {
                                    @Override
                                    public void success(String msg) {
                                        super.success(msg);
                                        ToastUtils.showShort(msg);
                                        requestGetOrderById(true);
                                    }
                                });
                            } else {
                                requestGetOrderById(true);
                            }
                        }
                    }
                }).sendRequest();

            }
        });
        bottonBtnViewHolder.textOperateAppraiseSuccess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppraiseListActivity.openActivityToSelectMySendList(context);
            }
        });
    }

    /**
     * Holds the ten bottom-row TextViews plus the inflated root. The constructor binds before
     * anything reads the fields, and ButterKnife fills them through the view binder for this
     * class. rootView is what bindButtomBtnList adds to its parent.
     */
    static class BottonBtnViewHolder {
        @Bind(R.id.textOperateShowIM)
        TextView textOperateShowIM;
        @Bind(R.id.textOperateDeleteOrder)
        TextView textOperateDeleteOrder;
        @Bind(R.id.textOperateCancelOrder)
        TextView textOperateCancelOrder;
        @Bind(R.id.textOperateShowWiliu)
        TextView textOperateShowWiliu;
        @Bind(R.id.textOperateShowExtendGood)
        TextView textOperateShowExtendGood;
        @Bind(R.id.textOperatePay)
        TextView textOperatePay;
        @Bind(R.id.textOperateRemind)
        TextView textOperateRemind;
        @Bind(R.id.textOperateConfirmationGood)
        TextView textOperateConfirmationGood;
        @Bind(R.id.textOperateAppraise)
        TextView textOperateAppraise;
        @Bind(R.id.textOperateAppraiseSuccess)
        TextView textOperateAppraiseSuccess;
        View rootView;

        BottonBtnViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
            rootView = itemView;
        }
    }
}
