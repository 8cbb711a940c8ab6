/*
 * Connects a BabyDetailActivity.HeaderViewHolder to the views of its layout through ButterKnife.
 * bind looks up thirty-seven views by id in the given source and stores each in a holder field;
 * unbind sets those same fields back to null. Unlike the activity binder, no click handlers are
 * wired here, so the holder only gains references. A missing id or a view of the wrong type stops
 * binding with an exception, leaving fields from earlier lines already set and later ones
 * untouched.
 */
package cn.britenor.android.jyq.businessModel.baby.activity;

import android.view.View;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class BabyDetailActivity$HeaderViewHolder$$ViewBinder<T extends BabyDetailActivity.HeaderViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * The finder decides how source is searched, for example as a View or an Activity, so the same
   * code works whatever root the holder is bound against; every lookup is required, so any layout
   * used with this holder must contain all thirty-seven ids.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for each lookup; it only carries the found view from
    // findRequiredView to castView or straight into the field.
    View view;
    // The resource id uses underscores while the field is camel case; the quoted text names the
    // field, not the id, so an error message points at tvCommodityTitle.
    view = finder.findRequiredView(source, R.id.tv_commodity_title, "field 'tvCommodityTitle'");
    // castView converts the found view to the declared type of the field and throws with the
    // quoted description if the view is of another class, so changing a widget type in the layout
    // means changing the field type too.
    target.tvCommodityTitle = finder.castView(view, R.id.tv_commodity_title, "field 'tvCommodityTitle'");
    view = finder.findRequiredView(source, R.id.layoutCommodityInfo, "field 'layoutCommodityInfo'");
    target.layoutCommodityInfo = finder.castView(view, R.id.layoutCommodityInfo, "field 'layoutCommodityInfo'");
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tvCertification, "field 'tvCertification'");
    target.tvCertification = finder.castView(view, R.id.tvCertification, "field 'tvCertification'");
    view = finder.findRequiredView(source, R.id.ivExpand, "field 'ivExpand'");
    target.ivExpand = finder.castView(view, R.id.ivExpand, "field 'ivExpand'");
    view = finder.findRequiredView(source, R.id.layoutTitle, "field 'layoutTitle'");
    target.layoutTitle = finder.castView(view, R.id.layoutTitle, "field 'layoutTitle'");
    view = finder.findRequiredView(source, R.id.babyDetailsList, "field 'babyDetailsList'");
    target.babyDetailsList = finder.castView(view, R.id.babyDetailsList, "field 'babyDetailsList'");
    view = finder.findRequiredView(source, R.id.tvCreator, "field 'tvCreator'");
    target.tvCreator = finder.castView(view, R.id.tvCreator, "field 'tvCreator'");
    view = finder.findRequiredView(source, R.id.tvPeople, "field 'tvPeople'");
    target.tvPeople = finder.castView(view, R.id.tvPeople, "field 'tvPeople'");
    view = finder.findRequiredView(source, R.id.layoutCreator, "field 'layoutCreator'");
    target.layoutCreator = finder.castView(view, R.id.layoutCreator, "field 'layoutCreator'");
    view = finder.findRequiredView(source, R.id.line3, "field 'line3'");
    // Taken without castView, so this field receives the View as found; the same holds for
    // centerLine, line4 and blueView2.
    target.line3 = view;
    view = finder.findRequiredView(source, R.id.centerLine, "field 'centerLine'");
    target.centerLine = view;
    view = finder.findRequiredView(source, R.id.tvAddToBaby, "field 'tvAddToBaby'");
    target.tvAddToBaby = finder.castView(view, R.id.tvAddToBaby, "field 'tvAddToBaby'");
    view = finder.findRequiredView(source, R.id.tvFavCount, "field 'tvFavCount'");
    target.tvFavCount = finder.castView(view, R.id.tvFavCount, "field 'tvFavCount'");
    view = finder.findRequiredView(source, R.id.layoutAddToBaby, "field 'layoutAddToBaby'");
    target.layoutAddToBaby = finder.castView(view, R.id.layoutAddToBaby, "field 'layoutAddToBaby'");
    view = finder.findRequiredView(source, R.id.tvFav, "field 'tvFav'");
    target.tvFav = finder.castView(view, R.id.tvFav, "field 'tvFav'");
    view = finder.findRequiredView(source, R.id.tvLove, "field 'tvLove'");
    target.tvLove = finder.castView(view, R.id.tvLove, "field 'tvLove'");
    view = finder.findRequiredView(source, R.id.layoutFavOrLove, "field 'layoutFavOrLove'");
    target.layoutFavOrLove = finder.castView(view, R.id.layoutFavOrLove, "field 'layoutFavOrLove'");
    view = finder.findRequiredView(source, R.id.line4, "field 'line4'");
    target.line4 = view;
    // Like every other view here, these two are only stored; nothing in bind sets adapters,
    // listeners or text on them.
    view = finder.findRequiredView(source, R.id.photoList, "field 'photoList'");
    target.photoList = finder.castView(view, R.id.photoList, "field 'photoList'");
    view = finder.findRequiredView(source, R.id.relatedInfo, "field 'relatedInfo'");
    target.relatedInfo = finder.castView(view, R.id.relatedInfo, "field 'relatedInfo'");
    view = finder.findRequiredView(source, R.id.ivAvatar, "field 'ivAvatar'");
    target.ivAvatar = finder.castView(view, R.id.ivAvatar, "field 'ivAvatar'");
    view = finder.findRequiredView(source, R.id.ivUserLevel, "field 'ivUserLevel'");
    target.ivUserLevel = finder.castView(view, R.id.ivUserLevel, "field 'ivUserLevel'");
    view = finder.findRequiredView(source, R.id.tvUserName, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, R.id.tvUserName, "field 'tvUserName'");
    view = finder.findRequiredView(source, R.id.ivCommPrivacy, "field 'ivCommPrivacy'");
    target.ivCommPrivacy = finder.castView(view, R.id.ivCommPrivacy, "field 'ivCommPrivacy'");
    view = finder.findRequiredView(source, R.id.imageBtnIM, "field 'imageBtnIM'");
    target.imageBtnIM = finder.castView(view, R.id.imageBtnIM, "field 'imageBtnIM'");
    view = finder.findRequiredView(source, R.id.tvFocus, "field 'tvFocus'");
    target.tvFocus = finder.castView(view, R.id.tvFocus, "field 'tvFocus'");
    view = finder.findRequiredView(source, R.id.ivLocation, "field 'ivLocation'");
    target.ivLocation = finder.castView(view, R.id.ivLocation, "field 'ivLocation'");
    view = finder.findRequiredView(source, R.id.tvLocation, "field 'tvLocation'");
    target.tvLocation = finder.castView(view, R.id.tvLocation, "field 'tvLocation'");
    view = finder.findRequiredView(source, R.id.tvFocusAndFans, "field 'tvFocusAndFans'");
    target.tvFocusAndFans = finder.castView(view, R.id.tvFocusAndFans, "field 'tvFocusAndFans'");
    view = finder.findRequiredView(source, R.id.tvUserSign, "field 'tvUserSign'");
    target.tvUserSign = finder.castView(view, R.id.tvUserSign, "field 'tvUserSign'");
    view = finder.findRequiredView(source, R.id.layoutBusinessmenInfo, "field 'layoutBusinessmenInfo'");
    target.layoutBusinessmenInfo = finder.castView(view, R.id.layoutBusinessmenInfo, "field 'layoutBusinessmenInfo'");
    view = finder.findRequiredView(source, R.id.blueView2, "field 'blueView2'");
    target.blueView2 = view;
    view = finder.findRequiredView(source, R.id.babyInfoList, "field 'babyInfoList'");
    target.babyInfoList = finder.castView(view, R.id.babyInfoList, "field 'babyInfoList'");
    view = finder.findRequiredView(source, R.id.layoutBabyInfo, "field 'layoutBabyInfo'");
    target.layoutBabyInfo = finder.castView(view, R.id.layoutBabyInfo, "field 'layoutBabyInfo'");
    view = finder.findRequiredView(source, R.id.ivMainPhoto, "field 'ivMainPhoto'");
    target.ivMainPhoto = finder.castView(view, R.id.ivMainPhoto, "field 'ivMainPhoto'");
    // Here too the id (show_gallery) and the field name (showGallery) differ, so renaming one does
    // not rename the other.
    view = finder.findRequiredView(source, R.id.show_gallery, "field 'showGallery'");
    target.showGallery = finder.castView(view, R.id.show_gallery, "field 'showGallery'");
  }

  /**
   * Clears exactly the thirty-seven fields set in bind, in the same order, so the holder no longer
   * refers to views of the layout; any field added to bind must also be cleared here.
   */
  @Override public void unbind(T target) {
    target.tvCommodityTitle = null;
    target.layoutCommodityInfo = null;
    target.tvTitle = null;
    target.tvCertification = null;
    target.ivExpand = null;
    target.layoutTitle = null;
    target.babyDetailsList = null;
    target.tvCreator = null;
    target.tvPeople = null;
    target.layoutCreator = null;
    target.line3 = null;
    target.centerLine = null;
    target.tvAddToBaby = null;
    target.tvFavCount = null;
    target.layoutAddToBaby = null;
    target.tvFav = null;
    target.tvLove = null;
    target.layoutFavOrLove = null;
    target.line4 = null;
    target.photoList = null;
    target.relatedInfo = null;
    target.ivAvatar = null;
    target.ivUserLevel = null;
    target.tvUserName = null;
    target.ivCommPrivacy = null;
    target.imageBtnIM = null;
    target.tvFocus = null;
    target.ivLocation = null;
    target.tvLocation = null;
    target.tvFocusAndFans = null;
    target.tvUserSign = null;
    target.layoutBusinessmenInfo = null;
    target.blueView2 = null;
    target.babyInfoList = null;
    target.layoutBabyInfo = null;
    target.ivMainPhoto = null;
    target.showGallery = null;
  }
}
