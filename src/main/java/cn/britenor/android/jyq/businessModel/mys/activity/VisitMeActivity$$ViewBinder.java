/*
 * Links VisitMeActivity's annotated fields to the views in its layout, and clears them again. bind
 * fetches each id from the source, raising an error if one is absent, then casts the view and
 * stores it. The back area is wired to onClick and the right text button to onMyVisitClick, both
 * through debounced listeners; neither method receives the view. unbind nulls every field that
 * bind set.
 */
package cn.britenor.android.jyq.businessModel.mys.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;

public class VisitMeActivity$$ViewBinder<T extends VisitMeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.layout_back_button, "field 'layoutBackButton' and method 'onClick'");
    target.layoutBackButton = finder.castView(view, R.id.layout_back_button, "field 'layoutBackButton'");
    // The target method takes no arguments, so the clicked view p0 is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_button, "field 'ivButton'");
    target.ivButton = finder.castView(view, R.id.iv_button, "field 'ivButton'");
    view = finder.findRequiredView(source, R.id.tv_button, "field 'tvButton' and method 'onMyVisitClick'");
    target.tvButton = finder.castView(view, R.id.tv_button, "field 'tvButton'");
    // tv_button opens the other list; debouncing drops rapid repeat taps, so one tap starts one
    // screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onMyVisitClick();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_right_button, "field 'layoutRightButton'");
    target.layoutRightButton = finder.castView(view, R.id.layout_right_button, "field 'layoutRightButton'");
    view = finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'");
    target.headerTitle = finder.castView(view, R.id.header_title, "field 'headerTitle'");
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    target.line = view;
    view = finder.findRequiredView(source, R.id.tvVisit, "field 'tvVisit'");
    target.tvVisit = finder.castView(view, R.id.tvVisit, "field 'tvVisit'");
    // Cast to XRecyclerView, the field's declared type; a layout with a different view type under
    // this id fails here.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
  }

  /**
   * Nulls the same nine fields that bind assigned.
   */
  @Override public void unbind(T target) {
    target.ivBack = null;
    target.layoutBackButton = null;
    target.ivButton = null;
    target.tvButton = null;
    target.layoutRightButton = null;
    target.headerTitle = null;
    target.line = null;
    target.tvVisit = null;
    target.recyclerView = null;
  }
}
