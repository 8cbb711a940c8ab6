/*
 * Binds BabyListActivity's views for ButterKnife. bind looks up the header title, the recycler
 * list and the swipe layout by id in the source, casts each one and stores it in the target's
 * field. It also attaches a debounced click listener on the back button that calls backClick.
 * unbind clears only the three view fields. The quoted descriptions name the field or method in
 * the error ButterKnife raises when a required view is missing.
 */
package cn.britenor.android.jyq.businessModel.baby.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.widget.xrecycler.XRecyclerView;

public class BabyListActivity$$ViewBinder<T extends cn.britenor.android.jyq.businessModel.baby.activity.BabyListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, cn.britenor.android.jyq.R.id.header_title, "field 'headerTitle'");
    target.headerTitle = finder.castView(view, cn.britenor.android.jyq.R.id.header_title, "field 'headerTitle'");
    view = finder.findRequiredView(source, cn.britenor.android.jyq.R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, cn.britenor.android.jyq.R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, cn.britenor.android.jyq.R.id.swipeLayout, "field 'swipeLayout'");
    target.swipeLayout = finder.castView(view, cn.britenor.android.jyq.R.id.swipeLayout, "field 'swipeLayout'");
    // The back button is looked up only to attach the listener, so no field keeps it and unbind
    // has nothing to clear for it.
    view = finder.findRequiredView(source, cn.britenor.android.jyq.R.id.layout_back_button, "method 'backClick'");
    // A debouncing listener ignores clicks that arrive in quick succession, so a rapid double tap
    // does not call backClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClick();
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
