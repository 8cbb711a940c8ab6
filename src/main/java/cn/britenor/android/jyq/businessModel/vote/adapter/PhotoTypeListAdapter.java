/*
 * Shows vote options as photo cards, each with a description and a vote count, and tracks which
 * options the user has picked. setData stores the list and puts every option into the isSelected
 * map, keyed by id. A row click flips an option's isVoted flag between 0 and 1; in single-choice
 * mode it first clears the map and every flag. onBindViewHolder reads the same map to decide
 * whether to show the tick. getIsSelected trims the entries whose flag is 0 and returns the map.
 * The isFinish and isVoted flags are read at bind and click time: they block clicks and decide
 * when the count is shown.
 */
package cn.britenor.android.jyq.businessModel.vote.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.vote.object.VoteDetail2;
import cn.britenor.android.jyq.utils.DisplayUtil;
import cn.britenor.android.jyq.utils.ToastUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class PhotoTypeListAdapter extends RecyclerView.Adapter<PhotoTypeListAdapter.ViewHolder> {
    private Context mContext;
    private LayoutInflater inflater;
    private List<VoteDetail2> data = new ArrayList<>();
    /**
     * Maps option id to the option object. setData fills it from the list itself, so setting a
     * flag through either the map or the list changes the same objects.
     */
    private HashMap<Integer,VoteDetail2> isSelected = new HashMap<>();//已选中的集合
    /**
     * Stays null if Glide.with throws; onBindViewHolder then skips image loading.
     */
    private RequestManager glideManager;
    private boolean isMulti;//是否多选
    private boolean isVoted;//是否投过票的
    private boolean isFinish;//是否结束了的

    //计算图片的高度
    private int photoHeight;
    /**
     * Both heights are fixed once per adapter. Each pair of LayoutParams below is shared by every
     * row.
     */
    private int layoutHeight;
    private RelativeLayout.LayoutParams paramsContentPicture;
    private RelativeLayout.LayoutParams paramsPhotoDesc;

    public PhotoTypeListAdapter(Context context) {
        mContext = context;
        try {
            glideManager = Glide.with(context);
        }catch (Exception e){

        }
        inflater = LayoutInflater.from(context);

        // Roughly half the screen width minus a 21 dp allowance. For example, if the screen is
        // 1080 px wide and 21 dp converts to 63 px, photoHeight is 540 − 63 = 477. layoutHeight
        // adds 40 dp: with 120 px at the same scale, that gives 597.
        photoHeight = DisplayUtil.getScreenWidth(context)/2-DisplayUtil.dip2px(context,21);
        layoutHeight = photoHeight + DisplayUtil.dip2px(context,40);
        // The width wraps its content and the height is fixed to layoutHeight. The side and bottom
        // margins come from 5 dp and 10 dp.
        paramsContentPicture = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,layoutHeight);
        int leftMargin = DisplayUtil.dip2px(context,5);
        int bottomMargin = DisplayUtil.dip2px(context,10);
        paramsContentPicture.leftMargin = leftMargin;
        paramsContentPicture.rightMargin = leftMargin;
        paramsContentPicture.bottomMargin = bottomMargin;
        paramsContentPicture.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // The description area is photoHeight tall and centred horizontally.
        paramsPhotoDesc = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,photoHeight);
        paramsPhotoDesc.addRule(RelativeLayout.CENTER_HORIZONTAL);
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
            // Removes entries in place through the iterator, so the adapter's own map is trimmed
            // and later binds see the same reduced map. A removed id then binds with no tick,
            // exactly as a flag of 0 would.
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
        // Every option is entered, not only the picked ones, so each starts with its own isVoted
        // value. An id that is already present is overwritten. Entries from an earlier list stay,
        // because the map is never cleared here. A null list adds nothing.
        int size = data == null?0:data.size();
        for (int i=0;i<size;i++){
            VoteDetail2 voteDetail2 = data.get(i);
            isSelected.put(voteDetail2.getId(),voteDetail2);
        }

        // A null list is allowed; getItemCount then reports 0 rows.
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * Resets only the flags of the current list. It does not touch the map and does not refresh
     * the views.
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
        ViewHolder viewHolder = new ViewHolder(inflater.inflate(R.layout.adapter_item_photo_vote, parent, false));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final VoteDetail2 item = data.get(position);
        if (item != null) {
            // A finished vote always shows the count. An open vote that the user has already voted
            // in shows it only when it is non-zero, so a count of 0 stays hidden. Otherwise the
            // count is hidden.
            if (isFinish){
                holder.tvVoteCount.setVisibility(View.VISIBLE);
            }else {
                if (isVoted){
                    holder.tvVoteCount.setVisibility(item.getCount()==0?View.GONE:View.VISIBLE);
                }else {
                    holder.tvVoteCount.setVisibility(View.GONE);
                }
            }

            holder.tvVoteCount.setText(item.getCount()+"人已投");

            // A recycled holder may still show, or be loading, the previous row's picture.
            // Clearing both stops that image from appearing here.
            Glide.clear(holder.ivPic);
            holder.ivPic.setImageDrawable(null);

            // Row and description sizes are applied only to options that have picture info.
            if (item.getPicInfo() != null) {
                holder.layoutItem.setLayoutParams(paramsContentPicture);
                holder.layoutPhotoDesc.setLayoutParams(paramsPhotoDesc);
                holder.tvPhotoDesc.setVisibility(TextUtils.isEmpty(item.getPicInfo().getDesc())?View.GONE:View.VISIBLE);
                holder.tvPhotoDesc.setText(item.getPicInfo().getDesc());
                // DiskCacheStrategy.SOURCE keeps the downloaded original on disk rather than the
                // resized result.
                if (!TextUtils.isEmpty(item.getPicInfo().getUrl()) && glideManager != null) {
                    glideManager.load(item.getPicInfo().getUrl())
                            .asBitmap()
                            .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                            .into(holder.ivPic);
                }
            }

            //设置背景状态
            if (isSelected.get(item.getId()) == null){
                // A missing entry and a flag of 0 look the same: no tick. Only a flag of 1 shows
                // ivVotedOk, and bgView is hidden in every branch.
                holder.ivVotedOk.setVisibility(View.GONE);
                holder.bgView.setVisibility(View.GONE);
            }else if (isSelected.get(item.getId()).getIsVoted() == 1){
                holder.ivVotedOk.setVisibility(View.VISIBLE);
                holder.bgView.setVisibility(View.GONE);
            }else {
                holder.ivVotedOk.setVisibility(View.GONE);
                holder.bgView.setVisibility(View.GONE);
            }

            // The listener captures this row's item, so it acts on that option even after the
            // holder is rebound later.
            holder.layoutItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A finished vote takes precedence over "already voted". Neither case changes
                    // any selection.
                    if (isFinish)
                        ToastUtils.showLong(mContext.getString(R.string.vote_finish));
                    else if (isVoted)
                        ToastUtils.showLong(mContext.getString(R.string.had_vote));
                    else {
                        // In single-choice mode every flag is 0 after this reset, so the clicked
                        // option always ends at 1. Clicking an option that is already picked keeps
                        // it picked, while in multi-choice mode the same click unpicks it.
                        if (!isMulti){
                            isSelected.clear();
                            setAllFalse();
                        }
                        // Both branches set the flag on the map's entry for this id. After setData
                        // that entry is the list object itself, unless two options share an id.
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
                        // A full refresh is needed because single-choice mode may have changed
                        // other rows' ticks as well.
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
     * Holds the views of one row. ButterKnife fills its fields through the matching binder.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tvPhotoDesc)
        TextView tvPhotoDesc;
        @Bind(R.id.layoutPhotoDesc)
        RelativeLayout layoutPhotoDesc;
        @Bind(R.id.ivPic)
        ImageView ivPic;
        @Bind(R.id.tvVoteCount)
        TextView tvVoteCount;
        @Bind(R.id.ivVotedOk)
        ImageView ivVotedOk;
        @Bind(R.id.bgView)
        View bgView;
        @Bind(R.id.layoutItem)
        RelativeLayout layoutItem;

        ViewHolder(View view) {
            super(view);
            // Fills the annotated fields from view. Each id must exist in the inflated layout.
            ButterKnife.bind(this, view);
        }

    }
}
