/*
 * Wires SelectAddressActivity's views to its fields through ButterKnife. bind looks up each
 * required view in source by id and casts it into the matching field of target. It also registers
 * a debounced click on the current-address row that calls target.onClick(). unbind clears the same
 * five fields so the activity no longer holds the views.
 */
package cn.britenor.android.jyq.businessModel.map;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;

public class SelectAddressActivity$$ViewBinder<T extends SelectAddressActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is missing from the
    // layout, so a layout change that drops one of these ids breaks bind.
    view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.titleBar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.tvAddress, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tvAddress, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.editkey, "field 'editkey'");
    target.editkey = finder.castView(view, R.id.editkey, "field 'editkey'");
    view = finder.findRequiredView(source, R.id.wave_layout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.wave_layout, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerview, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.layout_currenaddress, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.titleBar = null;
    target.tvAddress = null;
    target.editkey = null;
    target.swipeRefreshLayout = null;
    target.recyclerView = null;
  }
}
