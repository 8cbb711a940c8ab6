/*
 * Connects the view fields of RecentBabyAdapter's row holder to views in the inflated row, and
 * releases them again. bind finds each id with findRequiredView, which fails and names the quoted
 * field if the id is absent, then casts the view to the field's type. unbind nulls the same eleven
 * fields. Unlike the favourites binder, it binds layoutDataInfo and leaves out layoutItem.
 */
package cn.britenor.android.jyq.businessModel.baby.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

/**
 * The bound on T lets the assignments below reach the holder's package-private fields from this
 * same package.
 */
public class RecentBabyAdapter$ItemViewHolder$$ViewBinder<T extends RecentBabyAdapter.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the row root passed by ItemViewHolder's constructor; each lookup reuses the one
   * local view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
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
    // RecentBabyAdapter inflates the same row layout as MyFavAdapter, so that layout must contain
    // layoutDataInfo too, or this required lookup fails when the holder is created.
    view = finder.findRequiredView(source, R.id.layoutDataInfo, "field 'layoutDataInfo'");
    target.layoutDataInfo = finder.castView(view, R.id.layoutDataInfo, "field 'layoutDataInfo'");
  }

  /**
   * Mirrors bind field for field; a field added there needs nulling here so the holder drops its
   * view references.
   */
  @Override public void unbind(T target) {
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
    target.layoutDataInfo = null;
  }
}
