/*
 * RecyclerView adapter that shows a list of IMMessage rows, each inflated from one chat-item
 * layout. setData swaps in a new list and redraws everything, and onBindViewHolder writes the
 * received and sent text of the message at that position into its row. ItemViewHolder gets its
 * views through ButterKnife when it is constructed.
 */
package cn.britenor.android.jyq.businessModel.message.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.message.object.IMMessage;
import cn.britenor.android.jyq.widget.customImageView.RoundedImageView;

import com.bumptech.glide.RequestManager;

import java.util.ArrayList;
import java.util.List;

public class IMAdapter extends RecyclerView.Adapter<IMAdapter.ItemViewHolder>{


    private Context context;
    private RequestManager requestManager;
    private LayoutInflater inflater;
    private List<IMMessage> data = new ArrayList<>();

    public IMAdapter(Context context, RequestManager requestManager) {
        this.context = context;
        this.requestManager = requestManager;
        inflater = LayoutInflater.from(context);
    }

    /**
     * The list is kept by reference, not copied. Passing null is allowed, because getItemCount
     * then reports 0 rows.
     */
    public void setData(List<IMMessage> data) {
        this.data = data;
        notifyDataSetChanged();
    }


    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(inflater.inflate(R.layout.im_chat_item,parent,false));
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, final int position) {
        // RecyclerView binds only positions below getItemCount, so data is non-null whenever a row
        // is bound here.
        final IMMessage msg = data.get(position);
        holder.tvMsgReceive.setText(msg.getReceivedMsg());
        holder.tvSentMsg.setText(msg.getSentMsg());


    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.chat_time)
        TextView chatTime;
        @Bind(R.id.iv_header)
        RoundedImageView ivHeader;
        @Bind(R.id.tv_msg_receive)
        TextView tvMsgReceive;
        @Bind(R.id.layout_receive)
        RelativeLayout layoutReceive;
        @Bind(R.id.tv_sent_msg)
        TextView tvSentMsg;

        ItemViewHolder(View itemView) {
            super(itemView);
            // Binding in the constructor means each recycled holder resolves its views once, not
            // on every bind.
            ButterKnife.bind(this,itemView);
        }
    }
}
