/*
 * Connects RealNameCertificationActivity's view fields to its layout and routes taps on the back
 * container and the go-to-certification text to the activity's onViewClicked. bind finds each
 * required view by id in source, casts it to the field's type and assigns it. unbind sets the same
 * fields back to null. bind has to run before the activity uses these fields.
 */
package cn.britenor.android.jyq.businessModel.character.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;

public class RealNameCertificationActivity$$ViewBinder<T extends RealNameCertificationActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'");
    // findRequiredView throws with the quoted description if the id is missing from source.
    // castView throws if the view does not match the field's type.
    target.headerTitle = finder.castView(view, R.id.header_title, "field 'headerTitle'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.tv_button_left, "field 'tvButtonLeft'");
    target.tvButtonLeft = finder.castView(view, R.id.tv_button_left, "field 'tvButtonLeft'");
    view = finder.findRequiredView(source, R.id.layout_back_button, "field 'layoutBackButton' and method 'onViewClicked'");
    target.layoutBackButton = finder.castView(view, R.id.layout_back_button, "field 'layoutBackButton'");
    // Both click sources share one onViewClicked, which tells them apart by view id. The
    // debouncing listener drops rapid repeat taps.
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
    // The line field is a plain View, so it needs no cast.
    target.line = view;
    view = finder.findRequiredView(source, R.id.tvGotoCertification, "field 'tvGotoCertification' and method 'onViewClicked'");
    target.tvGotoCertification = finder.castView(view, R.id.tvGotoCertification, "field 'tvGotoCertification'");
    // The go-to-certification text is the second click source and reports to the same handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // layoutBottom is only bound. No click listener is attached to it.
    view = finder.findRequiredView(source, R.id.layoutBottom, "field 'layoutBottom'");
    target.layoutBottom = finder.castView(view, R.id.layoutBottom, "field 'layoutBottom'");
  }

  @Override
  public void unbind(T target) {
    // unbind only releases the field references. The listeners set in bind stay on the views.
    target.headerTitle = null;
    target.ivBack = null;
    target.tvButtonLeft = null;
    target.layoutBackButton = null;
    target.ivButton = null;
    target.tvButton = null;
    target.layoutRightButton = null;
    target.line = null;
    target.tvGotoCertification = null;
    target.layoutBottom = null;
  }
}
