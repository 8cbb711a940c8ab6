/*
 * Base RecyclerView adapter for a single-choice list of ProductDate entries, where subclasses
 * supply each row's label through getText and a value through getState that is passed along with
 * every selection. setData swaps in the list, and each row shows its label, colored by the entry's
 * selected flag. A tap clears every flag, marks the tapped entry, reports it to the Callback and
 * redraws the list, so exactly that entry stays highlighted.
 */
package cn.britenor.android.jyq.businessModel.publishCenter.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.publishCenter.object.ProductDate;

import java.util.List;

public abstract class BasePublishScreenListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected Context context;
    private LayoutInflater inflater;
    protected List<ProductDate> list;

    public abstract String getText(ProductDate item);

    public abstract int getState();

    protected Callback callback;

    public BasePublishScreenListAdapter(Context context, Callback callback) {
        this.context = context;
        this.callback = callback;
        inflater = LayoutInflater.from(context);
    }

    public void setData(List<ProductDate> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter may be attached before setData.
        return list == null ? 0 : list.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.publish_adapter_screen_month, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            final ViewHolder viewHolder = (ViewHolder) holder;
            // Held in a final local so the listener below reports the entry bound here, not
            // whatever the holder shows later.
            final ProductDate date = list.get(position);
            viewHolder.textValue.setText(getText(date));
            viewHolder.textValue.setTextColor(date.isSelected() ? context.getResources().getColor(R.color.color_13) : context.getResources().getColor(R.color.color_1));
            // With no callback, rows get no click listener and the selection never changes.
            if (callback != null) {
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setAllFalse();
                        date.setSelected(true);
                        callback.clickItem(date, getState());
                        // A full refresh is needed because the previously selected row, wherever
                        // it is, must lose its highlight.
                        notifyDataSetChanged();
                    }
                });
            }
        }
    }

    private void setAllFalse() {
        if (list == null) {
            return;
        }
        for (ProductDate date : list) {
            date.setSelected(false);
        }
    }

    static class ViewHolder
            extends RecyclerView.ViewHolder {
        @Bind(R.id.textValue)
        TextView textValue;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface Callback {
        void clickItem(ProductDate date, int selectState);
    }
}
