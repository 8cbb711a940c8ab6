/*
 * Binds the search screen's views and click handlers onto a SearchActivity. bind looks up each
 * required view by id from the source, casts it to the field's type and stores it on the target.
 * It also attaches debounced listeners that call the target's cancel and clear handlers, and
 * unbind later drops the view fields.
 */
package cn.britenor.android.jyq.businessModel.search.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;

public class SearchActivity$$ViewBinder<T extends SearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.editShearch, "field 'editShearch'");
    target.editShearch = finder.castView(view, R.id.editShearch, "field 'editShearch'");
    view = finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tabLayout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.lines, "field 'lines'");
    // The divider is stored as a plain View, so no cast is needed here.
    target.lines = view;
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.textCancel, "method 'textCancelOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.textCancelOnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.imageSearchDelate, "method 'imageSearchDelateOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.imageSearchDelateOnClick();
      }
    });
  }

  /**
   * Only the four view fields are cleared; the click listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.editShearch = null;
    target.tabLayout = null;
    target.lines = null;
    target.viewPager = null;
  }
}
