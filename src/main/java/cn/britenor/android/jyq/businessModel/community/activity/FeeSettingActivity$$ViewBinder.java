/*
 * Wires the fee-setting screen's layout views into FeeSettingActivity's fields and routes clicks
 * to its onViewClicked. ButterKnife.bind(this) in the activity's onCreate reaches bind. It looks
 * up each id in the source, casts the view to the field's type and stores it. The back button, the
 * five period checkboxes and the finish button also get a debounced click listener that calls
 * target.onViewClicked with the clicked view. unbind clears the same fields afterwards.
 */
package cn.britenor.android.jyq.businessModel.community.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;

/**
 * Generic over T, so the binder also serves subclasses of FeeSettingActivity. It writes the fields
 * directly, so they must stay non-private in the activity, which sits in the same package.
 */
public class FeeSettingActivity$$ViewBinder<T extends cn.britenor.android.jyq.businessModel.community.activity.FeeSettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. The description string passed with each call only
    // feeds the exception message when an id is missing or its view has the wrong type.
    View view;
    // findRequiredView throws instead of returning null. A layout lacking any of these ids
    // therefore fails during onCreate rather than leaving a null field behind.
    view = finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'");
    target.headerTitle = finder.castView(view, R.id.header_title, "field 'headerTitle'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.layout_back_button, "field 'layoutBackButton' and method 'onViewClicked'");
    target.layoutBackButton = finder.castView(view, R.id.layout_back_button, "field 'layoutBackButton'");
    // The listener goes on the found view itself. DebouncingOnClickListener drops clicks that
    // arrive right after one it has just handled, so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView
      ) {
        // Each listener passes the clicked view on, so onViewClicked can choose its case by the
        // view's id.
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_button, "field 'ivButton'");
    target.ivButton = finder.castView(view, R.id.iv_button, "field 'ivButton'");
    view = finder.findRequiredView(source, R.id.tv_button, "field 'tvButton'");
    target.tvButton = finder.castView(view, R.id.tv_button, "field 'tvButton'");
    view = finder.findRequiredView(source, R.id.layout_right_button, "field 'layoutRightButton'");
    target.layoutRightButton = finder.castView(view, R.id.layout_right_button, "field 'layoutRightButton'");
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    // The field is declared as a plain View, so no cast is needed.
    target.line = view;
    // Each period checkbox gets this click listener as well as the checked-change listener the
    // activity adds later. The activity's onViewClicked has no case for these ids, so the ticking
    // logic lives in the checked-change listener.
    view = finder.findRequiredView(source, R.id.rbOneMonth, "field 'rbOneMonth' and method 'onViewClicked'");
    target.rbOneMonth = finder.castView(view, R.id.rbOneMonth, "field 'rbOneMonth'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView
      ) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.etOneMonthFee, "field 'etOneMonthFee'");
    target.etOneMonthFee = finder.castView(view, R.id.etOneMonthFee, "field 'etOneMonthFee'");
    view = finder.findRequiredView(source, R.id.rbThreeMonth, "field 'rbThreeMonth' and method 'onViewClicked'");
    target.rbThreeMonth = finder.castView(view, R.id.rbThreeMonth, "field 'rbThreeMonth'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView
      ) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.etThreeMonthFee, "field 'etThreeMonthFee'");
    target.etThreeMonthFee = finder.castView(view, R.id.etThreeMonthFee, "field 'etThreeMonthFee'");
    view = finder.findRequiredView(source, R.id.rbSixMonth, "field 'rbSixMonth' and method 'onViewClicked'");
    target.rbSixMonth = finder.castView(view, R.id.rbSixMonth, "field 'rbSixMonth'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView
      ) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.etSixMonthFee, "field 'etSixMonthFee'");
    target.etSixMonthFee = finder.castView(view, R.id.etSixMonthFee, "field 'etSixMonthFee'");
    view = finder.findRequiredView(source, R.id.rbTwelveMonth, "field 'rbTwelveMonth' and method 'onViewClicked'");
    target.rbTwelveMonth = finder.castView(view, R.id.rbTwelveMonth, "field 'rbTwelveMonth'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView
      ) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.etTwelveMonthFee, "field 'etTwelveMonthFee'");
    target.etTwelveMonthFee = finder.castView(view, R.id.etTwelveMonthFee, "field 'etTwelveMonthFee'");
    view = finder.findRequiredView(source, R.id.rbPermanent, "field 'rbPermanent' and method 'onViewClicked'");
    target.rbPermanent = finder.castView(view, R.id.rbPermanent, "field 'rbPermanent'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView
      ) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.etPermanentFee, "field 'etPermanentFee'");
    target.etPermanentFee = finder.castView(view, R.id.etPermanentFee, "field 'etPermanentFee'");
    // Clicking the finish button starts validation and saving in the activity.
    view = finder.findRequiredView(source, R.id.tvFinish, "field 'tvFinish' and method 'onViewClicked'");
    target.tvFinish = finder.castView(view, R.id.tvFinish, "field 'tvFinish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView
      ) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulls each of the 18 fields that bind assigned. The click listeners stay attached to the
    // views.
    target.headerTitle = null;
    target.ivBack = null;
    target.layoutBackButton = null;
    target.ivButton = null;
    target.tvButton = null;
    target.layoutRightButton = null;
    target.line = null;
    target.rbOneMonth = null;
    target.etOneMonthFee = null;
    target.rbThreeMonth = null;
    target.etThreeMonthFee = null;
    target.rbSixMonth = null;
    target.etSixMonthFee = null;
    target.rbTwelveMonth = null;
    target.etTwelveMonthFee = null;
    target.rbPermanent = null;
    target.etPermanentFee = null;
    target.tvFinish = null;
  }
}
