/*
 * Shows comments in a RecyclerView, one TextView per row, with styled text that getContent builds
 * from the commenter, an optional reply target and the body. A click on a row goes to the
 * OnCommentItemClick set through setCommentItemClick, together with the parent position stored
 * with it. If no callback is set but a Dynamic was given through setDynamicDetail, the click hides
 * the comment box's keyboard and opens that Dynamic. The constructor reads both styling colors
 * once.
 */
package cn.britenor.android.jyq.fragment.adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.common.object.Comment;
import cn.britenor.android.jyq.entity.Dynamic;
import cn.britenor.android.jyq.entity.Photo;
import cn.britenor.android.jyq.utils.AndroidUtils;
import cn.britenor.android.jyq.utils.DynamicUtils;

import java.util.List;

public class CommentListAdapter extends RecyclerView.Adapter<CommentListAdapter.ViewHolder> {

    private Activity mContext;
    private List<Comment> list;
    private LayoutInflater inflater;
    private EditText editComment;
    private View itemParentView;
    OnCommentItemClick onItemClick;
    private int mPosition;

    /**
     * childView is passed unchanged to the click callback as the comment detail view. editComment
     * may be null, and then a row click opens the Dynamic at once.
     */
    public CommentListAdapter(Activity mContext,List<Comment> list,View childView,EditText editComment) {
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
        this.editComment = editComment;
        this.list = list;
        itemParentView = childView;
        // Both colors are cached here because getContent uses color1 for names and color2 for the
        // reply marker and body on every bind.
        color1 = mContext.getResources().getColor(R.color.color_1);
        color2 = mContext.getResources().getColor(R.color.color_2);

    }

    /**
     * With neither a Dynamic nor a click callback, a row click does nothing.
     */
    public void setDynamicDetail(Dynamic dynamicDetail) {
        this.dynamic = dynamicDetail;
    }

    @Override
    public CommentListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_comment,parent,false));
    }

    @Override
    public void onBindViewHolder(CommentListAdapter.ViewHolder holder, final int position) {
        final Comment comment = list.get(position);
        final String userName = comment.getUserName();
        String replyUserName = comment.getReplyUserName();
        String contents = comment.getContents();
        holder.tvComment.setText(getContent(userName, replyUserName, contents));

        List<Photo> picList = comment.getPicList();
        // A comment with at least one photo gets a picture icon at the right end of its text. The
        // else branch clears that icon because holders are reused for comments without photos.
        if (picList != null && picList.size()!=0){
            holder.tvComment.setCompoundDrawablesWithIntrinsicBounds(0,0,R.mipmap.icon_comment_picture,0);
        }else{
            holder.tvComment.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClick!=null){
                    // The tag is the reply prefix, the commenter's name and a colon. mPosition is
                    // the parent position from setCommentItemClick, and position is this row's
                    // index as captured at bind time.
                    onItemClick.onItemClickListener("回复"+userName+":",itemParentView,mPosition,position);
                }else{
                    if (dynamic != null) {
                        if (editComment != null){
                            editComment.clearFocus();
                            AndroidUtils.hiddenKeyboard(editComment);
                            // After focus is cleared, the 150 ms delay gives the keyboard time to
                            // close before the activity opens.
                            editComment.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    DynamicUtils.openActivity(mContext, dynamic);
                                }
                            },150);
                        }else{
                            DynamicUtils.openActivity(mContext, dynamic);
                        }

                    }}
            }
        });

    }
    private int color1;
    private int color2;
    /**
     * With a reply target the text is the name, then 回复@, then the target's name and a colon. For
     * userName A, replyUserName B and contents hi it reads A回复@B: hi, and with no reply target it
     * reads A: hi. Names are color1, 13 dip and bold, and the reply marker and body are color2 at
     * 14 dip.
     */
    private SpannableStringBuilder getContent(String userName, String replyUserName, String contents){
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        boolean isShowReplay= !TextUtils.isEmpty(replyUserName);
        Spannable sMame = isShowReplay? new SpannableString(userName):new SpannableString(userName+": ");//无被回复人时名字后加：号
        Spannable sReplay = null;Spannable sCreator = null;
        if (isShowReplay){
            sReplay = new SpannableString("回复@");
            //被回复人加：号
            sCreator = new SpannableString(replyUserName+": ");
            sReplay.setSpan(new ForegroundColorSpan(color2),0,sReplay.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            sReplay.setSpan(new AbsoluteSizeSpan(14, true),0,sReplay.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            sCreator.setSpan(new ForegroundColorSpan(color1),0,sCreator.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            sCreator.setSpan(new AbsoluteSizeSpan(13, true),0,sCreator.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            sCreator.setSpan(new StyleSpan(Typeface.BOLD),0,sCreator.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        sMame.setSpan(new ForegroundColorSpan(color1),0,sMame.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sMame.setSpan(new AbsoluteSizeSpan(13, true),0,sMame.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sMame.setSpan(new StyleSpan(Typeface.BOLD),0,sMame.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        stringBuilder.append(sMame);
        if (sReplay != null){
            stringBuilder.append(sReplay);
        }
        if (sCreator != null){
            stringBuilder.append(sCreator);
        }
        // Null or empty contents add nothing, so the text ends after the name part.
        if (!TextUtils.isEmpty(contents)){
            Spannable sContent = new SpannableString(contents);
            sContent.setSpan(new ForegroundColorSpan(color2),0,sContent.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            sContent.setSpan(new AbsoluteSizeSpan(14,true),0,sContent.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            stringBuilder.append(sContent);
        }
        Log.v("tag","aabbccdd");

        return stringBuilder;
    }




    @Override
    public int getItemCount() {
        // A null list shows no rows instead of throwing.
        return list == null?0:list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{
        TextView tvComment;
        public ViewHolder(View itemView) {
            super(itemView);
            tvComment = (TextView) itemView.findViewById(R.id.tvComment);
        }
    }
    /**
     * A non-null callback set here takes priority over opening the Dynamic in the row click
     * handler. mPosition is passed back unchanged with every click.
     */
    public void setCommentItemClick(OnCommentItemClick onCommentItemClick,int mPosition){
        this.onItemClick = onCommentItemClick;
        this.mPosition = mPosition;
    }
    public interface OnCommentItemClick{
        void onItemClickListener(String tag, View commentDetailView, int parentPosition, int childPosition);
    }
    private Dynamic dynamic;

}
