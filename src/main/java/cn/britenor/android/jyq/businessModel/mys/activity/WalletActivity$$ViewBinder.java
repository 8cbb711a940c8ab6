/*
 * Connects WalletActivity to its layout. bind looks up five display views and stores each one in
 * the activity field with the same name. It then attaches click listeners to eight more views, and
 * each listener calls the matching handler on the activity. unbind clears only the five fields, so
 * the click listeners stay on their views. bind must run after the activity's content view is set,
 * because every lookup is required.
 */
package cn.britenor.android.jyq.businessModel.mys.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.widget.moneytext.MoneyTextView;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class WalletActivity$$ViewBinder<T extends WalletActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails with an error that names the field or method in its message
   * if source has no view with that id, so a layout without any of these ids stops binding at that
   * lookup. castView casts to the field's declared type, so the tvWalletBalance view must be a
   * MoneyTextView.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'");
    target.headerTitle = finder.castView(view, R.id.header_title, "field 'headerTitle'");
    view = finder.findRequiredView(source, R.id.tvWalletBalance, "field 'tvWalletBalance'");
    target.tvWalletBalance = finder.castView(view, R.id.tvWalletBalance, "field 'tvWalletBalance'");
    view = finder.findRequiredView(source, R.id.tvFreezeMoney, "field 'tvFreezeMoney'");
    target.tvFreezeMoney = finder.castView(view, R.id.tvFreezeMoney, "field 'tvFreezeMoney'");
    view = finder.findRequiredView(source, R.id.tvMyConsumption, "field 'tvMyConsumption'");
    target.tvMyConsumption = finder.castView(view, R.id.tvMyConsumption, "field 'tvMyConsumption'");
    view = finder.findRequiredView(source, R.id.tvMyGuaranteeMoney, "field 'tvMyGuaranteeMoney'");
    target.tvMyGuaranteeMoney = finder.castView(view, R.id.tvMyGuaranteeMoney, "field 'tvMyGuaranteeMoney'");
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onIvBackClicked'");
    // Butter Knife's DebouncingOnClickListener ignores a second tap that arrives before the first
    // has been handled, so a quick double tap calls onIvBackClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onIvBackClicked();
      }
    });
    // The view variable is reused for every lookup. Each listener captures target rather than
    // view, so reassigning view does not change which handler an earlier listener calls.
    view = finder.findRequiredView(source, R.id.tvRechargeTitle, "method 'onTvRechargeTitleClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onTvRechargeTitleClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tvWithdrawTitle, "method 'onTvWithdrawTitleClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onTvWithdrawTitleClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tvTransfarTitle, "method 'onTvTransfarTitleClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onTvTransfarTitleClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tvWalletRecordList, "method 'onTvWalletRecordListClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onTvWalletRecordListClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.layoutMyConsumption, "method 'onLayoutMyConsumptionClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onLayoutMyConsumptionClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.layoutMyGuarantee, "method 'onLayoutMyGuaranteeClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onLayoutMyGuaranteeClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tvPasswordTitles, "method 'onTvPasswordTitlesClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onTvPasswordTitlesClicked();
      }
    });
  }

  /**
   * Only the fields are nulled here, because the click handlers were never stored in fields of the
   * target.
   */
  @Override public void unbind(T target) {
    target.headerTitle = null;
    target.tvWalletBalance = null;
    target.tvFreezeMoney = null;
    target.tvMyConsumption = null;
    target.tvMyGuaranteeMoney = null;
  }
}
