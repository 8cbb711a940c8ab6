/*
 * Binds SelectSellTypeActivity's view fields to the layout views with matching ids, and sends
 * clicks on the back layout, help icon, auction layout and price layout to the activity's single
 * onClick. Every lookup is required, so a layout missing any of these ids fails at bind time
 * instead of leaving a null field. The click listeners are debouncing, so a rapid repeat tap is
 * dropped instead of starting a second action. unbind clears every field that bind sets.
 */
package cn.britenor.android.jyq.businessModel.market.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;

public class SelectSellTypeActivity$$ViewBinder<T extends SelectSellTypeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // This view both fills a field and gets a click listener, which is why its error description
    // names both the field and the onClick method.
    view = finder.findRequiredView(source, R.id.layout_back_button, "field 'layoutBackButton' and method 'onClick'");
    target.layoutBackButton = finder.castView(view, R.id.layout_back_button, "field 'layoutBackButton'");
    // All four click listeners call the same onClick, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_button, "field 'ivButton' and method 'onClick'");
    target.ivButton = finder.castView(view, R.id.iv_button, "field 'ivButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_button, "field 'tvButton'");
    target.tvButton = finder.castView(view, R.id.tv_button, "field 'tvButton'");
    view = finder.findRequiredView(source, R.id.layout_right_button, "field 'layoutRightButton'");
    target.layoutRightButton = finder.castView(view, R.id.layout_right_button, "field 'layoutRightButton'");
    view = finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'");
    target.headerTitle = finder.castView(view, R.id.header_title, "field 'headerTitle'");
    // line is stored as a plain View, so no cast is needed.
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    target.line = view;
    view = finder.findRequiredView(source, R.id.tvTypePrice, "field 'tvTypePrice'");
    target.tvTypePrice = finder.castView(view, R.id.tvTypePrice, "field 'tvTypePrice'");
    view = finder.findRequiredView(source, R.id.tvTypeAction, "field 'tvTypeAction'");
    target.tvTypeAction = finder.castView(view, R.id.tvTypeAction, "field 'tvTypeAction'");
    view = finder.findRequiredView(source, R.id.layoutAction, "field 'layoutAction' and method 'onClick'");
    target.layoutAction = finder.castView(view, R.id.layoutAction, "field 'layoutAction'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layoutPrice, "field 'layoutPrice' and method 'onClick'");
    target.layoutPrice = finder.castView(view, R.id.layoutPrice, "field 'layoutPrice'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iconAuction, "field 'iconAuction'");
    target.iconAuction = finder.castView(view, R.id.iconAuction, "field 'iconAuction'");
  }

  /**
   * Nulls all twelve fields set in bind so the activity keeps no view references after unbinding.
   */
  @Override public void unbind(T target) {
    target.ivBack = null;
    target.layoutBackButton = null;
    target.ivButton = null;
    target.tvButton = null;
    target.layoutRightButton = null;
    target.headerTitle = null;
    target.line = null;
    target.tvTypePrice = null;
    target.tvTypeAction = null;
    target.layoutAction = null;
    target.layoutPrice = null;
    target.iconAuction = null;
  }
}
