/*
 * Shows a list of MyFavorite entries in a RecyclerView, one my_favorite_list_item row each. The
 * owner builds it with a Context and a Glide RequestManager, then hands rows in through setData,
 * which swaps the list and redraws. onBindViewHolder fills a holder's views from the entry at its
 * position and loads a scaled image. It also attaches a tap handler that logs an analytics event
 * and opens BabyDetailActivity for the entry's commodity id.
 */
package cn.britenor.android.jyq.businessModel.baby.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.baby.activity.BabyDetailActivity;
import cn.britenor.android.jyq.entity.MyFavorite;
import cn.britenor.android.jyq.utils.ImageOssPathUtil;
import cn.britenor.android.jyq.utils.ViewUtils;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class MyFavAdapter extends RecyclerView.Adapter<MyFavAdapter.ItemViewHolder> {
    private LayoutInflater inflater;
    private Context mContext;
    /**
     * Starts as an empty list so getItemCount is 0 before setData; setData may later replace it
     * with null, which getItemCount also treats as empty.
     */
    private List<MyFavorite> list = new ArrayList<>();
    /**
     * Supplied by the caller and used for every image load in onBindViewHolder.
     */
    private RequestManager glideManager;

    public MyFavAdapter(Context context, RequestManager requestManager) {
        mContext = context;
        glideManager = requestManager;
        inflater = LayoutInflater.from(context);
    }

    public void setData(List<MyFavorite> data) {
        // Keeps the caller's list reference without copying it, so later edits to that list appear
        // only after another notify call.
        list = data;
        notifyDataSetChanged();
    }

    @Override
    public MyFavAdapter.ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so the row's layout params are resolved against it.
        return new MyFavAdapter.ItemViewHolder(inflater.inflate(R.layout.my_favorite_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(MyFavAdapter.ItemViewHolder holder, int position) {
        final MyFavorite favorite = list.get(position);
        // Only an isNew of 1 shows the badge. Both branches set visibility because holders are
        // reused and would otherwise keep the previous row's state.
        if (favorite.getIsNew() == 1)
            holder.myBabyNew.setVisibility(View.VISIBLE);
        else
            holder.myBabyNew.setVisibility(View.GONE);
        // The flaw label shows only when isFlaw equals 2; values such as 0 or 1 hide it.
        if (favorite.getIsFlaw() == 2)
            holder.myBabyFlaw.setVisibility(View.VISIBLE);
        else
            holder.myBabyFlaw.setVisibility(View.GONE);
        // Builds the image address from the main URL through ImageOssPathUtil with percentage(20),
        // a smaller value than the 50 that RecentBabyAdapter uses.
        String url = new ImageOssPathUtil(favorite.getMainUrl())
                .start()
                .percentage(20)
                .end();
        // Decodes as a bitmap, caches the source data on disk, and shows the square placeholder
        // until the load completes.
        glideManager.load(url).asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(R.mipmap.icon_placeholder_square).into(holder.myBabyPic);
        ViewUtils.setText(holder.myBabySpecifition, favorite.getChineseName());
        ViewUtils.setText(holder.myBabyName, favorite.getModelName());
        ViewUtils.setText(holder.myBabyBrand, favorite.getBrandName());
        // A gain price of 0 leaves the field empty rather than showing the currency followed by 0.
        // Without a currency only the price is shown.
        if (favorite.getGainPrice() == 0)
            ViewUtils.setText(holder.myBabyPriceorSaler, "");
        else
            ViewUtils.setText(holder.myBabyPriceorSaler, (favorite.getCurrency() == null ? "" : favorite.getCurrency()) + favorite.getGainPrice());

        ViewUtils.setText(holder.myBabyRegist, favorite.getOeNumber());
        // The listener captures this row's favorite as a final local, so a rebound holder gets a
        // fresh listener for its new entry.
        holder.layoutItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MobclickAgent.onEvent(mContext,"app_comm_item");
                int id = favorite.getCommId();
                // Opens the detail screen by the commodity id, not by the favorite record's own
                // id.
                mContext.startActivity(BabyDetailActivity.getActivityIntnet2Baby(mContext, id));
            }
        });
    }

    @Override
    public int getItemCount() {
        // Guards against setData having stored null.
        return list == null ? 0 : list.size();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.layoutItem)
        LinearLayout layoutItem;
        @Bind(R.id.my_baby_pic)
        ImageView myBabyPic;
        @Bind(R.id.my_baby_flaw)
        TextView myBabyFlaw;
        @Bind(R.id.my_baby_specifition)
        TextView myBabySpecifition;
        @Bind(R.id.my_baby_love)
        ImageView myBabyLove;
        @Bind(R.id.my_baby_name)
        TextView myBabyName;
        @Bind(R.id.my_baby_brand)
        TextView myBabyBrand;
        @Bind(R.id.my_baby_regist)
        TextView myBabyRegist;
        @Bind(R.id.my_baby_priceor_saler)
        TextView myBabyPriceorSaler;
        @Bind(R.id.ll_my_baby_item)
        LinearLayout llMyBabyItem;
        @Bind(R.id.my_baby_new)
        ImageView myBabyNew;


        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
