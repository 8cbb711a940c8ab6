/*
 * Shows the replies under a comment, each as one line of styled text, and can report row taps to a
 * listener. onBindViewHolder builds either "user:content time" or, when the reply targets a
 * different user, "user, reply word, target:content time". It then colours the names and shrinks
 * the time. The list starts empty, so getItemCount works before setList is called.
 */
package cn.britenor.android.jyq.businessModel.market.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.market.object.EvaCommentListItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 回复子评论
 */
public class ReplyEvaluationAdapter extends RecyclerView.Adapter<ReplyEvaluationAdapter.ViewHolder> {
    private Context mContext;
    private List<EvaCommentListItem> list = new ArrayList<>();
    private LayoutInflater inflater;
    public OnItemClickListener onItemClickListener;
    public ReplyEvaluationAdapter(Context context) {
        this.mContext = context;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Only swaps the reference and makes no notify call, so the caller decides when rows are
     * redrawn.
     */
    public void setList(List<EvaCommentListItem> replyItems) {
        this.list = replyItems;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.adapter_reply_evaluation_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final EvaCommentListItem item = list.get(position);
        String userName = item.getUserName();
        String replyUserName = item.getReplyUserName();
        String content = item.getContents();
        String timeDesc = item.getTimeDesc();
        StringBuilder s = new StringBuilder();
        // The reply wording is used only when a target name exists and differs from the author, so
        // a reply to oneself reads like a plain comment.
        if(!TextUtils.isEmpty(replyUserName) && !replyUserName.equals(userName)) {
            s.append(userName).append(mContext.getString(R.string.edittext_comment_reply_text)).append(replyUserName).append(":").append(content).append(" ").append(timeDesc);
        } else {
            s.append(userName).append(":").append(content).append(" ").append(timeDesc);
        }
        SpannableString strint = new SpannableString(s);
        if(!TextUtils.isEmpty(userName)) {
            // Colours the author name, from character 0 up to its length.
            strint.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_242424)), 0, userName.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);//前景色，如颜色
            if(!TextUtils.isEmpty(replyUserName) && !replyUserName.equals(userName)) {
                // The second span starts two characters after the author name, so it covers the
                // target name only while the reply string resource is two characters long. For
                // example, author "Ann" and target "Bo" give the range 5 to 7.
                strint.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_242424)), userName.length() + 2, (userName.length() + 2 + replyUserName.length()), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            }
        }
        // The time is the tail of the text, so its range is the last timeDesc.length() characters.
        // The size is 11 in dip units because the second argument is true.
        strint.setSpan(new AbsoluteSizeSpan(11,true), strint.length()-timeDesc.length(),strint.length(),Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        holder.tvEvaluation.setText(strint);
        // The click listener is attached only if one is set when the row is bound, so it has to be
        // set before binding.
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(item);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tvEvaluation)
        TextView tvEvaluation;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(EvaCommentListItem item);
    }
}
