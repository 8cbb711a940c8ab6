/*
 * Binds and releases the fragment's layout field: bind finds the required view with id layout in
 * the source and casts it into target.layout, and unbind sets it back to null.
 */
package cn.britenor.android.jyq.businessModel.mys.Fragment;

import android.view.View;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class MineFragmentOrderState$$ViewBinder<T extends MineFragmentOrderState> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout, "field 'layout'");
    target.layout = finder.castView(view, R.id.layout, "field 'layout'");
  }

  @Override public void unbind(T target) {
    target.layout = null;
  }
}
