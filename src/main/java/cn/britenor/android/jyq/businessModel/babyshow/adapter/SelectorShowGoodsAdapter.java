/*
 * Shows commodity items in a RecyclerView as show-goods rows with picture, labelled title, city,
 * seller nickname, price and postage, and passes the tapped item to an OnItemClick listener.
 * onBindViewHolder sets every view on each bind, choosing visibility per field, so recycled rows
 * carry nothing over from earlier items. Title prefix and flaw icon go to the shared
 * CommodityLabelHelper instance, money formatting goes to MoneyUtils, and images go to one Glide
 * RequestManager bound to the activity.
 */
package cn.britenor.android.jyq.businessModel.babyshow.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.market.object.CommodityListItem;
import cn.britenor.android.jyq.label.CommodityLabelHelper;
import cn.britenor.android.jyq.utils.MoneyUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

/**
 * 秀商品列表适配器
 */
public class SelectorShowGoodsAdapter extends RecyclerView.Adapter<SelectorShowGoodsAdapter.ViewHolder> {
    private List<CommodityListItem> list = new ArrayList<>();
    private Activity mContext;
    private RequestManager manager;
    private LayoutInflater inflater;

    /**
     * The list is kept by reference; a null list gives zero rows.
     */
    public SelectorShowGoodsAdapter(Activity mContext, List<CommodityListItem> list) {
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
        this.list = list;
        manager = Glide.with(mContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_show_good, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final CommodityListItem item = list.get(position);


        // With no main picture, the pending Glide request is cleared before the default image is
        // set, so an earlier load into this recycled view cannot replace it.
        if (item.getMainPic() == null) {
            Glide.clear(holder.ivPic);
            holder.ivPic.setImageResource(R.mipmap.baby_list_default_image);
        } else {
            // DiskCacheStrategy.SOURCE keeps the downloaded source data on disk rather than the
            // resized results.
            manager.load(item.getMainPic().getUrl()).asBitmap().placeholder(R.mipmap.baby_list_default_image).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(holder.ivPic);
        }

        CommodityLabelHelper.getInstance().updatePhaseVisibility(item.getCommodityPhase(), holder.ivFlawIcon);
        // seal types 1, 2 and 3 count as in stock
        boolean isSpot = item.getSealType() == 1 || item.getSealType() == 2 || item.getSealType() == 3;
        CommodityLabelHelper.getInstance().setPrefixedTitle(isSpot, item.getDisplayType(), item.getTitle(), holder.tvGoodName);

        // The city is hidden rather than left blank when there is no address, so the row gives up
        // that space.
        if (item.getAddress() != null) {
            holder.tvCityName.setVisibility(View.VISIBLE);
            holder.tvCityName.setText(item.getAddress().getCityName());
        } else {
            holder.tvCityName.setVisibility(View.GONE);
        }

        // A missing user writes an empty name, so a recycled row does not keep the previous
        // seller.
        if (item.getUserInfoSimple() != null) {
            holder.tvUserName.setText(item.getUserInfoSimple().getNickname());
        } else {
            holder.tvUserName.setText("");
        }

        MoneyUtils.setMoneyStyle(item.getPrice(), holder.tvPrice);

        // Postage shows one of three ways. When isMyIsProcessPostFee is false, neither view
        // appears. When it is true, a fee above 0 shows 快递 followed by the fee formatted by
        // MoneyUtils, while a fee of 0 or below shows only the postage-free icon.
        if (item.isMyIsProcessPostFee()) {
            if (item.getPostFee() > 0) {
                holder.tvPostPrice.setText("快递" + " " + MoneyUtils.getMoneyToString(item.getPostFee()));
                holder.tvPostPrice.setVisibility(View.VISIBLE);
                holder.ivPostageFree.setVisibility(View.GONE);
            } else {
                holder.tvPostPrice.setVisibility(View.GONE);
                holder.ivPostageFree.setVisibility(View.VISIBLE);
            }
        } else {
            holder.tvPostPrice.setVisibility(View.GONE);
            holder.ivPostageFree.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks are dropped while no listener is set; the item passed on is the one
                // captured at bind time.
                if (onItemClick != null)
                    onItemClick.onItemClickListener(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.ivPic)
        ImageView ivPic;
        @Bind(R.id.tvGoodName)
        TextView tvGoodName;
        @Bind(R.id.tvCityName)
        TextView tvCityName;

        @Bind(R.id.tvUserName)
        TextView tvUserName;

        @Bind(R.id.tvPrice)
        TextView tvPrice;

        @Bind(R.id.tvPostPrice)
        TextView tvPostPrice;

        @Bind(R.id.ivPostageFree)
        ImageView ivPostageFree;

        @Bind(R.id.ivFlawIcon)
        ImageView ivFlawIcon;


        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    OnItemClick onItemClick;

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public interface OnItemClick {
        void onItemClickListener(CommodityListItem item);

    }
}
