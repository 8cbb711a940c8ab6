/*
 * Recycler adapter that shows each MenuObject as a grid cell with a logo image, a name and a
 * remark line, and reports cell taps through OnItemClickListener. The holder's views are filled by
 * ButterKnife in its constructor, and onBindViewHolder copies one list entry into them. Images
 * load through one Glide RequestManager created from the context when the adapter is built.
 */
package cn.britenor.android.jyq.widget.bottomGridDialog;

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
import cn.britenor.android.jyq.widget.tabmenu.object.MenuObject;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

public class BottomGridAdapter extends RecyclerView.Adapter<BottomGridAdapter.ViewHolder> {
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.item_image)
        ImageView itemImage;
        @Bind(R.id.item_text)
        TextView itemText;
        @Bind(R.id.item_notice)
        TextView itemNotice;
        public ViewHolder(View itemView) {
            super(itemView);
            // This fills itemImage, itemText and itemNotice through the generated ViewBinder
            // before onBindViewHolder uses them.
            ButterKnife.bind(this, itemView);
        }
    }
    private Context mContext;
    private List<MenuObject> list = new ArrayList<>();
    private RequestManager glideManager;
    public OnItemClickListener onItemClickListener;

    interface OnItemClickListener {
        void onClick(MenuObject obj);
    }
    /**
     * The list is kept by reference, not copied, so later changes by the caller show only after a
     * notify call; a null list yields zero items.
     */
    public BottomGridAdapter(Context context, List<MenuObject> list) {
        mContext = context;
        this.list = list;
        glideManager = Glide.with(this.mContext);
    }

    @Override
    public BottomGridAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BottomGridAdapter.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.bottom_grid_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final MenuObject obj = list.get(position);
        if (obj != null) {
            // Empty or null text is written as an empty string so a recycled cell does not keep
            // another entry's name; the remark follows the same rule.
            if (!TextUtils.isEmpty(obj.getName())) {
                holder.itemText.setText(obj.getName());
            } else {
                holder.itemText.setText("");
            }

            if (!TextUtils.isEmpty(obj.getRemark())) {
                holder.itemNotice.setText(obj.getRemark());
            } else {
                holder.itemNotice.setText("");
            }

            if (obj.getLogo() != null) {
                glideManager.load(obj.getLogo().getUrl())
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .placeholder(R.mipmap.icon_plane)
                        .into(holder.itemImage);
            } else {
                // With no logo, any Glide load still pending for this view is cleared first so it
                // cannot replace the placeholder icon set next.
                Glide.clear(holder.itemImage);
                holder.itemImage.setImageResource(R.mipmap.icon_plane);
            }

            // The listener is read at bind time, so it must be set before cells are bound, as
            // BottomGridDialog does before attaching the adapter.
            if(onItemClickListener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClickListener.onClick(obj);
                    }
                });
            }
        }

    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
