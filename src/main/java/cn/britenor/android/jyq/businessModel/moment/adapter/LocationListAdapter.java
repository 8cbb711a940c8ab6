/*
 * Shows a list of locations to choose from, one row per Location. setData replaces the list and
 * refreshes it. Each row shows either a no-location label, for an entry whose getLt() is -1, or
 * that entry's name and address. A tap on a row hands its Location to the registered listener, if
 * one is set.
 */
package cn.britenor.android.jyq.businessModel.moment.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.utils.location.object.Location;

import java.util.ArrayList;
import java.util.List;

public class LocationListAdapter extends RecyclerView.Adapter<LocationListAdapter.ItemViewHolder> {
    private Context context;
    protected LayoutInflater inflater;
    /**
     * Starts empty. setData may replace it with null, and getItemCount reports that as zero rows.
     */
    private List<Location> locationList = new ArrayList<>();
    private onItemClickListener mOnItemClickListener;

    public LocationListAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }


    public void setData(List<Location> locationList) {
        this.locationList = locationList;
        notifyDataSetChanged();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(inflater.inflate(R.layout.location_list_item, parent, false));
    }


    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        final Location location = locationList.get(position);
        // An lt value of -1 marks the entry that stands for choosing no location. Both branches
        // set both visibilities because holders are recycled and may still show the other state.
        if (location.getLt() == -1) {
            holder.tvNoNeedLocation.setVisibility(View.VISIBLE);
            holder.layoutLocation.setVisibility(View.GONE);
        } else {
            holder.tvNoNeedLocation.setVisibility(View.GONE);
            holder.layoutLocation.setVisibility(View.VISIBLE);
            holder.tvName.setText(location.getName());
            holder.tvAddress.setText(location.getAddress());
        }
        // The listener is attached again on every bind so that it captures the Location for this
        // row. When no listener is registered, the tap is ignored.
        holder.layoutItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(location);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return locationList == null ? 0 : locationList.size();
    }

    public interface onItemClickListener {
        void onItemClick(Location location);
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.lines)
        View lines;
        @Bind(R.id.tvNoNeedLocation)
        TextView tvNoNeedLocation;
        @Bind(R.id.tvName)
        TextView tvName;
        @Bind(R.id.tvAddress)
        TextView tvAddress;
        @Bind(R.id.layoutLocation)
        LinearLayout layoutLocation;
        @Bind(R.id.layoutItem)
        RelativeLayout layoutItem;

        ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


}
