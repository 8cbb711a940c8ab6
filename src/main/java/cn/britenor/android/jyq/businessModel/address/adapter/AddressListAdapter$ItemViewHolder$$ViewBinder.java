/*
 * Fills the nine view fields of an AddressListAdapter.ItemViewHolder from a row's view tree, and
 * clears them again later. bind looks up each id in the source through the Finder and casts the
 * view to the field's type. unbind sets every field back to null, so the holder stops referring to
 * the row's views. bind has to run before onBindViewHolder in AddressListAdapter touches any
 * field.
 */
package cn.britenor.android.jyq.businessModel.address.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class AddressListAdapter$ItemViewHolder$$ViewBinder<T extends AddressListAdapter.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so a layout missing any of the nine ids stops binding with
   * an error that names the field, instead of leaving it null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.textAddressUserName, "field 'textAddressUserName'");
    target.textAddressUserName = finder.<TextView>castView(view, R.id.textAddressUserName, "field 'textAddressUserName'");
    view = finder.findRequiredView(source, R.id.textAddressUserPhone, "field 'textAddressUserPhone'");
    target.textAddressUserPhone = finder.<TextView>castView(view, R.id.textAddressUserPhone, "field 'textAddressUserPhone'");
    view = finder.findRequiredView(source, R.id.textAddressAddress, "field 'textAddressAddress'");
    target.textAddressAddress = finder.<TextView>castView(view, R.id.textAddressAddress, "field 'textAddressAddress'");
    view = finder.findRequiredView(source, R.id.addressInfoLayout, "field 'addressInfoLayout'");
    // No cast is needed here because the holder declares addressInfoLayout as a plain View, so the
    // found view is stored as it is.
    target.addressInfoLayout = view;
    view = finder.findRequiredView(source, R.id.imageRadio, "field 'imageRadio'");
    target.imageRadio = finder.<ImageView>castView(view, R.id.imageRadio, "field 'imageRadio'");
    view = finder.findRequiredView(source, R.id.textRadio, "field 'textRadio'");
    target.textRadio = finder.<TextView>castView(view, R.id.textRadio, "field 'textRadio'");
    view = finder.findRequiredView(source, R.id.textBtnDelete, "field 'textBtnDelete'");
    target.textBtnDelete = finder.<TextView>castView(view, R.id.textBtnDelete, "field 'textBtnDelete'");
    view = finder.findRequiredView(source, R.id.textBtnUpdate, "field 'textBtnUpdate'");
    target.textBtnUpdate = finder.<TextView>castView(view, R.id.textBtnUpdate, "field 'textBtnUpdate'");
    view = finder.findRequiredView(source, R.id.llRadioLayout, "field 'llRadioLayout'");
    target.llRadioLayout = finder.<LinearLayout>castView(view, R.id.llRadioLayout, "field 'llRadioLayout'");
  }

  /**
   * Clears the same nine fields that bind sets; after this, any use of the holder's views throws
   * NullPointerException.
   */
  @Override public void unbind(T target) {
    target.textAddressUserName = null;
    target.textAddressUserPhone = null;
    target.textAddressAddress = null;
    target.addressInfoLayout = null;
    target.imageRadio = null;
    target.textRadio = null;
    target.textBtnDelete = null;
    target.textBtnUpdate = null;
    target.llRadioLayout = null;
  }
}
