/*
 * Binds OtherAppraiseListActivity's title text, tab layout and view pager by resource id, casting
 * each to its field type, and routes clicks on the back view to actionbarBackOnClick through a
 * debouncing listener. The back view is looked up only for its listener and kept in no field, so
 * unbind nulls just the three view fields.
 */
package cn.britenor.android.jyq.businessModel.order.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;

public class OtherAppraiseListActivity$$ViewBinder<T extends OtherAppraiseListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.actionbarTitle, "field 'actionbarTitle'");
    target.actionbarTitle = finder.castView(view, R.id.actionbarTitle, "field 'actionbarTitle'");
    view = finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tabLayout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.actionbarBack, "method 'actionbarBackOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.actionbarBackOnClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.actionbarTitle = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
