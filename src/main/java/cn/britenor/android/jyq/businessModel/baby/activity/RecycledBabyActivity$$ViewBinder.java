/*
 * Binds a RecycledBabyActivity to its layout. bind finds the header title, the list and the
 * empty-state text by id, casts each one and stores it in the target's field, then hooks the back
 * button to onBackClick through a debouncing listener. unbind nulls the three view fields.
 */
package cn.britenor.android.jyq.businessModel.baby.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;

public class RecycledBabyActivity$$ViewBinder<T extends RecycledBabyActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'");
    target.headerTitle = finder.castView(view, R.id.header_title, "field 'headerTitle'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    // The empty-state view here uses the id tvNoBaby and is stored in the matching field.
    view = finder.findRequiredView(source, R.id.tvNoBaby, "field 'tvNoBaby'");
    target.tvNoBaby = finder.castView(view, R.id.tvNoBaby, "field 'tvNoBaby'");
    view = finder.findRequiredView(source, R.id.layout_back_button, "method 'onBackClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBackClick();
      }
    });
  }

  /**
   * The back button's listener is not removed; only the three field references are cleared.
   */
  @Override public void unbind(T target) {
    target.headerTitle = null;
    target.recyclerView = null;
    target.tvNoBaby = null;
  }
}
