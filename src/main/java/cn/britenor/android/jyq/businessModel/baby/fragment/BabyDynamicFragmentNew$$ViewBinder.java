/*
 * Binds the three views that BabyDynamicFragmentNew declares into its fields from the inflated
 * view, and nulls them again in unbind. bind must run before the fragment touches these fields.
 */
package cn.britenor.android.jyq.businessModel.baby.fragment;

import android.view.View;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class BabyDynamicFragmentNew$$ViewBinder<T extends cn.britenor.android.jyq.businessModel.baby.fragment.BabyDynamicFragmentNew> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent under source, naming the field in its message.
    // castView then converts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.wave_layout_babydynamic, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.wave_layout_babydynamic, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.tvNoData, "field 'tvNoData'");
    target.tvNoData = finder.castView(view, R.id.tvNoData, "field 'tvNoData'");
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.tvNoData = null;
  }
}
