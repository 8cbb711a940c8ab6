/*
 * Binds the activity's header title, recycler view, refresh layout and right-hand button to views
 * found in the source. It also sends clicks on that button and on the back layout to the
 * activity's methods, and unbind clears the four fields again.
 */
package cn.britenor.android.jyq.businessModel.ableRecommend.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;

public class AbleRecommendActivity$$ViewBinder<T extends cn.britenor.android.jyq.businessModel.ableRecommend.activity.AbleRecommendActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The lookup is required, and the text names the field and method for the error raised when
    // the id is missing from the layout.
    view = finder.findRequiredView(source, R.id.tv_button, "field 'tvButton' and method 'rightBtnOnClick'");
    target.tvButton = finder.castView(view, R.id.tv_button, "field 'tvButton'");
    ((View) view)
        .setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.rightBtnOnClick();
          }
        });
    view = finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'");
    target.headerTitle = finder.castView(view, R.id.header_title, "field 'headerTitle'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    // The back layout is only used for its click, so no field keeps it and unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.layout_back_button, "method 'backOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backOnClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvButton = null;
    target.headerTitle = null;
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
  }
}
