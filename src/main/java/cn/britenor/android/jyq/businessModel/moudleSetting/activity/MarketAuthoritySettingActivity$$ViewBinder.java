/*
 * Copies views from the inflated layout into the activity's fields and wires its click handlers,
 * so the activity can use its views after one bind call. bind looks up each id with
 * findRequiredView and then casts it to the field's type. A missing id or a wrong view type fails
 * at bind time, and the quoted description names the field or method in that error. Click
 * listeners are debouncing, so rapid repeat taps are suppressed. unbind clears the same fields so
 * the activity stops holding its views.
 */
package cn.britenor.android.jyq.businessModel.moudleSetting.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;

/**
 * T is the activity or a subclass of it. The fields it writes are package-visible, which is why
 * this class shares the activity's package.
 */
public class MarketAuthoritySettingActivity$$ViewBinder<T extends MarketAuthoritySettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each pair of lines must stay together: look up the
    // view, then cast and assign it.
    View view;
    view = finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'");
    target.headerTitle = finder.castView(view, R.id.header_title, "field 'headerTitle'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.tv_button_left, "field 'tvButtonLeft'");
    target.tvButtonLeft = finder.castView(view, R.id.tv_button_left, "field 'tvButtonLeft'");
    // The description mentions both the field and the click method because this view is bound
    // twice, once as a field and once as a listener target.
    view = finder.findRequiredView(source, R.id.layout_back_button, "field 'layoutBackButton' and method 'onViewClicked'");
    target.layoutBackButton = finder.castView(view, R.id.layout_back_button, "field 'layoutBackButton'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // The clicked view is passed on so the activity's single handler can switch on its id.
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_button, "field 'ivButton'");
    target.ivButton = finder.castView(view, R.id.iv_button, "field 'ivButton'");
    view = finder.findRequiredView(source, R.id.tv_button, "field 'tvButton' and method 'onViewClicked'");
    target.tvButton = finder.castView(view, R.id.tv_button, "field 'tvButton'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    // layoutRightButton only gets a field here. Its tap is wired through tvButton.
    view = finder.findRequiredView(source, R.id.layout_right_button, "field 'layoutRightButton'");
    target.layoutRightButton = finder.castView(view, R.id.layout_right_button, "field 'layoutRightButton'");
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    // No cast is needed because the field is declared as a plain View.
    target.line = view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.layoutMarketNotOpenTips, "field 'layoutMarketNotOpenTips'");
    target.layoutMarketNotOpenTips = finder.castView(view, R.id.layoutMarketNotOpenTips, "field 'layoutMarketNotOpenTips'");
    view = finder.findRequiredView(source, R.id.ivMore, "field 'ivMore'");
    target.ivMore = finder.castView(view, R.id.ivMore, "field 'ivMore'");
    view = finder.findRequiredView(source, R.id.tvMemo, "field 'tvMemo'");
    target.tvMemo = finder.castView(view, R.id.tvMemo, "field 'tvMemo'");
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tvDesc, "field 'tvDesc'");
    target.tvDesc = finder.castView(view, R.id.tvDesc, "field 'tvDesc'");
    // This id is bound to both onViewClicked overloads, so one listener calls each in turn.
    view = finder.findRequiredView(source, R.id.layoutBuyForbidden, "field 'layoutBuyForbidden', method 'onViewClicked', and method 'onViewClicked'");
    target.layoutBuyForbidden = finder.castView(view, R.id.layoutBuyForbidden, "field 'layoutBuyForbidden'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // The view overload runs first and opens the member picker; the no-arg overload then
          // runs and does nothing.
          target.onViewClicked(p0);
          target.onViewClicked();
        }
      });
    // ivQuestion has no field, so the view is only used to attach the listener and is never
    // stored.
    view = finder.findRequiredView(source, R.id.ivQuestion, "method 'ivQuestionClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.ivQuestionClicked();
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Only fields are nulled; the listeners set in bind stay on their views.
    target.headerTitle = null;
    target.ivBack = null;
    target.tvButtonLeft = null;
    target.layoutBackButton = null;
    target.ivButton = null;
    target.tvButton = null;
    target.layoutRightButton = null;
    target.line = null;
    target.recyclerView = null;
    target.layoutMarketNotOpenTips = null;
    target.ivMore = null;
    target.tvMemo = null;
    target.tvTitle = null;
    target.tvDesc = null;
    target.layoutBuyForbidden = null;
  }
}
