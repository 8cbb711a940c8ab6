/*
 * Lists dynamic posts found by search in a RecyclerView, where position 0 is a count header and
 * every later position is a post row. The list given to the constructor is kept by reference, and
 * no method here replaces it. A post row shows its first photo with a badge, the title or else the
 * content, the author and a time description. Clicking a row hands the post to DynamicUtils to
 * open.
 */
package cn.britenor.android.jyq.businessModel.search.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.babyshow.object.BabyShowVideo;
import cn.britenor.android.jyq.entity.Dynamic;
import cn.britenor.android.jyq.entity.Photo;
import cn.britenor.android.jyq.utils.DynamicUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.util.List;

public class SearchDynamicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private int VIEW_HEAD = 0;
    private int VIEW_BODY = 1;
    protected Activity activity;
    protected LayoutInflater inflater;
    protected List<Dynamic> data;
    /**
     * Glide manager bound to the activity and shared by every row image load.
     */
    private RequestManager manager;

    public SearchDynamicAdapter(Activity activity, List<Dynamic> data) {
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
        this.data = data;
        manager = Glide.with(activity);
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? VIEW_HEAD : VIEW_BODY;
    }

    @Override
    public int getItemCount() {
        return data != null ? data.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == VIEW_HEAD ? new HeadView(inflater.inflate(R.layout.layout_count, parent, false)) : new ItemViewHolder(inflater.inflate(R.layout.search_community_dynamic, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Fetched for both view types; at position 0 it supplies the header's count.
        final Dynamic dynamic = data.get(position);
        try {
            if (holder instanceof ItemViewHolder) {
                List<Photo> picList = dynamic.getPicList();
                ItemViewHolder fh = (ItemViewHolder) holder;
                // Rows without photos hide the whole image frame, and the image and badge are only
                // set when at least one photo exists.
                if (picList == null || picList.size() == 0) {
                    fh.framelayout.setVisibility(View.GONE);
                } else {
                    fh.framelayout.setVisibility(View.VISIBLE);
                    Photo photo = picList.get(0);
                    // A null first photo skips loading and shows the default image instead.
                    if (photo != null) {
                        manager.load(photo.getUrl())
                                .asBitmap()
                                .error(R.mipmap.photo_default_bg).into(fh.ivImage);
                    } else {
                        // Cancels any load still pending on this recycled view, so that load
                        // cannot later replace the default image set on the next line.
                        Glide.clear(fh.ivImage);
                        fh.ivImage.setImageResource(R.mipmap.photo_default_bg);
                    }
                    // 43 为视频动态
                    if (dynamic.getdType() == 43) {
                        // Video posts show the duration in the badge, for example 15 gives "15s".
                        // Without a video object, the badge text and background are cleared.
                        BabyShowVideo video = dynamic.getVideo();
                        if (video != null) {
                            fh.tvCount.setText(video.getDuration() + "s");
                            fh.tvCount.setBackgroundResource(R.mipmap.icon_videobg);
                        } else {
                            fh.tvCount.setText("");
                            fh.tvCount.setBackgroundResource(0);
                        }
                    } else {
                        // Non-video posts show the photo count on the picture background; for
                        // example, 3 photos gives "3".
                        fh.tvCount.setText(picList.size() + "");
                        fh.tvCount.setBackgroundResource(R.mipmap.icon_picbg);
                    }
                }
                // A non-empty title wins; with an empty or null title, the body content is shown
                // instead.
                String content = TextUtils.isEmpty(dynamic.getTitle()) ? dynamic.getContent() : dynamic.getTitle();
                fh.tvContent.setText(content);
                fh.tvName.setText(dynamic.getUserName());
                fh.tvTime.setText(dynamic.getTimeDesc());

                // The listener captures this row's post, and each rebind sets a new listener, so a
                // recycled row opens the post it now shows.
                fh.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DynamicUtils.openActivity(activity, dynamic);
                    }
                });
            } else {
                HeadView headView = (HeadView) holder;
                // The header number is the attention count of the element at position 0, inserted
                // into the search count string.
                headView.tvCount.setText(activity.getResources().getString(R.string.search_good_count, dynamic.getAttCount()));
            }

        } catch (Exception e) {

        }
    }

    /**
     * The constructor binds every field through the matching view binder, so all fields are set
     * before onBindViewHolder runs.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tvName)
        TextView tvName;
        @Bind(R.id.tvTime)
        TextView tvTime;
        @Bind(R.id.tvContent)
        TextView tvContent;
        @Bind(R.id.ivImage)
        ImageView ivImage;
        @Bind(R.id.tvCount)
        TextView tvCount;
        @Bind(R.id.framelayout)
        FrameLayout framelayout;

        ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 头部视图
     */
    class HeadView extends RecyclerView.ViewHolder{
        @Bind(R.id.tvCount)
        TextView tvCount;

        public HeadView(View view){
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
