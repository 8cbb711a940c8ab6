/*
 * Shows a list of currency objects in a RecyclerView, one text row each, and reports a tapped
 * row's object to an optional listener. Callers supply the list and listener through the
 * constructor or setters. Neither setter notifies the RecyclerView, so a caller must request a
 * refresh after changing either. The holder's view field is hidden on the first row and shown on
 * every later row.
 */
package cn.britenor.android.jyq.businessModel.baby.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.baby.object.CurrencyObject;

import java.util.List;

public class CurrencyAdapter extends RecyclerView.Adapter<CurrencyAdapter.ItemViewHolder> {
    private Context mContext;
    private LayoutInflater inflater;
    private List<CurrencyObject> list;

    private onItemClickListener itemClickListener;

    /**
     * Leaves list null, so getItemCount reports 0 until setList is called.
     */
    public CurrencyAdapter(Context context) {
        mContext = context;
        inflater = LayoutInflater.from(context);
    }

    public CurrencyAdapter(Context context, List<CurrencyObject> list) {
        mContext = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Stores the reference as given and sends no change notification.
     */
    public void setList(List<CurrencyObject> list) {
        this.list = list;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(inflater.inflate(R.layout.adapter_item_currency, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        final CurrencyObject object = list.get(position);
        holder.tvCurrencyName.setText(object.getCurrency());
        // The click handler is attached only if a listener was set before this bind, so setting
        // one later leaves rows that are already bound without it.
        if (itemClickListener!=null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.onClick(object);
                }
            });
        }
        // Position 0 gets GONE, and positions 1 and up get VISIBLE, so only rows after the first
        // show this view.
        holder.view.setVisibility(position > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return list == null ? 0 : list.size();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.view)
        View view;
        @Bind(R.id.tvCurrencyName)
        TextView tvCurrencyName;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setItemClickListener(onItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface onItemClickListener {
        void onClick(CurrencyObject object);
    }
}
