/*
 * Connects each view field of the adapter's card ViewHolder to the view with the matching id in
 * the row layout, and disconnects them again. bind runs when the holder's constructor calls
 * ButterKnife.bind with the inflated row, so all nineteen fields are set before onBindViewHolder
 * reads them. unbind sets the same nineteen fields back to null.
 */
package cn.britenor.android.jyq.businessModel.admin.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.widget.customImageView.CircleImageView;

public class CommunityListForAdminAdapter$ViewHolder$$ViewBinder<T extends CommunityListForAdminAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

  /**
   * source is the row's root view. Each lookup is required: if an id is absent from the layout,
   * findRequiredView throws with a message naming the field, so a layout mismatch shows up when
   * the holder is built rather than as a null field during binding. castView then casts to the
   * field's declared type, for example CircleImageView for ivCreatorIcon and RelativeLayout for
   * layoutCommunityCreator.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Both avatar fields, this one and ivCommunityIcon, are CircleImageView and are the targets of
    // the adapter's Glide loads.
    target.ivCreatorIcon = finder.castView((View) finder.findRequiredView(source, R.id.ivCreatorIcon, "field 'ivCreatorIcon'"), R.id.ivCreatorIcon, "field 'ivCreatorIcon'");
    target.tvCreatorName = finder.castView((View) finder.findRequiredView(source, R.id.tvCreatorName, "field 'tvCreatorName'"), R.id.tvCreatorName, "field 'tvCreatorName'");
    target.tvCreatorPhone = finder.castView((View) finder.findRequiredView(source, R.id.tvCreatorPhone, "field 'tvCreatorPhone'"), R.id.tvCreatorPhone, "field 'tvCreatorPhone'");
    // Container views are bound the same way as text views; the adapter sets the visibility of
    // layoutCommunityCreator and layoutOperatingForAdmin on every bind.
    target.layoutCommunityCreator = finder.castView((View) finder.findRequiredView(source, R.id.layoutCommunityCreator, "field 'layoutCommunityCreator'"), R.id.layoutCommunityCreator, "field 'layoutCommunityCreator'");
    target.ivCommunityIcon = finder.castView((View) finder.findRequiredView(source, R.id.ivCommunityIcon, "field 'ivCommunityIcon'"), R.id.ivCommunityIcon, "field 'ivCommunityIcon'");
    target.tvJoinCommunity = finder.castView((View) finder.findRequiredView(source, R.id.tvJoinCommunity, "field 'tvJoinCommunity'"), R.id.tvJoinCommunity, "field 'tvJoinCommunity'");
    target.tvState = finder.castView((View) finder.findRequiredView(source, R.id.tvState, "field 'tvState'"), R.id.tvState, "field 'tvState'");
    target.layoutButton = finder.castView((View) finder.findRequiredView(source, R.id.layoutButton, "field 'layoutButton'"), R.id.layoutButton, "field 'layoutButton'");
    target.tvCommunityName = finder.castView((View) finder.findRequiredView(source, R.id.tvCommunityName, "field 'tvCommunityName'"), R.id.tvCommunityName, "field 'tvCommunityName'");
    target.tvRoomNumber = finder.castView((View) finder.findRequiredView(source, R.id.tvRoomNumber, "field 'tvRoomNumber'"), R.id.tvRoomNumber, "field 'tvRoomNumber'");
    target.tvMemberCount = finder.castView((View) finder.findRequiredView(source, R.id.tvMemberCount, "field 'tvMemberCount'"), R.id.tvMemberCount, "field 'tvMemberCount'");
    target.layoutInfo = finder.castView((View) finder.findRequiredView(source, R.id.layoutInfo, "field 'layoutInfo'"), R.id.layoutInfo, "field 'layoutInfo'");
    target.tvDistance = finder.castView((View) finder.findRequiredView(source, R.id.tvDistance, "field 'tvDistance'"), R.id.tvDistance, "field 'tvDistance'");
    target.tvLocation = finder.castView((View) finder.findRequiredView(source, R.id.tvLocation, "field 'tvLocation'"), R.id.tvLocation, "field 'tvLocation'");
    target.tvCommunityInto = finder.castView((View) finder.findRequiredView(source, R.id.tvCommunityInto, "field 'tvCommunityInto'"), R.id.tvCommunityInto, "field 'tvCommunityInto'");
    // The three admin action buttons, tvRecommend, tvReaded and tvCancelRecommend, get their
    // visibility and listeners from the adapter's setAdminButton.
    target.tvRecommend = finder.castView((View) finder.findRequiredView(source, R.id.tvRecommend, "field 'tvRecommend'"), R.id.tvRecommend, "field 'tvRecommend'");
    target.tvReaded = finder.castView((View) finder.findRequiredView(source, R.id.tvReaded, "field 'tvReaded'"), R.id.tvReaded, "field 'tvReaded'");
    target.tvCancelRecommend = finder.castView((View) finder.findRequiredView(source, R.id.tvCancelRecommend, "field 'tvCancelRecommend'"), R.id.tvCancelRecommend, "field 'tvCancelRecommend'");
    target.layoutOperatingForAdmin = finder.castView((View) finder.findRequiredView(source, R.id.layoutOperatingForAdmin, "field 'layoutOperatingForAdmin'"), R.id.layoutOperatingForAdmin, "field 'layoutOperatingForAdmin'");
  }

  /**
   * Clears all nineteen references in the same order that bind set them, so the holder no longer
   * keeps the row's views reachable; it must be bound again before its fields are used.
   */
  @Override public void unbind(final T target) {
    target.ivCreatorIcon = null;
    target.tvCreatorName = null;
    target.tvCreatorPhone = null;
    target.layoutCommunityCreator = null;
    target.ivCommunityIcon = null;
    target.tvJoinCommunity = null;
    target.tvState = null;
    target.layoutButton = null;
    target.tvCommunityName = null;
    target.tvRoomNumber = null;
    target.tvMemberCount = null;
    target.layoutInfo = null;
    target.tvDistance = null;
    target.tvLocation = null;
    target.tvCommunityInto = null;
    target.tvRecommend = null;
    target.tvReaded = null;
    target.tvCancelRecommend = null;
    target.layoutOperatingForAdmin = null;
  }
}
