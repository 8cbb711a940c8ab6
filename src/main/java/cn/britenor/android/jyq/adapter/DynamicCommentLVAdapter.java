/*
 * Renders each comment of a post as one line of rich text: the commenter's name, for a reply the
 * reply word and the target's name, then " : " and the text. Names become tappable spans that post
 * PersonInfoClick with the user's uid on the EventBus, and the trailing text a span that posts
 * CommentClick with the row position. Spans are placed by searching the finished string, so each
 * helper runs only after the whole text is appended.
 */
package cn.britenor.android.jyq.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.adapter.base.BaseAdapter;
import cn.britenor.android.jyq.entity.DynamicComment;
import cn.britenor.android.jyq.entity.Event;
import cn.britenor.android.jyq.utils.ColorUtil;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * 动态评论用的Adapter
 */
public class DynamicCommentLVAdapter extends BaseAdapter<DynamicComment>
{
    private LayoutInflater mInflater;
    private int itemLayout;

    public DynamicCommentLVAdapter(Context context, int itemLayout, List<DynamicComment> list)
    {
        super(context, itemLayout, list);
        this.itemLayout = itemLayout;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent)
    {
        DynamicComment dynamicComment = getItem(position);
        CommentContentHolder holder;
        if (convertView == null)
        {
            convertView = mInflater.inflate(itemLayout, null);
            holder = new CommentContentHolder(convertView);
            convertView.setTag(holder);
        } else
            holder = (CommentContentHolder) convertView.getTag();

        String commentUserName = dynamicComment.getUserName();
        String replyUserName = dynamicComment.getReplyUserName();
        int commentUid = dynamicComment.getUid();
        int replyUid = dynamicComment.getReplyTarget();
        String content = dynamicComment.getContents();

        // Stays null if comType is neither 1 nor 2, and setText then shows the row empty.
        SpannableStringBuilder builder = null;
        StringBuffer sb = new StringBuffer();


        switch (dynamicComment.getComType()) {
            case 1: //评论
                // Name "Ann" and text "hi" give "Ann : hi"; the name span covers 0 to 3 and the
                // comment span 4 to 8, taking in ": hi".
                sb.append(commentUserName).append(" : ").append(content);
                builder = new SpannableStringBuilder(sb.toString());
                setPersonInfoClick(builder, commentUserName, commentUid);
                setCommentClick(builder, content, position);
                break;
            case 2://回复

                // Spaces on both sides keep the reply word apart from the two names.
                String replyStr = " " + getContext().getString(R.string.reply) + " ";
                sb.append(commentUserName).append(replyStr).append(replyUserName).append(" : ").append(content);
                builder = new SpannableStringBuilder(sb.toString());

                //设置回复两个字的颜色
                ForegroundColorSpan span = new ForegroundColorSpan(ColorUtil.getResourcesColor(R.color.color_263951));
                // Colours four characters starting right after the commenter's name, that is from
                // the space before the reply word onward.
                builder.setSpan(span, commentUserName.length(), commentUserName.length() + 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                // Searched from offset 0, so the commenter's name matches at the very start of the
                // string.
                setPersonInfoClick(builder, commentUserName, commentUid);
                // The reply target is looked up from its known offset, after the commenter
                // name and the reply word.
                setPersonInfoClick(builder, replyUserName, replyUid, commentUserName.length() + replyStr.length());
                setCommentClick(builder, content, position);
                break;
        }

        holder.contentText.setText(builder, TextView.BufferType.SPANNABLE);
        // Without LinkMovementMethod the ClickableSpans are drawn in their colours but taps never
        // reach their onClick.
        holder.contentText.setMovementMethod(LinkMovementMethod.getInstance());

        return convertView;
    }

    /**
     * 设置用户信息的点击事件
     */
    private SpannableStringBuilder setPersonInfoClick(SpannableStringBuilder builder, String key, final int i) {
        // Offset 0 makes this link the first occurrence of key anywhere in the text.
        return setPersonInfoClick(builder, key, i, 0);
    }

    private SpannableStringBuilder setPersonInfoClick(SpannableStringBuilder builder, String key, final int i, int from) {
        // indexOf gives the first match from the given offset. A missing key gives -1, and setSpan then throws.
        int index = builder.toString().indexOf(key, from);

        // A new span per call captures this user's uid, so each name posts its own id when tapped.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                EventBus.getDefault().post(new Event.PersonInfoClick(i));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ColorUtil.getResourcesColor(R.color.color_44b2ff));
                ds.setUnderlineText(false);

            }
        };
        builder.setSpan(clickableSpan, index, index + key.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    /**
     * 设置评论的点击事件
     */
    private SpannableStringBuilder setCommentClick(SpannableStringBuilder builder, String key, final int i) {
        // Relies on the content being appended last, so the text sits at the tail; a copy of the
        // same words earlier in the string is not picked, unlike an indexOf search.
        int index = builder.length() - key.length();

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
        // Starting at index - 2 pulls the ": " just before the text into the tappable part.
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
     * Holds the single text view a row needs, looked up once when the row is inflated.
     */
    static class CommentContentHolder
    {
        TextView contentText;  // 评论的内容

        public CommentContentHolder(View view)
        {
            contentText = (TextView) view.findViewById(R.id.tv_content);
        }
    }
}
