/*
 * Shows activity announcements in a RecyclerView, one row per item with its start date, title and
 * cover picture. The caller supplies the items through setList, and onBindViewHolder fills the
 * holder fields that ButterKnife bound when the row layout was inflated. Tapping a row that has a
 * link logs an analytics event and opens that link in the in-app web page, using the item title as
 * the page title.
 */
package cn.britenor.android.jyq.businessModel.moment.adapter;

import android.content.Context;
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
import cn.britenor.android.jyq.businessModel.common.activity.WebViewActivity;
import cn.britenor.android.jyq.businessModel.common.helper.WebViewHelper;
import cn.britenor.android.jyq.businessModel.moment.object.ActivityAnnouncementItem;
import cn.britenor.android.jyq.utils.DateUtil;
import cn.britenor.android.jyq.utils.ImageOssPathUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 活动公告
 */
public class ActivityAnnouncementAdapter extends RecyclerView.Adapter<ActivityAnnouncementAdapter.ItemViewHolder> {

    /**
     * Starts as an empty list so getItemCount returns 0 before setList is called. A null list set
     * later is also counted as 0.
     */
    private List<ActivityAnnouncementItem> list = new ArrayList<>();
    private Context mContext;
    private RequestManager glideManager;
    private LayoutInflater inflater;

    public ActivityAnnouncementAdapter(Context context) {
        this.mContext = context;
        // One Glide request manager tied to the context, reused for every cover load.
        glideManager = Glide.with(mContext);
        inflater = LayoutInflater.from(context);
    }

    /**
     * Keeps the given list without copying it and does not notify the view, so the caller must
     * trigger a refresh afterwards.
     */
    public void setList(List<ActivityAnnouncementItem> list) {
        this.list = list;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.adapter_activity_announcement, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        // With a null or empty list nothing is bound; getItemCount already reports 0 rows in that
        // case.
        if (list != null && !list.isEmpty()) {
            final ActivityAnnouncementItem item = this.list.get(position);
            //活动时间
            if (!TextUtils.isEmpty(item.getStartDate())) {
                // The start date string must parse as a long, or Long.valueOf throws
                // NumberFormatException. The date is shown with the pattern yyyy-MM-dd.
                holder.tvActivityTime.setText(DateUtil.getFormatedDateTime("yyyy-MM-dd", Long.valueOf(item.getStartDate())));
            } else {
                // Each empty-value branch resets its view, because holders are recycled and would
                // otherwise keep the previous row's text.
                holder.tvActivityTime.setText("");
            }
            //活动标题
            if (!TextUtils.isEmpty(item.getTitle())) {
                holder.tvActivityTitle.setText(item.getTitle());
            } else {
                holder.tvActivityTitle.setText("");
            }
            //活动图片
            if (item.getCover() != null && !TextUtils.isEmpty(item.getCover().getUrl())) {
                // The cover URL goes through ImageOssPathUtil with percentage 70 before loading;
                // the source image is cached on disk, and the default banner shows until the load
                // finishes.
                String url = new ImageOssPathUtil(item.getCover().getUrl()).start().percentage(70).end();
                glideManager.load(url).diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(R.mipmap.default_banner).into(holder.ivActivityPic);
            } else {
                // Cancels any pending Glide load on this recycled view so an earlier row's picture
                // cannot appear later, then empties the image.
                Glide.clear(holder.ivActivityPic);
                holder.ivActivityPic.setImageDrawable(null);
            }
            //url
            final String url = item.getUrl();
            if (!TextUtils.isEmpty(url)) {
                // A new listener is set on every bind, capturing this row's item and url.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MobclickAgent.onEvent(mContext, "function_click_picture");
                        WebViewHelper helper = new WebViewHelper(url);
                        helper.setTitle(item.getTitle());
                        WebViewActivity.openActivity(mContext, helper);
                    }
                });
            } else {
                // Removing the listener stops a recycled row from opening the link of the row it
                // showed before.
                holder.itemView.setOnClickListener(null);
            }
        }
    }

    @Override
    public int getItemCount() {
        return this.list == null ? 0 : this.list.size();
    }

    /**
     * Inner holder whose constructor hands the row view to ButterKnife to fill the three annotated
     * fields.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tvActivityTime)
        TextView tvActivityTime; //活动时间
        @Bind(R.id.ivActivityPic)
        ImageView ivActivityPic;
        @Bind(R.id.tvActivityTitle)
        TextView tvActivityTitle;

        public ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
