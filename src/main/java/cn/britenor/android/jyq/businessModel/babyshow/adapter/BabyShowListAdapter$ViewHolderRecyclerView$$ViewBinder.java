/*
 * Binds the module row holder by finding moduleList by its id in source and casting it to the
 * field's type, and clears that field again in unbind.
 */
package cn.britenor.android.jyq.businessModel.babyshow.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class BabyShowListAdapter$ViewHolderRecyclerView$$ViewBinder<T extends BabyShowListAdapter.ViewHolderRecyclerView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The layout must contain the moduleList id, or binding the module row throws an error naming
    // the field.
    view = finder.findRequiredView(source, R.id.moduleList, "field 'moduleList'");
    target.moduleList = finder.castView(view, R.id.moduleList, "field 'moduleList'");
  }

  @Override public void unbind(T target) {
    target.moduleList = null;
  }
}
