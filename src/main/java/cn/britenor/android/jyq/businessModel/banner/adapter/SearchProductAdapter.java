/*
 * Shows commodity search results as product rows and forwards taps to the search dialog's click
 * callback. The adapter keeps the caller's list, inflates item_product rows into
 * ProducttViewHolder, and fills each row from one CommodityListItem: picture, labels, location,
 * seller, bids, price, postage and auction time. Rows are recycled, so each part sets its view
 * again in both the shown and the hidden case. isGrayStyle either applies or undoes the
 * closed-item look.
 */
package cn.britenor.android.jyq.businessModel.banner.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.banner.dialog.DialogBannerSearch;
import cn.britenor.android.jyq.businessModel.market.object.CommodityListItem;
import cn.britenor.android.jyq.label.CommodityLabelHelper;
import cn.britenor.android.jyq.utils.ImageOssPathUtil;
import cn.britenor.android.jyq.utils.MoneyUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

public class SearchProductAdapter  extends RecyclerView.Adapter<SearchProductAdapter.ProducttViewHolder>{
    protected Context context;
    private LayoutInflater inflater;
    private List<CommodityListItem> list = new ArrayList<>();
    private RequestManager manager;
    private DialogBannerSearch.OnItemClick onItemClick;

    /**
     * Keeps the given list reference, not a copy, and replaces the empty default list, so the
     * field can be null; getItemCount reports null as zero rows. The raw List is unchecked, so an
     * element that is not a CommodityListItem fails at list.get when its row is bound.
     */
    public SearchProductAdapter(Context context, List list, DialogBannerSearch.OnItemClick onItemClick) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.manager = Glide.with(context);
        this.list = list;
        this.onItemClick = onItemClick;
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public ProducttViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ProducttViewHolder(inflater.inflate(R.layout.item_product, parent, false));
    }

    @Override
    public void onBindViewHolder(ProducttViewHolder holder, int position) {
        // item is final so the listener below captures this row's item; each rebind sets a new
        // listener, so a tap refers to the item currently shown.
        final CommodityListItem item = list.get(position);

        // The main picture url goes through ImageOssPathUtil's start, percentageToList, end chain;
        // with no main picture, url stays empty and the load is still issued.
        String url = "";
        if (item.getMainPic() != null){
            url =  new ImageOssPathUtil(item.getMainPic().getUrl()).start().percentageToList().end();
        }
        // Decoded as a 110 by 110 bitmap with the default image shown until it arrives;
        // DiskCacheStrategy.SOURCE keeps the source data on disk rather than the resized result.
        manager.load(url)
                .asBitmap()
                .override(110, 110)
                .placeholder(R.mipmap.baby_list_default_image)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(holder.ivCommodityPic);
        CommodityLabelHelper.getInstance().updatePhaseVisibility(item.getCommodityPhase(), holder.ivFlawIcon);

        // Seal types 1, 2 and 3 each gray the row with their own tag image and set isGray, which
        // the title helper below also needs. Example: sealType 3 shows the deal-closed tag and
        // passes true, while 0 or any other value restores the normal colors and passes false.
        boolean isGray = false;
        if (item.getSealType() == 1) {
            isGrayStyle(holder, true, R.mipmap.icon_sellout);
            isGray = true;
        } else if(item.getSealType() == 2) {
            isGrayStyle(holder, true, R.mipmap.shoppingcart_seal_lose);
            isGray = true;
        }else if(item.getSealType() == 3) {
            isGrayStyle(holder, true, R.mipmap.cimmodity_logo_deal_close);
            isGray = true;
        } else {
            isGrayStyle(holder, false, 0);
        }

        CommodityLabelHelper.getInstance().setPrefixedTitle(isGray, item.getDisplayType(), item.getTitle(), holder.tvCommodityTitle);

        // With no address the view is hidden but keeps its space. A city name is shown unless
        // displayType is 3, which shows blank, and an address without a city falls back to the
        // country name. VISIBLE is set first because a recycled row may have been hidden.
        if(item.getAddress() != null) {
            holder.tvLocation.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(item.getAddress().getCityName())) {
                if (item.getDisplayType() != 3) {
                    holder.tvLocation.setText(item.getAddress().getCityName());
                } else {
                    holder.tvLocation.setText("");
                }
            } else {
                holder.tvLocation.setText(item.getAddress().getCountryName());
            }
        }else {
            holder.tvLocation.setVisibility(View.INVISIBLE);
        }
        if (item.getUserInfoSimple() != null) {
            holder.tvSeller.setText(item.getUserInfoSimple().getNickname());
        } else {
            holder.tvSeller.setText("");
        }
        holder.ivAuthSeller.setVisibility(item.getIsAuth() == 1?View.VISIBLE:View.INVISIBLE);
        if (item.getAuctionInfo() != null) {
            holder.tvBidNumber.setVisibility(View.VISIBLE);
            holder.tvBidNumber.setText("出价" + item.getAuctionInfo().getBidCount());
        } else {
            holder.tvBidNumber.setVisibility(View.INVISIBLE);
        }
        MoneyUtils.setMoneyStyle(item.getPrice(), holder.tvPrice);

        // Postage shows only when the post-fee flag is set: a fee above zero shows the formatted
        // fee, and zero or less shows only the free icon. Without the flag both stay hidden.
        if (item.isMyIsProcessPostFee()) {
            if (item.getPostFee() > 0) {
                holder.tvPostage.setText("运费 " + MoneyUtils.getMoneyToString(item.getPostFee()));
                holder.tvPostage.setVisibility(View.VISIBLE);
                holder.ivPostageFree.setVisibility(View.INVISIBLE);
            } else {
                holder.tvPostage.setVisibility(View.INVISIBLE);
                holder.ivPostageFree.setVisibility(View.VISIBLE);
            }
        } else {
            holder.tvPostage.setVisibility(View.INVISIBLE);
            holder.ivPostageFree.setVisibility(View.INVISIBLE);
        }

        // Needs both auction info and a non-empty time description; otherwise the view is hidden
        // so a recycled row keeps no old time.
        if (item.getAuctionInfo()  != null && !TextUtils.isEmpty(item.getAuctionInfo().getTimeDesc())) {
            holder.textOrderStateValue.setVisibility(View.VISIBLE);
            holder.textOrderStateValue.setText(item.getAuctionInfo().getTimeDesc());
        } else {
            holder.textOrderStateValue.setVisibility(View.INVISIBLE);
        }


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A zero isCollEffective makes the row ignore taps; any other value forwards the
                // item.
                if(item.getIsCollEffective() != 0){
                    onItemClick.OnItemClickListen(item);

                }
            }
        });

    }


    /**
     * With isGray true this recolors postage and price, swaps in the gray free-postage icon, hides
     * the price-change block and loads the drawable id into the tag. With false it restores the
     * colors and icon and hides the tag, ignoring id, for which callers pass 0.
     */
    private void isGrayStyle(ProducttViewHolder holder, boolean isGray, int id) {
        if (isGray) {
            holder.tvPostage.setTextColor(context.getResources().getColor(R.color.color_c1c1c1));
            holder.tvPrice.setTextColor(context.getResources().getColor(R.color.color_c1c1c1));
            holder.ivPostageFree.setImageResource(R.mipmap.icon_postfree_gray);
            holder.llPriceChange.setVisibility(View.INVISIBLE);
            holder.ivSelloutTag.setVisibility(View.VISIBLE);
            manager.load(id).asBitmap().into(holder.ivSelloutTag);
        } else {
            holder.tvPostage.setTextColor(context.getResources().getColor(R.color.color_888888));
            holder.tvPrice.setTextColor(context.getResources().getColor(R.color.shop_buyer_primary_color));
            holder.ivPostageFree.setImageResource(R.mipmap.icon_postage_free);
            holder.ivSelloutTag.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Inner, not static, so each holder refers to its adapter; ButterKnife.bind fills the public
     * fields, whose ids must exist in item_product.
     */
    public class ProducttViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.ivCommodityPic)
        public ImageView ivCommodityPic;
        @Bind(R.id.ivFlawIcon)
        public ImageView ivFlawIcon;
        @Bind(R.id.tvCommodityTitle)
        public TextView tvCommodityTitle;
        @Bind(R.id.tvLocation)
        public TextView tvLocation;
        @Bind(R.id.tvSeller)
        public TextView tvSeller;
        @Bind(R.id.ivAuthSeller)
        public ImageView ivAuthSeller;
        @Bind(R.id.tvBidNumber)
        public TextView tvBidNumber;
        @Bind(R.id.tvPrice)
        public TextView tvPrice;
        @Bind(R.id.textOrderStateValue)
        public TextView textOrderStateValue;
        @Bind(R.id.tvPostage)
        public TextView tvPostage;
        @Bind(R.id.ivPostageFree)
        public ImageView ivPostageFree;
        @Bind(R.id.iv_mine)
        public ImageView ivMine;
        @Bind(R.id.ivPriceChange)
        public ImageView ivPriceChange;
        @Bind(R.id.tvChangedPrice)
        public TextView tvChangedPrice;
        @Bind(R.id.llPriceChange)
        public LinearLayout llPriceChange;
        @Bind(R.id.iv_sellout_tag)
        public ImageView ivSelloutTag;
        @Bind(R.id.ivExpire)
        public ImageView ivExpire;
        @Bind(R.id.line)
        public View line;
        @Bind(R.id.rl_item)
        public RelativeLayout rlItem;
        public ProducttViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
