/*
 * Connects MyCertificationActivity's view fields to the views in its layout and routes taps on
 * three containers to the activity's onViewClicked. bind takes each id in turn, finds the view in
 * source through the finder, casts it to the field's type and stores it on the target. unbind
 * later sets the same fields back to null. bind has to run before the activity reads any of these
 * fields, and after unbind they are all null again.
 */
package cn.britenor.android.jyq.businessModel.character.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;

public class MyCertificationActivity$$ViewBinder<T extends MyCertificationActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each field gets the same two steps: findRequiredView looks the id up in source and throws,
    // quoting the description, if the view is absent; castView then converts it to the field's
    // declared type and fails if the view has another type.
    view = finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'");
    target.headerTitle = finder.castView(view, R.id.header_title, "field 'headerTitle'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.tv_button_left, "field 'tvButtonLeft'");
    target.tvButtonLeft = finder.castView(view, R.id.tv_button_left, "field 'tvButtonLeft'");
    view = finder.findRequiredView(source, R.id.layout_back_button, "field 'layoutBackButton' and method 'onViewClicked'");
    target.layoutBackButton = finder.castView(view, R.id.layout_back_button, "field 'layoutBackButton'");
    // Taps on the back-button container go to the target's single onViewClicked, which tells the
    // sources apart by view id. The debouncing listener drops rapid repeat taps, so a double tap
    // leads to one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_button, "field 'ivButton'");
    target.ivButton = finder.castView(view, R.id.iv_button, "field 'ivButton'");
    view = finder.findRequiredView(source, R.id.tv_button, "field 'tvButton'");
    target.tvButton = finder.castView(view, R.id.tv_button, "field 'tvButton'");
    view = finder.findRequiredView(source, R.id.layout_right_button, "field 'layoutRightButton'");
    target.layoutRightButton = finder.castView(view, R.id.layout_right_button, "field 'layoutRightButton'");
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    // The line field is declared as a plain View, so it is stored without a cast.
    target.line = view;
    view = finder.findRequiredView(source, R.id.ivRealName, "field 'ivRealName'");
    target.ivRealName = finder.castView(view, R.id.ivRealName, "field 'ivRealName'");
    view = finder.findRequiredView(source, R.id.tvRealNameState, "field 'tvRealNameState'");
    target.tvRealNameState = finder.castView(view, R.id.tvRealNameState, "field 'tvRealNameState'");
    view = finder.findRequiredView(source, R.id.layoutRealName, "field 'layoutRealName' and method 'onViewClicked'");
    target.layoutRealName = finder.castView(view, R.id.layoutRealName, "field 'layoutRealName'");
    // The real-name row reports to the same onViewClicked as the back button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivPersonality, "field 'ivPersonality'");
    target.ivPersonality = finder.castView(view, R.id.ivPersonality, "field 'ivPersonality'");
    view = finder.findRequiredView(source, R.id.tvPersonalityState, "field 'tvPersonalityState'");
    target.tvPersonalityState = finder.castView(view, R.id.tvPersonalityState, "field 'tvPersonalityState'");
    view = finder.findRequiredView(source, R.id.tvPersonalityState2, "field 'tvPersonalityState2'");
    target.tvPersonalityState2 = finder.castView(view, R.id.tvPersonalityState2, "field 'tvPersonalityState2'");
    view = finder.findRequiredView(source, R.id.layoutPersonality, "field 'layoutPersonality' and method 'onViewClicked'");
    target.layoutPersonality = finder.castView(view, R.id.layoutPersonality, "field 'layoutPersonality'");
    // The personality row is the third and last click source wired here.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clearing each bound field lets the activity stop holding its views after teardown. The click
    // listeners attached in bind are not removed here.
    target.headerTitle = null;
    target.ivBack = null;
    target.tvButtonLeft = null;
    target.layoutBackButton = null;
    target.ivButton = null;
    target.tvButton = null;
    target.layoutRightButton = null;
    target.line = null;
    target.ivRealName = null;
    target.tvRealNameState = null;
    target.layoutRealName = null;
    target.ivPersonality = null;
    target.tvPersonalityState = null;
    target.tvPersonalityState2 = null;
    target.layoutPersonality = null;
  }
}
