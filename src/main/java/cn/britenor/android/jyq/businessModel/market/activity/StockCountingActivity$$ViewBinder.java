/*
 * Connects StockCountingActivity's annotated fields to its layout's views and wires the header
 * back button to onBackClick. bind looks up and type-checks each id, stores the views on the
 * target and attaches a debounced click listener; unbind clears the stored fields.
 */
package cn.britenor.android.jyq.businessModel.market.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;

// Generated code from Butter Knife. Do not modify!
public class StockCountingActivity$$ViewBinder<T extends cn.britenor.android.jyq.businessModel.market.activity.StockCountingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id or a view of another type makes findRequiredView or castView fail with the
    // quoted field description.
    view = (View) finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'");
    target.headerTitle = (TextView) finder.castView(view, R.id.header_title, "field 'headerTitle'");
    view = (View) finder.findRequiredView(source, R.id.tvTypeOrder, "field 'tvTypeOrder'");
    target.tvTypeOrder = (TextView) finder.castView(view, R.id.tvTypeOrder, "field 'tvTypeOrder'");
    view = (View) finder.findRequiredView(source, R.id.rbOrderDefault, "field 'rbOrderDefault'");
    target.rbOrderDefault = (RadioButton) finder.castView(view, R.id.rbOrderDefault, "field 'rbOrderDefault'");
    view = (View) finder.findRequiredView(source, R.id.rbOrderSetForAll, "field 'rbOrderSetForAll'");
    target.rbOrderSetForAll = (RadioButton) finder.castView(view, R.id.rbOrderSetForAll, "field 'rbOrderSetForAll'");
    view = (View) finder.findRequiredView(source, R.id.tvTypePay, "field 'tvTypePay'");
    target.tvTypePay = (TextView) finder.castView(view, R.id.tvTypePay, "field 'tvTypePay'");
    view = (View) finder.findRequiredView(source, R.id.rbPayDefault, "field 'rbPayDefault'");
    target.rbPayDefault = (RadioButton) finder.castView(view, R.id.rbPayDefault, "field 'rbPayDefault'");
    view = (View) finder.findRequiredView(source, R.id.rbPaySetForAll, "field 'rbPaySetForAll'");
    target.rbPaySetForAll = (RadioButton) finder.castView(view, R.id.rbPaySetForAll, "field 'rbPaySetForAll'");
    // The back button has no field, so it needs only a lookup and a listener, and unbind has
    // nothing to clear for it.
    view = (View) finder.findRequiredView(source, R.id.layout_back_button, "method 'onBackClick'");
    // Debouncing drops a click that follows another too quickly, so a double tap runs onBackClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onBackClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields releases the views the activity holds.
    target.headerTitle = null;
    target.tvTypeOrder = null;
    target.rbOrderDefault = null;
    target.rbOrderSetForAll = null;
    target.tvTypePay = null;
    target.rbPayDefault = null;
    target.rbPaySetForAll = null;
  }
}
