/*
 * Fills a caller-supplied LinearLayout with one of two prebuilt views for a community topic: an
 * add prompt when the Dynamic is empty, or a card with cover image, title and three counts when it
 * is not. The constructor inflates both views once and wires their moreLayout buttons to the
 * all-topics list. bindDynamic then clears the container and attaches whichever view fits,
 * resetting its content and click target on each call. Cover images load through a Glide
 * RequestManager that may be null, in which case images are skipped.
 */
package cn.britenor.android.jyq.businessModel.topic.viewHolder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.topic.activity.AllTopicListActivity;
import cn.britenor.android.jyq.businessModel.topic.activity.PublishTopicActivity;
import cn.britenor.android.jyq.businessModel.topic.activity.TopicDetailActivity;
import cn.britenor.android.jyq.label.CountTextFormatter;
import cn.britenor.android.jyq.entity.Dynamic;
import cn.britenor.android.jyq.utils.ImageOssPathUtil;
import cn.britenor.android.jyq.utils.ObjectUtil;
import cn.britenor.android.jyq.widget.customImageView.RoundedImageView;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.Glide;

import lombok.Getter;

public class CommunityTopicViewHolder {
    @Getter
    private LinearLayout container;
    private Context context;
    private LayoutInflater inflater;
    private RequestManager requestManager;
    private AddViewHolder addViewHolder;
    private ItemViewHolder itemViewHolder;


    public CommunityTopicViewHolder(final Context context, LinearLayout container) {
        this.context = context;
        // If Glide.with throws, requestManager stays null and bindDynamic skips image loading
        // instead of failing.
        try {
            requestManager = Glide.with(context);
        } catch (Exception e) {
        }
        this.container = container;
        inflater = LayoutInflater.from(context);
        // Both views are inflated with attachToRoot false, so only bindDynamic decides which one
        // the container shows.
        addViewHolder = new AddViewHolder(inflater.inflate(R.layout.topic_layout_community_add, container, false));

        itemViewHolder = new ItemViewHolder(inflater.inflate(R.layout.topic_layout_community_item, container, false));
        addViewHolder.moreLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AllTopicListActivity.openActivity(context);
            }
        });
        itemViewHolder.moreLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AllTopicListActivity.openActivity(context);
            }
        });
    }

    /**
     * Does nothing when container is null. Repeat calls work because removeAllViews first detaches
     * whichever root was added last, so re-adding the same root does not hit the
     * already-has-a-parent error.
     */
    public void bindDynamic(final Dynamic dynamic) {
        if (container != null) {
            container.removeAllViews();
            if (ObjectUtil.isEmptyObject(dynamic)) {
                container.addView(addViewHolder.rootView);
                addViewHolder.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PublishTopicActivity.openActivity(context);
                    }
                });
            } else {
                container.addView(itemViewHolder.rootView);
                // imgPath stays empty when the cover, its URL or the path builder throws; the 60
                // by 60 size is passed to ImageOssPathUtil for the request.
                String imgPath = "";
                try {
                    imgPath = new ImageOssPathUtil(dynamic.getCover().getUrl())
                            .start()
                            .width(60)
                            .hight(60.0F)
                            .end();
                } catch (Exception e) {
                }
                if (requestManager != null) {
                    requestManager.load(imgPath)
                            .asBitmap()
                            .placeholder(R.mipmap.baby_list_default_image)
                            .into(itemViewHolder.imageMainPicture);
                }
                itemViewHolder.textTitle.setText(dynamic.getTitle());
                // Counts go to the views as follows: label 关注 with getAttCount into
                // textPraiseCount, 参与 with getJoinCount into textAttCount, and 贴子 with
                // getFollowCount into textFollowCount.
                CountTextFormatter.getInstance().setCountText("关注", dynamic.getAttCount(), itemViewHolder.textPraiseCount);
                CountTextFormatter.getInstance().setCountText("参与", dynamic.getJoinCount(), itemViewHolder.textAttCount);
                CountTextFormatter.getInstance().setCountText("贴子", dynamic.getFollowCount(), itemViewHolder.textFollowCount);
                // The listener is replaced on every bind and captures this call's dynamic, so a
                // tap opens the detail page for the most recently bound one.
                itemViewHolder.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TopicDetailActivity.openActivity(context,dynamic.getId());
                    }
                });
                // Moves moreLayout to the top of its parent's child order, so it draws over the
                // other children and is the first of them to receive touches.
                itemViewHolder.moreLayout.bringToFront();
            }
        }
    }

    /**
     * Holds the add-prompt root and its moreLayout; ButterKnife.bind fills moreLayout before
     * rootView is stored.
     */
    static class AddViewHolder {
        View rootView;
        @Bind(R.id.moreLayout)
        FrameLayout moreLayout;


        AddViewHolder(View rootView) {
            ButterKnife.bind(this, rootView);
            this.rootView = rootView;
        }
    }

    static class ItemViewHolder {
        View rootView;
        @Bind(R.id.imageMainPicture)
        RoundedImageView imageMainPicture;
        @Bind(R.id.textTitle)
        TextView textTitle;
        @Bind(R.id.textAttCount)
        TextView textAttCount;
        @Bind(R.id.textFollowCount)
        TextView textFollowCount;
        @Bind(R.id.textPraiseCount)
        TextView textPraiseCount;
        @Bind(R.id.textMore)
        TextView textMore;
        @Bind(R.id.moreLayout)
        FrameLayout moreLayout;

        ItemViewHolder(View rootView) {
            ButterKnife.bind(this, rootView);
            this.rootView = rootView;
        }
    }
}
