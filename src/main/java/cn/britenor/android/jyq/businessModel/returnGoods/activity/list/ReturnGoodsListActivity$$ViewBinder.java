/*
 * Connects the three views of the return goods list screen to the matching fields of
 * ReturnGoodsListActivity once its layout is set, and clears those fields again on unbind. Each
 * view is looked up by id through ButterKnife's finder and then cast to the field's type.
 */
package cn.britenor.android.jyq.businessModel.returnGoods.activity.list;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.widget.MyWaveSwipeRefreshLayout;

public class ReturnGoodsListActivity$$ViewBinder<T extends ReturnGoodsListActivity>
    implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is a required one, so an id missing from the layout fails here, with the field
   * name in the message, instead of leaving a null field behind.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.wave_layout, "field 'wave_layout'");
    target.wave_layout = (MyWaveSwipeRefreshLayout) finder.castView(view, R.id.wave_layout, "field 'wave_layout'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.tvNoData, "field 'tvNoData'");
    target.tvNoData = (TextView) finder.castView(view, R.id.tvNoData, "field 'tvNoData'");
  }

  /**
   * Resets each bound field to null; after this, the activity's recyclerView null check makes its
   * page handlers return without touching the views.
   */
  @Override public void unbind(T target) {
    target.wave_layout = null;
    target.recyclerView = null;
    target.tvNoData = null;
  }
}
