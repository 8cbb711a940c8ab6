/*
 * Binds a continent row's view1, name text and nested RecyclerView to the holder's fields, and
 * nulls them in unbind. A missing view is reported with the quoted field name.
 */
package cn.britenor.android.jyq.businessModel.modelShop.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class ModelShopContinentListAdapter$ViewHolder$$ViewBinder<T extends ModelShopContinentListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view1, "field 'view1'");
    // view1 is declared as a plain View, so no cast is needed.
    target.view1 = view;
    view = finder.findRequiredView(source, R.id.tvContinent, "field 'tvContinent'");
    target.tvContinent = finder.castView(view, R.id.tvContinent, "field 'tvContinent'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
  }

  @Override public void unbind(T target) {
    target.view1 = null;
    target.tvContinent = null;
    target.recyclerView = null;
  }
}
