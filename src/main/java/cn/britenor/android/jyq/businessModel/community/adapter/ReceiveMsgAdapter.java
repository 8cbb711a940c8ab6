/*
 * A RecyclerView adapter over a list of community members. Each row is inflated from the
 * received-message item layout, and the holder binds its name, identity, remark and avatar views
 * through ButterKnife. The member list comes in through the constructor only, and no setter
 * replaces it. The row count follows the list's size.
 */
package cn.britenor.android.jyq.businessModel.community.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.community.object.CommunityMember;

import java.util.ArrayList;
import java.util.List;

public class ReceiveMsgAdapter extends RecyclerView.Adapter<ReceiveMsgAdapter.ViewHolder> {

    private Context mContext;
    private LayoutInflater inflater;
    private List<CommunityMember> list = new ArrayList<>();

    /**
     * The list is kept by reference. The caller must notify the adapter after changing it.
     */
    public ReceiveMsgAdapter(Context context, List<CommunityMember> list) {
        this.mContext = context;
        inflater = LayoutInflater.from(context);
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_receive_msg, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CommunityMember member = list.get(position);
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return list == null ? 0 : list.size();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_name)
        TextView tv_name;
        @Bind(R.id.tv_dentity)
        TextView tv_dentity;
        @Bind(R.id.tv_remark)
        TextView tv_remark;
        @Bind(R.id.head)
        ImageView head;
        /**
         * Keeps the row's root view under a field of its own, set after binding in the
         * constructor.
         */
        View itemView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.itemView = itemView;
        }
    }


}
