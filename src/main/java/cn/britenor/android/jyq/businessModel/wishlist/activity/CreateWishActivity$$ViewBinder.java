/*
 * Binds each view field of the create-wish screen to its layout view and releases those fields
 * later. bind looks up every required view in the source by id, casts it to the field's type and
 * stores it on the target. Five of these views also get a click listener that forwards to the
 * target's single onClick: the back layout, the brand image, the photo image, the add button and
 * the photo-list text. unbind clears the same nineteen fields to null, so the target stops holding
 * the view tree; bind must run before any of these fields is read.
 */
package cn.britenor.android.jyq.businessModel.wishlist.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.widget.photoPickUp.PhotoPickup;

/**
 * T is bound to CreateWishActivity, so every field written here must exist on that class and be
 * visible from this package.
 */
public class CreateWishActivity$$ViewBinder<T extends cn.britenor.android.jyq.businessModel.wishlist.activity.CreateWishActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local view variable is reused: each lookup overwrites it before it is cast and assigned,
    // or before a listener is attached to it.
    View view;
    // If a required id is missing from the source, the finder throws, and the description string
    // names the field in the error.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // The description also mentions the onClick method because this one view serves both as a
    // field and as a click source.
    view = finder.findRequiredView(source, R.id.layout_back_button, "field 'layoutBackButton' and method 'onClick'");
    target.layoutBackButton = finder.castView(view, R.id.layout_back_button, "field 'layoutBackButton'");
    // The debouncing listener drops rapid repeat clicks, so a double tap triggers onClick once;
    // the clicked view is passed through so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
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
    // line and topView are declared as plain View, so the found view is stored without a cast.
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    target.line = view;
    view = finder.findRequiredView(source, R.id.top_view, "field 'topView'");
    target.topView = view;
    view = finder.findRequiredView(source, R.id.tvSelected, "field 'tvSelected'");
    target.tvSelected = finder.castView(view, R.id.tvSelected, "field 'tvSelected'");
    view = finder.findRequiredView(source, R.id.layoutSelected, "field 'layoutSelected'");
    target.layoutSelected = finder.castView(view, R.id.layoutSelected, "field 'layoutSelected'");
    view = finder.findRequiredView(source, R.id.etSpecialPainting, "field 'etSpecialPainting'");
    target.etSpecialPainting = finder.castView(view, R.id.etSpecialPainting, "field 'etSpecialPainting'");
    view = finder.findRequiredView(source, R.id.etRegNum, "field 'etRegNum'");
    target.etRegNum = finder.castView(view, R.id.etRegNum, "field 'etRegNum'");
    view = finder.findRequiredView(source, R.id.exitsRegList, "field 'exitsRegList'");
    target.exitsRegList = finder.castView(view, R.id.exitsRegList, "field 'exitsRegList'");
    // The brand image is both shown and tapped; the activity later loads the brand logo into it.
    view = finder.findRequiredView(source, R.id.ivSelectBrand, "field 'ivSelectBrand' and method 'onClick'");
    target.ivSelectBrand = finder.castView(view, R.id.ivSelectBrand, "field 'ivSelectBrand'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.exitsBrandist, "field 'exitsBrandist'");
    target.exitsBrandist = finder.castView(view, R.id.exitsBrandist, "field 'exitsBrandist'");
    view = finder.findRequiredView(source, R.id.ivSelectPhoto, "field 'ivSelectPhoto' and method 'onClick'");
    target.ivSelectPhoto = finder.castView(view, R.id.ivSelectPhoto, "field 'ivSelectPhoto'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // photoPickup is the custom photo widget; its cast fails if the layout element has a different
    // type.
    view = finder.findRequiredView(source, R.id.photoPickup, "field 'photoPickup'");
    target.photoPickup = finder.castView(view, R.id.photoPickup, "field 'photoPickup'");
    // The add button's clicks reach the same onClick, which validates the form and saves the wish.
    view = finder.findRequiredView(source, R.id.btnAdd, "field 'btnAdd' and method 'onClick'");
    target.btnAdd = finder.castView(view, R.id.btnAdd, "field 'btnAdd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tvCheckPhotoList, "field 'tvCheckPhotoList' and method 'onClick'");
    target.tvCheckPhotoList = finder.castView(view, R.id.tvCheckPhotoList, "field 'tvCheckPhotoList'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * Clears every field that bind set, in the same order, so no view reference outlives the layout.
   */
  @Override
  public void unbind(T target) {
    target.ivBack = null;
    target.layoutBackButton = null;
    target.ivButton = null;
    target.tvButton = null;
    target.layoutRightButton = null;
    target.headerTitle = null;
    target.line = null;
    target.topView = null;
    target.tvSelected = null;
    target.layoutSelected = null;
    target.etSpecialPainting = null;
    target.etRegNum = null;
    target.exitsRegList = null;
    target.ivSelectBrand = null;
    target.exitsBrandist = null;
    target.ivSelectPhoto = null;
    target.photoPickup = null;
    target.btnAdd = null;
    target.tvCheckPhotoList = null;
  }
}
