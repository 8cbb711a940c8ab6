/*
 * Binds and releases the three views of one invite-friends list row for its holder. bind looks
 * each view up by its resource id in the source and stores the cast result in the matching holder
 * field. unbind sets those same three fields back to null.
 */
package cn.britenor.android.jyq.businessModel.inviteFriends.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class InviteFriendsListAdapter$ItemViewHolder$$ViewBinder<T extends InviteFriendsListAdapter.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * Each lookup is required: a missing id makes the finder fail, with the quoted field name in
     * its message, rather than leaving the field null.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.imageUserPicture, "field 'imageUserPicture'");
        target.imageUserPicture = finder.castView(view, R.id.imageUserPicture, "field 'imageUserPicture'");
        view = finder.findRequiredView(source, R.id.textUserName, "field 'textUserName'");
        target.textUserName = finder.castView(view, R.id.textUserName, "field 'textUserName'");
        view = finder.findRequiredView(source, R.id.imageAttention, "field 'imageAttention'");
        target.imageAttention = finder.castView(view, R.id.imageAttention, "field 'imageAttention'");
    }

    @Override public void unbind(T target) {
        target.imageUserPicture = null;
        target.textUserName = null;
        target.imageAttention = null;
    }
}
