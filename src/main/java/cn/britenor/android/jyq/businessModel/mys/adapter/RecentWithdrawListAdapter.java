/*
 * Lists recent withdrawal accounts, each row showing an account name and an account. Taps and long
 * presses on a row go to an ItemClickListener along with that row's object. The list is replaced
 * whole through setList and the listener through setItemClickListener, and neither call redraws
 * anything by itself.
 */
package cn.britenor.android.jyq.businessModel.mys.adapter;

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
import cn.britenor.android.jyq.businessModel.mys.object.RecentWithdrawObj;

import java.util.ArrayList;
import java.util.List;

public class RecentWithdrawListAdapter extends RecyclerView.Adapter<RecentWithdrawListAdapter.ViewHolder> {
    /**
     * Starts empty, so the adapter reports zero rows before setList is called; setList(null) also
     * gives zero.
     */
    private List<RecentWithdrawObj> list = new ArrayList<>();
    private Context context;
    private LayoutInflater inflater;
    public ItemClickListener itemClickListener;

    public RecentWithdrawListAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Keeps the caller's list itself. The rows change only after the caller notifies the adapter.
     */
    public void setList(List<RecentWithdrawObj> list) {
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.adapter_item_recent_withdraw, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final RecentWithdrawObj item = list.get(position);
        // Null or empty strings are shown as empty text.
        holder.tvName.setText(TextUtils.isEmpty(item.getAccountName()) ? "" : item.getAccountName());
        holder.tvAccount.setText(TextUtils.isEmpty(item.getAccount()) ? "" : item.getAccount());
        // Handlers are attached only if a listener is set when the row binds. A listener set later
        // reaches a row only once that row is bound again.
        if (itemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.onClick(item);
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // The listener's return value decides whether the long press is consumed.
                    return itemClickListener.onLongClick(item, v);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tvName)
        TextView tvName;
        @Bind(R.id.tvAccount)
        TextView tvAccount;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface ItemClickListener {
        void onClick(RecentWithdrawObj obj);

        boolean onLongClick(RecentWithdrawObj recentWithdrawObj, View v);
    }
}
