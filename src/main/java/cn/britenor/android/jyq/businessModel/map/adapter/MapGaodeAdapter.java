/*
 * Shows POIs in a RecyclerView as one row of title text each, and reports a tapped row's PoiItem
 * through OnItemClick. It keeps the list it was given rather than a copy, so the owner changes
 * that list and then calls notifyDataSetChanged. An optional POI id set through setPoiId shows the
 * image view on the matching row.
 */
package cn.britenor.android.jyq.businessModel.map.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.britenor.android.jyq.R;

import com.amap.api.services.core.PoiItem;

import java.util.List;

public class MapGaodeAdapter extends RecyclerView.Adapter<MapGaodeAdapter.MyViewHolder> {

    List<PoiItem> list;
    private Context context;
    OnItemClick onItemClick;
    private String pid;

    public MapGaodeAdapter(Context context,List<PoiItem> list) {
        this.list = list;
        this.context = context;
    }


    public void setPoiId(String poiId) {
        pid = poiId;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_map2, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        final PoiItem item = list.get(position);
        String poiId = item.getPoiId();

        holder.tvAddress.setText(item.getTitle());

        // With pid set, only the row whose POI id equals it shows imageView and all others hide
        // it. With pid empty, visibility is left as the layout or an earlier bind set it.
        if (!TextUtils.isEmpty(pid)) {
            if (pid.equals(poiId)) {
                holder.imageView.setVisibility(View.VISIBLE);
            } else {
                holder.imageView.setVisibility(View.GONE);
            }
        }

        // The listener is replaced on each bind so it captures the item now at this position.
        // onItemClick is read at click time, so it may be set after rows are bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClick != null) {
                    onItemClick.onItemClickListener(item);
                }
            }
        });
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tvAddress;
        ImageView imageView;

        public MyViewHolder(View convertView) {
            super(convertView);
            tvAddress = (TextView) convertView.findViewById(R.id.address);
            imageView = (ImageView) convertView.findViewById(R.id.iv_yes);
        }
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public interface OnItemClick{
        void onItemClickListener(PoiItem item);
    }


}
