/*
 * Lists CommTypeObj entries as single-text rows showing each entry's Chinese name, and reports a
 * tapped row's name, id and sub-type list to an OnItemClickListener. The constructor and setData
 * keep the given list by reference. setData does not call notifyDataSetChanged, so the caller has
 * to refresh the RecyclerView after swapping data.
 */
package cn.britenor.android.jyq.businessModel.market.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.market.object.CommTypeObj;
import cn.britenor.android.jyq.businessModel.market.object.CommTypeSubObj;

import java.util.ArrayList;
import java.util.List;

public class SelectTypeAdapter extends RecyclerView.Adapter<SelectTypeAdapter.ViewHolder> {

    /**
     * Receives the tapped entry's Chinese name, its id and its list of sub-types.
     */
    public static interface OnItemClickListener {

        void onClick(String type, int typeId, List<CommTypeSubObj> typeList);
    }

    public OnItemClickListener onItemClickListener;

    private LayoutInflater inflater;
    private List<CommTypeSubObj> typeList = new ArrayList<>();
    private List<CommTypeObj> list = new ArrayList<>();
    private String typeName;
    private int typeId;


    public SelectTypeAdapter(Context context, List<CommTypeObj> list) {
        inflater = LayoutInflater.from(context);
        this.list = list;
    }


    public void setData(List<CommTypeObj> list) {
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.adapter_select_area_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // A null entry is skipped entirely, so a recycled row keeps the text and click handler of
        // whatever it showed before.
        final CommTypeObj obj = list.get(position);
        if (null != obj) {
            typeName = obj.getChineseName();
            // Null or empty names are written as "" so a recycled row never keeps the previous
            // entry's text.
            if (!TextUtils.isEmpty(typeName)) {
                holder.textView.setText(typeName);
            } else {
                holder.textView.setText("");
            }

            // The click handler is attached only if a listener is set when the row binds; setting
            // the listener later affects only rows bound after that.
            if (null != onItemClickListener) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CommTypeObj typeObj = list.get(holder.getAdapterPosition() - 1);
                        onItemClickListener.onClick(typeObj.getChineseName(), typeObj.getId(), typeObj.getSubList());
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder is never reached with a null list.
        return null != list ? list.size() : 0;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.textView)
        TextView textView;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


    }
}
