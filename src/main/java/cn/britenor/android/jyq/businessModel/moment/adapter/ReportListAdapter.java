/*
 * Shows Reason entries as single-choice rows, each with a text and a check icon. Each bind
 * compares its position with the shared selectedItem to pick the icon. A row click stores its
 * position there, passes the Reason key to the listener and redraws every row, so only one row
 * stays checked.
 */
package cn.britenor.android.jyq.businessModel.moment.adapter;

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
import cn.britenor.android.jyq.businessModel.common.object.Reason;

import java.util.List;

public class ReportListAdapter extends RecyclerView.Adapter<ReportListAdapter.ItemViewHolder> {

    private Context mContext;
    private LayoutInflater inflater;
    private List<Reason> list;

    public ReportListAdapter(Context context) {
        mContext = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Only swaps the reference and makes no notify call, so visible rows change only when the
     * adapter is next refreshed.
     */
    public void setList(List<Reason> list) {
        this.list = list;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(inflater.inflate(R.layout.adapter_report_list, parent, false));
    }

    /**
     * Adapter position of the checked row. The value -1 matches no row, so every row starts
     * unchecked.
     */
    private int selectedItem = -1;

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, final int position) {
       Reason reason = list.get(position);
          holder.tvText.setText(reason.getValue());
        // Both branches set a drawable because a recycled holder still shows the previous row's
        // icon.
        if (position == selectedItem){
            holder.ivButton.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.check));
        }else {
            holder.ivButton.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.checkun));

        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at click time instead of using the bound position, which may have shifted
                // since binding.
                selectedItem = holder.getAdapterPosition();

                if (itemClickListener != null) {
                    itemClickListener.onClick(reason.getKey());
                }
                // Rebinds all rows so the previously checked row gets the unchecked icon. For
                // example, moving from row 2 to row 0 repaints both rows.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }


    public void setItemClickListener(onItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    private onItemClickListener itemClickListener;

    public interface onItemClickListener {
        /**
         * Receives the clicked Reason's key, not its position.
         */
        void onClick(int  reportkey);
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
}
