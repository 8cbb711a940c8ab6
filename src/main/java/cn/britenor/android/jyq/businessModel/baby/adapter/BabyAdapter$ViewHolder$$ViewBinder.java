/*
 * Binds the continent label and the nested RecyclerView of BabyAdapter.ViewHolder by id from
 * source, and unbind nulls both fields again.
 */
package cn.britenor.android.jyq.businessModel.baby.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class BabyAdapter$ViewHolder$$ViewBinder<T extends BabyAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * A missing id, or a view of the wrong class, makes the lookup throw with the quoted field name.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.tvContinent, "field 'tvContinent'");
    target.tvContinent = finder.castView(view, R.id.tvContinent, "field 'tvContinent'");
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.tvContinent = null;
  }
}
