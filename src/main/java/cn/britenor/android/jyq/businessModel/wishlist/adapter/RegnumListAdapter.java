/*
 * Shows a list of RegNum entries in a RecyclerView, one row per entry with its description,
 * colored by whether the entry is marked as one's own. The Context kept at construction supplies
 * both the inflater and the color resources. setData replaces the list and redraws it. A row tap
 * hands that row's RegNum to the listener set through setOnItemClickListener, if one is set.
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
import cn.britenor.android.jyq.businessModel.wishlist.object.RegNum;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表适配器
 */
public class RegnumListAdapter extends RecyclerView.Adapter<RegnumListAdapter.ItemViewHolder> {

    private List<RegNum> regNumList = new ArrayList();
    private Context context;
    protected LayoutInflater inflater;
    private onItemClickListener mOnItemClickListener;

    public RegnumListAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }


    public void setOnItemClickListener(onItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public void setData(List<RegNum> regNumList) {
        // Stores the given list by reference. Passing null leaves zero rows, because getItemCount
        // checks for it.
        this.regNumList = regNumList;
        notifyDataSetChanged();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(inflater.inflate(R.layout.regnum_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        final RegNum regNum = regNumList.get(position);
        // Only an isMine of exactly 1 picks color_1; 0 or any other value falls to color_2. Both
        // branches set a color because a reused holder would otherwise keep the previous row's
        // color.
        if (regNum.getIsMine() == 1) {//标识是自己的
            holder.tvDesc.setTextColor(context.getResources().getColor(R.color.color_1));
        } else {
            holder.tvDesc.setTextColor(context.getResources().getColor(R.color.color_2));
        }
        holder.tvDesc.setText(regNum.getDesc());

        // Set again on each bind so that a recycled row reports its current entry.
        holder.layoutItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(regNum);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return regNumList == null ? 0 : regNumList.size();
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tvDesc)
        TextView tvDesc;
        @Bind(R.id.layoutItem)
        RelativeLayout layoutItem;

        ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface onItemClickListener {
        void onItemClick(RegNum regNum);
    }
}
