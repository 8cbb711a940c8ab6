/*
 * Wires each widget of the address row into the matching field of a
 * RefundDetailsAdapter.ViewHolderAddress, and clears those fields again. ButterKnife.bind in the
 * holder's constructor hands the inflated row to bind. bind looks up each view id through the
 * Finder, casts the view to the field's type and stores it. unbind later sets every field back to
 * null, so the holder no longer refers to the views. Both methods cover the same fourteen fields,
 * so a field added to one must be added to the other.
 */
package cn.britenor.android.jyq.businessModel.returnGoods.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class RefundDetailsAdapter$ViewHolderAddress$$ViewBinder<T extends RefundDetailsAdapter.ViewHolderAddress> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local variable is reused for every lookup; each result is cast and stored before the
    // next id overwrites it.
    View view;
    // findRequiredView fails with the quoted field description when the id is not in source, so a
    // layout without tv_title stops binding here instead of leaving a null field for
    // onBindViewHolder to hit later.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = (TextView) finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.layout_title, "field 'layoutTitle'");
    target.layoutTitle = (RelativeLayout) finder.castView(view, R.id.layout_title, "field 'layoutTitle'");
    view = finder.findRequiredView(source, R.id.tv_reject_reason, "field 'tvRejectReason'");
    target.tvRejectReason = (TextView) finder.castView(view, R.id.tv_reject_reason, "field 'tvRejectReason'");
    // castView checks the found view against the field's declared type, ImageView here; a view of
    // another class under iv_icon is reported using the same field description.
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'");
    target.ivIcon = (ImageView) finder.castView(view, R.id.iv_icon, "field 'ivIcon'");
    view = finder.findRequiredView(source, R.id.tv_receiver_title, "field 'tvReceiverTitle'");
    target.tvReceiverTitle = (TextView) finder.castView(view, R.id.tv_receiver_title, "field 'tvReceiverTitle'");
    view = finder.findRequiredView(source, R.id.tv_receiver_value, "field 'tvReceiverValue'");
    target.tvReceiverValue = (TextView) finder.castView(view, R.id.tv_receiver_value, "field 'tvReceiverValue'");
    view = finder.findRequiredView(source, R.id.tv_mobile, "field 'tvMobile'");
    target.tvMobile = (TextView) finder.castView(view, R.id.tv_mobile, "field 'tvMobile'");
    view = finder.findRequiredView(source, R.id.layout_name, "field 'layoutName'");
    target.layoutName = (LinearLayout) finder.castView(view, R.id.layout_name, "field 'layoutName'");
    view = finder.findRequiredView(source, R.id.tv_address_title, "field 'tvAddressTitle'");
    target.tvAddressTitle = (TextView) finder.castView(view, R.id.tv_address_title, "field 'tvAddressTitle'");
    view = finder.findRequiredView(source, R.id.tv_address_value, "field 'tvAddressValue'");
    target.tvAddressValue = (TextView) finder.castView(view, R.id.tv_address_value, "field 'tvAddressValue'");
    view = finder.findRequiredView(source, R.id.layout_address, "field 'layoutAddress'");
    target.layoutAddress = (LinearLayout) finder.castView(view, R.id.layout_address, "field 'layoutAddress'");
    view = finder.findRequiredView(source, R.id.tv_return_note, "field 'tvReturnNote'");
    target.tvReturnNote = (TextView) finder.castView(view, R.id.tv_return_note, "field 'tvReturnNote'");
    view = finder.findRequiredView(source, R.id.tv_return_note_value, "field 'tvReturnNoteValue'");
    target.tvReturnNoteValue = (TextView) finder.castView(view, R.id.tv_return_note_value, "field 'tvReturnNoteValue'");
  }

  @Override
  public void unbind(T target) {
    // Nulling here matches bind one for one; after unbind the holder's fields must not be used
    // until bind runs again.
    target.tvTitle = null;
    target.tvTime = null;
    target.layoutTitle = null;
    target.tvRejectReason = null;
    target.ivIcon = null;
    target.tvReceiverTitle = null;
    target.tvReceiverValue = null;
    target.tvMobile = null;
    target.layoutName = null;
    target.tvAddressTitle = null;
    target.tvAddressValue = null;
    target.layoutAddress = null;
    target.tvReturnNote = null;
    target.tvReturnNoteValue = null;
  }
}
