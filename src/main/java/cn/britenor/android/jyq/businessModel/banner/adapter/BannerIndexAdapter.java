/*
 * Binds a list of banner index entries to RecyclerView rows. Each row shows the entry's logo
 * through a shared Glide request manager, plus its name and remark. A row is enabled only when the
 * entry's disable flag is zero. Tapping a row opens SetBannerActivity with the entry's source as
 * the "source" extra. The list is held by reference, and a null list counts as empty.
 */
package cn.britenor.android.jyq.businessModel.banner.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.banner.activity.SetBannerActivity;
import cn.britenor.android.jyq.businessModel.banner.object.BannerIndex;
import cn.britenor.android.jyq.entity.Photo;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.Glide;

import java.util.List;

public class BannerIndexAdapter extends RecyclerView.Adapter<BannerIndexAdapter.MyViewHolder> {
    List<BannerIndex> list;
    RequestManager manager;
    private Context context;
    public BannerIndexAdapter(Context context, List<BannerIndex> list) {
        this.list = list;
        this.context = context;
        // Glide.with ties the image loads to the lifecycle of the given context, so the same
        // manager serves every row of this adapter.
        this.manager = Glide.with(context);
    }
    @Override
    public BannerIndexAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_index_banner, parent, false);
        return new MyViewHolder(view);
    }
    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }
    @Override
    public void onBindViewHolder(BannerIndexAdapter.MyViewHolder holder, int position) {
        final BannerIndex bannerIndex = list.get(position);
        Photo logo = bannerIndex.getLogo();
        if (logo == null) {
            // Clearing the target cancels any load still pending from an earlier entry bound to
            // this recycled view, so a late bitmap cannot overwrite the default image.
            Glide.clear(holder.ivPic);
            holder.ivPic.setImageResource(R.mipmap.photo_default_bg);
        } else {
            manager.load(logo.getUrl())
                    .asBitmap()
                    .placeholder(R.mipmap.photo_default_bg)
                    .into(holder.ivPic);
        }
        // Any nonzero flag disables the row, for example 1 gives setEnabled(false), and a disabled
        // view does not fire its click listener.
        if(bannerIndex.getIsDisable()==0){
            holder.item.setEnabled(true);
        }else {
            holder.item.setEnabled(false);
        }
        holder.tvTag.setText(bannerIndex.getName());
        holder.tvState.setText(bannerIndex.getRemark());
        // The listener is replaced on every bind so it captures this position's entry rather than
        // the one the recycled holder showed before.
        holder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, SetBannerActivity.class);
                intent.putExtra("source",bannerIndex.getSource());
                context.startActivity(intent);
            }
        });
    }
    class MyViewHolder extends RecyclerView.ViewHolder {
        View item;
        ImageView ivPic;
        TextView tvState;
        TextView tvTag;
        TextView tvTip;
        public MyViewHolder(View item) {
            super(item);
            this.item = item;
            ivPic = (ImageView) item.findViewById(R.id.ivPic);
            tvTag = (TextView) item.findViewById(R.id.tvTag);
            tvState = (TextView) item.findViewById(R.id.tvState);
            tvTip = (TextView) item.findViewById(R.id.tvTip);
        }
    }
}
