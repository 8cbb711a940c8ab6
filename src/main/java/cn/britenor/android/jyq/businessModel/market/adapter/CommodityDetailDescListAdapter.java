/*
 * Shows a commodity's description as a RecyclerView with two row kinds: key-value rows for
 * TYPE_CONTENT items, and rows for all other types that list each non-empty sub-list string as its
 * own TextView. setData keeps the caller's list, drops special items without sub-items and rebinds
 * everything. getItemViewType picks the row kind, onCreateViewHolder inflates the matching layout,
 * and onBindViewHolder fills it.
 */
package cn.britenor.android.jyq.businessModel.market.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.market.object.DescListItem;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CommodityDetailDescListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int TYPE_CONTENT = 1;
    /**
     * Only checked when filtering in setData; onCreateViewHolder sends every type other than
     * TYPE_CONTENT to the second layout.
     */
    private static final int TYPE_SPECIAL = 2;

    private RequestManager glideManager;
    private Context mContext;

    private LayoutInflater inflater;

    /**
     * Starts empty, but setData may replace it with null, which getItemCount treats as zero rows.
     */
    private List<DescListItem> list = new ArrayList<>();

    public CommodityDetailDescListAdapter(Context mContext) {
        this.mContext = mContext;
        glideManager = Glide.with(mContext);

        inflater = LayoutInflater.from(mContext);
    }

    /**
     * Keeps the caller's list itself and removes entries from it in place, so the caller's list
     * changes too. Example: [content, special with [], special with ["a"]] becomes [content,
     * special with ["a"]].
     */
    public void setData(List<DescListItem> list) {
        this.list = list;

        if (this.list != null) {
            Iterator<DescListItem> iterator = list.iterator();
            while (iterator.hasNext()) {
                DescListItem item = iterator.next();
                if (item.getItemType() == TYPE_SPECIAL) {
                    if (item.getSubList() == null || item.getSubList().size() == 0) {
                        // Removing through the iterator is what lets the list shrink during the
                        // loop without a ConcurrentModificationException.
                        iterator.remove();
                    }
                }
            }
        }

        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        DescListItem item = list.get(position);
        // A null entry is reported as a content row; onBindViewHolder then leaves that row
        // unbound.
        return item == null ? TYPE_CONTENT : item.getItemType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == TYPE_CONTENT
                ? new ItemViewHolder(inflater.inflate(R.layout.commodity_details_desclist_item, parent, false))
                : new ItemView2Holder(inflater.inflate(R.layout.commodity_details_desclist_item2, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DescListItem item = list.get(position);
        if (item == null) return;

        if (holder instanceof ItemViewHolder) {
            ItemViewHolder viewHolder = (ItemViewHolder) holder;
            try {
                viewHolder.tvKey.setText(item.getItemKey());
                viewHolder.tvValue.setText(item.getItemValue());
            } catch (Exception e) {
            }
        } else if (holder instanceof ItemView2Holder) {
            ItemView2Holder viewHolder = (ItemView2Holder) holder;

            if (item.getSubList() != null && item.getSubList().size() > 0) {
                viewHolder.layoutMain.setVisibility(View.VISIBLE);
                // Views are cleared before adding because the holder may be recycled; without
                // this, the previous row's entries would pile up.
                viewHolder.layoutMain.removeAllViews();

                for (String s : item.getSubList()) {
                    // Empty strings are skipped, so a sub-list holding only empty strings leaves
                    // the layout visible with no children.
                    if (!TextUtils.isEmpty(s)) {
                        TextView tv = (TextView) inflater.inflate(R.layout.commodity_detail_adapter_item2, viewHolder.layoutMain, false);
                        tv.setText(s);
                        viewHolder.layoutMain.addView(tv);
                    }
                }
            } else {
                // Reached for non-content items that setData did not filter out, such as types
                // other than TYPE_SPECIAL with no sub-items.
                viewHolder.layoutMain.removeAllViews();
                viewHolder.layoutMain.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tvKey)
        TextView tvKey;
        @Bind(R.id.tvValue)
        TextView tvValue;
        @Bind(R.id.layoutTitle)
        RelativeLayout layoutTitle;

        ItemViewHolder(View itemView) {
            super(itemView);
            // Fills the @Bind fields from itemView through the matching ItemViewHolder binder.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder used for every row type other than TYPE_CONTENT.
     */
    static class ItemView2Holder extends RecyclerView.ViewHolder {
        @Bind(R.id.layoutMain)
        LinearLayout layoutMain;

        ItemView2Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
