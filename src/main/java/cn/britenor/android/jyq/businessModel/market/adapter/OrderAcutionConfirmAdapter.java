/*
 * Fills a recycler list of auction orders, one row per commodity. Each row shows the user's avatar
 * and name, the auction state and time, and the commodity's picture, label, title and price.
 * onBindViewHolder reads each CommodityListItem and its AuctionInfo, and the auction state decides
 * which of two action buttons appears: one goes to order confirmation, the other starts payment
 * for the auction's order number. Tapping the row opens the commodity detail. The host
 * BaseActivity2 supplies the image-loading helpers and is the context for every navigation and
 * payment call.
 */
package cn.britenor.android.jyq.businessModel.market.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity2;
import cn.britenor.android.jyq.businessModel.market.object.AuctionInfo;
import cn.britenor.android.jyq.businessModel.market.object.CommodityListItem;
import cn.britenor.android.jyq.businessModel.mys.request.wallet.PayCallback;
import cn.britenor.android.jyq.label.CommodityLabelHelper;
import cn.britenor.android.jyq.utils.CommodityUtils;
import cn.britenor.android.jyq.utils.MoneyUtils;
import cn.britenor.android.jyq.utils.ObjectUtil;
import cn.britenor.android.jyq.widget.customImageView.RoundedImageView;

import java.util.List;

/**
 * 拍卖订单确认列表
 */
public class OrderAcutionConfirmAdapter extends RecyclerView.Adapter<OrderAcutionConfirmAdapter.ViewHolder> {

    /**
     * Host activity. Its _setUserPicture and _setDefaultListPicture helpers load the row images,
     * and it is passed to each navigation and payment call.
     */
    protected BaseActivity2 activity;
    private List<CommodityListItem> list;
    private LayoutInflater inflater;
    private Callback callback;

    public interface Callback {
        void notifyRefreshList();
    }

    /**
     * Keeps the caller's list object rather than a copy and redraws every row.
     */
    public void setData(List<CommodityListItem> list){
        this.list = list;
        notifyDataSetChanged();
    }

    public List<CommodityListItem> getList(){
        return list;
    }

    public OrderAcutionConfirmAdapter(BaseActivity2 activity, Callback callback) {
        this.activity = activity;
        this.callback = callback;
        this.inflater = LayoutInflater.from(activity);
    }

    @Override
    public int getItemCount() {
        // A null list, as before setData is first called, counts as zero rows.
        return list == null ? 0 : list.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.adapter_order_auction_commodity,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final CommodityListItem item = list.get(position);
        // Without user info, the row shows the default head image and an empty name, which
        // replaces anything a recycled holder was still showing.
        if(item.getUserInfoSimple() !=null){
            activity._setUserPicture(30,30,item.getUserInfoSimple().getSex(), item.getUserInfoSimple().getHead(),holder.imageUserPicture);
            holder.textUserName.setText(item.getUserInfoSimple().getNickname());
        }else{
            holder.imageUserPicture.setImageResource(R.mipmap.head_femal);
            holder.textUserName.setText("");
        }
        final AuctionInfo auctionInfo = item.getAuctionInfo();
        holder.textOrderState.setText(auctionInfo.getAuctionStateName());
        holder.textTime.setText(auctionInfo.getTimeDesc());
        // Both buttons are hidden first because holders are reused. Without this step, a row could
        // keep a button that was shown for an earlier item.
        holder.btnOrderCinfirm.setVisibility(View.GONE);
        holder.btnOrderPlay.setVisibility(View.GONE);

        // State 4 shows only the confirm button and state 5 only the pay button. Any other state
        // leaves both hidden.
        if(auctionInfo.getAuctionState() ==4){
            holder.btnOrderCinfirm.setVisibility(View.VISIBLE);
        }else if(auctionInfo.getAuctionState() ==5){
            holder.btnOrderPlay.setVisibility(View.VISIBLE);
        }
        // When there is no main picture, the helper is still called with an empty URL instead of
        // being skipped, so it always decides what the image view shows.
        if(!ObjectUtil.isEmptyObject(item.getMainPic())){
            activity._setDefaultListPicture(item.getMainPic().getUrl(), holder.ivPic);
        }else {
            activity._setDefaultListPicture("", holder.ivPic);
        }
        CommodityLabelHelper.getInstance().updatePhaseVisibility(item.getCommodityPhase(), holder.textFlaw);
        CommodityLabelHelper.getInstance().setPrefixedTitle(false,item.getDisplayType(),item.getTitle(),holder.textTitle);
        MoneyUtils.setMoneyStyle(item.getPrice(), holder.textPrice);
        // Each bind installs new listeners that capture this row's item, so a reused holder always
        // acts on the item it currently shows.
        holder.btnOrderCinfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommodityUtils.goToOrderConfirm(activity, item);
            }
        });
        holder.btnOrderPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(auctionInfo != null){
                    // Pays the order identified by the auction's order number, passing the
                    // constant 6 through to payOrder.
                    CommodityUtils.payOrder(activity, auctionInfo.getOrderNum(), 6, new PayCallback() {
                        @Override
                        public void paySuccessful() {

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
        });

        holder.commodityItemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //进入商品详情
                CommodityLabelHelper.getInstance().openItemDetail(activity,item);
            }
        });

    }

    /**
     * Holds the row's views. ButterKnife.bind fills the annotated fields from the inflated layout,
     * so each id here must exist in adapter_order_auction_commodity.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.commodityListLayout)
        LinearLayout commodityListLayout;
        @Bind(R.id.imageUserPicture)
        ImageView imageUserPicture;
        @Bind(R.id.textUserName)
        TextView textUserName;
        @Bind(R.id.textOrderState)
        TextView textOrderState;
        @Bind(R.id.ivPic)
        RoundedImageView ivPic;
        @Bind(R.id.textFlaw)
        TextView textFlaw;
        @Bind(R.id.textTitle)
        TextView textTitle;
        @Bind(R.id.textPrice)
        TextView textPrice;
        @Bind(R.id.textTime)
        TextView textTime;
        @Bind(R.id.btnOrderCinfirm)
        Button btnOrderCinfirm;
        @Bind(R.id.btnOrderPlay)
        Button btnOrderPlay;
        @Bind(R.id.commodityItemLayout)
        View commodityItemLayout;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }
}
