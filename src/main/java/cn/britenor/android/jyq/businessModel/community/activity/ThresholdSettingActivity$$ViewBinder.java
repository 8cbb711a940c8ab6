/*
 * Binds the threshold-setting screen's views to the fields of the activity and sends clicks on
 * seven of them to its single onViewClicked handler. unbind sets every field back to null. Each
 * lookup is required, so a layout that lacks one of these ids fails inside bind instead of later
 * with a null field. bind must run before the activity reads any of these fields, and the fields
 * are unusable again after unbind.
 */
package cn.britenor.android.jyq.businessModel.community.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;

/**
 * Typed on T so the same binder serves the activity or any subclass of it. It keeps no state;
 * every view is found in source through finder.
 */
public class ThresholdSettingActivity$$ViewBinder<T extends cn.britenor.android.jyq.businessModel.community.activity.ThresholdSettingActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for each clickable view so that the same instance receives both the field assignment
    // and its listener.
    View view;
    // castView checks the found view against the field's declared type. The quoted description
    // names the field in the error raised when the id is missing or the type does not match.
    target.headerTitle = finder.castView((View) finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'"), R.id.header_title, "field 'headerTitle'");
    target.ivBack = finder.castView((View) finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'"), R.id.iv_back, "field 'ivBack'");
    // The description names both the field and the method because this view is also a click
    // source.
    view = (View) finder.findRequiredView(source, R.id.layout_back_button, "field 'layoutBackButton' and method 'onViewClicked'");
    target.layoutBackButton = finder.castView(view, R.id.layout_back_button, "field 'layoutBackButton'");
    // The debouncing listener drops rapid repeat clicks, so a double tap does not run the handler
    // twice, for example finishing or opening a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same method, which tells the sources apart by view id.
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.iv_button, "field 'ivButton' and method 'onViewClicked'");
    target.ivButton = finder.castView(view, R.id.iv_button, "field 'ivButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_button, "field 'tvButton' and method 'onViewClicked'");
    target.tvButton = finder.castView(view, R.id.tv_button, "field 'tvButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutRightButton = finder.castView((View) finder.findRequiredView(source, R.id.layout_right_button, "field 'layoutRightButton'"), R.id.layout_right_button, "field 'layoutRightButton'");
    // Declared as a plain View, so it needs no cast.
    target.line = (View) finder.findRequiredView(source, R.id.line, "field 'line'");
    target.rbAnyone = finder.castView((View) finder.findRequiredView(source, R.id.rbAnyone, "field 'rbAnyone'"), R.id.rbAnyone, "field 'rbAnyone'");
    view = (View) finder.findRequiredView(source, R.id.layoutAnybody, "field 'layoutAnybody' and method 'onViewClicked'");
    target.layoutAnybody = finder.castView(view, R.id.layoutAnybody, "field 'layoutAnybody'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rbNeedCheck = finder.castView((View) finder.findRequiredView(source, R.id.rbNeedCheck, "field 'rbNeedCheck'"), R.id.rbNeedCheck, "field 'rbNeedCheck'");
    target.tvNeedCheck = finder.castView((View) finder.findRequiredView(source, R.id.tvNeedCheck, "field 'tvNeedCheck'"), R.id.tvNeedCheck, "field 'tvNeedCheck'");
    view = (View) finder.findRequiredView(source, R.id.layoutNeedCheck, "field 'layoutNeedCheck' and method 'onViewClicked'");
    target.layoutNeedCheck = finder.castView(view, R.id.layoutNeedCheck, "field 'layoutNeedCheck'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rbAnswer = finder.castView((View) finder.findRequiredView(source, R.id.rbAnswer, "field 'rbAnswer'"), R.id.rbAnswer, "field 'rbAnswer'");
    target.tvAnswer = finder.castView((View) finder.findRequiredView(source, R.id.tvAnswer, "field 'tvAnswer'"), R.id.tvAnswer, "field 'tvAnswer'");
    view = (View) finder.findRequiredView(source, R.id.layoutAnswer, "field 'layoutAnswer' and method 'onViewClicked'");
    target.layoutAnswer = finder.castView(view, R.id.layoutAnswer, "field 'layoutAnswer'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rbPay = finder.castView((View) finder.findRequiredView(source, R.id.rbPay, "field 'rbPay'"), R.id.rbPay, "field 'rbPay'");
    target.tvPay = finder.castView((View) finder.findRequiredView(source, R.id.tvPay, "field 'tvPay'"), R.id.tvPay, "field 'tvPay'");
    view = (View) finder.findRequiredView(source, R.id.layoutPay, "field 'layoutPay' and method 'onViewClicked'");
    target.layoutPay = finder.castView(view, R.id.layoutPay, "field 'layoutPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitleShowInCreate = finder.castView((View) finder.findRequiredView(source, R.id.tvTitleShowInCreate, "field 'tvTitleShowInCreate'"), R.id.tvTitleShowInCreate, "field 'tvTitleShowInCreate'");
  }

  @Override
  public void unbind(T target) {
    // Clears all 19 fields assigned in bind. The click listeners stay attached to the views
    // themselves.
    target.headerTitle = null;
    target.ivBack = null;
    target.layoutBackButton = null;
    target.ivButton = null;
    target.tvButton = null;
    target.layoutRightButton = null;
    target.line = null;
    target.rbAnyone = null;
    target.layoutAnybody = null;
    target.rbNeedCheck = null;
    target.tvNeedCheck = null;
    target.layoutNeedCheck = null;
    target.rbAnswer = null;
    target.tvAnswer = null;
    target.layoutAnswer = null;
    target.rbPay = null;
    target.tvPay = null;
    target.layoutPay = null;
    target.tvTitleShowInCreate = null;
  }
}
