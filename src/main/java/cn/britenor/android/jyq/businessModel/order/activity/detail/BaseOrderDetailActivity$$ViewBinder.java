/*
 * Attaches BaseOrderDetailActivity's bound fields and click handlers to the views of its layout.
 * bind looks up each ID through the Finder, stores the view in the matching field after castView
 * checks its type, and wires the two click handlers. unbind then clears the same seven fields.
 * findRequiredView fails with a message built from the description string if an ID is missing, so
 * every one of these views must exist in activity_order_detail.
 */
package cn.britenor.android.jyq.businessModel.order.activity.detail;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;

public class BaseOrderDetailActivity$$ViewBinder<T extends BaseOrderDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs from ButterKnife.bind(this) in onCreate, right after setContentView, so source is the
   * activity and its content view is already inflated.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.actionbarTitle, "field 'actionbarTitle'");
    target.actionbarTitle = finder.castView(view, R.id.actionbarTitle, "field 'actionbarTitle'");
    view = finder.findRequiredView(source, R.id.imageBackIcon, "field 'imageBackIcon'");
    target.imageBackIcon = finder.castView(view, R.id.imageBackIcon, "field 'imageBackIcon'");
    view = finder.findRequiredView(source, R.id.scrollViewContainerLayout, "field 'scrollViewContainerLayout'");
    target.scrollViewContainerLayout = finder.castView(view, R.id.scrollViewContainerLayout, "field 'scrollViewContainerLayout'");
    view = finder.findRequiredView(source, R.id.llBottomLayout, "field 'llBottomLayout'");
    target.llBottomLayout = finder.castView(view, R.id.llBottomLayout, "field 'llBottomLayout'");
    view = finder.findRequiredView(source, R.id.llBottomLayoutBtnList, "field 'llBottomLayoutBtnList'");
    target.llBottomLayoutBtnList = finder.castView(view, R.id.llBottomLayoutBtnList, "field 'llBottomLayoutBtnList'");
    view = finder.findRequiredView(source, R.id.tv_role, "field 'tv_role'");
    target.tv_role = finder.castView(view, R.id.tv_role, "field 'tv_role'");
    // One lookup feeds both the layout_im field and the listener that calls
    // imageBtnOperateShowIMOnClick, so the description names both.
    view = finder.findRequiredView(source, R.id.layout_im, "field 'layout_im' and method 'imageBtnOperateShowIMOnClick'");
    target.layout_im = finder.castView(view, R.id.layout_im, "field 'layout_im'");
    // DebouncingOnClickListener drops a click that arrives before the previous debounced click has
    // re-enabled clicks on the main thread, so a double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.imageBtnOperateShowIMOnClick();
      }
    });
    // actionbarBack has no field, only a listener, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.actionbarBack, "method 'actionbarBackOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.actionbarBackOnClick();
      }
    });
  }

  /**
   * Only the field references are nulled. The listeners set in bind stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.actionbarTitle = null;
    target.imageBackIcon = null;
    target.scrollViewContainerLayout = null;
    target.llBottomLayout = null;
    target.llBottomLayoutBtnList = null;
    target.tv_role = null;
    target.layout_im = null;
  }
}
