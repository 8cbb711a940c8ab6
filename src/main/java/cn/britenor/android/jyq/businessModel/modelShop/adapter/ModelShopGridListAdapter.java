/*
 * Fills a grid of country cells, each showing a store count, two names, a background picture and a
 * new badge, and opens RecentlyAddedActivity for the tapped country. Data arrives through setData
 * and is read by index in onBindViewHolder. For non-null entries, every view is written or
 * explicitly reset on each bind, so recycled cells carry nothing over from a previous country.
 */
package cn.britenor.android.jyq.businessModel.modelShop.adapter;

import android.content.Context;
import android.os.Bundle;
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
import cn.britenor.android.jyq.businessModel.modelShop.activity.RecentlyAddedActivity;
import cn.britenor.android.jyq.businessModel.modelShop.object.Continent;
import cn.britenor.android.jyq.utils.DensityUtil;
import cn.britenor.android.jyq.utils.ImageOssPathUtil;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

public class ModelShopGridListAdapter extends RecyclerView.Adapter<ModelShopGridListAdapter.ViewHolder> {

    private List<Continent> list;
    private Context mContext;
    private RequestManager glideManager;
    private LayoutInflater inflater;

    public ModelShopGridListAdapter(Context mContext) {
        this.mContext = mContext;
        this.glideManager = Glide.with(mContext);
        inflater = LayoutInflater.from(mContext);
    }

    public void setData(List<Continent> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.adapter_model_shop_grid, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final Continent continent = list.get(position);
        // A null entry is skipped without touching the holder's views.
        if (continent != null) {
            // String.valueOf makes setText receive text rather than an int, which TextView would
            // read as a string resource id.
            holder.tvCount.setText(String.valueOf(continent.getStoreNum()));
            // An empty or null name is written as "" so a recycled cell drops the previous
            // country's name.
            if (!TextUtils.isEmpty(continent.getCountryName())) {
                holder.tvZhName.setText(continent.getCountryName());
            } else {
                holder.tvZhName.setText("");
            }
            if (!TextUtils.isEmpty(continent.getEnName())) {
                holder.tvEnName.setText(continent.getEnName());
            } else {
                holder.tvEnName.setText("");
            }
            if (!TextUtils.isEmpty(continent.getUrl())) {
                // The raw url is passed through ImageOssPathUtil's start, percentage(50) and end
                // chain before loading.
                String url = new ImageOssPathUtil(continent.getUrl()).start().percentage(50).end();
                // Glide decodes a bitmap resized to 100dp square, caches the source data on disk
                // and shows the default background until loading finishes.
                glideManager.load(url).asBitmap().override(DensityUtil.dp2px(100), DensityUtil.dp2px(100)).diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(R.mipmap.photo_default_bg).into(holder.ivBgPic);
            } else {
                // Without a url, clear cancels any load still pending for this recycled ImageView,
                // so it cannot overwrite the default background set next.
                Glide.clear(holder.ivBgPic);
                holder.ivBgPic.setImageResource(R.mipmap.photo_default_bg);
            }
            if (continent.getIsNew() > 0) {
                holder.ivNew.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the badge's space, so the cell layout does not
                // shift between new and old countries.
                holder.ivNew.setVisibility(View.INVISIBLE);
            }

            holder.rlPic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    // The tap uses the continent captured in this bind and passes its id and name
                    // under the keys country_id and country_name.
                    bundle.putInt("country_id", continent.getCountryId());
                    bundle.putString("country_name", continent.getCountryName());
                    RecentlyAddedActivity.openActivity(mContext, bundle);

                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tvEnName)
        TextView tvEnName;
        @Bind(R.id.tvZhName)
        TextView tvZhName;
        @Bind(R.id.ivNew)
        ImageView ivNew;
        @Bind(R.id.tvCount)
        TextView tvCount;
        @Bind(R.id.llCount)
        LinearLayout llCount;
        @Bind(R.id.ivBgPic)
        ImageView ivBgPic;
        @Bind(R.id.rlPic)
        RelativeLayout rlPic;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
