/*
 * Fills the nine view fields of ShopDetailActivity.HeaderViewHolder from the header layout passed
 * as source, and clears them again on unbind. bind pairs a required lookup with a cast for each
 * id. A missing id or a view of the wrong type therefore fails during binding, not later when the
 * holder first uses the field. The description strings name the field so that such a failure
 * points at it. No click listeners are set here.
 */
package cn.britenor.android.jyq.businessModel.market.activity;

import android.view.View;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class ShopDetailActivity$HeaderViewHolder$$ViewBinder<T extends cn.britenor.android.jyq.businessModel.market.activity.ShopDetailActivity.HeaderViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Called with the inflated header view as source. The order of lookups does not matter, since
   * each id is handled on its own.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivAvatar, "field 'ivAvatar'");
    target.ivAvatar = finder.castView(view, R.id.ivAvatar, "field 'ivAvatar'");
    view = finder.findRequiredView(source, R.id.ivSex, "field 'ivSex'");
    target.ivSex = finder.castView(view, R.id.ivSex, "field 'ivSex'");
    view = finder.findRequiredView(source, R.id.layoutAvatar, "field 'layoutAvatar'");
    target.layoutAvatar = finder.castView(view, R.id.layoutAvatar, "field 'layoutAvatar'");
    view = finder.findRequiredView(source, R.id.tvShopOwner, "field 'tvShopOwner'");
    target.tvShopOwner = finder.castView(view, R.id.tvShopOwner, "field 'tvShopOwner'");
    view = finder.findRequiredView(source, R.id.tvGoodReviewsTitle, "field 'tvGoodReviewsTitle'");
    target.tvGoodReviewsTitle = finder.castView(view, R.id.tvGoodReviewsTitle, "field 'tvGoodReviewsTitle'");
    view = finder.findRequiredView(source, R.id.tvGoodReviews, "field 'tvGoodReviews'");
    target.tvGoodReviews = finder.castView(view, R.id.tvGoodReviews, "field 'tvGoodReviews'");
    view = finder.findRequiredView(source, R.id.tvFav, "field 'tvFav'");
    target.tvFav = finder.castView(view, R.id.tvFav, "field 'tvFav'");
    view = finder.findRequiredView(source, R.id.tvTodayVisit, "field 'tvTodayVisit'");
    target.tvTodayVisit = finder.castView(view, R.id.tvTodayVisit, "field 'tvTodayVisit'");
    view = finder.findRequiredView(source, R.id.tvTotalVisit, "field 'tvTotalVisit'");
    target.tvTotalVisit = finder.castView(view, R.id.tvTotalVisit, "field 'tvTotalVisit'");
  }

  /**
   * Nulls each field set in bind, leaving the holder without view references.
   */
  @Override public void unbind(T target) {
    target.ivAvatar = null;
    target.ivSex = null;
    target.layoutAvatar = null;
    target.tvShopOwner = null;
    target.tvGoodReviewsTitle = null;
    target.tvGoodReviews = null;
    target.tvFav = null;
    target.tvTodayVisit = null;
    target.tvTotalVisit = null;
  }
}
