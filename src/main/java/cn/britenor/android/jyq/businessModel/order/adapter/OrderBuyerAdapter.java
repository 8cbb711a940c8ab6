/*
 * Adapter for the buyer's order list. It fills in the hooks of BaseOrderListAdapter, so that each
 * row names the seller, shows the seller's avatar and the buyer-facing state text, and hides the
 * order number and the seller-remark icon. For each bound row, bindItemButtomBtnList inflates a
 * fresh button layout, showOperateButton picks the visible buttons from the order state, and
 * bindClick wires every button to a dialog, a request or a screen. Actions that change an order
 * end by posting OrderUpdateListEventBar.Buyer, built from orderListType, so that subscribers can
 * reload the list. context, inflater, orderListType, customDialog and the progress helpers are
 * inherited.
 */
package cn.britenor.android.jyq.businessModel.order.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.common.activity.PasswordActivity;
import cn.britenor.android.jyq.businessModel.common.activity.PayOrderActivity;
import cn.britenor.android.jyq.businessModel.common.activitycallback.EmptyActivityCallback;
import cn.britenor.android.jyq.businessModel.logistics.s.activity.OrderLogisticsInfoActivity;
import cn.britenor.android.jyq.businessModel.mys.activity.CheckAppPasswordActivity;
import cn.britenor.android.jyq.businessModel.mys.activity.order.PayCompletedActivity;
import cn.britenor.android.jyq.businessModel.mys.activity.order.PayCompletedActivityCallback;
import cn.britenor.android.jyq.businessModel.mys.object.PayInfo;
import cn.britenor.android.jyq.businessModel.mys.request.wallet.PayCallback;
import cn.britenor.android.jyq.businessModel.mys.request.wallet.WalletStatusRequest;
import cn.britenor.android.jyq.businessModel.order.activity.AppraiseListActivity;
import cn.britenor.android.jyq.businessModel.order.activity.CloseOrderActivity;
import cn.britenor.android.jyq.businessModel.order.activity.SendMultipleAppraiseActivity;
import cn.britenor.android.jyq.businessModel.order.activity.detail.OrderBuyerDetailActivity;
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
import cn.britenor.android.jyq.entity.User;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.im.helper.ImManager;
import cn.britenor.android.jyq.response.BooleanDataResponse;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.preferences.UserPreference;
import cn.britenor.android.jyq.utils.AndroidUtils;
import cn.britenor.android.jyq.utils.DialogUtil;
import cn.britenor.android.jyq.utils.ObjectUtil;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.britenor.android.jyq.widget.CustomDialog;

import com.bumptech.glide.RequestManager;

import de.greenrobot.event.EventBus;

public class OrderBuyerAdapter extends BaseOrderListAdapter {

    /**
     * Passes all three arguments unchanged to the base adapter.
     */
    public OrderBuyerAdapter(Activity activity, RequestManager requestManager, int orderListType) {
        super(activity, requestManager, orderListType);
    }


    /**
     * Fixed label that the base adapter places before the order's total price.
     */
    @Override
    protected String textSumPricePrefixText() {
        return "合计";
    }

    /**
     * Opens the buyer detail screen using the row's order id together with this adapter's
     * orderListType. The position argument plays no part.
     */
    @Override
    protected void openOrderDetail(OrderItem orderItem, final int position) {
        context.startActivity(OrderBuyerDetailActivity.getAcitivity(context, orderListType, orderItem.getId()));
    }

    /**
     * The counterparty shown on a buyer row is the seller, prefixed with the fixed "卖家: " label.
     */
    @Override
    protected String orderUserName(OrderItem orderItem) {
        return "卖家: " + orderItem.getSellerUserName();
    }

    /**
     * The seller's id, not the buyer's, is the user id for each row.
     */
    @Override
    protected int orderUserId(OrderItem orderItem) {
        return orderItem.getSellerId();
    }

    /**
     * Returning false keeps the order number hidden on buyer rows.
     */
    @Override
    protected boolean isShowOrderNum() {
        return false;
    }

    /**
     * Adds nothing to the base binding. The buyer-specific action row is built in
     * bindItemButtomBtnList.
     */
    @Override
    protected void onBindView(ItemViewHolder holder, OrderItem orderItem) {

    }

    /**
     * Uses the buyer-facing state text stored on the item as it is, rather than text derived from
     * OrderStateEnum.
     */
    @Override
    protected String orderStateName(OrderItem orderItem) {
        return orderItem.getBuyerOrderState();
    }

