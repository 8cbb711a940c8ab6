/*
 * Fills and clears the single textView field of a SelectCountriesAdapter.ViewHolder. bind finds
 * R.id.textView with findRequiredView, so a missing id fails with an error that names the field;
 * unbind sets the field back to null.
 */
package cn.britenor.android.jyq.businessModel.address.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class SelectCountriesAdapter$ViewHolder$$ViewBinder<T extends SelectCountriesAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.textView, "field 'textView'");
    target.textView = finder.<TextView>castView(view, R.id.textView, "field 'textView'");
  }

  @Override public void unbind(T target) {
    target.textView = null;
  }
}
