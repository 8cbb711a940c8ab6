/*
 * Wires the views of BaseInfoActivity's layout into its fields, routes clicks on four of them to
 * its onViewClicked, and clears those fields again on unbind. bind looks up each view by id in the
 * given source, casts it to the field's type and stores it on the target. The back button layout,
 * the next button, the photo frame and the add-official-name text also get a debouncing click
 * listener. These four ids match the ids in the target's @OnClick annotation, and unbind nulls the
 * same sixteen fields that bind fills.
 */
package cn.britenor.android.jyq.businessModel.community.activity.createProcessForV21;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;

public class BaseInfoActivity$$ViewBinder<T extends BaseInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView throws with the quoted description if the id is absent from the source,
   * so a layout missing any of these views fails here at bind time rather than later with a null
   * field; castView likewise fails if the view is not the field's type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'");
    target.headerTitle = finder.castView(view, R.id.header_title, "field 'headerTitle'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.tv_button_left, "field 'tvButtonLeft'");
    target.tvButtonLeft = finder.castView(view, R.id.tv_button_left, "field 'tvButtonLeft'");
    // The description names both the field and the method because this view feeds the click
    // handler as well as the field.
    view = finder.findRequiredView(source, R.id.layout_back_button, "field 'layoutBackButton' and method 'onViewClicked'");
    target.layoutBackButton = finder.castView(view, R.id.layout_back_button, "field 'layoutBackButton'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // does not run onViewClicked twice; the handler tells the four views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_button, "field 'ivButton'");
    target.ivButton = finder.castView(view, R.id.iv_button, "field 'ivButton'");
    view = finder.findRequiredView(source, R.id.tv_button, "field 'tvButton' and method 'onViewClicked'");
    target.tvButton = finder.castView(view, R.id.tv_button, "field 'tvButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_right_button, "field 'layoutRightButton'");
    target.layoutRightButton = finder.castView(view, R.id.layout_right_button, "field 'layoutRightButton'");
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    // line is declared as a plain View, so it is stored without a cast.
    target.line = view;
    view = finder.findRequiredView(source, R.id.ivAddPhoto, "field 'ivAddPhoto'");
    target.ivAddPhoto = finder.castView(view, R.id.ivAddPhoto, "field 'ivAddPhoto'");
    view = finder.findRequiredView(source, R.id.layoutPhoto, "field 'layoutPhoto' and method 'onViewClicked'");
    target.layoutPhoto = finder.castView(view, R.id.layoutPhoto, "field 'layoutPhoto'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.photoUpload, "field 'photoUpload'");
    target.photoUpload = finder.castView(view, R.id.photoUpload, "field 'photoUpload'");
    view = finder.findRequiredView(source, R.id.tvAddCommunityIcon, "field 'tvAddCommunityIcon'");
    target.tvAddCommunityIcon = finder.castView(view, R.id.tvAddCommunityIcon, "field 'tvAddCommunityIcon'");
    view = finder.findRequiredView(source, R.id.etCommunityName, "field 'etCommunityName'");
    target.etCommunityName = finder.castView(view, R.id.etCommunityName, "field 'etCommunityName'");
    view = finder.findRequiredView(source, R.id.etOfficialName, "field 'etOfficialName'");
    target.etOfficialName = finder.castView(view, R.id.etOfficialName, "field 'etOfficialName'");
    view = finder.findRequiredView(source, R.id.layoutOfficialName, "field 'layoutOfficialName'");
    target.layoutOfficialName = finder.castView(view, R.id.layoutOfficialName, "field 'layoutOfficialName'");
    view = finder.findRequiredView(source, R.id.tvAddOfficialName, "field 'tvAddOfficialName' and method 'onViewClicked'");
    target.tvAddOfficialName = finder.castView(view, R.id.tvAddOfficialName, "field 'tvAddOfficialName'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners set in bind stay attached to the views.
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
    target.ivAddPhoto = null;
    target.layoutPhoto = null;
    target.photoUpload = null;
    target.tvAddCommunityIcon = null;
    target.etCommunityName = null;
    target.etOfficialName = null;
    target.layoutOfficialName = null;
    target.tvAddOfficialName = null;
  }
}
