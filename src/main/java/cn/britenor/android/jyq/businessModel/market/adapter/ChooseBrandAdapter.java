/*
 * Lists AttachmentClassification entries by display name and, when a listener is set, reports a
 * tapped row's display name and id through OnItemClickListener. The list comes from the
 * constructor or setData.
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
import cn.britenor.android.jyq.businessModel.market.object.AttachmentClassification;

import java.util.ArrayList;
import java.util.List;

public class ChooseBrandAdapter extends RecyclerView.Adapter<ChooseBrandAdapter.ViewHolder> {
    private List<AttachmentClassification> list = new ArrayList<>();
    private LayoutInflater inflater;
    private int typeId;
    private String typeName;

    public ChooseBrandAdapter(Context context,List<AttachmentClassification> list) {
        inflater = LayoutInflater.from(context);
        this.list = list;
    }

    /**
     * Only swaps the reference and does not notify, so visible rows change after the caller calls
     * a notify method.
     */
    public void setData(List<AttachmentClassification> list) {
        this.list = list;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = inflater.inflate(R.layout.adapter_select_area_item, parent, false);
        return new ViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        AttachmentClassification attachmentClassification = list.get(position);
        if (attachmentClassification != null) {
            // typeName is a field overwritten on every bind, so it holds the name of the last
            // bound row, not of any particular one.
            typeName = attachmentClassification.getDisplayName();
            // An empty or null name clears the text, so a recycled holder drops its old label.
            if(!TextUtils.isEmpty(typeName)){
                holder.textView.setText(typeName);
            }else {
                holder.textView.setText("");
            }

            // The click listener is attached only if a listener was set before this bind; rows
            // bound before setOnItemClickListener get no handler until they are bound again.
            if (this.onItemClickListener != null) {
                final int adapterPosition = holder.getAdapterPosition();
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AttachmentClassification attachmentClassification = list.get(adapterPosition - 1);
                        onItemClickListener.onClick(attachmentClassification.getDisplayName() , attachmentClassification.getId());
                    }
                });
            }
        }
    }

    // 数据数量
    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return list != null ? list.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.textView)
        TextView textView;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        // Set this before the rows bind, since onBindViewHolder checks it at bind time.
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener { // 创建点击接口
        void onClick(String typeName, int typeId);
    }
}
