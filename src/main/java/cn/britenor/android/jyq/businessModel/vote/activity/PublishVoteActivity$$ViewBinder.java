/*
 * Wires a PublishVoteActivity to its layout: bind looks up twenty views by resource id, stores
 * each in the matching field of the activity and attaches click listeners to five of them, while
 * unbind sets the same fields back to null. Every lookup is required, so a layout lacking any of
 * these ids fails during binding rather than leaving a null field. All five listeners call the
 * activity's single onClick method, which tells the views apart by id, so bind must run before any
 * of those views can be clicked.
 */
package cn.britenor.android.jyq.businessModel.vote.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.widget.photoPickUp.PhotoPickup;

/**
 * Generic over T so the same binder also serves subclasses of PublishVoteActivity; ButterKnife
 * locates it by the activity's class name plus the $$ViewBinder suffix.
 */
public class PublishVoteActivity$$ViewBinder<T extends PublishVoteActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each step reuses the one local view variable: find the view under source, then cast it to the
   * field's type; the description string appears only in the error raised when a view is missing
   * or has the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'");
    target.headerTitle = finder.castView(view, R.id.header_title, "field 'headerTitle'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.layout_back_button, "field 'layoutBackButton' and method 'onClick'");
    target.layoutBackButton = finder.castView(view, R.id.layout_back_button, "field 'layoutBackButton'");
    // The debouncing listener ignores clicks that arrive before the previous debounced click has
    // been released on the main thread, so a quick double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_button, "field 'ivButton'");
    target.ivButton = finder.castView(view, R.id.iv_button, "field 'ivButton'");
    view = finder.findRequiredView(source, R.id.tv_button, "field 'tvPublish' and method 'onClick'");
    target.tvPublish = finder.castView(view, R.id.tv_button, "field 'tvPublish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_right_button, "field 'layoutRightButton'");
    target.layoutRightButton = finder.castView(view, R.id.layout_right_button, "field 'layoutRightButton'");
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    // The divider is stored as a plain View, so no cast step is needed.
    target.line = view;
    view = finder.findRequiredView(source, R.id.etTitle, "field 'etTitle'");
    target.etTitle = finder.castView(view, R.id.etTitle, "field 'etTitle'");
    view = finder.findRequiredView(source, R.id.tvTextCount, "field 'tvTextCount'");
    target.tvTextCount = finder.castView(view, R.id.tvTextCount, "field 'tvTextCount'");
    view = finder.findRequiredView(source, R.id.etContent, "field 'etContent'");
    target.etContent = finder.castView(view, R.id.etContent, "field 'etContent'");
    view = finder.findRequiredView(source, R.id.textCount, "field 'textCount'");
    target.textCount = finder.castView(view, R.id.textCount, "field 'textCount'");
    view = finder.findRequiredView(source, R.id.tvVoteType, "field 'tvVoteType' and method 'onClick'");
    target.tvVoteType = finder.castView(view, R.id.tvVoteType, "field 'tvVoteType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.photoPickup, "field 'photoPickup'");
    target.photoPickup = finder.castView(view, R.id.photoPickup, "field 'photoPickup'");
    view = finder.findRequiredView(source, R.id.switchIsMultiVote, "field 'switchIsMultiVote'");
    target.switchIsMultiVote = finder.castView(view, R.id.switchIsMultiVote, "field 'switchIsMultiVote'");
    view = finder.findRequiredView(source, R.id.tvDay, "field 'tvDay' and method 'onClick'");
    target.tvDay = finder.castView(view, R.id.tvDay, "field 'tvDay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.layoutAddText, "field 'layoutAddText'");
    target.layoutAddText = finder.castView(view, R.id.layoutAddText, "field 'layoutAddText'");
    view = finder.findRequiredView(source, R.id.tvAddItem, "field 'tvAddItem' and method 'onClick'");
    target.tvAddItem = finder.castView(view, R.id.tvAddItem, "field 'tvAddItem'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.photoTypeItemList, "field 'photoTypeItemList'");
    target.photoTypeItemList = finder.castView(view, R.id.photoTypeItemList, "field 'photoTypeItemList'");
    view = finder.findRequiredView(source, R.id.layoutText, "field 'layoutText'");
    target.layoutText = finder.castView(view, R.id.layoutText, "field 'layoutText'");
    view = finder.findRequiredView(source, R.id.layoutPhotoType, "field 'layoutPhotoType'");
    target.layoutPhotoType = finder.castView(view, R.id.layoutPhotoType, "field 'layoutPhotoType'");
  }

  /**
   * Nulls every field set in bind, in the same order, so the activity no longer holds these views;
   * the click listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.headerTitle = null;
    target.ivBack = null;
    target.layoutBackButton = null;
    target.ivButton = null;
    target.tvPublish = null;
    target.layoutRightButton = null;
    target.line = null;
    target.etTitle = null;
    target.tvTextCount = null;
    target.etContent = null;
    target.textCount = null;
    target.tvVoteType = null;
    target.photoPickup = null;
    target.switchIsMultiVote = null;
    target.tvDay = null;
    target.layoutAddText = null;
    target.tvAddItem = null;
    target.photoTypeItemList = null;
    target.layoutText = null;
    target.layoutPhotoType = null;
  }
}
