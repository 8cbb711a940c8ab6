/*
 * Fills the seven view fields of a BrandFollowListAdapter row holder from its inflated row,
 * casting all but the two divider views to their field types, and clears them again in unbind.
 * Every lookup is required, so a row layout missing any of these ids makes binding fail.
 */
package cn.britenor.android.jyq.businessModel.wishlist.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class BrandFollowListAdapter$ItemViewHolder$$ViewBinder<T extends BrandFollowListAdapter.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    // Both divider fields are plain Views and are stored without a cast.
    target.line = view;
    view = finder.findRequiredView(source, R.id.ivExpand, "field 'ivExpand'");
    target.ivExpand = finder.castView(view, R.id.ivExpand, "field 'ivExpand'");
    view = finder.findRequiredView(source, R.id.tvCount, "field 'tvCount'");
    target.tvCount = finder.castView(view, R.id.tvCount, "field 'tvCount'");
    view = finder.findRequiredView(source, R.id.ivLogo, "field 'ivLogo'");
    target.ivLogo = finder.castView(view, R.id.ivLogo, "field 'ivLogo'");
    view = finder.findRequiredView(source, R.id.layoutBrand, "field 'layoutBrand'");
    target.layoutBrand = finder.castView(view, R.id.layoutBrand, "field 'layoutBrand'");
    view = finder.findRequiredView(source, R.id.brandFollowList, "field 'brandFollowList'");
    // The nested list gets its declared RecyclerView type here; the adapter later sets its adapter
    // and visibility.
    target.brandFollowList = finder.castView(view, R.id.brandFollowList, "field 'brandFollowList'");
    view = finder.findRequiredView(source, R.id.line2, "field 'line2'");
    target.line2 = view;
  }

  /**
   * No listeners are attached in bind, so unbind only nulls the fields.
   */
  @Override public void unbind(T target) {
    target.line = null;
    target.ivExpand = null;
    target.tvCount = null;
    target.ivLogo = null;
    target.layoutBrand = null;
    target.brandFollowList = null;
    target.line2 = null;
  }
}
