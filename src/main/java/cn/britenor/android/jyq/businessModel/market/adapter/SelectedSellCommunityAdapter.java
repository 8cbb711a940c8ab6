/*
 * Shows selected communities as rows of cover icon, community name and category name, each backed
 * by a MenuObject. A tap passes the row's item and position to ItemClickListener. A long press
 * opens a single-choice dialog whose only entry is the delete label; choosing it removes the
 * matching item, refreshes all rows and informs ItemDeletedListener. setData keeps the list by
 * reference, so a deletion also changes the caller's list.
 */
package cn.britenor.android.jyq.businessModel.market.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.utils.DialogUtil;
import cn.britenor.android.jyq.widget.customImageView.CircleImageView;
import cn.britenor.android.jyq.widget.tabmenu.object.MenuObject;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SelectedSellCommunityAdapter extends RecyclerView.Adapter<SelectedSellCommunityAdapter.ViewHolder> {
    public interface ItemClickListener {
        void onItemClickCommunity(MenuObject object, int positon);
    }

    /**
     * Told about an item only after it has been removed from the list and the rows have been
     * refreshed.
     */
    private ItemDeletedListener mItemDeletedListener;
    private List<MenuObject> list;
    private LayoutInflater inflater;
    private Context context;
    public ItemClickListener itemClickListener;

    public SelectedSellCommunityAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Replaces the rows and redraws them at once; a null list shows nothing.
     */
    public void setData(List<MenuObject> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_selected_community, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final MenuObject item = list.get(position);
        // The item is stored as the row's tag so the long-press handler reads the item the view
        // shows at press time rather than a captured one.
        holder.itemView.setTag(item);
        holder.tvCommunityName.setText(item.getCommunityName());
        holder.tvCategoryName.setText(item.getName());
        try {
            // With a cover, Glide loads its URL as a bitmap and caches the source image on disk.
            // Without one, any pending load into the recycled view is cancelled and the image
            // emptied, so no earlier community's icon remains.
            if (item.getCommunityCover() != null)
                Glide.with(context).load(item.getCommunityCover().getUrl()).asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .into(holder.ivCommunityIcon);
            else {
                Glide.clear(holder.ivCommunityIcon);
                holder.ivCommunityIcon.setImageDrawable(null);
            }
        } catch (Exception e) {
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClickCommunity(item, position);
                }
            }
        });

        // A long press builds a one-entry option list holding the localized delete string and
        // shows it in a single-choice dialog.
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                try {
                    final MenuObject tag = (MenuObject) v.getTag();
                    final List<String> list = new ArrayList<>();
                    list.add(context.getString(R.string.delete));
                    DialogUtil.showSingleChoiceDialog(context, null, list.toArray(new String[list.size()]),
                            new DialogUtil.OnItemListener() {
                                @Override
                                public void onItemClick(int position) {
                                    // The chosen label is compared with the delete string, so
                                    // removal happens only for that entry.
                                    if (list.get(position).equals(context.getString(R.string.delete))) {
                                        // Qualified with the outer class because the local option
                                        // list shadows the field; the loop removes only the first
                                        // item whose id equals the tag's id and then stops.
                                        Iterator<MenuObject> iterator=SelectedSellCommunityAdapter.this.list.iterator();
                                        while (iterator.hasNext()){
                                            if(iterator.next().getId()==tag.getId()){
                                                iterator.remove();
                                                break;
                                            }
                                        }
                                        // Every row is rebound after removal, which also refreshes
                                        // the positions captured by the tap handlers.
                                        notifyDataSetChanged();
                                        if (mItemDeletedListener != null) {
                                            mItemDeletedListener.onItemDeleted(tag);
                                        }
                                    }
                                }
                            });
                } catch (Exception e) {
                }
                // Returning true consumes the long press, so the tap listener does not fire as
                // well.
                return true;
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so binding never runs before setData.
        return list == null ? 0 : list.size();
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    static public class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tvCommunityName)
        TextView tvCommunityName;
        @Bind(R.id.tvCategoryName)
        TextView tvCategoryName;
        @Bind(R.id.ivCommunityIcon)
        CircleImageView ivCommunityIcon;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setItemDeletedListener(ItemDeletedListener mItemDeletedListener) {
        this.mItemDeletedListener = mItemDeletedListener;
    }

    public interface ItemDeletedListener {
        void onItemDeleted(MenuObject object);
    }
}
