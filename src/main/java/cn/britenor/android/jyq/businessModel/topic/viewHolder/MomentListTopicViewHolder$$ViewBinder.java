/*
 * Wires the seven widget fields of a topic list row holder to the views inside its item layout,
 * and clears them again. bind looks up each id in the source through the finder, casts the view to
 * the field's type and assigns it. unbind sets the same seven fields back to null, so bind has to
 * run before the holder touches any of them.
 */
package cn.britenor.android.jyq.businessModel.topic.viewHolder;

import android.view.View;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class MomentListTopicViewHolder$$ViewBinder<T extends MomentListTopicViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails with the quoted field description when the id is absent from
   * the source, and castView fails the same way when the view has the wrong widget type, so a
   * layout change shows up here at bind time.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imageUserPicture, "field 'imageUserPicture'");
    target.imageUserPicture = finder.castView(view, R.id.imageUserPicture, "field 'imageUserPicture'");
    view = finder.findRequiredView(source, R.id.textUserName, "field 'textUserName'");
    target.textUserName = finder.castView(view, R.id.textUserName, "field 'textUserName'");
    view = finder.findRequiredView(source, R.id.textTitle, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.textTitle, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.imageMainPicture, "field 'imageMainPicture'");
    target.imageMainPicture = finder.castView(view, R.id.imageMainPicture, "field 'imageMainPicture'");
    view = finder.findRequiredView(source, R.id.textContent, "field 'textContent'");
    target.textContent = finder.castView(view, R.id.textContent, "field 'textContent'");
    view = finder.findRequiredView(source, R.id.textTime, "field 'textTime'");
    target.textTime = finder.castView(view, R.id.textTime, "field 'textTime'");
    view = finder.findRequiredView(source, R.id.textPraiseCount, "field 'textPraiseCount'");
    target.textPraiseCount = finder.castView(view, R.id.textPraiseCount, "field 'textPraiseCount'");
  }

  @Override public void unbind(T target) {
    target.imageUserPicture = null;
    target.textUserName = null;
    target.textTitle = null;
    target.imageMainPicture = null;
    target.textContent = null;
    target.textTime = null;
    target.textPraiseCount = null;
  }
}
