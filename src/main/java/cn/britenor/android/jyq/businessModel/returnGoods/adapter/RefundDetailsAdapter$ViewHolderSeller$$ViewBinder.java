/*
 * Binds the ten widgets of the seller-response row into a RefundDetailsAdapter.ViewHolderSeller,
 * and nulls them in unbind. The holder's constructor calls ButterKnife.bind, which runs bind with
 * the inflated row. Each id is found, cast to the field's type and stored. onBindViewHolder then
 * fills in the refusal reason, the note, the time and the photos.
 */
package cn.britenor.android.jyq.businessModel.returnGoods.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class RefundDetailsAdapter$ViewHolderSeller$$ViewBinder<T extends RefundDetailsAdapter.ViewHolderSeller> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = (TextView) finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.layout_title, "field 'layoutTitle'");
    target.layoutTitle = (RelativeLayout) finder.castView(view, R.id.layout_title, "field 'layoutTitle'");
    // The seller row splits the refusal into label and value views, tv_reject_reason and
    // tv_reject_reason_value; onBindViewHolder writes text only into the value views.
    view = finder.findRequiredView(source, R.id.tv_reject_reason, "field 'tvRejectReason'");
    target.tvRejectReason = (TextView) finder.castView(view, R.id.tv_reject_reason, "field 'tvRejectReason'");
    view = finder.findRequiredView(source, R.id.tv_reject_reason_value, "field 'tvRejectReasonValue'");
    target.tvRejectReasonValue = (TextView) finder.castView(view, R.id.tv_reject_reason_value, "field 'tvRejectReasonValue'");
    view = finder.findRequiredView(source, R.id.tv_reject_note, "field 'tvRejectNote'");
    target.tvRejectNote = (TextView) finder.castView(view, R.id.tv_reject_note, "field 'tvRejectNote'");
    view = finder.findRequiredView(source, R.id.tv_reject_note_value, "field 'tvRejectNoteValue'");
    target.tvRejectNoteValue = (TextView) finder.castView(view, R.id.tv_reject_note_value, "field 'tvRejectNoteValue'");
    view = finder.findRequiredView(source, R.id.tv_reject_photo, "field 'tvRejectPhoto'");
    target.tvRejectPhoto = (TextView) finder.castView(view, R.id.tv_reject_photo, "field 'tvRejectPhoto'");
    // photo_list and layout_refund_photo use the same ids as in the buyer row, so the photo
    // show/hide logic in onBindViewHolder is identical for both holders.
    view = finder.findRequiredView(source, R.id.photo_list, "field 'photoListRecyclerView'");
    target.photoListRecyclerView = (RecyclerView) finder.castView(view, R.id.photo_list, "field 'photoListRecyclerView'");
    view = finder.findRequiredView(source, R.id.layout_refund_photo, "field 'layoutRefundPhoto'");
    target.layoutRefundPhoto = (RelativeLayout) finder.castView(view, R.id.layout_refund_photo, "field 'layoutRefundPhoto'");
  }

  @Override
  public void unbind(T target) {
    // unbind nulls exactly the ten fields that bind assigned, in the same order.
    target.tvTitle = null;
    target.tvTime = null;
    target.layoutTitle = null;
    target.tvRejectReason = null;
    target.tvRejectReasonValue = null;
    target.tvRejectNote = null;
    target.tvRejectNoteValue = null;
    target.tvRejectPhoto = null;
    target.photoListRecyclerView = null;
    target.layoutRefundPhoto = null;
  }
}
