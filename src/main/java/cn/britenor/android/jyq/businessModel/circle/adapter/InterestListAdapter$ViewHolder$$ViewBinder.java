/*
 * Binds and releases the six view fields of an InterestListAdapter row holder. bind looks up each
 * required view by resource id in source and assigns it, casting the logo and the two text views
 * to their field types, and unbind nulls the same six fields so the holder stops referencing the
 * views.
 */
package cn.britenor.android.jyq.businessModel.circle.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class InterestListAdapter$ViewHolder$$ViewBinder<T extends InterestListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup carries a field description so a missing id can be reported by field name; the
    // three line views stay plain View and need no cast.
    view = finder.findRequiredView(source, R.id.lineRight, "field 'lineRight'");
    target.lineRight = view;
    view = finder.findRequiredView(source, R.id.ivLogo, "field 'ivLogo'");
    target.ivLogo = finder.castView(view, R.id.ivLogo, "field 'ivLogo'");
    view = finder.findRequiredView(source, R.id.textTitle, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.textTitle, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.lineBottomLeft, "field 'lineBottomLeft'");
    target.lineBottomLeft = view;
    view = finder.findRequiredView(source, R.id.lineBottomRight, "field 'lineBottomRight'");
    target.lineBottomRight = view;
    view = finder.findRequiredView(source, R.id.textPeopleNumber, "field 'textPeopleNumber'");
    target.textPeopleNumber = finder.castView(view, R.id.textPeopleNumber, "field 'textPeopleNumber'");
  }

  @Override
  public void unbind(T target) {
    // Clears every field that bind sets; a field added to bind needs a matching line here.
    target.lineRight = null;
    target.ivLogo = null;
    target.textTitle = null;
    target.lineBottomLeft = null;
    target.lineBottomRight = null;
    target.textPeopleNumber = null;
  }
}
