/*
 * Seller-side return and refund list adapter. It fills the base adapter's hooks with the buyer
 * name, buyer id, seller state name and seller colour. For each item it replaces the bottom button
 * row with a freshly inflated set of action buttons. Which buttons and which countdown text show
 * depends on the refund state and, while the refund is being handled, on the refund type. Clicks
 * lead to confirm dialogs, network requests or other screens, and the agree, reject, agree-return
 * and send-goods paths post ReturnGoodsListEvent.UpdateListBySeller on the default EventBus to ask
 * for a list refresh. The progress indicator and customDialog are inherited and shared by all
 * rows.
 */
package cn.britenor.android.jyq.businessModel.returnGoods.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.common.activity.PasswordActivity;
import cn.britenor.android.jyq.businessModel.common.activitycallback.EmptyActivityCallback;
import cn.britenor.android.jyq.businessModel.common.object.SimpleUserInfo;
import cn.britenor.android.jyq.businessModel.logistics.s.activity.SendGoodsActivity;
import cn.britenor.android.jyq.businessModel.logistics.s.activity.SendGoodsActivityCallback;
import cn.britenor.android.jyq.businessModel.mys.activity.CheckAppPasswordActivity;
import cn.britenor.android.jyq.businessModel.mys.request.wallet.WalletStatusRequest;
import cn.britenor.android.jyq.businessModel.order.object.OrderItem;
import cn.britenor.android.jyq.businessModel.order.object.OrderShopInfo;
import cn.britenor.android.jyq.businessModel.order.request.OrderDetailRequest;
import cn.britenor.android.jyq.businessModel.returnGoods.activity.RefundDetailsActivity;
import cn.britenor.android.jyq.businessModel.returnGoods.activity.RefundRejectActivity;
import cn.britenor.android.jyq.businessModel.returnGoods.activity.SelectReturnGoodsAddressActivity;
import cn.britenor.android.jyq.businessModel.returnGoods.eventbar.ReturnGoodsListEvent;
import cn.britenor.android.jyq.businessModel.returnGoods.object.RefundDetails;
import cn.britenor.android.jyq.businessModel.returnGoods.objectnum.RetureGoodsStateNum;
import cn.britenor.android.jyq.businessModel.returnGoods.objectnum.RetureGoodsTypeNum;
import cn.britenor.android.jyq.businessModel.returnGoods.request.RefundDetailRequest;
import cn.britenor.android.jyq.businessModel.returnGoods.request.RefundItemInfoRequest;
import cn.britenor.android.jyq.businessModel.returnGoods.request.RefundItemPasswordRequest;
import cn.britenor.android.jyq.businessModel.returnGoods.request.RefundPasswordRequest;
import cn.britenor.android.jyq.entity.User;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.im.helper.ImManager;
import cn.britenor.android.jyq.response.BooleanDataResponse;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.preferences.UserPreference;
import cn.britenor.android.jyq.utils.DateUtil;
import cn.britenor.android.jyq.utils.DialogUtil;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.britenor.android.jyq.widget.CustomDialog;

import com.bumptech.glide.RequestManager;

import de.greenrobot.event.EventBus;

/**
 * 商家界面的退货列表Adapter
 *
 */
public class SellerRetureGoodsListAdapter extends BaseRetureGoodsListAdapter {
    /**
     * Both arguments go straight to the base adapter; requestManager is the Glide manager later
     * used for buyer avatars.
     */
    public SellerRetureGoodsListAdapter(Activity context, RequestManager requestManager) {
        super(context, requestManager);
    }

    @Override
    protected String orderUserName(OrderShopInfo itemInfo) {
        // The user line of each item is a fixed buyer label followed by the buyer's user name,
        // since this list belongs to the seller.
        return  "买家 :" + itemInfo.getBuyerUserName();
    }

    @Override
    protected String orderStateName(OrderShopInfo itemInfo) {
        // Uses the seller-facing state text, not the buyer's.
        return itemInfo.getSellerRefundStateName();
    }

    @Override
    protected boolean isShowOrderNum() {
        // The seller list always shows the order number.
        return true;
    }

    @Override
    protected int initPrimaryColorId() {
        // Colour resource id that the base adapter uses as this list's primary colour.
        return R.color.shop_seller_primary_color;
    }

    @Override
    protected int orderUserId(OrderShopInfo itemInfo) {
        // For the seller the counterpart user is the buyer, so the buyer id is returned.
        return itemInfo.getBuyerId();
    }

