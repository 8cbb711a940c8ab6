/*
 * Shows a ranking list in a RecyclerView. Each row gets a user picture, a rank icon chosen from
 * its position, a nickname, a score display and history text, and tapping a row opens
 * BabyShowListActivity for that entry. Rows are inflated in onCreateViewHolder, their views are
 * bound through ButterKnife in ItemViewHolder, and they are filled in onBindViewHolder from the
 * data list. addData, setList and clearList change that list and then call notifyDataSetChanged,
 * so the whole list redraws.
 */
package cn.britenor.android.jyq.businessModel.ableRecommend.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity2;
import cn.britenor.android.jyq.businessModel.ableRecommend.activity.BabyShowListActivity;
import cn.britenor.android.jyq.businessModel.integral.util.RankIconSetter;
import cn.britenor.android.jyq.businessModel.integral.object.IntergraRankingItem;

import java.util.ArrayList;
import java.util.List;

public class AbleRecommendRankingListAdapter extends RecyclerView.Adapter<AbleRecommendRankingListAdapter.ItemViewHolder> {

    protected LayoutInflater inflater;
    protected BaseActivity2 activity;

    /**
     * setList stores the caller's list itself, so later addData and clearList calls change that
     * same list object.
     */
    protected List<IntergraRankingItem> data;

    public AbleRecommendRankingListAdapter(BaseActivity2 activity) {
        super();
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        data = new ArrayList<>();
    }



    public void addData(List<IntergraRankingItem> list) {
        this.data.addAll(list);
        notifyDataSetChanged();
    }

    public void setList(List<IntergraRankingItem> textList){
        this.data = textList;
        notifyDataSetChanged();
    }

    public List<IntergraRankingItem> getList(){
        return this.data;
    }

    public void clearList(){
        data.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list, as setList(null) would leave, shows no rows.
        return data != null ? data.size() : 0;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(inflater.inflate(R.layout.able_recommend_adapter_item_ranking_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        // The given position is used both to fetch the item and, zero-based, to pick
        // the rank icon.
        final IntergraRankingItem item = data.get(position);

        // The host activity loads the avatar from the item's head value and its sex.
        activity._setUserPicture(45,45,item.getSex(),item.getHead(),holder.imageUserPricture);
        RankIconSetter.getInstance().setRankIcon(position, holder.imageRankingNumber);
        holder.textUserName.setText(item.getNickname());
        holder.textValue.setText(item.getUserScore().getScoreDisplay());
        holder.textValue2.setText(item.getUserScore().getHistoryInfo());
        // A new listener is set on every bind, so a recycled holder always opens the entry it
        // currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    BabyShowListActivity.openActivity(activity, item.getId(), item.getNickname());
            }
        });
    }


    /**
     * The generated ViewBinder assigns these fields directly, so they cannot be private and their
     * names must match it.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.imageUserPricture)
        ImageView imageUserPricture;
        @Bind(R.id.imageRankingNumber)
        ImageView imageRankingNumber;
        @Bind(R.id.textUserName)
        TextView textUserName;
        @Bind(R.id.textValue)
        TextView textValue;
        @Bind(R.id.textTime)
        TextView textValue2;

        ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
