/*
 * Supplies the buyer-side rows of a return-goods list on top of BaseRetureGoodsListAdapter. The
 * base hooks are answered with seller data, the buyer refund state name, a buyer color and a
 * buyer-mode detail screen. For each item, bindItemButtomBtnList inflates a fresh bottom button
 * row and then calls three helpers in order: showRefundRemainTime fills the deadline text,
 * showOperateButton picks the visible buttons by refund state, and bindClick wires each button to
 * a request or screen. A successful cancel or return shipment posts
 * ReturnGoodsListEvent.UpdateListByBuyer on the default EventBus.
 */
package cn.britenor.android.jyq.businessModel.returnGoods.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.common.object.SimpleUserInfo;
import cn.britenor.android.jyq.businessModel.logistics.s.activity.ReturnGoodsActivity;
import cn.britenor.android.jyq.businessModel.logistics.s.activity.SendGoodsActivityCallback;
import cn.britenor.android.jyq.businessModel.order.object.OrderShopInfo;
import cn.britenor.android.jyq.businessModel.returnGoods.request.RefundDetailRequest;
import cn.britenor.android.jyq.businessModel.returnGoods.request.RefundItemInfoRequest;
import cn.britenor.android.jyq.businessModel.returnGoods.request.RefundItemStatusRequest;
import cn.britenor.android.jyq.businessModel.returnGoods.activity.ApplyRefundGoodsActivity;
import cn.britenor.android.jyq.businessModel.returnGoods.activity.RefundDetailsActivity;
import cn.britenor.android.jyq.businessModel.returnGoods.eventbar.ReturnGoodsListEvent;
import cn.britenor.android.jyq.businessModel.returnGoods.object.RefundDetails;
import cn.britenor.android.jyq.businessModel.returnGoods.objectnum.RetureGoodsStateNum;
import cn.britenor.android.jyq.businessModel.returnGoods.objectnum.RetureGoodsTypeNum;
import cn.britenor.android.jyq.entity.User;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.im.helper.ImManager;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.preferences.UserPreference;
import cn.britenor.android.jyq.utils.DateUtil;
import cn.britenor.android.jyq.utils.DialogUtil;
import cn.britenor.android.jyq.utils.ToastUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import de.greenrobot.event.EventBus;

public class BuyerRetureGoodsListAdapter extends BaseRetureGoodsListAdapter {


    public BuyerRetureGoodsListAdapter(Activity activity, RequestManager requestManager) {
        super(activity, requestManager);
    }

    @Override
    protected String orderUserName(final OrderShopInfo info) {
        // The buyer sees the other party of the refund, so the label and the id below both come
        // from the seller fields of the item.
        return "卖家: " + info.getSellerUserName();
    }

    @Override
    protected String orderStateName(final OrderShopInfo info) {
        return info.getBuyerRefundStateName();
    }

    @Override
    protected boolean isShowOrderNum() {
        return false;
    }

    @Override
    protected int initPrimaryColorId() {
        return R.color.shop_buyer_primary_color;
    }

    @Override
    protected int orderUserId(OrderShopInfo info) {
        return info.getSellerId();
    }

    @Override
    protected void openRetureGoodsDetail(OrderShopInfo info, int position)
    {
        RefundDetailsActivity.openActivityFromBuyer(context, info);
    }


