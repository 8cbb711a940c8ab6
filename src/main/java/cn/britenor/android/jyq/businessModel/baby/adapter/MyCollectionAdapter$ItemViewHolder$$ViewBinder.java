/*
 * Connects each row view of the collection list to the fields of a
 * MyCollectionAdapter.ItemViewHolder. bind looks up nine views by resource id in the given source
 * and stores each one, cast to the field's type, in the holder, and unbind clears the same nine
 * fields. The description string passed with each lookup names the field, so ButterKnife can
 * report which view was missing or of the wrong type.
 */
package cn.britenor.android.jyq.businessModel.baby.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class MyCollectionAdapter$ItemViewHolder$$ViewBinder<T extends cn.britenor.android.jyq.businessModel.baby.adapter.MyCollectionAdapter.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes two steps. findRequiredView fails when the id is absent from source, and
   * castView converts the found view to the field's declared type. A layout lacking any of these
   * ids therefore stops binding at that field.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layoutItem, "field 'layoutItem'");
    target.layoutItem = finder.castView(view, R.id.layoutItem, "field 'layoutItem'");
    view = finder.findRequiredView(source, R.id.cbSelected, "field 'cbSelected'");
    target.cbSelected = finder.castView(view, R.id.cbSelected, "field 'cbSelected'");
    view = finder.findRequiredView(source, R.id.my_baby_pic, "field 'myBabyPic'");
    target.myBabyPic = finder.castView(view, R.id.my_baby_pic, "field 'myBabyPic'");
    view = finder.findRequiredView(source, R.id.my_baby_flaw, "field 'myBabyFlaw'");
    target.myBabyFlaw = finder.castView(view, R.id.my_baby_flaw, "field 'myBabyFlaw'");
    view = finder.findRequiredView(source, R.id.my_baby_specifition, "field 'myBabySpecifition'");
    target.myBabySpecifition = finder.castView(view, R.id.my_baby_specifition, "field 'myBabySpecifition'");
    view = finder.findRequiredView(source, R.id.my_baby_name, "field 'myBabyName'");
    target.myBabyName = finder.castView(view, R.id.my_baby_name, "field 'myBabyName'");
    view = finder.findRequiredView(source, R.id.my_baby_brand, "field 'myBabyBrand'");
    target.myBabyBrand = finder.castView(view, R.id.my_baby_brand, "field 'myBabyBrand'");
    view = finder.findRequiredView(source, R.id.my_baby_regist, "field 'myBabyRegist'");
    target.myBabyRegist = finder.castView(view, R.id.my_baby_regist, "field 'myBabyRegist'");
    view = finder.findRequiredView(source, R.id.my_baby_priceor_saler, "field 'myBabyPriceorSaler'");
    target.myBabyPriceorSaler = finder.castView(view, R.id.my_baby_priceor_saler, "field 'myBabyPriceorSaler'");
  }

  /**
   * Sets every field assigned in bind back to null, so the holder no longer refers to the row
   * views.
   */
  @Override
  public void unbind(T target) {
    target.layoutItem = null;
    target.cbSelected = null;
    target.myBabyPic = null;
    target.myBabyFlaw = null;
    target.myBabySpecifition = null;
    target.myBabyName = null;
    target.myBabyBrand = null;
    target.myBabyRegist = null;
    target.myBabyPriceorSaler = null;
  }
}
