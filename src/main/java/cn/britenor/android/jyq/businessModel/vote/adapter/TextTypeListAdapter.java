/*
 * Lists vote options as text rows, each with a title, a vote count and a checkbox, and tracks the
 * user's picks. setData stores the list and enters every option into the isSelected map, keyed by
 * id. A row click flips an option's isVoted flag between 0 and 1; in single-choice mode it first
 * clears the map and all flags. onBindViewHolder checks the box from that map, and getIsSelected
 * returns the map with every flag-0 entry removed. The isFinish and isVoted flags block clicks and
 * control when the count is shown.
 */
package cn.britenor.android.jyq.businessModel.vote.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.vote.object.VoteDetail2;
import cn.britenor.android.jyq.utils.ToastUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class TextTypeListAdapter extends RecyclerView.Adapter<TextTypeListAdapter.ViewHolder> {
    private Context mContext;
    private LayoutInflater inflater;
    private List<VoteDetail2> data = new ArrayList<>();
    /**
     * Holds the same VoteDetail2 objects as the list after setData, so flag changes are seen
     * through both.
     */
    private HashMap<Integer,VoteDetail2> isSelected = new HashMap<>();//已选中的集合
    private RequestManager glideManager;
    private boolean isMulti;//是否多选
    private boolean isVoted;//是否已经投过票的
    private boolean isFinish;//是否结束的

    /**
     * The inflater is assigned inside the same try block, after Glide.with.
     */
    public TextTypeListAdapter(Context context) {
        mContext = context;
        try {
            glideManager = Glide.with(context);
            inflater = LayoutInflater.from(context);
        }catch (Exception e){

        }
    }

    /**
     * 选类型：true：多选，false：单选
     */
    public void setMulti(boolean multi) {
        isMulti = multi;
    }

    public void setVoted(boolean voted) {
        isVoted = voted;
    }

    public void setFinish(boolean finish) {
        isFinish = finish;
    }

    /**
     * 返回选中的集合
     */
    public HashMap<Integer,VoteDetail2> getIsSelected() {
        if (isSelected == null){
            return null;
        }else {
            // Trims the adapter's own map in place. Removing through the iterator avoids a
            // ConcurrentModificationException while looping over the keys.
            Iterator iterator = isSelected.keySet().iterator();
            while (iterator.hasNext()){
                int key = (int) iterator.next();
                if (isSelected.get(key).getIsVoted() == 0)
                    iterator.remove();
            }
        }
        return isSelected;
    }

    /**
     * 添加数据
     */
    public void setData(List<VoteDetail2> data) {
        // Every option goes in with its current flag. Repeated ids overwrite earlier ones, and
        // entries from a previous list are kept.
        int size = data == null?0:data.size();
        for (int i=0;i<size;i++){
            VoteDetail2 voteDetail2 = data.get(i);
            isSelected.put(voteDetail2.getId(),voteDetail2);
        }

        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * Changes only the flags. The map and the views are left as they are.
     */
    public void setAllFalse(){
        if (this.data != null) {
            for (int i = 0; i < this.data.size(); i++) {
                this.data.get(i).setIsVoted(0);
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder viewHolder = new ViewHolder(inflater.inflate(R.layout.adapter_item_text_vode, parent, false));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final VoteDetail2 item = data.get(position);
        if (item != null) {
            holder.tvTitle.setText(item.getTitle());
            // Example: when the vote is still open and the user has voted, an option with a count
            // of 0 hides the count and one with a count of 3 shows it. After the vote is finished,
            // both show it.
            if (isFinish){//已经结束了
                holder.tvCount.setVisibility(View.VISIBLE);
            }else {
                if (isVoted){//已经投过票的人
                    holder.tvCount.setVisibility(item.getCount()==0?View.GONE:View.VISIBLE);
                }else {
                    holder.tvCount.setVisibility(View.GONE);
                }
            }
            holder.tvCount.setText(item.getCount()+"人已投");

            // The box is checked only when the map has an entry for the id and that entry's flag
            // is 1. Setting it on every bind overwrites whatever state a recycled holder was left
            // with.
            holder.cbSelected.setChecked(isSelected.get(item.getId()) != null && isSelected.get(item.getId()).getIsVoted() == 1);

            holder.layoutItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Finished is checked before voted. Either one stops the click before any
                    // selection changes.
                    if (isFinish)
                        ToastUtils.showLong(mContext.getString(R.string.vote_finish));
                    else if (isVoted)
                        ToastUtils.showLong(mContext.getString(R.string.had_vote));
                    else {
                        // After this reset in single-choice mode, the clicked item's flag is
                        // always 0, so the branch below sets it to 1. Re-clicking a picked option
                        // keeps it picked. Only multi-choice mode toggles it off.
                        if (!isMulti){
                            isSelected.clear();
                            setAllFalse();
                        }
                        // The flag is set on the map's entry for the id. After setData, that entry
                        // is this item unless ids repeat in the list.
                        if (item.getIsVoted() == 0){
                            if (isSelected.get(item.getId()) == null ){
                                item.setIsVoted(1);
                                isSelected.put(item.getId(),item);
                            }else {
                                isSelected.get(item.getId()).setIsVoted(1);
                            }
                        }else {
                            if (isSelected.get(item.getId()) == null ){
                                item.setIsVoted(0);
                                isSelected.put(item.getId(),item);
                            }else {
                                isSelected.get(item.getId()).setIsVoted(0);
                            }
                        }
                        // Every row is refreshed because single-choice mode may have unchecked
                        // other rows.
                        notifyDataSetChanged();
                    }
                }
            });


        }
    }

    @Override
    public int getItemCount() {
        return data == null?0:data.size();
    }

    /**
     * Row views, filled by ButterKnife through the matching binder.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.cbSelected)
        CheckBox cbSelected;
        @Bind(R.id.tvTitle)
        TextView tvTitle;
        @Bind(R.id.tvCount)
        TextView tvCount;
        @Bind(R.id.layoutItem)
        RelativeLayout layoutItem;
        ViewHolder(View view) {
            super(view);
            // Binds the four annotated fields from the inflated row. Each id must be present in
            // the layout.
            ButterKnife.bind(this, view);
        }

    }
}
