/*
 * Lists AddressStreet entries as single text rows in a RecyclerView and reports the tapped street
 * through Callback.selectItem. The caller fills the list with setData and refreshes the view
 * itself. Each bind shows getName and, when a callback exists, attaches a click listener that
 * holds that street.
 */
package cn.britenor.android.jyq.businessModel.address.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.address.object.AddressStreet;

import java.util.List;

/**
 * 选择街道适配器
 */
@Deprecated
public class SelectStreetAdapter extends RecyclerView.Adapter<SelectStreetAdapter.ViewHolder> {
    /**
     * Null until setData is called; getItemCount then returns 0, so no row is bound.
     */
    private List<AddressStreet> data;
    private LayoutInflater inflater;
    private Callback callback;

    public SelectStreetAdapter(Context context,Callback callback) {
        inflater = LayoutInflater.from(context);
        this.callback = callback;
    }

    /**
     * Keeps the caller's list and does not notify; call notifyDataSetChanged afterwards.
     */
    public void setData(List<AddressStreet> data){
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the shared adapter_select_area_item row, so ViewHolder expects R.id.textView in it.
        return new ViewHolder(inflater.inflate(R.layout.adapter_select_area_item,parent,false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final AddressStreet item  = data.get(position);
        holder.textView.setText(item.getName());
        // Without a callback, rows show street names but taps do nothing.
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

    class ViewHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.textView) TextView textView;
        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    public interface Callback{
        void selectItem(AddressStreet item);
    }
}
