/*
 * Binds the tab strip, pager, title and empty-state views of a ShopPageActivity to its fields and
 * routes clicks on iv_back to onBackClick. Each view is looked up by id, is required, and is cast
 * to its field type. unbind nulls the four fields that bind set.
 */
package cn.britenor.android.jyq.businessModel.market.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.widget.customTabLayout.CustomTabLayout;

public class ShopPageActivity$$ViewBinder<T extends ShopPageActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.tabLayout = (CustomTabLayout) finder.castView((View) finder.findRequiredView(
      source, R.id.tabLayout, "field 'tabLayout'"), R.id.tabLayout, "field 'tabLayout'");
    target.viewPager = (ViewPager) finder.castView((View) finder.findRequiredView(
      source, R.id.viewPager, "field 'viewPager'"), R.id.viewPager, "field 'viewPager'");
    target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(
      source, R.id.tvTitle, "field 'tvTitle'"), R.id.tvTitle, "field 'tvTitle'");
    target.tvNoData = (TextView) finder.castView((View) finder.findRequiredView(
      source, R.id.tvNoData, "field 'tvNoData'"), R.id.tvNoData, "field 'tvNoData'");
    // iv_back is used only for its click listener. It has no field, so unbind leaves it alone.
    view = (View) finder.findRequiredView(source, R.id.iv_back, "method 'onBackClick'");
    // The debouncing listener ignores rapid repeated taps, so onBackClick runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onBackClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tabLayout = null;
    target.viewPager = null;
    target.tvTitle = null;
    target.tvNoData = null;
  }
}
