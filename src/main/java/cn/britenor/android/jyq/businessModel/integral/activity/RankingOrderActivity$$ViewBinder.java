/*
 * Connects RankingOrderActivity's title field to its header view and forwards debounced
 * back-button taps to backOnClick; unbind clears only the title, the one field kept.
 */
package cn.britenor.android.jyq.businessModel.integral.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;

public class RankingOrderActivity$$ViewBinder<T extends RankingOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'");
    target.headerTitle = finder.castView(view, R.id.header_title, "field 'headerTitle'");
    // The back button is looked up solely to attach the listener.
    view = finder.findRequiredView(source, R.id.layout_back_button, "method 'backOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.backOnClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.headerTitle = null;
  }
}
