/*
 * Lists communities, each with a logo loaded through Glide and a title, and lets the user select
 * one by tapping its row. A tap clears the selected flag on every item, marks the tapped one,
 * remembers it and redraws the list, so at most one title shows as selected. getSelectedID reports
 * the id of the remembered item.
 */
package cn.britenor.android.jyq.businessModel.admin.adapter;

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
import cn.britenor.android.jyq.businessModel.admin.object.CommunityItem;
import cn.britenor.android.jyq.entity.Photo;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.util.List;

public class MyCommunityAdapter extends RecyclerView.Adapter<MyCommunityAdapter.ItemViewHolder>{
    protected Activity activity;
    protected LayoutInflater inflater;
    private RequestManager manager;

    /**
     * Held by reference, so the selected flags are written into the caller's own items.
     */
    protected List<CommunityItem> data;

    public MyCommunityAdapter(Activity activity, List<CommunityItem> data) {
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
        manager = Glide.with(activity);
        this.data = data;
    }

    @Override
    public int getItemCount() {
        return data != null ? data.size():0;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(inflater.inflate(R.layout.admin_community_item, parent, false));
    }

    /**
     * The last tapped item. It is null until a row is tapped, and getSelectedID reports that case
     * as -1.
     */
    private CommunityItem mCommunityItem;

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        final CommunityItem communityItem = data.get(position);
        Photo logo = communityItem.getLogo();
        // A missing logo passes an empty url to Glide. The image is decoded as a bitmap at 40×40,
        // and the default head image is shown when loading fails.
        String headUrl = logo != null?logo.getUrl():"";
        manager.load(headUrl).asBitmap().override(40,40).error(R.mipmap.default_head).into(holder.imageUserPicture);
        holder.tvTitle.setText(communityItem.getTitle());
        // The title's selected state follows the item's flag; both branches are set because
        // holders are reused.
        if (communityItem.isSelected()) {
            holder.tvTitle.setSelected(true);
        } else {
            holder.tvTitle.setSelected(false);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                for(int i = 0; i<data.size(); i++) {
                    data.get(i).setSelected(false);
                }
                communityItem.setSelected(true);
                mCommunityItem = communityItem;

                notifyDataSetChanged();
            }
        });
    }

    public int getSelectedID() {
        return mCommunityItem == null ? -1 : mCommunityItem.getId();
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.imageUserPicture)
        ImageView imageUserPicture;

        @Bind(R.id.tvTitle)
        TextView tvTitle;

        ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
