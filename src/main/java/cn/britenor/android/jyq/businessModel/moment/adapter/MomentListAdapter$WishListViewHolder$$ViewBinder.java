/*
 * Binds a WishListViewHolder target to its item layout: bind resolves twenty-six child views by
 * resource id inside source and casts each to the type of its field. unbind resets all twenty-six
 * fields to null. The layout must contain every one of these ids, because each lookup is required
 * and a missing view or wrong view type stops bind with an error naming the field. Besides the
 * avatar, user name and tip views that other holders in this adapter also bind, it covers three
 * parameter layouts, a second category, scale and pattern set suffixed 3, and the tvComment and
 * tvHeart views.
 */
package cn.britenor.android.jyq.businessModel.moment.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class MomentListAdapter$WishListViewHolder$$ViewBinder<T extends MomentListAdapter.WishListViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Order matters here only on failure: an exception from one lookup leaves every later field
   * unassigned, while the earlier ones already hold their views.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.ivAvatar = finder.castView((View) finder.findRequiredView(source, R.id.ivAvatar, "field 'ivAvatar'"), R.id.ivAvatar, "field 'ivAvatar'");
    target.tvUserName = finder.castView((View) finder.findRequiredView(source, R.id.tvUserName, "field 'tvUserName'"), R.id.tvUserName, "field 'tvUserName'");
    target.tvTip = finder.castView((View) finder.findRequiredView(source, R.id.tvTip, "field 'tvTip'"), R.id.tvTip, "field 'tvTip'");
    target.ivWishLogo = finder.castView((View) finder.findRequiredView(source, R.id.ivWishLogo, "field 'ivWishLogo'"), R.id.ivWishLogo, "field 'ivWishLogo'");
    target.tvName = finder.castView((View) finder.findRequiredView(source, R.id.tvName, "field 'tvName'"), R.id.tvName, "field 'tvName'");
    target.ivBrandLogo = finder.castView((View) finder.findRequiredView(source, R.id.ivBrandLogo, "field 'ivBrandLogo'"), R.id.ivBrandLogo, "field 'ivBrandLogo'");
    target.tvScale = finder.castView((View) finder.findRequiredView(source, R.id.tvScale, "field 'tvScale'"), R.id.tvScale, "field 'tvScale'");
    target.tvRegNum = finder.castView((View) finder.findRequiredView(source, R.id.tvRegNum, "field 'tvRegNum'"), R.id.tvRegNum, "field 'tvRegNum'");
    // layoutParameter1, layoutParameter2 and layoutParameter3 are three distinct ids, and each
    // must be present in the layout because none of the lookups is optional.
    target.layoutParameter1 = finder.castView((View) finder.findRequiredView(source, R.id.layoutParameter1, "field 'layoutParameter1'"), R.id.layoutParameter1, "field 'layoutParameter1'");
    target.tvCategory = finder.castView((View) finder.findRequiredView(source, R.id.tvCategory, "field 'tvCategory'"), R.id.tvCategory, "field 'tvCategory'");
    target.tvPatternDesc = finder.castView((View) finder.findRequiredView(source, R.id.tvPatternDesc, "field 'tvPatternDesc'"), R.id.tvPatternDesc, "field 'tvPatternDesc'");
    target.tvCreator = finder.castView((View) finder.findRequiredView(source, R.id.tvCreator, "field 'tvCreator'"), R.id.tvCreator, "field 'tvCreator'");
    target.layoutParameter2 = finder.castView((View) finder.findRequiredView(source, R.id.layoutParameter2, "field 'layoutParameter2'"), R.id.layoutParameter2, "field 'layoutParameter2'");
    target.layoutWishInfo = finder.castView((View) finder.findRequiredView(source, R.id.layoutWishInfo, "field 'layoutWishInfo'"), R.id.layoutWishInfo, "field 'layoutWishInfo'");
    target.tvComment = finder.castView((View) finder.findRequiredView(source, R.id.tvComment, "field 'tvComment'"), R.id.tvComment, "field 'tvComment'");
    target.tvHeart = finder.castView((View) finder.findRequiredView(source, R.id.tvHeart, "field 'tvHeart'"), R.id.tvHeart, "field 'tvHeart'");
    // Stored as a plain View without castView, so no type check is made and a view of any type
    // with this id is accepted.
    target.view = (View) finder.findRequiredView(source, R.id.view, "field 'view'");
    target.layoutItem = finder.castView((View) finder.findRequiredView(source, R.id.layoutItem, "field 'layoutItem'"), R.id.layoutItem, "field 'layoutItem'");
    target.layoutParameter3 = finder.castView((View) finder.findRequiredView(source, R.id.layoutParameter3, "field 'layoutParameter3'"), R.id.layoutParameter3, "field 'layoutParameter3'");
    // tvCategory3, tvScale3 and tvPatternDesc3 are separate views with their own ids, apart from
    // tvCategory, tvScale and tvPatternDesc, so writing to one set does not change the other.
    target.tvCategory3 = finder.castView((View) finder.findRequiredView(source, R.id.tvCategory3, "field 'tvCategory3'"), R.id.tvCategory3, "field 'tvCategory3'");
    target.tvScale3 = finder.castView((View) finder.findRequiredView(source, R.id.tvScale3, "field 'tvScale3'"), R.id.tvScale3, "field 'tvScale3'");
    target.tvPatternDesc3 = finder.castView((View) finder.findRequiredView(source, R.id.tvPatternDesc3, "field 'tvPatternDesc3'"), R.id.tvPatternDesc3, "field 'tvPatternDesc3'");
    target.tvCameTrue = finder.castView((View) finder.findRequiredView(source, R.id.tvCameTrue, "field 'tvCameTrue'"), R.id.tvCameTrue, "field 'tvCameTrue'");
    target.tvPatternDisplay = finder.castView((View) finder.findRequiredView(source, R.id.tvPatternDisplay, "field 'tvPatternDisplay'"), R.id.tvPatternDisplay, "field 'tvPatternDisplay'");
    target.layoutTop = finder.castView((View) finder.findRequiredView(source, R.id.layoutTop, "field 'layoutTop'"), R.id.layoutTop, "field 'layoutTop'");
    target.tvCreateTime = finder.castView((View) finder.findRequiredView(source, R.id.tvCreateTime, "field 'tvCreateTime'"), R.id.tvCreateTime, "field 'tvCreateTime'");
  }

  /**
   * Nulls every field that bind assigned, twenty-six in all. A field added to bind needs a
   * matching line here, or the holder keeps that view reachable after unbind.
   */
  @Override public void unbind(T target) {
    target.ivAvatar = null;
    target.tvUserName = null;
    target.tvTip = null;
    target.ivWishLogo = null;
    target.tvName = null;
    target.ivBrandLogo = null;
    target.tvScale = null;
    target.tvRegNum = null;
    target.layoutParameter1 = null;
    target.tvCategory = null;
    target.tvPatternDesc = null;
    target.tvCreator = null;
    target.layoutParameter2 = null;
    target.layoutWishInfo = null;
    target.tvComment = null;
    target.tvHeart = null;
    target.view = null;
    target.layoutItem = null;
    target.layoutParameter3 = null;
    target.tvCategory3 = null;
    target.tvScale3 = null;
    target.tvPatternDesc3 = null;
    target.tvCameTrue = null;
    target.tvPatternDisplay = null;
    target.layoutTop = null;
    target.tvCreateTime = null;
  }
}
