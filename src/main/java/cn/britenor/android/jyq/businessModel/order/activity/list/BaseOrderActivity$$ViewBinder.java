/*
 * Wires a BaseOrderActivity, or a subclass, to its views: ButterKnife's Finder looks up each
 * required view by id in the given source and casts it to the type of the matching field. bind
 * fills the fields in a fixed order and attaches debouncing click listeners that forward to the
 * target's handler methods. unbind sets the same fields back to null, so the activity stops
 * holding its views.
 */
package cn.britenor.android.jyq.businessModel.order.activity.list;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;

public class BaseOrderActivity$$ViewBinder<T extends BaseOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.actionbarTitle, "field 'actionbarTitle'");
    target.actionbarTitle = finder.castView(view, R.id.actionbarTitle, "field 'actionbarTitle'");
    view = finder.findRequiredView(source, R.id.imageBackIcon, "field 'imageBackIcon'");
    target.imageBackIcon = finder.castView(view, R.id.imageBackIcon, "field 'imageBackIcon'");
    view = finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tabLayout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
    // The search icon both fills a field and receives a click listener, so the same view reference
    // is used for setOnClickListener before it is reassigned below.
    view = finder.findRequiredView(source, R.id.rightLayout1Image, "field 'rightLayout1Image' and method 'searchOnClick'");
    target.rightLayout1Image = finder.castView(view, R.id.rightLayout1Image, "field 'rightLayout1Image'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.searchOnClick();
      }
    });
    // The back area is looked up only to route its clicks to actionbarBackOnClick; no field holds
    // it, which is why unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.actionbarBack, "method 'actionbarBackOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.actionbarBackOnClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.actionbarTitle = null;
    target.imageBackIcon = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.rightLayout1Image = null;
  }
}
