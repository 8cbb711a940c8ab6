/*
 * Seller-side order list adapter: it fills the hooks of BaseOrderListAdapter with buyer-facing
 * data (buyer name, id and icon, seller remark flag, seller state text) and builds each row's
 * bottom bar of operate buttons. For each row, bindItemButtomBtnList inflates a fresh button
 * layout, showOperateButton picks the buttons for the order state, and bindClick wires each button
 * to a screen, dialog or request. Cancel, price update, delivery and appraise end by posting an
 * OrderUpdateListEventBar.Seller event built from orderListType on the default EventBus, instead
 * of editing the adapter's list here.
 */
package cn.britenor.android.jyq.businessModel.order.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.common.activitycallback.EmptyActivityCallback;
import cn.britenor.android.jyq.businessModel.logistics.s.activity.OrderLogisticsInfoActivity;
import cn.britenor.android.jyq.businessModel.logistics.s.activity.SendGoodsActivity;
import cn.britenor.android.jyq.businessModel.logistics.s.activity.SendGoodsActivityCallback;
import cn.britenor.android.jyq.businessModel.order.activity.AppraiseListActivity;
import cn.britenor.android.jyq.businessModel.order.activity.CloseOrderActivity;
import cn.britenor.android.jyq.businessModel.order.activity.SendMultipleAppraiseActivity;
import cn.britenor.android.jyq.businessModel.order.activity.UpdateMoneyActivityCallback;
import cn.britenor.android.jyq.businessModel.order.activity.UpdateMoneyMainActivity;
import cn.britenor.android.jyq.businessModel.order.activity.detail.OrderSellerDetailActivity;
import cn.britenor.android.jyq.businessModel.order.eventbar.OrderUpdateListEventBar;
import cn.britenor.android.jyq.businessModel.order.object.OrderItem;
import cn.britenor.android.jyq.businessModel.order.objectenum.OrderGoodStateEnum;
import cn.britenor.android.jyq.businessModel.order.objectenum.OrderSellerFragmentStateEnum;
import cn.britenor.android.jyq.businessModel.order.objectenum.OrderStateEnum;
import cn.britenor.android.jyq.businessModel.order.request.ExtendReceiveRequest;
import cn.britenor.android.jyq.businessModel.order.request.OrderDetailRequest;
import cn.britenor.android.jyq.entity.User;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.im.helper.ImManager;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.preferences.UserPreference;
import cn.britenor.android.jyq.utils.AndroidUtils;
import cn.britenor.android.jyq.utils.DialogUtil;
import cn.britenor.android.jyq.utils.ToastUtils;

import com.bumptech.glide.RequestManager;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

public class OrderSellerAdapter extends BaseOrderListAdapter {

    /**
     * Label shown before the summed price on seller rows.
     */
    @Override
    protected String textSumPricePrefixText() {
        return "实收款";
    }

    public OrderSellerAdapter(Activity context, RequestManager requestManager, int orderListType) {
        super(context, requestManager, orderListType);
    }

    /**
     * Opens the seller detail screen for the item's id, passing orderListType along with it.
     */
    @Override
    protected void openOrderDetail(OrderItem item, int position) {
        context.startActivity(OrderSellerDetailActivity.getAcitivity(context, orderListType,item.getId()));
    }

    /**
     * Rows show the counterparty, so the name comes from the buyer fields with a fixed prefix.
     */
    @Override
    protected String orderUserName(OrderItem item) {
        return "买家: " + item.getBuyerUserName();
    }

    @Override
    protected int orderUserId(OrderItem item) {
        return item.getBuyerId();
    }

    @Override
    protected boolean isShowOrderNum() {
        return false;
    }

    /**
     * The source-type icon shows when getOrderSourceType() is 3 and is hidden otherwise; both
     * branches set visibility, so the result never depends on what the view showed before.
     */
    @Override
    protected void onBindView(ItemViewHolder viewHolder, OrderItem item) {
        if(item.getOrderSourceType() == 3){
            viewHolder.ivTypeSource.setVisibility(View.VISIBLE);
        }else{
            viewHolder.ivTypeSource.setVisibility(View.GONE);
        }
    }

    /**
     * State text comes from the seller-side state field of the item.
     */
    @Override
    protected String orderStateName(OrderItem item) {
        return item.getSellerOrderState();
    }

