/*
 * RecyclerView adapter for community message history with a multi-select edit mode. Outside edit
 * state, a row click opens CommunitySendMsgActivity for that message. In edit state each row shows
 * a checkbox, and every toggle flips the message's selected flag and moves the shared selectCount
 * by one. After each change the count is written into tv_del, and tv_all is marked selected when
 * the count equals the list size.
 */
package cn.britenor.android.jyq.businessModel.community.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.community.activity.CommunitySendMsgActivity;
import cn.britenor.android.jyq.businessModel.community.object.CommunityMsg;
import cn.britenor.android.jyq.utils.DateUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MsgHistoryAdapter extends RecyclerView.Adapter<MsgHistoryAdapter.ViewHolder> {

    private List<CommunityMsg> list = new ArrayList<>();
    private Activity mContext;
    private LayoutInflater inflater;

    private boolean editState;
    /**
     * This running count moves by one per toggle and is never recomputed from the messages' flags.
     * It stays correct only if it starts equal to the number of selected messages, and
     * setSelectCount is how callers set it.
     */
    private int selectCount;


    private TextView tv_del;
    private TextView tv_all;

    public void setEditState(boolean editState) {
        this.editState = editState;
    }

    public void setTv_del(TextView tv_del) {
        this.tv_del = tv_del;
    }

    public void setTv_all(TextView tv_all) {
        this.tv_all = tv_all;
    }

    /**
     * tv_del is used without a check here, so setTv_del must run first; the method then refreshes
     * the select-all state.
     */
    public void setSelectCount(int selectCount) {
        this.selectCount = selectCount;
        tv_del.setText(mContext.getString(R.string.del_count, selectCount+""));
        isAllSelect();
    }

    public int getSelectCount() {
        return selectCount;
    }

    public MsgHistoryAdapter(Activity mContext, List<CommunityMsg> list) {
        this.mContext = mContext;
        this.inflater = LayoutInflater.from(mContext);
        this.list = list;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_content)
        TextView tv_content;
        @Bind(R.id.tv_time)
        TextView tv_time;
        @Bind(R.id.tv_ordertime)
        TextView tv_ordertime;


        @Bind(R.id.checkBox)
        CheckBox checkBox;

        View itemView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.itemView = itemView;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder viewHolder = new ViewHolder(inflater.inflate(R.layout.item_msg_history, parent, false));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final CommunityMsg communityMsg = list.get(position);
        holder.tv_content.setText(communityMsg.getContent());
        holder.tv_time.setText(DateUtil.getTimeDetail(communityMsg.getCreateDate()));
        // Listeners are set again on every bind. This way they capture this position's message and
        // holder, not those of an earlier use of a recycled holder.
        if (editState) {
            holder.checkBox.setVisibility(View.VISIBLE);
            holder.checkBox.setChecked(communityMsg.isSelected());
            holder.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // By the time onClick runs, the CheckBox has already toggled itself, so
                    // isChecked is the new state to store.
                    boolean isChecked = holder.checkBox.isChecked();
                    communityMsg.setSelected(isChecked);
                    if (communityMsg.isSelected()) {
                        selectCount = selectCount + 1;
                    } else {
                        selectCount = selectCount - 1;
                    }

                    tv_del.setText(mContext.getString(R.string.del_count, selectCount+""));
                    isAllSelect();
                }
            });
        } else {
            holder.checkBox.setVisibility(View.GONE);
        }


        // A send date of 0 means there is no scheduled time, so that line is hidden. Otherwise the
        // millisecond value is shown as yyyy-MM-dd HH:mm.
        if (communityMsg.getSendDate() == 0) {
            holder.tv_ordertime.setVisibility(View.GONE);
        } else {
            holder.tv_ordertime.setText(DateUtil.getDateTimestr("yyyy-MM-dd HH:mm", new Date(communityMsg.getSendDate())));
            holder.tv_ordertime.setVisibility(View.VISIBLE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (editState) {
                    // A row click does not toggle the checkbox, so the state is inverted here and
                    // pushed to both the message and the checkbox.
                    boolean isChecked = holder.checkBox.isChecked();
                    communityMsg.setSelected(!isChecked);
                    holder.checkBox.setChecked(communityMsg.isSelected());
                    if (communityMsg.isSelected()) {
                        selectCount = selectCount + 1;
                    } else {
                        selectCount = selectCount - 1;
                    }

                    tv_del.setText(mContext.getString(R.string.del_count, selectCount+""));
                    isAllSelect();
                } else {
                    CommunitySendMsgActivity.openActivity(mContext, communityMsg, true);
                }
            }
        });
    }

    /**
     * With three messages and two selected, 2 != 3 leaves tv_all unselected; selecting the third
     * gives 3 == 3 and marks it selected. Nothing changes until tv_del has been set.
     */
    private void isAllSelect() {
        if (tv_del != null) {
            if (selectCount == list.size()) {
                tv_all.setSelected(true);
            } else {
                tv_all.setSelected(false);
            }
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }
}
