/*
 * ButterKnife binder for JoinTopicForDynamicDetailsViewHolder: bind finds R.id.imageMainPicture
 * and R.id.textTitle in source and casts them into the holder's fields, failing if either view is
 * missing or of the wrong type.
 */
package cn.britenor.android.jyq.businessModel.topic.viewHolder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.widget.customImageView.RoundedImageView;

public class JoinTopicForDynamicDetailsViewHolder$$ViewBinder<T extends JoinTopicForDynamicDetailsViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imageMainPicture, "field 'imageMainPicture'");
    target.imageMainPicture = finder.castView(view, R.id.imageMainPicture, "field 'imageMainPicture'");
    view = finder.findRequiredView(source, R.id.textTitle, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.textTitle, "field 'textTitle'");
  }

  /**
   * Drops both view references; after this the holder must be bound again before
   * bindDynamicDetails touches them.
   */
  @Override public void unbind(T target) {
    target.imageMainPicture = null;
    target.textTitle = null;
  }
}
