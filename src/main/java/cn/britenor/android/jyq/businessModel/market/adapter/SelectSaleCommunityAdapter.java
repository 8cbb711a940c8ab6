/*
 * Lists communities to choose from, each row showing a cover image and a name plus either a
 * forward arrow or a radio button. Two kinds of flag shape the rows: canJumpNext puts every row in
 * arrow mode or selection mode, and canSelect together with canReselectAgain decides whether taps
 * are accepted. An accepted tap marks the row's MenuObject as selected and passes it, with its
 * position, to the ItemClickListener. setData scans the list as soon as it is called, so it needs
 * a non-null list.
 */
package cn.britenor.android.jyq.businessModel.market.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.widget.customImageView.RoundedImageView;
import cn.britenor.android.jyq.widget.tabmenu.object.MenuObject;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

public class SelectSaleCommunityAdapter extends RecyclerView.Adapter<SelectSaleCommunityAdapter.ViewHolder> {

    private Context mContext;
    private List<MenuObject> list;
    private LayoutInflater inflater;
    /**
     * True shows the arrow for moving to the next level. False shows the radio button and the
     * reason text instead.
     */
    private boolean canJumpNext = true;
    /**
     * Cleared by setData as soon as the data holds a selected item, and nothing in this class sets
     * it back to true.
     */
    private boolean canSelect = true;
    private boolean canReselectAgain;//是否可以重选，true 可重选

    public SelectSaleCommunityAdapter(Context context) {
        this.mContext = context;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * 设置是否可以重新选择，true 可重选
     */
    public void setCanReselectAgain(boolean canReselectAgain) {
        this.canReselectAgain = canReselectAgain;
    }

    /**
     * Looks for an item that is already selected and stops at the first one. Unless reselection is
     * enabled, a list that arrives with a choice already made then cannot be changed by tapping.
     */
    public void setData(List<MenuObject> list) {
        this.list = list;
        for (MenuObject object:  this.list) {
            if(object.isSelected()) {
                canSelect = false;
                break;
            }
        }
        notifyDataSetChanged();
    }

    public void setCanJumpNext(boolean canJumpNext) {
        this.canJumpNext = canJumpNext;
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_select_community, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        MenuObject item = list.get(position);
        // The tag carries the bound item, so the click handler reads whichever item the holder
        // shows at tap time.
        holder.itemView.setTag(item);
        holder.tvCommunityName.setText(item.getCommunityName());

        // Loads the cover URL when there is one, and otherwise the default list image. Any
        // exception from these loads is caught and ignored.
        try {
            if(item.getCommunityCover() != null){
                if(TextUtils.isEmpty(item.getCommunityCover().getUrl()))
                    Glide
                            .with(mContext)
                            .load(Integer.valueOf(R.mipmap.baby_list_default_image))
                            .asBitmap()
                            .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                            .into(holder.ivCommunityIcon);
                else
                    Glide
                            .with(mContext)
                            .load(item.getCommunityCover().getUrl())
                            .asBitmap()
                            .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                            .into(holder.ivCommunityIcon);
            } else {
                Glide
                        .with(mContext)
                        .load(Integer.valueOf(R.mipmap.baby_list_default_image))
                        .asBitmap()
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .into(holder.ivCommunityIcon);
            }
        } catch (Exception e) {

        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are accepted while no item came in already selected, or when reselection is
                // enabled. The handler only marks the tapped item as selected and does not redraw,
                // so the radio button changes on the next bind.
                if(canSelect || canReselectAgain) {
                    MenuObject item = (MenuObject) v.getTag();
                    item.setSelected(true);
                    if (itemClickListener != null)
                        itemClickListener.onItemClickCommunity(item, position);
                }
            }
        });
        // Both branches set all three views explicitly, because a reused holder may have been
        // shown in the other mode.
        if(canJumpNext) {
            //如果可以跳到下一级
            holder.ivMore.setVisibility(View.VISIBLE);
            holder.rbSelect.setVisibility(View.GONE);
            holder.tvReason.setVisibility(View.GONE);
        } else {
            //否则只是选取
            holder.ivMore.setVisibility(View.GONE);
            holder.rbSelect.setVisibility(View.VISIBLE);
            holder.tvReason.setVisibility(View.VISIBLE);
        }
        // The radio state always mirrors the item's selected flag, even in arrow mode where the
        // button is hidden.
        holder.rbSelect.setChecked(item.isSelected());
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.ivCommunityIcon)
        RoundedImageView ivCommunityIcon;
        @Bind(R.id.tvCommunityName)
        TextView tvCommunityName;
        @Bind(R.id.ivMore)
        ImageView ivMore;
        @Bind(R.id.rbSelect)
        RadioButton rbSelect;
        @Bind(R.id.tvReason)
        TextView tvReason;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface ItemClickListener {
        void onItemClickCommunity(MenuObject menuObject, int position);
    }

    /**
     * Set through setItemClickListener. While it is null, accepted taps still mark the item as
     * selected but nothing else happens.
     */
    public ItemClickListener itemClickListener;

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
