/*
 * RecyclerView adapter for the withdrawal review list over a caller-owned list. onBindViewHolder
 * fills each row's text, shows or hides the button bar from showButton, and wires the three
 * buttons and the long press to listeners set by the host. Each callback gets the record id plus
 * the holder's current adapter position, which the host can pass back to remove after acting on a
 * record. The setters only store values, so they should be called before rows are bound or be
 * followed by a notify call.
 */
package cn.britenor.android.jyq.businessModel.admin.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.admin.object.WithdrawListItem;

import java.util.List;

/**
 * 提现审核列表。Each row shows the withdraw record; with buttons shown, a row offers 处理 (left
 * button 1), 扣/不扣服务费 (left button 2, sends the toggled isMinusSF) and 驳回 (right button). A
 * long press hands the Alipay account to the LongClickListener for copying.
 */
public class WithdrawListAdapter extends RecyclerView.Adapter<WithdrawListAdapter.ViewHolder> {

    private List<WithdrawListItem> list;
    private LayoutInflater inflater;
    /**
     * Read at bind time, so changing it does not refresh rows already on screen until they are
     * rebound.
     */
    private boolean showButton;
    private ClickListener clickListener;
    private LongClickListener longClickListener;

    public WithdrawListAdapter(Context context, List<WithdrawListItem> list) {
        this.list = list;
        this.inflater = LayoutInflater.from(context);
    }

    public void setShowButton(boolean showButton) {
        this.showButton = showButton;
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setLongClickListener(LongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    /**
     * Removes the row from the shared list and from the screen.
     */
    public void remove(int position) {
        // A null list and out-of-range positions are ignored. An example is -1, which
        // getAdapterPosition returns once a row has left the adapter.
        if (list == null || position < 0 || position >= list.size()) {
            return;
        }
        list.remove(position);
        notifyItemRemoved(position);
        // Rebinds the rows from the removed position onward, so the items that moved into those
        // positions are shown and wired again.
        notifyItemRangeChanged(position, list.size());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.admin_withdraw_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final WithdrawListItem item = list.get(position);
        holder.tvCode.setText(item.getDrawingNum());
        holder.tvName.setText(item.getUserName());
        holder.tvMoney.setText(String.valueOf(item.getAmount()));
        // A null Alipay name becomes an empty string, so only the account shows. For example,
        // account "a1" with a null name gives "a1 ".
        holder.tvAccount.setText(item.getZfbAccount() + " " + (item.getZfbName() == null ? "" : item.getZfbName()));
        holder.tvType.setText(item.getDrawingTypeName());
        holder.tvTime.setText(item.getCreateTime());
        holder.tvState.setText(item.getStatusName());
        // The fee button shows as selected exactly when isMinusSF is 1.
        holder.tvFee.setSelected(item.getIsMinusSF() == 1);

        holder.layoutButton.setVisibility(showButton ? View.VISIBLE : View.GONE);
        holder.tvDeal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    // The position is read at tap time rather than taken from bind time, so taps
                    // after inserts or removals report the row's current place.
                    clickListener.leftBtn1Click(item.getId(), holder.getAdapterPosition());
                }
            }
        });
        holder.tvFee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    // Sends the opposite of the current flag: isMinusSF 1 sends 0, and any other
                    // value sends 1. The item is not changed here, so the row keeps its old state
                    // until the item is updated and rebound.
                    clickListener.leftBtn2Click(item.getId(), item.getIsMinusSF() == 1 ? 0 : 1, holder.getAdapterPosition());
                }
            }
        });
        holder.tvrefuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.rightBtnClick(item.getId(), holder.getAdapterPosition());
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (longClickListener != null) {
                    longClickListener.onLongClick(item.getZfbAccount());
                }
                // Returning true consumes the long press even without a listener, so no further
                // long-click handling follows.
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Button taps on a row: the record id and the row position.
     */
    public interface ClickListener {
        /**
         * 处理
         */
        void leftBtn1Click(int id, int position);

        /**
         * 设置是否扣服务费；status is the new isMinusSF
         */
        void leftBtn2Click(int id, int status, int position);

        /**
         * 驳回
         */
        void rightBtnClick(int id, int position);
    }

    public interface LongClickListener {
        void onLongClick(String text);
    }

    /**
     * Looks up every child view once per inflated row, so binds only set text and listeners.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvCode;
        TextView tvName;
        TextView tvMoney;
        TextView tvAccount;
        TextView tvType;
        TextView tvTime;
        TextView tvState;
        LinearLayout layoutButton;
        TextView tvDeal;
        TextView tvFee;
        TextView tvrefuse;

        ViewHolder(View itemView) {
            super(itemView);
            tvCode = (TextView) itemView.findViewById(R.id.tvCode);
            tvName = (TextView) itemView.findViewById(R.id.tvName);
            tvMoney = (TextView) itemView.findViewById(R.id.tvMoney);
            tvAccount = (TextView) itemView.findViewById(R.id.tvAccount);
            tvType = (TextView) itemView.findViewById(R.id.tvType);
            tvTime = (TextView) itemView.findViewById(R.id.tvTime);
            tvState = (TextView) itemView.findViewById(R.id.tvState);
            layoutButton = (LinearLayout) itemView.findViewById(R.id.layoutButton);
            tvDeal = (TextView) itemView.findViewById(R.id.tvDeal);
            tvFee = (TextView) itemView.findViewById(R.id.tvFee);
            tvrefuse = (TextView) itemView.findViewById(R.id.tvrefuse);
        }
    }
}
