/*
 * Assigns RecommendFragment's list and refresh-layout fields from the views with ids recyclerView
 * and wave_layoutRecommend, casting each to its field type and failing if either view is missing;
 * unbind clears both fields.
 */
package cn.britenor.android.jyq.fragment;

import cn.britenor.android.jyq.R;

public class RecommendFragment$$ViewBinder<T extends cn.britenor.android.jyq.fragment.RecommendFragment> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    // The field name differs from the id, so the failure text names recycViewDynamic.
    target.recycViewDynamic = finder.castView((android.view.View) finder.findRequiredView(source, R.id.recyclerView, "field 'recycViewDynamic'"), R.id.recyclerView, "field 'recycViewDynamic'");
    target.swipeRefreshLayout = finder.castView((android.view.View) finder.findRequiredView(source, R.id.wave_layoutRecommend, "field 'swipeRefreshLayout'"), R.id.wave_layoutRecommend, "field 'swipeRefreshLayout'");
  }

  @Override public void unbind(T target) {
    target.recycViewDynamic = null;
    target.swipeRefreshLayout = null;
  }
}
