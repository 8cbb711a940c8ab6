/*
 * Shows a topic entry for a Dynamicdetails inside a caller-supplied parent, with a cover image,
 * the plain title and an optional tap through to the topic detail page. The view is inflated and
 * bound once in the constructor. Each bindDynamicDetails call empties parent, re-adds that view
 * and refreshes its content.
 */
package cn.britenor.android.jyq.businessModel.topic.viewHolder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.moment.object.Dynamicdetails;
import cn.britenor.android.jyq.businessModel.topic.activity.TopicDetailActivity;
import cn.britenor.android.jyq.utils.ImageOssPathUtil;
import cn.britenor.android.jyq.utils.ObjectUtil;
import cn.britenor.android.jyq.widget.customImageView.RoundedImageView;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.Glide;

public class JoinTopicViewHolder {
    private Context context;
    private ViewGroup parent;
    private LayoutInflater inflater;
    View itemView;
    private RequestManager requestManager;
    private boolean clickEnabled = false;
    @Bind(R.id.imageMainPicture)
    RoundedImageView imageMainPicture;
    @Bind(R.id.textTitle)
    TextView textTitle;


    public JoinTopicViewHolder(final Context context, ViewGroup parent) {
        this.context = context;
        requestManager = Glide.with(context);
        this.parent = parent;
        inflater = LayoutInflater.from(context);
        itemView = inflater.inflate(R.layout.topic_layout_join_topic, parent, false);
        ButterKnife.bind(this, itemView);
    }

    public void setClickEnabled(boolean clickEnabled) {
        this.clickEnabled = clickEnabled;
    }

    public void bindDynamicDetails(final Dynamicdetails dynamicDetails) {
        parent.removeAllViews();
        // Empty details leave parent with no children, because removeAllViews has already run.
        if (ObjectUtil.isEmptyObject(dynamicDetails)) return;
        parent.addView(itemView);
        // Stays empty when the cover, its URL or ImageOssPathUtil throws; Glide still receives the
        // request, with the placeholder set.
        String imgPath = "";
        try {
            imgPath = new ImageOssPathUtil(dynamicDetails.getCover().getUrl())
                    .start()
                    .width(60)
                    .hight(60.0F)
                    .end();
        } catch (Exception e) {
        }
        requestManager.load(imgPath)
                .asBitmap()
                .placeholder(R.mipmap.baby_list_default_image)
                .into(imageMainPicture);
        // The title is set as given, without the # markers that
        // JoinTopicForDynamicDetailsViewHolder adds.
        textTitle.setText(dynamicDetails.getTitle());
        // The detail listener is attached only when clickEnabled was set true before this call.
        if (clickEnabled) {
            // No else branch clears the listener, so one attached by an earlier enabled call stays
            // in place after a later call with clickEnabled false.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TopicDetailActivity.openActivity(context, dynamicDetails.getId());
                }
            });
        }


    }

}
