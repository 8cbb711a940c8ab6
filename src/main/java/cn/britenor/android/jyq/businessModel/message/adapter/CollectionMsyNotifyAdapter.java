package cn.britenor.android.jyq.businessModel.message.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.HomePageNewActivity;
import cn.britenor.android.jyq.businessModel.baby.activity.BabyDetailActivity;
import cn.britenor.android.jyq.businessModel.babyshow.activity.BabyShowDetailActivity;
import cn.britenor.android.jyq.businessModel.market.activity.BusinessShopdDetailActivity;
import cn.britenor.android.jyq.businessModel.message.object.MessageItem;
import cn.britenor.android.jyq.businessModel.message.object.UserInfo;
import cn.britenor.android.jyq.businessModel.moment.activity.DynamicdetailsActivity;
import cn.britenor.android.jyq.businessModel.moment.activity.InterviewDetailActivity;
import cn.britenor.android.jyq.businessModel.vote.activity.VoteDetailActivity;
import cn.britenor.android.jyq.entity.Photo;
import cn.britenor.android.jyq.utils.DateUtil;
import cn.britenor.android.jyq.utils.ImageOssPathUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

public class CollectionMsyNotifyAdapter extends RecyclerView.Adapter<CollectionMsyNotifyAdapter.ItemViewHolder> {
    private List<MessageItem> list = new ArrayList<>();
    private Context context;
    private RequestManager glideManager;
    private LayoutInflater inflater;

    public CollectionMsyNotifyAdapter(Context context, List<MessageItem> list) {
        glideManager = Glide.with(context);
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.list = list;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.collect_message_item, parent, false);
        ItemViewHolder holder = new ItemViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        final  MessageItem item = list.get(position);

        final UserInfo userInfo = item.getUserInfo();
        String head = "";
        if (userInfo == null) {
            holder.textUserName.setText("");
            head = "";
            holder.imageCommodity.setVisibility(View.GONE);
        } else {
            holder.textUserName.setText(userInfo.getNickname());
            head = userInfo.getHead();
            userInfo.getSex();
        }

        final Photo pic = item.getPic();
        if (pic == null) {
            holder.imageCommodity.setVisibility(View.GONE);
        } else {
            holder.imageCommodity.setVisibility(View.VISIBLE);
            String urlPath  = new ImageOssPathUtil(pic.getUrl()).
                    start().width(65).hight(65).
                    percentageToList().
                    end();
            glideManager.load(urlPath).diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(R.mipmap.baby_list_default_image).into(holder.imageCommodity);
        }
        holder.textComment.setText(item.getContent());
        glideManager.load(head).asBitmap().placeholder(R.mipmap.default_head).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(holder.imageUserPicture);
        holder.textTime.setText(DateUtil.getTimeDetail(item.getTime()));
        holder.textType.setText(item.getFieldName());
        holder.imageUserPicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userInfo != null) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("othersUid", userInfo.getId());
                    HomePageNewActivity.openCommunityPersonHomePageActivity(context, bundle);
                }
            }
        });
        holder.textUserName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userInfo != null) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("othersUid", userInfo.getId());
                    HomePageNewActivity.openCommunityPersonHomePageActivity(context, bundle);
                }
            }
        });

        holder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            Go(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.imageUserPicture)
        ImageView imageUserPicture;
        @Bind(R.id.textUserName)
        TextView textUserName;
        @Bind(R.id.textComment)
        TextView textComment;
        @Bind(R.id.textTime)
        TextView textTime;
        @Bind(R.id.imageCommodity)
        ImageView imageCommodity;
        @Bind(R.id.textType)
        TextView textType;
        @Bind(R.id.item)
        View item;
        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
    private void Go(MessageItem item) {
        switch (item.getMsgType()) {
            case 6:
                 context.startActivity(BabyDetailActivity.getActivityIntnet2Baby(context, item.getBackgroundId()));//宝宝手册
                break;
            case 56:
                if (item.getUserInfo()!=null) {
                    BusinessShopdDetailActivity.openActivity(context, item.getUserInfo().getId(), item.getUserInfo().getNickname());
                }
                break;
            case 55:
                context.startActivity(DynamicdetailsActivity.getActivity(context,item.getBackgroundId()));//朋友圈
                break;
            case 54:
                context.startActivity(BabyShowDetailActivity.getActivity(context,item.getBackgroundId()));//宝宝秀
                break;
            case 58:
                context.startActivity(VoteDetailActivity.getActivity(context,item.getBackgroundId()));//投票
                break;
            case 57:
                String  imgurl = "";
                if(item.getUserInfo() != null){
               if (item.getUserInfo().getAvatar() != null){
                   imgurl = item.getUserInfo().getAvatar().getUrl();
               }}
                InterviewDetailActivity.openActivity(context,item.getBackgroundId(),imgurl);
                break;
            default:
                break;
        }
    }
}
