/*
 * Copies views from an inflated layout into an order fragment's fields, and clears them again.
 * bind looks up each of four ids in the source, failing with the quoted field name if a view is
 * absent, and casts it to the field's type. unbind sets the same four fields back to null.
 */
package cn.britenor.android.jyq.businessModel.order.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.widget.MyWaveSwipeRefreshLayout;

public class OrderFragment$$ViewBinder<T extends OrderFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // No cast is needed here because the target field is declared as a plain View.
    view = finder.findRequiredView(source, R.id.llNoDataLayout, "field 'llNoDataLayout'");
    target.llNoDataLayout = view;
    view = finder.findRequiredView(source, R.id.wave_layout, "field 'waveSwipeRefreshLayout'");
    target.waveSwipeRefreshLayout = finder.castView(view, R.id.wave_layout, "field 'waveSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.textNoDataContent, "field 'textNoDataContent'");
    target.textNoDataContent = finder.castView(view, R.id.textNoDataContent, "field 'textNoDataContent'");
  }

  @Override
  public void unbind(T target) {
    target.llNoDataLayout = null;
    target.waveSwipeRefreshLayout = null;
    target.recyclerView = null;
    target.textNoDataContent = null;
  }
}
