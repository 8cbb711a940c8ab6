/*
 * Connects CircleSettingActivity's header title, list and swipe layout fields to their views and
 * sends back-button clicks to onBackClick. bind looks up each view by id in the given source,
 * fails if it is missing, then casts and assigns it. unbind nulls the same three fields but leaves
 * the click listener attached.
 */
package cn.britenor.android.jyq.businessModel.circle.circleSetting.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.widget.xrecycler.XRecyclerView;

public class CircleSettingActivity$$ViewBinder<T extends CircleSettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'");
    target.headerTitle = finder.castView(view, R.id.header_title, "field 'headerTitle'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.swipeLayout, "field 'swipeLayout'");
    target.swipeLayout = finder.castView(view, R.id.swipeLayout, "field 'swipeLayout'");
    view = finder.findRequiredView(source, R.id.layout_back_button, "method 'onBackClick'");
    // DebouncingOnClickListener ignores a click that follows another too quickly, so rapid taps on
    // the back button call onBackClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.headerTitle = null;
    target.recyclerView = null;
    target.swipeLayout = null;
  }
}
