/*
 * RecyclerView adapter that shows NotifyListItem notifications, each row with a formatted time and
 * the item's background text. The adapter keeps the backing list, and addData, setList and clear
 * each call notifyDataSetChanged so the list redraws after every change. Each row's ViewHolder
 * gets its views through ButterKnife when it is created.
 */
package cn.britenor.android.jyq.businessModel.message.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.message.object.NotifyListItem;
import cn.britenor.android.jyq.utils.DateUtil;
import cn.britenor.android.jyq.utils.ViewUtils;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class SystemMoessageListAdapter extends RecyclerView.Adapter<SystemMoessageListAdapter.ViewHolder> {
    private Context context;
    /**
     * Starts empty, so getItemCount is 0 before any data arrives. After setList, the adapter holds
     * the caller's own list object instead of this one.
     */
    private List<NotifyListItem> data = new ArrayList<>();


    @Override
    public SystemMoessageListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. The inflater comes
        // from the constructor's context.
        return new SystemMoessageListAdapter.ViewHolder(inflater.inflate(R.layout.system_message_new_item, parent, false));
    }

    @Override
    public void onBindViewHolder(SystemMoessageListAdapter.ViewHolder holder, int position) {
        NotifyListItem item = data.get(position);
        // The item time is turned into a long and formatted with the pattern yyyy-MM-dd HH:mm.
        // ViewUtils.setText is used for this field, while the background text below goes straight
        // to setText.
        ViewUtils.setText(holder.systemMsgTime, DateUtil.getFormatedDateTime("yyyy-MM-dd HH:mm", Long.valueOf(item.getTime()).longValue()));
        holder.systemMsgReceive.setText(item.getBackground());
    }


    LayoutInflater inflater;
    public SystemMoessageListAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Appends to the current list and keeps the rows already shown; for example, 10 rows plus a
     * page of 20 gives 30.
     */
    public void addData(List<NotifyListItem> list) {
        this.data.addAll(list);
        this.notifyDataSetChanged();
    }

    /**
     * Stores the given reference without copying it, so the caller's later edits to that list show
     * up on the next notify.
     */
    public void setList(List<NotifyListItem> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public List<NotifyListItem> getList() {
        return this.data;
    }

    /**
     * Empties the current list in place. If setList handed over a caller's list, that list is
     * emptied too.
     */
    public void clear() {
        data.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The null check covers setList(null) and reports zero rows.
        return data != null ? data.size() : 0;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.system_msg_time)
        TextView systemMsgTime;
        @Bind(R.id.head_receive)
        SimpleDraweeView headReceive;
        @Bind(R.id.system_msg_receive)
        TextView systemMsgReceive;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
