/*
 * Connects each view that the shop-editing screen declares to the matching view in the inflated
 * layout, and routes that screen's clicks to its onClick method. bind looks up every id in the
 * source, casts the view to the field's declared widget type and stores it on the target. Seven of
 * the views also get a listener that forwards to target.onClick, and unbind later clears every
 * field that bind set. bind has to run before the screen touches any of these fields, because
 * until then they are null.
 */
package cn.britenor.android.jyq.businessModel.modelShop.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.widget.photoPickUp.PhotoPickup;
import cn.britenor.android.jyq.widget.xrecycler.XRecyclerView;

/**
 * Binder typed to AddShopActivity or a subclass, so that it can write the package-private view
 * fields and call the public onClick directly.
 */
public class AddShopActivity$$ViewBinder<T extends cn.britenor.android.jyq.businessModel.modelShop.activity.AddShopActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the source, and it puts the quoted
    // description into the error message. A layout that lacks any of these ids therefore fails at
    // bind time, not later as a null field.
    view = finder.findRequiredView(source, R.id.imageBackIcon, "field 'imageBackIcon'");
    target.imageBackIcon = (ImageView) finder.castView(view, R.id.imageBackIcon, "field 'imageBackIcon'");
    // The description names both the field and onClick because this view is stored and also given
    // a click listener below.
    view = finder.findRequiredView(source, R.id.actionbarBack, "field 'actionbarBack' and method 'onClick'");
    target.actionbarBack = (RelativeLayout) finder.castView(view, R.id.actionbarBack, "field 'actionbarBack'");
    // DebouncingOnClickListener drops a click that arrives before it is re-enabled on the main
    // thread, so a fast double tap on back reaches onClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.actionbarTitle, "field 'actionbarTitle'");
    target.actionbarTitle = (TextView) finder.castView(view, R.id.actionbarTitle, "field 'actionbarTitle'");
    view = finder.findRequiredView(source, R.id.rightLayout2Image, "field 'rightLayout2Image'");
    target.rightLayout2Image = (ImageView) finder.castView(view, R.id.rightLayout2Image, "field 'rightLayout2Image'");
    view = finder.findRequiredView(source, R.id.rightLayout2Text, "field 'rightLayout2Text'");
    target.rightLayout2Text = (TextView) finder.castView(view, R.id.rightLayout2Text, "field 'rightLayout2Text'");
    view = finder.findRequiredView(source, R.id.rightLayout2, "field 'rightLayout2'");
    target.rightLayout2 = (RelativeLayout) finder.castView(view, R.id.rightLayout2, "field 'rightLayout2'");
    view = finder.findRequiredView(source, R.id.rightLayout1Image, "field 'rightLayout1Image'");
    target.rightLayout1Image = (ImageView) finder.castView(view, R.id.rightLayout1Image, "field 'rightLayout1Image'");
    view = finder.findRequiredView(source, R.id.rightLayout1Text, "field 'rightLayout1Text'");
    target.rightLayout1Text = (TextView) finder.castView(view, R.id.rightLayout1Text, "field 'rightLayout1Text'");
    view = finder.findRequiredView(source, R.id.rightLayout1, "field 'rightLayout1'");
    target.rightLayout1 = (RelativeLayout) finder.castView(view, R.id.rightLayout1, "field 'rightLayout1'");
    view = finder.findRequiredView(source, R.id.photoPickup, "field 'photoPickup'");
    target.photoPickup = (PhotoPickup) finder.castView(view, R.id.photoPickup, "field 'photoPickup'");
    view = finder.findRequiredView(source, R.id.etShopName, "field 'etShopName'");
    target.etShopName = (EditText) finder.castView(view, R.id.etShopName, "field 'etShopName'");
    // A checkbox click goes to the same onClick, where the screen flips its own physical-shop
    // flag; the checkbox still toggles its checked state by itself.
    view = finder.findRequiredView(source, R.id.cbPhysicalShop, "field 'cbPhysicalShop' and method 'onClick'");
    target.cbPhysicalShop = (CheckBox) finder.castView(view, R.id.cbPhysicalShop, "field 'cbPhysicalShop'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.cbNetShop, "field 'cbNetShop' and method 'onClick'");
    target.cbNetShop = (CheckBox) finder.castView(view, R.id.cbNetShop, "field 'cbNetShop'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
    // The two save buttons share onClick; the screen tells them apart by id and sets the audit
    // flag before validating.
    view = finder.findRequiredView(source, R.id.btn_just_save, "field 'btnJustSave' and method 'onClick'");
    target.btnJustSave = (Button) finder.castView(view, R.id.btn_just_save, "field 'btnJustSave'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_save_need_audit, "field 'btnSaveNeedAudit' and method 'onClick'");
    target.btnSaveNeedAudit = (Button) finder.castView(view, R.id.btn_save_need_audit, "field 'btnSaveNeedAudit'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.laytoutAddedDetails, "field 'laytoutAddedDetails'");
    target.laytoutAddedDetails = (RelativeLayout) finder.castView(view, R.id.laytoutAddedDetails, "field 'laytoutAddedDetails'");
    view = finder.findRequiredView(source, R.id.layoutNoAuditText, "field 'layoutNoAuditText'");
    target.layoutNoAuditText = (LinearLayout) finder.castView(view, R.id.layoutNoAuditText, "field 'layoutNoAuditText'");
    view = finder.findRequiredView(source, R.id.layoutAuditText, "field 'layoutAuditText'");
    target.layoutAuditText = (LinearLayout) finder.castView(view, R.id.layoutAuditText, "field 'layoutAuditText'");
    view = finder.findRequiredView(source, R.id.layout_added_website, "field 'laytoutAddedWebsite'");
    target.laytoutAddedWebsite = (RelativeLayout) finder.castView(view, R.id.layout_added_website, "field 'laytoutAddedWebsite'");
    view = finder.findRequiredView(source, R.id.addedDetailsList, "field 'addedDetailsList'");
    target.addedDetailsList = (XRecyclerView) finder.castView(view, R.id.addedDetailsList, "field 'addedDetailsList'");
    // The text links that open the add-address and add-website screens also route through onClick,
    // so debouncing keeps a double tap from opening two child screens.
    view = finder.findRequiredView(source, R.id.tvAddDetails, "field 'tvAddDetails' and method 'onClick'");
    target.tvAddDetails = (TextView) finder.castView(view, R.id.tvAddDetails, "field 'tvAddDetails'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.addedWebsiteList, "field 'addedWebsiteList'");
    target.addedWebsiteList = (XRecyclerView) finder.castView(view, R.id.addedWebsiteList, "field 'addedWebsiteList'");
    view = finder.findRequiredView(source, R.id.tvAddWebsite, "field 'tvAddWebsite' and method 'onClick'");
    target.tvAddWebsite = (TextView) finder.castView(view, R.id.tvAddWebsite, "field 'tvAddWebsite'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
    // The switch is bound without a listener here; the screen attaches its own checked-change
    // listener after binding.
    view = finder.findRequiredView(source, R.id.switchIfNeedConfirm, "field 'switchIfNeedConfirm'");
    target.switchIfNeedConfirm = (Switch) finder.castView(view, R.id.switchIfNeedConfirm, "field 'switchIfNeedConfirm'");
  }

  /**
   * unbind only nulls the 24 fields set by bind, so the target no longer holds views. The click
   * listeners stay on the views.
   */
  @Override
  public void unbind(T target) {
    target.imageBackIcon = null;
    target.actionbarBack = null;
    target.actionbarTitle = null;
    target.rightLayout2Image = null;
    target.rightLayout2Text = null;
    target.rightLayout2 = null;
    target.rightLayout1Image = null;
    target.rightLayout1Text = null;
    target.rightLayout1 = null;
    target.photoPickup = null;
    target.etShopName = null;
    target.cbPhysicalShop = null;
    target.cbNetShop = null;
    target.btnJustSave = null;
    target.btnSaveNeedAudit = null;
    target.laytoutAddedDetails = null;
    target.layoutNoAuditText = null;
    target.layoutAuditText = null;
    target.laytoutAddedWebsite = null;
    target.addedDetailsList = null;
    target.tvAddDetails = null;
    target.addedWebsiteList = null;
    target.tvAddWebsite = null;
    target.switchIfNeedConfirm = null;
  }
}
