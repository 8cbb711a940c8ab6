/*
 * Binds SelectTransationTypeActivity's header, buttons, divider and two choice rows to its fields,
 * and sends clicks on the back layout, the sell row and the buy row to the one handler
 * onViewClicked. Every view is looked up through finder as required. unbind clears each field that
 * bind set but leaves the click listeners in place.
 */
package cn.britenor.android.jyq.businessModel.moment.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;

public class SelectTransationTypeActivity$$ViewBinder<T extends SelectTransationTypeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string is what the failure names if the view is missing from the layout.
    view = finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'");
    target.headerTitle = finder.castView(view, R.id.header_title, "field 'headerTitle'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // Here the whole back layout takes the click, not the ivBack icon inside it; ivBack is bound
    // only as a field.
    view = finder.findRequiredView(source, R.id.layout_back_button, "field 'layoutBackButton' and method 'onViewClicked'");
    target.layoutBackButton = finder.castView(view, R.id.layout_back_button, "field 'layoutBackButton'");
    // All three listeners pass the clicked view on, since onViewClicked picks its action by the
    // view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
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
    // line is declared as a plain View, so no cast is needed.
    target.line = view;
    view = finder.findRequiredView(source, R.id.iv_icon1, "field 'ivIcon1'");
    target.ivIcon1 = finder.castView(view, R.id.iv_icon1, "field 'ivIcon1'");
    view = finder.findRequiredView(source, R.id.layout_sell, "field 'layoutSell' and method 'onViewClicked'");
    target.layoutSell = finder.castView(view, R.id.layout_sell, "field 'layoutSell'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_icon2, "field 'ivIcon2'");
    target.ivIcon2 = finder.castView(view, R.id.iv_icon2, "field 'ivIcon2'");
    view = finder.findRequiredView(source, R.id.layout_buy, "field 'layoutBuy' and method 'onViewClicked'");
    target.layoutBuy = finder.castView(view, R.id.layout_buy, "field 'layoutBuy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears the eleven fields in the order bind set them, so the activity stops holding those views
   * through its fields.
   */
  @Override public void unbind(T target) {
    target.headerTitle = null;
    target.ivBack = null;
    target.layoutBackButton = null;
    target.ivButton = null;
    target.tvButton = null;
    target.layoutRightButton = null;
    target.line = null;
    target.ivIcon1 = null;
    target.layoutSell = null;
    target.ivIcon2 = null;
    target.layoutBuy = null;
  }
}
