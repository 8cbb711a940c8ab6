/*
 * Fills the header holder's fields from the inflated wish header view, which is passed in as
 * source, so that the details screen can populate the header. bind finds each of the twenty-one
 * ids with findRequiredView. Fields typed as TextView, layouts, RecyclerView or ImageView go
 * through castView. The divider fields (line2, line3, line4, bigLine, bigLine2) are plain View and
 * are assigned directly. unbind nulls the same twenty-one fields, and no click handling is
 * attached here.
 */
package cn.britenor.android.jyq.businessModel.wishlist.activity;

import android.view.View;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class WishDetailsActivity$HeaderViewHolder$$ViewBinder<T extends cn.britenor.android.jyq.businessModel.wishlist.activity.WishDetailsActivity.HeaderViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // The one local is reused for every lookup, and each find is paired with the assignment right
    // after it.
    View view;
    // A missing id throws an error with the quoted field name, so the header layout must contain
    // every id bound here.
    view = finder.findRequiredView(source, R.id.tvFollowCount, "field 'tvFollowCount'");
    target.tvFollowCount = finder.castView(view, R.id.tvFollowCount, "field 'tvFollowCount'");
    view = finder.findRequiredView(source, R.id.tvCompanyName, "field 'tvCompanyName'");
    target.tvCompanyName = finder.castView(view, R.id.tvCompanyName, "field 'tvCompanyName'");
    view = finder.findRequiredView(source, R.id.line2, "field 'line2'");
    // The field is declared as View, so the found view is stored without a cast.
    target.line2 = view;
    view = finder.findRequiredView(source, R.id.tvModel, "field 'tvModel'");
    target.tvModel = finder.castView(view, R.id.tvModel, "field 'tvModel'");
    view = finder.findRequiredView(source, R.id.line3, "field 'line3'");
    target.line3 = view;
    view = finder.findRequiredView(source, R.id.tvScale, "field 'tvScale'");
    target.tvScale = finder.castView(view, R.id.tvScale, "field 'tvScale'");
    view = finder.findRequiredView(source, R.id.tvRegNum, "field 'tvRegNum'");
    target.tvRegNum = finder.castView(view, R.id.tvRegNum, "field 'tvRegNum'");
    view = finder.findRequiredView(source, R.id.layoutParameter1, "field 'layoutParameter1'");
    target.layoutParameter1 = finder.castView(view, R.id.layoutParameter1, "field 'layoutParameter1'");
    view = finder.findRequiredView(source, R.id.line4, "field 'line4'");
    target.line4 = view;
    view = finder.findRequiredView(source, R.id.tvCreatorName, "field 'tvCreatorName'");
    target.tvCreatorName = finder.castView(view, R.id.tvCreatorName, "field 'tvCreatorName'");
    view = finder.findRequiredView(source, R.id.tvPatternDesc, "field 'tvPatternDesc'");
    target.tvPatternDesc = finder.castView(view, R.id.tvPatternDesc, "field 'tvPatternDesc'");
    view = finder.findRequiredView(source, R.id.tvCategoryName, "field 'tvCategoryName'");
    target.tvCategoryName = finder.castView(view, R.id.tvCategoryName, "field 'tvCategoryName'");
    view = finder.findRequiredView(source, R.id.layoutParameter2, "field 'layoutParameter2'");
    target.layoutParameter2 = finder.castView(view, R.id.layoutParameter2, "field 'layoutParameter2'");
    view = finder.findRequiredView(source, R.id.bigLine, "field 'bigLine'");
    target.bigLine = view;
    // The activity attaches adapters to sameWishList, regList and regListMore right after the
    // holder's constructor has run this bind.
    view = finder.findRequiredView(source, R.id.sameWishList, "field 'sameWishList'");
    target.sameWishList = finder.castView(view, R.id.sameWishList, "field 'sameWishList'");
    view = finder.findRequiredView(source, R.id.bigLine2, "field 'bigLine2'");
    target.bigLine2 = view;
    view = finder.findRequiredView(source, R.id.layoutRegNumsTitle, "field 'layoutRegNumsTitle'");
    target.layoutRegNumsTitle = finder.castView(view, R.id.layoutRegNumsTitle, "field 'layoutRegNumsTitle'");
    view = finder.findRequiredView(source, R.id.regList, "field 'regList'");
    target.regList = finder.castView(view, R.id.regList, "field 'regList'");
    view = finder.findRequiredView(source, R.id.regListMore, "field 'regListMore'");
    target.regListMore = finder.castView(view, R.id.regListMore, "field 'regListMore'");
    // ivExpand is shown by the activity only when a wish has more than three registration entries,
    // and it toggles regListMore.
    view = finder.findRequiredView(source, R.id.ivExpand, "field 'ivExpand'");
    target.ivExpand = finder.castView(view, R.id.ivExpand, "field 'ivExpand'");
    view = finder.findRequiredView(source, R.id.layoutRegNumsList, "field 'layoutRegNumsList'");
    target.layoutRegNumsList = finder.castView(view, R.id.layoutRegNumsList, "field 'layoutRegNumsList'");
  }

  /**
   * Releases the references only; nothing about the views themselves changes.
   */
  @Override
  public void unbind(T target) {
    target.tvFollowCount = null;
    target.tvCompanyName = null;
    target.line2 = null;
    target.tvModel = null;
    target.line3 = null;
    target.tvScale = null;
    target.tvRegNum = null;
    target.layoutParameter1 = null;
    target.line4 = null;
    target.tvCreatorName = null;
    target.tvPatternDesc = null;
    target.tvCategoryName = null;
    target.layoutParameter2 = null;
    target.bigLine = null;
    target.sameWishList = null;
    target.bigLine2 = null;
    target.layoutRegNumsTitle = null;
    target.regList = null;
    target.regListMore = null;
    target.ivExpand = null;
    target.layoutRegNumsList = null;
  }
}