    /**
     * Falls back to an empty string when the item or its buyer info is null, instead of throwing.
     */
    @Override
    protected String getUserIcon(OrderItem item) {
        return item != null && item.getBuyerUserInfo() !=null ? item.getBuyerUserInfo().getHead():"";
    }


    /**
     * Rebuilds the bottom bar from scratch on every bind: removeAllViews drops the previous bar,
     * and the new layout is inflated without attaching and then added by hand. Because of this,
     * visibility and listeners from an earlier bind cannot carry over into this row. Visibility is
     * chosen first and the listeners are attached afterwards.
     */
    @Override
    protected void bindItemButtomBtnList(ItemViewHolder viewHolder, OrderItem item, OrderStateEnum orderStateEnum, int position) {
        final LinearLayout llBottomButton = viewHolder.llBottomButton;
        llBottomButton.removeAllViews();
        View buttomBtnList = inflater.inflate(R.layout.layout_order_seller_bottom_btnlist, llBottomButton, false);
        BottonBtnViewHolder holder = new BottonBtnViewHolder(buttomBtnList);
        llBottomButton.addView(buttomBtnList);
        showOperateButton(holder, item, orderStateEnum);
        bindClick(item, position, holder);
        // After bindClick, whose listener makes the view clickable: a receipt extends once.
        holder.textOperateShowExtendGood.setClickable(item.getIsProlonged() == 0);
    }

    @Override
    protected int initPrimaryColorId() {
        return R.color.color_888888;
    }

