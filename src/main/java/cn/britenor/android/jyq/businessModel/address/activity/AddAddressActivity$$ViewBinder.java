/*
 * Binds the add-address screen's views into AddAddressActivity for ButterKnife. bind looks up each
 * required view in source by resource id and casts it into the matching field of target. It also
 * attaches click handlers that forward to the activity's handler methods, and unbind later clears
 * the field references. Every lookup is required, so bind can only run once the layout has been
 * set.
 */
package cn.britenor.android.jyq.businessModel.address.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;

/**
 * Because the binder writes straight into fields of T, the bound fields of AddAddressActivity
 * cannot be private.
 */
public class AddAddressActivity$$ViewBinder<T extends cn.britenor.android.jyq.businessModel.address.activity.AddAddressActivity>  implements ButterKnife.ViewBinder<T> {
  /**
   * Assigns twelve fields and installs six click listeners, searching source, which is the
   * activity passed by ButterKnife.bind(this).
   */
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent, with the quoted description in the message, so
    // every id here must be in the inflated layout; castView then casts to the field's type.
    view = finder.findRequiredView(source, R.id.actionbarTitle, "field 'actionbarTitle'");
    target.actionbarTitle = finder.castView(view, R.id.actionbarTitle, "field 'actionbarTitle'");
    view = finder.findRequiredView(source, R.id.editUserName, "field 'editUserName'");
    target.editUserName = finder.castView(view, R.id.editUserName, "field 'editUserName'");
    view = finder.findRequiredView(source, R.id.editPhone, "field 'editPhone'");
    target.editPhone = finder.castView(view, R.id.editPhone, "field 'editPhone'");
    view = finder.findRequiredView(source, R.id.textCountriesName, "field 'textCountriesName'");
    target.textCountriesName = finder.castView(view, R.id.textCountriesName, "field 'textCountriesName'");
    view = finder.findRequiredView(source, R.id.textAreaName, "field 'textAreaName'");
    target.textAreaName = finder.castView(view, R.id.textAreaName, "field 'textAreaName'");
    view = finder.findRequiredView(source, R.id.textStreetName, "field 'textStreetName'");
    target.textStreetName = finder.castView(view, R.id.textStreetName, "field 'textStreetName'");
    view = finder.findRequiredView(source, R.id.editAddress, "field 'editAddress'");
    target.editAddress = finder.castView(view, R.id.editAddress, "field 'editAddress'");
    view = finder.findRequiredView(source, R.id.imageRadio, "field 'imageRadio'");
    target.imageRadio = finder.castView(view, R.id.imageRadio, "field 'imageRadio'");
    view = finder.findRequiredView(source, R.id.textRadio, "field 'textRadio'");
    target.textRadio = finder.castView(view, R.id.textRadio, "field 'textRadio'");
    // btnSave, llAreaLayout and llStreetLayout are both stored in a field and given a handler, so
    // the description names both uses.
    view = finder.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'btnSaveOnClick'");
    target.btnSave = finder.castView(view, R.id.btnSave, "field 'btnSave'");
    // ButterKnife's debouncing listener ignores a click that follows another too closely, so a
    // quick double tap does not call btnSaveOnClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnSaveOnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.llAreaLayout, "field 'llAreaLayout' and method 'llAreaLayoutOnClick'");
    target.llAreaLayout = finder.castView(view, R.id.llAreaLayout, "field 'llAreaLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.llAreaLayoutOnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.llStreetLayout, "field 'llStreetLayout' and method 'llStreetLayoutOnClick'");
    target.llStreetLayout = finder.castView(view, R.id.llStreetLayout, "field 'llStreetLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.llStreetLayoutOnClick();
      }
    });
    // The back, country and default-address views only get a listener and have no field, which is
    // why unbind clears nothing for them.
    view = finder.findRequiredView(source, R.id.actionbarBack, "method 'actionbarBackOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.actionbarBackOnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.llCountriesLayout, "method 'llCountriesLayoutOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.llCountriesLayoutOnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.llSelectDefaultAddressLayout, "method 'llSelectDefaultAddressLayoutOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.llSelectDefaultAddressLayoutOnClick();
      }
    });
  }

  /**
   * Nulls exactly the twelve fields bind assigned; the listeners set in bind remain on the views.
   */
  public void unbind(T target) {
    target.actionbarTitle = null;
    target.editUserName = null;
    target.editPhone = null;
    target.textCountriesName = null;
    target.textAreaName = null;
    target.textStreetName = null;
    target.editAddress = null;
    target.imageRadio = null;
    target.textRadio = null;
    target.btnSave = null;
    target.llAreaLayout = null;
    target.llStreetLayout = null;
  }
}
