/*
 * Shows shop owners as rows with an avatar, nickname, location and on-sale count, taken from a
 * list of UserInfoSimple set through setData. Avatars load through a Glide RequestManager created
 * from the adapter's context in the constructor. Divider lines are toggled by row parity, and
 * tapping a row opens BusinessShopdDetailActivity with the owner's id and nickname.
 */
package cn.britenor.android.jyq.businessModel.market.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.market.activity.BusinessShopdDetailActivity;
import cn.britenor.android.jyq.businessModel.market.object.ShopInfo;
import cn.britenor.android.jyq.businessModel.market.object.UserInfoSimple;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

public class BusinessShopInLecangAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private List<UserInfoSimple> list = new ArrayList<>();
    private LayoutInflater inflater;
    private RequestManager glideManager;
    private Context context;

    public BusinessShopInLecangAdapter(Context context) {
        this.context = context;
        // Glide.with ties the shared request manager to this context, so row image loads follow
        // its lifecycle.
        glideManager = Glide.with(context);
        inflater = LayoutInflater.from(context);
    }

    /**
     * Keeps the given list itself and redraws every row; a null list shows nothing because
     * getItemCount returns 0.
     */
    public void setData(List<UserInfoSimple> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = inflater.inflate(R.layout.business_shop_in_lecang_list_item, parent, false);
        return new ViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        final UserInfoSimple item = list.get(position);
        if (item != null) {
            // Parity picks the divider set: odd positions hide lineRight and lineBottomLeft and
            // show lineBottomRight, even ones the reverse, so position 3 shows only
            // lineBottomRight while position 2 shows lineRight and lineBottomLeft. Both branches
            // set all three, as a recycled holder may carry the other parity's state.
            if (position % 2 != 0) {
                viewHolder.lineRight.setVisibility(View.GONE);
                viewHolder.lineBottomLeft.setVisibility(View.GONE);
                viewHolder.lineBottomRight.setVisibility(View.VISIBLE);
            } else {
                viewHolder.lineRight.setVisibility(View.VISIBLE);
                viewHolder.lineBottomLeft.setVisibility(View.VISIBLE);
                viewHolder.lineBottomRight.setVisibility(View.GONE);
            }
            // With no head URL any pending load is cleared and the placeholder is shown.
            if (!TextUtils.isEmpty(item.getHead())) {
                // RGB_565 uses 2 bytes per pixel instead of 4, and the SOURCE strategy caches the
                // original download on disk rather than resized copies.
                glideManager.load(item.getHead())
                        .asBitmap()
                        .format(DecodeFormat.PREFER_RGB_565)
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .placeholder(R.mipmap.photo_default_bg)
                        .into(viewHolder.ivLogo);
            } else {
                Glide.clear(viewHolder.ivLogo);
                viewHolder.ivLogo.setImageResource(R.mipmap.photo_default_bg);
            }
            viewHolder.tvShopName.setText(item.getNickname());
            viewHolder.tvLocation.setText(item.getLocationInfo());
            ShopInfo shopInfo = item.getShopInfo();
            // Without shop info the selling text is cleared.
            if (shopInfo != null) {
                // The count is appended after the fixed label and a space.
                viewHolder.tvSelling.setText("在售宝贝 " + shopInfo.getSellingCount());
            } else {
                viewHolder.tvSelling.setText("");
            }
            // The listener is rebound on each bind so a click uses the item now shown, not one
            // from an earlier bind of this holder.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BusinessShopdDetailActivity.openActivity(context, item.getId(), item.getNickname());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.lineRight)
        View lineRight;

        @Bind(R.id.ivLogo)
        ImageView ivLogo;

        @Bind(R.id.tvShopName)
        TextView tvShopName;

        @Bind(R.id.tvLocation)
        TextView tvLocation;

        @Bind(R.id.tvSelling)
        TextView tvSelling;

        @Bind(R.id.lineBottomLeft)
        View lineBottomLeft;

        @Bind(R.id.lineBottomRight)
        View lineBottomRight;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }

    }
}
