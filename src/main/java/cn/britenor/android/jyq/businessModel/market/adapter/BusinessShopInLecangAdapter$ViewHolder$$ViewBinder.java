/*
 * Fills a shop-list row holder's logo, name, location, selling-count and three divider fields from
 * the row view by resource id, and nulls them all on unbind.
 */
package cn.britenor.android.jyq.businessModel.market.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class BusinessShopInLecangAdapter$ViewHolder$$ViewBinder<T extends BusinessShopInLecangAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lineRight, "field 'lineRight'");
    // The divider fields are plain View, so these assignments need no castView; the row layout
    // only has to contain the ids.
    target.lineRight = view;
    view = finder.findRequiredView(source, R.id.ivLogo, "field 'ivLogo'");
    // castView casts to the holder field's declared type, so the ivLogo view in the layout must be
    // an ImageView and the text ids TextViews.
    target.ivLogo = finder.castView(view, R.id.ivLogo, "field 'ivLogo'");
    view = finder.findRequiredView(source, R.id.tvShopName, "field 'tvShopName'");
    target.tvShopName = finder.castView(view, R.id.tvShopName, "field 'tvShopName'");
    view = finder.findRequiredView(source, R.id.tvLocation, "field 'tvLocation'");
    target.tvLocation = finder.castView(view, R.id.tvLocation, "field 'tvLocation'");
    view = finder.findRequiredView(source, R.id.tvSelling, "field 'tvSelling'");
    target.tvSelling = finder.castView(view, R.id.tvSelling, "field 'tvSelling'");
    view = finder.findRequiredView(source, R.id.lineBottomLeft, "field 'lineBottomLeft'");
    target.lineBottomLeft = view;
    view = finder.findRequiredView(source, R.id.lineBottomRight, "field 'lineBottomRight'");
    target.lineBottomRight = view;
  }

  /**
   * Releases every view reference bound above.
   */
  @Override public void unbind(T target) {
    target.lineRight = null;
    target.ivLogo = null;
    target.tvShopName = null;
    target.tvLocation = null;
    target.tvSelling = null;
    target.lineBottomLeft = null;
    target.lineBottomRight = null;
  }
}
