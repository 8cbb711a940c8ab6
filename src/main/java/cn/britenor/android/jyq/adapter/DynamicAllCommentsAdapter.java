/*
 * Shows every comment of a post as list rows with the author's avatar, name, publish time and
 * text; a reply also names the user it answers, passed to MyTextView with a colour to highlight.
 * The data list is swapped whole by updateData, which then asks the list to redraw. Tapping an
 * avatar logs an analytics event and opens that author's home page, passing the author's uid in a
 * Bundle under "othersUid".
 */
package cn.britenor.android.jyq.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.HomePageNewActivity;
import cn.britenor.android.jyq.entity.DynamicComment;
import cn.britenor.android.jyq.entity.Event;
import cn.britenor.android.jyq.utils.ColorUtil;
import cn.britenor.android.jyq.utils.DateUtil;
import cn.britenor.android.jyq.utils.ViewUtils;
import cn.britenor.android.jyq.utils.image.ImageUtil;
import cn.britenor.android.jyq.widget.MyTextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.List;

public class DynamicAllCommentsAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    /**
     * Read directly by getCount, getItem and getView, so it must be a non-null list; pass an empty
     * list when there are no comments.
     */
    private List<DynamicComment> listData;
    private Callback mCallback;
    private Context context;

    public DynamicAllCommentsAdapter(Context context, List<DynamicComment> listData) {
        this.context = context;
        this.listData = listData;
        this.inflater = LayoutInflater.from(this.context);
    }

    /**
     * Keeps the reference it is given rather than copying, so the caller's list is what every
     * later redraw reads.
     */
    public void updateData(List<DynamicComment> listData) {
        this.listData = listData;
        notifyDataSetChanged();
    }

    public void setCommentCallback(Callback callback) {
        this.mCallback = callback;
    }


    @Override
    public int getCount() {
        return this.listData.size();
    }

    @Override
    public Object getItem(int position) {
        return this.listData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just row positions, so an item's id can change after updateData.
        return position;
    }

    @SuppressWarnings("deprecation")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        DynamicCommentHolder holder;
        if (convertView == null) {
            // A view is inflated only when none is recycled; the holder in the tag then lets later
            // binds skip findViewById.
            convertView = inflater.inflate(R.layout.all_comments_item, null);
            holder = new DynamicCommentHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (DynamicCommentHolder) convertView.getTag();
        }

        final DynamicComment comment = listData.get(position);

        //头像
        if (comment.getSex() == 0) { //女
            // Sex 0 picks the female placeholder and any other value the male one; the same
            // drawable is passed for all three image slots.
            ImageUtil.setImage(holder.avatar, comment.getHeadUrl(), R.mipmap.head_femal, R.mipmap.head_femal, R.mipmap.head_femal, true);
        } else {
            ImageUtil.setImage(holder.avatar, comment.getHeadUrl(), R.mipmap.head_man, R.mipmap.head_man, R.mipmap.head_man, true);
        }

        // A new listener is set on every bind and captures this row's comment, so a recycled
        // avatar never opens the author of the row it showed before.
        holder.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(context, "app_dynamic_comment_user_avatar");
                Bundle bundle = new Bundle();
                bundle.putInt("othersUid", comment.getUid());
                HomePageNewActivity.openCommunityPersonHomePageActivity(context, bundle);
            }
        });

        // publicTime is treated as seconds and multiplied by 1000 into milliseconds before
        // formatting as month-day hour:minute.
        String time = DateUtil.getFormatedDateTime("MM-dd HH:mm", Long.valueOf(comment.getPublicTime()) * 1000);

        //日期
        ViewUtils.setText(holder.timeText, time);

        //评论的内容
        String commentUserName = comment.getUserName();
        String replyUserName = comment.getReplyUserName();
        int commentUid = comment.getUid();
        int replyUid = comment.getReplyTarget();
        String content = comment.getContents();

        StringBuffer sb = new StringBuffer();

        // Type 1 is a plain comment and type 2 a reply; for any other type neither name nor
        // content is set, so the row keeps the text its recycled view last held.
        switch (comment.getComType()) {
            case 1: //评论
                ViewUtils.setText(holder.contentText, comment.getContents());
                ViewUtils.setText(holder.nameText, comment.getUserName());
                break;
            case 2://回复
                // For a reply the content reads as the reply word, a space, the target's name, " :
                // " and the text; for target "Bo" and text "ok" that is the reply word followed by
                // " Bo : ok", and "Bo" is the part handed over for the #368abf colour.
                String replyStr = context.getString(R.string.reply) + " ";
                sb.append(replyStr).append(replyUserName).append(" : ")
                        .append(content);
                ViewUtils.setText(holder.nameText, comment.getUserName());
                holder.contentText.setSpecifiedTextsColor(sb.toString(), replyUserName, Color.parseColor("#368abf"));
                break;

        }

        return convertView;
    }

    /**
     * 设置评论的点击事件
     */
    private SpannableStringBuilder setCommentClick(SpannableStringBuilder builder, String key, final int i) {
        int index = builder.toString().indexOf(key);

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                EventBus.getDefault().post(new Event.CommentClick(i));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ColorUtil.getResourcesColor(R.color.color_263951));
                ds.setUnderlineText(false);

            }
        };
        builder.setSpan(clickableSpan, index - 2, index + key.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    /**
     * 评论点击事件回调接口
     */
    public interface Callback {
        void openPersonInfo(int position);

        void comment(int position);
    }

    /**
     * Looks up a row's views once when the row is inflated; getView reads the avatar, name, time
     * and content views from it.
     */
    class DynamicCommentHolder {

        View commentsView;
        RelativeLayout rootLayout;
        SimpleDraweeView avatar;
        TextView nameText;
        TextView timeText;
        MyTextView contentText;

        public DynamicCommentHolder(View v) {
            avatar = (SimpleDraweeView) v.findViewById(R.id.comments_simple_view);
            nameText = (TextView) v.findViewById(R.id.comment_name);
            timeText = (TextView) v.findViewById(R.id.comment_time);
            contentText = (MyTextView) v.findViewById(R.id.comments_content);
            rootLayout = (RelativeLayout) v.findViewById(R.id.rel_comments_item);
            commentsView = v.findViewById(R.id.comments_view);
        }
    }
}
