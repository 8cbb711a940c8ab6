/*
 * Lists the user's posts as rows showing title, time, community name and a thumbnail of the first
 * picture, loaded with Glide. In material mode, switched on by setMaterial, the community name is
 * hidden and the row height depends on whether the post has a picture and a title. Clicking a row
 * opens InterviewDetailActivity for that post.
 */
package cn.britenor.android.jyq.businessModel.myarticle.adapter;

import android.app.Activity;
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
import cn.britenor.android.jyq.businessModel.moment.activity.InterviewDetailActivity;
import cn.britenor.android.jyq.entity.Dynamic;
import cn.britenor.android.jyq.entity.Photo;
import cn.britenor.android.jyq.utils.DensityUtil;
import cn.britenor.android.jyq.utils.ImageOssPathUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

public class MyArticleAdapter extends RecyclerView.Adapter<MyArticleAdapter.ViewHolder> {
    private Activity mContext;
    private LayoutInflater inflater;
    /**
     * The constructor replaces this list with the caller's list, which may be null. getItemCount
     * then reports no rows.
     */
    private List<Dynamic> list = new ArrayList<Dynamic>();
    private RequestManager manager;
    private boolean isMaterial;
    private int itemHeigh;
    private int materialHeigh;

    public MyArticleAdapter(Activity context, List<Dynamic> list) {
        mContext = context;
        inflater = LayoutInflater.from(context);
        this.list = list;
        // One Glide request manager tied to the activity serves every row's image load.
        manager = Glide.with(context);
    }

    public void setMaterial(boolean isMaterial) {
        this.isMaterial = isMaterial;

        // Heights are converted from dp to pixels. itemHeigh is set in either mode but read only
        // in material mode.
        itemHeigh = DensityUtil.dp2px(130);

        if (this.isMaterial) {
            materialHeigh = DensityUtil.dp2px(95);
        }
    }

    @Override
    public MyArticleAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyArticleAdapter.ViewHolder(inflater.inflate(R.layout.item_myarticle, parent, false));
    }

    @Override
    public void onBindViewHolder(MyArticleAdapter.ViewHolder holder, int position) {
        final Dynamic dynamic = list.get(position);
        String title = dynamic.getTitle();
        holder.tvTitle.setText(title);
        holder.tvTime.setText(dynamic.getTimeDesc());
        holder.tvCommunityName.setText(dynamic.getcName());

        final List<Photo> picList = dynamic.getPicList();
        String url = null;

        if (picList != null && picList.size() > 0) {
            // Only the first picture is loaded, requested at 80x80. A row without pictures loads
            // nothing, shows the default image and leaves url null.
            url = new ImageOssPathUtil(picList.get(0).getUrl()).start().width(80).hight(80).end();

            manager.load(url).asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .placeholder(R.mipmap.photo_default_bg)
                    .error(R.mipmap.photo_default_bg)
                    .into(holder.ivImage);
        } else {
            // Clearing the view cancels any load still pending from a row this view showed before,
            // so that image cannot arrive over the default one.
            Glide.clear(holder.ivImage);
            holder.ivImage.setImageResource(R.mipmap.photo_default_bg);
        }

        if (isMaterial) {
            ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
            // Example: a material row with no picture and an empty title gets the 95 dp height and
            // no image. Adding a title or a picture makes the row 130 dp.
            if (TextUtils.isEmpty(url)) {
                holder.ivImage.setVisibility(View.GONE);
                if (TextUtils.isEmpty(title)) {
                    params.height = materialHeigh;
                } else {
                    params.height = itemHeigh;
                }
            } else {
                holder.ivImage.setVisibility(View.VISIBLE);
                params.height = itemHeigh;
            }

            holder.tvCommunityName.setVisibility(View.GONE);
        }

        // A new listener is set on each bind so that the click uses this position's post and
        // picture list. The detail screen gets the first picture's original URL, not the 80x80
        // one.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String img = null;
                if (picList != null && picList.size() > 0) {
                    img = picList.get(0).getUrl();
                }

                InterviewDetailActivity.openActivity(mContext, dynamic.getId(), dynamic.getIsMaterial(), img);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tvTitle)
        TextView tvTitle;
        @Bind(R.id.tvTime)
        TextView tvTime;
        @Bind(R.id.tvCommunityName)
        TextView tvCommunityName;
        @Bind(R.id.ivImage)
        ImageView ivImage;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
