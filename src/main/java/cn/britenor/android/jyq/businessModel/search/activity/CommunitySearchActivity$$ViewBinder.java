/*
 * Butter Knife view binder for CommunitySearchActivity, built the same way as the admin binder.
 * bind fills edSearch, tabLayout and viewPager from the inflated layout and routes taps on
 * tvCancel to onClick, while unbind nulls the fields.
 */
package cn.britenor.android.jyq.businessModel.search.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;

public class CommunitySearchActivity$$ViewBinder<T extends CommunitySearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edSearch, "field 'edSearch'");
    target.edSearch = finder.castView(view, R.id.edSearch, "field 'edSearch'");
    view = finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tabLayout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.tvCancel, "method 'onClick'");
    // The debouncing listener drops a second click that arrives before the first has been
    // dispatched, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  /**
   * unbind resets only the view fields and leaves the tvCancel listener in place.
   */
  @Override public void unbind(T target) {
    target.edSearch = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
