/*
 * Connects ReplyDetailActivity's view fields and click handlers to views found in the source by
 * resource id, and clears those fields again later. bind runs first. For each id it fetches the
 * view with findRequiredView, casts it to the field's type and stores it. For three ids it also
 * attaches a listener that forwards to one of the activity's onClick methods. unbind nulls the
 * same nine fields, so the activity no longer holds those views.
 */
package cn.britenor.android.jyq.businessModel.common.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;

public class ReplyDetailActivity$$ViewBinder<T extends cn.britenor.android.jyq.businessModel.common.activity.ReplyDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing from the source, and the quoted text names
    // the field or method in that error.
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.etBottomNAVInput, "field 'etBottomNAVInput'");
    target.etBottomNAVInput = finder.castView(view, R.id.etBottomNAVInput, "field 'etBottomNAVInput'");
    view = finder.findRequiredView(source, R.id.bottomNAVCommentBtnIcon, "field 'bottomNAVCommentBtnIcon'");
    target.bottomNAVCommentBtnIcon = finder.castView(view, R.id.bottomNAVCommentBtnIcon, "field 'bottomNAVCommentBtnIcon'");
    view = finder.findRequiredView(source, R.id.bottomNAVCommentBtnText, "field 'bottomNAVCommentBtnText'");
    target.bottomNAVCommentBtnText = finder.castView(view, R.id.bottomNAVCommentBtnText, "field 'bottomNAVCommentBtnText'");
    view = finder.findRequiredView(source, R.id.bottomNAVCommentBtn, "field 'bottomNAVCommentBtn' and method 'onClick'");
    target.bottomNAVCommentBtn = finder.castView(view, R.id.bottomNAVCommentBtn, "field 'bottomNAVCommentBtn'");
    // The debouncing listener drops further clicks until it re-enables itself, so a double tap
    // reaches the handler once. This button calls the no-argument onClick, which starts the send
    // path.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick();
        }
      });
    view = finder.findRequiredView(source, R.id.bottomNavRootLayout, "field 'bottomNavRootLayout'");
    target.bottomNavRootLayout = finder.castView(view, R.id.bottomNavRootLayout, "field 'bottomNavRootLayout'");
    // ibMore and ibBack below both forward the clicked view, so the activity's onClick(View) tells
    // them apart by id.
    view = finder.findRequiredView(source, R.id.ibMore, "field 'ibMore' and method 'onClick'");
    target.ibMore = finder.castView(view, R.id.ibMore, "field 'ibMore'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tvSeeOrigin, "field 'tvSeeOrigin'");
    target.tvSeeOrigin = finder.castView(view, R.id.tvSeeOrigin, "field 'tvSeeOrigin'");
    // ibBack has no field, so only its listener is set here and unbind has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.ibBack, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Listeners attached in bind stay on the views; only the activity's references to the views
    // are dropped.
    target.tvTitle = null;
    target.recyclerView = null;
    target.etBottomNAVInput = null;
    target.bottomNAVCommentBtnIcon = null;
    target.bottomNAVCommentBtnText = null;
    target.bottomNAVCommentBtn = null;
    target.bottomNavRootLayout = null;
    target.ibMore = null;
    target.tvSeeOrigin = null;
  }
}
