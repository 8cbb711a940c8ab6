/*
 * Binds SearchShopActivity's four views (search field, refresh layout, list and no-data label) to
 * its fields and routes taps on search_del and rel_cancel to its onClick(View). findRequiredView
 * fails with the quoted description if an id is missing. unbind clears only the four fields.
 */
package cn.britenor.android.jyq.businessModel.market.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.widget.MyWaveSwipeRefreshLayout;

public class SearchShopActivity$$ViewBinder<T extends SearchShopActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each view is looked up and cast to the field's declared type; the description string names
    // the field in any error.
    target.etSearch = ((EditText) finder.castView((View) finder.findRequiredView(source, R.id.search_et, "field 'etSearch'"), R.id.search_et, "field 'etSearch'"));
    target.wave_layout = ((MyWaveSwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.wave_layout, "field 'wave_layout'"), R.id.wave_layout, "field 'wave_layout'"));
    target.recyclerView = ((RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'"));
    target.rlNoData = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvNoData, "field 'rlNoData'"), R.id.tvNoData, "field 'rlNoData'"));
    View view;
    // Both clickable views share one handler, which switches on the tapped view's id.
    view = (View) finder.findRequiredView(source, R.id.search_del, "method 'onClick'");
    // DebouncingOnClickListener filters out a repeated tap before forwarding it to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View v) {
        target.onClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.rel_cancel, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * The click listeners set in bind remain on their views after this runs.
   */
  @Override public void unbind(T target) {
    target.etSearch = null;
    target.wave_layout = null;
    target.recyclerView = null;
    target.rlNoData = null;
  }
}
