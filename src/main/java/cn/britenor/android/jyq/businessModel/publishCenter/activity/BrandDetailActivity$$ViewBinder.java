/*
 * Connects BrandDetailActivity's annotated fields and click handlers to the views of its layout
 * through ButterKnife, and clears those fields again. bind looks up each id under source through
 * the Finder, casts it to the field's type and stores it on target. unbind sets the same eight
 * fields back to null, so bind must run before any of them is read.
 */
package cn.britenor.android.jyq.businessModel.publishCenter.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.widget.commentListView.view.CommentListView;

public class BrandDetailActivity$$ViewBinder<T extends BrandDetailActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    // Each findRequiredView call throws an exception naming the quoted field or method when the id
    // is absent from source, and castView throws the same way on a type mismatch. A layout missing
    // any of these ids therefore stops binding at that point.
    View view;
    view = finder.findRequiredView(source, R.id.ibtnActionbarBack, "field 'ibtnActionbarBack'");
    target.ibtnActionbarBack = view;
    view = finder.findRequiredView(source, R.id.textActionbarTitle, "field 'textActionbarTitle'");
    target.textActionbarTitle = finder.<TextView>castView(view, R.id.textActionbarTitle, "field 'textActionbarTitle'");
    view = finder.findRequiredView(source, R.id.commentListView, "field 'commentListView'");
    target.commentListView = finder.<CommentListView>castView(view, R.id.commentListView, "field 'commentListView'");
    view = finder.findRequiredView(source, R.id.editInputComment, "field 'editInputComment'");
    target.editInputComment = finder.<EditText>castView(view, R.id.editInputComment, "field 'editInputComment'");
    view = finder.findRequiredView(source, R.id.containerLayout, "field 'containerLayout'");
    target.containerLayout = finder.<RelativeLayout>castView(view, R.id.containerLayout, "field 'containerLayout'");
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = finder.<ProgressBar>castView(view, R.id.progressBar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.ivFav, "field 'ivFav'");
    target.ivFav = finder.<ImageView>castView(view, R.id.ivFav, "field 'ivFav'");
    // layout_zan serves twice: it is stored as layoutZan and also gets a click listener that
    // forwards to bottomNAVPraiseBtnOnClick.
    view = finder.findRequiredView(source, R.id.layout_zan, "field 'layoutZan' and method 'bottomNAVPraiseBtnOnClick'");
    target.layoutZan = finder.<LinearLayout>castView(view, R.id.layout_zan, "field 'layoutZan'");
    // The debouncing listener suppresses further clicks until it re-enables itself, so a rapid
    // double tap normally reaches the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bottomNAVPraiseBtnOnClick();
      }
    });
    // ibAddPhoto has no field, only a listener that calls ibAddPhotoOnClick, which is why unbind
    // has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.ibAddPhoto, "method 'ibAddPhotoOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ibAddPhotoOnClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.ibtnActionbarBack = null;
    target.textActionbarTitle = null;
    target.commentListView = null;
    target.editInputComment = null;
    target.containerLayout = null;
    target.progressBar = null;
    target.ivFav = null;
    target.layoutZan = null;
  }
}
