/*
 * Shows existing wishes as rows with a brand logo, pattern, brand name, registration number,
 * follower count and an added/not-added marker. A tap on a row is reported through
 * onItemClickListener. Images load through a RequestManager supplied by the caller, so loads
 * follow that manager's lifecycle. setData swaps in a new list and redraws it, and
 * onBindViewHolder reads each Wish and attaches a click listener for that row.
 */
package cn.britenor.android.jyq.businessModel.wishlist.adapter;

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
import cn.britenor.android.jyq.businessModel.wishlist.object.Wish;
import cn.britenor.android.jyq.utils.ImageOssPathUtil;
import cn.britenor.android.jyq.utils.ViewUtils;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class ExistWishListAdapter extends RecyclerView.Adapter<ExistWishListAdapter.ItemViewHolder> {

    private Context mContext;
    /**
     * The listener is optional; while it is null, a tap only records the analytics event.
     */
    private onItemClickListener mOnItemClickListener;
    /**
     * The list is replaced by setData without copying and may be null, in which case getItemCount
     * reports zero.
     */
    private List<Wish> wishList = new ArrayList<>();
    private RequestManager mRequestManager;
    private LayoutInflater inflater;

    public ExistWishListAdapter(Context context, RequestManager imageLoader) {
        this.mContext = context;
        mRequestManager = imageLoader;
        inflater = LayoutInflater.from(mContext);
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    //填充数据
    public void setData(List<Wish> data) {
        // The caller's list is stored directly rather than copied.
        wishList = data;
        notifyDataSetChanged();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.exist_wish_list_item, parent, false);
        ItemViewHolder holder = new ItemViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        final Wish wish = wishList.get(position);
        if (wish != null) {
            String path = wish.getBrandLogo();
            if (!TextUtils.isEmpty(path)) {
                // The logo path is rewritten by the ImageOssPathUtil chain before loading, and the
                // placeholder shows until the image arrives.
                path = new ImageOssPathUtil(path).start().percentageToList().end();//设置图片加载大小
                this.mRequestManager.load(path)
                        .placeholder(R.mipmap.icon_placeholder_square)
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .into(holder.myBabyPic);
            } else {
                // With no logo path, the placeholder itself is loaded as the image, which also
                // replaces whatever a recycled row was showing.
                this.mRequestManager.load(R.mipmap.icon_placeholder_square)
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .into(holder.myBabyPic);
            }
            // Only a value of 1 counts as added; 0 or any other value shows the not-added marker
            // instead.
            if (wish.getIsAdded() == 1) {
                holder.ivIsAdd.setVisibility(View.VISIBLE);
                holder.ivNoAdd.setVisibility(View.GONE);
            } else {
                holder.ivIsAdd.setVisibility(View.GONE);
                holder.ivNoAdd.setVisibility(View.VISIBLE);
            }

            ViewUtils.setText(holder.myBabyName, wish.getPatternDisplay());
            ViewUtils.setText(holder.myBabyBrand, wish.getBrandName());
            ViewUtils.setText(holder.myBabyRegist, wish.getRegisterNum());
            // Concatenating with an empty string passes the count to setText as text.
            holder.tvWishCount.setText("" + wish.getFollowCount());

            // The listener is attached again on each bind and captures this row's Wish, so a
            // recycled holder reports the wish it now shows.
            holder.layoutItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The event is recorded on every tap, before the listener check.
                    MobclickAgent.onEvent(mContext,"app_addwish_chooseothers"); // 统计添加许愿单的次数
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(wish);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return wishList == null ? 0 : wishList.size();
    }

    static public class ItemViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.ll_my_baby_item)
        LinearLayout llMyBabyItem;
        @Bind(R.id.my_baby_country_name)
        TextView myBabyCountryName;
        @Bind(R.id.my_baby_pic)
        ImageView myBabyPic;
        @Bind(R.id.my_baby_flaw)
        TextView myBabyFlaw;
        @Bind(R.id.rl_commodity_pic)
        RelativeLayout rlCommodityPic;
        @Bind(R.id.my_baby_name)
        TextView myBabyName;
        @Bind(R.id.my_baby_regist)
        TextView myBabyRegist;
        @Bind(R.id.my_baby_brand)
        TextView myBabyBrand;
        @Bind(R.id.tvWishCount)
        TextView tvWishCount;
        @Bind(R.id.ivIsAdd)
        ImageView ivIsAdd;
        @Bind(R.id.ivNoAdd)
        ImageView ivNoAdd;
        @Bind(R.id.layoutItem)
        LinearLayout layoutItem;

        public ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * The callback receives the Wish of the tapped row.
     */
    public interface onItemClickListener {
        void onItemClick(Wish wishRegister);
    }


}
