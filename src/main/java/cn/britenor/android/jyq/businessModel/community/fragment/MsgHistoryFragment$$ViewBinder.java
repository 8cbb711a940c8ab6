/*
 * Binds the five views of MsgHistoryFragment and wires its two action buttons. The delete and
 * select-all TextViews each get a DebouncingOnClickListener that forwards the click to the
 * fragment's onClick, which branches on the view id. unbind nulls the five fields but leaves the
 * click listeners on the views.
 */
package cn.britenor.android.jyq.businessModel.community.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.widget.MyWaveSwipeRefreshLayout;

public class MsgHistoryFragment$$ViewBinder<T extends MsgHistoryFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    Object view;
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView((View) view, R.id.recyclerview, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.wave_layout, "field 'waveSwipeRefreshLayout'");
    target.waveSwipeRefreshLayout = (MyWaveSwipeRefreshLayout) finder.castView((View) view, R.id.wave_layout, "field 'waveSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.tvNoData, "field 'tvNoData'");
    target.tvNoData = (TextView) finder.castView((View) view, R.id.tvNoData, "field 'tvNoData'");
    view = finder.findRequiredView(source, R.id.tv_del, "field 'tv_del' and method 'onClick'");
    target.tv_del = (TextView) finder.castView((View) view, R.id.tv_del, "field 'tv_del'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_all, "field 'tvall' and method 'onClick'");
    target.tvall = (TextView) finder.castView((View) view, R.id.tv_all, "field 'tvall'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  /**
   * Clears the same five fields that bind sets.
   */
  @Override
  public void unbind(T target) {
    target.recyclerView = null;
    target.waveSwipeRefreshLayout = null;
    target.tvNoData = null;
    target.tv_del = null;
    target.tvall = null;
  }
}