    @Override
    protected void bindItemButtomBtnList(ItemViewHolder itemViewHolder, final OrderShopInfo info, final RetureGoodsStateNum retureGoodsState, int position) {
        // The item view may be reused for another order, so the old button row is removed first;
        // without this each rebind would stack one more row.
        itemViewHolder.llBottomButton.removeAllViews();

        // Inflated with the container as parent so its layout params apply, but not attached
        // (false), because the next line adds it explicitly.
        final ButtonListViewHolder buttonListViewHolder = new ButtonListViewHolder(inflater.inflate(R.layout.layout_returegood_buyer_bottom_btnlist, itemViewHolder.llBottomButton, false));
        itemViewHolder.llBottomButton.addView(buttonListViewHolder.rootView);


        RetureGoodsTypeNum retureGoodsType = RetureGoodsTypeNum.createRetureGoodsType(info.getRefundType());
        showRefundRemainTime(buttonListViewHolder, retureGoodsState, info);
        showOperateButton(buttonListViewHolder, retureGoodsState, retureGoodsType);
        bindClick(info, position, buttonListViewHolder);


        //处理数据绑定.
        if (info.getSellerIMInfo() == null) {
            // This check runs after showOperateButton, so a missing seller IM record overrides the
            // IM button that states such as DEALING turn on; placed before it, the state logic
            // would show the button again.
            buttonListViewHolder.textOperateShowIM.setVisibility(View.GONE);
        }

        SimpleUserInfo sellerUserInfo = info.getSellerUserInfo();

        // The avatar is loaded only when seller info is present. Otherwise the image view is reset
        // to the default head.
        if (sellerUserInfo != null) {
                requestManager
                    .load(sellerUserInfo.getHead())
                    .asBitmap()
                    .placeholder(R.mipmap.default_head)
                    .into(itemViewHolder.ivUserIcon);

        } else {
            // Clearing cancels any pending load into this reused view, so a slower request for an
            // earlier seller cannot later replace the default head.
            Glide.clear(itemViewHolder.ivUserIcon);
            itemViewHolder.ivUserIcon.setImageResource(R.mipmap.default_head);
        }

        // SUCCESS and CLOSED get no buttons and no deadline text from the helpers, so the whole
        // row is hidden instead of leaving an empty strip. States are compared by getIndex.
        if (RetureGoodsStateNum.SUCCESS.getIndex() == retureGoodsState.getIndex()
                || RetureGoodsStateNum.CLOSED.getIndex() == retureGoodsState.getIndex()) {
            itemViewHolder.llBottomButton.setVisibility(View.GONE);
        } else {
            itemViewHolder.llBottomButton.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Only the five buttons are reset here; tvRemainTime is handled by showRefundRemainTime.
     */
    private void operateButtonHide(ButtonListViewHolder buttonListViewHolder){
        buttonListViewHolder.textOperateShowIM.setVisibility(View.GONE);//查看本家IM
        buttonListViewHolder.textOperateUpdate.setVisibility(View.GONE);//修改协议
        buttonListViewHolder.textOperateCancel.setVisibility(View.GONE);//取消本次退销申请
        buttonListViewHolder.textOperateShowAirlines.setVisibility(View.GONE);//查看航班信息
        buttonListViewHolder.textOperateShowReturnGoods.setVisibility(View.GONE);//发货
    }


    /**
     * The remaining time is a deadline timestamp minus the current time in milliseconds: DEALING
     * uses the seller's deadline, while REFUSE and AGREE_REFUND use the buyer's. For example, a
     * deadline 90,000,000 ms after now passes 90,000,000 (25 hours) to the formatter; a past
     * deadline passes a negative value unchanged. Any state not listed here keeps the layout's
     * default visibility, since the row is freshly inflated on every bind.
     */
    private void showRefundRemainTime(ButtonListViewHolder buttonListViewHolder, final RetureGoodsStateNum retureGoodsState, final OrderShopInfo info) {
        if (RetureGoodsStateNum.DEALING.getIndex() == retureGoodsState.getIndex())
        {
            String timeDetailForVote = DateUtil.getTimeDetailForVote(info.getSellerRefundRemainingTime() - System.currentTimeMillis());
            // While the seller is handling the request, the text tells the buyer how long the
            // seller has left to respond.
            buttonListViewHolder.tvRemainTime.setText("卖家还剩余" + timeDetailForVote + "处理协议");

            buttonListViewHolder.tvRemainTime.setVisibility(View.VISIBLE);
        }
        else if (RetureGoodsStateNum.REFUSE.getIndex() == retureGoodsState.getIndex())
        {
            String timeDetailForVote = DateUtil.getTimeDetailForVote(info.getBuyerRefundRemainingTime() - System.currentTimeMillis());
            // After a refusal, the buyer must act within the time shown or the request is treated
            // as withdrawn.
            buttonListViewHolder.tvRemainTime.setText("请在" + timeDetailForVote + "内处理协议，否则按撤销申请处理");

            buttonListViewHolder.tvRemainTime.setVisibility(View.VISIBLE);
        }
        else if (RetureGoodsStateNum.AGREE_REFUND.getIndex() == retureGoodsState.getIndex())
        {
            String timeDetailForVote = DateUtil.getTimeDetailForVote(info.getBuyerRefundRemainingTime() - System.currentTimeMillis());
            // Once the refund is agreed, the buyer must send the goods back within the time shown
            // or the request is treated as withdrawn.
            buttonListViewHolder.tvRemainTime.setText("请在" + timeDetailForVote + "内退货，否则按撤销申请处理");
            buttonListViewHolder.tvRemainTime.setVisibility(View.VISIBLE);

        }
        else if (RetureGoodsStateNum.WAITING_RECEIPT.getIndex() == retureGoodsState.getIndex())
        {
            buttonListViewHolder.tvRemainTime.setVisibility(View.GONE);
        }
        else if (RetureGoodsStateNum.SUCCESS.getIndex() == retureGoodsState.getIndex())
        {
            buttonListViewHolder.tvRemainTime.setVisibility(View.GONE);
        }
        else if (RetureGoodsStateNum.CLOSED.getIndex() == retureGoodsState.getIndex())
        {
            buttonListViewHolder.tvRemainTime.setVisibility(View.GONE);
        }else if (RetureGoodsStateNum.SERVICE_DEALING.getIndex() == retureGoodsState.getIndex())
        {
            buttonListViewHolder.tvRemainTime.setVisibility(View.GONE);
        }
    }


    /**
     * Starts with every button hidden and then shows per state: DEALING shows update, IM and
     * cancel; REFUSE also adds the flight-info button; AGREE_REFUND shows IM, ship-back and
     * cancel; WAITING_RECEIPT shows only IM; SERVICE_DEALING shows only cancel; SUCCESS and CLOSED
     * show none.
     */
    private void showOperateButton(final ButtonListViewHolder buttonListViewHolder, final RetureGoodsStateNum retureGoodsState, RetureGoodsTypeNum retureGoodsType)
    {
        operateButtonHide(buttonListViewHolder);

        if (RetureGoodsStateNum.DEALING.getIndex() == retureGoodsState.getIndex()) {

            //卖家正在处理本次申请，请耐心等待
            buttonListViewHolder.textOperateUpdate.setVisibility(View.VISIBLE);//修改协议
            buttonListViewHolder.textOperateShowIM.setVisibility(View.VISIBLE);//查看本家IM
            buttonListViewHolder.textOperateCancel.setVisibility(View.VISIBLE);//取消本次退销申请

        } else if (RetureGoodsStateNum.REFUSE.getIndex() == retureGoodsState.getIndex()) {

            //您的本次申请没有被卖家通过，请重新申请！
            buttonListViewHolder.textOperateCancel.setVisibility(View.VISIBLE);//取消本次退销申请
            buttonListViewHolder.textOperateUpdate.setVisibility(View.VISIBLE);//修改协议
            buttonListViewHolder.textOperateShowIM.setVisibility(View.VISIBLE);//查看本家IM
            buttonListViewHolder.textOperateShowAirlines.setVisibility(View.VISIBLE);//查看航班信息
            buttonListViewHolder.textOperateCancel.setVisibility(View.VISIBLE);//取消本次退销申请

        } else if (RetureGoodsStateNum.AGREE_REFUND.getIndex() == retureGoodsState.getIndex()) {

            buttonListViewHolder.textOperateShowIM.setVisibility(View.VISIBLE);//查看本家IM
            buttonListViewHolder.textOperateShowReturnGoods.setVisibility(View.VISIBLE);//发货
            buttonListViewHolder.textOperateCancel.setVisibility(View.VISIBLE);//取消本次退销申请

        } else if (RetureGoodsStateNum.WAITING_RECEIPT.getIndex() == retureGoodsState.getIndex()) {

            buttonListViewHolder.textOperateShowIM.setVisibility(View.VISIBLE);//查看本家IM


        } else if (RetureGoodsStateNum.SUCCESS.getIndex() == retureGoodsState.getIndex()) {

        } else if (RetureGoodsStateNum.CLOSED.getIndex() == retureGoodsState.getIndex()) {

        } else if (RetureGoodsStateNum.SERVICE_DEALING.getIndex() == retureGoodsState.getIndex()) {
            buttonListViewHolder.textOperateCancel.setVisibility(View.VISIBLE);//取消本次退销申请
        }
    }


    /**
     * Each listener captures this item's info, and the row is new on every bind, so listeners
     * never point at a previously shown order.
     */
    private void bindClick(final OrderShopInfo info, int position, ButtonListViewHolder buttonListViewHolder)
    {
        //查看本家IM
        buttonListViewHolder.textOperateShowIM.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chat opens only when a cached user exists; otherwise the click does nothing.
                // The seller's IM info and the current user's id identify the conversation.
                final User user = UserPreference.getCachedUser();
                if (user != null){
                    ImManager.getInstance().openChatting(context,info.getSellerIMInfo(), user.getId());
                }
            }
        });