    @Override
    protected void openRetureGoodsDetail(OrderShopInfo itemInfo, int pos) {
        // Opens the refund detail screen in its seller mode with the whole item.
        RefundDetailsActivity.openActivityFromSeller(context, itemInfo);
    }

    @Override
    protected void bindItemButtomBtnList(BaseRetureGoodsListAdapter.ItemViewHolder holder, final OrderShopInfo itemInfo, RetureGoodsStateNum retureGoodsStateNum, final int pos) {
        // Rows are recycled, so the old button row is removed first; without this step each rebind
        // would stack another row inside llBottomButton.
        holder.llBottomButton.removeAllViews();
        // A new ButtonListViewHolder is inflated on every bind. attachToRoot is false, so
        // llBottomButton only supplies the layout params, and the view is added by the next line.
        ButtonListViewHolder buttonListViewHolder = new ButtonListViewHolder(inflater.inflate(R.layout.layout_returegood_seller_bottom_btnlist,holder.llBottomButton, false));
        holder.llBottomButton.addView(buttonListViewHolder.rootView);
 
        // Countdown text is set first, then the button set; showOperateButton hides all six
        // buttons before showing the ones for the state.
        showRefundRemainTime(buttonListViewHolder,retureGoodsStateNum,itemInfo);
        showOperateButton(buttonListViewHolder,itemInfo,retureGoodsStateNum);

        // Listeners are set on all six buttons, visible or not, and capture this item's itemInfo.
        bindClick(itemInfo,pos,buttonListViewHolder);

        // Must follow showOperateButton, which turns the chat button on in several states; if the
        // order were reversed, the chat button would reappear for a buyer with no IM info.
        if (itemInfo.getBuyerIMInfo() == null){
            //买家不存在,隐藏按钮
            buttonListViewHolder.textOperateShowIM.setVisibility(View.GONE);
        }

        SimpleUserInfo userInfo = itemInfo.getBuyerUserInfo();
        if (userInfo != null){
            // Loads the buyer's head image as a bitmap, with the default head shown as a
            // placeholder while it loads.
            requestManager.load(userInfo.getHead()).asBitmap().placeholder(R.mipmap.default_head).into(holder.ivUserIcon);
        }else {
            // With no buyer info the default head is loaded directly, so a recycled ImageView does
            // not keep another buyer's picture.
            requestManager.load(R.mipmap.default_head).asBitmap().into(holder.ivUserIcon);
        }

        // Finished, closed and customer-service states hide the whole row, countdown included;
        // states are compared by index, not by enum identity.
        if (RetureGoodsStateNum.SUCCESS.getIndex() == retureGoodsStateNum.getIndex() ||
                RetureGoodsStateNum.CLOSED.getIndex() == retureGoodsStateNum.getIndex() ||
                RetureGoodsStateNum.SERVICE_DEALING.getIndex() == retureGoodsStateNum.getIndex() ){
            //已完成、已关闭或客服处理中时隐藏按钮

            holder.llBottomButton.setVisibility(View.GONE);
        }else {
            // Made visible again explicitly, because a recycled holder may have been hidden for an
            // earlier item.
            holder.llBottomButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 显示退货退款剩余时间
     *
     */
    private void showRefundRemainTime(ButtonListViewHolder buttonListViewHolder,RetureGoodsStateNum retureGoodsStateNum, OrderShopInfo itemInfo) {
        //显示剩余时间
        buttonListViewHolder.tvRemainTime.setVisibility(View.VISIBLE);
        // The countdown view starts visible and each state branch either sets its text or hides
        // it. AGREE_REFUND, or a state outside these seven, does neither, so the row keeps the
        // text of the freshly inflated layout. Deadlines are absolute millisecond times and the
        // span is the deadline minus the current clock. For example, a deadline 90,000,000 ms
        // ahead passes 90,000,000 (25 hours) to DateUtil.getTimeDetailForVote.
        if (RetureGoodsStateNum.DEALING.getIndex() == retureGoodsStateNum.getIndex()){
            //右下角的时间需要显示
            String remainTime = DateUtil.getTimeDetailForVote(itemInfo.getSellerRefundRemainingTime() - System.currentTimeMillis());
            // While the seller is deciding, the seller deadline is shown with the note that
            // letting it run out counts as agreement.
            buttonListViewHolder.tvRemainTime.setText("请在"+remainTime+"内处理协议，否则按同意处理");
        }else if(RetureGoodsStateNum.REFUSE.getIndex() == retureGoodsStateNum.getIndex()){
            //商家拒绝退货,买家还剩{1}天{2}小时{3}分钟处理协议
            String remainTime = DateUtil.getTimeDetailForVote(itemInfo.getBuyerRefundRemainingTime() - System.currentTimeMillis());
            // After a seller refusal the buyer's deadline is used instead, and the text addresses
            // the buyer's remaining time.
            buttonListViewHolder.tvRemainTime.setText("买家还剩余"+remainTime+"处理协议");
        }else if(RetureGoodsStateNum.AGREE_REFUND.getIndex() == retureGoodsStateNum.getIndex()){
            //等待买家发货
        }else if (RetureGoodsStateNum.WAITING_RECEIPT.getIndex() == retureGoodsStateNum.getIndex()){
            //等待商家签收货物
            String remainTime = DateUtil.getTimeDetailForVote(itemInfo.getSellerRefundRemainingTime() - System.currentTimeMillis());
            // Waiting for the seller to sign for the returned goods uses the seller deadline
            // again, with the same wording as the DEALING case.
            buttonListViewHolder.tvRemainTime.setText("请在"+remainTime+"内处理协议，否则按同意处理");
        }else if (RetureGoodsStateNum.SUCCESS.getIndex() == retureGoodsStateNum.getIndex()){
            //不限时间
            buttonListViewHolder.tvRemainTime.setVisibility(View.GONE);
        }else if (RetureGoodsStateNum.CLOSED.getIndex() == retureGoodsStateNum.getIndex()){
            //不限时间
            buttonListViewHolder.tvRemainTime.setVisibility(View.GONE);

        }else if (RetureGoodsStateNum.SERVICE_DEALING.getIndex() == retureGoodsStateNum.getIndex()){
            //不限时间
            buttonListViewHolder.tvRemainTime.setVisibility(View.GONE);
        }
 
    }

    /**
     * Hides the six action buttons but not tvRemainTime, whose visibility is set by
     * showRefundRemainTime.
     */
    private void operateButtonHide(ButtonListViewHolder buttonListViewHolder){
        buttonListViewHolder.textOperateShowIM.setVisibility(View.GONE);
        buttonListViewHolder.textOperateAgreeRefund.setVisibility(View.GONE);
        buttonListViewHolder.textOperateRejectRefund.setVisibility(View.GONE);
        buttonListViewHolder.textOperateShowAgreeReturnGoods.setVisibility(View.GONE);
        buttonListViewHolder.textOperateShowBottonAirlines.setVisibility(View.GONE);
        buttonListViewHolder.textOperateShowSendGoods.setVisibility(View.GONE);
    }

    /**
     * 根据退货退款状态显示操作按钮
     *
     */
    private void showOperateButton(ButtonListViewHolder buttonListViewHolder,OrderShopInfo itemInfo, RetureGoodsStateNum retureGoodsStateNum) {
        // Everything is reset first, so each state branch only has to switch on its own buttons.
        operateButtonHide(buttonListViewHolder);
        
        // Only the DEALING state looks at the refund type; a type matching none of the three
        // checks leaves every button hidden.
        if (RetureGoodsStateNum.DEALING.getIndex() == retureGoodsStateNum.getIndex()){
            //如果为处理中状态,区分退货类型退款状态

            //退款类型
            RetureGoodsTypeNum retureGoodsTypeNum = RetureGoodsTypeNum.createRetureGoodsType(itemInfo.getRefundType());

            // Refund before shipping shows the send-goods reminder, agree and chat buttons, with
            // no reject button.
            if (RetureGoodsTypeNum.ONLY_REFUND == retureGoodsTypeNum){
                //仅退款
                //提醒发货,同意,聊一聊
                buttonListViewHolder.textOperateShowSendGoods.setVisibility(View.VISIBLE);
                buttonListViewHolder.textOperateAgreeRefund.setVisibility(View.VISIBLE);
                buttonListViewHolder.textOperateShowIM.setVisibility(View.VISIBLE);

            }else if(RetureGoodsTypeNum.SEND_ONLY_REFUND == retureGoodsTypeNum){
                //已发货仅退款
                //同意,拒绝,聊一聊
                buttonListViewHolder.textOperateAgreeRefund.setVisibility(View.VISIBLE);
                // Refund after shipping adds the reject button and drops the send-goods button.
                buttonListViewHolder.textOperateRejectRefund.setVisibility(View.VISIBLE);
                buttonListViewHolder.textOperateShowIM.setVisibility(View.VISIBLE);

            }else if(RetureGoodsTypeNum.RETURN_REFUND == retureGoodsTypeNum){
                //退货退款
                //同意退货,拒绝,聊一聊
                buttonListViewHolder.textOperateShowAgreeReturnGoods.setVisibility(View.VISIBLE);
                // Return with refund uses the agree-return button, which leads to address
                // selection, instead of the plain agree-refund button.
                buttonListViewHolder.textOperateRejectRefund.setVisibility(View.VISIBLE);
                buttonListViewHolder.textOperateShowIM.setVisibility(View.VISIBLE);
            }
        }else if(RetureGoodsStateNum.REFUSE.getIndex() == retureGoodsStateNum.getIndex()){
            //商家拒绝退货
            //同意,拒绝,聊一聊
            buttonListViewHolder.textOperateAgreeRefund.setVisibility(View.VISIBLE);
            // After a refusal the same agree, reject and chat set is shown again.
            buttonListViewHolder.textOperateRejectRefund.setVisibility(View.VISIBLE);
            buttonListViewHolder.textOperateShowIM.setVisibility(View.VISIBLE);

        }else if(RetureGoodsStateNum.AGREE_REFUND.getIndex() == retureGoodsStateNum.getIndex()){
            //商家同意退货
            //2 、聊一聊
            buttonListViewHolder.textOperateShowIM.setVisibility(View.VISIBLE);
        }else if (RetureGoodsStateNum.WAITING_RECEIPT.getIndex() == retureGoodsStateNum.getIndex()){
            //等待商家签收货物

            //3、同意退款,聊一聊,查看物流
            buttonListViewHolder.textOperateAgreeRefund.setVisibility(View.VISIBLE);

            buttonListViewHolder.textOperateShowIM.setVisibility(View.VISIBLE);

            // The logistics button appears only in the waiting-for-receipt state; the last three
            // states show no buttons, and the caller hides their row anyway.
            buttonListViewHolder.textOperateShowBottonAirlines.setVisibility(View.VISIBLE);
        }else if (RetureGoodsStateNum.SUCCESS.getIndex() == retureGoodsStateNum.getIndex()){
            // 4、查看
        }else if (RetureGoodsStateNum.CLOSED.getIndex() == retureGoodsStateNum.getIndex()){
            // 5、查看
        }else if (RetureGoodsStateNum.SERVICE_DEALING.getIndex() == retureGoodsStateNum.getIndex()){
            // 6、查看
        }
    }

    /**
     * 绑定点击事件
     *
     *  @param itemInfo 商店订单
     * @param pos 位置
     * @param buttonListViewHolder 底部按钮
     */
    private void bindClick(final OrderShopInfo itemInfo, int pos,ButtonListViewHolder buttonListViewHolder) {
        // Chat opens a conversation using the buyer's IM info and the current user's id; if there
        // is no cached user, the click does nothing.
        buttonListViewHolder.textOperateShowIM.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转到对话界面
                User user = UserPreference.getCachedUser();
                if (null != user){
                    ImManager.getInstance().openChatting(context,itemInfo.getBuyerIMInfo(),user.getId());
                }
            }
        });

