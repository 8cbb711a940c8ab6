// Stand-in for the photo library's filter list (com.wq.photo.adapter.PhotoFilterAdapter): a
// RecyclerView.Adapter with one row per filter (its name); tapping a row calls
// OnFilterClickListener.onClick(filter config, filter name) and marks the row as chosen.
package com.wq.photo.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class PhotoFilterAdapter extends RecyclerView.Adapter<PhotoFilterAdapter.ViewHolder> {

    public interface OnFilterClickListener {
        void onClick(String config, String name);
    }

    /**
     * Filter configs (CGE syntax) and their names; the first one is the untouched picture.
     */
    private static final String[][] FILTERS = {
            {"", "原图"},
            {"@adjust saturation 0", "黑白"},
            {"@adjust brightness 0.15", "明亮"},
            {"@adjust contrast 1.4", "对比"},
            {"@adjust saturation 1.5", "鲜艳"},
            {"@adjust hsl -0.02 -0.31 -0.17", "复古"},
    };

    private final Context context;
    private OnFilterClickListener onFilterClickListener;
    private int selected;

    public PhotoFilterAdapter(Context context) {
        this.context = context;
    }

    public void setOnFilterClickListener(OnFilterClickListener listener) {
        this.onFilterClickListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(context);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, context.getResources().getDisplayMetrics());
        view.setPadding(pad, pad, pad, pad);
        view.setGravity(Gravity.CENTER);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.name.setText(FILTERS[position][1]);
        holder.name.setSelected(position == selected);
        holder.name.setTextColor(position == selected ? Color.RED : Color.WHITE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                selected = position;
                notifyDataSetChanged();
                if (onFilterClickListener != null) {
                    onFilterClickListener.onClick(FILTERS[position][0], FILTERS[position][1]);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return FILTERS.length;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        final TextView name;

        ViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView;
        }
    }
}
