/*
 * Binds the view holder's textView field to the R.id.textView view inside the row, and sets it
 * back to null on unbind. findRequiredView makes binding fail if the row layout has no such id.
 */
package cn.britenor.android.jyq.businessModel.addressSelect.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class SelectCountriesAdapter$ViewHolder$$ViewBinder<T extends SelectCountriesAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.textView, "field 'textView'");
    target.textView = finder.castView(view, R.id.textView, "field 'textView'");
  }

  @Override public void unbind(T target) {
    target.textView = null;
  }
}
