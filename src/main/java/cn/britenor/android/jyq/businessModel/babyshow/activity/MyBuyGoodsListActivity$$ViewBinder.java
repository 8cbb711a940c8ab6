/*
 * Connects MyBuyGoodsListActivity to its layout. bind looks up the list, the refresh layout and
 * the empty-data label by id and stores them in the activity's fields. It then routes clicks on
 * the back and search views to the activity's onClick through debouncing listeners. unbind clears
 * only the three fields.
 */
package cn.britenor.android.jyq.businessModel.babyshow.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;

import com.maimengmami.waveswiperefreshlayout.WaveSwipeRefreshLayout;

public class MyBuyGoodsListActivity$$ViewBinder<T extends cn.britenor.android.jyq.businessModel.babyshow.activity.MyBuyGoodsListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails with the quoted description when the id is missing from the source,
    // so each of these views must exist in the layout. castView then converts the view to the
    // field's declared type.
    target.recyclerView = finder.castView((View) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
    target.waveSwipeRefreshLayout = finder.castView((View) finder.findRequiredView(source, R.id.wave_layout, "field 'waveSwipeRefreshLayout'"), R.id.wave_layout, "field 'waveSwipeRefreshLayout'");
    target.tvNoData = finder.castView((View) finder.findRequiredView(source, R.id.tvNoData, "field 'tvNoData'"), R.id.tvNoData, "field 'tvNoData'");
    View view;
    view = finder.findRequiredView(source, R.id.ivBack, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_search, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Click listeners set in bind stay attached to their views; only the field references are
   * dropped.
   */
  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.waveSwipeRefreshLayout = null;
    target.tvNoData = null;
  }
}
