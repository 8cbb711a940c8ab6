/*
 * Connects PayOrderActivity's twenty view fields to the views of its layout and releases them
 * again. bind looks up each view by resource id in the given source through the ButterKnife
 * finder, casts it to the field's type and stores it on the target. For five clickable views it
 * also installs a debouncing listener that forwards to the target's onClick, which switches on the
 * view id. unbind is the counterpart and clears the same fields on the same target.
 */
package cn.britenor.android.jyq.businessModel.common.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;

/**
 * T is bounded by PayOrderActivity, so the writes below compile against that class's
 * package-private fields.
 */
public class PayOrderActivity$$ViewBinder<T extends PayOrderActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Every lookup is required: if the layout lacks any of these ids, findRequiredView throws with
     * the quoted description, so the layout must contain all twenty ids.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for each lookup, so a listener is always installed on the view that
        // was found just before it.
        View view;
        view = (View) finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
        // castView fails with the quoted field name when the found view's class does not match the
        // field's type.
        target.ivBack = (ImageView) finder.castView(view, R.id.iv_back, "field 'ivBack'");
        view = (View) finder.findRequiredView(source, R.id.layout_back_button, "field 'layoutBackButton' and method 'onClick'");
        target.layoutBackButton = (RelativeLayout) finder.castView(view, R.id.layout_back_button, "field 'layoutBackButton'");
        // The debouncing listener drops a second click that arrives before the first has been
        // handled, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'");
        target.headerTitle = (TextView) finder.castView(view, R.id.header_title, "field 'headerTitle'");
        view = (View) finder.findRequiredView(source, R.id.iv_button, "field 'ivButton'");
        target.ivButton = (ImageView) finder.castView(view, R.id.iv_button, "field 'ivButton'");
        view = (View) finder.findRequiredView(source, R.id.tv_button, "field 'tvButton'");
        target.tvButton = (TextView) finder.castView(view, R.id.tv_button, "field 'tvButton'");
        view = (View) finder.findRequiredView(source, R.id.layout_right_button, "field 'layoutRightButton'");
        target.layoutRightButton = (RelativeLayout) finder.castView(view, R.id.layout_right_button, "field 'layoutRightButton'");
        // The field is a plain View, so no cast is needed.
        view = (View) finder.findRequiredView(source, R.id.line, "field 'line'");
        target.line = view;
        view = (View) finder.findRequiredView(source, R.id.iv_icon1, "field 'ivIcon1'");
        target.ivIcon1 = (ImageView) finder.castView(view, R.id.iv_icon1, "field 'ivIcon1'");
        view = (View) finder.findRequiredView(source, R.id.tv_lecang_pay_title, "field 'tvLecangPayTitle'");
        target.tvLecangPayTitle = (TextView) finder.castView(view, R.id.tv_lecang_pay_title, "field 'tvLecangPayTitle'");
        view = (View) finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
        target.tvMoney = (TextView) finder.castView(view, R.id.tv_money, "field 'tvMoney'");
        view = (View) finder.findRequiredView(source, R.id.layout_lecang_pay, "field 'layoutLecangPay' and method 'onClick'");
        target.layoutLecangPay = (RelativeLayout) finder.castView(view, R.id.layout_lecang_pay, "field 'layoutLecangPay'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.view, "field 'view'");
        target.view = view;
        view = (View) finder.findRequiredView(source, R.id.iv_icon2, "field 'ivIcon2'");
        target.ivIcon2 = (ImageView) finder.castView(view, R.id.iv_icon2, "field 'ivIcon2'");
        view = (View) finder.findRequiredView(source, R.id.tv_alipay_pay_title, "field 'tvAlipayPayTitle'");
        target.tvAlipayPayTitle = (TextView) finder.castView(view, R.id.tv_alipay_pay_title, "field 'tvAlipayPayTitle'");
        view = (View) finder.findRequiredView(source, R.id.layout_alipay_pay, "field 'layoutAlipayPay' and method 'onClick'");
        target.layoutAlipayPay = (RelativeLayout) finder.castView(view, R.id.layout_alipay_pay, "field 'layoutAlipayPay'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.view2, "field 'view2'");
        target.view2 = view;
        view = (View) finder.findRequiredView(source, R.id.iv_icon3, "field 'ivIcon3'");
        target.ivIcon3 = (ImageView) finder.castView(view, R.id.iv_icon3, "field 'ivIcon3'");
        view = (View) finder.findRequiredView(source, R.id.tv_wechat_pay_title, "field 'tvWechatPayTitle'");
        target.tvWechatPayTitle = (TextView) finder.castView(view, R.id.tv_wechat_pay_title, "field 'tvWechatPayTitle'");
        // Although tvRecharge is a TextView, it is routed to the same onClick as the layout rows.
        view = (View) finder.findRequiredView(source, R.id.tv_recharge, "field 'tvRecharge' and method 'onClick'");
        target.tvRecharge = (TextView) finder.castView(view, R.id.tv_recharge, "field 'tvRecharge'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.layout_wechat_pay, "field 'layoutWechatPay' and method 'onClick'");
        target.layoutWechatPay = (RelativeLayout) finder.castView(view, R.id.layout_wechat_pay, "field 'layoutWechatPay'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    /**
     * Only the fields are cleared; the click listeners stay set on the views.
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
        target.ivIcon1 = null;
        target.tvLecangPayTitle = null;
        target.tvMoney = null;
        target.layoutLecangPay = null;
        target.view = null;
        target.ivIcon2 = null;
        target.tvAlipayPayTitle = null;
        target.layoutAlipayPay = null;
        target.view2 = null;
        target.ivIcon3 = null;
        target.tvWechatPayTitle = null;
        target.tvRecharge = null;
        target.layoutWechatPay = null;
    }
}
