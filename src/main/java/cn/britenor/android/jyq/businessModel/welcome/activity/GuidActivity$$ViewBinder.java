/*
 * Binds GuidActivity's ViewPager: bind looks up R.id.vp_guid in the source and assigns it to
 * vpGuid, and unbind clears the field again.
 */
package cn.britenor.android.jyq.businessModel.welcome.activity;

import android.view.View;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class GuidActivity$$ViewBinder<T extends cn.britenor.android.jyq.businessModel.welcome.activity.GuidActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the layout has no vp_guid, and the description text is what
    // that error reports.
    view = finder.findRequiredView(source, R.id.vp_guid, "field 'vpGuid'");
    target.vpGuid = finder.castView(view, R.id.vp_guid, "field 'vpGuid'");
  }

  @Override
  public void unbind(T target) {
    target.vpGuid = null;
  }
}
