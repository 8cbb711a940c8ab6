/*
 * Lists reasons as checkbox rows in which a tap makes that reason the only selected one. Selection
 * lives in the Reason objects themselves: the click clears every item, marks the tapped one, tells
 * the optional OnClickListener and redraws all rows so each checkbox reflects its item. An
 * optional layout registered with setRela is shown only when the tapped reason's value equals a
 * fixed literal, and hidden otherwise.
 */
package cn.britenor.android.jyq.businessModel.common.adapter;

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
import cn.britenor.android.jyq.businessModel.common.object.Reason;

import java.util.ArrayList;
import java.util.List;

/**
 * 原因数据适配器
 */
public class ReasonListAdapter extends RecyclerView.Adapter<ReasonListAdapter.ViewHolder> {
    private Context context;
    private LayoutInflater inflater;

    /**
     * Starts empty so the adapter can be attached before setData. setData keeps the caller's list,
     * so selection changes are visible through that list.
     */
    private List<Reason> reasonList = new ArrayList<Reason>();

    public ReasonListAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public void setData(List<Reason> reasonList) {
        this.reasonList = reasonList;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.checkbox_list_item, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The row's tag is set to its current item on every bind, so the click handler reads the
        // Reason this reused row shows now, not the one from its first bind.
        final Reason reason = reasonList.get(position);
        if (reason != null) {
            holder.cbSelected.setChecked(reason.isSelected());
            holder.tvTitle.setText(reason.getValue());
            holder.layoutItem.setTag(reason);
            holder.layoutItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clearing first and then selecting keeps exactly one reason selected.
                    // notifyDataSetChanged below then redraws every checkbox, not just the two
                    // that changed.
                    setAllUnSelect();
                    Reason reason = (Reason) view.getTag();
                    reason.setSelected(true);
                    if (onClickListener != null) {
                        onClickListener.onClick(reason);
                    }
                    notifyDataSetChanged();

                    if (rela != null) {
                        // getValue must be non-null here. The comparison is exact, so extra spaces
                        // or any other label keep the layout hidden.
                        if (reason.getValue().equals("其他")) {
                            rela.setVisibility(View.VISIBLE);
                        } else {
                            rela.setVisibility(View.GONE);
                        }
                    }
                }
            });
        }
    }

    RelativeLayout rela;

    public void setRela(RelativeLayout rela) {
        this.rela = rela;
    }

    private void setAllUnSelect() {
        for (Reason reason : reasonList) {
            reason.setSelected(false);
        }
    }

    @Override
    public int getItemCount() {
        return reasonList == null ? 0 : reasonList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.cbSelected)
        CheckBox cbSelected;
        @Bind(R.id.tvTitle)
        TextView tvTitle;
        @Bind(R.id.layoutItem)
        RelativeLayout layoutItem;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    private OnClickListener onClickListener;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        void onClick(Reason reason);
    }

}
