/*
 * Finds each of the fifteen child views of a community list row by its resource id and stores it
 * in the matching field of MyCommunityListAdapter.ViewHolder, then clears those same fields again
 * in unbind. ButterKnife.bind, called from the ViewHolder constructor with the row view, runs bind
 * with that view as the source. The ids and field names here must stay in step with the @Bind
 * annotations on the holder, and each field set in bind is nulled in unbind.
 */
package cn.britenor.android.jyq.businessModel.community.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class MyCommunityListAdapter$ViewHolder$$ViewBinder<T extends MyCommunityListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each findRequiredView result goes straight to
    // castView. castView turns it into the field's declared type, such as RoundedImageView,
    // TextView or one of the layout classes.
    View view;
    // findRequiredView fails with an error that names the quoted field when the id is missing from
    // the row layout. If a layout edit drops one of these ids, binding the whole row breaks
    // instead of leaving one field null.
    view = finder.findRequiredView(source, R.id.ivCommunityIcon, "field 'ivCommunityIcon'");
    target.ivCommunityIcon = finder.castView(view, R.id.ivCommunityIcon, "field 'ivCommunityIcon'");
    view = finder.findRequiredView(source, R.id.ivJoinCommunity, "field 'ivJoinCommunity'");
    target.ivJoinCommunity = finder.castView(view, R.id.ivJoinCommunity, "field 'ivJoinCommunity'");
    view = finder.findRequiredView(source, R.id.tvState, "field 'tvState'");
    target.tvState = finder.castView(view, R.id.tvState, "field 'tvState'");
    view = finder.findRequiredView(source, R.id.layoutButton, "field 'layoutButton'");
    target.layoutButton = finder.castView(view, R.id.layoutButton, "field 'layoutButton'");
    view = finder.findRequiredView(source, R.id.tvCommunityName, "field 'tvCommunityName'");
    target.tvCommunityName = finder.castView(view, R.id.tvCommunityName, "field 'tvCommunityName'");
    view = finder.findRequiredView(source, R.id.tvState2, "field 'tvState2'");
    target.tvState2 = finder.castView(view, R.id.tvState2, "field 'tvState2'");
    view = finder.findRequiredView(source, R.id.tvShowCount, "field 'tvShowCount'");
    target.tvShowCount = finder.castView(view, R.id.tvShowCount, "field 'tvShowCount'");
    view = finder.findRequiredView(source, R.id.tvTipsCount, "field 'tvTipsCount'");
    target.tvTipsCount = finder.castView(view, R.id.tvTipsCount, "field 'tvTipsCount'");
    view = finder.findRequiredView(source, R.id.layoutCommunityData, "field 'layoutCommunityData'");
    target.layoutCommunityData = finder.castView(view, R.id.layoutCommunityData, "field 'layoutCommunityData'");
    view = finder.findRequiredView(source, R.id.layoutInfo, "field 'layoutInfo'");
    target.layoutInfo = finder.castView(view, R.id.layoutInfo, "field 'layoutInfo'");
    view = finder.findRequiredView(source, R.id.tvProductCount, "field 'tvProductCount'");
    target.tvProductCount = finder.castView(view, R.id.tvProductCount, "field 'tvProductCount'");
    view = finder.findRequiredView(source, R.id.tvUserCount, "field 'tvUserCount'");
    target.tvUserCount = finder.castView(view, R.id.tvUserCount, "field 'tvUserCount'");
    view = finder.findRequiredView(source, R.id.layoutNewData, "field 'layoutNewData'");
    target.layoutNewData = finder.castView(view, R.id.layoutNewData, "field 'layoutNewData'");
    view = finder.findRequiredView(source, R.id.layoutItem, "field 'layoutItem'");
    target.layoutItem = finder.castView(view, R.id.layoutItem, "field 'layoutItem'");
    view = finder.findRequiredView(source, R.id.ivBluePoint, "field 'ivBluePoint'");
    target.ivBluePoint = finder.castView(view, R.id.ivBluePoint, "field 'ivBluePoint'");
  }

  @Override
  public void unbind(T target) {
    // Clears every reference that bind assigned, in the same order, so the holder no longer points
    // at its row views; nothing else on the target is touched.
    target.ivCommunityIcon = null;
    target.ivJoinCommunity = null;
    target.tvState = null;
    target.layoutButton = null;
    target.tvCommunityName = null;
    target.tvState2 = null;
    target.tvShowCount = null;
    target.tvTipsCount = null;
    target.layoutCommunityData = null;
    target.layoutInfo = null;
    target.tvProductCount = null;
    target.tvUserCount = null;
    target.layoutNewData = null;
    target.layoutItem = null;
    target.ivBluePoint = null;
  }
}
