/*
 * Copies five views of a circle row into the fields of a MyIntergraListAdapter.ItemViewHolder,
 * then clears them again on unbind. bind runs when the holder's constructor calls
 * ButterKnife.bind, so onBindViewHolder can use the fields straight away.
 */
package cn.britenor.android.jyq.businessModel.integral.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class MyIntergraListAdapter$ItemViewHolder$$ViewBinder<T extends MyIntergraListAdapter.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView looks up each id, so a row layout missing any of the five ids fails here with
   * the field name in the message, not later as a null field; castView then casts the view to the
   * field's type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imageIcon, "field 'imageIcon'");
    target.imageIcon = (ImageView) finder.castView(view, R.id.imageIcon, "field 'imageIcon'");
    view = finder.findRequiredView(source, R.id.textName, "field 'textName'");
    target.textName = (TextView) finder.castView(view, R.id.textName, "field 'textName'");
    view = finder.findRequiredView(source, R.id.textNumber, "field 'textNumber'");
    target.textNumber = (TextView) finder.castView(view, R.id.textNumber, "field 'textNumber'");
    view = finder.findRequiredView(source, R.id.textGrade1, "field 'textGrade1'");
    target.textGrade1 = (TextView) finder.castView(view, R.id.textGrade1, "field 'textGrade1'");
    view = finder.findRequiredView(source, R.id.textGrade2, "field 'textGrade2'");
    target.textGrade2 = (TextView) finder.castView(view, R.id.textGrade2, "field 'textGrade2'");
  }

  /**
   * Sets every field from bind back to null, so the holder no longer refers to the row's views.
   */
  @Override public void unbind(T target) {
    target.imageIcon = null;
    target.textName = null;
    target.textNumber = null;
    target.textGrade1 = null;
    target.textGrade2 = null;
  }
}
