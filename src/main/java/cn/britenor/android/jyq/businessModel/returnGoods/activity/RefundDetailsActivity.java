/*
 * Shows the details of one refund as a pull-to-refresh list, plus a bottom bar of actions that
 * depends on whether the viewer is the buyer or the seller and on the refund's current state. On
 * every resume or pull, the activity fetches fresh shop info, rebuilds the bottom bar from it, and
 * only then requests the detail list, so both use the latest refund id. The activity itself is the
 * response listener for most requests and tells the replies apart by the class of the tag. Action
 * buttons open other screens or send requests whose success shows a message and closes this
 * screen.
 */
package cn.britenor.android.jyq.businessModel.returnGoods.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.common.activity.PasswordActivity;
import cn.britenor.android.jyq.businessModel.common.activitycallback.EmptyActivityCallback;
import cn.britenor.android.jyq.businessModel.logistics.s.activity.ReturnGoodsActivity;
import cn.britenor.android.jyq.businessModel.logistics.s.activity.SendGoodsActivity;
import cn.britenor.android.jyq.businessModel.logistics.s.activity.SendGoodsActivityCallback;
import cn.britenor.android.jyq.businessModel.order.eventbar.UpdateOrderDetailEventBar;
import cn.britenor.android.jyq.businessModel.order.object.OrderItem;
import cn.britenor.android.jyq.businessModel.order.object.OrderShopInfo;
import cn.britenor.android.jyq.businessModel.order.request.OrderByNoRequest;
import cn.britenor.android.jyq.businessModel.returnGoods.request.RefundDetailListRequest;
import cn.britenor.android.jyq.businessModel.returnGoods.request.RefundDetailRequest;
import cn.britenor.android.jyq.businessModel.returnGoods.request.RefundItemInfoRequest;
import cn.britenor.android.jyq.businessModel.returnGoods.request.RefundItemPasswordRequest;
import cn.britenor.android.jyq.businessModel.returnGoods.request.RefundItemStatusRequest;
import cn.britenor.android.jyq.businessModel.returnGoods.request.RefundPasswordRequest;
import cn.britenor.android.jyq.businessModel.returnGoods.request.RefundShopInfoRequest;
import cn.britenor.android.jyq.businessModel.returnGoods.adapter.RefundDetailsAdapter;
import cn.britenor.android.jyq.businessModel.returnGoods.object.RefundDetailList;
import cn.britenor.android.jyq.businessModel.returnGoods.object.RefundDetails;
import cn.britenor.android.jyq.businessModel.returnGoods.objectnum.RetureGoodsStateNum;
import cn.britenor.android.jyq.businessModel.returnGoods.objectnum.RetureGoodsTypeNum;
import cn.britenor.android.jyq.entity.User;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.im.helper.ImManager;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.preferences.UserPreference;
import cn.britenor.android.jyq.utils.AndroidUtils;
import cn.britenor.android.jyq.utils.DialogUtil;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.britenor.android.jyq.widget.MyWaveSwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.maimengmami.waveswiperefreshlayout.WaveSwipeRefreshLayout;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Des:  退款详情
 */
public class RefundDetailsActivity extends BaseActivity implements BaseRequestWrapper.ResponseListener, WaveSwipeRefreshLayout.OnRefreshListener {
    /**
     * The extra key chosen by the opener sets the role. onCreate reads KEY_BUYER first, and only
     * when that yields null does it switch to seller mode and read KEY_SELLER.
     */
    public static final String KEY_BUYER = "OrderShopInfoFormBuyer";
    public static final String KEY_SELLER = "OrderShopInfoFormSeller";

    /**
     * Set to this in onCreate. Each response callback checks it with isValidActivity before
     * touching views and does nothing when the check fails.
     */
    private Context mContext = null;

