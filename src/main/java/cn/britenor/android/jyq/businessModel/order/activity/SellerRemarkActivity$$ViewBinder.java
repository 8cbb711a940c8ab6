/*
 * Attaches SellerRemarkActivity's view fields and click handlers to its layout. Each id is looked
 * up in source and stored on the target, cast to the field's type except for the plain View
 * fields. The right button is both stored and wired to layoutRightButtonOnClick, while the back
 * button is only wired to layoutBackButtonOnClick and has no field. unbind nulls the eight stored
 * fields and leaves the listeners in place.
 */
package cn.britenor.android.jyq.businessModel.order.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;

public class SellerRemarkActivity$$ViewBinder<T extends SellerRemarkActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'");
    target.headerTitle = finder.castView(view, R.id.header_title, "field 'headerTitle'");
    view = finder.findRequiredView(source, R.id.layout_right_button, "field 'layoutRightButton' and method 'layoutRightButtonOnClick'");
    // No cast is needed because the field is declared as a plain View.
    target.layoutRightButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.layoutRightButtonOnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_button, "field 'tvButton'");
    target.tvButton = finder.castView(view, R.id.tv_button, "field 'tvButton'");
    view = finder.findRequiredView(source, R.id.et_feedback, "field 'etFeedback'");
    target.etFeedback = finder.castView(view, R.id.et_feedback, "field 'etFeedback'");
    view = finder.findRequiredView(source, R.id.textTitle, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.textTitle, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.view, "field 'view'");
    target.view = view;
    view = finder.findRequiredView(source, R.id.view2, "field 'view2'");
    target.view2 = view;
    view = finder.findRequiredView(source, R.id.tvTip, "field 'tvTip'");
    target.tvTip = finder.castView(view, R.id.tvTip, "field 'tvTip'");
    // The description names only a method because the activity keeps no field for the back button;
    // a missing id still fails here.
    view = finder.findRequiredView(source, R.id.layout_back_button, "method 'layoutBackButtonOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.layoutBackButtonOnClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.headerTitle = null;
    target.layoutRightButton = null;
    target.tvButton = null;
    target.etFeedback = null;
    target.textTitle = null;
    target.view = null;
    target.view2 = null;
    target.tvTip = null;
  }
}
