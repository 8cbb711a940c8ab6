/*
 * Lists community members with a checkbox each and keeps a running count of selected members. A
 * tap on either the checkbox or the row sets the member's selected flag and moves selectCount up
 * or down by one. It then updates tv_send with the count and marks tv_all selected only when the
 * count equals the list size. selectCount is kept by hand rather than counted from the list, so
 * setSelectCount must seed it to match any members already selected. setTextViewAll must run
 * before any tap or setSelectCount call, because isSelectAll uses tv_all directly.
 */
package cn.britenor.android.jyq.businessModel.community.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.database.object.CommunityMemberDBO;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class SelectedMemberAdapter extends RecyclerView.Adapter<SelectedMemberAdapter.ViewHolder> {

    private Context mContext;
    private LayoutInflater inflater;
    /**
     * The constructor replaces this with the caller's list by reference. Members' selected flags
     * are changed in place.
     */
    private List<CommunityMemberDBO> list = new ArrayList<>();
    private TextView tv_send, tv_all;
    private RequestManager manager;
    /**
     * For example, with 3 members of which 2 are selected, a tap selecting the third makes this 3.
     * That equals list.size(), so tv_all becomes selected.
     */
    private int selectCount = 0;

    public SelectedMemberAdapter(Context mContext, List<CommunityMemberDBO> list,TextView tv_send) {
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
        this.list = list;
        this.tv_send = tv_send;
        // One Glide RequestManager, tied to mContext, is reused for every row's photo.
        this.manager=Glide.with(mContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder = new ViewHolder(inflater.inflate(R.layout.item_selected_member, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final CommunityMemberDBO member=list.get(position);
        // The name label shows the member's remark.
        holder.tv_name.setText(member.getRemark());

        // If the profile photo fails to load, the head_man image is shown instead.
        manager.load(member.getProfilePhoto()).asBitmap().error(R.mipmap.head_man).into(holder.head);
        // By the time onClick runs, the CheckBox has already flipped itself, so isChecked() is the
        // new state. That state is copied to the member.
        holder.checkBox.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                boolean current=holder.checkBox.isChecked();
                member.setSelected(current);
                if(member.isSelected()){
                    selectCount++;
                }else {
                    selectCount--;
                }
                isSelectAll();
                tv_send.setText(mContext.getString(R.string.sure_count, "" + selectCount));
            }
        });
        // Set after the listener, but setChecked does not fire an OnClickListener, so binding a
        // row never changes selectCount.
        holder.checkBox.setChecked(member.isSelected());
        // A tap on the row flips the member's flag and pushes it back into the checkbox, so row
        // taps and box taps count the same way.
        holder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                boolean current=holder.checkBox.isChecked();
                member.setSelected(!current);
                holder.checkBox.setChecked(member.isSelected());
                if(member.isSelected()){
                    selectCount++;
                }else {
                    selectCount--;
                }
                isSelectAll();
                tv_send.setText(mContext.getString(R.string.sure_count, "" + selectCount));
            }
        });
    }

    @Override
    public int getItemCount() {
        return list==null?0:list.size();
    }

    public void setTextViewAll(TextView textView) {
        this.tv_all = textView;
    }

    /**
     * The comparison uses the current list size. A full selection of an empty list (0 == 0) also
     * marks tv_all selected.
     */
    private void isSelectAll() {
        if (selectCount == list.size()) {
            tv_all.setSelected(true);
        }else {
            tv_all.setSelected(false);
        }
    }

    /**
     * Replaces the running count wholesale, then refreshes the label and the select-all state from
     * it.
     */
    public void setSelectCount(int selectCount) {
        this.selectCount = selectCount;
        tv_send.setText(mContext.getString(R.string.sure_count, "" + selectCount));
        isSelectAll();
    }

    public int getSelectCount() {
        return selectCount;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.checkBox)
        CheckBox checkBox;
        @Bind(R.id.head)
        ImageView head;
        @Bind(R.id.tv_name)
        TextView tv_name;
        @Bind(R.id.tv_remark)
        TextView tv_remark;

        /**
         * This field hides RecyclerView.ViewHolder's own itemView. The constructor assigns it the
         * same view.
         */
        View itemView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.itemView = itemView;
        }
    }
}
