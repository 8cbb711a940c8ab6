/*
 * Wires the views of an AuctionBottomLayoutViewHolder to the widgets of an inflated layout and
 * routes their clicks back to it. bind looks up each id under the given source, casts it to the
 * field's declared type and stores it on the target. For the thirteen views that have a handler,
 * it also installs a debouncing click listener that calls the matching target method. Six views
 * (the time text, the money text and four layouts) are stored as fields only. unbind clears all
 * nineteen fields, so bind must run before any field is read.
 */
package cn.britenor.android.jyq.businessModel.market.viewHolder;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;

/**
 * Typed to T so one binder serves the holder and any subclass; every target field it writes must
 * be visible in this package for the direct assignments below to compile.
 */
public class AuctionBottomLayoutViewHolder$$ViewBinder<T extends AuctionBottomLayoutViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * Runs from ButterKnife.bind in the holder's constructor; each lookup is independent of the
     * others, so their order does not matter.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; each value is stored on the target before the next
        // lookup overwrites it, so nothing is lost.
        View view;
        // findRequiredView fails instead of returning null when the id is absent from source, and
        // the quoted text names the field and method in that failure, so a layout without this id
        // breaks binding at once rather than leaving a null field.
        view = (View) finder.findRequiredView(source, R.id.textButtonOperateIM, "field 'textButtonOperateIM' and method 'onTextButtonOperateIMClicked'");
        // castView checks the found view against the field's type, so changing the widget class in
        // the layout without changing the field fails here.
        target.textButtonOperateIM = (TextView) finder.castView(view, R.id.textButtonOperateIM, "field 'textButtonOperateIM'");
        // DebouncingOnClickListener drops further clicks on any debounced view until the main
        // thread has posted back after the first, so a fast double tap reaches the holder only
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The listener captures target, so it keeps calling this holder's method even
                // after unbind has nulled the fields.
                target.onTextButtonOperateIMClicked();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.textButtonOperateStore, "field 'textButtonOperateStore' and method 'onTextButtonOperateStoreClicked'");
        target.textButtonOperateStore = (TextView) finder.castView(view, R.id.textButtonOperateStore, "field 'textButtonOperateStore'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTextButtonOperateStoreClicked();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.textButtonOperateDelete, "field 'textButtonOperateDelete' and method 'onTextButtonOperateDeleteClicked'");
        target.textButtonOperateDelete = (TextView) finder.castView(view, R.id.textButtonOperateDelete, "field 'textButtonOperateDelete'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTextButtonOperateDeleteClicked();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.textButtonOperateUp, "field 'textButtonOperateUp' and method 'onTextButtonOperateUpClicked'");
        target.textButtonOperateUp = (TextView) finder.castView(view, R.id.textButtonOperateUp, "field 'textButtonOperateUp'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTextButtonOperateUpClicked();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.textButtonOperateDown, "field 'textButtonOperateDown' and method 'onTextButtonOperateDownClicked'");
        target.textButtonOperateDown = (TextView) finder.castView(view, R.id.textButtonOperateDown, "field 'textButtonOperateDown'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTextButtonOperateDownClicked();
            }
        });
        // Display-only text: it is bound but gets no listener, and the holder writes the payment
        // countdown into it.
        view = (View) finder.findRequiredView(source, R.id.textButtonOperateTime, "field 'textButtonOperateTime'");
        target.textButtonOperateTime = (TextView) finder.castView(view, R.id.textButtonOperateTime, "field 'textButtonOperateTime'");
        view = (View) finder.findRequiredView(source, R.id.bottomLeftLayout, "field 'bottomLeftLayout'");
        target.bottomLeftLayout = (LinearLayout) finder.castView(view, R.id.bottomLeftLayout, "field 'bottomLeftLayout'");
        // Cast to ImageButton, unlike the text buttons; the holder toggles its enabled state to
        // keep the bid within bounds.
        view = (View) finder.findRequiredView(source, R.id.btnButtonOperateAdd, "field 'btnButtonOperateAdd' and method 'onBtnButtonOperateAddClicked'");
        target.btnButtonOperateAdd = (ImageButton) finder.castView(view, R.id.btnButtonOperateAdd, "field 'btnButtonOperateAdd'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnButtonOperateAddClicked();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.textButtonOperateMoney, "field 'textButtonOperateMoney'");
        target.textButtonOperateMoney = (TextView) finder.castView(view, R.id.textButtonOperateMoney, "field 'textButtonOperateMoney'");
        view = (View) finder.findRequiredView(source, R.id.btnButtonOperateSubtract, "field 'btnButtonOperateSubtract' and method 'onBtnButtonOperateSubtractClicked'");
        target.btnButtonOperateSubtract = (ImageButton) finder.castView(view, R.id.btnButtonOperateSubtract, "field 'btnButtonOperateSubtract'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnButtonOperateSubtractClicked();
            }
        });
        // Bound as a layout so the holder can show or hide the bid row as one unit.
        view = (View) finder.findRequiredView(source, R.id.btnButtonOperateBidLayout, "field 'btnButtonOperateBidLayout'");
        target.btnButtonOperateBidLayout = (LinearLayout) finder.castView(view, R.id.btnButtonOperateBidLayout, "field 'btnButtonOperateBidLayout'");
        view = (View) finder.findRequiredView(source, R.id.btnButtonOperateBid, "field 'btnButtonOperateBid' and method 'onBtnButtonOperateBidClicked'");
        target.btnButtonOperateBid = (TextView) finder.castView(view, R.id.btnButtonOperateBid, "field 'btnButtonOperateBid'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnButtonOperateBidClicked();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.btnButtonOperateConfirm, "field 'btnButtonOperateConfirm' and method 'onBtnButtonOperateConfirmClicked'");
        target.btnButtonOperateConfirm = (TextView) finder.castView(view, R.id.btnButtonOperateConfirm, "field 'btnButtonOperateConfirm'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnButtonOperateConfirmClicked();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.btnButtonOperatePay, "field 'btnButtonOperatePay' and method 'onBtnButtonOperatePayClicked'");
        target.btnButtonOperatePay = (TextView) finder.castView(view, R.id.btnButtonOperatePay, "field 'btnButtonOperatePay'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnButtonOperatePayClicked();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.btnButtonOperateUpdate, "field 'btnButtonOperateUpdate' and method 'onBtnButtonOperateUpdateClicked'");
        target.btnButtonOperateUpdate = (TextView) finder.castView(view, R.id.btnButtonOperateUpdate, "field 'btnButtonOperateUpdate'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnButtonOperateUpdateClicked();
            }
        });
        // The handler name here lacks the on prefix the others use; it must match the holder's
        // method name exactly, because the call below is a plain method call.
        view = (View) finder.findRequiredView(source, R.id.btnButtonOperateRepublish, "field 'btnButtonOperateRepublish' and method 'btnButtonOperateRepublishClicked'");
        target.btnButtonOperateRepublish = (TextView) finder.castView(view, R.id.btnButtonOperateRepublish, "field 'btnButtonOperateRepublish'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnButtonOperateRepublishClicked();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.bottomRightLayout, "field 'bottomRightLayout'");
        target.bottomRightLayout = (LinearLayout) finder.castView(view, R.id.bottomRightLayout, "field 'bottomRightLayout'");
        view = (View) finder.findRequiredView(source, R.id.layoutNeedPayGuaranteeToShow, "field 'layoutNeedPayGuaranteeToShow'");
        target.layoutNeedPayGuaranteeToShow = (LinearLayout) finder.castView(view, R.id.layoutNeedPayGuaranteeToShow, "field 'layoutNeedPayGuaranteeToShow'");
        // The join-auction text calls the generically named onViewClicked, which opens the deposit
        // dialog.
        view = (View) finder.findRequiredView(source, R.id.tvJoinAuction, "field 'tvJoinAuction' and method 'onViewClicked'");
        target.tvJoinAuction = (TextView) finder.castView(view, R.id.tvJoinAuction, "field 'tvJoinAuction'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    /**
     * Only nulls the fields; listeners already set on the views stay attached, and the holder's
     * commodity data is untouched.
     */
    @Override
    public void unbind(T target) {
        target.textButtonOperateIM = null;
        target.textButtonOperateStore = null;
        target.textButtonOperateDelete = null;
        target.textButtonOperateUp = null;
        target.textButtonOperateDown = null;
        target.textButtonOperateTime = null;
        target.bottomLeftLayout = null;
        target.btnButtonOperateAdd = null;
        target.textButtonOperateMoney = null;
        target.btnButtonOperateSubtract = null;
        target.btnButtonOperateBidLayout = null;
        target.btnButtonOperateBid = null;
        target.btnButtonOperateConfirm = null;
        target.btnButtonOperatePay = null;
        target.btnButtonOperateUpdate = null;
        target.btnButtonOperateRepublish = null;
        target.bottomRightLayout = null;
        target.layoutNeedPayGuaranteeToShow = null;
        target.tvJoinAuction = null;
    }
}
