/*
 * Binds the topic detail screen's views to the target activity through the ButterKnife finder.
 * bind looks up each required view in source, casts four of them into the activity's fields and
 * attaches debounced click listeners to three views, each calling one activity method. unbind
 * nulls the same four fields and leaves the listeners in place.
 */
package cn.britenor.android.jyq.businessModel.topic.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.widget.xrecycler.XRecyclerView;

public class TopicDetailActivity$$ViewBinder<T extends TopicDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One lookup serves both the field and the click handler, so the description string names
    // both; it is used in the error raised when the view is missing from the layout.
    view = finder.findRequiredView(source, R.id.imageTitleBarRight, "field 'imageTitleBarRight' and method 'onImageTitleBarRightClicked'");
    target.imageTitleBarRight = finder.castView(view, R.id.imageTitleBarRight, "field 'imageTitleBarRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageTitleBarRightClicked();
      }
    });
    target.recyclerView = finder.castView(finder.<View>findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
    target.swipeRefreshLayout = finder.castView(finder.<View>findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'"), R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.relaTvCanyu = finder.castView(finder.<View>findRequiredView(source, R.id.relaTvCanyu, "field 'relaTvCanyu'"), R.id.relaTvCanyu, "field 'relaTvCanyu'");
    // The back button and tvCanyu are click targets only, with no field to fill, so just a
    // listener is set.
    view = finder.findRequiredView(source, R.id.ibtnTitleBarBack, "method 'onIbtnTitleBarBackClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIbtnTitleBarBackClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tvCanyu, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the other two handlers, onClick receives the clicked view.
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears only the fields assigned in bind.
   */
  @Override public void unbind(T target) {
    target.imageTitleBarRight = null;
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.relaTvCanyu = null;
  }
}
