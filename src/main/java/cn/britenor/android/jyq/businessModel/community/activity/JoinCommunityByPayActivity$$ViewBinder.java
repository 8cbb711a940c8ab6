/*
 * Binds the pay-to-join screen's views into the activity's fields and sends clicks on three views
 * to its onViewClicked: the back layout, tvStore and tvPublish. unbind clears the same fourteen
 * fields that bind fills.
 */
package cn.britenor.android.jyq.businessModel.community.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;

public class JoinCommunityByPayActivity$$ViewBinder<T extends JoinCommunityByPayActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up with findRequiredView, which fails with the quoted description if the
   * layout lacks that id. castView then converts it to the field's type, so the layout's widget
   * types must match the activity's declarations.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'");
    target.headerTitle = finder.castView(view, R.id.header_title, "field 'headerTitle'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.tv_button_left, "field 'tvButtonLeft'");
    target.tvButtonLeft = finder.castView(view, R.id.tv_button_left, "field 'tvButtonLeft'");
    // The description mentions the method as well as the field because this view also receives a
    // click listener.
    view = finder.findRequiredView(source, R.id.layout_back_button, "field 'layoutBackButton' and method 'onViewClicked'");
    target.layoutBackButton = finder.castView(view, R.id.layout_back_button, "field 'layoutBackButton'");
    // The debouncing listener ignores rapid repeat clicks, so one tap leads to a single
    // onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_button, "field 'ivButton'");
    target.ivButton = finder.castView(view, R.id.iv_button, "field 'ivButton'");
    view = finder.findRequiredView(source, R.id.tv_button, "field 'tvButton'");
    target.tvButton = finder.castView(view, R.id.tv_button, "field 'tvButton'");
    view = finder.findRequiredView(source, R.id.layout_right_button, "field 'layoutRightButton'");
    target.layoutRightButton = finder.castView(view, R.id.layout_right_button, "field 'layoutRightButton'");
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    // The line field is declared as a plain View and needs no cast.
    target.line = view;
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.payItemList, "field 'payItemList'");
    // payItemList must be a RecyclerView in the layout, since castView converts it to that field
    // type.
    target.payItemList = finder.castView(view, R.id.payItemList, "field 'payItemList'");
    view = finder.findRequiredView(source, R.id.tvPeriodOfValidity, "field 'tvPeriodOfValidity'");
    target.tvPeriodOfValidity = finder.castView(view, R.id.tvPeriodOfValidity, "field 'tvPeriodOfValidity'");
    view = finder.findRequiredView(source, R.id.tvStore, "field 'tvStore' and method 'onViewClicked'");
    target.tvStore = finder.castView(view, R.id.tvStore, "field 'tvStore'");
    // tvStore and tvPublish share one handler, and the activity tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tvPublish, "field 'tvPublish' and method 'onViewClicked'");
    target.tvPublish = finder.castView(view, R.id.tvPublish, "field 'tvPublish'");
    // A repeated tap on tvPublish within the debounce window is dropped, so it does not place a
    // second order.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // llBottomButton is bound without a listener.
    view = finder.findRequiredView(source, R.id.llBottomButton, "field 'llBottomButton'");
    target.llBottomButton = finder.castView(view, R.id.llBottomButton, "field 'llBottomButton'");
  }

  /**
   * Clears only the field references. Listeners attached in bind remain on the views.
   */
  @Override public void unbind(T target) {
    target.headerTitle = null;
    target.ivBack = null;
    target.tvButtonLeft = null;
    target.layoutBackButton = null;
    target.ivButton = null;
    target.tvButton = null;
    target.layoutRightButton = null;
    target.line = null;
    target.tvTitle = null;
    target.payItemList = null;
    target.tvPeriodOfValidity = null;
    target.tvStore = null;
    target.tvPublish = null;
    target.llBottomButton = null;
  }
}
