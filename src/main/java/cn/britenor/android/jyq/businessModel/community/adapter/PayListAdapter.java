/*
 * Lists past community payments, one row per order. Each row shows the total price with a currency
 * label and duration, and below it the order's start time formatted to the minute. setData
 * replaces the list and redraws all rows. A null list shows nothing because getItemCount then
 * returns zero.
 */
package cn.britenor.android.jyq.businessModel.community.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.order.object.OtherOrderItem;
import cn.britenor.android.jyq.utils.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class PayListAdapter extends RecyclerView.Adapter<PayListAdapter.ViewHolder> {

    private List<OtherOrderItem> orderItems = new ArrayList<>();
    private Context context;
    private LayoutInflater inflater;

    public PayListAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * The caller's list is stored by reference. Later changes to it show up only after another
     * notify call.
     */
    public void setData(List<OtherOrderItem> orderItems) {
        this.orderItems = orderItems;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.community_pay_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        OtherOrderItem item = orderItems.get(position);
        // A null order leaves the recycled row showing whatever it displayed before.
        if (item != null) {
            StringBuilder builder = new StringBuilder();
            // The title is built as price, currency string, a slash, then either the permanent
            // label (months 0) or the month count followed by the month string. For example, 30.0
            // and 3 months gives "30.0" + currency + "/3" + month string.
            builder.append(item.getTotalPrice())
                    .append(context.getString(R.string.yun))
                    .append("/")
                    .append(item.getMonths() == 0 ? context.getString(R.string.permanent) : item.getMonths() + context.getString(R.string.month));
            holder.tvPayTitle.setText(builder.toString());
            holder.tvPayTime.setText(DateUtil.getDataToYYYY_MM_dd_HH_mm(item.getStartTime()));
        }
    }

    @Override
    public int getItemCount() {
        return orderItems == null ? 0 : orderItems.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tvPayTitle)
        TextView tvPayTitle;
        @Bind(R.id.tvPayTime)
        TextView tvPayTime;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