        // Agree-refund flow: confirm, check the wallet status, ask for the transaction password,
        // then submit it with the request that matches the refund type.
        buttonListViewHolder.textOperateAgreeRefund.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //同意退款
                //弹出提示
                DialogUtil.showSingleOptionDialog(context, "您确认同意退款么？", new DialogUtil.OnPositiveListener() {
                    @Override
                    public void onPositiveClick() {
                        // The progress indicator is non-cancelable, so every outcome of the wallet
                        // request below has to dismiss it.
                        showUncancelableProgress(context.getString(R.string.please_wait));

                        //弹出输入交易密码对话框
                        WalletStatusRequest.fetchWalletStatus(new UiResponseListener<BooleanDataResponse>(context,true) {
                            @Override
                            public void onResponseSuccess(BooleanDataResponse response, String msg, Object extra, boolean fromCacheData) {
                                super.onResponseSuccess(response, msg, extra, fromCacheData);
                                // A valid response leads to the password screen; otherwise a
                                // dialog offers CheckAppPasswordActivity instead.
                                if (response.isValid() ){
                                    // Dismissed before the password screen opens, because in this
                                    // branch the only other dismissal is inside success.
                                    SellerRetureGoodsListAdapter.this.dismissProgress();
                                    PasswordActivity.openActivity(context, new EmptyActivityCallback() {
                                        @Override
                                        public void success(String password) {
                                            super.success(password);
                                            SellerRetureGoodsListAdapter.this.dismissProgress();

                                            // The type is read again at submit time from itemInfo,
                                            // the item captured when this row was bound.
                                            RetureGoodsTypeNum retureGoodsTypeNum = RetureGoodsTypeNum.createRetureGoodsType(itemInfo.getRefundType());

                                            // Both refund-only types use the order-level password
                                            // request, a return with refund uses the item-level
                                            // one, and any other type submits nothing. Both
                                            // requests share RefundResponseHandler for the toast
                                            // and the refresh.
                                            if (RetureGoodsTypeNum.ONLY_REFUND == retureGoodsTypeNum || RetureGoodsTypeNum.SEND_ONLY_REFUND == retureGoodsTypeNum){
                                                //仅退款
                                                RefundPasswordRequest.submitTransPwd(itemInfo.getId(),password, new RefundResponseHandler(context)).sendRequest();

                                            }else if(RetureGoodsTypeNum.RETURN_REFUND == retureGoodsTypeNum){
                                                //退货
                                                RefundItemPasswordRequest.submitItemTransPwd(itemInfo.getId(),password, new RefundResponseHandler(context)).sendRequest();
                                            }


                                        }
                                    });
                                }else {
                                    SellerRetureGoodsListAdapter.this.dismissProgress();

                                    // Kept in the inherited customDialog field so the cancel
                                    // callback can dismiss it; ok opens CheckAppPasswordActivity
                                    // with no callback.
                                    customDialog = new CustomDialog(context, R.style.Customdialog, context.getString(R.string.update_hint)
                                            , context.getString(R.string.transfer_password_not_setting_yet), new CustomDialog.ButtonListener() {
                                        @Override
                                        public void ok() {
                                            CheckAppPasswordActivity.openActivity(context,null);
                                        }

                                        @Override
                                        public void cancel() {
                                            customDialog.dismiss();
                                        }
                                    }, context.getString(R.string.transfer_password_go_setting), "");
                                    // Not cancelable, so the seller has to press one of its
                                    // buttons to leave it.
                                    customDialog.setCancelable(false);
                                    customDialog.show();

                                }
                            }

                            // Error, token timeout and failure each dismiss the progress after the
                            // base handling; otherwise the non-cancelable indicator would stay on
                            // screen.
                            @Override
                            public void onResponseError(String errorMsg) {
                                super.onResponseError(errorMsg);
                                SellerRetureGoodsListAdapter.this.dismissProgress();

                            }

                            @Override
                            public void onResponseTokenTimeout() {
                                super.onResponseTokenTimeout();
                                SellerRetureGoodsListAdapter.this.dismissProgress();
                            }

                            @Override
                            public void onResponseFailure(Exception e, Object extra) {
                                super.onResponseFailure(e, extra);
                                SellerRetureGoodsListAdapter.this.dismissProgress();
                            }
                        }).sendRequest();
                    }
                });



            }
        });


        // Reject loads the full refund details by getAbleApplyRefundId, not by the item id, and
        // hands them to the reject screen.
        buttonListViewHolder.textOperateRejectRefund.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //拒绝退款
                RefundDetailRequest.fetchRefundDetails(itemInfo.getAbleApplyRefundId(), new UiResponseListener<RefundDetails>(context,true) {
                    @Override
                    public void onResponseSuccess(RefundDetails response, String msg, Object extra, boolean fromCacheData) {
                        super.onResponseSuccess(response, msg, extra, fromCacheData);

                        // Logs the fetched refund type and state before the reject screen opens.
                        com.apkfuns.logutils.LogUtils.i("拒绝退款=" + response.getRefundType() + ", state=" + response.getState());
                        //进入到拒绝退款界面
                        RefundRejectActivity.openActivity(context, response, new EmptyActivityCallback(){
                            // When the reject screen reports success, a seller list refresh is
                            // posted.
                            @Override
                            public void success() {
                                super.success();

                                //刷新列表
                                EventBus.getDefault().post(new ReturnGoodsListEvent.UpdateListBySeller());
                            }
                        });

                    }
                }).sendRequest();
            }
        });

        // Agree-return passes the item in a Bundle, under the key OrderShopInfo, to the address
        // selection screen.
        buttonListViewHolder.textOperateShowAgreeReturnGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //同意退货,选择退货地址
                Bundle bundle = new Bundle();
                bundle.putParcelable("OrderShopInfo", itemInfo);
                // openActivity builds the Intent that startActivity launches here, and its
                // callback posts a seller list refresh on success.
                context.startActivity(SelectReturnGoodsAddressActivity.openActivity(context, bundle, new EmptyActivityCallback(){
                    @Override
                    public void success() {
                        super.success();
                        //刷新列表
                        EventBus.getDefault().post(new ReturnGoodsListEvent.UpdateListBySeller());
                    }
                }));
            }
        });


        // Logistics requests the refund item by the item id and shows the server's msg text in a
        // single-button dialog; the response body itself is not read.
        buttonListViewHolder.textOperateShowBottonAirlines.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //查看物流
                RefundItemInfoRequest.fetchRefundItem(itemInfo.getId(), new UiResponseListener<NoDataResponse>(context,true) {

                    @Override
                    public void onResponseSuccess(NoDataResponse response, String msg, Object extra, boolean fromCacheData) {
                        super.onResponseSuccess(response, msg, extra, fromCacheData);
                        DialogUtil.showSingleYesDialog(context,msg,null);

                    }
                }).sendRequest();


            }
        });

        buttonListViewHolder.textOperateShowSendGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Send goods asks for confirmation, then fetches the order by getOrderId rather
                // than the refund item id, because SendGoodsActivity takes an OrderItem.
                DialogUtil.showSingleOptionDialog(context, context.getString(R.string.refund_seller_send_goods_message),
                        new DialogUtil.OnPositiveListener() {
                            @Override
                            public void onPositiveClick() {
                                //请求订单详情
                                OrderDetailRequest.getOrderDetail(itemInfo.getOrderId(), new UiResponseListener<OrderItem>(context,true) {
                                    @Override
                                    public void onResponseSuccess(OrderItem response, String msg, Object extra, boolean fromCacheData) {
                                        super.onResponseSuccess(response, msg, extra, fromCacheData);

                                        // Sets the send screen's title to the send-goods string
                                        // before the order is passed on.
                                        response.setShowTitle(context.getString(R.string.send_goods));

                                        SendGoodsActivity.openActivity(context, response, new SendGoodsActivityCallback() {
                                            @Override
                                            public void sendSuccess(String message) {
                                                // Shows the message passed back by the send screen,
                                                // then posts a seller list refresh.
                                                ToastUtils.showShort(message);
                                                //刷新列表
                                                EventBus.getDefault().post(new ReturnGoodsListEvent.UpdateListBySeller());
                                            }
                                        });
                                    }
                                }).sendRequest();




                            }
                        });

            }
        });

    }


    /**
     * Holds the seven views of one inflated button row. A new holder is made on every bind, so
     * listeners and visibility never carry over from another item.
     */
    static class ButtonListViewHolder {
        @Bind(R.id.textOperateShowIM)
        TextView textOperateShowIM;
        @Bind(R.id.textOperateAgreeRefund)
        TextView textOperateAgreeRefund;
        @Bind(R.id.textOperateRejectRefund)
        TextView textOperateRejectRefund;
        @Bind(R.id.textOperateShowAgreeReturnGoods)
        TextView textOperateShowAgreeReturnGoods;
        @Bind(R.id.textOperateShowBottonAirlines)
        TextView textOperateShowBottonAirlines;
        @Bind(R.id.textOperateShowSendGoods)
        TextView textOperateShowSendGoods;
        @Bind(R.id.tvRemainTime)
        TextView tvRemainTime;


        /**
         * The inflated row, kept so the caller can add it to llBottomButton.
         */
        View rootView;

        ButtonListViewHolder(View view) {
            // Binds the annotated fields from view before rootView is set; a missing id makes
            // binding fail at this point.
            ButterKnife.bind(this, view);
            rootView = view;
        }
    }

    /**
     * Shared response handler for both transaction-password refund requests.
     */
    static class RefundResponseHandler extends UiResponseListener<NoDataResponse> {

        public RefundResponseHandler(Activity activity) {
            super(activity,true);

        }

        @Override
        public void onResponseSuccess(NoDataResponse response, String msg, Object extra, boolean fromCacheData) {

            // After the base handling it toasts response.getMsg(), the body's message rather than
            // the msg argument, and then posts a seller list refresh.
            super.onResponseSuccess(response, msg, extra, fromCacheData);
            //显示服务器的提醒消息
            ToastUtils.showShort(response.getMsg());
            //刷新列表
            EventBus.getDefault().post(new ReturnGoodsListEvent.UpdateListBySeller());
        }
    }

}
