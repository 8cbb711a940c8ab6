/*
 * Looks up the twelve views of an ExistWishListAdapter row holder in its row by id, casts each one
 * to its holder field's declared type, and nulls all twelve in unbind. Every lookup is required,
 * so each id must exist in the row layout. No click listeners are attached here; the adapter
 * attaches clicks while binding each row.
 */
package cn.britenor.android.jyq.businessModel.wishlist.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class ExistWishListAdapter$ItemViewHolder$$ViewBinder<T extends ExistWishListAdapter.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field, so a failed lookup or cast reports which holder
    // field was involved.
    view = finder.findRequiredView(source, R.id.my_baby_country_name, "field 'myBabyCountryName'");
    // castView converts the found view to the field's type, so a layout whose view class does not
    // fit the field fails here at bind time.
    target.myBabyCountryName = finder.castView(view, R.id.my_baby_country_name, "field 'myBabyCountryName'");
    view = finder.findRequiredView(source, R.id.my_baby_pic, "field 'myBabyPic'");
    target.myBabyPic = finder.castView(view, R.id.my_baby_pic, "field 'myBabyPic'");
    view = finder.findRequiredView(source, R.id.my_baby_flaw, "field 'myBabyFlaw'");
    target.myBabyFlaw = finder.castView(view, R.id.my_baby_flaw, "field 'myBabyFlaw'");
    view = finder.findRequiredView(source, R.id.rl_commodity_pic, "field 'rlCommodityPic'");
    target.rlCommodityPic = finder.castView(view, R.id.rl_commodity_pic, "field 'rlCommodityPic'");
    view = finder.findRequiredView(source, R.id.my_baby_name, "field 'myBabyName'");
    target.myBabyName = finder.castView(view, R.id.my_baby_name, "field 'myBabyName'");
    view = finder.findRequiredView(source, R.id.my_baby_brand, "field 'myBabyBrand'");
    target.myBabyBrand = finder.castView(view, R.id.my_baby_brand, "field 'myBabyBrand'");
    view = finder.findRequiredView(source, R.id.my_baby_regist, "field 'myBabyRegist'");
    target.myBabyRegist = finder.castView(view, R.id.my_baby_regist, "field 'myBabyRegist'");
    view = finder.findRequiredView(source, R.id.tvWishCount, "field 'tvWishCount'");
    target.tvWishCount = finder.castView(view, R.id.tvWishCount, "field 'tvWishCount'");
    // The holder declares llMyBabyItem and layoutItem as LinearLayout, so both ids must refer to
    // views that can be cast to that type.
    view = finder.findRequiredView(source, R.id.ll_my_baby_item, "field 'llMyBabyItem'");
    target.llMyBabyItem = finder.castView(view, R.id.ll_my_baby_item, "field 'llMyBabyItem'");
    // The added and not-added markers are bound separately; the adapter makes exactly one of them
    // visible for each row.
    view = finder.findRequiredView(source, R.id.ivIsAdd, "field 'ivIsAdd'");
    target.ivIsAdd = finder.castView(view, R.id.ivIsAdd, "field 'ivIsAdd'");
    view = finder.findRequiredView(source, R.id.ivNoAdd, "field 'ivNoAdd'");
    target.ivNoAdd = finder.castView(view, R.id.ivNoAdd, "field 'ivNoAdd'");
    // layoutItem is the view the adapter later attaches the row click listener to.
    view = finder.findRequiredView(source, R.id.layoutItem, "field 'layoutItem'");
    target.layoutItem = finder.castView(view, R.id.layoutItem, "field 'layoutItem'");
  }

  /**
   * Every field set in bind is set to null here, which drops the holder's references to the row
   * views.
   */
  @Override public void unbind(T target) {
    target.myBabyCountryName = null;
    target.myBabyPic = null;
    target.myBabyFlaw = null;
    target.rlCommodityPic = null;
    target.myBabyName = null;
    target.myBabyBrand = null;
    target.myBabyRegist = null;
    target.tvWishCount = null;
    target.llMyBabyItem = null;
    target.ivIsAdd = null;
    target.ivNoAdd = null;
    target.layoutItem = null;
  }
}
