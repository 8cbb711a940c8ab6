/*
 * Connects the views of a MyTrackActivity to its fields and click handlers. bind looks up each
 * view by id in the layout, casts it to the field's type and stores it on the target. For five ids
 * it also attaches a debounced click listener that forwards to a target method. unbind clears the
 * same ten fields. Binding must run after the layout is set and before any field is read.
 */
package cn.britenor.android.jyq.businessModel.market.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;

public class MyTrackActivity$$ViewBinder<T extends cn.britenor.android.jyq.businessModel.market.activity.MyTrackActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup. It holds the current view so the cast, and
    // any listener, apply to that same view.
    View view;
    // Every lookup is required, so if the layout lacks any of these ids, binding fails here
    // instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'");
    target.headerTitle = finder.castView(view, R.id.header_title, "field 'headerTitle'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.swipeLayout, "field 'swipeLayout'");
    target.swipeLayout = finder.castView(view, R.id.swipeLayout, "field 'swipeLayout'");
    view = finder.findRequiredView(source, R.id.ibTop, "field 'ibTop'");
    target.ibTop = finder.castView(view, R.id.ibTop, "field 'ibTop'");
    view = finder.findRequiredView(source, R.id.tv_button, "field 'tvButton' and method 'onEditClick'");
    target.tvButton = finder.castView(view, R.id.tv_button, "field 'tvButton'");
    // DebouncingOnClickListener drops a click that follows another too closely. This keeps a
    // double tap from running onEditClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditClick();
      }
    });
    view = finder.findRequiredView(source, R.id.cbChooseAll, "field 'cbChooseAll' and method 'onAllClick'");
    target.cbChooseAll = finder.castView(view, R.id.cbChooseAll, "field 'cbChooseAll'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tvDelete, "field 'tvDelete' and method 'onDeleteClick'");
    target.tvDelete = finder.castView(view, R.id.tvDelete, "field 'tvDelete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tvCancel, "field 'tvCancel' and method 'onCancelClick'");
    target.tvCancel = finder.castView(view, R.id.tvCancel, "field 'tvCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
    view = finder.findRequiredView(source, R.id.rlDelete, "field 'rlDelete'");
    target.rlDelete = finder.castView(view, R.id.rlDelete, "field 'rlDelete'");
    view = finder.findRequiredView(source, R.id.tvNoTrack, "field 'tvNoTrack'");
    target.tvNoTrack = finder.castView(view, R.id.tvNoTrack, "field 'tvNoTrack'");
    // layout_back_button gets only a click handler and no field, so unbind has nothing of its own
    // to clear for it.
    view = finder.findRequiredView(source, R.id.layout_back_button, "method 'onBackClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
  }

  /**
   * unbind nulls only the ten fields set in bind. The listeners stay on their views, and those
   * views still reach the target through them.
   */
  @Override
  public void unbind(T target) {
    target.headerTitle = null;
    target.recyclerView = null;
    target.swipeLayout = null;
    target.ibTop = null;
    target.tvButton = null;
    target.cbChooseAll = null;
    target.tvDelete = null;
    target.tvCancel = null;
    target.rlDelete = null;
    target.tvNoTrack = null;
  }
}
