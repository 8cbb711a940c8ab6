/*
 * Fills the four view fields of SpecificArticleListActivity.ItemViewHolder for ButterKnife. bind
 * finds each required id in the source view and casts it to the field's type. unbind sets the same
 * fields back to null.
 */
package cn.britenor.android.jyq.businessModel.banner.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.widget.customImageView.RoundedImageView;

public class SpecificArticleListActivity$ItemViewHolder$$ViewBinder<T extends SpecificArticleListActivity.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView makes bind fail when an id is absent from the row layout, rather than
    // leaving the field null.
    view = finder.findRequiredView(source, R.id.imagePicture, "field 'imagePicture'");
    target.imagePicture = finder.castView(view, R.id.imagePicture, "field 'imagePicture'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.userName, "field 'userName'");
    target.userName = finder.castView(view, R.id.userName, "field 'userName'");
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
  }

  @Override public void unbind(T target) {
    target.imagePicture = null;
    target.title = null;
    target.userName = null;
    target.time = null;
  }
}
