/*
 * Binds capital-journal entries to list rows through a view-holder cache. getView inflates the
 * item layout only when no recycled row is offered, keeps a MoneyViewHolder in the row's tag, and
 * fills in amount, type and time from the entry at that position. The amount's sign prefix is
 * chosen from the price, not stored on the entry.
 */
package cn.britenor.android.jyq.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.adapter.base.BaseAdapter;
import cn.britenor.android.jyq.entity.CapitalJournal;
import cn.britenor.android.jyq.utils.ViewUtils;

import java.util.List;

/**
 * 资金流水adapter
 */
public class CapitalJournalLVAdapter extends BaseAdapter<CapitalJournal> {

    private LayoutInflater mInflater;
    private int itemLayout;

    public CapitalJournalLVAdapter(Context context, int resLayout, List<CapitalJournal> list) {
        super(context, resLayout, list);
        this.itemLayout = resLayout;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CapitalJournal model = getItem(position);
        MoneyViewHolder viewHolder;

        if (convertView == null) {
            convertView = mInflater.inflate(itemLayout, null);
            viewHolder = new MoneyViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (MoneyViewHolder) convertView.getTag();
        }

        // A positive price is written with a leading "-" and any other price with a leading "+",
        // with the raw price appended after it; a price of 5 therefore shows as "-5".
        if (model.getPrice() > 0) {
            ViewUtils.setText(viewHolder.moneyView, "-" + model.getPrice());
        } else {
            ViewUtils.setText(viewHolder.moneyView, "+" + model.getPrice());
        }
        ViewUtils.setText(viewHolder.typeView, model.getType());
        ViewUtils.setText(viewHolder.timeView, model.getTime());

        return convertView;
    }

    static class MoneyViewHolder {
        TextView moneyView;
        TextView typeView;
        TextView timeView;

        /**
         * Looks up the three text views once per inflated row, so later binds of a recycled row
         * skip findViewById.
         */
        public MoneyViewHolder(View root) {
            moneyView = (TextView) root.findViewById(R.id.tv_money);
            typeView = (TextView) root.findViewById(R.id.tv_money_type);
            timeView = (TextView) root.findViewById(R.id.tv_time);
        }
    }
}
