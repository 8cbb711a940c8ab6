/*
 * Connects InviteFriendsActivity's annotated view fields and click handlers to views found by id
 * in a source, and later releases those fields. bind looks up each required view through the
 * Finder, casts it to the field's type and stores it on the target. It then attaches click
 * listeners that call back into the target's handler methods, and unbind nulls the same fields
 * afterwards.
 */
package cn.britenor.android.jyq.businessModel.inviteFriends.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.widget.share.ShareView;

public class InviteFriendsActivity$$ViewBinder<T extends InviteFriendsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails with an error that quotes the description string when the id is
    // absent, so every id here must exist in the content view before bind runs. castView then
    // checks that the view matches the field's declared type.
    target.headerTitle = finder.castView((View) finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'"), R.id.header_title, "field 'headerTitle'");
    target.imageIcon = finder.castView((View) finder.findRequiredView(source, R.id.imageIcon, "field 'imageIcon'"), R.id.imageIcon, "field 'imageIcon'");
    target.textCode = finder.castView((View) finder.findRequiredView(source, R.id.textCode, "field 'textCode'"), R.id.textCode, "field 'textCode'");
    target.UserNumber = finder.castView((View) finder.findRequiredView(source, R.id.UserNumber, "field 'UserNumber'"), R.id.UserNumber, "field 'UserNumber'");
    target.shareView = finder.castView((View) finder.findRequiredView(source, R.id.shareView, "field 'shareView'"), R.id.shareView, "field 'shareView'");
    // One local is reused for every view that needs a listener. Only layoutUserList and tvCopyLink
    // are also stored on the target; the back, copy-code and announcement views get a listener and
    // nothing else.
    View view;
    view = (View) finder.findRequiredView(source, R.id.layoutUserList, "field 'layoutUserList' and method 'layoutUserListOnClick'");
    target.layoutUserList = view;
    // DebouncingOnClickListener drops a second click that arrives while the first is still being
    // handled, so a quick double tap opens the list screen once, not twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.layoutUserListOnClick();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tvCopyLink, "field 'tvCopyLink' and method 'tvCopyLinkOnClick'");
    target.tvCopyLink = finder.castView(view, R.id.tvCopyLink, "field 'tvCopyLink'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvCopyLinkOnClick();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.layout_back_button, "method 'backOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backOnClick();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.layoutCopyCode, "method 'layoutCopyCodeOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.layoutCopyCodeOnClick();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.layoutAnnouncement, "method 'layoutAnnouncementOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.layoutAnnouncementOnClick();
      }
    });
  }

  /**
   * Only the seven fields set in bind are cleared; the click listeners stay on their views.
   */
  @Override
  public void unbind(T target) {
    target.headerTitle = null;
    target.imageIcon = null;
    target.textCode = null;
    target.UserNumber = null;
    target.shareView = null;
    target.layoutUserList = null;
    target.tvCopyLink = null;
  }
}
