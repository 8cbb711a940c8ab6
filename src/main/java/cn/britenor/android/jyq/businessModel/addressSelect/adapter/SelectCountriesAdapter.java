/*
 * Shows address items in a RecyclerView, one text row per item, and passes each tapped item to a
 * Callback. setData replaces the list and redraws every row. setIsCountriesState controls whether
 * rows for items with no next level lose the right-hand arrow. onBindViewHolder chooses each row's
 * label, arrow and click handler, and the row's text view is filled in by ButterKnife when the
 * holder is built.
 */
package cn.britenor.android.jyq.businessModel.addressSelect.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.addressSelect.object.SelectedAddressItem;

import java.util.List;

/**
 * Description:选择国家适配器
 */
public class SelectCountriesAdapter extends RecyclerView.Adapter<SelectCountriesAdapter.ViewHolder> {

    /**
     * Stays null until setData is called, and getItemCount reports zero rows while it is null.
     */
    private List<SelectedAddressItem> data;
    private LayoutInflater inflater;
    /**条目右侧的箭头图标*/
    private final Drawable userSexDrawable;
    private Callback callback;
    private boolean isCountriesState;

    public SelectCountriesAdapter(Context context, Callback callback) {
        inflater = LayoutInflater.from(context);
        this.callback = callback;
        // Bounds are set to the drawable's minimum size because setCompoundDrawables draws a
        // drawable only within the bounds it already has.
        userSexDrawable =context.getResources().getDrawable(R.mipmap.list_icon_more);
        userSexDrawable.setBounds(0,0,userSexDrawable.getMinimumWidth(),userSexDrawable.getMinimumHeight());
    }

    public void setData(List<SelectedAddressItem> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * Affects only rows bound after the call, since it does not ask the adapter to redraw.
     */
    public void setIsCountriesState(boolean b) {
        this.isCountriesState = b;
    }

    @Override
    public SelectCountriesAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SelectCountriesAdapter.ViewHolder(inflater.inflate(R.layout.adapter_select_area_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final SelectCountriesAdapter.ViewHolder holder, int position) {
        final SelectedAddressItem item = data.get(position);
        // A non-empty brief name takes priority, and an empty or null brief name falls back to the
        // full name.
        if(!TextUtils.isEmpty(item.getBriefName())){
            holder.textView.setText(item.getBriefName());
        }else{
            holder.textView.setText(item.getName());
        }
        // The arrow is hidden only when both conditions hold, countries state and hasNext equal to
        // 0. Every other combination, including a hasNext of 0 outside countries state, shows the
        // arrow.
        if(isCountriesState&&item.getHasNext()==0){
            holder.textView.setCompoundDrawables(null,null,null,null);
        }else{
            holder.textView.setCompoundDrawables(null,null,userSexDrawable,null);
        }
        // The callback is fixed at construction, so a null callback leaves every row without a
        // click listener.
        if (callback != null) {
            holder.textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callback.selectItem(item);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return data != null ? data.size() : 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.textView)
        TextView textView;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface Callback {
        void selectItem(SelectedAddressItem item);
    }
}
