/*
 * Shows a seller's listed commodities in a RecyclerView and routes each row's action buttons to a
 * SoldListItemClickListener set by the owner. onBindViewHolder fills one row from one
 * CommodityListItem: picture, flaw tag, price, sold and stock counts, postage and a status label.
 * It also shows or hides the reload and withdraw buttons by the item's state. Reloading an auction
 * item that has auction info first submits it through AuctionInfoRequest. When no seller deposit
 * order exists, the item is fetched again and a dialog requests an order, pays it through
 * PayOrderActivity and reloads on success. setData only stores the list reference and does not
 * notify the adapter, so the caller triggers the refresh.
 */
package cn.britenor.android.jyq.businessModel.market.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.common.activity.PayOrderActivity;
import cn.britenor.android.jyq.businessModel.common.objectenum.GoodPhaseStateEnum;
import cn.britenor.android.jyq.businessModel.market.object.AuctionInfo;
import cn.britenor.android.jyq.businessModel.market.object.CommodityListItem;
import cn.britenor.android.jyq.businessModel.market.request.AuctionInfoRequest;
import cn.britenor.android.jyq.businessModel.market.request.CommodityItemRequest;
import cn.britenor.android.jyq.businessModel.market.request.CommunityFeeRequest2;
import cn.britenor.android.jyq.businessModel.mys.object.PayInfo;
import cn.britenor.android.jyq.businessModel.mys.request.wallet.PayCallback;
import cn.britenor.android.jyq.businessModel.order.object.OtherOrderItem;
import cn.britenor.android.jyq.businessModel.order.request.OtherOrderDetailRequest;
import cn.britenor.android.jyq.cache.AppCache;
import cn.britenor.android.jyq.label.CommodityLabelHelper;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.utils.CommodityUtils;
import cn.britenor.android.jyq.utils.ImageOssPathUtil;
import cn.britenor.android.jyq.utils.MoneyUtils;
import cn.britenor.android.jyq.utils.TextCustomUtils;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.britenor.android.jyq.widget.customImageView.RoundedImageView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

/**
 * 已售出（或已下架）列表适配器
 */
public class SoldListAdapter extends RecyclerView.Adapter<SoldListAdapter.ViewHolder> {

    /**
     * The community used by the fee and order requests. showPayGuaranteedMoney writes it each time
     * it builds the dialog, and the dialog's pay button reads it later, when clicked.
     */
    private int communityId;

    /**
     * A Glide request manager supplied by the owner, so image loads follow the owner's lifecycle
     * rather than the adapter's.
     */
    private RequestManager glideManager;

    private Context mContext;
    private LayoutInflater inflater;
    /**
     * The backing list, which may be null until setData is called; getItemCount then reports 0
     * rows.
     */
    private List<CommodityListItem> list;

    /**
     * The inflater is taken from the context once and reused for every row.
     */
    public SoldListAdapter(RequestManager glideManager, Context mContext) {
        this.glideManager = glideManager;
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
    }

    public void setData(List<CommodityListItem> list){
        this.list = list;
    }

