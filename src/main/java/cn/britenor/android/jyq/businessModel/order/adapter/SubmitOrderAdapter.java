/*
 * Lists the commodities of an order being submitted, one row per CommodityListItem. setList swaps
 * in a new list and redraws. For each item, onBindViewHolder shows the main picture or a
 * placeholder, a flaw tag for two phase values, the optional specification, the title, a fixed
 * quantity of one, the price, the price plus postage and the seller's nickname.
 */
package cn.britenor.android.jyq.businessModel.order.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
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
import cn.britenor.android.jyq.businessModel.common.objectenum.GoodPhaseStateEnum;
import cn.britenor.android.jyq.businessModel.market.object.CommodityListItem;
import cn.britenor.android.jyq.utils.ImageOssPathUtil;
import cn.britenor.android.jyq.utils.MoneyUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

public class SubmitOrderAdapter extends RecyclerView.Adapter<SubmitOrderAdapter.ViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    /**
     * Starts empty, so the list shows no rows until setList is called; a later null list also
     * gives a count of zero.
     */
    private List<CommodityListItem> list = new ArrayList<>();

    private List<CommodityListItem> list2 = new ArrayList<>();
    private RequestManager glideManager;


    public SubmitOrderAdapter(Context context,RequestManager glideManager) {
        this.context = context;
        this.glideManager=glideManager;
        inflater=LayoutInflater.from(context);
    }

    /**
     * The caller's list is kept as is and is not copied.
     */
    public void setList(List<CommodityListItem> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.adapter_submit_list_item,parent,false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CommodityListItem commodityListItem = list.get(position);
        // An image is loaded only when the item has a main picture with a non-empty URL.
        if (commodityListItem.getMainPic() != null &&!TextUtils.isEmpty(commodityListItem.getMainPic().getUrl())) {
            String url = new ImageOssPathUtil(commodityListItem.getMainPic().getUrl()).start().percentageToList().end();
            glideManager.load(url).diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(R.mipmap.baby_list_default_image).into(holder.ivSoldItemPic);
        } else {
            // Clearing cancels any load still pending from this holder's earlier item, so that
            // image cannot land over the placeholder.
            Glide.clear(holder.ivSoldItemPic);
            holder.ivSoldItemPic.setImageResource(R.mipmap.baby_list_default_image);
        }
        // The flaw tag appears only for the SMALL_INCLUSION or VERY_INCLUSION phase indices; every
        // other phase hides it.
        if (commodityListItem.getCommodityPhase() == GoodPhaseStateEnum.SMALL_INCLUSION.getIndex() ||
                commodityListItem.getCommodityPhase() == GoodPhaseStateEnum.VERY_INCLUSION.getIndex()) {
            holder.ivFlawTag.setVisibility(View.VISIBLE);
        } else {
            holder.ivFlawTag.setVisibility(View.GONE);
        }
        // Only null hides the specification, so an empty string still leaves the view visible but
        // blank.
        if (commodityListItem.getSpecification() != null) {
            holder.tvSpecifition.setVisibility(View.VISIBLE);
            holder.tvSpecifition.setText(commodityListItem.getSpecification());
        } else {
            holder.tvSpecifition.setVisibility(View.GONE);
        }
        holder.tvSoldItemTitle.setText(commodityListItem.getTitle());
        // The total is the price plus postage; a price of 100.0 and a postage of 12.5 give 112.5.
        // Both the total and the postage are formatted through MoneyUtils into the string
        // resource.
        double total = commodityListItem.getPrice() + commodityListItem.getPostFee();
        holder.tvTotalPrice.setText(String.format(context.getString(R.string.submit_order_total_price),
                MoneyUtils.getMoneyToString(total), MoneyUtils.getMoneyToString(commodityListItem.getPostFee())));
        holder.tvStock.setText("× 1");
        holder.tvPrice.setText(MoneyUtils.getMoneyToString(commodityListItem.getPrice()));
        // Needs getUserInfoSimple to be non-null for every item.
        holder.tvItemState.setText("卖家："+commodityListItem.getUserInfoSimple().getNickname());

    }

    @Override
    public int getItemCount() {
        return list==null?0:list.size();
    }

    /**
     * A non-static inner class; its fields are filled by ButterKnife.bind in the constructor.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_sold_item_pic)
        ImageView ivSoldItemPic;
        @Bind(R.id.tv_sold_item_title)
        TextView tvSoldItemTitle;
        @Bind(R.id.tv_stock)
        TextView tvStock;
        @Bind(R.id.tv_specifition)
        TextView tvSpecifition;
        @Bind(R.id.tv_price)
        TextView tvPrice;
        @Bind(R.id.iv_flaw_tag)
        ImageView ivFlawTag;
        @Bind(R.id.rl_commodity_item)
        RelativeLayout rlCommodityItem;
        @Bind(R.id.tv_item_state)
        TextView tvItemState;
        @Bind(R.id.tv_total_price)
        TextView tvTotalPrice;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
