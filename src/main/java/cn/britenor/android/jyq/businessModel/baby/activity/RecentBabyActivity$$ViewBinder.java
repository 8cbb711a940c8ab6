/*
 * Binds a RecentBabyActivity to its layout. bind looks up each required view by id in the source,
 * casts it to the field's type and stores it in the target, then gives the back button a
 * debouncing listener that calls backClick. unbind clears the four view fields.
 */
package cn.britenor.android.jyq.businessModel.baby.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;

public class RecentBabyActivity$$ViewBinder<T extends RecentBabyActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is absent, so every listed id
    // must exist in the layout.
    view = finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'");
    target.headerTitle = finder.castView(view, R.id.header_title, "field 'headerTitle'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.tv_no_data, "field 'tvNoData'");
    target.tvNoData = finder.castView(view, R.id.tv_no_data, "field 'tvNoData'");
    view = finder.findRequiredView(source, R.id.iv_button, "field 'ivButton'");
    target.ivButton = finder.castView(view, R.id.iv_button, "field 'ivButton'");
    view = finder.findRequiredView(source, R.id.layout_back_button, "method 'backClick'");
    // A debouncing listener drops clicks that arrive before the previous click has been handled,
    // so a quick double tap calls backClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.backClick();
      }
    });
  }

  /**
   * Only the field references are released; the listener set on the back button stays on that
   * view.
   */
  @Override public void unbind(T target) {
    target.headerTitle = null;
    target.recyclerView = null;
    target.tvNoData = null;
    target.ivButton = null;
  }
}