    @Override
    protected String getUserIcon(OrderItem orderItem) {
        // Falls back to an empty string when either the item or its seller info is null, so the
        // caller always gets a non-null value.
        return (orderItem != null && orderItem.getSellerUserInfo() != null)? orderItem.getSellerUserInfo().getHead() : "";
    }

    @Override
    protected void bindItemButtomBtnList(ItemViewHolder holder, final OrderItem orderItem, OrderStateEnum orderStateEnum, int position) {
        // Holders are recycled, so the previous button row is removed first. Without
        // removeAllViews, each rebind would stack another copy of the button layout.
        LinearLayout llBottomButtonList = holder.llBottomButton;
        llBottomButtonList.removeAllViews();
        // Inflated with attachToRoot false and then added explicitly. Because a new
        // BottonBtnViewHolder is made on every bind, its fields always point at the views just
        // added.
        View view = inflater.inflate(R.layout.layout_order_buyer_bottom_btnlist, llBottomButtonList, false);
        BottonBtnViewHolder bottomHolder = new BottonBtnViewHolder(view);
        llBottomButtonList.addView(view);
        // Goods in closed orders do not respond to taps. Every other state leaves the goods list
        // clickable. States are compared by index, not by enum identity.
        holder.goodListLayout.setClickable(orderStateEnum.getIndex() != OrderStateEnum.CLOSED.getIndex());
        // Visibility is decided before the listeners are attached. The chat-hiding check further
        // down runs after this call, so it overrides any VISIBLE that showOperateButton set for
        // the chat button.
        showOperateButton(bottomHolder, orderItem, orderStateEnum);
        bindClick(orderItem, position, bottomHolder);
        // After bindClick, whose listener makes the view clickable: a receipt extends once.
        bottomHolder.textOperateShowExtendGood.setClickable(orderItem.getIsProlonged() == 0);

        //卖家没有IM信息时不显示聊天
        if (orderItem.getSellerIMInfo() == null) {
            // Applies even in states where showOperateButton has just made the chat button
            // visible.
            bottomHolder.textOperateShowIM.setVisibility(View.GONE);
        }
    }

    @Override
    protected int initPrimaryColorId() {
        // Colour resource the base adapter uses as this row's primary colour.
        return R.color.color_888888;
    }

    @Override
    protected void isShowSellerRemarkICON(ImageView imageView, OrderItem orderItem) {
        // Buyer rows never show the seller-remark icon, whatever the item holds.
        imageView.setVisibility(View.GONE);
    }

    /**
     * Holds the ten action buttons of layout_order_buyer_bottom_btnlist. The generated ViewBinder
     * assigns these package-private fields by name, so renaming one means changing the binder too.
     */
    static class BottonBtnViewHolder {

        @Bind(R.id.textOperateAppraise)
        TextView textOperateAppraise;
        @Bind(R.id.textOperateAppraiseSuccess)
        TextView textOperateAppraiseSuccess;
        @Bind(R.id.textOperateCancelOrder)
        TextView textOperateCancelOrder;
        @Bind(R.id.textOperateConfirmationGood)
        TextView textOperateConfirmationGood;
        @Bind(R.id.textOperateDeleteOrder)
        TextView textOperateDeleteOrder;
        @Bind(R.id.textOperatePay)
        TextView textOperatePay;
        @Bind(R.id.textOperateRemind)
        TextView textOperateRemind;
        @Bind(R.id.textOperateShowExtendGood)
        TextView textOperateShowExtendGood;
        @Bind(R.id.textOperateShowIM)
        TextView textOperateShowIM;
        @Bind(R.id.textOperateShowWiliu)
        TextView textOperateShowWiliu;

