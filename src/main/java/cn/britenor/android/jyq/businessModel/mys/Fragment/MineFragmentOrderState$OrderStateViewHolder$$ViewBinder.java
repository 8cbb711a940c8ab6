/*
 * Wires one order-state row holder to its child views: bind finds the required icon, number and
 * title views in the source and casts each into its field, and unbind nulls all three.
 */
package cn.britenor.android.jyq.businessModel.mys.Fragment;

import android.view.View;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class MineFragmentOrderState$OrderStateViewHolder$$ViewBinder<T extends MineFragmentOrderState.OrderStateViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imageIcon, "field 'imageIcon'");
    target.imageIcon = finder.castView(view, R.id.imageIcon, "field 'imageIcon'");
    view = finder.findRequiredView(source, R.id.textNumber, "field 'textNumber'");
    target.textNumber = finder.castView(view, R.id.textNumber, "field 'textNumber'");
    view = finder.findRequiredView(source, R.id.textTitle, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.textTitle, "field 'textTitle'");
  }

  /**
   * Clears exactly the fields bind set, so the holder no longer references the row's views.
   */
  @Override public void unbind(T target) {
    target.imageIcon = null;
    target.textNumber = null;
    target.textTitle = null;
  }
}
