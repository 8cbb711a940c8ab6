/*
 * Binds the six views of the community list layout to the fragment's fields by resource id, and
 * clears them again on unbind. bind must run after the layout is inflated, because each lookup is
 * required and fails when its id is absent.
 */
package cn.britenor.android.jyq.businessModel.admin.fragment;

import android.view.View;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class CommunityListFragment$$ViewBinder<T extends CommunityListFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * The string passed with each id names the field. It appears only in the error raised when that
   * view is missing or has the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.wave_layout, "field 'waveLayout'");
    target.waveLayout = finder.castView(view, R.id.wave_layout, "field 'waveLayout'");
    view = finder.findRequiredView(source, R.id.tvNoData, "field 'tvNoData'");
    target.tvNoData = finder.castView(view, R.id.tvNoData, "field 'tvNoData'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.layoutDate, "field 'layoutDate'");
    target.layoutDate = finder.castView(view, R.id.layoutDate, "field 'layoutDate'");
    view = finder.findRequiredView(source, R.id.tvDate, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tvDate, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.tvDealCount, "field 'tvDealCount'");
    target.tvDealCount = finder.castView(view, R.id.tvDealCount, "field 'tvDealCount'");
  }

  /**
   * Only the field references are dropped, so the fragment stops holding the views after its view
   * is destroyed.
   */
  @Override public void unbind(T target) {
    target.waveLayout = null;
    target.tvNoData = null;
    target.recyclerView = null;
    target.layoutDate = null;
    target.tvDate = null;
    target.tvDealCount = null;
  }
}
