/*
 * Shows one card per user in a feed of dynamics, each with the user's avatar, name, title, publish
 * time and a nested list of that user's treasures. setDataList swaps the backing list and
 * refreshes the whole view, and onBindViewHolder builds a fresh inner adapter for each card it
 * binds. Taps on the title or avatar open that user's home page with the user id in a Bundle, and
 * taps on the see-more link go to an optional SeeMoreClickListener.
 */
package cn.britenor.android.jyq.businessModel.baby.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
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
import cn.britenor.android.jyq.activity.HomePageNewActivity;
import cn.britenor.android.jyq.businessModel.market.object.BabyDynamicNew;
import cn.britenor.android.jyq.utils.AndroidUtils;
import cn.britenor.android.jyq.utils.DateUtil;
import cn.britenor.android.jyq.utils.ImageOssPathUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

public class BabyDynamicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts empty so that binding works before setDataList is called; getItemCount also allows
     * null.
     */
    private List<BabyDynamicNew> dataList=new ArrayList<>();

    private RequestManager glideManager;

    private LayoutInflater inflater;

    private Context mContext;

    public BabyDynamicAdapter(Context context){
        mContext=context;
        inflater=LayoutInflater.from(context);
        glideManager= Glide.with(context);
    }

    public void setDataList(List<BabyDynamicNew> newData){
        // Keeps the caller's list reference and redraws every row.
        dataList=newData;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.adapter_baby_dynamic,parent,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final BabyDynamicNew item=dataList.get(position);
        if(holder instanceof ViewHolder){
            ViewHolder viewHolder=(ViewHolder)holder;
            viewHolder.tvName.setText(item.getUserName());
            viewHolder.tvTitle.setText(item.getTitle());
            String url=item.getHeadUrl();
            if(!TextUtils.isEmpty(url)) {
                // Only a non-empty address is rewritten to a version scaled to 20 percent; an
                // empty one goes to Glide unchanged.
                url = new ImageOssPathUtil(url).start().percentage(20).end();

            }
            // The SOURCE disk cache strategy stores the fetched original data rather than the
            // transformed result.
            glideManager.load(url).asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(R.mipmap.default_head).into(viewHolder.ivAvatar);
            viewHolder.tvTime.setText(DateUtil.getTimeDetail(item.getPublicTime()));
            // Vertical and nested scrolling are turned off for the inner list, so drag gestures
            // scroll the outer feed and the inner rows stay in place.
            viewHolder.rvItem.setLayoutManager(new LinearLayoutManager(mContext){
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            // A new inner adapter is created on every bind, so a recycled card never keeps the
            // previous user's treasures.
            BabyDynamicItemAdapter adapter=new BabyDynamicItemAdapter(mContext,item.getTreasureList());
            viewHolder.rvItem.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            viewHolder.rvItem.setHasFixedSize(true);
            viewHolder.rvItem.setNestedScrollingEnabled(false);
            // Only a hasMore value of 1 shows the link; any other value hides it and frees its
            // space.
            viewHolder.tvSeeMore.setVisibility(item.getHasMore()==1?View.VISIBLE:View.GONE);
            viewHolder.tvSeeMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener field is read at click time, so a listener set after binding is
                    // still used.
                    if(seeMoreClickListener!=null){
                        seeMoreClickListener.onSeeMoreClick(item.getUid());
                    }
                }
            });
            viewHolder.tvTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putInt(HomePageNewActivity.USER_ID_KEY, item.getUid());
                    HomePageNewActivity.openCommunityPersonHomePageActivity(mContext, bundle);
                }
            });
            viewHolder.ivAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // An avatar tap also records the named analytics event, then opens the same
                    // home page as a title tap.
                    AndroidUtils.addUmengLog("app_treasurechange_head");
                    Bundle bundle = new Bundle();
                    bundle.putInt(HomePageNewActivity.USER_ID_KEY, item.getUid());
                    HomePageNewActivity.openCommunityPersonHomePageActivity(mContext, bundle);
                }
            });
        }
    }

    public SeeMoreClickListener seeMoreClickListener;
    public void setSeeMoreClickListener(SeeMoreClickListener listener){
        seeMoreClickListener=listener;
    }

    public interface SeeMoreClickListener{
        void onSeeMoreClick(int userId);
    }

    @Override
    public int getItemCount() {
        return dataList==null?0:dataList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.ivAvatar)
        ImageView ivAvatar;
        @Bind(R.id.tvTitle)
        TextView tvTitle;
        @Bind(R.id.tvName)
        TextView tvName;
        @Bind(R.id.tvTime)
        TextView tvTime;
        @Bind(R.id.rvItem)
        RecyclerView rvItem;
        @Bind(R.id.tvSeeMore)
        TextView tvSeeMore;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
