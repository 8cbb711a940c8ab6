/*
 * Connects TransferActivity's fields to the views of its layout and releases them again. bind
 * looks up each view by id in source, casts it to the field's type, stores it on the target, and
 * attaches click forwarding to the back layout and the next button. unbind undoes the field
 * assignments. bind has to run after the layout is in place, because every lookup is required.
 */
package cn.britenor.android.jyq.businessModel.mys.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;

public class TransferActivity$$ViewBinder<T extends TransferActivity> implements ButterKnife.ViewBinder<T> {


    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        // A required lookup fails with an error that names the quoted field when the id is missing
        // from the layout. So removing one of these views from the layout breaks binding for the
        // whole screen.
        target.ivBack = finder.castView((View) finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'"), R.id.iv_back, "field 'ivBack'");
        View view2 = (View) finder.findRequiredView(source, R.id.layout_back_button, "field 'layoutBackButton' and method 'onClick'");
        target.layoutBackButton = finder.castView(view2, R.id.layout_back_button, "field 'layoutBackButton'");
        // Both clickable views call the same target.onClick, which tells them apart by view id.
        // The debouncing listener drops a repeat click that arrives before the previous one has
        // been handled.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.headerTitle = finder.castView((View) finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'"), R.id.header_title, "field 'headerTitle'");
        target.ivButton = finder.castView((View) finder.findRequiredView(source, R.id.iv_button, "field 'ivButton'"), R.id.iv_button, "field 'ivButton'");
        target.tvButton = finder.castView((View) finder.findRequiredView(source, R.id.tv_button, "field 'tvButton'"), R.id.tv_button, "field 'tvButton'");
        target.layoutRightButton = finder.castView((View) finder.findRequiredView(source, R.id.layout_right_button, "field 'layoutRightButton'"), R.id.layout_right_button, "field 'layoutRightButton'");
        // The field is declared as a plain View, so it is stored without the castView step.
        target.line = (View) finder.findRequiredView(source, R.id.line, "field 'line'");
        target.tvReceiverMobile = finder.castView((View) finder.findRequiredView(source, R.id.tv_receiver_mobile, "field 'tvReceiverMobile'"), R.id.tv_receiver_mobile, "field 'tvReceiverMobile'");
        target.etMobile = finder.castView((View) finder.findRequiredView(source, R.id.et_mobile, "field 'etMobile'"), R.id.et_mobile, "field 'etMobile'");
        target.layoutReceiver = finder.castView((View) finder.findRequiredView(source, R.id.layout_receiver, "field 'layoutReceiver'"), R.id.layout_receiver, "field 'layoutReceiver'");
        target.tvTips = finder.castView((View) finder.findRequiredView(source, R.id.tv_tips, "field 'tvTips'"), R.id.tv_tips, "field 'tvTips'");
        View view = (View) finder.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
        target.btnNext = finder.castView(view, R.id.btn_next, "field 'btnNext'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

    }

    @Override
    public void unbind(T target) {
        // Sets each of the twelve fields bound above back to null, so the activity no longer holds
        // references to its views.
        target.ivBack = null;
        target.layoutBackButton = null;
        target.headerTitle = null;
        target.ivButton = null;
        target.tvButton = null;
        target.layoutRightButton = null;
        target.line = null;
        target.tvReceiverMobile = null;
        target.etMobile = null;
        target.layoutReceiver = null;
        target.tvTips = null;
        target.btnNext = null;
    }

}
