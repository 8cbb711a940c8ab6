/*
 * Lists removal reasons as single-choice rows, each showing a value text and a checked or
 * unchecked icon. The selectedItem field, shared by all rows, decides which row shows the checked
 * icon. A row tap stores its position there, reports the reason's key to the listener and redraws
 * every row. setDefaultVar lets the caller set that selection from outside.
 */
package cn.britenor.android.jyq.businessModel.baby.adapter;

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
import cn.britenor.android.jyq.businessModel.baby.object.BaseKVObject;

import java.util.List;

public class RemoveReasonAdapter extends RecyclerView.Adapter<RemoveReasonAdapter.ItemViewHolder> {
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * Null until the two-argument constructor or setList provides it; getItemCount returns 0
     * meanwhile.
     */
    private List<BaseKVObject> list;
    private onItemClickListener itemClickListener;
    private int selectedItem = -1;

    public RemoveReasonAdapter(Context context) {
        this.mContext = context;
        inflater = LayoutInflater.from(mContext);
    }

    public RemoveReasonAdapter(Context context, List<BaseKVObject> list) {
        this.mContext = context;
        this.list = list;
        inflater = LayoutInflater.from(mContext);
    }

    /**
     * Does not notify; call notifyDataSetChanged, or setDefaultVar, which redraws, afterwards.
     */
    public void setList(List<BaseKVObject> list) {
        this.list = list;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(inflater.inflate(R.layout.adapter_remove_reason, parent, false));
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, int position) {
        final BaseKVObject item = list.get(position);
        holder.tvText.setText(item.getValue());
        // The icon is set in both branches so a recycled row never keeps a checked icon from
        // another position.
        if (position == (selectedItem - 1)) {
            holder.ivButton.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.vote_check));
        } else {
            holder.ivButton.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.vote_checkun));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedItem = holder.getAdapterPosition();
                if (itemClickListener != null) {
                    itemClickListener.onClick(item.getKey());
                }
                // The full redraw is what unchecks the previously selected row.
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Stores the given value as it is, then redraws all rows.
     */
    public void setDefaultVar(int position) {
        selectedItem = position;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.ivButton)
        ImageView ivButton;
        @Bind(R.id.tvText)
        TextView tvText;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setItemClickListener(onItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Receives the key of the tapped reason, not its position.
     */
    public interface onItemClickListener {
        void onClick(int i);
    }
}
