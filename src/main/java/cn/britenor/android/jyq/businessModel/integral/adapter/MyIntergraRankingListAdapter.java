/*
 * Shows a ranking of users with avatar, nickname, rank icon, score title and score value, and
 * passes a tapped row's item to a Callback. setList swaps in a whole new list instead of appending
 * to it, and clearList empties it; each change calls notifyDataSetChanged. Rows are inflated from
 * intergral_adapter_ranking_item and wrapped in ItemViewHolder. onBindViewHolder sets the avatar,
 * rank icon and score visibility again on each bind because holders are recycled.
 */
package cn.britenor.android.jyq.businessModel.integral.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity2;
import cn.britenor.android.jyq.businessModel.integral.util.RankIconSetter;
import cn.britenor.android.jyq.businessModel.integral.object.IntergraRankingItem;
import cn.britenor.android.jyq.utils.ObjectUtil;

import java.util.ArrayList;
import java.util.List;

public class MyIntergraRankingListAdapter extends RecyclerView.Adapter<MyIntergraRankingListAdapter.ItemViewHolder> {
    private Callback callback;

    protected BaseActivity2 activity;
    protected LayoutInflater inflater;
    protected List<IntergraRankingItem> data;

    public MyIntergraRankingListAdapter(BaseActivity2 activity,Callback cb) {
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
        data = new ArrayList<>();
        this.callback = cb;
    }

    /**
     * Keeps the caller's own list object, not a copy, so later clearList or getList calls act on
     * that same list. A null list shows zero rows because getItemCount checks for null.
     */
    public void setList(List<IntergraRankingItem> list) {
        this.data = list;
        notifyDataSetChanged();
    }

    public List<IntergraRankingItem> getList(){
        return data;
    }

    public void clearList() {
        data.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return data != null ? data.size() : 0;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(inflater.inflate(R.layout.intergral_adapter_ranking_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, int position) {
        final IntergraRankingItem item = data.get(position);
        // An empty head URL falls back to photo_default_bg. Otherwise the activity loads the
        // picture at 37 by 37 and is also given the user's sex.
        if(!TextUtils.isEmpty(item.getHead())){
            activity._setUserPicture(37,37,item.getSex(),item.getHead(),holder.imageIcon);
        }else {
            holder.imageIcon.setImageResource(R.mipmap.photo_default_bg);
        }
        holder.textName.setText(item.getNickname());
        // The item is not passed here, so the icon depends only on the holder's adapter position,
        // that is, on the row's place in the list.
        RankIconSetter.getInstance().setRankIcon(holder.getAdapterPosition(), holder.imageRankingNumber);
        // With no score, both text views are hidden so they do not show values left over from a
        // recycled row.
        if(!ObjectUtil.isEmptyObject(item.getUserScore())){
            holder.textValueLeft.setText(item.getUserScore().getTitle());
            holder.textValueRight.setText(item.getUserScore().getScoreDisplay());
            holder.textValueLeft.setVisibility(View.VISIBLE);
            holder.textValueRight.setVisibility(View.VISIBLE);
        }else {
            holder.textValueLeft.setVisibility(View.GONE);
            holder.textValueRight.setVisibility(View.GONE);
        }

        // callback is set only in the constructor, so with none, no row ever gets a click listener
        // from this adapter.
        if(callback != null){
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callback.clickItem(item);
                }
            });
        }

    }

    /**
     * Receives the IntergraRankingItem of the tapped row.
     */
    public interface Callback{
        void clickItem(IntergraRankingItem item);
    }

    //================================================viewholder=====================================================

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.imageIcon) ImageView imageIcon;
        @Bind(R.id.textName) TextView textName;
        @Bind(R.id.textValueLeft) TextView textValueLeft;
        @Bind(R.id.imageRankingNumber) ImageView imageRankingNumber;
        @Bind(R.id.textValueRight) TextView textValueRight;

        ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
