/*
 * Connects the payment-success screen's twelve views to the activity fields of the same names.
 * bind also gives tv_button_left and tvGoToCommunity debouncing click listeners that both call
 * onViewClicked, which tells them apart by view id. unbind sets all twelve fields back to null.
 */
package cn.britenor.android.jyq.businessModel.community.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.widget.customImageView.CircleImageView;

// Generated code from Butter Knife. Do not modify!
public class CommunityPaySuccessfulActivity$$ViewBinder<T extends CommunityPaySuccessfulActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each description string ends up in the error that findRequiredView or castView raises when
    // the id is missing or the view has the wrong type.
    view = finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'");
    target.headerTitle = finder.castView(view, R.id.header_title, "field 'headerTitle'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // The description names both the field and the method, because this view is stored and also
    // given a click listener.
    view = finder.findRequiredView(source, R.id.tv_button_left, "field 'tvButtonLeft' and method 'onViewClicked'");
    target.tvButtonLeft = finder.castView(view, R.id.tv_button_left, "field 'tvButtonLeft'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.layout_back_button, "field 'layoutBackButton'");
    target.layoutBackButton = finder.castView(view, R.id.layout_back_button, "field 'layoutBackButton'");
    view = finder.findRequiredView(source, R.id.iv_button, "field 'ivButton'");
    target.ivButton = finder.castView(view, R.id.iv_button, "field 'ivButton'");
    view = finder.findRequiredView(source, R.id.tv_button, "field 'tvButton'");
    target.tvButton = finder.castView(view, R.id.tv_button, "field 'tvButton'");
    view = finder.findRequiredView(source, R.id.layout_right_button, "field 'layoutRightButton'");
    target.layoutRightButton = finder.castView(view, R.id.layout_right_button, "field 'layoutRightButton'");
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    // Stored without castView because the field's type is plain View, so any view type with this
    // id is accepted.
    target.line = view;
    // Second view routed to the same onViewClicked; the activity tells the two apart by id.
    view = finder.findRequiredView(source, R.id.tvGoToCommunity, "field 'tvGoToCommunity' and method 'onViewClicked'");
    target.tvGoToCommunity = finder.castView(view, R.id.tvGoToCommunity, "field 'tvGoToCommunity'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tvCommunityName, "field 'tvCommunityName'");
    target.tvCommunityName = finder.castView(view, R.id.tvCommunityName, "field 'tvCommunityName'");
    view = finder.findRequiredView(source, R.id.ivCommunityIcon, "field 'ivCommunityIcon'");
    target.ivCommunityIcon = finder.castView(view, R.id.ivCommunityIcon, "field 'ivCommunityIcon'");
    view = finder.findRequiredView(source, R.id.tvDateOfValidity, "field 'tvDateOfValidity'");
    target.tvDateOfValidity = finder.castView(view, R.id.tvDateOfValidity, "field 'tvDateOfValidity'");
  }

  /**
   * Only the fields are cleared; the click listeners set in bind stay on their views.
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
    target.tvGoToCommunity = null;
    target.tvCommunityName = null;
    target.ivCommunityIcon = null;
    target.tvDateOfValidity = null;
  }
}
