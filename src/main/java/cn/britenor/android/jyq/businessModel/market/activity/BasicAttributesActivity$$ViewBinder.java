/*
 * Binds the activity's header title, attribute list and preview text views by id. It also routes
 * the back and finish buttons to onBackClick and onFinishClick through debouncing click listeners.
 * A required view missing from the layout makes findRequiredView fail, and the quoted text names
 * the field or method in that error.
 */
package cn.britenor.android.jyq.businessModel.market.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;

public class BasicAttributesActivity$$ViewBinder<T extends BasicAttributesActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'");
    target.headerTitle = finder.castView(view, R.id.header_title, "field 'headerTitle'");
    view = finder.findRequiredView(source, R.id.rvContent, "field 'rvContent'");
    target.rvContent = finder.castView(view, R.id.rvContent, "field 'rvContent'");
    view = finder.findRequiredView(source, R.id.tvPreview, "field 'tvPreview'");
    target.tvPreview = finder.castView(view, R.id.tvPreview, "field 'tvPreview'");
    view = finder.findRequiredView(source, R.id.layout_back_button, "method 'onBackClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onBackClick();
      }
    });
    view = finder.findRequiredView(source, R.id.btnFinish, "method 'onFinishClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onFinishClick();
      }
    });
  }

  /**
   * Clears only the three view fields; the click listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.headerTitle = null;
    target.rvContent = null;
    target.tvPreview = null;
  }
}