    @Bind(R.id.llBottomLayout)
    LinearLayout llBottomLayout;
    @Bind(R.id.wave_layout)
    MyWaveSwipeRefreshLayout waveSwipeRefreshLayout;
    @Bind(R.id.details_list)
    RecyclerView detailsListRecyclerView;
    /**
     * Backing rows for the adapter. They are emptied when a page-1 response arrives, appended to
     * otherwise, and then handed to adapter.setData.
     */
    private List<RefundDetails> refundDetailsList = new ArrayList<>();
    private RefundDetailsAdapter adapter;
    /**
     * Starts as the intent extra and is replaced by every shop-info response. Its id keys each
     * refetch, and its refund state and type drive the bottom bar.
     */
    private OrderShopInfo orderShopInfo;
    /**
     * Next detail page to request. onResume and onRefresh reset it to 1, and each list response
     * carrying data adds one, so after the first load it is 2. The value 1 also marks a response
     * as a refresh for spinner handling.
     */
    private int page = 1;

    /**
     * The bottom bar currently attached to llBottomLayout; checkAndBindView replaces it on every
     * call.
     */
    private View buttonView = null;

    /**
     * True unless the buyer extra is missing. It picks which layout, visibility table and click
     * handlers checkAndBindView uses.
     */
    private boolean isBuyer = true;

