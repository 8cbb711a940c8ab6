/*
 * Connects the market search screen's input box, tab strip and pager to their views, and connects
 * the cancel view's tap to onClick. bind finds each view by id and casts the three stored views to
 * their field types. tvCancel gets only a debouncing click listener and no field. unbind clears
 * the three fields and leaves the listener in place.
 */
package cn.britenor.android.jyq.businessModel.search.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;

public class MarketSearchActivity$$ViewBinder<T extends cn.britenor.android.jyq.businessModel.search.activity.MarketSearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edSearch, "field 'edSearch'");
    target.edSearch = finder.castView(view, R.id.edSearch, "field 'edSearch'");
    view = finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tabLayout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
    // The lookup message names only the method, because no field holds this view.
    view = finder.findRequiredView(source, R.id.tvCancel, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.edSearch = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
