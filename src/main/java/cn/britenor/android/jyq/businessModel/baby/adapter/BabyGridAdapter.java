/*
 * Shows MyBabyCountry entries as grid cells with a cover image, Chinese and English names, an item
 * count and a marker for new items. A tap opens MyCountryBabyActivity2 with a Bundle built from
 * the entry and the adapter's settings. userId, categoryType, showAddButtonAndCalculate and
 * isFromMarket are fixed in the constructor. fromType and sellType are set later, and
 * onBindViewHolder does not read them: they are only forwarded in the click Bundle. Since the
 * click listener reads the fields when the tap happens, a setter called after binding still
 * affects the next tap.
 */
package cn.britenor.android.jyq.businessModel.baby.adapter;

import android.content.Context;
import android.graphics.Typeface;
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
import cn.britenor.android.jyq.businessModel.baby.activity.MyCountryBabyActivity2;
import cn.britenor.android.jyq.businessModel.baby.object.MyBabyCountry;
import cn.britenor.android.jyq.utils.ImageOssPathUtil;
import cn.britenor.android.jyq.widget.customImageView.RoundedImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class BabyGridAdapter extends RecyclerView.Adapter<BabyGridAdapter.ViewHolder> {

    private Context mContext;
    private List<MyBabyCountry> list;
    private LayoutInflater inflater;
    private RequestManager glideManager;
    /**
     * Used only as the "fromType" extra; it stays 0 until setFromType is called.
     */
    private int fromType;
    private int userId = 0;
    /**
     * Switches the cell style in onBindViewHolder. Value 2 gives the compact style, and any other
     * value gives the two-name style.
     */
    private int categoryType = 1;
    private boolean showAddButtonAndCalculate;
    private boolean isFromMarket = false;
    /**
     * Used only as the "sellType" extra; it stays 0 until setSellType is called.
     */
    private int sellType;

    public BabyGridAdapter(Context mContext,int userId,int categoryType,boolean showAddButtonAndCalculate, boolean isFromMarket) {
        this.mContext = mContext;
        this.userId = userId;
        this.categoryType = categoryType;
        this.showAddButtonAndCalculate = showAddButtonAndCalculate;
        this.isFromMarket = isFromMarket;
        glideManager = Glide.with(mContext);
        inflater = LayoutInflater.from(mContext);
    }

    /**
     * Swaps the list reference without calling notifyDataSetChanged, so the caller must trigger a
     * refresh before the grid shows the new data.
     */
    public void setData(List<MyBabyCountry> list) {
        this.list = list;
    }

    public void setFromType(int fromType) {
        this.fromType = fromType;
    }

    public void setSellType(int sellType) {
        this.sellType = sellType;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.adapter_baby_grid,parent,false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // A null entry returns early and leaves the recycled cell's old content in place.
        final MyBabyCountry item = list.get(position);
        if (item == null) return;
        holder.tvCount.setText(String.valueOf(item.getCount()));
        // An empty name clears the TextView text.
        if (!TextUtils.isEmpty(item.getCountryName())){//设置国家中文名称
            holder.tvZhName.setText(item.getCountryName());
        }else {
            holder.tvZhName.setText("");
        }
        if (!TextUtils.isEmpty(item.getEnglishName())){//设置国家英文名称
            holder.tvEnName.setText(item.getEnglishName());
        }else {
            holder.tvEnName.setText("");
        }
        if (!TextUtils.isEmpty(item.getUrl())){//设置国家图片
            // The cover URL goes through ImageOssPathUtil with percentage(30) before Glide loads
            // it as a bitmap and caches the source data.
            String url = new ImageOssPathUtil(item.getUrl()).start().percentage(30).end();
            glideManager.load(url).asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(R.mipmap.icon_placeholder_square).into(holder.ivBgPic);
        }else {
            // Cancels any pending load on the recycled ImageView so it cannot overwrite the square
            // placeholder set next.
            Glide.clear(holder.ivBgPic);
            holder.ivBgPic.setImageResource(R.mipmap.icon_placeholder_square);
        }
        //有新增数量时显示新图标
        if (item.getNewCount() > 0){
            holder.ivNew.setVisibility(View.VISIBLE);
        }else {
            // INVISIBLE rather than GONE keeps the marker's space, so the cell layout does not
            // shift between items with and without new entries.
            holder.ivNew.setVisibility(View.INVISIBLE);
        }
        // Both branches set visibility, typeface and size, because a recycled holder may carry the
        // other style. For categoryType 2, the English name is hidden and the Chinese name becomes
        // bold at 14sp. Otherwise both names show and the Chinese name is normal weight at 13sp.
        if (categoryType == 2){
            holder.tvEnName.setVisibility(View.GONE);
            holder.tvZhName.setTypeface(null, Typeface.BOLD);
            holder.tvZhName.setTextSize(14);
        }else {
            holder.tvEnName.setVisibility(View.VISIBLE);
            holder.tvZhName.setTypeface(null, Typeface.NORMAL);
            holder.tvZhName.setTextSize(13);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                // The Bundle keys are the contract with MyCountryBabyActivity2. "from" is always 1
                // from this adapter, and the item itself is passed as a Parcelable under
                // "myBabyCountry".
                Bundle b = new Bundle();
                b.putParcelable("myBabyCountry", item);
                b.putInt("from",1);
                b.putInt("userId", userId);
                b.putBoolean("showAddButtonAndCalculate", showAddButtonAndCalculate);
                b.putBoolean("isFromMarket", isFromMarket);
                b.putInt("categoryType",categoryType);
                b.putInt("fromType", fromType);
                b.putInt("sellType", sellType);
                MyCountryBabyActivity2.openActivity(mContext, b);
                MobclickAgent.onEvent(mContext, "app_items_detail");
            }
        });
    }

    @Override
    public int getItemCount() {
        // A list that is null because setData was never called, or was given null, counts as zero
        // cells.
        return list == null ? 0 : list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.ivBgPic)
        RoundedImageView ivBgPic;

        @Bind(R.id.tvCount)
        TextView tvCount;

        @Bind(R.id.tvEnName)
        TextView tvEnName;

        @Bind(R.id.tvZhName)
        TextView tvZhName;

        @Bind(R.id.llCount)
        LinearLayout llCount;

        @Bind(R.id.rlPic)
        RelativeLayout rlPic;

        @Bind(R.id.ivNew)
        ImageView ivNew;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }

    }


}
