/*
 * Finds the divider line, tab layout, pager and header title in the source and assigns them to the
 * activity. It also sends back-layout clicks to backOnClick and sets the four fields back to null
 * on unbind.
 */
package cn.britenor.android.jyq.businessModel.ableRecommend.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;

public class BabyShowListActivity$$ViewBinder<T extends cn.britenor.android.jyq.businessModel.ableRecommend.activity.BabyShowListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    // The line field is a plain View, so it is stored without the cast check that the other fields
    // go through.
    target.line = view;
    view = finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tabLayout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'");
    target.headerTitle = finder.castView(view, R.id.header_title, "field 'headerTitle'");
    view = finder.findRequiredView(source, R.id.layout_back_button, "method 'backOnClick'");
    // Only the click matters for the back layout, so it gets no field and unbind does not touch
    // it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backOnClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.line = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.headerTitle = null;
  }
}
