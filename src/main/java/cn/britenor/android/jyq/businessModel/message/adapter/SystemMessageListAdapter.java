/*
 * Shows system messages as rows of formatted time and text, with support for paging. addData
 * appends a batch to the current list, setList replaces it and clear empties it, and each of these
 * redraws the whole list. getList exposes the live list so callers can read what is loaded.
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
import cn.britenor.android.jyq.businessModel.message.object.MessageItem;
import cn.britenor.android.jyq.utils.DateUtil;
import cn.britenor.android.jyq.utils.ViewUtils;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class SystemMessageListAdapter extends RecyclerView.Adapter<SystemMessageListAdapter.ViewHolder> {
    LayoutInflater inflater;
    private Context context;
    /**
     * Starts as an empty list so addData and clear work before any setList.
     */
    private List<MessageItem> data = new ArrayList<>();

    public SystemMessageListAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public void addData(List<MessageItem> list) {
        data.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * The given list becomes the adapter's own, so later addData and clear act on it. A null list
     * shows no rows.
     */
    public void setList(List<MessageItem> list) {
        this.data = list;
        notifyDataSetChanged();
    }

    /**
     * Returns the same object the adapter draws from, so changes made through it appear only after
     * a notify call.
     */
    public List<MessageItem> getList() {
        return data;
    }

    public void clear() {
        data.clear();
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return data != null ? data.size() : 0;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.system_message_new_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        MessageItem item = data.get(position);
        //time
        ViewUtils.setText(holder.systemMsgTime, DateUtil.getFormatedDateTime("yyyy-MM-dd HH:mm", Long.valueOf(item.getTime()).longValue()));

        holder.systemMsgReceive.setText(item.getContent());
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.system_msg_time)
        TextView systemMsgTime;
        @Bind(R.id.head_receive)
        SimpleDraweeView headReceive;
        @Bind(R.id.system_msg_receive)
        TextView systemMsgReceive;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