    /**
     * Opens the screen in buyer mode. FLAG_ACTIVITY_NEW_TASK lets the call work from a context
     * that is not an activity.
     */
    public static void openActivityFromBuyer(Context context,OrderShopInfo orderShopInfo){
        Intent intent = new Intent(context,RefundDetailsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable(KEY_BUYER,orderShopInfo);
        intent.putExtras(bundle);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Seller counterpart of openActivityFromBuyer. The only difference is the KEY_SELLER extra
     * key, which turns isBuyer off in onCreate.
     */
    public static void openActivityFromSeller(Context context,OrderShopInfo orderShopInfo){
        Intent intent = new Intent(context,RefundDetailsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable(KEY_SELLER,orderShopInfo);
        intent.putExtras(bundle);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.refund_details_activity);
        // Binding must follow setContentView so that the three annotated views can be found in the
        // inflated layout.
        ButterKnife.bind(this);
        mContext = this;
        if(getIntent()!=null){
            Bundle bundle = getIntent().getExtras();
            if(bundle!=null){
                // The buyer key is tried first, so a bundle carrying both keys is treated as
                // buyer.
                orderShopInfo = bundle.getParcelable(KEY_BUYER);
                if(orderShopInfo == null){
                    isBuyer = false;
                    orderShopInfo = bundle.getParcelable(KEY_SELLER);
                }
            }
        }
        waveSwipeRefreshLayout.setOnRefreshListener(this);
        adapter = new RefundDetailsAdapter(mContext, Glide.with(mContext));
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        detailsListRecyclerView.setLayoutManager(layoutManager);
        detailsListRecyclerView.setAdapter(adapter);

        // orderShopInfo must have come from one of the two openers by this point, because its
        // refund state is read immediately.
        RetureGoodsStateNum retureGoodsStateNum = RetureGoodsStateNum.createRetureGoodsState(orderShopInfo.getRefundState());

        // The bottom bar starts empty. Buttons appear only once the first shop-info response
        // reaches checkAndBindView.
        llBottomLayout.removeAllViews();

        //wave
        waveSwipeRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs 50 ms after creation and shows the spinner only if page is still 1, meaning
                // no list response has arrived yet. A reply faster than that has already moved
                // page to 2, so the spinner is skipped.
                if (page == 1) waveSwipeRefreshLayout.setRefreshing(true);
            }
        }, 50);

    }

    /**
     * Rebuilds the action bar from the current orderShopInfo. It clears the old bar, inflates the
     * buyer or seller layout, hides the remaining-time label, applies the state's button
     * visibility and attaches listeners bound to this orderShopInfo. Each shop-info response calls
     * it, so the bar follows the latest state.
     */
    private void checkAndBindView(){
        RetureGoodsStateNum retureGoodsStateNum = RetureGoodsStateNum.createRetureGoodsState(orderShopInfo.getRefundState());
        llBottomLayout.removeAllViews();
        if(isBuyer){
            // Inflated against llBottomLayout to get its layout params, but not attached; addView
            // at the end attaches it.
            buttonView = LayoutInflater.from(mContext).inflate(R.layout.layout_returegood_buyer_bottom_btnlist,llBottomLayout,false);
            BuyerButtonListViewHolder holder = new BuyerButtonListViewHolder(buttonView);
            holder.tvRemainTime.setVisibility(View.GONE);
            showOperateButton(holder,retureGoodsStateNum);
            bindBuyerClick(orderShopInfo,holder);
        }
        else{
            buttonView = LayoutInflater.from(mContext).inflate(R.layout.layout_returegood_seller_bottom_btnlist,null,false);
            SellerButtonListViewHolder holder = new SellerButtonListViewHolder(buttonView);
            holder.tvRemainTime.setVisibility(View.GONE);
            operateSellerButtonHide(orderShopInfo,holder,retureGoodsStateNum);
            bindSellerClick(orderShopInfo,holder);
        }
        // Only one bar is attached at a time, because the container was emptied at the start.
        llBottomLayout.addView(buttonView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to this screen, including coming back from the reject, update, return-goods
        // or address screens, restarts from page 1 and refetches shop info, so the bar and list
        // show any changes made there.
        page = 1;
        requestDetailList(true);
    }

    /**
     * Resets the six seller action buttons to GONE, leaving tvRemainTime alone, so each state
     * branch only needs to turn on its own buttons.
     */
    private void operateSellerButtonHide(final SellerButtonListViewHolder holder) {
        holder.textOperateShowIM.setVisibility(View.GONE);
        holder.textOperateAgreeRefund.setVisibility(View.GONE);
        holder.textOperateRejectRefund.setVisibility(View.GONE);
        holder.textOperateShowAgreeReturnGoods.setVisibility(View.GONE);
        holder.textOperateShowBottonAirlines.setVisibility(View.GONE);
        holder.textOperateShowSendGoods.setVisibility(View.GONE);
    }

    /**
     * Seller visibility table. In DEALING the buttons depend on the refund type: ONLY_REFUND shows
     * send goods, agree and chat; SEND_ONLY_REFUND shows agree, reject and chat; RETURN_REFUND
     * shows agree-return, reject and chat. REFUSE and AGREE_REFUND show chat, WAITING_RECEIPT
     * shows agree, chat and customer service, and SUCCESS, CLOSED and SERVICE_DEALING turn nothing
     * on.
     */
    private void operateSellerButtonHide(OrderShopInfo ent,SellerButtonListViewHolder holder,RetureGoodsStateNum retureGoodsStateNum){
        operateSellerButtonHide(holder);
        // States are matched by getIndex rather than by identity, whereas the refund types below
        // are compared with ==.
        if(RetureGoodsStateNum.DEALING.getIndex() == retureGoodsStateNum.getIndex()){//处理中
            RetureGoodsTypeNum retureGoodsTypeNum = RetureGoodsTypeNum.createRetureGoodsType(ent.getRefundType());
            if(RetureGoodsTypeNum.ONLY_REFUND == retureGoodsTypeNum){
                holder.textOperateShowSendGoods.setVisibility(View.VISIBLE);//发货
                holder.textOperateAgreeRefund.setVisibility(View.VISIBLE);//同意退款
                holder.textOperateShowIM.setVisibility(View.VISIBLE);//在线沟通
            }
            else if(RetureGoodsTypeNum.SEND_ONLY_REFUND == retureGoodsTypeNum){
                holder.textOperateAgreeRefund.setVisibility(View.VISIBLE);//同意退款
                holder.textOperateRejectRefund.setVisibility(View.VISIBLE);//拒绝退款
                holder.textOperateShowIM.setVisibility(View.VISIBLE);//在线沟通
            }
            else if(RetureGoodsTypeNum.RETURN_REFUND == retureGoodsTypeNum){
                holder.textOperateShowAgreeReturnGoods.setVisibility(View.VISIBLE);//同意退货
                holder.textOperateRejectRefund.setVisibility(View.VISIBLE);//拒绝退款
                holder.textOperateShowIM.setVisibility(View.VISIBLE);//在线沟通
            }
        }
        else if(RetureGoodsStateNum.REFUSE.getIndex() == retureGoodsStateNum.getIndex()){//拒绝退款
            holder.textOperateShowIM.setVisibility(View.VISIBLE);//在线沟通
        }
        else if(RetureGoodsStateNum.AGREE_REFUND.getIndex() == retureGoodsStateNum.getIndex()){//同意退款
            holder.textOperateShowIM.setVisibility(View.VISIBLE);//在线沟通
        }
        else if(RetureGoodsStateNum.WAITING_RECEIPT.getIndex() == retureGoodsStateNum.getIndex()){//待收件
            holder.textOperateAgreeRefund.setVisibility(View.VISIBLE);//同意退款
            holder.textOperateShowIM.setVisibility(View.VISIBLE);//在线沟通
            holder.textOperateShowBottonAirlines.setVisibility(View.VISIBLE);//申请客服
        }
        else if(RetureGoodsStateNum.SUCCESS.getIndex() == retureGoodsStateNum.getIndex()){//成功
        }
        else if(RetureGoodsStateNum.CLOSED.getIndex() == retureGoodsStateNum.getIndex()){//关闭
        }
        else if(RetureGoodsStateNum.SERVICE_DEALING.getIndex() == retureGoodsStateNum.getIndex()){//客服处理中
        }
        // Has the final say on the chat button, applied after the table. The button is hidden when
        // orderShopInfo has no buyer IM info and shown otherwise, even in SUCCESS or CLOSED.
        if(orderShopInfo!=null&&orderShopInfo.getBuyerIMInfo() == null){
            holder.textOperateShowIM.setVisibility(View.GONE);//在线沟通
        }
        else{
            holder.textOperateShowIM.setVisibility(View.VISIBLE);//在线沟通
        }
    }

    /**
     * Attaches the seller actions. The listeners capture ent and holder, and requests sent with
     * this activity as listener report back through onResponseSuccess, which handles the outcome.
     */
    private void bindSellerClick(final OrderShopInfo ent,final SellerButtonListViewHolder holder){
        holder.textOperateShowIM.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                User user = UserPreference.getCachedUser();
                // Without a cached user, the tap does nothing.
                if(user != null){
                    ImManager.getInstance().openChatting(mContext,ent.getBuyerIMInfo(),user.getId());
                }
            }
        });

        holder.textOperateAgreeRefund.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Agreeing runs in three steps: a confirm dialog, then PasswordActivity to collect
                // a password, then a request carrying that value.
                DialogUtil.showSingleOptionDialog(RefundDetailsActivity.this, "您确认同意退款么？", new DialogUtil.OnPositiveListener() {
                    @Override
                    public void onPositiveClick() {
                        PasswordActivity.openActivity(mContext, new EmptyActivityCallback() {
                            @Override
                            public void success(String value) {
                                super.success(value);
                                try {
                                    // Whichever response callback arrives dismisses this
                                    // uncancelable progress.
                                    showUncancelableProgress(getString(R.string.please_wait));
                                    RetureGoodsTypeNum retureGoodsTypeNum = RetureGoodsTypeNum.createRetureGoodsType(ent.getRefundType());
                                    // The refund type picks the request. For example,
                                    // SEND_ONLY_REFUND goes to RefundPasswordRequest and
                                    // RETURN_REFUND to RefundItemPasswordRequest. Both replies
                                    // show a toast, post an order-update event and close the
                                    // screen.
                                    if(RetureGoodsTypeNum.ONLY_REFUND == retureGoodsTypeNum || RetureGoodsTypeNum.SEND_ONLY_REFUND == retureGoodsTypeNum){
                                        RefundPasswordRequest.submitTransPwd(ent.getId(), value, RefundDetailsActivity.this).sendRequest();
                                    }
                                    else if(retureGoodsTypeNum == RetureGoodsTypeNum.RETURN_REFUND){
                                        RefundItemPasswordRequest.submitItemTransPwd(ent.getId(), value, RefundDetailsActivity.this).sendRequest();
                                    }
                                } catch (Exception e) {

                                }
                            }
                        });

                    }
                });
            }
        });
        holder.textOperateRejectRefund.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fetches the full RefundDetails for ent's ableApplyRefundId. This
                // UiResponseListener handles its own reply instead of going through the activity's
                // tag dispatch.
                RefundDetailRequest.fetchRefundDetails(ent.getAbleApplyRefundId(),new UiResponseListener<RefundDetails>(RefundDetailsActivity.this,true){

                    @Override
                    public void onResponseSuccess(RefundDetails data, String message, Object tag, boolean isCache) {
                        super.onResponseSuccess(data, message, tag, isCache);
                        com.apkfuns.logutils.LogUtils.i("拒绝退款=" + data.getRefundType() + ", state=" + data.getState());
                        RefundRejectActivity.openActivity(mContext, data, new EmptyActivityCallback() {
                            @Override
                            public void success() {
                                // 拒绝
                                holder.textOperateAgreeRefund.setVisibility(View.GONE);//同意退款
                                // Hides agree and reject locally after a successful rejection. The
                                // next shop-info response rebuilds the bar from the refreshed data
                                // anyway.
                                holder.textOperateRejectRefund.setVisibility(View.GONE);//拒绝退款
                            }
                        });
                    }
                }).sendRequest();

            }
        });
        holder.textOperateShowAgreeReturnGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("OrderShopInfo",ent);
                SelectReturnGoodsAddressActivity.openActivity(mContext,bundle);
            }
        });
        holder.textOperateShowBottonAirlines.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks before escalating to customer service. The RefundItemInfoRequest reply
                // shows its message in a dialog whose confirm button closes this screen.
                DialogUtil.showSingleOptionDialog(RefundDetailsActivity.this, null, "是否申请客服", new DialogUtil.OnPositiveListener() {
                    @Override
                    public void onPositiveClick() {
                        RefundItemInfoRequest.fetchRefundItem(ent.getId(), RefundDetailsActivity.this).sendRequest();
                    }
                });
            }
        });
        holder.textOperateShowSendGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sending goods first fetches the order by its number. The OrderByNoRequest reply
                // shows a notice and then opens SendGoodsActivity with that order.
                showUncancelableProgress(getString(R.string.please_wait));
                OrderByNoRequest.getOrderByNo(ent.getOrderNum(),RefundDetailsActivity.this).sendRequest();
            }
        });
    }

    /**
     * Attaches the buyer actions, mirroring the seller side but chatting with the seller's IM
     * info.
     */
    private void bindBuyerClick(final OrderShopInfo orderShopInfo,BuyerButtonListViewHolder holder){
        holder.textOperateShowIM.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                User user = UserPreference.getCachedUser();
                if(user != null){
                    ImManager.getInstance().openChatting(mContext,orderShopInfo.getSellerIMInfo(),user.getId());
                }
            }
        });
        holder.textOperateUpdate.setOnClickListener(new View.OnClickListener() {// 修改
            @Override
            public void onClick(View v) {
                // Update fetches the current RefundDetails, then opens ApplyRefundGoodsActivity
                // through openActivityUpdate with both the order entry and those details.
                RefundDetailRequest.fetchRefundDetails(orderShopInfo.getAbleApplyRefundId(),new UiResponseListener<RefundDetails>(RefundDetailsActivity.this,true){

                    @Override
                    public void onResponseSuccess(RefundDetails data, String message, Object tag, boolean isCache) {
                        super.onResponseSuccess(data, message, tag, isCache);
                        com.apkfuns.logutils.LogUtils.i("退款类型=" + data.getRefundType() + ", state=" + data.getState());
                        ApplyRefundGoodsActivity.openActivityUpdate(mContext, orderShopInfo, data, null);
                    }
                }).sendRequest();
            }
        });
        holder.textOperateCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel sends RefundItemStatusRequest without a confirm dialog. Its reply shows a
                // toast and closes the screen.
                RefundItemStatusRequest.fetchItemStatus(orderShopInfo.getId(), RefundDetailsActivity.this).sendRequest();
            }
        });
        holder.textOperateShowAirlines.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the seller path, there is no confirm step here. The reply dialog closes
                // the screen on confirm.
                RefundItemInfoRequest.fetchRefundItem(orderShopInfo.getId(),RefundDetailsActivity.this).sendRequest();
            }
        });
        holder.textOperateShowReturnGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A successful return shipment shows the message as a toast and closes this
                // screen.
                ReturnGoodsActivity.openActivity(mContext, orderShopInfo, new SendGoodsActivityCallback() {
                    @Override
                    public void sendSuccess(String message) {
                        ToastUtils.showShort(message);
                        finish();
                    }
                });
            }
        });
    }

    /**
     * Holds the seller action bar views; the constructor binds them from the inflated seller
     * layout.
     */
    static class SellerButtonListViewHolder{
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
        public SellerButtonListViewHolder(View view){
            ButterKnife.bind(this,view);
        }
    }

    /**
     * Buyer counterpart: five action buttons plus the remaining-time label, bound from the buyer
     * layout.
     */
    static class BuyerButtonListViewHolder{
        @Bind(R.id.textOperateShowIM)
        TextView textOperateShowIM;
        @Bind(R.id.textOperateCancel)
        TextView textOperateCancel;
        @Bind(R.id.textOperateUpdate)
        TextView textOperateUpdate;
        @Bind(R.id.textOperateShowAirlines)
        TextView textOperateShowAirlines;
        @Bind(R.id.textOperateShowReturnGoods)
        TextView textOperateShowReturnGoods;
        @Bind(R.id.tvRemainTime)
        TextView tvRemainTime;
        public BuyerButtonListViewHolder(View view){
            ButterKnife.bind(this,view);
        }
    }


    /**
     * Resets the five buyer action buttons to GONE before the state table in showOperateButton
     * turns some of them back on.
     */
    private void operateButtonHide(final BuyerButtonListViewHolder holder) {
        holder.textOperateShowIM.setVisibility(View.GONE);
        holder.textOperateUpdate.setVisibility(View.GONE);
        holder.textOperateCancel.setVisibility(View.GONE);
        holder.textOperateShowAirlines.setVisibility(View.GONE);
        holder.textOperateShowReturnGoods.setVisibility(View.GONE);
    }

    /**
     * Buyer visibility table. DEALING shows update, chat and cancel; REFUSE adds customer service
     * to those; AGREE_REFUND shows return goods, chat and cancel; WAITING_RECEIPT shows chat;
     * SERVICE_DEALING shows cancel; SUCCESS and CLOSED turn nothing on.
     */
    private void showOperateButton(BuyerButtonListViewHolder holder,RetureGoodsStateNum retureGoodsStateNum){
        operateButtonHide(holder);
        if(RetureGoodsStateNum.DEALING.getIndex() == retureGoodsStateNum.getIndex()){//处理中
            holder.textOperateUpdate.setVisibility(View.VISIBLE);//修改
            holder.textOperateShowIM.setVisibility(View.VISIBLE);//在线沟通
            holder.textOperateCancel.setVisibility(View.VISIBLE);//取消
        }
        else if(RetureGoodsStateNum.REFUSE.getIndex() == retureGoodsStateNum.getIndex()){//拒绝退款
            holder.textOperateCancel.setVisibility(View.VISIBLE);//取消
            holder.textOperateUpdate.setVisibility(View.VISIBLE);//修改
            holder.textOperateShowIM.setVisibility(View.VISIBLE);//在线沟通
            holder.textOperateShowAirlines.setVisibility(View.VISIBLE);//客服介入
            holder.textOperateCancel.setVisibility(View.VISIBLE);//取消
        }
        else if(RetureGoodsStateNum.AGREE_REFUND.getIndex() == retureGoodsStateNum.getIndex()){//同意退款
            holder.textOperateShowReturnGoods.setVisibility(View.VISIBLE);//退货
            holder.textOperateShowIM.setVisibility(View.VISIBLE);//在线沟通
            holder.textOperateCancel.setVisibility(View.VISIBLE);//取消
        }
        else if(RetureGoodsStateNum.WAITING_RECEIPT.getIndex() == retureGoodsStateNum.getIndex()){//待收件

            holder.textOperateShowIM.setVisibility(View.VISIBLE);//在线沟通
        }
        else if(RetureGoodsStateNum.SUCCESS.getIndex() == retureGoodsStateNum.getIndex()){//成功

        }
        else if(RetureGoodsStateNum.CLOSED.getIndex() == retureGoodsStateNum.getIndex()){//关闭

        }
        else if(RetureGoodsStateNum.SERVICE_DEALING.getIndex() == retureGoodsStateNum.getIndex()){//客服处理中
            holder.textOperateCancel.setVisibility(View.VISIBLE);//取消
        }
        // As on the seller side, the seller's IM info finally decides chat visibility, overriding
        // the table.
        if(orderShopInfo!=null&&orderShopInfo.getSellerIMInfo() == null){
            holder.textOperateShowIM.setVisibility(View.GONE);//在线沟通
        }
        else {
            holder.textOperateShowIM.setVisibility(View.VISIBLE);//在线沟通
        }
    }

    /**
     * A single dispatch point for every request sent with this activity as listener, keyed by the
     * request class passed as tag. Progress is dismissed first, so each branch starts with the
     * dialog gone.
     */
    @Override
    public void onResponseSuccess(Object data, String message, Object tag, boolean isCache) {
        if (AndroidUtils.isValidActivity(mContext)) {
            dismissProgress();
            if(tag instanceof RefundShopInfoRequest){
                if( data!=null){
                    // The fresh shop info replaces the old one before the bar is rebuilt and the
                    // list requested, so both use the latest refund id and state.
                    orderShopInfo = (OrderShopInfo)data;
                    checkAndBindView();
                    RefundDetailListRequest.fetchRefundDetailList(true,orderShopInfo.getId(),orderShopInfo.getRefundId() ,page, this).sendRequest();
                }
            }
            else if(tag instanceof RefundDetailListRequest){
                if(data !=null){
                    RefundDetailList refundDetailList = (RefundDetailList) data;
                    if ( refundDetailList.getData() != null) {
                        // With page 1, the list is replaced and the pull spinner stopped;
                        // otherwise rows are appended and the load-more indicator stopped. For
                        // example, after onResume page is 1, so the old rows are cleared, the new
                        // ones are added, and page becomes 2.
                        if (page == 1) {
                            refundDetailsList.clear();
                            waveSwipeRefreshLayout.setRefreshing(false);
                        } else {
                            waveSwipeRefreshLayout.setLoading(false);
                        }
                        refundDetailsList.addAll(refundDetailList.getData());
                        ++page;
                        adapter.setData(refundDetailsList);
                    }
                }
            }
            else if(tag instanceof RefundPasswordRequest || tag instanceof RefundItemPasswordRequest){
                if(data!=null){
                    ToastUtils.showShort(((NoDataResponse)data).getMsg());
                    // Posts UpdateOrderDetailEventBar so that any subscriber can refresh the order
                    // before this screen finishes.
                    EventBus.getDefault().post(new UpdateOrderDetailEventBar());
                    finish();
                }
            }
            else if(tag instanceof RefundItemStatusRequest){
                if(data!=null){
                    ToastUtils.showShort(((NoDataResponse)data).getMsg());
                    finish();
                }
            }
            else if(tag instanceof RefundItemInfoRequest){
                if(data!=null){
                    final NoDataResponse noDataResponse = (NoDataResponse)data;
                    // The message dialog is posted after DialogUtil.NEXT_DILOG_TIME instead of
                    // being shown at once. Confirming it finishes the screen.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            DialogUtil.showSingleOptionDialog(RefundDetailsActivity.this, noDataResponse.getMsg(), new DialogUtil.OnPositiveListener() {
                                @Override
                                public void onPositiveClick() {
                                    finish();
                                }
                            });
                        }
                    }, DialogUtil.NEXT_DILOG_TIME);

                }
            }
            else if(tag instanceof OrderByNoRequest){
                if(data !=null){
                    final OrderItem orderItem = (OrderItem)data;
                    // Confirming the notice opens SendGoodsActivity with the fetched order. A
                    // successful shipment shows a toast and closes this screen.
                    DialogUtil.showSingleOptionDialog(RefundDetailsActivity.this, "温馨提示", getString(R.string.refund_seller_send_goods_message), new DialogUtil.OnPositiveListener() {
                        @Override
                        public void onPositiveClick() {
                            SendGoodsActivity.openActivity(mContext, orderItem, new SendGoodsActivityCallback() {
                                @Override
                                public void sendSuccess(String message) {
                                    ToastUtils.showShort(message);
                                    finish();
                                }
                            });
                        }
                    });
                }
            }
        }
    }

    /**
     * Errors and failures stop the pull spinner as well as the progress dialog; otherwise a failed
     * refresh would keep spinning.
     */
    @Override
    public void onResponseError(String message) {
        if (AndroidUtils.isValidActivity(mContext)) {
            dismissProgress();
            ToastUtils.showShort(message);
            if(waveSwipeRefreshLayout.isRefreshing()){
                waveSwipeRefreshLayout.setRefreshing(false);
            }
        }
    }

    @Override
    public void onResponseTokenTimeout() {
        // Token expiry goes to BaseActivity's showExit, and the progress dialog is not dismissed
        // here.
        if (AndroidUtils.isValidActivity(mContext)) {
            showExit();
        }
    }

    @Override
    public void onResponseFailure(Exception exception, Object request) {
        if (AndroidUtils.isValidActivity(mContext)) {
            dismissProgress();
            ToastUtils.showExceptionReasonForFailure(exception);
            if(waveSwipeRefreshLayout.isRefreshing()){
                waveSwipeRefreshLayout.setRefreshing(false);
            }
        }
    }


    /**
     * Only sends the shop-info request; the list request is issued solely from that reply, so the
     * list is never fetched with a stale refund id. Nothing is sent when orderShopInfo is null.
     */
    private void requestDetailList(boolean isFirstRequest) {
        if(orderShopInfo!=null){
            RefundShopInfoRequest.fetchShopInfo(orderShopInfo.getId(),this).sendRequest();
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh resets paging and takes the same shop-info-then-list path as onResume.
        page = 1;
        requestDetailList(true);
    }

    @Override
    public void onLoad() {

    }

    /**
     * Loading more is reported as unavailable and onLoad does nothing, so rows only arrive through
     * onResume and onRefresh.
     */
    @Override
    public boolean canLoadMore() {
        return false;
    }

    @Override
    public boolean canRefresh() {
        return true;
    }
}
