/*
 * Connects the activity's layout to its fields and click handlers using ButterKnife's Finder. bind
 * looks up each required view by id in the source and casts it into the matching field on the
 * target. It also attaches click listeners for the submit and back views. unbind clears the four
 * view fields. bind has to run after the layout is in place, because every lookup is required and
 * ButterKnife throws when a view is missing.
 */
package cn.britenor.android.jyq.businessModel.order.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.widget.xrecycler.XRecyclerView;

public class SendMultipleAppraiseActivity$$ViewBinder<T extends SendMultipleAppraiseActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rootLayout, "field 'rootLayout'");
    target.rootLayout = finder.castView(view, R.id.rootLayout, "field 'rootLayout'");
    view = finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'");
    target.headerTitle = finder.castView(view, R.id.header_title, "field 'headerTitle'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    // The submit view fills a field and also gets a listener, so one lookup serves both; the
    // description names the field and the method for the error message.
    view = finder.findRequiredView(source, R.id.tv_button, "field 'tv_button' and method 'btnSendOnClick'");
    target.tv_button = finder.castView(view, R.id.tv_button, "field 'tv_button'");
    // DebouncingOnClickListener ignores a second tap that arrives before the first one is handled,
    // so rapid taps do not start btnSendOnClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnSendOnClick();
      }
    });
    // The back arrow has no field, only a listener, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'backOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backOnClick();
      }
    });
  }

  /**
   * Only the field references are set to null here; the click listeners stay attached to the
   * views.
   */
  @Override public void unbind(T target) {
    target.rootLayout = null;
    target.headerTitle = null;
    target.recyclerView = null;
    target.tv_button = null;
  }
}
