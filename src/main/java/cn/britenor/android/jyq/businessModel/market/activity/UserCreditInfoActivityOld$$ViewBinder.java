/*
 * Looks up each view of the user credit screen in a layout source and stores it into the matching
 * package-visible field of a UserCreditInfoActivityOld target, then clears those fields again when
 * unbinding. bind walks the views in a fixed order: each is fetched as required, cast to its
 * field's type unless the field is a plain View, and assigned. Five of the views also get a click
 * listener that forwards to the target's single onClick(View), which then tells them apart by view
 * id. bind must come before any code that reads these fields, and unbind leaves every one of them
 * null.
 */
package cn.britenor.android.jyq.businessModel.market.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;

/**
 * Works through ButterKnife's ViewBinder contract, so T may be the activity itself or any subclass
 * of it; the fields it writes must stay non-private for these direct assignments to compile.
 */
public class UserCreditInfoActivityOld$$ViewBinder<T extends UserCreditInfoActivityOld> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup, so each listener below is attached to
    // whatever view was fetched just before it and must stay directly after that lookup.
    View view;
    // findRequiredView fails with an exception naming the quoted field when the id is absent from
    // the source, so a layout without any one of these ids stops the whole bind.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // The description mentions both the field and the onClick method because this view serves both
    // purposes, and an error message then names both.
    view = finder.findRequiredView(source, R.id.layout_back_button, "field 'layoutBackButton' and method 'onClick'");
    target.layoutBackButton = finder.castView(view, R.id.layout_back_button, "field 'layoutBackButton'");
    // ButterKnife's debouncing listener drops a second tap that arrives before the first has been
    // handled, so a quick double tap on the back area calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view itself, which onClick switches on by id; here that id is
        // R.id.layout_back_button.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_button, "field 'ivButton'");
    target.ivButton = finder.castView(view, R.id.iv_button, "field 'ivButton'");
    view = finder.findRequiredView(source, R.id.tv_button, "field 'tvButton'");
    target.tvButton = finder.castView(view, R.id.tv_button, "field 'tvButton'");
    view = finder.findRequiredView(source, R.id.layout_right_button, "field 'layoutRightButton'");
    target.layoutRightButton = finder.castView(view, R.id.layout_right_button, "field 'layoutRightButton'");
    view = finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'");
    target.headerTitle = finder.castView(view, R.id.header_title, "field 'headerTitle'");
    // Divider views are kept as plain View fields, so the found view is stored directly with no
    // castView step.
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    target.line = view;
    view = finder.findRequiredView(source, R.id.ivAvatar, "field 'ivAvatar'");
    target.ivAvatar = finder.castView(view, R.id.ivAvatar, "field 'ivAvatar'");
    view = finder.findRequiredView(source, R.id.ivSex, "field 'ivSex'");
    target.ivSex = finder.castView(view, R.id.ivSex, "field 'ivSex'");
    view = finder.findRequiredView(source, R.id.layoutAvatar, "field 'layoutAvatar'");
    target.layoutAvatar = finder.castView(view, R.id.layoutAvatar, "field 'layoutAvatar'");
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tvLocation, "field 'tvLocation'");
    target.tvLocation = finder.castView(view, R.id.tvLocation, "field 'tvLocation'");
    view = finder.findRequiredView(source, R.id.tvFav, "field 'tvFav'");
    target.tvFav = finder.castView(view, R.id.tvFav, "field 'tvFav'");
    // The user info row is clickable; in the activity its id opens the person's home page.
    view = finder.findRequiredView(source, R.id.layoutUserInfo, "field 'layoutUserInfo' and method 'onClick'");
    target.layoutUserInfo = finder.castView(view, R.id.layoutUserInfo, "field 'layoutUserInfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lineBig, "field 'lineBig'");
    target.lineBig = view;
    view = finder.findRequiredView(source, R.id.line0, "field 'line0'");
    target.line0 = view;
    view = finder.findRequiredView(source, R.id.tvBuyerCreditTitle, "field 'tvBuyerCreditTitle'");
    target.tvBuyerCreditTitle = finder.castView(view, R.id.tvBuyerCreditTitle, "field 'tvBuyerCreditTitle'");
    view = finder.findRequiredView(source, R.id.tvBuyerCreditValue, "field 'tvBuyerCreditValue'");
    target.tvBuyerCreditValue = finder.castView(view, R.id.tvBuyerCreditValue, "field 'tvBuyerCreditValue'");
    view = finder.findRequiredView(source, R.id.line1, "field 'line1'");
    target.line1 = view;
    view = finder.findRequiredView(source, R.id.layoutBuyerCredit, "field 'layoutBuyerCredit'");
    target.layoutBuyerCredit = finder.castView(view, R.id.layoutBuyerCredit, "field 'layoutBuyerCredit'");
    view = finder.findRequiredView(source, R.id.tvSellerCreditTitle, "field 'tvSellerCreditTitle'");
    target.tvSellerCreditTitle = finder.castView(view, R.id.tvSellerCreditTitle, "field 'tvSellerCreditTitle'");
    view = finder.findRequiredView(source, R.id.tvSellerCreditValue, "field 'tvSellerCreditValue'");
    target.tvSellerCreditValue = finder.castView(view, R.id.tvSellerCreditValue, "field 'tvSellerCreditValue'");
    view = finder.findRequiredView(source, R.id.line2, "field 'line2'");
    target.line2 = view;
    view = finder.findRequiredView(source, R.id.layoutSellerCredit, "field 'layoutSellerCredit'");
    target.layoutSellerCredit = finder.castView(view, R.id.layoutSellerCredit, "field 'layoutSellerCredit'");
    view = finder.findRequiredView(source, R.id.tvSinglePriceTitle, "field 'tvSinglePriceTitle'");
    target.tvSinglePriceTitle = finder.castView(view, R.id.tvSinglePriceTitle, "field 'tvSinglePriceTitle'");
    view = finder.findRequiredView(source, R.id.tvSinglePriceValue, "field 'tvSinglePriceValue'");
    target.tvSinglePriceValue = finder.castView(view, R.id.tvSinglePriceValue, "field 'tvSinglePriceValue'");
    view = finder.findRequiredView(source, R.id.line3, "field 'line3'");
    target.line3 = view;
    view = finder.findRequiredView(source, R.id.layoutSinglePrice, "field 'layoutSinglePrice'");
    target.layoutSinglePrice = finder.castView(view, R.id.layoutSinglePrice, "field 'layoutSinglePrice'");
    view = finder.findRequiredView(source, R.id.tvGiveToGoodRateTitle, "field 'tvGiveToGoodRateTitle'");
    target.tvGiveToGoodRateTitle = finder.castView(view, R.id.tvGiveToGoodRateTitle, "field 'tvGiveToGoodRateTitle'");
    view = finder.findRequiredView(source, R.id.tvGiveToGoodRateValue, "field 'tvGiveToGoodRateValue'");
    target.tvGiveToGoodRateValue = finder.castView(view, R.id.tvGiveToGoodRateValue, "field 'tvGiveToGoodRateValue'");
    view = finder.findRequiredView(source, R.id.line4, "field 'line4'");
    target.line4 = view;
    view = finder.findRequiredView(source, R.id.layoutGiveToGoodRate, "field 'layoutGiveToGoodRate'");
    target.layoutGiveToGoodRate = finder.castView(view, R.id.layoutGiveToGoodRate, "field 'layoutGiveToGoodRate'");
    view = finder.findRequiredView(source, R.id.lineBig2, "field 'lineBig2'");
    target.lineBig2 = view;
    view = finder.findRequiredView(source, R.id.tvInMyStoreOrderTitle, "field 'tvInMyStoreOrderTitle'");
    target.tvInMyStoreOrderTitle = finder.castView(view, R.id.tvInMyStoreOrderTitle, "field 'tvInMyStoreOrderTitle'");
    view = finder.findRequiredView(source, R.id.tvInMyStoreOrderValue, "field 'tvInMyStoreOrderValue'");
    target.tvInMyStoreOrderValue = finder.castView(view, R.id.tvInMyStoreOrderValue, "field 'tvInMyStoreOrderValue'");
    view = finder.findRequiredView(source, R.id.line5, "field 'line5'");
    target.line5 = view;
    // This row is wired to onClick too, but the activity's switch has no case for its id, so a tap
    // here reaches the default branch.
    view = finder.findRequiredView(source, R.id.layoutInMyStoreOrder, "field 'layoutInMyStoreOrder' and method 'onClick'");
    target.layoutInMyStoreOrder = finder.castView(view, R.id.layoutInMyStoreOrder, "field 'layoutInMyStoreOrder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvInHimStoreOrderTitle, "field 'tvInHimStoreOrderTitle'");
    target.tvInHimStoreOrderTitle = finder.castView(view, R.id.tvInHimStoreOrderTitle, "field 'tvInHimStoreOrderTitle'");
    view = finder.findRequiredView(source, R.id.tvInHimStoreOrderValue, "field 'tvInHimStoreOrderValue'");
    target.tvInHimStoreOrderValue = finder.castView(view, R.id.tvInHimStoreOrderValue, "field 'tvInHimStoreOrderValue'");
    view = finder.findRequiredView(source, R.id.line6, "field 'line6'");
    target.line6 = view;
    // Same wiring as the row above: the click is forwarded, and onClick has no matching case for
    // this id either.
    view = finder.findRequiredView(source, R.id.layoutInHimStoreOrder, "field 'layoutInHimStoreOrder' and method 'onClick'");
    target.layoutInHimStoreOrder = finder.castView(view, R.id.layoutInHimStoreOrder, "field 'layoutInHimStoreOrder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.etMemo, "field 'etMemo'");
    target.etMemo = finder.castView(view, R.id.etMemo, "field 'etMemo'");
    // The send button's click is forwarded like the others; onClick handles its id by finishing
    // the activity.
    view = finder.findRequiredView(source, R.id.btnSendMsg, "field 'btnSendMsg' and method 'onClick'");
    target.btnSendMsg = finder.castView(view, R.id.btnSendMsg, "field 'btnSendMsg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Sets every bound field back to null so the target no longer holds the views after unbinding;
   * the click listeners set in bind are not detached here.
   */
  @Override
  public void unbind(T target) {
    // The fields are cleared in the same order bind filled them, and each field written in bind
    // gets a matching null here.
    target.ivBack = null;
    target.layoutBackButton = null;
    target.ivButton = null;
    target.tvButton = null;
    target.layoutRightButton = null;
    target.headerTitle = null;
    target.line = null;
    target.ivAvatar = null;
    target.ivSex = null;
    target.layoutAvatar = null;
    target.tvName = null;
    target.tvLocation = null;
    target.tvFav = null;
    target.layoutUserInfo = null;
    target.lineBig = null;
    target.line0 = null;
    target.tvBuyerCreditTitle = null;
    target.tvBuyerCreditValue = null;
    target.line1 = null;
    target.layoutBuyerCredit = null;
    target.tvSellerCreditTitle = null;
    target.tvSellerCreditValue = null;
    target.line2 = null;
    target.layoutSellerCredit = null;
    target.tvSinglePriceTitle = null;
    target.tvSinglePriceValue = null;
    target.line3 = null;
    target.layoutSinglePrice = null;
    target.tvGiveToGoodRateTitle = null;
    target.tvGiveToGoodRateValue = null;
    target.line4 = null;
    target.layoutGiveToGoodRate = null;
    target.lineBig2 = null;
    target.tvInMyStoreOrderTitle = null;
    target.tvInMyStoreOrderValue = null;
    target.line5 = null;
    target.layoutInMyStoreOrder = null;
    target.tvInHimStoreOrderTitle = null;
    target.tvInHimStoreOrderValue = null;
    target.line6 = null;
    target.layoutInHimStoreOrder = null;
    target.etMemo = null;
    target.btnSendMsg = null;
  }
}
