/*
 * Shows dynamic posts as search results. rType, fixed at construction, chooses the row variant.
 * Types 26 and 32 prefix the text with the post's type name in a separate color. Type 15 shows
 * popularity in place of the count badge. Each row shows the first picture and a badge: video
 * duration for dType 43, picture count otherwise. It also shows the title, falling back to
 * content, plus author and time text. Binding runs inside a try, so a failing row is logged and
 * left partly bound. A tap passes the whole data list to the callback.
 */
package cn.britenor.android.jyq.businessModel.banner.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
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
import cn.britenor.android.jyq.businessModel.banner.dialog.DialogBannerSearch;
import cn.britenor.android.jyq.entity.Dynamic;
import cn.britenor.android.jyq.entity.Photo;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.Glide;

import java.util.List;

public class SearchDynamicAdapter extends RecyclerView.Adapter<SearchDynamicAdapter.ItemViewHolder> {

    protected Activity activity;
    protected LayoutInflater inflater;
    protected List<Dynamic> data;
    private RequestManager manager;
    /**
     * rType is read only while binding, to choose the row layout variant.
     */
    private int rType;
    DialogBannerSearch.OnItemClick onItemClick;
    /**
     * Both colors are resolved once in the constructor so the span builder need not look them up
     * for every row.
     */
    private int color13;
    private int color1;

    public SearchDynamicAdapter(Activity activity, List<Dynamic> data, DialogBannerSearch.OnItemClick onItemClick, int rType) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        this.data = data;
        this.rType = rType;
        this.onItemClick = onItemClick;
        this.manager = Glide.with(activity);
        color1= activity.getResources().getColor(R.color.color_1);
        color13=activity.getResources().getColor(R.color.color_13);
    }

    @Override
    public int getItemCount() {
        return data != null ? data.size() : 0;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(inflater.inflate(R.layout.search_dynamic, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        final Dynamic dynamic = data.get(position);
        // Any exception while filling a row is caught and logged at verbose level, and the row
        // keeps whatever was set before the failure.
        try {
            List<Photo> picList = dynamic.getPicList();
            if (picList == null || picList.size() == 0) {
                // Hiding the frame removes both the thumbnail and the count badge for posts
                // without pictures.
                holder.framelayout.setVisibility(View.GONE);
            } else {
                holder.framelayout.setVisibility(View.VISIBLE);
                Photo photo = picList.get(0);
                if (photo != null) {
                    // override(80, 80) makes Glide decode the thumbnail at 80 by 80 pixels, and
                    // the error image appears if the load fails.
                    manager.load(photo.getUrl())
                            .asBitmap()
                            .override(80, 80)
                            .error(R.mipmap.photo_default_bg)
                            .into(holder.ivImage);
                }
                // dType 43 shows the video's duration with an "s" suffix, for example 12 becomes
                // "12s". Other types show the number of pictures, for example a list of 3 gives
                // "3".
                if (dynamic.getdType() == 43) {
                    BabyShowVideo video = dynamic.getVideo();
                    if (video != null) {
                        holder.tvCount.setText(video.getDuration() + "s");
                        holder.tvCount.setBackgroundResource(R.mipmap.icon_videobg);
                    }
                } else {
                    holder.tvCount.setText(picList.size() + "");
                    holder.tvCount.setBackgroundResource(R.mipmap.icon_picbg);
                }
            }
            String tvTitle;
            // An empty or null title falls back to the post's content, so the row shows some text
            // for untitled posts.
            if (TextUtils.isEmpty(dynamic.getTitle())) {
                tvTitle = dynamic.getContent();
            } else {
                tvTitle = dynamic.getTitle();
            }
            holder.tvContent.setText(tvTitle);
            holder.tvName.setText(dynamic.getUserName());
            holder.tvTime.setText(dynamic.getTimeDesc());
            // For rType 26 or 32 the text is rebuilt as styled spans with the type name in front.
            // Any other rType keeps the plain title.
            if (rType == 26 || rType == 32) {
                holder.tvContent.setText(getContent(dynamic.getDTypeName(), tvTitle));
            }else {
                holder.tvContent.setText(tvTitle);
            }
            // Only rType 15 shows popularity. It also hides the count badge, so those rows show a
            // number in only one place.
            if (rType == 15) {
                holder.tvPop.setVisibility(View.VISIBLE);
                holder.tvCount.setVisibility(View.GONE);
                holder.tvPop.setText(dynamic.getPopularity()+"");
            }else {
                holder.tvPop.setVisibility(View.GONE);
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The callback receives the adapter's entire data list rather than the tapped
                    // Dynamic.
                    onItemClick.OnItemClickListen(data);
                }
            });
        } catch (Exception e) {
            Log.v("tag", "SearchDynamicAdapter:" + e.getMessage());
        }
    }

    /**
     * Builds the row text as the type name plus a space in color13, followed by the title in
     * color1, both at 15 dip. An empty type name leaves just the colored title. For example, type
     * "A" and title "B" give "A B" with "A " in color13. tvTitle must be non-null, since
     * SpannableString cannot wrap null.
     */
    private SpannableStringBuilder getContent(String dTypeName, String tvTitle) {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        if (!TextUtils.isEmpty(dTypeName)) {
            // The trailing space is added inside the colored span so the name and title stay
            // apart.
            SpannableString ss1 = new SpannableString(dTypeName + " ");
            ss1.setSpan(
                    new ForegroundColorSpan(color13),
                    0,
                    ss1.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Passing true to AbsoluteSizeSpan makes 15 a dip value, so the text scales with
            // screen density.
            ss1.setSpan(new AbsoluteSizeSpan(15, true), 0, ss1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.append(ss1);
        }
        SpannableString ss2 = new SpannableString(tvTitle);
        ss2.setSpan(new AbsoluteSizeSpan(15, true), 0, ss2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss2.setSpan(
                new ForegroundColorSpan(color1),
                0,
                ss2.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.append(ss2);
        return ssb;
    }

    /**
     * This holder has no item field; the adapter attaches its click listener to the base class's
     * itemView instead.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.framelayout)
        FrameLayout framelayout;
        @Bind(R.id.ivImage)
        ImageView ivImage;
        @Bind(R.id.tvCount)
        TextView tvCount;
        @Bind(R.id.tvName)
        TextView tvName;
        @Bind(R.id.tvTime)
        TextView tvTime;
        @Bind(R.id.tvContent)
        TextView tvContent;
        @Bind(R.id.tvPop)
        TextView tvPop;


        ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


}
