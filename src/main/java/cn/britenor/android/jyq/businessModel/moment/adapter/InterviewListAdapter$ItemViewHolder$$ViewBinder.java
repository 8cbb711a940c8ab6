/*
 * Wires the six child views of an interview list row onto the row holder. bind resolves each id in
 * turn from the source, casts it to the holder field's type and assigns it, and unbind nulls the
 * same six fields so the holder no longer keeps the views.
 */
package cn.britenor.android.jyq.businessModel.moment.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class InterviewListAdapter$ItemViewHolder$$ViewBinder<T extends InterviewListAdapter.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so a layout that lacks one of these ids makes binding fail
   * at that id rather than leave a null field for onBindViewHolder to hit later.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imagePicture, "field 'imagePicture'");
    target.imagePicture = finder.castView(view, R.id.imagePicture, "field 'imagePicture'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.userName, "field 'userName'");
    target.userName = finder.castView(view, R.id.userName, "field 'userName'");
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
    view = finder.findRequiredView(source, R.id.tvViewCount, "field 'tvViewCount'");
    target.tvViewCount = finder.castView(view, R.id.tvViewCount, "field 'tvViewCount'");
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
  }

  /**
   * Every field bound above is cleared here, so the views can be released while the holder object
   * itself is still referenced.
   */
  @Override public void unbind(T target) {
    target.imagePicture = null;
    target.title = null;
    target.userName = null;
    target.time = null;
    target.tvViewCount = null;
    target.content = null;
  }
}
