/*
 * Looks up the eleven views of the reply-detail header in the given source and stores each one,
 * cast to its field type, on the header holder. bind attaches no listeners and reads no data; the
 * activity sets the content and click handlers later. unbind sets the same eleven fields back to
 * null.
 */
package cn.britenor.android.jyq.businessModel.moment.activity;

import android.view.View;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class ReplyDetailActivity$HeaderViewHolder$$ViewBinder<T extends ReplyDetailActivity.HeaderViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The source is the inflated header view passed to the holder's constructor, so these ids are
    // resolved inside that header layout rather than the activity window.
    view = finder.findRequiredView(source, R.id.imageUserPicture, "field 'imageUserPicture'");
    target.imageUserPicture = finder.castView(view, R.id.imageUserPicture, "field 'imageUserPicture'");
    view = finder.findRequiredView(source, R.id.imageUserSex, "field 'imageUserSex'");
    target.imageUserSex = finder.castView(view, R.id.imageUserSex, "field 'imageUserSex'");
    view = finder.findRequiredView(source, R.id.imageBtnIM, "field 'imageBtnIM'");
    target.imageBtnIM = finder.castView(view, R.id.imageBtnIM, "field 'imageBtnIM'");
    // Both follow-state containers are bound here; the activity's header binding decides which one
    // is visible.
    view = finder.findRequiredView(source, R.id.rlAddAttention, "field 'rlAddAttention'");
    target.rlAddAttention = finder.castView(view, R.id.rlAddAttention, "field 'rlAddAttention'");
    view = finder.findRequiredView(source, R.id.rlEndAttention, "field 'rlEndAttention'");
    target.rlEndAttention = finder.castView(view, R.id.rlEndAttention, "field 'rlEndAttention'");
    view = finder.findRequiredView(source, R.id.textUserName, "field 'textUserName'");
    target.textUserName = finder.castView(view, R.id.textUserName, "field 'textUserName'");
    view = finder.findRequiredView(source, R.id.textUserPlaneLevel, "field 'textUserPlaneLevel'");
    target.textUserPlaneLevel = finder.castView(view, R.id.textUserPlaneLevel, "field 'textUserPlaneLevel'");
    view = finder.findRequiredView(source, R.id.textContent, "field 'textContent'");
    target.textContent = finder.castView(view, R.id.textContent, "field 'textContent'");
    view = finder.findRequiredView(source, R.id.llPicList, "field 'llPicList'");
    target.llPicList = finder.castView(view, R.id.llPicList, "field 'llPicList'");
    view = finder.findRequiredView(source, R.id.textTime, "field 'textTime'");
    target.textTime = finder.castView(view, R.id.textTime, "field 'textTime'");
    view = finder.findRequiredView(source, R.id.ivComment, "field 'ivComment'");
    target.ivComment = finder.castView(view, R.id.ivComment, "field 'ivComment'");
  }

  /**
   * Only the holder's references are dropped; the header views themselves are left untouched.
   */
  @Override public void unbind(T target) {
    target.imageUserPicture = null;
    target.imageUserSex = null;
    target.imageBtnIM = null;
    target.rlAddAttention = null;
    target.rlEndAttention = null;
    target.textUserName = null;
    target.textUserPlaneLevel = null;
    target.textContent = null;
    target.llPicList = null;
    target.textTime = null;
    target.ivComment = null;
  }
}
