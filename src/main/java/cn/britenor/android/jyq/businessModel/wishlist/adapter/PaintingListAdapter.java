/*
 * Shows a list of Painting items in a RecyclerView, one row per item, with the item's value as the
 * row text. setData swaps in the list and asks for a redraw. The RecyclerView then calls
 * getItemCount, onCreateViewHolder and onBindViewHolder. A tap on a row hands that row's Painting
 * to the listener set through setOnItemClickListener.
 */
package cn.britenor.android.jyq.businessModel.wishlist.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.wishlist.object.Painting;

import java.util.ArrayList;
import java.util.List;

/**
 * 画作adapter
 *
 */
public class PaintingListAdapter extends RecyclerView.Adapter<PaintingListAdapter.ItemViewHolder> {

    private List<Painting> paintingList = new ArrayList();
    protected LayoutInflater inflater;
    private onItemClickListener mOnItemClickListener;

    public PaintingListAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }


    public void setOnItemClickListener(onItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public void setData(List<Painting> paintingList) {
        // Keeps the caller's list itself, not a copy. Null is accepted and shows no rows.
        this.paintingList = paintingList;
        notifyDataSetChanged();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false gives the row the parent's layout params but leaves attaching it to the
        // RecyclerView.
        return new ItemViewHolder(inflater.inflate(R.layout.painting_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        final Painting painting = paintingList.get(position);
        holder.tvPaintingName.setText(painting.getValue());

        // A new listener is set on every bind because holders are reused, and it captures the
        // painting for this position. The listener field is read at click time, so a listener set
        // after binding still gets clicks.
        holder.layoutItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(painting);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return paintingList == null ? 0 : paintingList.size();
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.lines)
        View lines;
        @Bind(R.id.tvPaintingName)
        TextView tvPaintingName;
        @Bind(R.id.layoutItem)
        RelativeLayout layoutItem;

        ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface onItemClickListener {
        void onItemClick(Painting painting);
    }
}
