/*
 * Shows sub-types as a single-choice list. Each row draws a selected or default radio icon
 * depending on whether its position equals selectedItem. Tapping a row makes it the selection,
 * passes the sub-type's id to the registered listener, and redraws every row so only one icon
 * appears selected.
 */
package cn.britenor.android.jyq.businessModel.market.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.market.object.CommTypeSubObj;

import java.util.List;

public class SubTypeAdapter extends RecyclerView.Adapter<SubTypeAdapter.ItemViewHolder> {

    private Context mContext;
    private List<CommTypeSubObj> list;
    private LayoutInflater inflater;
    /**
     * -1 means no row is selected, since no position matches it.
     */
    private int selectedItem = -1;

    public SubTypeAdapter(Context context) {
        this.mContext = context;
        this.inflater = LayoutInflater.from(mContext);
    }

    public SubTypeAdapter(Context context, List<CommTypeSubObj> data) {
        this.mContext = context;
        this.list = data;
        this.inflater = LayoutInflater.from(mContext);
    }

    /**
     * Only stores the list; the caller must notify the adapter to redraw.
     */
    public void setList(List<CommTypeSubObj> list) {
        this.list = list;
    }

    /**
     * Takes a position, not an id, and does not redraw by itself.
     */
    public void setSelectedItem(int selectedItem) {
        this.selectedItem = selectedItem;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.adapter_report_list, parent, false);
        ItemViewHolder holder = new ItemViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, int position) {
        final CommTypeSubObj subObj = list.get(position);
        holder.tvText.setText(subObj.getChineseName());

        if (position == selectedItem) {
            holder.ivButton.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_radio_selected));
        } else {
            holder.ivButton.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_radio_default));
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at click time rather than captured at bind.
                selectedItem = holder.getAdapterPosition();
                if (itemClickListener != null) {
                    itemClickListener.onClick(subObj.getId());
                }
                // A full refresh is needed because the previously selected row, wherever it is,
                // must switch back to the default icon.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list, as with the one-argument constructor before setList is called, shows no
        // rows.
        return list == null ? 0 : list.size();
    }


    public class ItemViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.ivButton)
        ImageView ivButton;
        @Bind(R.id.tvText)
        TextView tvText;

        public ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Optional; when it is null, a tap still changes the selection.
     */
    private onItemClickListener itemClickListener;

    public void setItemClickListener(onItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface onItemClickListener {
        void onClick(int id);
    }
}
