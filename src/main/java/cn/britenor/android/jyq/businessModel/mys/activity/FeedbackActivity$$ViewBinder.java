/*
 * Copies view references from an inflated layout into a FeedbackActivity's fields and clears them
 * again. bind runs first, through ButterKnife.bind: it fetches each view by its resource ID from
 * the source with the Finder, casts it to the field's declared type and stores it on the target.
 * unbind later sets the same twelve fields back to null. The quoted text names the field and is
 * passed to the Finder for its error messages.
 */
package cn.britenor.android.jyq.businessModel.mys.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.widget.MyGridView;
import cn.britenor.android.jyq.widget.customImageView.RoundedImageView;

public class FeedbackActivity$$ViewBinder<T extends FeedbackActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every view is required. findRequiredView fails when the ID is not in the layout, and castView
   * fails when the view is not the field's type, so a layout lacking any of these twelve IDs
   * cannot open the screen. One local view variable is reused for each lookup.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = (ImageView) finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.layout_back_button, "field 'layoutBackButton'");
    target.layoutBackButton = (RelativeLayout) finder.castView(view, R.id.layout_back_button, "field 'layoutBackButton'");
    view = finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'");
    target.headerTitle = (TextView) finder.castView(view, R.id.header_title, "field 'headerTitle'");
    view = finder.findRequiredView(source, R.id.iv_button, "field 'ivButton'");
    target.ivButton = (ImageView) finder.castView(view, R.id.iv_button, "field 'ivButton'");
    view = finder.findRequiredView(source, R.id.layout_right_button, "field 'layoutRightButton'");
    target.layoutRightButton = (RelativeLayout) finder.castView(view, R.id.layout_right_button, "field 'layoutRightButton'");
    view = finder.findRequiredView(source, R.id.et_feedback, "field 'etFeedback'");
    target.etFeedback = (EditText) finder.castView(view, R.id.et_feedback, "field 'etFeedback'");
    view = finder.findRequiredView(source, R.id.tv_button, "field 'tvButton'");
    target.tvButton = (TextView) finder.castView(view, R.id.tv_button, "field 'tvButton'");
    view = finder.findRequiredView(source, R.id.gv_pic, "field 'gvPic'");
    target.gvPic = (MyGridView) finder.castView(view, R.id.gv_pic, "field 'gvPic'");
    view = finder.findRequiredView(source, R.id.ivPic, "field 'ivPic'");
    target.ivPic = (RoundedImageView) finder.castView(view, R.id.ivPic, "field 'ivPic'");
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = (TextView) finder.castView(view, R.id.tvName, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tvBrandAndReg, "field 'tvBrandAndReg'");
    target.tvBrandAndReg = (TextView) finder.castView(view, R.id.tvBrandAndReg, "field 'tvBrandAndReg'");
    view = finder.findRequiredView(source, R.id.rlHeader, "field 'rlHeader'");
    target.rlHeader = (RelativeLayout) finder.castView(view, R.id.rlHeader, "field 'rlHeader'");
  }

  /**
   * Drops the same twelve references that bind set, so the activity holds no views after
   * unbinding. Any field added to bind needs a matching null here.
   */
  @Override public void unbind(T target) {
    target.ivBack = null;
    target.layoutBackButton = null;
    target.headerTitle = null;
    target.ivButton = null;
    target.layoutRightButton = null;
    target.etFeedback = null;
    target.tvButton = null;
    target.gvPic = null;
    target.ivPic = null;
    target.tvName = null;
    target.tvBrandAndReg = null;
    target.rlHeader = null;
  }
}
