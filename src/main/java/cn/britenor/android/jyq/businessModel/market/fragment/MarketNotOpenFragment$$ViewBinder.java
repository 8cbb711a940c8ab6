/*
 * Connects MarketNotOpenFragment to its layout. bind fills the member layout, the admin layout and
 * the open-market text by id, casting each to its field's type, and attaches two click handlers.
 * unbind clears the three fields. Each lookup is required, so a missing id fails at bind time with
 * the quoted description.
 */
package cn.britenor.android.jyq.businessModel.market.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;

public class MarketNotOpenFragment$$ViewBinder<T extends MarketNotOpenFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layoutForMember, "field 'layoutForMember'");
    target.layoutForMember = finder.castView(view, R.id.layoutForMember, "field 'layoutForMember'");
    view = finder.findRequiredView(source, R.id.layoutForAdmin, "field 'layoutForAdmin'");
    target.layoutForAdmin = finder.castView(view, R.id.layoutForAdmin, "field 'layoutForAdmin'");
    // One lookup serves both the field and the click handler, which is why the description names
    // both.
    view = finder.findRequiredView(source, R.id.tvOpenMarket, "field 'tvOpenMarket' and method 'onViewClicked'");
    target.tvOpenMarket = finder.castView(view, R.id.tvOpenMarket, "field 'tvOpenMarket'");
    // DebouncingOnClickListener ignores taps that follow too closely on an earlier one, so a quick
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onViewClicked();
      }
    });
    // The question icon only gets a click handler and has no field, so unbind has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.ivQuestion, "method 'ivQuestionClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.ivQuestionClicked();
      }
    });
  }

  /**
   * Only fields are cleared. The click listeners stay on their views.
   */
  @Override public void unbind(T target) {
    target.layoutForMember = null;
    target.layoutForAdmin = null;
    target.tvOpenMarket = null;
  }
}
