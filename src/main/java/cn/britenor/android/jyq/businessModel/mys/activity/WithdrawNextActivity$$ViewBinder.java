/*
 * Wires WithdrawNextActivity's view fields to the views in its layout, and routes three clicks to
 * its onClick. bind fills every field from source through the finder, and unbind sets the same
 * fields back to null. Each lookup uses findRequiredView, so a missing id stops binding instead of
 * leaving a null field, and castView checks the view's type before it is assigned. The back
 * layout, the confirm button and the withdraw-all text all reach target.onClick, which tells them
 * apart by view id. Binding must finish before the activity reads any field, and after unbind the
 * fields must not be used.
 */
package cn.britenor.android.jyq.businessModel.mys.activity;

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

/**
 * T is bounded by WithdrawNextActivity, and the class sits in the activity's package, so it can
 * assign the activity's package-private fields directly.
 */
public class WithdrawNextActivity$$ViewBinder<T extends WithdrawNextActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, so each click listener must be attached right
        // after its own lookup and before view is reassigned to the next id.
        View view;
        // The quoted description names the field, and the method too where there is one, in the
        // error raised when the id is absent from source.
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
        target.ivBack = (ImageView) finder.castView(view, R.id.iv_back, "field 'ivBack'");
        view = finder.findRequiredView(source, R.id.layout_back_button, "field 'layoutBackButton' and method 'onClick'");
        target.layoutBackButton = (RelativeLayout) finder.castView(view, R.id.layout_back_button, "field 'layoutBackButton'");
        // DebouncingOnClickListener filters out rapid repeated clicks, so a double tap on back
        // reaches onClick once rather than twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'");
        target.headerTitle = (TextView) finder.castView(view, R.id.header_title, "field 'headerTitle'");
        view = finder.findRequiredView(source, R.id.iv_button, "field 'ivButton'");
        target.ivButton = (ImageView) finder.castView(view, R.id.iv_button, "field 'ivButton'");
        view = finder.findRequiredView(source, R.id.tv_button, "field 'tvButton'");
        target.tvButton = (TextView) finder.castView(view, R.id.tv_button, "field 'tvButton'");
        view = finder.findRequiredView(source, R.id.layout_right_button, "field 'layoutRightButton'");
        target.layoutRightButton = (RelativeLayout) finder.castView(view, R.id.layout_right_button, "field 'layoutRightButton'");
        // line is kept as a plain View, so it is assigned without a castView type check.
        view = finder.findRequiredView(source, R.id.line, "field 'line'");
        target.line = view;
        view = finder.findRequiredView(source, R.id.tv_alipay_account, "field 'tvAlipayAccount'");
        target.tvAlipayAccount = (TextView) finder.castView(view, R.id.tv_alipay_account, "field 'tvAlipayAccount'");
        view = finder.findRequiredView(source, R.id.et_alipay_account, "field 'etAlipayAccount'");
        target.etAlipayAccount = (EditText) finder.castView(view, R.id.et_alipay_account, "field 'etAlipayAccount'");
        view = finder.findRequiredView(source, R.id.layout_alipay_account, "field 'layoutAlipayAccount'");
        target.layoutAlipayAccount = (RelativeLayout) finder.castView(view, R.id.layout_alipay_account, "field 'layoutAlipayAccount'");
        view = finder.findRequiredView(source, R.id.tv_alipay_nickname, "field 'tvAlipayNickname'");
        target.tvAlipayNickname = (TextView) finder.castView(view, R.id.tv_alipay_nickname, "field 'tvAlipayNickname'");
        view = finder.findRequiredView(source, R.id.et_alipay_nickname, "field 'etAlipayNickname'");
        target.etAlipayNickname = (EditText) finder.castView(view, R.id.et_alipay_nickname, "field 'etAlipayNickname'");
        view = finder.findRequiredView(source, R.id.layout_alipay_nickname, "field 'layoutAlipayNickname'");
        target.layoutAlipayNickname = (RelativeLayout) finder.castView(view, R.id.layout_alipay_nickname, "field 'layoutAlipayNickname'");
        view = finder.findRequiredView(source, R.id.layout_alipay, "field 'layoutAlipay'");
        target.layoutAlipay = (LinearLayout) finder.castView(view, R.id.layout_alipay, "field 'layoutAlipay'");
        view = finder.findRequiredView(source, R.id.tv_bank_account, "field 'tvBankAccount'");
        target.tvBankAccount = (TextView) finder.castView(view, R.id.tv_bank_account, "field 'tvBankAccount'");
        view = finder.findRequiredView(source, R.id.et_bank_card_number, "field 'etBankCardNumber'");
        target.etBankCardNumber = (EditText) finder.castView(view, R.id.et_bank_card_number, "field 'etBankCardNumber'");
        view = finder.findRequiredView(source, R.id.layout_bank_account, "field 'layoutBankAccount'");
        target.layoutBankAccount = (RelativeLayout) finder.castView(view, R.id.layout_bank_account, "field 'layoutBankAccount'");
        view = finder.findRequiredView(source, R.id.tv_bank_account_name, "field 'tvBankAccountName'");
        target.tvBankAccountName = (TextView) finder.castView(view, R.id.tv_bank_account_name, "field 'tvBankAccountName'");
        view = finder.findRequiredView(source, R.id.et_bank_account_name, "field 'etBankAccountName'");
        target.etBankAccountName = (EditText) finder.castView(view, R.id.et_bank_account_name, "field 'etBankAccountName'");
        view = finder.findRequiredView(source, R.id.layout_bank_account_name, "field 'layoutBankAccountName'");
        target.layoutBankAccountName = (RelativeLayout) finder.castView(view, R.id.layout_bank_account_name, "field 'layoutBankAccountName'");
        view = finder.findRequiredView(source, R.id.layout_bank, "field 'layoutBank'");
        target.layoutBank = (LinearLayout) finder.castView(view, R.id.layout_bank, "field 'layoutBank'");
        // The confirm button gets the same debounced path, so a quick second tap cannot start a
        // second password prompt through onClick.
        view = finder.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onClick'");
        target.btnOk = (Button) finder.castView(view, R.id.btn_ok, "field 'btnOk'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_tips, "field 'tvTips'");
        target.tvTips = (TextView) finder.castView(view, R.id.tv_tips, "field 'tvTips'");
        // Withdraw-all is the third and last view wired to onClick; its case in the activity's
        // switch copies the balance into the amount field.
        view = finder.findRequiredView(source, R.id.tv_withdraw_all, "field 'tvWithdrawAll' and method 'onClick'");
        target.tvWithdrawAll = (TextView) finder.castView(view, R.id.tv_withdraw_all, "field 'tvWithdrawAll'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
        target.tvMoney = (TextView) finder.castView(view, R.id.tv_money, "field 'tvMoney'");
        view = finder.findRequiredView(source, R.id.et_money, "field 'etMoney'");
        target.etMoney = (EditText) finder.castView(view, R.id.et_money, "field 'etMoney'");
        view = finder.findRequiredView(source, R.id.layout_withdraw_money, "field 'layoutWithdrawMoney'");
        target.layoutWithdrawMoney = (RelativeLayout) finder.castView(view, R.id.layout_withdraw_money, "field 'layoutWithdrawMoney'");
        // This id is camel case, unlike the others, so the R.id name and the layout must be
        // changed together if it is renamed.
        view = finder.findRequiredView(source, R.id.tvFee, "field 'tvFee'");
        target.tvFee = (TextView) finder.castView(view, R.id.tvFee, "field 'tvFee'");
    }

    /**
     * Clears exactly the fields bind assigned, in the same order. Listeners set on the views are
     * not touched here.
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
        target.tvAlipayAccount = null;
        target.etAlipayAccount = null;
        target.layoutAlipayAccount = null;
        target.tvAlipayNickname = null;
        target.etAlipayNickname = null;
        target.layoutAlipayNickname = null;
        target.layoutAlipay = null;
        target.tvBankAccount = null;
        target.etBankCardNumber = null;
        target.layoutBankAccount = null;
        target.tvBankAccountName = null;
        target.etBankAccountName = null;
        target.layoutBankAccountName = null;
        target.layoutBank = null;
        target.btnOk = null;
        target.tvTips = null;
        target.tvWithdrawAll = null;
        target.tvMoney = null;
        target.etMoney = null;
        target.layoutWithdrawMoney = null;
        target.tvFee = null;
    }
}
