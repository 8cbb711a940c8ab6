/*
 * Connects an address-list row's seven views to the matching ViewHolder fields, and releases them
 * again. bind looks up each view by resource id in the source and casts it to the field's declared
 * type. If a view is missing from the layout, ButterKnife reports the quoted field name.
 */
package cn.britenor.android.jyq.businessModel.modelShop.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class ModelShopAddressListAdapter$ViewHolder$$ViewBinder<T extends ModelShopAddressListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The same local view is reused for each lookup; only the cast result is kept in the holder.
    view = finder.findRequiredView(source, R.id.layoutItem, "field 'layoutItem'");
    target.layoutItem = finder.castView(view, R.id.layoutItem, "field 'layoutItem'");
    view = finder.findRequiredView(source, R.id.tvLocation, "field 'tvLocation'");
    target.tvLocation = finder.castView(view, R.id.tvLocation, "field 'tvLocation'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.tvRemark, "field 'tvRemark'");
    target.tvRemark = finder.castView(view, R.id.tvRemark, "field 'tvRemark'");
    view = finder.findRequiredView(source, R.id.tvAddress, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tvAddress, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.ivEdit, "field 'ivEdit'");
    target.ivEdit = finder.castView(view, R.id.ivEdit, "field 'ivEdit'");
    view = finder.findRequiredView(source, R.id.layoutTel, "field 'layoutTel'");
    target.layoutTel = finder.castView(view, R.id.layoutTel, "field 'layoutTel'");
  }

  /**
   * Nulls every field set in bind so the holder stops referencing the row's views; each field
   * cleared here must match one assigned above.
   */
  @Override public void unbind(T target) {
    target.layoutItem = null;
    target.tvLocation = null;
    target.recyclerView = null;
    target.tvRemark = null;
    target.tvAddress = null;
    target.ivEdit = null;
    target.layoutTel = null;
  }
}
