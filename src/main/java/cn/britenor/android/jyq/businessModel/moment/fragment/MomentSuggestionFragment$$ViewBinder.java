/*
 * Connects the views of MomentSuggestionFragment's layout to its fields, and routes taps on
 * btn_wish to the fragment's onClick. bind fills the fields, and unbind sets the same four fields
 * back to null.
 */
package cn.britenor.android.jyq.businessModel.moment.fragment;

import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.widget.MyWaveSwipeRefreshLayout;

public class MomentSuggestionFragment$$ViewBinder<T extends MomentSuggestionFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing from the layout, and the quoted text names the
    // field in that error.
    view = finder.findRequiredView(source, R.id.wave_layout, "field 'wave_layout'");
    target.wave_layout = finder.castView(view, R.id.wave_layout, "field 'wave_layout'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.btn_wish, "field 'btnWish' and method 'onClick'");
    target.btnWish = finder.castView(view, R.id.btn_wish, "field 'btnWish'");
    // ButterKnife's debouncing listener ignores a second tap that arrives before the first has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tvNoData, "field 'tvNoData'");
    target.tvNoData = finder.castView(view, R.id.tvNoData, "field 'tvNoData'");
  }

  @Override public void unbind(T target) {
    target.wave_layout = null;
    target.recyclerView = null;
    target.btnWish = null;
    target.tvNoData = null;
  }
}