        //修改协议
        buttonListViewHolder.textOperateUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Editing first fetches the refund details by getAbleApplyRefundId, and only on
                // success opens ApplyRefundGoodsActivity in update mode with both the item and the
                // fetched details.
                RefundDetailRequest.fetchRefundDetails(info.getAbleApplyRefundId(), new UiResponseListener<RefundDetails>(context, true) {
                    @Override
                    public void onResponseSuccess(RefundDetails data, String message, Object tag, boolean isCache) {
                        handleRefundDetailsSuccess(data, message, tag, isCache);
                    }

                    public void handleRefundDetailsSuccess(RefundDetails data, String message, Object dataSN, boolean isSNUpdate) {
                        // Inside the anonymous listener, super refers to UiResponseListener, so
                        // its default success handling still runs before the screen opens.
                        super.onResponseSuccess(data, message, dataSN, isSNUpdate);

                        com.apkfuns.logutils.LogUtils.i("退款类型=" + data.getRefundType() + ", state=" + data.getState());
                        ApplyRefundGoodsActivity.openActivityUpdate(BuyerRetureGoodsListAdapter.this.context, info, data, null);

                    }
                }).sendRequest();
            }
        });

        //取消本次退销申请
        buttonListViewHolder.textOperateCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request is keyed by the item's own id, not the refund id used for editing.
                // On success the server message is toasted and the list update event is posted.
                RefundItemStatusRequest.fetchItemStatus(info.getId(), new UiResponseListener<NoDataResponse>(context, true) {
                    @Override
                    public void onResponseSuccess(NoDataResponse data, String message, Object tag, boolean isCache) {
                        handleCancelSuccess(data, message, tag, isCache);
                    }

                    public void handleCancelSuccess(NoDataResponse data, String message, Object dataSN, boolean isSNUpdate) {
                        super.onResponseSuccess(data, message, dataSN, isSNUpdate);
                        ToastUtils.showShort(message);

                        EventBus.getDefault().post(new ReturnGoodsListEvent.UpdateListByBuyer());
                    }
                }).sendRequest();
            }
        });

        //查看航班信息
        buttonListViewHolder.textOperateShowAirlines.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The response body is empty, so the server's message text itself is the flight
                // information shown in a single-button dialog.
                RefundItemInfoRequest.fetchRefundItem(info.getId(), new UiResponseListener<NoDataResponse>(context, true) {
                    @Override
                    public void onResponseSuccess(NoDataResponse data, String message, Object tag, boolean isCache) {
                        handleShowAirlinesSuccess(data, message, tag, isCache);
                    }

                    public void handleShowAirlinesSuccess(NoDataResponse data, String message, Object dataSN, boolean isSNUpdate) {
                        super.onResponseSuccess(data, message, dataSN, isSNUpdate);

                        DialogUtil.showSingleYesDialog(BuyerRetureGoodsListAdapter.this.context, message, null);
                    }
                }).sendRequest();
            }
        });

        //发货
        buttonListViewHolder.textOperateShowReturnGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The ship-back screen reports success through the callback, which shows the
                // message and posts the same list update event as cancelling does.
                ReturnGoodsActivity.openActivity(context, info, new SendGoodsActivityCallback() {
                    @Override
                    public void sendSuccess(String message) {
                        ToastUtils.showShort(message);

                        EventBus.getDefault().post(new ReturnGoodsListEvent.UpdateListByBuyer());

                    }
                });
            }
        });

    }


    /**
     * Wraps one inflated bottom button row and keeps its root so the adapter can add it to the
     * item's container.
     */
    static class ButtonListViewHolder {
        View rootView;

        @Bind(R.id.textOperateShowIM)
        TextView textOperateShowIM;//查看本家IM
        @Bind(R.id.textOperateUpdate)
        TextView textOperateUpdate;//修改协议
        @Bind(R.id.textOperateCancel)
        TextView textOperateCancel;//取消本次退销申请
        @Bind(R.id.textOperateShowAirlines)
        TextView textOperateShowAirlines;//查看航班信息
        @Bind(R.id.textOperateShowReturnGoods)
        TextView textOperateShowReturnGoods;//发货

        /**
         * Shows the deadline text, or is hidden, depending on the refund state.
         */
        @Bind(R.id.tvRemainTime)
        TextView tvRemainTime;


        ButtonListViewHolder(View rootView) {
            // Fills the annotated fields from rootView through the matching ViewBinder; a missing
            // id fails here, at construction.
            ButterKnife.bind(this, rootView);
            this.rootView = rootView;
        }
    }
}
