/*
 * Shows a list of fee options as rows of checkbox and price text, and keeps exactly one option
 * selected. Selection lives in isSelected, which is keyed by the option's key rather than by row
 * position. setData resets the map and selects the first option, and a row tap resets and selects
 * the tapped one. Both paths go through checkItem, which builds a validity-period text from a
 * start time and the option's month count and hands it to the registered CheckedListener. The
 * listener and the start time should be set before setData, or the first selection is computed
 * without them.
 */
package cn.britenor.android.jyq.businessModel.community.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.community.object.FeeSelectedItem;
import cn.britenor.android.jyq.utils.DateUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class PayItemAdapter extends RecyclerView.Adapter<PayItemAdapter.ViewHolder> {

    private List<FeeSelectedItem> feeItems = new ArrayList<>();
    private Context context;
    private CheckedListener checkedListener;
    private LayoutInflater inflater;
    /**
     * Maps an option key to whether its checkbox is checked. Two options with the same key share
     * one entry, so they would check and uncheck together. Entries for keys from an older list are
     * only overwritten, never removed.
     */
    private HashMap<Integer,Boolean> isSelected =new HashMap<>();
    /**
     * Zero means no start time was given, so checkItem measures the period from the current clock
     * instead.
     */
    private long startTimeTimeMillis=0;

    public PayItemAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public void setStartTimeTimeMillis(long startTimeTimeMillis) {
        this.startTimeTimeMillis = startTimeTimeMillis;
    }

    /**
     * The first option is selected right away so the listener gets a validity text as soon as data
     * arrives. A null or empty list just clears the selection and shows no rows.
     */
    public void setData(List<FeeSelectedItem> feeItems) {
        this.feeItems = feeItems;
        setAllFalse();
        if (feeItems != null && feeItems.size() > 0){
            checkItem(feeItems.get(0));
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.adapter_join_community_pay_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        FeeSelectedItem item = feeItems.get(position);
        if (item == null) {
            return;
        }
        String monthStr = "";
        // The key is the number of months bought, and 0 means permanent. Any key other than 0, 1,
        // 3, 6 or 12 gets an empty duration label, so the text ends with "元/ ".
        switch (item.getKey()) {
            case 0:
                monthStr = "永久";//永久
                break;
            case 1:
                monthStr = "1个月";//一个月
                break;
            case 3:
                monthStr = "3个月";
                break;
            case 6:
                monthStr = "6个月";
                break;
            case 12:
                monthStr = "1年";
                break;
        }
        double price = item.getValue();
        // The row is checked according to the map entry for this option's key, not its position.
        // notifyDataSetChanged after each selection change redraws every row from the map.
        holder.cbSelected.setChecked(isSelected.get(item.getKey()));
        holder.cbSelected.setTag(item);
        holder.tvPayInfo.setText("￥ " + price+" 元/ " + monthStr);
        // The click handler reaches the option through two tags: the row holds the checkbox, and
        // the checkbox holds the item. Reading the item at click time keeps a recycled row from
        // acting on the option it was first bound to.
        holder.layoutItem.setTag(holder.cbSelected);
        holder.layoutItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every key is cleared before the tapped one is set, which keeps the selection
                // single.
                setAllFalse();
                FeeSelectedItem feeItem= (FeeSelectedItem) ((CheckBox)((RelativeLayout)v).getTag()).getTag();
                checkItem(feeItem);
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Marks the option selected and reports its validity text, month count and price. For example,
     * a start of 2020-01-31 with key 1 gives an end date of 2020-02-29. This is because
     * Calendar.add(MONTH) clamps the day to the end of the shorter month. With key 0, the
     * permanent label replaces the end date.
     */
    private void checkItem(FeeSelectedItem feeItem) {
        isSelected.put(feeItem.getKey(),true);
        double price = feeItem.getValue();
        int month = feeItem.getKey();
        long beginTimeToTimeMillis;
        if (startTimeTimeMillis == 0){
            beginTimeToTimeMillis = System.currentTimeMillis();
        }else {
            beginTimeToTimeMillis = startTimeTimeMillis;
        }
        String beginTime=context.getString(R.string.community_validity)+": "+ DateUtil.getDataToYYYY_MM_dd(beginTimeToTimeMillis);
        StringBuilder builder = new StringBuilder();
        builder.append(beginTime);
        builder.append(" ").append(context.getString(R.string.community_validity_to)).append(" ");
        Calendar c = Calendar.getInstance();
        c.setTime(new Date(beginTimeToTimeMillis));
        if (feeItem.getKey() == 0) {
            builder.append(context.getString(R.string.permanent));//永久
        }else {
            c.add(Calendar.MONTH, feeItem.getKey());
            String endTime = DateUtil.getDataToYYYY_MM_dd(c.getTimeInMillis());
            builder.append(endTime);
        }
        // With no listener registered, the selection is still recorded but nothing is told about
        // it.
        if (checkedListener != null){
            checkedListener.checked(builder.toString(),month,price);
        }
    }

    private void setAllFalse() {
        if (feeItems != null){
            for (int i=0;i<feeItems.size();i++){
                FeeSelectedItem selectedItem=feeItems.get(i);
                if (selectedItem != null){
                    isSelected.put(selectedItem.getKey(),false);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return feeItems == null ? 0 : feeItems.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.cbSelected)
        CheckBox cbSelected;
        @Bind(R.id.tvPayInfo)
        TextView tvPayInfo;
        @Bind(R.id.layoutItem)
        RelativeLayout layoutItem;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnCheckedListener(CheckedListener checkedListener) {
        this.checkedListener = checkedListener;
    }

    /**
     * Called each time an option is selected, with the formatted validity period, the month count
     * (0 for permanent) and the price.
     */
    public interface CheckedListener{
        void checked(String validity, int month, double price);
    }
}
