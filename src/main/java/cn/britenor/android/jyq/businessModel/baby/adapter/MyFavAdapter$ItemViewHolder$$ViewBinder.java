/*
 * Connects each view field of MyFavAdapter's row holder to its view in the inflated row, and
 * clears those fields again. bind looks up every id with findRequiredView, which fails with the
 * quoted field description when the id is absent. It then casts the view to the field's type.
 * unbind nulls the same eleven fields.
 */
package cn.britenor.android.jyq.businessModel.baby.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

/**
 * T is bounded by the holder type so that the assignments below can reach its package-private
 * fields, which this class can see because it sits in the same package.
 */
public class MyFavAdapter$ItemViewHolder$$ViewBinder<T extends MyFavAdapter.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the row's root view, passed in when ItemViewHolder's constructor calls
   * ButterKnife.bind; the single local view is reused for every lookup.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted string names the field in the error raised when the id is missing from the
    // layout, so a renamed layout id fails here at holder creation rather than showing up later as
    // a null field.
    view = finder.findRequiredView(source, R.id.layoutItem, "field 'layoutItem'");
    target.layoutItem = finder.castView(view, R.id.layoutItem, "field 'layoutItem'");
    view = finder.findRequiredView(source, R.id.my_baby_pic, "field 'myBabyPic'");
    target.myBabyPic = finder.castView(view, R.id.my_baby_pic, "field 'myBabyPic'");
    view = finder.findRequiredView(source, R.id.my_baby_flaw, "field 'myBabyFlaw'");
    target.myBabyFlaw = finder.castView(view, R.id.my_baby_flaw, "field 'myBabyFlaw'");
    view = finder.findRequiredView(source, R.id.my_baby_specifition, "field 'myBabySpecifition'");
    target.myBabySpecifition = finder.castView(view, R.id.my_baby_specifition, "field 'myBabySpecifition'");
    view = finder.findRequiredView(source, R.id.my_baby_love, "field 'myBabyLove'");
    target.myBabyLove = finder.castView(view, R.id.my_baby_love, "field 'myBabyLove'");
    view = finder.findRequiredView(source, R.id.my_baby_name, "field 'myBabyName'");
    target.myBabyName = finder.castView(view, R.id.my_baby_name, "field 'myBabyName'");
    view = finder.findRequiredView(source, R.id.my_baby_brand, "field 'myBabyBrand'");
    target.myBabyBrand = finder.castView(view, R.id.my_baby_brand, "field 'myBabyBrand'");
    view = finder.findRequiredView(source, R.id.my_baby_regist, "field 'myBabyRegist'");
    target.myBabyRegist = finder.castView(view, R.id.my_baby_regist, "field 'myBabyRegist'");
    view = finder.findRequiredView(source, R.id.my_baby_priceor_saler, "field 'myBabyPriceorSaler'");
    target.myBabyPriceorSaler = finder.castView(view, R.id.my_baby_priceor_saler, "field 'myBabyPriceorSaler'");
    view = finder.findRequiredView(source, R.id.ll_my_baby_item, "field 'llMyBabyItem'");
    target.llMyBabyItem = finder.castView(view, R.id.ll_my_baby_item, "field 'llMyBabyItem'");
    view = finder.findRequiredView(source, R.id.my_baby_new, "field 'myBabyNew'");
    target.myBabyNew = finder.castView(view, R.id.my_baby_new, "field 'myBabyNew'");
  }

  /**
   * Sets each field back to null in the same order as bind, so the holder stops referencing the
   * row views; any field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.layoutItem = null;
    target.myBabyPic = null;
    target.myBabyFlaw = null;
    target.myBabySpecifition = null;
    target.myBabyLove = null;
    target.myBabyName = null;
    target.myBabyBrand = null;
    target.myBabyRegist = null;
    target.myBabyPriceorSaler = null;
    target.llMyBabyItem = null;
    target.myBabyNew = null;
  }
}
