/*
 * Shows a list of ModelShop entries in a RecyclerView. Each row has the shop's name, a status
 * icon, creation date, buy/visit/recommend counts, type, cities and a circular picture loaded with
 * Glide. Tapping a row opens the shop detail activity with the shop's id. setData swaps in a new
 * list and redraws everything, onCreateViewHolder inflates a row whose ViewHolder binds its views
 * through ButterKnife, and onBindViewHolder fills a row from the shop at that position. Each
 * holder keeps its current Glide target, so a recycled row cancels its earlier picture request
 * before a new one starts.
 */
package cn.britenor.android.jyq.businessModel.modelShop.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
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
import cn.britenor.android.jyq.businessModel.modelShop.activity.ModelShopDetailsActivity;
import cn.britenor.android.jyq.businessModel.modelShop.object.ModelShop;
import cn.britenor.android.jyq.utils.DateUtil;
import cn.britenor.android.jyq.utils.DisplayUtil;
import cn.britenor.android.jyq.utils.ImageOssPathUtil;
import cn.britenor.android.jyq.widget.customImageView.CircleImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：店铺列表适配器
 */
public class ModelShopListAdapter extends RecyclerView.Adapter<ModelShopListAdapter.ViewHolder> {

    /**
     * The context is kept for the dp-to-pixel conversion and for opening the detail activity on a
     * row tap.
     */
    private Context mContext;
    private LayoutInflater inflater;
    private List<ModelShop> shopList = new ArrayList<>();
    /**
     * Glide requests made through this manager follow the lifecycle of the context passed to the
     * constructor.
     */
    private RequestManager glideManager;
    /**
     * The picture is decoded at a fixed square size, 70 dp converted to pixels for the screen
     * density, used as the SimpleTarget's width and height.
     */
    private int logoWidth;
    private int logoHeight;

    public ModelShopListAdapter(Context context) {
        mContext = context;
        glideManager = Glide.with(context);
        inflater = LayoutInflater.from(context);
        logoWidth = logoHeight = DisplayUtil.dip2px(mContext, 70f);
    }


    /**
     * Keeps the caller's list reference itself, so later changes to that list show up only on the
     * next refresh. A null list is allowed because getItemCount treats it as empty.
     */
    public void setData(List<ModelShop> shopList) {
        this.shopList = shopList;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.my_create_shop_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final ModelShop shop = shopList.get(position);
        holder.tvName.setText(shop.getName());

        // States 0 to 3 each select a status icon; any other value sets no icon on this pass.
        switch (shop.getState()) {
            case 0:
                holder.ivStatus.setImageResource(R.mipmap.shop_status_no_need_audit);
                break;
            case 1:
                holder.ivStatus.setImageResource(R.mipmap.shop_status_watting_accept);
                break;
            case 2:
                holder.ivStatus.setImageResource(R.mipmap.shop_status_accept);
                break;
            case 3:
                holder.ivStatus.setImageResource(R.mipmap.shop_status_reject);
                break;
        }

        holder.tvCreateTime.setText(DateUtil.getDataToYYYY_MM_dd(shop.getCreateTime()));
        // Each count gets a fixed label and two spaces; for example, a buy count of 5 shows as "买过
        // 5".
        holder.tvHadBuyed.setText("买过  " + shop.getBuyCount());
        holder.tvHadVisited.setText("去过  " + shop.getGoneCount());
        holder.tvRecommend.setText("推荐  " + shop.getCommentCount());
        holder.tvShopType.setText(shop.getTypeName());

        // Non-empty city names are joined, each followed by one space: ["A", "", "B"] becomes "A B
        // ". If the list is null, tvLocation is not set on this bind.
        if (shop.getCityNames() != null) {
            StringBuilder cityNames = new StringBuilder();
            int count = shop.getCityNames().size();
            for (int i = 0; i < count; i++) {
                if (!TextUtils.isEmpty(shop.getCityNames().get(i))) {
                    cityNames.append(shop.getCityNames().get(i) + " ");
                }
            }
            holder.tvLocation.setText(cityNames.toString());
        }

        // If there is no main picture or its URL is empty, no request is made and ivShopPic shows
        // the default image.
        if (holder.logoTarget != null) {
            // Clearing the old target cancels a load still running for the shop this recycled row
            // showed before, so its late bitmap cannot replace the new shop's picture.
            Glide.clear(holder.logoTarget);
        }
        // Resetting to the default image first keeps the previous shop's picture from staying
        // visible while loading, or when there is no picture.
        holder.ivShopPic.setImageResource(R.mipmap.photo_default_bg);
        if (shop.getMainPic() != null && !TextUtils.isEmpty(shop.getMainPic().getUrl())) {
            // The request URL is built from the picture's URL with ImageOssPathUtil at percentage
            // 100.
            String url = new ImageOssPathUtil(shop.getMainPic().getUrl()).start().percentage(100).end();
            // The source image is cached on disk and decoded to logoWidth by logoHeight. The
            // returned target is stored on the holder so the next bind of this row can clear it.
            holder.logoTarget = glideManager.load(url).asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(R.mipmap.photo_default_bg).into(new SimpleTarget(logoWidth, logoHeight) {

                @Override
                public void onResourceReady(Object resource, GlideAnimation anim) {
                    // The target is declared without a type argument, so the resource arrives as
                    // Object; the request uses asBitmap, so it is cast to Bitmap here.
                    showBitmap((Bitmap) resource, anim);
                }

                public void showBitmap(Bitmap resource, GlideAnimation<? super Bitmap> anim) {
                    holder.ivShopPic.setImageBitmap(resource);
                }
            });
        }
        //店铺详情
        holder.layoutItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The detail activity receives the shop id in the bundle under the key "store_id".
                bundle.putInt("store_id", shop.getId());
                ModelShopDetailsActivity.openActivity(mContext, bundle);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list, which setData accepts, counts as zero rows.
        return shopList == null ? 0 : shopList.size();
    }

    /**
     * The view fields are filled by ButterKnife in the constructor. logoTarget stays null until
     * the first picture request for this holder.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.layoutItem)
        RelativeLayout layoutItem;
        @Bind(R.id.ivShopPic)
        CircleImageView ivShopPic;
        @Bind(R.id.tvName)
        TextView tvName;
        @Bind(R.id.tvLocation)
        TextView tvLocation;
        @Bind(R.id.ivStatus)
        ImageView ivStatus;
        @Bind(R.id.tvShopType)
        TextView tvShopType;
        @Bind(R.id.layoutShopInfo)
        RelativeLayout layoutShopInfo;
        @Bind(R.id.view)
        View view;
        @Bind(R.id.tvCreateTime)
        TextView tvCreateTime;
        @Bind(R.id.tvRecommend)
        TextView tvRecommend;
        @Bind(R.id.tvHadBuyed)
        TextView tvHadBuyed;
        @Bind(R.id.tvHadVisited)
        TextView tvHadVisited;
        SimpleTarget logoTarget;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
