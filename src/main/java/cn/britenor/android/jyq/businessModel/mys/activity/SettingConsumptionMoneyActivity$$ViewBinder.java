/*
 * Binds the activity's layout views onto its fields by ID and detaches them again. bind looks up
 * each view in source, casts it to the field's type and stores it on target. Three views, the back
 * layout, the confirm text button and the money text, also get a click listener that forwards to
 * target.onViewClicked, where the view ID picks the action. unbind clears the same eleven fields,
 * so fields are usable only between bind and unbind.
 */
package cn.britenor.android.jyq.businessModel.mys.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;

/**
 * The type bound ties the binder to fields that must be non-private members of the activity, since
 * they are assigned directly.
 */
public class SettingConsumptionMoneyActivity$$ViewBinder<T extends cn.britenor.android.jyq.businessModel.mys.activity.SettingConsumptionMoneyActivity>
    implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails rather than returning null when the ID is absent from the inflated
    // layout; the description string names the field in that error.
    view = finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'");
    target.headerTitle = finder.castView(view, R.id.header_title, "field 'headerTitle'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.tv_button_left, "field 'tvButtonLeft'");
    target.tvButtonLeft = finder.castView(view, R.id.tv_button_left, "field 'tvButtonLeft'");
    // The description mentions both the field and the click method, because this view feeds both.
    view = finder.findRequiredView(source, R.id.layout_back_button, "field 'layoutBackButton' and method 'onViewClicked'");
    target.layoutBackButton = finder.castView(view, R.id.layout_back_button, "field 'layoutBackButton'");
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, so a double tap cannot, for example, send the confirm request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_button, "field 'ivButton'");
    target.ivButton = finder.castView(view, R.id.iv_button, "field 'ivButton'");
    view = finder.findRequiredView(source, R.id.tv_button, "field 'tvButton' and method 'onViewClicked'");
    target.tvButton = finder.castView(view, R.id.tv_button, "field 'tvButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_right_button, "field 'layoutRightButton'");
    target.layoutRightButton = finder.castView(view, R.id.layout_right_button, "field 'layoutRightButton'");
    // This field is declared as a plain View, so no cast is needed before storing it.
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    target.line = view;
    view = finder.findRequiredView(source, R.id.tvSelectMoney, "field 'tvSelectMoney' and method 'onViewClicked'");
    target.tvSelectMoney = finder.castView(view, R.id.tvSelectMoney, "field 'tvSelectMoney'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.switchRetainPrice, "field 'switchRetainPrice'");
    target.switchRetainPrice = finder.castView(view, R.id.switchRetainPrice, "field 'switchRetainPrice'");
    view = finder.findRequiredView(source, R.id.layoutRetentionPriceSetting, "field 'layoutRetentionPriceSetting'");
    target.layoutRetentionPriceSetting = finder.castView(view, R.id.layoutRetentionPriceSetting, "field 'layoutRetentionPriceSetting'");
  }

  /**
   * Only the field references are cleared; the click listeners set in bind stay on the views.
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
    target.tvSelectMoney = null;
    target.switchRetainPrice = null;
    target.layoutRetentionPriceSetting = null;
  }
}
