/*
 * Wires a MarketGoodListActivity to its layout. bind looks up each required view by id, casts it
 * to the type of the target field and assigns it, and attaches debounced click listeners that
 * forward to the activity's onClick. unbind clears the same five fields. bind must run before the
 * activity touches any bound field.
 */
package cn.britenor.android.jyq.businessModel.babyshow.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.widget.filter.MyFilter;

import com.maimengmami.waveswiperefreshlayout.WaveSwipeRefreshLayout;

public class MarketGoodListActivity$$ViewBinder<T extends MarketGoodListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The search text view is both stored in a field and given a click listener, so one lookup
    // serves both uses, and the description string names both for the error raised when the id is
    // absent.
    view = finder.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'");
    target.tvSearch = finder.castView(view, R.id.tv_search, "field 'tvSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
    target.waveSwipeRefreshLayout = finder.castView(finder.findRequiredView(source, R.id.wave_layout, "field 'waveSwipeRefreshLayout'"), R.id.wave_layout, "field 'waveSwipeRefreshLayout'");
    target.myFilter = finder.castView(finder.findRequiredView(source, R.id.myFilter, "field 'myFilter'"), R.id.myFilter, "field 'myFilter'");
    target.tvNoData = finder.castView(finder.findRequiredView(source, R.id.tvNoData, "field 'tvNoData'"), R.id.tvNoData, "field 'tvNoData'");
    // The back button has no field. It is looked up only to attach a listener that forwards to the
    // same onClick, which tells the two views apart by id.
    view = finder.findRequiredView(source, R.id.ivBack, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the field references are cleared; the click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.tvSearch = null;
    target.recyclerView = null;
    target.waveSwipeRefreshLayout = null;
    target.myFilter = null;
    target.tvNoData = null;
  }
}
