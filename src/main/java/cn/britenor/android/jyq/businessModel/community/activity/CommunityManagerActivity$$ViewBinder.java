/*
 * Connects the community settings screen's layout to its activity: fifteen views are looked up by
 * id, cast and stored on target, and unbind clears them. Only the back button layout and the edit
 * row get click listeners, both forwarding to target.onViewClicked through a debouncing listener.
 * The five switches are bound as fields only; the activity attaches its own checked-change
 * listeners to them after reading the saved settings.
 */
package cn.britenor.android.jyq.businessModel.community.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;

/**
 * Generic over the activity type so the same binder works for subclasses and can assign
 * package-private fields.
 */
public class CommunityManagerActivity$$ViewBinder<T extends CommunityManagerActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required: a missing id makes the finder throw with the quoted description,
    // naming the field and, for clickable views, the handler method.
    view = finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'");
    target.headerTitle = finder.castView(view, R.id.header_title, "field 'headerTitle'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.tv_button_left, "field 'tvButtonLeft'");
    target.tvButtonLeft = finder.castView(view, R.id.tv_button_left, "field 'tvButtonLeft'");
    view = finder.findRequiredView(source, R.id.layout_back_button, "field 'layoutBackButton' and method 'onViewClicked'");
    target.layoutBackButton = finder.castView(view, R.id.layout_back_button, "field 'layoutBackButton'");
    // Debounced so a rapid second tap on back is ignored while the first is still being handled.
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
    // The field type is View, so no cast is needed.
    target.line = view;
    view = finder.findRequiredView(source, R.id.tvEdit, "field 'tvEdit'");
    target.tvEdit = finder.castView(view, R.id.tvEdit, "field 'tvEdit'");
    view = finder.findRequiredView(source, R.id.layoutEdit, "field 'layoutEdit' and method 'onViewClicked'");
    target.layoutEdit = finder.castView(view, R.id.layoutEdit, "field 'layoutEdit'");
    // The edit row forwards to the same onViewClicked as the back button; the activity tells them
    // apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // No listener here: toggling is handled by the activity's CheckListener, attached only after
    // initial states are set so the restore does not trigger a save.
    view = finder.findRequiredView(source, R.id.switchPublshMemberCount, "field 'switchPublshMemberCount'");
    target.switchPublshMemberCount = finder.castView(view, R.id.switchPublshMemberCount, "field 'switchPublshMemberCount'");
    view = finder.findRequiredView(source, R.id.switchOpenGroupAndMemo, "field 'switchOpenGroupAndMemo'");
    target.switchOpenGroupAndMemo = finder.castView(view, R.id.switchOpenGroupAndMemo, "field 'switchOpenGroupAndMemo'");
    view = finder.findRequiredView(source, R.id.switchAllowGuestVisit, "field 'switchAllowGuestVisit'");
    target.switchAllowGuestVisit = finder.castView(view, R.id.switchAllowGuestVisit, "field 'switchAllowGuestVisit'");
    view = finder.findRequiredView(source, R.id.switchAllowShare, "field 'switchAllowShare'");
    target.switchAllowShare = finder.castView(view, R.id.switchAllowShare, "field 'switchAllowShare'");
    view = finder.findRequiredView(source, R.id.switchJustAllowSearchByRoomNo, "field 'switchJustAllowSearchByRoomNo'");
    target.switchJustAllowSearchByRoomNo = finder.castView(view, R.id.switchJustAllowSearchByRoomNo, "field 'switchJustAllowSearchByRoomNo'");
  }

  /**
   * Clears all fifteen references set in bind, so the activity no longer holds the views after
   * unbinding.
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
    target.tvEdit = null;
    target.layoutEdit = null;
    target.switchPublshMemberCount = null;
    target.switchOpenGroupAndMemo = null;
    target.switchAllowGuestVisit = null;
    target.switchAllowShare = null;
    target.switchJustAllowSearchByRoomNo = null;
  }
}
