/*
 * Shows a list of reasons as tappable text items, with a remark field on the final row. Tapping a
 * reason clears the selected flag on every reason, sets it on the tapped one, then redraws. Text
 * typed into the last row's remark field is copied into that reason as it is typed. The caller's
 * list is used by reference, so the caller can read the selected flags and the remark from its own
 * items.
 */
package cn.britenor.android.jyq.businessModel.admin.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.common.object.Reason;
import cn.britenor.android.jyq.text.SimpleTextWatcher;

import java.util.List;

public class ReasonListAdapter  extends RecyclerView.Adapter<ReasonListAdapter.ViewHolder>{
    private List<Reason> list;
    private LayoutInflater inflater;
    private Context mContext;

    public ReasonListAdapter(Context context, List<Reason> list){
        this.mContext = context;
        this.list = list;
        this.inflater = LayoutInflater.from(mContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_delete_tixian, parent, false));
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.tvValue)
        TextView tvValue;

        @Bind(R.id.editRemark)
        EditText editRemark;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final Reason reason = list.get(position);
        holder.tvValue.setText(reason.getValue());
        holder.tvValue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setSelected(false);
                }
                // isSelected() already reads false here because the loop cleared every flag, so
                // this toggle always selects; tapping a reason that is already selected keeps it
                // selected.
                reason.setSelected(reason.isSelected() ? false : true);
                notifyDataSetChanged();
            }
        });

        if (reason.isSelected()) {
            holder.tvValue.setSelected(true);
        } else {
            holder.tvValue.setSelected(false);
        }

        // Only the last position shows the remark field; with four reasons, for example, that is
        // position 3. Other rows use GONE so the field takes no space.
        if (position == list.size() - 1) {
            holder.editRemark.setVisibility(View.VISIBLE);
            holder.editRemark.addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable editable) {
                    super.afterTextChanged(editable);
                    reason.setRemark(editable.toString());
                }
            });
        } else {
            holder.editRemark.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return list == null ? 0: list.size();
    }
}
