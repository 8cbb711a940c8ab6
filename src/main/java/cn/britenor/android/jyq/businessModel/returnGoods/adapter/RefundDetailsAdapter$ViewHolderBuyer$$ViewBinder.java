/*
 * Binds the sixteen widgets of the buyer refund row into a RefundDetailsAdapter.ViewHolderBuyer,
 * and releases them in unbind. bind receives the row passed by ButterKnife.bind from the holder's
 * constructor. It finds each id through the Finder, casts the view to the field's type and assigns
 * it. onBindViewHolder then writes the step's status, refund type, reason, amount, note, time and
 * photos into these fields. unbind sets the same sixteen fields to null in the same order.
 */
package cn.britenor.android.jyq.businessModel.returnGoods.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class RefundDetailsAdapter$ViewHolderBuyer$$ViewBinder<T extends RefundDetailsAdapter.ViewHolderBuyer> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The first three ids, tv_title, tv_time and layout_title, form the header shared with the
    // other three row binders; the lookups after them exist only in the buyer layout.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = (TextView) finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.layout_title, "field 'layoutTitle'");
    target.layoutTitle = (RelativeLayout) finder.castView(view, R.id.layout_title, "field 'layoutTitle'");
    view = finder.findRequiredView(source, R.id.tv_status_title, "field 'tvStatusTitle'");
    target.tvStatusTitle = (TextView) finder.castView(view, R.id.tv_status_title, "field 'tvStatusTitle'");
    view = finder.findRequiredView(source, R.id.tv_status_value, "field 'tvStatusValue'");
    target.tvStatusValue = (TextView) finder.castView(view, R.id.tv_status_value, "field 'tvStatusValue'");
    view = finder.findRequiredView(source, R.id.tv_refund_title, "field 'tvRefundTitle'");
    target.tvRefundTitle = (TextView) finder.castView(view, R.id.tv_refund_title, "field 'tvRefundTitle'");
    view = finder.findRequiredView(source, R.id.tv_refund_value, "field 'tvRefundValue'");
    target.tvRefundValue = (TextView) finder.castView(view, R.id.tv_refund_value, "field 'tvRefundValue'");
    view = finder.findRequiredView(source, R.id.tv_reason_title, "field 'tvReasonTitle'");
    target.tvReasonTitle = (TextView) finder.castView(view, R.id.tv_reason_title, "field 'tvReasonTitle'");
    view = finder.findRequiredView(source, R.id.tv_reason_value, "field 'tvReasonValue'");
    target.tvReasonValue = (TextView) finder.castView(view, R.id.tv_reason_value, "field 'tvReasonValue'");
    view = finder.findRequiredView(source, R.id.tv_money_title, "field 'tvMoneyTitle'");
    target.tvMoneyTitle = (TextView) finder.castView(view, R.id.tv_money_title, "field 'tvMoneyTitle'");
    view = finder.findRequiredView(source, R.id.tv_money_value, "field 'tvMoneyValue'");
    target.tvMoneyValue = (TextView) finder.castView(view, R.id.tv_money_value, "field 'tvMoneyValue'");
    view = finder.findRequiredView(source, R.id.tv_refund_note, "field 'tvRefundNote'");
    target.tvRefundNote = (TextView) finder.castView(view, R.id.tv_refund_note, "field 'tvRefundNote'");
    view = finder.findRequiredView(source, R.id.tv_refund_note_value, "field 'tvRefundNoteValue'");
    target.tvRefundNoteValue = (TextView) finder.castView(view, R.id.tv_refund_note_value, "field 'tvRefundNoteValue'");
    view = finder.findRequiredView(source, R.id.tv_refund_photo, "field 'tvRefundPhoto'");
    target.tvRefundPhoto = (TextView) finder.castView(view, R.id.tv_refund_photo, "field 'tvRefundPhoto'");
    // The photo list is stored as a RecyclerView because onBindViewHolder attaches a
    // RefundDetailsPhotoListAdapter to it; the description string names the field, not the id, and
    // that string is what a failed lookup or cast reports.
    view = finder.findRequiredView(source, R.id.photo_list, "field 'photoListRecyclerView'");
    target.photoListRecyclerView = (RecyclerView) finder.castView(view, R.id.photo_list, "field 'photoListRecyclerView'");
    // layoutRefundPhoto is the container that onBindViewHolder shows or hides depending on whether
    // the step carries photos; the inner list's own visibility is never changed.
    view = finder.findRequiredView(source, R.id.layout_refund_photo, "field 'layoutRefundPhoto'");
    target.layoutRefundPhoto = (RelativeLayout) finder.castView(view, R.id.layout_refund_photo, "field 'layoutRefundPhoto'");
  }

  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.tvTime = null;
    target.layoutTitle = null;
    target.tvStatusTitle = null;
    target.tvStatusValue = null;
    target.tvRefundTitle = null;
    target.tvRefundValue = null;
    target.tvReasonTitle = null;
    target.tvReasonValue = null;
    target.tvMoneyTitle = null;
    target.tvMoneyValue = null;
    target.tvRefundNote = null;
    target.tvRefundNoteValue = null;
    target.tvRefundPhoto = null;
    // Clearing this field drops only the holder's reference; whatever adapter was set on the
    // RecyclerView stays attached to the view itself.
    target.photoListRecyclerView = null;
    target.layoutRefundPhoto = null;
  }
}
