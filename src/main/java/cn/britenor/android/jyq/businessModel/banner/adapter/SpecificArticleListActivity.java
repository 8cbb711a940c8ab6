/*
 * RecyclerView adapter that lists Dynamic articles. Each row shows the first picture as a
 * thumbnail, along with the title, the user name and the time text. Tapping a row opens
 * InterviewDetailActivity with the article id and the raw URL of its first picture. The list
 * starts empty and is replaced through setList, which does not notify the RecyclerView itself.
 */
package cn.britenor.android.jyq.businessModel.banner.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.moment.activity.InterviewDetailActivity;
import cn.britenor.android.jyq.entity.Dynamic;
import cn.britenor.android.jyq.entity.Photo;
import cn.britenor.android.jyq.utils.ImageOssPathUtil;
import cn.britenor.android.jyq.utils.ObjectUtil;
import cn.britenor.android.jyq.widget.customImageView.RoundedImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

public class SpecificArticleListActivity extends RecyclerView.Adapter<SpecificArticleListActivity.ItemViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    /**
     * Starts empty so getItemCount works before setList is called. setList must not receive null,
     * because getItemCount calls size directly.
     */
    private List<Dynamic> list = new ArrayList<>();
    private RequestManager glideManager;

    public SpecificArticleListActivity(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        glideManager = Glide.with(context);
    }

    /**
     * Stores the caller's list by reference. The caller has to notify the adapter before new data
     * appears.
     */
    public void setList(List<Dynamic> list) {
        this.list = list;
    }

    public List<Dynamic> getList() {
        return list;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(inflater.inflate(R.layout.interview_adapter_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, final int position) {
        final Dynamic dynamic = list.get(position);
        // path stays null when there are no pictures. The load is still issued, so a recycled row
        // shows the placeholder and not its previous thumbnail.
        String path = null;
        List<Photo> picList = dynamic.getPicList();
        if (picList != null && !picList.isEmpty()) {
            // The thumbnail uses this transformed path. The click handler below passes the
            // untransformed URL instead.
            path = new ImageOssPathUtil(picList.get(0).getUrl()).start()
                    .percentageToList().end();
        }
        // SOURCE caches the original downloaded data on disk.
        glideManager.load(path).asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .placeholder(R.mipmap.baby_list_default_image)
                .into(holder.imagePicture);
        holder.title.setText(dynamic.getTitle());
        holder.userName.setText(dynamic.getUserName());
        holder.time.setText(dynamic.getTimeDesc());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cover URL is an empty string when the picture list or its first entry is
                // empty.
                String coverUrl = "";
                if (!ObjectUtil.isEmptyList(dynamic.getPicList()) && !ObjectUtil.isEmptyObject(dynamic.getPicList().get(0))) {
                    coverUrl = dynamic.getPicList().get(0).getUrl();
                }
                InterviewDetailActivity.openActivity(context, dynamic.getId(), coverUrl);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.imagePicture)
        RoundedImageView imagePicture;
        @Bind(R.id.title)
        TextView title;
        @Bind(R.id.userName)
        TextView userName;
        @Bind(R.id.time)
        TextView time;

        public ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
