/*
 * Shows buyer evaluations of a commodity as RecyclerView rows: name, a colored level prefix before
 * the remark, a strip of picture thumbnails, avatar, time, and praise and comment counts. setList
 * swaps in the data and triggers a full redraw; onBindViewHolder then reads one AppraiseListItem
 * per row and resets each view it touches so a recycled holder does not show a previous item. Taps
 * open a picture viewer, the buyer's home page, or the optional OnItemClickListener. All Glide
 * requests go through one RequestManager tied to the constructor's context.
 */
package cn.britenor.android.jyq.businessModel.market.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.HomePageNewActivity;
import cn.britenor.android.jyq.businessModel.common.activity.PhotoActivityNew;
import cn.britenor.android.jyq.businessModel.common.object.CommonPicture;
import cn.britenor.android.jyq.businessModel.market.object.UserInfoSimple;
import cn.britenor.android.jyq.businessModel.order.object.AppraiseListItem;
import cn.britenor.android.jyq.entity.Photo;
import cn.britenor.android.jyq.utils.DateUtil;
import cn.britenor.android.jyq.utils.DensityUtil;
import cn.britenor.android.jyq.utils.ImageOssPathUtil;
import cn.britenor.android.jyq.widget.customImageView.CircleImageView;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

public class CommodityEvaluationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Starts empty so getItemCount works before setList; setList may still replace it with null,
     * which getItemCount treats as zero rows.
     */
    private List<AppraiseListItem> list=new ArrayList<>();
    private RequestManager glideManager;
    private LayoutInflater inflater;
    private Context mContext;
    /**
     * One LayoutParams instance shared by every thumbnail in every row: an 80dp square with a 5dp
     * gap on the right.
     */
    private LinearLayout.LayoutParams ivParams;
    public OnItemClickListener onItemClickListener;

    /**
     * Keeps the caller's list itself, not a copy, and redraws every row.
     */
    public void setList(List<AppraiseListItem> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public CommodityEvaluationAdapter(Context context) {
        this.mContext=context;
        glideManager= Glide.with(context);
        inflater= LayoutInflater.from(context);
        ivParams=new LinearLayout.LayoutParams(DensityUtil.dp2px(80),DensityUtil.dp2px(80));
        ivParams.rightMargin=DensityUtil.dp2px(5);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row is inflated from the evaluation item layout into a
        // ViewHolder.
        return new ViewHolder(inflater.inflate(R.layout.adapter_commodity_evaluation_item,parent,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof ViewHolder){
            ViewHolder viewHolder=(ViewHolder)holder;
            final AppraiseListItem item = list.get(position);
            if(!TextUtils.isEmpty(item.getBuyerUserName())){
                viewHolder.tvName.setText(item.getBuyerUserName());
            }else{
                // An empty string clears text left by the item this recycled holder showed before.
                viewHolder.tvName.setText("");
            }
            if(!TextUtils.isEmpty(item.getRemark())){
                StringBuilder sb = new StringBuilder();
                // The level string goes in front of the remark and only that prefix is colored;
                // with a 2-character level and a 10-character remark the text is 12 characters and
                // the span covers 0 to 2. Color.parseColor needs a form such as #RRGGBB and throws
                // IllegalArgumentException on anything it cannot parse.
                sb.append(item.getLevelString()).append(item.getRemark());
                SpannableString ss = new SpannableString(sb);
                ForegroundColorSpan prefixSpan = new ForegroundColorSpan(Color.parseColor(item.getLevelColor()));
                ss.setSpan(prefixSpan, 0, item.getLevelString().length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                viewHolder.tvEvaluation.setText(ss);
            }else{
                viewHolder.tvEvaluation.setText("");
            }
            if(item.getPicList()!=null&&!item.getPicList().isEmpty()){
                // Clears thumbnails added when this holder was bound to an earlier item before
                // adding the current ones.
                viewHolder.llImageList.removeAllViews();
                for (int i = 0; i < item.getPicList().size(); i++) {
                    // Copied into a final local so each click listener opens the viewer at its own
                    // picture.
                    final int picIndex=i;
                    final CommonPicture picture=item.getPicList().get(i);
                    String url=new ImageOssPathUtil(picture.getUrl()).start().percentageToList().end();
                    ImageView imageView=new ImageView(mContext);
                    imageView.setLayoutParams(ivParams);
                    imageView.setImageResource(R.mipmap.baby_list_default_image);
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    // The default image set above shows at once; Glide replaces it when the bitmap
                    // loads, caching the source data on disk.
                    glideManager.load(url).asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(R.mipmap.baby_list_default_image).into(imageView);
                    viewHolder.llImageList.addView(imageView);
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Rebuilt on each tap from the raw picture URLs, not the resized ones
                            // used for thumbnails, so the viewer receives the full list and starts
                            // at picIndex.
                            ArrayList<Photo> list=new ArrayList<>();
                            for (int m = 0; m < item.getPicList().size(); m++) {
                                CommonPicture commonPicture = item.getPicList().get(m);
                                Photo photo=new Photo();
                                photo.setUrl(commonPicture.getUrl());
                                list.add(photo);
                            }
                            PhotoActivityNew.startActivityWithoutEffect(mContext,picIndex,list);
                        }
                    });
                }
                viewHolder.llImageList.setVisibility(View.VISIBLE);
            }else{
                // Rows without pictures hide the strip instead of emptying it.
                viewHolder.llImageList.setVisibility(View.GONE);
            }
            final UserInfoSimple buyerUserInfo=item.getBuyerUserInfo();
            if(buyerUserInfo != null){
                // A head URL is resized with percentage(50) before loading; sex 0 picks the female
                // placeholder and any other value the male one.
                String avatar = item.getBuyerUserInfo().getHead();
                if(!TextUtils.isEmpty(avatar)) {
                    ImageOssPathUtil pathUtil = new ImageOssPathUtil(avatar);
                    avatar = pathUtil.start().percentage(50).end();
                    glideManager.load(avatar).asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(item.getBuyerUserInfo().getSex() == 0 ? R.mipmap.head_femal : R.mipmap.head_man).into(viewHolder.ivAvatar);
                } else {
                    // Cancels any pending Glide load into this recycled view so a late result for
                    // another buyer cannot overwrite the default head set next.
                    Glide.clear(viewHolder.ivAvatar);
                    viewHolder.ivAvatar.setImageResource(item.getBuyerUserInfo().getSex() == 0 ? R.mipmap.head_femal : R.mipmap.head_man);
                }

                // Name and avatar both open the buyer's community home page, passing the buyer id
                // under USER_ID_KEY.
                viewHolder.tvName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putInt(HomePageNewActivity.USER_ID_KEY, buyerUserInfo.getId());
                        HomePageNewActivity.openCommunityPersonHomePageActivity(mContext, bundle);
                    }
                });
                viewHolder.ivAvatar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putInt(HomePageNewActivity.USER_ID_KEY, buyerUserInfo.getId());
                        HomePageNewActivity.openCommunityPersonHomePageActivity(mContext, bundle);
                    }
                });
            } else {
                // Without buyer info the listeners are removed so taps do not open the home page
                // of a buyer bound earlier.
                viewHolder.tvName.setOnClickListener(null);
                viewHolder.ivAvatar.setOnClickListener(null);
            }
            viewHolder.tvTime.setText(DateUtil.getTimeInPattern(item.getCreateTime()));
            viewHolder.tvCommentsCount.setText(String.valueOf(item.getCommentCount()));
            viewHolder.tvPraiseCount.setText(String.valueOf(item.getPraiseCount()));
            // The null check runs at bind time, so a listener set after rows are bound reaches
            // them only when they are bound again; the click itself reads the field when tapped.
            if(onItemClickListener!=null){
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClickListener.onItemClick(item);
                    }
                });
            }
        }else if(holder instanceof SectionViewHolder){
            SectionViewHolder viewHolder=(SectionViewHolder)holder;
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return list==null ? 0:list.size();
    }

    /**
     * Holder for one evaluation row; its fields are filled by the generated binder when
     * ButterKnife.bind runs in the constructor.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.ivAvatar)
        CircleImageView ivAvatar;
        @Bind(R.id.tvName)
        TextView tvName;
        @Bind(R.id.tvEvaluation)
        TextView tvEvaluation;
        @Bind(R.id.llImageList)
        LinearLayout llImageList;
        @Bind(R.id.tvTime)
        TextView tvTime;
        @Bind(R.id.iv_praise)
        ImageView ivPraise;
        @Bind(R.id.tv_praise_count)
        TextView tvPraiseCount;
        @Bind(R.id.iv_comments)
        ImageView ivComments;
        @Bind(R.id.tv_comments_count)
        TextView tvCommentsCount;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * Holder for a section row that carries only a title view, bound the same way.
     */
    public static class SectionViewHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.tvEvaTitle)
        TextView tvEvaTitle;
        public SectionViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * Receives the whole AppraiseListItem of a tapped row.
     */
    public interface OnItemClickListener {
        void onItemClick(AppraiseListItem item);
    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
