/*
 * Wires the two views of a CommunityRecordActivity from its layout. Each required view is looked
 * up by id and cast to its field's type. A missing id makes the finder fail, and its message names
 * the quoted field. unbind nulls both fields so the target no longer holds the views.
 */
package cn.britenor.android.jyq.businessModel.community.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class CommunityRecordActivity$$ViewBinder<T extends CommunityRecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tabLayout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.view_page, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.view_page, "field 'mViewPager'");
  }

  @Override public void unbind(T target) {
    target.tabLayout = null;
    target.mViewPager = null;
  }
}
