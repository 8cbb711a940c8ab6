/*
 * Fills one row of a moment list with a topic-creation entry and makes the row clickable. The
 * constructor binds the widget fields through ButterKnife and keeps one Glide request manager for
 * the row. initData then either hides the whole row for an empty topic, or writes the user name, a
 * fixed caption, title, time and praise count, loads the cover image at two sizes and installs two
 * click listeners. Any exception thrown while filling the row is caught and dropped, which can
 * leave the row partly filled.
 */
package cn.britenor.android.jyq.businessModel.topic.viewHolder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.HomePageNewActivity;
import cn.britenor.android.jyq.businessModel.topic.activity.TopicDetailActivity;
import cn.britenor.android.jyq.entity.Dynamic;
import cn.britenor.android.jyq.utils.ImageOssPathUtil;
import cn.britenor.android.jyq.utils.ObjectUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

//话题item
public class MomentListTopicViewHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.imageUserPicture)
    ImageView imageUserPicture;
    @Bind(R.id.textUserName)
    TextView textUserName;
    @Bind(R.id.textTitle)
    TextView textTitle;
    @Bind(R.id.imageMainPicture)
    ImageView imageMainPicture;
    @Bind(R.id.textContent)
    TextView textContent;
    @Bind(R.id.textTime)
    TextView textTime;
    @Bind(R.id.textPraiseCount)
    TextView textPraiseCount;

    private Context context;
    private RequestManager requestManager;

    private Dynamic topic;

    public MomentListTopicViewHolder(Context context, View itemView) {
        super(itemView);
        // Binding must happen before initData, because every widget field is null until
        // ButterKnife assigns it.
        ButterKnife.bind(this, itemView);
        this.context = context;
        requestManager = Glide.with(context);
    }

    public void initData(final Dynamic topic) {
        try {
            if (ObjectUtil.isEmptyObject(topic)) {
                this.itemView.setVisibility(View.GONE);
            } else {
                this.itemView.setVisibility(View.VISIBLE);
                String url = "";
                try {
                    // If the cover or its URL is missing and the builder throws, url stays the
                    // empty string, so the load request below still runs, using the empty string.
                    url = new ImageOssPathUtil(topic.getCover().getUrl()).start().width(27).hight(27.0F).end();
                } catch (Exception e) {
                }
                requestManager.load(url)	// 加载图片
                        .asBitmap()
                        .placeholder(R.mipmap.head_man)
                        .into(imageUserPicture); //加载到哪个控件

                textUserName.setText(topic.getUserName());

                textTitle.setText("创建了新话题");

                String pictureUrl = "";
                try {
                    pictureUrl = new ImageOssPathUtil(topic.getCover().getUrl()).start().width(79).hight(79.0F).end();
                } catch (Exception e) {
                }
                requestManager.load(pictureUrl)
                        .asBitmap()
                        .placeholder(R.mipmap.baby_list_default_image)
                        .into(imageMainPicture);

                textContent.setText(topic.getTitle());
                textTime.setText(topic.getTimeDesc());

                // The count is turned into a String first, because TextView.setText(int) would
                // treat an int as a string resource id.
                textPraiseCount.setText(String.valueOf(topic.getPraiseCount()));


                // Listeners are set again on every call and capture this call's topic, so a
                // recycled row opens the user and topic it currently shows, not the one it was
                // first bound to.
                imageUserPicture.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        HomePageNewActivity.openCommunityPersonHomePageActivity(context, topic.getUid());
                    }
                });

                this.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TopicDetailActivity.openActivity(context, topic.getId());
                    }
                });
            }
        } catch (Exception e) {
        }
    }
}
