/*
 * Connects RefundMoneyActivity's view fields to its layout and releases them again. bind looks up
 * each of the sixteen fields by resource id, in order, casts each view to its field's type and
 * stores it on the target, and wires the back button and the submit button to the target's
 * onClick. unbind sets the same sixteen fields back to null, so bind must run before the fields
 * are used and unbind once the layout is no longer needed.
 */
package cn.britenor.android.jyq.businessModel.returnGoods.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.widget.photoPickUp.PhotoPickup;

/**
 * Typed on RefundMoneyActivity or a subclass, so the field assignments and onClick calls reach the
 * package-private members directly.
 */
public class RefundMoneyActivity$$ViewBinder<T extends RefundMoneyActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, and each field is read from it right after its own
        // findRequiredView call, before the next lookup overwrites it.
        View view;
        // findRequiredView fails with the quoted description when the id is absent from source, so
        // every one of these views must exist in the layout.
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
        target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
        view = finder.findRequiredView(source, R.id.layout_back_button, "field 'layoutBackButton' and method 'onClick'");
        target.layoutBackButton = finder.castView(view, R.id.layout_back_button, "field 'layoutBackButton'");
        // The listener goes on the found view, the same object stored in layoutBackButton.
        // DebouncingOnClickListener drops further clicks that arrive before the previous one has
        // been dispatched, then forwards the clicked view to onClick so the target can switch on
        // its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'");
        target.headerTitle = finder.castView(view, R.id.header_title, "field 'headerTitle'");
        view = finder.findRequiredView(source, R.id.iv_button, "field 'ivButton'");
        target.ivButton = finder.castView(view, R.id.iv_button, "field 'ivButton'");
        view = finder.findRequiredView(source, R.id.tv_button, "field 'tvButton'");
        target.tvButton = finder.castView(view, R.id.tv_button, "field 'tvButton'");
        view = finder.findRequiredView(source, R.id.layout_right_button, "field 'layoutRightButton'");
        target.layoutRightButton = finder.castView(view, R.id.layout_right_button, "field 'layoutRightButton'");
        view = finder.findRequiredView(source, R.id.line, "field 'line'");
        // The field is a plain View, so no cast is needed.
        target.line = view;
        view = finder.findRequiredView(source, R.id.spinner_refund_type, "field 'spinnerRefundType'");
        target.spinnerRefundType = finder.castView(view, R.id.spinner_refund_type, "field 'spinnerRefundType'");
        view = finder.findRequiredView(source, R.id.spinner_refund_reason, "field 'spinnerRefundReason'");
        target.spinnerRefundReason = finder.castView(view, R.id.spinner_refund_reason, "field 'spinnerRefundReason'");
        view = finder.findRequiredView(source, R.id.et_money, "field 'etMoney'");
        target.etMoney = finder.castView(view, R.id.et_money, "field 'etMoney'");
        view = finder.findRequiredView(source, R.id.et_note, "field 'etNote'");
        target.etNote = finder.castView(view, R.id.et_note, "field 'etNote'");
        view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
        target.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
        // Same debounced forwarding as the back button; onClick tells the two views apart by their
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_photo_tips, "field 'tvPhotoTips'");
        target.tvPhotoTips = finder.castView(view, R.id.tv_photo_tips, "field 'tvPhotoTips'");
        view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
        target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
        view = finder.findRequiredView(source, R.id.tv_refund_money, "field 'tvRefundMoney'");
        target.tvRefundMoney = finder.castView(view, R.id.tv_refund_money, "field 'tvRefundMoney'");
        view = finder.findRequiredView(source, R.id.photoPickup, "field 'photoPickup'");
        target.photoPickup = finder.castView(view, R.id.photoPickup, "field 'photoPickup'");
    }

    /**
     * Clears each reference set in bind; the click listeners stay on the views themselves.
     */
    @Override
    public void unbind(T target) {
        target.ivBack = null;
        target.layoutBackButton = null;
        target.headerTitle = null;
        target.ivButton = null;
        target.tvButton = null;
        target.layoutRightButton = null;
        target.line = null;
        target.spinnerRefundType = null;
        target.spinnerRefundReason = null;
        target.etMoney = null;
        target.etNote = null;
        target.btnSubmit = null;
        target.tvPhotoTips = null;
        target.scrollView = null;
        target.tvRefundMoney = null;
        target.photoPickup = null;
    }
}
