/*
 * Wires the views of the video preview screen into the activity's fields, attaches the back-button
 * click handler, and later clears those fields. bind looks up each view by resource id in the
 * given source and casts it to the field's type. unbind sets the same fields back to null. bind
 * must run after the layout holding these ids is in place, and unbind drops the references that
 * bind created.
 */
package cn.britenor.android.jyq.businessModel.video.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;

import com.google.android.exoplayer2.ui.SimpleExoPlayerView;

public class VideoPreviewActivity$$ViewBinder<T extends VideoPreviewActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup goes through findRequiredView, so a layout missing any of these ids fails the
   * whole bind instead of leaving a null field; the quoted text names the field in that failure
   * message.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = (ImageView) finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = (View) finder.findRequiredView(source, R.id.layout_back_button, "field 'layoutBackButton' and method 'onClick'");
    target.layoutBackButton = (RelativeLayout) finder.castView(view, R.id.layout_back_button, "field 'layoutBackButton'");
    // The back layout is both stored in a field and given a listener. The debouncing listener
    // drops clicks that arrive in quick succession, so a double tap does not call target.onClick,
    // and with it finish, twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.iv_button_left, "field 'ivButtonLeft'");
    target.ivButtonLeft = (ImageView) finder.castView(view, R.id.iv_button_left, "field 'ivButtonLeft'");
    view = (View) finder.findRequiredView(source, R.id.iv_button_right, "field 'ivButtonRight'");
    target.ivButtonRight = (ImageView) finder.castView(view, R.id.iv_button_right, "field 'ivButtonRight'");
    view = (View) finder.findRequiredView(source, R.id.tv_button_right, "field 'tvButtonRight'");
    target.tvButtonRight = (TextView) finder.castView(view, R.id.tv_button_right, "field 'tvButtonRight'");
    view = (View) finder.findRequiredView(source, R.id.layout_right_button, "field 'layoutRightButton'");
    target.layoutRightButton = (RelativeLayout) finder.castView(view, R.id.layout_right_button, "field 'layoutRightButton'");
    view = (View) finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'");
    target.headerTitle = (TextView) finder.castView(view, R.id.header_title, "field 'headerTitle'");
    view = (View) finder.findRequiredView(source, R.id.line, "field 'line'");
    // The divider is kept as a plain View, so no cast is needed.
    target.line = view;
    view = (View) finder.findRequiredView(source, R.id.videoView, "field 'videoView'");
    target.videoView = (SimpleExoPlayerView) finder.castView(view, R.id.videoView, "field 'videoView'");
    view = (View) finder.findRequiredView(source, R.id.layoutVideo, "field 'layoutVideo'");
    target.layoutVideo = (RelativeLayout) finder.castView(view, R.id.layoutVideo, "field 'layoutVideo'");
  }

  /**
   * Only the fields are cleared; the click listener set in bind stays on the view.
   */
  @Override
  public void unbind(T target) {
    target.ivBack = null;
    target.layoutBackButton = null;
    target.ivButtonLeft = null;
    target.ivButtonRight = null;
    target.tvButtonRight = null;
    target.layoutRightButton = null;
    target.headerTitle = null;
    target.line = null;
    target.videoView = null;
    target.layoutVideo = null;
  }
}
