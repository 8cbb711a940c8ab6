/*
 * Binds three required views of the top bar layout into a TopBarViewHolder target by id and clears
 * all three in unbind.
 */
package cn.britenor.android.jyq.businessModel.moment.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class MomentListAdapter$TopBarViewHolder$$ViewBinder<T extends MomentListAdapter.TopBarViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // This field is stored as a plain View without castView, so unlike the other two it gets no
    // type check.
    target.view = (View) finder.findRequiredView(source, R.id.view, "field 'view'");
    target.ivSort = finder.castView((View) finder.findRequiredView(source, R.id.ivSort, "field 'ivSort'"), R.id.ivSort, "field 'ivSort'");
    target.tabLayout = finder.castView((View) finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'"), R.id.tabLayout, "field 'tabLayout'");
  }

  @Override public void unbind(T target) {
    target.view = null;
    target.ivSort = null;
    target.tabLayout = null;
  }
}
