/*
 * RecyclerView adapter for a list of Dynamic articles with two row layouts. getItemViewType
 * chooses the big layout for recommended items and the small layout otherwise. onCreateViewHolder
 * inflates the matching layout and holder. onBindViewHolder fills the shared text, then uses one
 * Glide RequestManager to load the first picture and, for big rows, the author avatar. Tapping a
 * row opens the interview detail screen with the item id and the first picture's URL.
 */
package cn.britenor.android.jyq.businessModel.president_college.adapter;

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
import cn.britenor.android.jyq.businessModel.moment.activity.InterviewDetailActivity;
import cn.britenor.android.jyq.entity.Dynamic;
import cn.britenor.android.jyq.entity.Photo;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.Glide;

import java.util.List;

public class ArticleAdapter extends RecyclerView.Adapter<ArticleAdapter.MyViewHolder> {
    List<Dynamic> list;
    RequestManager manager;
    LayoutInflater inflater;
    /**
     * These are the type codes returned by getItemViewType and checked in onCreateViewHolder. Any
     * code other than ARTICLE_SMALL yields a big row.
     */
    private int ARTICLE_SMALL = 1;
    private int ARTICLE_BIG = 2;
    private Context context;


    public ArticleAdapter(Context context, List<Dynamic> list) {
        this.list = list;
        this.context=context;
        // A single RequestManager tied to the given context serves every image load in this
        // adapter.
        manager= Glide.with(context);
        inflater=LayoutInflater.from(context);
    }

    @Override
    public int getItemViewType(int position) {
        int type = list.get(position).getIsRecommend();
        // Example: getIsRecommend() of 1 gives 2 (big); 0 or any other value gives 1 (small).
        return type == 1 ? ARTICLE_BIG : ARTICLE_SMALL;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyViewHolder viewHolder = null;
        View view = null;
        if (viewType == ARTICLE_SMALL) {
            view = inflater.inflate(R.layout.item_president_article, parent, false);
            viewHolder = new MyViewHolderSmallImage(view);
        } else {
            view = inflater.inflate(R.layout.item_president_article_big, parent, false);
            viewHolder = new MyViewHolderBigImage(view);
        }
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so the other methods, which call list.get directly, are
        // not reached for a null list.
        return list == null ? 0 : list.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final Dynamic dynamic = list.get(position);
        List<Photo> mPhotoList = dynamic.getPicList();
        Photo photo = null;
        if (mPhotoList != null && mPhotoList.size() > 0) {
            photo = mPhotoList.get(0);
            manager.load(photo.getUrl()).asBitmap().error(R.mipmap.photo_default_bg).into(holder.ivPic);
        } else {
            // Clearing cancels any load still pending on a recycled view, so an earlier item's
            // picture cannot replace this placeholder.
            Glide.clear(holder.ivPic);
            holder.ivPic.setImageResource(R.mipmap.photo_default_bg);
        }

        holder.tvTitle.setText(dynamic.getTitle());
        holder.tvName.setText(dynamic.getUserName());
        holder.tvTime.setText(dynamic.getTimeDesc());
        // Only big rows carry ivUser, so small rows skip the avatar load.
        if(holder instanceof MyViewHolderBigImage){
            MyViewHolderBigImage  bigImageHolder= (MyViewHolderBigImage) holder;
            manager.load(dynamic.getHeadUrl()).asBitmap().error(R.mipmap.head_man).into(bigImageHolder.ivUser);

        }
        // This final copy lets the click listener capture the photo. When there are no pictures,
        // the detail screen gets an empty-string URL.
        final Photo clickedPhoto=photo;
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
             InterviewDetailActivity.openActivity(context,dynamic.getId(),0,clickedPhoto==null ? "" :clickedPhoto.getUrl());
            }
        });

    }


    /**
     * Base holder for both layouts. Binding in the constructor fills the four shared views, and
     * the big subclass's binder adds ivUser.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.ivPic)
        ImageView ivPic;
        @Bind(R.id.tvTitle)
        TextView tvTitle;
        @Bind(R.id.tvName)
        TextView tvName;
        @Bind(R.id.tvTime)
        TextView tvTime;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * Adds no fields; it is the holder type created for the small layout.
     */
    class MyViewHolderSmallImage extends MyViewHolder {


        public MyViewHolderSmallImage(View itemView) {
            super(itemView);
        }
    }

    class MyViewHolderBigImage extends MyViewHolder {
        @Bind(R.id.ivUser)
        ImageView ivUser;

        public MyViewHolderBigImage(View itemView) {
            super(itemView);
        }
    }
}
