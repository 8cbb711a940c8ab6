/*
 * Shows groups of recently used message recipients, one row per group. Each row lists the members'
 * remarks joined by "、" and shows a count. Binding a row marks every member in its group as
 * selected. Tapping the row posts the whole group on the default EventBus as a SendMsgEvent and
 * finishes the hosting activity, so the activity must be the one that picks receivers.
 */
package cn.britenor.android.jyq.businessModel.community.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.community.object.event.SendMsgEvent;
import cn.britenor.android.jyq.database.object.CommunityMemberDBO;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class RecentMemberAdapter extends RecyclerView.Adapter<RecentMemberAdapter.ViewHolder> {

    private Activity mContext;
    private LayoutInflater inflater;
    /**
     * Each inner list is one group of members, and each group is one row.
     */
    private List<List<CommunityMemberDBO>> list = new ArrayList<>();

    public RecentMemberAdapter(Activity context, List<List<CommunityMemberDBO>> list) {
        this.mContext = context;
        inflater = LayoutInflater.from(context);
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_recent_member, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final List<CommunityMemberDBO> members = list.get(position);
        // An empty or null group is hidden rather than removed. It still counts as a row in
        // getItemCount.
        if (members == null || members.size() == 0) {
            holder.itemView.setVisibility(View.GONE);
        } else {
            holder.itemView.setVisibility(View.VISIBLE);
            StringBuilder builder = new StringBuilder();
            int size = members.size();
            int count = 0;
            for (int i = 0; i < size; i++) {
                CommunityMemberDBO mem = members.get(i);
                // Setting the selected flag here changes the shared member objects. Whoever
                // receives them in the event sees them as already chosen.
                mem.setSelected(true);
                // The separator goes only between names. Three members A, B and C give "A、B、C",
                // and count is 3.
                if (i < size - 1) {
                    builder.append(mem.getRemark()).append("、");
                } else {
                    builder.append(mem.getRemark());
                }
                count++;
            }
            holder.tv_name.setText(builder.toString());
            holder.tv_count.setText(mContext.getString(R.string.pic_count,String.valueOf(count)));
        }

        // The listener captures this group, so a tap posts the list bound last, even a null or
        // empty one.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SendMsgEvent event = new SendMsgEvent();
                event.from = "SelcetReceiverActivity";
                event.list = members;
                EventBus.getDefault().post(event);
                mContext.finish();
            }
        });

    }


    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_name)
        TextView tv_name;
        @Bind(R.id.tv_count)
        TextView tv_count;
        View itemView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.itemView = itemView;
        }
    }

}
