/*
 * Shows a row of circular user avatars, each optionally ringed by a border image. The constructor
 * turns the requested size from dp into pixels once and builds one LayoutParams of that square
 * size. Every bind loads the avatar at that pixel size and applies the same LayoutParams, so all
 * photos come out equally sized. setData replaces the list and refreshes all rows.
 */
package cn.britenor.android.jyq.businessModel.common.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.baby.object.TreasureInfo;
import cn.britenor.android.jyq.businessModel.market.object.UserInfoSimple;
import cn.britenor.android.jyq.utils.DensityUtil;
import cn.britenor.android.jyq.widget.customImageView.CircleImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户头像列表适配器
 */
public class UserIconListAdapter extends RecyclerView.Adapter<UserIconListAdapter.ViewHolder> {
    private Context mContext;
    private RequestManager glideManager;
    private LayoutInflater inflater;
    /**
     * The side length in pixels, derived from the constructor's widthDP. It serves both as the
     * Glide decode size and as the square layout size.
     */
    private int photoWidthHeight;
    private List<UserInfoSimple> list = new ArrayList<>();
    /**
     * This one instance is set on every bound photo and carries only a width and a height.
     */
    private RelativeLayout.LayoutParams lp;

    public UserIconListAdapter(Context context, int widthDP) {
        this.mContext = context;
        this.glideManager = Glide.with(mContext);
        this.inflater = LayoutInflater.from(mContext);
        this.photoWidthHeight = DensityUtil.dp2px(widthDP);

        lp = new RelativeLayout.LayoutParams(photoWidthHeight, photoWidthHeight);
    }

    /**
     * Keeps the caller's list reference. Null is accepted and counts as zero rows.
     */
    public void setData(List<UserInfoSimple> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder = new ViewHolder(inflater.inflate(R.layout.usericon_list_item, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // A null entry binds nothing.
        UserInfoSimple info = list.get(position);
        if (info != null) {
            TreasureInfo treasureInfo = info.getTreasureInfo();
            if (treasureInfo != null) {
                // The border is shown for getIsWishRealized 1, hidden for any other value
                // or when treasure info is missing.
                holder.ivPhotoBorder.setVisibility(treasureInfo.getIsWishRealized() == 1 ? View.VISIBLE : View.GONE);
            } else {
                holder.ivPhotoBorder.setVisibility(View.GONE);
            }
            // override decodes the bitmap at the pixel size instead of the source size, and SOURCE
            // keeps the original download in the disk cache. head_man shows until loading ends.
            glideManager.load(info.getHead())
                    .asBitmap()
                    .override(photoWidthHeight, photoWidthHeight)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .placeholder(R.mipmap.head_man)
                    .into(holder.ivPhoto);

            holder.ivPhoto.setLayoutParams(lp);
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.ivPhotoBorder)
        CircleImageView ivPhotoBorder;
        @Bind(R.id.ivPhoto)
        CircleImageView ivPhoto;
        @Bind(R.id.layoutItem)
        RelativeLayout layoutItem;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
