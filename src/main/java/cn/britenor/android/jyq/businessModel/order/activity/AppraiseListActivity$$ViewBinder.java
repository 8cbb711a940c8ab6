/*
 * Wires AppraiseListActivity's views. bind looks up five views by id in source and casts them into
 * the target's fields. It also attaches a debouncing click listener to the back button that calls
 * actionbarBackOnClick. unbind sets those five fields back to null.
 */
package cn.britenor.android.jyq.businessModel.order.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;

public class AppraiseListActivity$$ViewBinder<T extends cn.britenor.android.jyq.businessModel.order.activity.AppraiseListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if source has no view with this id, and the quoted text names the
    // field in that error. So a layout missing any of these ids fails at bind time.
    view = finder.findRequiredView(source, R.id.actionbarTitle, "field 'actionbarTitle'");
    target.actionbarTitle = finder.castView(view, R.id.actionbarTitle, "field 'actionbarTitle'");
    view = finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tabLayout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.layoutContent, "field 'layoutContent'");
    target.layoutContent = finder.castView(view, R.id.layoutContent, "field 'layoutContent'");
    view = finder.findRequiredView(source, R.id.textShowTitle, "field 'textShowTitle'");
    target.textShowTitle = finder.castView(view, R.id.textShowTitle, "field 'textShowTitle'");
    // The back button has no field. It is looked up only to attach the listener, and the error
    // text names the method instead.
    view = finder.findRequiredView(source, R.id.actionbarBack, "method 'actionbarBackOnClick'");
    // DebouncingOnClickListener ignores taps that come while an earlier tap is still being
    // handled, so quick double taps call finish once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View v
        ) {
          target.actionbarBackOnClick();
        }
      });
  }

  /**
   * Only the five fields are cleared. The listener set on the back view during bind stays on that
   * view.
   */
  @Override
  public void unbind(T target) {
    target.actionbarTitle = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.layoutContent = null;
    target.textShowTitle = null;
  }
}
