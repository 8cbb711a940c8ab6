/*
 * Fills the header view holder of VoteDetailActivity with the author, vote, count and praise views
 * found in the inflated header. Each view is located by id, cast to its field's type and stored,
 * and unbind nulls the same twenty-two fields. The source passed to bind must be the header root
 * that contains every one of these ids. A missing id or a view whose type does not match its field
 * makes binding fail at once, not when the view is first used.
 */
package cn.britenor.android.jyq.businessModel.vote.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.widget.customImageView.CircleImageView;

/**
 * Works on any HeaderViewHolder, which is a nested class of VoteDetailActivity. This binder writes
 * its package-private fields directly.
 */
public class VoteDetailActivity$HeaderViewHolder$$ViewBinder<T extends VoteDetailActivity.HeaderViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // castView checks that the found view fits the field's declared type, here
        // CircleImageView. A layout that puts another widget under this id fails here with the
        // field name in the message.
        view = finder.findRequiredView(source, R.id.imageUserPicture, "field 'imageUserPicture'");
        target.imageUserPicture = finder.castView(view, R.id.imageUserPicture, "field 'imageUserPicture'");
        view = finder.findRequiredView(source, R.id.textUserName, "field 'textUserName'");
        target.textUserName = finder.castView(view, R.id.textUserName, "field 'textUserName'");
        view = finder.findRequiredView(source, R.id.textTime, "field 'textTime'");
        target.textTime = finder.castView(view, R.id.textTime, "field 'textTime'");
        // The id imageIM is stored in imageBtnIM, and the message strings use the field name, so
        // errors name the field.
        view = finder.findRequiredView(source, R.id.imageIM, "field 'imageBtnIM'");
        target.imageBtnIM = finder.castView(view, R.id.imageIM, "field 'imageBtnIM'");
        // The id imageAttention is stored in ibAddFriend, the field the activity uses for its
        // follow button.
        view = finder.findRequiredView(source, R.id.imageAttention, "field 'ibAddFriend'");
        target.ibAddFriend = finder.castView(view, R.id.imageAttention, "field 'ibAddFriend'");
        view = finder.findRequiredView(source, R.id.textTitle, "field 'textTitle'");
        target.textTitle = finder.castView(view, R.id.textTitle, "field 'textTitle'");
        view = finder.findRequiredView(source, R.id.textContent, "field 'textContent'");
        target.textContent = finder.castView(view, R.id.textContent, "field 'textContent'");
        // topLine and bottomLine are plain View fields, so they are assigned without a cast.
        view = finder.findRequiredView(source, R.id.topLine, "field 'topLine'");
        target.topLine = view;
        view = finder.findRequiredView(source, R.id.bottomLine, "field 'bottomLine'");
        target.bottomLine = view;
        view = finder.findRequiredView(source, R.id.voteList, "field 'voteList'");
        target.voteList = finder.castView(view, R.id.voteList, "field 'voteList'");
        view = finder.findRequiredView(source, R.id.tvVote, "field 'tvVote'");
        target.tvVote = finder.castView(view, R.id.tvVote, "field 'tvVote'");
        view = finder.findRequiredView(source, R.id.tvVoteCount, "field 'tvVoteCount'");
        target.tvVoteCount = finder.castView(view, R.id.tvVoteCount, "field 'tvVoteCount'");
        view = finder.findRequiredView(source, R.id.layoutVoteButton, "field 'layoutVoteButton'");
        target.layoutVoteButton = finder.castView(view, R.id.layoutVoteButton, "field 'layoutVoteButton'");
        view = finder.findRequiredView(source, R.id.textTime2, "field 'textTime2'");
        target.textTime2 = finder.castView(view, R.id.textTime2, "field 'textTime2'");
        view = finder.findRequiredView(source, R.id.tvReadCount, "field 'tvReadCount'");
        target.tvReadCount = finder.castView(view, R.id.tvReadCount, "field 'tvReadCount'");
        view = finder.findRequiredView(source, R.id.tvPraiseCount, "field 'tvPraiseCount'");
        target.tvPraiseCount = finder.castView(view, R.id.tvPraiseCount, "field 'tvPraiseCount'");
        view = finder.findRequiredView(source, R.id.imagePraiseBtnIcon, "field 'imagePraiseBtnIcon'");
        target.imagePraiseBtnIcon = finder.castView(view, R.id.imagePraiseBtnIcon, "field 'imagePraiseBtnIcon'");
        view = finder.findRequiredView(source, R.id.textPraiseBtnText, "field 'textPraiseBtnText'");
        target.textPraiseBtnText = finder.castView(view, R.id.textPraiseBtnText, "field 'textPraiseBtnText'");
        view = finder.findRequiredView(source, R.id.llPraiseBtn, "field 'llPraiseBtn'");
        target.llPraiseBtn = finder.castView(view, R.id.llPraiseBtn, "field 'llPraiseBtn'");
        view = finder.findRequiredView(source, R.id.praiseUserLayout, "field 'praiseUserLayout'");
        target.praiseUserLayout = finder.castView(view, R.id.praiseUserLayout, "field 'praiseUserLayout'");
        view = finder.findRequiredView(source, R.id.llPraiseRootLayout, "field 'llPraiseRootLayout'");
        target.llPraiseRootLayout = finder.castView(view, R.id.llPraiseRootLayout, "field 'llPraiseRootLayout'");
        view = finder.findRequiredView(source, R.id.tvSeeAll, "field 'tvSeeAll'");
        target.tvSeeAll = finder.castView(view, R.id.tvSeeAll, "field 'tvSeeAll'");
    }

    /**
     * Nulls all twenty-two fields set in bind, in the same order, so the holder no longer refers
     * to the header views.
     */
    @Override
    public void unbind(T target) {
        target.imageUserPicture = null;
        target.textUserName = null;
        target.textTime = null;
        target.imageBtnIM = null;
        target.ibAddFriend = null;
        target.textTitle = null;
        target.textContent = null;
        target.topLine = null;
        target.bottomLine = null;
        target.voteList = null;
        target.tvVote = null;
        target.tvVoteCount = null;
        target.layoutVoteButton = null;
        target.textTime2 = null;
        target.tvReadCount = null;
        target.tvPraiseCount = null;
        target.imagePraiseBtnIcon = null;
        target.textPraiseBtnText = null;
        target.llPraiseBtn = null;
        target.praiseUserLayout = null;
        target.llPraiseRootLayout = null;
        target.tvSeeAll = null;
    }
}