    @Override
    public SoldListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent is passed only so
        // the layout params from the XML are applied.
        return new ViewHolder(inflater.inflate(R.layout.adapter_sold_item, parent, false));
    }

    @Override
    public void onBindViewHolder(SoldListAdapter.ViewHolder holder, int position) {
        // commodity is final so the click listeners created below capture this row's item. Every
        // listener is set again on each bind, so a recycled holder never keeps handlers for a
        // previous item.
        final CommodityListItem commodity = list.get(position);
        if(commodity.getMainPic()!=null && !TextUtils.isEmpty(commodity.getMainPic().getUrl())){//加载主图
            // Requests a variant of the main picture sized by width(80) and hight(80f) through
            // ImageOssPathUtil rather than the full image.
            String url = new ImageOssPathUtil(commodity.getMainPic().getUrl()).start().width(80).hight(80f).end();
            glideManager
                    .load(url)
                    .asBitmap()
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)//缓存原始数据
                    .placeholder(R.mipmap.photo_default_bg)
                    .into(holder.ivSoldItemPic);
        }else {
            // Clearing the Glide request first stops a load started for the row's previous item
            // from landing in this recycled view after the placeholder is set.
            Glide.clear(holder.ivSoldItemPic);
            holder.ivSoldItemPic.setImageResource(R.mipmap.photo_default_bg);
        }
        //判断是否是残次品
        if(commodity.getCommodityPhase()== GoodPhaseStateEnum.SMALL_INCLUSION.getIndex() ||
                commodity.getCommodityPhase() == GoodPhaseStateEnum.VERY_INCLUSION.getIndex()){
            // The flaw tag is shown only for the SMALL_INCLUSION and VERY_INCLUSION phases. Any
            // other phase hides it, which also resets a recycled row.
            holder.ivFlawTag.setVisibility(View.VISIBLE);
        }else{
            holder.ivFlawTag.setVisibility(View.GONE);
        }
        // The price is turned into text by MoneyUtils, formatted by TextCustomUtils, and appended
        // after the currency sign in a SpannableStringBuilder. Any spans in the formatted text
        // survive the append.
        String prices = MoneyUtils.getMoneyToString(commodity.getPrice());
        SpannableStringBuilder builder = new SpannableStringBuilder();
        //价格前加￥符号
        String moneyChar = "\uffe5 ";
        builder.append(moneyChar).append(TextCustomUtils.formatPrice(prices, 13));
        holder.tvPrice.setText(builder);
        StringBuilder soldBuilder = new StringBuilder();
        // For example, soldCount 3 and stock 7 give the has_sold text, then 3, three spaces, the
        // stock text, a space and 7.
        soldBuilder.append(mContext.getString(R.string.has_sold)).append(commodity.getSoldCount()).append("   ").
                append(mContext.getString(R.string.stock)).append(" ").append(commodity.getStock());
        holder.tvStock.setText(soldBuilder);
        // The title is set through CommodityLabelHelper from the display type and title rather
        // than directly on the TextView.
        CommodityLabelHelper.getInstance().setPrefixedTitle(false,
                commodity.getDisplayType(), commodity.getTitle(), holder.tvSoldItemTitle);
        //运费
        if(commodity.getPostFee()>0){
            // A positive postage fee shows its amount and removes any icon from the price. A fee
            // of 0 or less hides the postage text and puts the free-postage icon at the right end
            // of the price instead.
            StringBuilder sb = new StringBuilder();
            sb.append(mContext.getString(R.string.postage)).append(" ").append(MoneyUtils.getMoneyToString(commodity.getPostFee()));
            holder.tvPostage.setText(sb);
            holder.tvPostage.setVisibility(View.VISIBLE);
            // Both branches set the price's compound drawables, so a recycled row never keeps the
            // icon from the other case.
            holder.tvPrice.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }else{
            holder.tvPostage.setVisibility(View.GONE);
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_postage_free_mini);
            holder.tvPrice.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        }

        //设置商品状态
        int state = commodity.getState();
        // States 1 and 5 hide the status label; every other state shows getStateName.
        switch (state){
            case 1:
            case 5:
                holder.tvItemState.setVisibility(View.GONE);
                break;
            default:
                holder.tvItemState.setVisibility(View.VISIBLE);
                holder.tvItemState.setText(commodity.getStateName());
                 // State 6 sets its own text colour; other states restore the layout default.
                 if (commodity.getState() == 6) {
                    holder.tvItemState.setTextColor(mContext.getResources().getColor(R.color.shop_buyer_primary_color));
                } else {
                    holder.tvItemState.setTextColor(holder.defaultStateColors);
                }
                break;
        }

        // The reload button follows the same rule as the label: it is hidden for states 1 and 5
        // and shown otherwise.
        switch (state) {
            case 1:
            case 5:
                holder.tvReload.setVisibility(View.GONE);
                break;
            default:
                holder.tvReload.setVisibility(View.VISIBLE);
                break;
        }

        // Withdraw is offered only in state 1, so in state 5 neither reload nor withdraw is
        // visible.
        if(state == 1){
            holder.tvWithdraw.setVisibility(View.VISIBLE);
        }else{
            holder.tvWithdraw.setVisibility(View.GONE);
        }
        //删除
        holder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every handler checks the listener for null, so taps do nothing until
                // setSoldListItemClickListener has been called.
                if(soldListItemClickListener!=null){
                    soldListItemClickListener.onDeleteClickListener(commodity.getpId());
                }
            }
        });
        //重新上架
        holder.tvReload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(commodity.getDisplayType()== 3){//拍卖商品
                    final AuctionInfo auctionInfo=commodity.getAuctionInfo();
                    // With no auction info, the deposit check below has nothing to read, so the
                    // item goes straight to the listener's reload.
                    if(null==auctionInfo){
                        if(soldListItemClickListener!=null){//重新上架
                            soldListItemClickListener.onReloadClickListener(commodity.getpId(),commodity.getCommId());
                        }
                        return;
                    }
                    // The goods info is submitted first. The deposit check and the reload happen
                    // only in the success callback, and the adapter takes no further step when the
                    // submit fails.
                    AuctionInfoRequest.submitGoodsInfo(commodity.getpId(), new UiResponseListener<NoDataResponse>(mContext, false){
                        @Override
                        public void onResponseSuccess(NoDataResponse object, String msg, Object tag, boolean isCache) {
                            super.onResponseSuccess(object, msg, tag, isCache);

                            if(TextUtils.isEmpty(auctionInfo.getSellerDepositOrder())){//没有交担保费
                                // The item is fetched again by pId so the dialog works from a
                                // fresh CommodityListItem, including the category list used to
                                // pick a community.
                                CommodityItemRequest.fetchCommodityItem(true, new UiResponseListener<CommodityListItem>(SoldListAdapter.this.mContext, false) {
                                    @Override
                                    public void onResponseSuccess(CommodityListItem object, String msg, Object tag, boolean isCache) {
                                        super.onResponseSuccess(object, msg, tag, isCache);
                                        // showPayGuaranteedMoney runs 100 ms after the fetch
                                        // succeeds, posted through MyApplication rather than
                                        // called inside the callback.
                                        MyApplication.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                showPayGuaranteedMoney(object);
                                            }
                                        },100);
                                    }
                                },commodity.getpId()).sendRequest();
                            }else{
                                if(soldListItemClickListener!=null){//重新上架
                                    soldListItemClickListener.onReloadClickListener(commodity.getpId(),commodity.getCommId());
                                }
                            }

                        }

                    }).sendRequest();
                }else{
                    if(soldListItemClickListener!=null){//重新上架
                        soldListItemClickListener.onReloadClickListener(commodity.getpId(),commodity.getCommId());
                    }
                }

            }
        });
        //下架
        holder.tvWithdraw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(soldListItemClickListener!=null){
                    soldListItemClickListener.onWithdrawClickListener(commodity.getpId());
                }
            }
        });

        //编辑
        holder.tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(soldListItemClickListener!=null){
                    // The sell type is worked out by CommodityUtils from the item. getIsStandard()
                    // goes into the parameter the interface names productState.
                    int type = CommodityUtils.getSellType(commodity);
                    soldListItemClickListener.onEditClickListener(commodity.getIsStandard(),commodity.getCommId(), commodity.getpId(), type);
                }
            }
        });
        //查看商品详情
        holder.rl_commodity_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the row body opens the item's detail through CommodityLabelHelper,
                // whatever the item's state.
                CommodityLabelHelper.getInstance().openItemDetail(mContext, commodity);
            }
        });

    }

    /**
     * ButterKnife.bind fills these fields in the constructor through the matching ViewBinder,
     * which assigns them directly, so they must not be private.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.tv_item_state)
        TextView tvItemState;
        @Bind(R.id.iv_sold_item_pic)
        RoundedImageView ivSoldItemPic;
        @Bind(R.id.tv_sold_item_title)
        TextView tvSoldItemTitle;
        @Bind(R.id.tv_stock)
        TextView tvStock;
        @Bind(R.id.iv_flaw_tag)
        ImageView ivFlawTag;
        @Bind(R.id.tv_postage)
        TextView tvPostage;
        @Bind(R.id.tv_price)
        TextView tvPrice;
        @Bind(R.id.tv_delete)
        TextView tvDelete;
        @Bind(R.id.tv_reload)
        TextView tvReload;
        @Bind(R.id.tv_edit)
        TextView tvEdit;
        @Bind(R.id.tv_withdraw)
        TextView tvWithdraw;
        @Bind(R.id.rl_commodity_item)
        RelativeLayout rl_commodity_item;

        ColorStateList defaultStateColors;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // This is read right after binding, before any setTextColor call, so it holds the
            // layout's own colours. onBindViewHolder restores them for states other than 6.
            defaultStateColors = tvItemState.getTextColors();
        }
    }

    /**
     * The callbacks receive ids, not the item: commodityId is the item's pId and commId is its
     * getCommId().
     */
    public interface SoldListItemClickListener{
        void onDeleteClickListener(int commodityId);
        void onReloadClickListener(int commodityId, int commId);
        void onEditClickListener(int productState, int commId,int commodityId, int sellType);
        void onWithdrawClickListener(int commodityId);
    }

    /**
     * Null by default. Every click path and the payment success callback check it before use.
     */
    public SoldListItemClickListener soldListItemClickListener;

    @Override
    public int getItemCount() {
        return list==null?0:list.size();
    }

    public void setSoldListItemClickListener(SoldListItemClickListener soldListItemClickListener) {
        this.soldListItemClickListener = soldListItemClickListener;
    }


    /**
     * 弹出缴纳消保金的对话框
     */
    private void showPayGuaranteedMoney(final CommodityListItem itemObject) {
        // The community comes from the app cache first. When that id is 0, the first category's
        // community on the fetched item is used instead. If the item is null or its category list
        // is null or empty, communityId stays 0 and is still sent.
        communityId = AppCache.getInstance().getCurrentCommunity().getId();
        if (communityId == 0 && itemObject != null && itemObject.getCategoryList() != null
                && itemObject.getCategoryList().size() > 0) {
            communityId = itemObject.getCategoryList().get(0).getCommunityId();
        }
        final int color = mContext.getResources().getColor(R.color.color_19140d);
        // The view is inflated with a null parent because the dialog hosts it through customView.
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.consumption_money_layout_in_dialog, null, false);
        final TextView tvMoney = (TextView) contentView.findViewById(R.id.tvMoney);
        // The dialog is built here but shown only once the fee request below succeeds. Its
        // positive button requests an order of type 10 for the community.
        final MaterialDialog dialog = new MaterialDialog.Builder(mContext).title("缴纳消保金")
                .widgetColor(color)
                .positiveColor(color)
                .negativeColor(color)
                .backgroundColor(mContext.getResources().getColor(R.color.color_ffffff))
                .customView(contentView, false).autoDismiss(true)
                .positiveText(R.string.btn_text_pay)
                .negativeText(R.string.cancel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        OtherOrderDetailRequest.requestOtherOrder(10, communityId, new UiResponseListener<OtherOrderItem>(mContext, true) {
                            @Override
                            public void onResponseSuccess(OtherOrderItem object, String msg, Object tag, boolean isCache) {
                                super.onResponseSuccess(object, msg, tag, isCache);
                                if (object == null) {
                                    return;
                                }
                                // The order's number and total go into a PayInfo of the same type
                                // 10, which is passed to PayOrderActivity in the options bundle.
                                PayInfo payInfo = new PayInfo();
                                payInfo.setOrderNo(object.getOrderNum());
                                payInfo.setTotalFee(object.getTotalPrice());
                                payInfo.setOrderType(10);
                                Bundle options = new Bundle();
                                options.putSerializable(PayOrderActivity.PAY_INFO_KEY, payInfo);
                                options.putBoolean(PayOrderActivity.INTENT_IS_OPEN_ORDER_LIST, false);
                                PayOrderActivity.openActivity(SoldListAdapter.this.mContext, options, new PayCallback() {
                                    @Override
                                    public void paySuccessful() {
                                        if(soldListItemClickListener!=null){
                                            //重新上架
                                            soldListItemClickListener.onReloadClickListener(itemObject.getpId(),itemObject.getCommId());
                                        }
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
                        }).sendRequest();
                    }
                }).build();

        //获取小区单价
        CommunityFeeRequest2.requestCommunityFee(communityId, new UiResponseListener<float[]>(mContext, true) {
            @Override
            public void onResponseSuccess(float[] object, String msg, Object tag, boolean isCache) {
                super.onResponseSuccess(object, msg, tag, isCache);
                // A null fee array shows 0; otherwise only the first element is used, so {5.0}
                // shows (5.0元/件). The dialog is shown only from this callback, so it never appears
                // if the fee request fails.
                tvMoney.setText("(" + String.valueOf(object == null ? 0 : object[0]) + "元/件)");
                if (dialog != null) {
                    dialog.show();
                }
            }
        }).sendRequest();
    }
}
