/*
 * Connects a PublishTipsActivity to its inflated layout. bind looks up each view the activity
 * keeps by resource id, casts it to the field's declared type and stores it on the target. For the
 * clickable views it also installs a listener that forwards the click to target.onViewClicked.
 * unbind later sets every one of those fields back to null. ButterKnife.bind(activity) runs bind,
 * and that has to happen before the activity reads any of these fields.
 */
package cn.britenor.android.jyq.businessModel.common.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.widget.flowlayout.FlowLayout;
import cn.britenor.android.jyq.widget.photoPickUp.PhotoPickup;

/**
 * The bound T lets one binder serve PublishTipsActivity or a subclass, because every assignment
 * goes straight to the target's package-visible fields.
 */
public class PublishTipsActivity$$ViewBinder<T extends PublishTipsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object the finder searches in; for ButterKnife.bind(activity) that is the
   * activity itself. findRequiredView throws, naming the description string, when no view has the
   * id. A layout that lacks any of these ids therefore fails here, not later with a null field.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each listener must be attached right after its own
    // lookup, before view is reassigned to the next id.
    View view;
    view = finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'");
    // castView checks the found view against the field's type and raises an error naming the field
    // if the layout declares a different widget class there.
    target.headerTitle = finder.castView(view, R.id.header_title, "field 'headerTitle'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.tv_button_left, "field 'tvButtonLeft'");
    target.tvButtonLeft = finder.castView(view, R.id.tv_button_left, "field 'tvButtonLeft'");
    // The description names both the field and the handler, because a missing view would leave
    // both unconnected.
    view = finder.findRequiredView(source, R.id.layout_back_button, "field 'layoutBackButton' and method 'onViewClicked'");
    target.layoutBackButton = finder.castView(view, R.id.layout_back_button, "field 'layoutBackButton'");
    // ButterKnife's DebouncingOnClickListener ignores a click that arrives while an earlier one is
    // still being handled, so a fast double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every forwarded click ends in the same method, which tells the sources apart by
        // clickedView.getId().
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
    view = finder.findRequiredView(source, R.id.etTitle, "field 'etTitle'");
    target.etTitle = finder.castView(view, R.id.etTitle, "field 'etTitle'");
    view = finder.findRequiredView(source, R.id.tvTextCount, "field 'tvTextCount'");
    target.tvTextCount = finder.castView(view, R.id.tvTextCount, "field 'tvTextCount'");
    view = finder.findRequiredView(source, R.id.line2, "field 'line2'");
    // No castView here, because the field is declared as a plain View and needs no narrowing.
    target.line2 = view;
    view = finder.findRequiredView(source, R.id.etContent, "field 'etContent'");
    target.etContent = finder.castView(view, R.id.etContent, "field 'etContent'");
    view = finder.findRequiredView(source, R.id.photoPickup, "field 'photoPickup'");
    target.photoPickup = finder.castView(view, R.id.photoPickup, "field 'photoPickup'");
    view = finder.findRequiredView(source, R.id.layoutEntry, "field 'layoutEntry'");
    target.layoutEntry = finder.castView(view, R.id.layoutEntry, "field 'layoutEntry'");
    view = finder.findRequiredView(source, R.id.tvLocation, "field 'tvLocation' and method 'onViewClicked'");
    target.tvLocation = finder.castView(view, R.id.tvLocation, "field 'tvLocation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tvAddTitle, "field 'tvAddTitle' and method 'onViewClicked'");
    target.tvAddTitle = finder.castView(view, R.id.tvAddTitle, "field 'tvAddTitle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.layoutTitle, "field 'layoutTitle'");
    target.layoutTitle = finder.castView(view, R.id.layoutTitle, "field 'layoutTitle'");
    view = finder.findRequiredView(source, R.id.ivAddBinds, "field 'ivAddBinds' and method 'onViewClicked'");
    target.ivAddBinds = finder.castView(view, R.id.ivAddBinds, "field 'ivAddBinds'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tvSelectCommunity, "field 'tvSelectCommunity' and method 'onViewClicked'");
    target.tvSelectCommunity = finder.castView(view, R.id.tvSelectCommunity, "field 'tvSelectCommunity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tvAddGood, "field 'tvAddGood'");
    target.tvAddGood = finder.castView(view, R.id.tvAddGood, "field 'tvAddGood'");
    view = finder.findRequiredView(source, R.id.tvAddGoodCount, "field 'tvAddGoodCount' and method 'onViewClicked'");
    target.tvAddGoodCount = finder.castView(view, R.id.tvAddGoodCount, "field 'tvAddGoodCount'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.layoutBindGood, "field 'layoutBindGood'");
    target.layoutBindGood = finder.castView(view, R.id.layoutBindGood, "field 'layoutBindGood'");
    view = finder.findRequiredView(source, R.id.tvChangeTag, "field 'tvChangeTag' and method 'onViewClicked'");
    target.tvChangeTag = finder.castView(view, R.id.tvChangeTag, "field 'tvChangeTag'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_tuij, "field 'tvTuij'");
    target.tvTuij = finder.castView(view, R.id.tv_tuij, "field 'tvTuij'");
    view = finder.findRequiredView(source, R.id.tvChangeTip, "field 'tvChangeTip' and method 'onViewClicked'");
    target.tvChangeTip = finder.castView(view, R.id.tvChangeTip, "field 'tvChangeTip'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.layoutBindLib, "field 'layoutBindLib'");
    target.layoutBindLib = finder.castView(view, R.id.layoutBindLib, "field 'layoutBindLib'");
    view = finder.findRequiredView(source, R.id.tvAddTag, "field 'tvAddTag' and method 'onViewClicked'");
    target.tvAddTag = finder.castView(view, R.id.tvAddTag, "field 'tvAddTag'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.flowLayout, "field 'flowLayout'");
    target.flowLayout = finder.castView(view, R.id.flowLayout, "field 'flowLayout'");
    view = finder.findRequiredView(source, R.id.tvTag, "field 'tvTag'");
    target.tvTag = finder.castView(view, R.id.tvTag, "field 'tvTag'");
    view = finder.findRequiredView(source, R.id.layoutBinds, "field 'layoutBinds'");
    target.layoutBinds = finder.castView(view, R.id.layoutBinds, "field 'layoutBinds'");
    view = finder.findRequiredView(source, R.id.ivAddVideo, "field 'ivAddVideo'");
    target.ivAddVideo = finder.castView(view, R.id.ivAddVideo, "field 'ivAddVideo'");
    // The activity's setVideoLayout later replaces this listener, and the one on ivDeleteVideo,
    // with its own handlers.
    view = finder.findRequiredView(source, R.id.ivPlayVideo, "field 'ivPlayVideo' and method 'onViewClicked'");
    target.ivPlayVideo = finder.castView(view, R.id.ivPlayVideo, "field 'ivPlayVideo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.ivDeleteVideo, "field 'ivDeleteVideo' and method 'onViewClicked'");
    target.ivDeleteVideo = finder.castView(view, R.id.ivDeleteVideo, "field 'ivDeleteVideo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.layoutVideo, "field 'layoutVideo' and method 'onViewClicked'");
    target.layoutVideo = finder.castView(view, R.id.layoutVideo, "field 'layoutVideo'");
    // The whole video frame is clickable, so a tap anywhere in it that no child consumes reaches
    // onViewClicked with the layoutVideo id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.layoutRoot, "field 'layoutRoot'");
    target.layoutRoot = finder.castView(view, R.id.layoutRoot, "field 'layoutRoot'");
  }

  /**
   * Nulls every field that bind filled, so the activity no longer holds the views. The click
   * listeners set on the views in bind are not removed here.
   */
  @Override
  public void unbind(T target) {
    target.headerTitle = null;
    target.ivBack = null;
    target.tvButtonLeft = null;
    target.layoutBackButton = null;
    target.ivButton = null;
    target.tvButton = null;
    target.layoutRightButton = null;
    target.etTitle = null;
    target.tvTextCount = null;
    target.line2 = null;
    target.etContent = null;
    target.photoPickup = null;
    target.layoutEntry = null;
    target.tvLocation = null;
    target.tvAddTitle = null;
    target.layoutTitle = null;
    target.ivAddBinds = null;
    target.tvSelectCommunity = null;
    target.tvAddGood = null;
    target.tvAddGoodCount = null;
    target.layoutBindGood = null;
    target.tvChangeTag = null;
    target.tvTuij = null;
    target.tvChangeTip = null;
    target.layoutBindLib = null;
    target.tvAddTag = null;
    target.flowLayout = null;
    target.tvTag = null;
    target.layoutBinds = null;
    target.ivAddVideo = null;
    target.ivPlayVideo = null;
    target.ivDeleteVideo = null;
    target.layoutVideo = null;
    target.layoutRoot = null;
  }
}
