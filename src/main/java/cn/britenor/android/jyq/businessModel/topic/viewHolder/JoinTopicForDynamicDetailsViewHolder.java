/*
 * Shows a topic chip for a Dynamicdetails inside a caller-supplied parent: a cover image plus the
 * title rendered as #title#, optionally clickable through to the topic detail page. The
 * constructor inflates the layout once and binds its views. Each bindDynamicDetails call empties
 * parent, re-adds the view and refreshes image, title and click handling. setClickEnabled takes
 * effect only on the next bindDynamicDetails call, because the flag is read there.
 */
package cn.britenor.android.jyq.businessModel.topic.viewHolder;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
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
import cn.britenor.android.jyq.utils.LoginUtils;
import cn.britenor.android.jyq.utils.ObjectUtil;
import cn.britenor.android.jyq.widget.customImageView.RoundedImageView;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.Glide;

public class JoinTopicForDynamicDetailsViewHolder {
    private Context context;
    private ViewGroup parent;
    private LayoutInflater inflater;
    View itemView;
    private RequestManager requestManager;
    /**
     * Off by default, so a chip ignores taps unless clicks are enabled before binding.
     */
    private boolean clickEnabled = false;
    @Bind(R.id.imageMainPicture)
    RoundedImageView imageMainPicture;
    @Bind(R.id.textTitle)
    TextView textTitle;


    public JoinTopicForDynamicDetailsViewHolder(final Context context, ViewGroup parent) {
        this.context = context;
        // Unlike in CommunityTopicViewHolder, Glide.with is not wrapped in a try here, so an
        // exception from it propagates out of the constructor.
        requestManager = Glide.with(context);
        this.parent = parent;
        inflater = LayoutInflater.from(context);
        itemView = inflater.inflate(R.layout.topic_layout_join_topic_dynamic_detail, parent, false);
        ButterKnife.bind(this, itemView);
    }

    public void setClickEnabled(boolean clickEnabled) {
        this.clickEnabled = clickEnabled;
    }

    public void bindDynamicDetails(final Dynamicdetails dynamicDetails) {
        // Removes every child of parent, not only itemView, and does so even when the details are
        // empty, leaving parent blank in that case.
        parent.removeAllViews();
        if (ObjectUtil.isEmptyObject(dynamicDetails)) return;
        parent.addView(itemView);
        // Stays empty if the cover, its URL or ImageOssPathUtil throws; the image request is made
        // either way, with the placeholder set.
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
        String title = dynamicDetails.getTitle();
        // An empty or null title clears textTitle.
        if (!TextUtils.isEmpty(title)) {
            // Title shown as "#title#" with larger bold '#' markers
            SpannableStringBuilder builder = new SpannableStringBuilder();
            // Both markers use color_1 at 16 dip in bold, and the title uses the same color at 15
            // dip without bold; for the title abc the builder holds #abc#, five characters, with
            // the title spans covering 1 to 4.
            Spannable spannable = new SpannableString("#");
            spannable.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_1)), 0,
                    spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new AbsoluteSizeSpan(16, true), 0, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new StyleSpan(Typeface.BOLD), 0, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append(spannable);

            Spannable sp = new SpannableString(title);
            sp.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_1)), 0,
                    sp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            sp.setSpan(new AbsoluteSizeSpan(15, true), 0, sp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append(sp);

            // The closing marker is built as a new SpannableString with new span instances rather
            // than by appending the opening one again.
            spannable = new SpannableString("#");
            spannable.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_1)), 0,
                    spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new AbsoluteSizeSpan(16, true), 0, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new StyleSpan(Typeface.BOLD), 0, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append(spannable);

            textTitle.setText(builder);
        } else {
            textTitle.setText("");
        }
        // When clicks are enabled, a tap opens the topic detail for this call's dynamicDetails id,
        // but only if LoginUtils.isLogin returns true at the time of the tap.
        if (clickEnabled) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (LoginUtils.isLogin(context))
                        TopicDetailActivity.openActivity(context, dynamicDetails.getId());
                }
            });
        } else {
            // Clearing matters when the holder is rebound with clicks disabled; without it the
            // listener from an earlier enabled bind would stay attached.
            itemView.setOnClickListener(null);
        }
    }

}
