/*
 * Binds the fourteen views of CreateCommunitySuccessfulActivity by id, casting each to its field
 * type except line, which stays a plain View. Three of them, the left title button and the
 * decorate and share labels, also get a click listener. That listener forwards to the target's
 * onViewClicked with the clicked view, and onViewClicked tells them apart by id. unbind nulls
 * every field but leaves the click listeners set.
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

public class CreateCommunitySuccessfulActivity$$ViewBinder<T extends CreateCommunitySuccessfulActivity>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'");
    target.headerTitle = finder.castView(view, R.id.header_title, "field 'headerTitle'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // The description names both the field and the method, so the error for a missing view also
    // mentions the click binding.
    view = finder.findRequiredView(source, R.id.tv_button_left, "field 'tvButtonLeft' and method 'onViewClicked'");
    target.tvButtonLeft = finder.castView(view, R.id.tv_button_left, "field 'tvButtonLeft'");
    // ButterKnife's DebouncingOnClickListener ignores clicks that arrive in quick succession
    // across its instances, so a double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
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
    // line is declared as View, so no cast is needed.
    target.line = view;
    view = finder.findRequiredView(source, R.id.tvDoorNumber, "field 'tvDoorNumber'");
    target.tvDoorNumber = finder.castView(view, R.id.tvDoorNumber, "field 'tvDoorNumber'");
    view = finder.findRequiredView(source, R.id.tvDecorateCommunity, "field 'tvDecorateCommunity' and method 'onViewClicked'");
    target.tvDecorateCommunity = finder.castView(view, R.id.tvDecorateCommunity, "field 'tvDecorateCommunity'");
    // Same forwarding as the left button; the view id picks the branch in onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tvShareCommunity, "field 'tvShareCommunity' and method 'onViewClicked'");
    target.tvShareCommunity = finder.castView(view, R.id.tvShareCommunity, "field 'tvShareCommunity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tvCommunityName, "field 'tvCommunityName'");
    target.tvCommunityName = finder.castView(view, R.id.tvCommunityName, "field 'tvCommunityName'");
    view = finder.findRequiredView(source, R.id.ivCommunityIcon, "field 'ivCommunityIcon'");
    target.ivCommunityIcon = finder.castView(view, R.id.ivCommunityIcon, "field 'ivCommunityIcon'");
    view = finder.findRequiredView(source, R.id.tvOrganizationName, "field 'tvOrganizationName'");
    target.tvOrganizationName = finder.castView(view, R.id.tvOrganizationName, "field 'tvOrganizationName'");
  }

  @Override public void unbind(T target) {
    target.headerTitle = null;
    target.ivBack = null;
    target.tvButtonLeft = null;
    target.layoutBackButton = null;
    target.ivButton = null;
    target.tvButton = null;
    target.layoutRightButton = null;
    target.line = null;
    target.tvDoorNumber = null;
    target.tvDecorateCommunity = null;
    target.tvShareCommunity = null;
    target.tvCommunityName = null;
    target.ivCommunityIcon = null;
    target.tvOrganizationName = null;
  }
}
