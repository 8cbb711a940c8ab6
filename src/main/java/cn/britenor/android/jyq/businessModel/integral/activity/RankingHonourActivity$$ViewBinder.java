/*
 * Connects RankingHonourActivity's three tab labels, pager, title and divider fields to layout
 * views by id. It routes taps on each tab and on the back button, through debouncing click
 * listeners, to the matching activity methods. unbind nulls the six fields; the back button is
 * held only by its listener and has no field to clear.
 */
package cn.britenor.android.jyq.businessModel.integral.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;

public class RankingHonourActivity$$ViewBinder<T extends RankingHonourActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each tab view serves two bindings, so its lookup message names both the field and the
    // method, and the same view receives the listener right after the cast.
    view = finder.findRequiredView(source, R.id.tabThis, "field 'tabThis' and method 'tabThisOnClick'");
    target.tabThis = finder.castView(view, R.id.tabThis, "field 'tabThis'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.tabThisOnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tabLast, "field 'tabLast' and method 'tabLastOnClick'");
    target.tabLast = finder.castView(view, R.id.tabLast, "field 'tabLast'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.tabLastOnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tabAll, "field 'tabAll' and method 'tabAllOnClick'");
    target.tabAll = finder.castView(view, R.id.tabAll, "field 'tabAll'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.tabAllOnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'");
    target.headerTitle = finder.castView(view, R.id.header_title, "field 'headerTitle'");
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    // The divider is stored as a plain View, so no cast is needed.
    target.line = view;
    view = finder.findRequiredView(source, R.id.layout_back_button, "method 'backOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.backOnClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.tabThis = null;
    target.tabLast = null;
    target.tabAll = null;
    target.viewPager = null;
    target.headerTitle = null;
    target.line = null;
  }
}
