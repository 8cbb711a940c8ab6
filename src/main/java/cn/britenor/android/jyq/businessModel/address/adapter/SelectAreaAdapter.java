/*
 * Lists AddressArea entries as single text rows in a RecyclerView and reports the tapped entry
 * through Callback.selectItem. The caller supplies the list with setData and refreshes the view
 * itself. Each bind sets the row text from getName and, when a callback exists, adds a click
 * listener that holds that item.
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
import cn.britenor.android.jyq.businessModel.address.object.AddressArea;

import java.util.List;

/**
 * 地址选择适配器
 */
@Deprecated
public class SelectAreaAdapter extends RecyclerView.Adapter<SelectAreaAdapter.ViewHolder> {
    /**
     * Null until setData is called; getItemCount then reports 0, so no row is bound.
     */
    private List<AddressArea> data;
    private LayoutInflater inflater;
    private Callback callback;

    public SelectAreaAdapter(Context context,Callback callback) {
        inflater = LayoutInflater.from(context);
        this.callback = callback;
    }

    /**
     * Keeps the caller's list and does not notify; call notifyDataSetChanged afterwards.
     */
    public void setData(List<AddressArea> data){
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the adapter_select_area_item layout, which the city, country, province and street
        // adapters also use.
        return new ViewHolder(inflater.inflate(R.layout.adapter_select_area_item,parent,false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final AddressArea item  = data.get(position);
        holder.textView.setText(item.getName());
        // With a null callback, rows still show text but get no click listener.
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
        void selectItem(AddressArea item);
    }
}
