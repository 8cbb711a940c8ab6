/*
 * Wires a PrivacySettingActivity to its inflated layout. bind looks up seventeen views by resource
 * id, casts each to the type of the matching activity field and stores it there. It also attaches
 * a click listener to seven of those views, and each listener forwards to the activity's
 * onViewClicked. unbind clears the same seventeen fields, so the fields are usable only between a
 * bind and the following unbind.
 */
package cn.britenor.android.jyq.businessModel.community.activity.createProcessForV21;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.widget.photoPickUp.PhotoPickup;

/**
 * The bound on T lets this binder fill any subclass of PrivacySettingActivity, since it touches
 * only the fields and the click method declared there.
 */
public class PrivacySettingActivity$$ViewBinder<T extends PrivacySettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each pair of lines overwrites it before the next
    // view is cast and stored.
    View view;
    // findRequiredView throws an exception naming the quoted field when the id is absent from
    // source, so a layout missing any of these ids stops binding at that view.
    view = finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'");
    // castView casts to the declared field type, here TextView, so a view of another class under
    // this id makes binding throw.
    target.headerTitle = finder.castView(view, R.id.header_title, "field 'headerTitle'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.tv_button_left, "field 'tvButtonLeft'");
    target.tvButtonLeft = finder.castView(view, R.id.tv_button_left, "field 'tvButtonLeft'");
    // The description names both a field and a method because this view is used twice: it is
    // stored in layoutBackButton and also gets the click listener below.
    view = finder.findRequiredView(source, R.id.layout_back_button, "field 'layoutBackButton' and method 'onViewClicked'");
    target.layoutBackButton = finder.castView(view, R.id.layout_back_button, "field 'layoutBackButton'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      // ButterKnife's debouncing base class ignores further clicks on any bound view until the
      // main thread runs the re-enable it posts after a click, so a fast double tap reaches
      // onViewClicked once.
      @Override
      public void doClick(View v) {
        // The clicked view is passed through unchanged, and onViewClicked tells the seven views
        // apart by getId, so they all share one handler.
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_button, "field 'ivButton'");
    target.ivButton = finder.castView(view, R.id.iv_button, "field 'ivButton'");
    view = finder.findRequiredView(source, R.id.tv_button, "field 'tvButton' and method 'onViewClicked'");
    target.tvButton = finder.castView(view, R.id.tv_button, "field 'tvButton'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_right_button, "field 'layoutRightButton'");
    target.layoutRightButton = finder.castView(view, R.id.layout_right_button, "field 'layoutRightButton'");
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    // The field is a plain View, so no cast is needed and any view class under this id is
    // accepted.
    target.line = view;
    view = finder.findRequiredView(source, R.id.tvCommunityOpen, "field 'tvCommunityOpen' and method 'onViewClicked'");
    target.tvCommunityOpen = finder.castView(view, R.id.tvCommunityOpen, "field 'tvCommunityOpen'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tvCommunityPrivate, "field 'tvCommunityPrivate' and method 'onViewClicked'");
    target.tvCommunityPrivate = finder.castView(view, R.id.tvCommunityPrivate, "field 'tvCommunityPrivate'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tvRuleForCommunityPrivacy, "field 'tvRuleForCommunityPrivacy'");
    target.tvRuleForCommunityPrivacy = finder.castView(view, R.id.tvRuleForCommunityPrivacy, "field 'tvRuleForCommunityPrivacy'");
    view = finder.findRequiredView(source, R.id.cb_accept_rule, "field 'cbAcceptRule' and method 'onViewClicked'");
    target.cbAcceptRule = finder.castView(view, R.id.cb_accept_rule, "field 'cbAcceptRule'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tvAcceptRule, "field 'tvAcceptRule' and method 'onViewClicked'");
    target.tvAcceptRule = finder.castView(view, R.id.tvAcceptRule, "field 'tvAcceptRule'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_trade_rule, "field 'tvTradeRule' and method 'onViewClicked'");
    target.tvTradeRule = finder.castView(view, R.id.tv_trade_rule, "field 'tvTradeRule'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_trade_rule, "field 'llTradeRule'");
    target.llTradeRule = finder.castView(view, R.id.ll_trade_rule, "field 'llTradeRule'");
    view = finder.findRequiredView(source, R.id.tv_publish_hint, "field 'tvPublishHint'");
    target.tvPublishHint = finder.castView(view, R.id.tv_publish_hint, "field 'tvPublishHint'");
    view = finder.findRequiredView(source, R.id.photoUpload, "field 'photoUpload'");
    // PhotoPickup is a custom widget, so the cast succeeds only if the layout declares that class
    // under this id.
    target.photoUpload = finder.castView(view, R.id.photoUpload, "field 'photoUpload'");
  }

  /**
   * Nulls exactly the seventeen fields that bind assigned; the click listeners stay attached to
   * the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.headerTitle = null;
    target.ivBack = null;
    target.tvButtonLeft = null;
    target.layoutBackButton = null;
    target.ivButton = null;
    target.tvButton = null;
    target.layoutRightButton = null;
    target.line = null;
    target.tvCommunityOpen = null;
    target.tvCommunityPrivate = null;
    target.tvRuleForCommunityPrivacy = null;
    target.cbAcceptRule = null;
    target.tvAcceptRule = null;
    target.tvTradeRule = null;
    target.llTradeRule = null;
    target.tvPublishHint = null;
    target.photoUpload = null;
  }
}