    /**
     * The remark icon shows only when the seller remark has text; TextUtils.isEmpty treats null
     * and an empty string alike, so both hide it.
     */
    @Override
    protected void isShowSellerRemarkICON(ImageView ivSellerRemarkICON, OrderItem item) {
        if (TextUtils.isEmpty(item.getSellerRemark())) {
            ivSellerRemarkICON.setVisibility(View.GONE);
        } else {
            ivSellerRemarkICON.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Holds the eight operate buttons of layout_order_seller_bottom_btnlist. The constructor binds
     * them at once, so every field is set before showOperateButton or bindClick touches it.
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


        BottonBtnViewHolder(View buttomBtnList) {
            ButterKnife.bind(this, buttomBtnList);
        }
    }

    /**
     * Sets six buttons to GONE so that each state branch in showOperateButton starts from a blank
     * bar and turns on just what it needs; textOperateAppraise and textOperateAppraiseSuccess keep
     * the values from the freshly inflated layout.
     */
    private void operateButtonHide(BottonBtnViewHolder holder) {
        holder.textOperateShowIM.setVisibility(View.GONE);
        holder.textOperateCancelOrder.setVisibility(View.GONE);
        holder.textOperateShowWiliu.setVisibility(View.GONE);
        holder.textOperateShowExtendGood.setVisibility(View.GONE);
        holder.textOperateUpdateMoney.setVisibility(View.GONE);
        holder.textOperateDelivery.setVisibility(View.GONE);
    }

    /**
     * Resets the bar, then turns on buttons for the order state, matching by getIndex() values
     * rather than enum identity. Waiting payment shows cancel, price update and IM; waiting
     * shipped shows delivery and IM; waiting receipt shows logistics, extension and IM; closed
     * shows IM. A state matched by no branch keeps the reset buttons hidden.
     */
    private void showOperateButton(BottonBtnViewHolder holder, OrderItem item, OrderStateEnum orderStateEnum) {
        operateButtonHide(holder);
        //待付款
        if (OrderStateEnum.WAITING_PAYMENT.getIndex() == orderStateEnum.getIndex()) {
            holder.textOperateCancelOrder.setVisibility(View.VISIBLE);
            holder.textOperateUpdateMoney.setVisibility(View.VISIBLE);
            holder.textOperateShowIM.setVisibility(View.VISIBLE);
            // Example: for a waiting-payment order of order type 6, IM is the only one of the
            // three buttons just turned on that stays visible.
            if (item.getOrderType() == 6) {
                holder.textOperateCancelOrder.setVisibility(View.GONE);
                holder.textOperateUpdateMoney.setVisibility(View.GONE);
            }
        }//待发货
        else if (OrderStateEnum.WAITING_SHIPPED.getIndex() == orderStateEnum.getIndex()) {
            holder.textOperateDelivery.setVisibility(View.VISIBLE);
            holder.textOperateShowIM.setVisibility(View.VISIBLE);
        }//部分发货
        else if (OrderStateEnum.SEPARATELY_SHIPPED.getIndex() == orderStateEnum.getIndex()) {
            holder.textOperateDelivery.setVisibility(View.VISIBLE);
            holder.textOperateShowWiliu.setVisibility(View.VISIBLE);
            holder.textOperateShowExtendGood.setVisibility(View.VISIBLE);
            holder.textOperateShowIM.setVisibility(View.VISIBLE);
        }//待收货
        else if (OrderStateEnum.WAITING_RECEIPT.getIndex() == orderStateEnum.getIndex()) {
            holder.textOperateShowWiliu.setVisibility(View.VISIBLE);
            holder.textOperateShowExtendGood.setVisibility(View.VISIBLE);
            holder.textOperateShowIM.setVisibility(View.VISIBLE);
        }//已完成
        else if (OrderStateEnum.FINISHED.getIndex() == orderStateEnum.getIndex()) {
            // The evaluate type picks the appraise button: 0 and 1 both show textOperateAppraise,
            // 2 shows textOperateAppraiseSuccess, and 3 or any other value shows neither.
            // Logistics and IM show in every case.
            int evaluate = item.getEvaluateType();
            switch (evaluate) {
                case 0:
                    holder.textOperateAppraise.setVisibility(View.VISIBLE);
                    holder.textOperateShowWiliu.setVisibility(View.VISIBLE);
                    holder.textOperateShowIM.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    holder.textOperateShowWiliu.setVisibility(View.VISIBLE);
                    holder.textOperateAppraise.setVisibility(View.VISIBLE);
                    holder.textOperateShowIM.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    holder.textOperateShowWiliu.setVisibility(View.VISIBLE);
                    holder.textOperateAppraiseSuccess.setVisibility(View.VISIBLE);
                    holder.textOperateShowIM.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    holder.textOperateShowWiliu.setVisibility(View.VISIBLE);
                    holder.textOperateShowIM.setVisibility(View.VISIBLE);
                    break;
                default:
                    holder.textOperateShowWiliu.setVisibility(View.VISIBLE);
                    holder.textOperateShowIM.setVisibility(View.VISIBLE);
                    break;
            }
        }//已关闭
        else if (OrderStateEnum.CLOSED.getIndex() == orderStateEnum.getIndex()) {
            holder.textOperateShowIM.setVisibility(View.VISIBLE);
        }
        // Runs after every branch, so a missing buyer IM info hides IM whatever the state branch
        // turned on.
        if (item.getBuyerIMInfo() == null) {
            holder.textOperateShowIM.setVisibility(View.GONE);
        }
    }

    /**
     * Attaches one listener per button whether or not that button is visible. The listeners
     * capture item and orderListType, so each callback acts on the order this bar was built for.
     */
    private void bindClick(final OrderItem item, final int position, BottonBtnViewHolder holder) {
        holder.textOperateShowIM.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Chat needs the cached user's id; with no cached user the tap does nothing.
                User user = UserPreference.getCachedUser();
                if (user != null) {
                    ImManager.getInstance().openChatting(context,item.getBuyerIMInfo(),user.getId());
                }
            }
        });

        holder.textOperateCancelOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On success, the close screen's message is toasted and an update event for the
                // current list state is posted.
                CloseOrderActivity.openCloseActivity(context, item.getId(), item.getOrderNum(),
                        new EmptyActivityCallback() {
                            @Override
                            public void success(String messge) {
                                super.success(messge);
                                ToastUtils.showShort(messge);
                                EventBus.getDefault().post(new OrderUpdateListEventBar.Seller(OrderSellerFragmentStateEnum.createOrderState(orderListType)));
                            }
                        });
            }
        });

        holder.textOperateShowWiliu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the logistics info screen for the whole order item.
                OrderLogisticsInfoActivity.openActivity(context, item);
            }
        });

        holder.textOperateShowExtendGood.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks for confirmation first; only the positive choice sends ExtendReceiveRequest
                // with the order number.
                DialogUtil.showSingleOptionDialog(context,
                        "您确认要延长（5天）收货么？", "延长收货时间可以让买家有更多时间来“确认收货”，而不会急于申请退款",
                        new DialogUtil.OnPositiveListener() {
                            public void onPositiveClick() {
                                ExtendReceiveRequest.extendReceiveTime(item.getOrderNum(),
                                        new UiResponseListener<NoDataResponse>(context, true) {
                                            @Override
                                            public void onResponseSuccess(NoDataResponse response, String msg, Object extra, boolean isCache) {
                                                super.onResponseSuccess(response, msg, extra, isCache);
                                                ToastUtils.showShort(msg);
                                                // Marks the item locally as extended, so the
                                                // clickable flag set in bindItemButtomBtnList turns
                                                // off the next time this row is bound.
                                                item.setIsProlonged(1);
                                            }
                                        }).sendRequest();
                            }
                        });
            }
        });

        holder.textOperateUpdateMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After a successful price update, posts the update event for the current list
                // state and logs an analytics event.
                UpdateMoneyMainActivity.openActivity(context, item, new UpdateMoneyActivityCallback() {
                    @Override
                    public void updateMoneySuccess() {
                        EventBus.getDefault().post(new OrderUpdateListEventBar.Seller(OrderSellerFragmentStateEnum.createOrderState(orderListType)));
                        MobclickAgent.onEvent(context, "app_orderlist_editprice");
                    }
                });
            }
        });

        holder.textOperateDelivery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Scans every goods line. If any line maps to WAITING_SHIPPED_REFUND, the seller
                // must confirm a warning dialog before delivery starts; otherwise delivery opens
                // at once. Example: three lines with one in that refund state show the dialog, and
                // an empty item list skips it.
                boolean isHasDoubt = false;
                for (int i = 0; i < item.getItems().size(); i++) {
                    if (OrderGoodStateEnum.createOrderState(item.getItems().get(i).getItemState()).getIndex() == OrderGoodStateEnum.WAITING_SHIPPED_REFUND.getIndex()) {
                        isHasDoubt = true;
                    }
                }

                if (isHasDoubt) {
                    DialogUtil.showSingleOptionDialog(context, "温馨提示", context
                                    .getString(R.string.order_seller_send_goods_message),
                            new DialogUtil.OnPositiveListener() {
                                public void onPositiveClick() {
                                    operateDelivery(item);
                                }
                            }
                    );
                } else {
                    operateDelivery(item);
                }
            }
        });
        // The decision uses the freshly fetched orderItem, not the captured item. Evaluate types 0
        // or 1 open the seller appraise screen; any other type only posts the update event for the
        // current list state.
        holder.textOperateAppraise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //二次网络请求，重新确认当前订单评价状态
                OrderDetailRequest.getOrderDetail(item.getId(),
                        new UiResponseListener<OrderItem>(context, true) {
                            @Override
                            public void onResponseSuccess(OrderItem orderItem, String msg, Object tag, boolean isCache) {
                                super.onResponseSuccess(orderItem, msg, tag, isCache);
                                // Stops when the activity is no longer valid by the time the
                                // response arrives, so nothing is opened from a finished context.
                                if (!AndroidUtils.isValidActivity(context))
                                    return;
                                // A null detail response does nothing.
                                if (orderItem != null) {
                                    if (orderItem.getEvaluateType() == 0 || orderItem.getEvaluateType() == 1) {
                                        SendMultipleAppraiseActivity.openSellerAppraiseActivity(context, orderItem,
                                                new EmptyActivityCallback() {
                                                    @Override
                                                    public void success(String messge) {
                                                        super.success(messge);
                                                        ToastUtils.showShort(messge);
                                                        EventBus.getDefault().post(new OrderUpdateListEventBar.Seller(OrderSellerFragmentStateEnum.createOrderState(orderListType)));
                                                    }
                                                });
                                    } else {
                                        EventBus.getDefault().post(new OrderUpdateListEventBar.Seller(OrderSellerFragmentStateEnum.createOrderState(orderListType)));
                                    }
                                }
                            }
                        }).sendRequest();
            }
        });
        //查看评价
        holder.textOperateAppraiseSuccess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens AppraiseListActivity through openActivityToSelectMySendList; no order data
                // is passed.
                AppraiseListActivity.openActivityToSelectMySendList(context);
            }
        });
    }

    /**
     * Shared by both delivery paths, with and without the refund warning. A successful send posts
     * the update event for the current list state.
     */
    private void operateDelivery(OrderItem item) {
        SendGoodsActivity.openActivity(context, item, new SendGoodsActivityCallback() {
            @Override
            public void sendSuccess(String message) {
                EventBus.getDefault().post(new OrderUpdateListEventBar.Seller(OrderSellerFragmentStateEnum.createOrderState(orderListType)));
            }
        });
    }
}