        BottonBtnViewHolder(View view) {
            // Binding happens in the constructor, so a layout missing any of the ten ids throws
            // while the holder is being built.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 隐藏底部的操作按钮
     * @param holder
     */
    private void operateButtonHide(BottonBtnViewHolder holder) {
        // Resets eight of the ten buttons to GONE. textOperateAppraise and
        // textOperateAppraiseSuccess are not touched here and keep the visibility given by the
        // freshly inflated layout.
        holder.textOperateShowIM.setVisibility(View.GONE);
        holder.textOperateDeleteOrder.setVisibility(View.GONE);
        holder.textOperateCancelOrder.setVisibility(View.GONE);
        holder.textOperateShowWiliu.setVisibility(View.GONE);
        holder.textOperateShowExtendGood.setVisibility(View.GONE);
        holder.textOperatePay.setVisibility(View.GONE);
        holder.textOperateRemind.setVisibility(View.GONE);
        holder.textOperateConfirmationGood.setVisibility(View.GONE);
    }

    /**
     * 显示或者隐藏底部的操作按钮
     * @param holder
     * @param orderItem
     * @param orderStateEnum
     */
    private void showOperateButton(BottonBtnViewHolder holder, OrderItem orderItem, OrderStateEnum orderStateEnum) {
        // Starts from the hidden state, so each branch only turns on the buttons it needs. A state
        // that matches none of the branches leaves those eight buttons hidden.
        operateButtonHide(holder);
        // Awaiting payment: the pay, chat and cancel buttons are shown.
        if (OrderStateEnum.WAITING_PAYMENT.getIndex() == orderStateEnum.getIndex()) {//待支付
            //支付,取消订单,
            holder.textOperatePay.setVisibility(View.VISIBLE);
            holder.textOperateShowIM.setVisibility(View.VISIBLE);
            holder.textOperateCancelOrder.setVisibility(View.VISIBLE);
            //该类型订单不能手动取消
            if(orderItem.getOrderType()==6){
                holder.textOperateCancelOrder.setVisibility(View.GONE);
            }
        } else if (OrderStateEnum.WAITING_SHIPPED.getIndex() == orderStateEnum.getIndex()) {//待发货
            //IM咨询,提醒发货
            holder.textOperateRemind.setVisibility(orderItem.getIsShowPostMenu() == 1 ? View.VISIBLE : View.GONE);
            holder.textOperateShowIM.setVisibility(View.VISIBLE);
        } else if (OrderStateEnum.WAITING_RECEIPT.getIndex() == orderStateEnum.getIndex()) {//待收货
            //查看物流,延长收货,咨询IM ,确认收货
            holder.textOperateConfirmationGood.setVisibility(View.VISIBLE);
            holder.textOperateShowWiliu.setVisibility(View.VISIBLE);
            holder.textOperateShowExtendGood.setVisibility(View.VISIBLE);
            holder.textOperateShowIM.setVisibility(View.VISIBLE);
        } else if (OrderStateEnum.SEPARATELY_SHIPPED.getIndex() == orderStateEnum.getIndex()) {//分批发货的
            //提醒发货,查看物流,延长收货,im咨询
            holder.textOperateRemind.setVisibility(orderItem.getIsShowPostMenu() == 1 ? View.VISIBLE : View.GONE);

            holder.textOperateShowWiliu.setVisibility(View.VISIBLE);
            holder.textOperateShowExtendGood.setVisibility(View.VISIBLE);//延长收货
            holder.textOperateShowIM.setVisibility(View.VISIBLE);
        } else if (OrderStateEnum.FINISHED.getIndex() == orderStateEnum.getIndex()) {//已完成
            // For finished orders the buttons depend on evaluateType. Values 0 and 2 show appraise
            // and logistics, 1 shows the view-appraisal button and logistics, and 3 or any other
            // value shows delete. Chat is shown in every case. For example, evaluateType 5 falls
            // to the default branch and shows delete and chat.
            switch(orderItem.getEvaluateType()){
                case 0:
                    holder.textOperateAppraise.setVisibility(View.VISIBLE);
                    holder.textOperateShowWiliu.setVisibility(View.VISIBLE);
                    holder.textOperateShowIM.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    holder.textOperateShowWiliu.setVisibility(View.VISIBLE);
                    holder.textOperateAppraiseSuccess.setVisibility(View.VISIBLE);
                    holder.textOperateShowIM.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    holder.textOperateShowWiliu.setVisibility(View.VISIBLE);
                    holder.textOperateAppraise.setVisibility(View.VISIBLE);
                    holder.textOperateShowIM.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    holder.textOperateDeleteOrder.setVisibility(View.VISIBLE);
                    holder.textOperateShowIM.setVisibility(View.VISIBLE);
                    break;
                default:
                    holder.textOperateDeleteOrder.setVisibility(View.VISIBLE);
                    holder.textOperateShowIM.setVisibility(View.VISIBLE);
                    break;
            }
        } else if (OrderStateEnum.CLOSED.getIndex() == orderStateEnum.getIndex()) {//已关闭
            //删除订单
            holder.textOperateDeleteOrder.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 绑定事件
     * @param orderItem
     * @param holder
     */
    private void bindClick(final OrderItem orderItem, int position, BottonBtnViewHolder holder) {
        //im 咨询
        holder.textOperateShowIM.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Chat opens only when a cached user exists. Otherwise the click does nothing.
                User user = UserPreference.getCachedUser();
                if (user != null) {
                    ImManager.getInstance().openChatting(context ,orderItem.getSellerIMInfo(), user.getId());
                }
            }
        });
        //删除订单
        holder.textOperateDeleteOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletion runs only after the user confirms in the dialog. The request is keyed
                // by the order number.
                DialogUtil.showSingleOptionDialog(context, "您确定要删除此订单么？",
                        new DialogUtil.OnPositiveListener() {
                            @Override
                            public void onPositiveClick() {
                                OrderActionRequest.operateOrder(orderItem.getOrderNum(), new UiResponseListener(context, true){

                                    @Override
                                    public void onResponseSuccess(Object object, String msg, Object tag, boolean isCache) {
                                        super.onResponseSuccess(object, msg, tag, isCache);
                                        // The list refresh is posted only when the response
                                        // carries a non-null object.
                                        if (object != null) {
                                            EventBus.getDefault().post(new OrderUpdateListEventBar.Buyer(OrderBuyerFragmentStateEnum.createOrderState(orderListType)));
                                        }
                                    }
                                }).sendRequest();
                            }
                        });
            }
        });
        //取消订单
        holder.textOperateCancelOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancellation happens in CloseOrderActivity, which receives both the id and the
                // order number. On its success callback the returned text is shown as a toast and
                // the list is refreshed.
                CloseOrderActivity.openCancelActivity(context, orderItem.getId(), orderItem.getOrderNum(), new EmptyActivityCallback() {
                    @Override
                    public void success(String result) {
                        super.success(result);
                        ToastUtils.showShort(result);
                        EventBus.getDefault().post(new OrderUpdateListEventBar.Buyer(OrderBuyerFragmentStateEnum.createOrderState(orderListType)));
                    }
                });
            }
        });
        //查看物流
        holder.textOperateShowWiliu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The whole item is passed to the logistics screen, not just its id.
                OrderLogisticsInfoActivity.openActivity(context, orderItem);
            }
        });
        //延长收货
        holder.textOperateShowExtendGood.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After confirmation, the extend request is keyed by the order number. On success
                // the server's message is shown as a toast and the list is refreshed.
                DialogUtil.showSingleOptionDialog(context, "确认延长（5天）收货时间？", "每笔订单只能延长一次哦",
                        new DialogUtil.OnPositiveListener() {
                            @Override
                            public void onPositiveClick() {
                                ExtendReceiveRequest.extendReceiveTime(orderItem.getOrderNum(), new UiResponseListener<NoDataResponse>(context, true) {

                                    @Override
                                    public void onResponseSuccess(NoDataResponse data, String msg, Object tag, boolean isCache) {
                                        super.onResponseSuccess(data, msg, tag, isCache);
                                        ToastUtils.showShort(msg);
                                        EventBus.getDefault().post(new OrderUpdateListEventBar.Buyer(OrderBuyerFragmentStateEnum.createOrderState(orderListType)));
                                    }
                                }).sendRequest();
                            }
                        });
            }
        });
        //立即支付
        holder.textOperatePay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds the payment request from the list row alone: the order number and the
                // total price.
                PayInfo payInfo = new PayInfo();
                payInfo.setOrderNo(orderItem.getOrderNum());
                payInfo.setTotalFee(orderItem.getTotalPrice());
                Bundle bundle = new Bundle();
                bundle.putSerializable(PayOrderActivity.PAY_INFO_KEY, payInfo);
                // Passing false for INTENT_IS_OPEN_ORDER_LIST tells PayOrderActivity not to open
                // the order list itself. The refresh is handled through the callbacks below.
                bundle.putBoolean(PayOrderActivity.INTENT_IS_OPEN_ORDER_LIST, false);
                PayOrderActivity.openActivity(context, bundle, new PayCallback() {

                    @Override
                    public void paySuccessful() {
                        // A successful payment opens PayCompletedActivity. The list refresh is
                        // posted only when that screen reports paySuccess, not as soon as payment
                        // succeeds.
                        PayCompletedActivity.openActivity(context, null, new PayCompletedActivityCallback() {
                            @Override
                            public void paySuccess() {
                                EventBus.getDefault().post(new OrderUpdateListEventBar.Buyer(OrderBuyerFragmentStateEnum.createOrderState(orderListType)));
                            }
                        });
                    }

                    @Override
                    public void payFailure() {
                        // Failure and cancellation only show a debug toast with the order number.
                        // The list is not refreshed.
                        ToastUtils.showDebug(orderItem.getOrderNum() + ", 支付失败");
                    }

                    @Override
                    public void cancel() {
                        ToastUtils.showDebug(orderItem.getOrderNum() + ", 取消支付");
                    }
                });
            }
        });
        //提醒发货
        holder.textOperateRemind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Remind sends ConfirmOrderRequest with the order id and the buyer id. On success
                // it shows the server message and refreshes the list.
                ConfirmOrderRequest.confirmOrder(orderItem.getId(), orderItem.getBuyerId(), new UiResponseListener<NoDataResponse>(context, true) {

                    @Override
                    public void onResponseSuccess(NoDataResponse data, String msg, Object tag, boolean isCache) {
                        super.onResponseSuccess(data, msg, tag, isCache);
                        ToastUtils.showShort(msg);
                        EventBus.getDefault().post(new OrderUpdateListEventBar.Buyer(OrderBuyerFragmentStateEnum.createOrderState(orderListType)));
                    }
                }).sendRequest();
            }
        });
        //确认收货
        holder.textOperateConfirmationGood.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming receipt is a chain of steps: confirmation dialog, progress dialog,
                // wallet status check, password screen, then a request carrying the password. Each
                // step starts only from the success of the one before.
                DialogUtil.showSingleOptionDialog(context, "您确定所有货品均已收到么？",
                        new DialogUtil.OnPositiveListener() {
                            @Override
                            public void onPositiveClick() {
                                    // The progress dialog cannot be cancelled by the user, so
                                    // every exit must dismiss it. That covers error, token
                                    // timeout, failure, no password set, and opening the
                                    // password screen.
                                    showUncancelableProgress(context.getString(R.string.please_wait));
                                WalletStatusRequest.fetchWalletStatus(new UiResponseListener<BooleanDataResponse>(context, true) {
                                    @Override
                                    public void onResponseSuccess(BooleanDataResponse data, String msg, Object tag, boolean isCache) {
                                        super.onResponseSuccess(data, msg, tag, isCache);
                                        // When data.isValid() is true, the progress dialog is
                                        // dismissed before PasswordActivity opens, so it does not
                                        // stay on screen behind the password entry.
                                        if(data.isValid()){
                                            OrderBuyerAdapter.this.dismissProgress();
                                            PasswordActivity.openActivity(OrderBuyerAdapter.this.context, new EmptyActivityCallback() {
                                                @Override
                                                public void success(String result) {
                                                    super.success(result);
                                                    // The string that PasswordActivity returns is sent
                                                    // as the password, together with the order number.
                                                    PayWithTransPasswordRequest.payWithTransPassword(orderItem.getOrderNum(), result,
                                                            new UiResponseListener<NoDataResponse>(OrderBuyerAdapter.this.context, true) {
                                                                @Override
                                                                public void onResponseSuccess(NoDataResponse data, String msg, Object tag, boolean isCache) {
                                                                    super.onResponseSuccess(data, msg, tag, isCache);
                                                                    // The progress shown before the wallet check is
                                                                    // already dismissed; dismissing again is
                                                                    // harmless.
                                                                    OrderBuyerAdapter.this.dismissProgress();
                                                                    // The toast text comes from the response object's
                                                                    // own message, not from the msg parameter.
                                                                    ToastUtils.showShort(data.getMsg());
                                                                    EventBus.getDefault().post(new OrderUpdateListEventBar.Buyer(OrderBuyerFragmentStateEnum.createOrderState(orderListType)));
                                                                }
                                                                @Override
                                                                public void onResponseFailure(Exception exception, Object tag) {
                                                                    super.onResponseFailure(exception, tag);
                                                                    OrderBuyerAdapter.this.dismissProgress();
                                                                }
                                                                @Override
                                                                public void onResponseError(String msg) {
                                                                    super.onResponseError(msg);
                                                                    OrderBuyerAdapter.this.dismissProgress();
                                                                }
                                                            }).sendRequest();
                                                }
                                            });
                                        }else{
                                            // When data.isValid() is false, a non-cancelable
                                            // dialog offers to open CheckAppPasswordActivity. It
                                            // is stored in the inherited customDialog field so
                                            // that its cancel callback can dismiss it. Only the
                                            // dialog's buttons can close it.
                                            OrderBuyerAdapter.this.dismissProgress();
                                            customDialog = new CustomDialog(OrderBuyerAdapter.this.context, R.style.Customdialog, OrderBuyerAdapter.this.context.getString(R.string.update_hint),OrderBuyerAdapter.this.context.getString(R.string.transfer_password_not_setting_yet),new CustomDialog.ButtonListener() {
                                                @Override
                                                public void ok() {
                                                    CheckAppPasswordActivity.openActivity(OrderBuyerAdapter.this.context,null);
                                                }

                                                @Override
                                                public void cancel() {
                                                    customDialog.dismiss();
                                                }
                                            },OrderBuyerAdapter.this.context.getString(R.string.transfer_password_go_setting),"");
                                            customDialog.setCancelable(false);
                                            customDialog.show();
                                        }
                                    }
                                    @Override
                                    public void onResponseError(String alertMessage) {
                                        super.onResponseError(alertMessage);
                                        OrderBuyerAdapter.this.dismissProgress();
                                    }

                                    @Override
                                    public void onResponseTokenTimeout() {//token超时
                                        super.onResponseTokenTimeout();
                                        OrderBuyerAdapter.this.dismissProgress();
                                    }

                                    @Override
                                    public void onResponseFailure(Exception exception, Object extraData) {
                                        super.onResponseFailure(exception, extraData);
                                        OrderBuyerAdapter.this.dismissProgress();
                                    }
                                }).sendRequest();
                            }
                        });
            }
        });
        //评价
        holder.textOperateAppraise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before opening the appraisal screen, the full order detail is fetched rather
                // than using the list row. Nothing happens if the activity is no longer valid or
                // if the returned order has no items.
                OrderDetailRequest.getOrderDetail(orderItem.getId(), new UiResponseListener<OrderItem>(context, true) {

                    @Override
                    public void onResponseSuccess(OrderItem data, String msg, Object tag, boolean isCache) {
                        super.onResponseSuccess(data, msg, tag, isCache);

                        if (AndroidUtils.isValidActivity(OrderBuyerAdapter.this.context)) {
                            if (data != null && !ObjectUtil.isEmptyList(data.getItems())) {
                                // Only evaluateType 0 or 2 opens the appraisal screen, with the
                                // fetched detail. Any other value only posts the list refresh.
                                if (data.getEvaluateType() == 0 || data.getEvaluateType() == 2) {
                                    // Logs each item's state name, plus a second line with its
                                    // title when the item is neither FINISHED nor
                                    // FINISHED_RECEIPT_ONLY_REFUND. The loop does not affect which
                                    // screen opens.
                                    for (int i = 0; i < data.getItems().size(); i++) {
                                        OrderShopInfo shopinfo = data.getItems().get(i);
                                        OrderGoodStateEnum orderGoodStateEnum = OrderGoodStateEnum.createOrderState(shopinfo.getItemState());
                                        com.apkfuns.logutils.LogUtils.i(orderGoodStateEnum.getName());
                                        if (orderGoodStateEnum.getIndex() == OrderGoodStateEnum.FINISHED.getIndex()
                                                || orderGoodStateEnum.getIndex() == OrderGoodStateEnum.FINISHED_RECEIPT_ONLY_REFUND.getIndex()) {
                                        } else {
                                            com.apkfuns.logutils.LogUtils.i(orderGoodStateEnum.getName() + " : " + shopinfo.getTitle());
                                        }
                                    }
                                    // After the appraisal is submitted successfully, the returned
                                    // text is shown as a toast and the list is refreshed.
                                    SendMultipleAppraiseActivity.openBuyerAppraiseActivity(OrderBuyerAdapter.this.context, data, new EmptyActivityCallback() {
                                        @Override
                                        public void success(String result) {
                                            super.success(result);
                                            ToastUtils.showShort(result);
                                            EventBus.getDefault().post(new OrderUpdateListEventBar.Buyer(OrderBuyerFragmentStateEnum.createOrderState(orderListType)));
                                        }
                                    });
                                } else {
                                    EventBus.getDefault().post(new OrderUpdateListEventBar.Buyer(OrderBuyerFragmentStateEnum.createOrderState(orderListType)));
                                }
                            }
                        }

                    }
                }).sendRequest();
            }
        });
        // 查看评价
        holder.textOperateAppraiseSuccess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the list of appraisals the user has sent. No data from this order is
                // passed.
                AppraiseListActivity.openActivityToSelectMySendList(context);
            }
        });
    }
}
