/*
 * Connects InterviewCommentActivity's view fields and click handlers to its inflated layout. bind
 * looks up each required view by id in source, casts it to the field's type and stores it on
 * target. The back button and the comment button also get click listeners that call the target's
 * handler methods. unbind clears the same eight fields, so the activity keeps no view references
 * after unbinding.
 */
package cn.britenor.android.jyq.businessModel.moment.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;

public class InterviewCommentActivity$$ViewBinder<T extends InterviewCommentActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string goes into the error that findRequiredView reports when the id is
    // missing from the layout, so a layout without this view fails at bind time.
    view = finder.findRequiredView(source, R.id.ibtnTitleBarBack, "field 'ibtnTitleBarBack' and method 'onBackViewClicked'");
    target.ibtnTitleBarBack = finder.castView(view, R.id.ibtnTitleBarBack, "field 'ibtnTitleBarBack'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // calls onBackViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackViewClicked();
      }
    });
    target.textTitleBarTitle = finder.castView(finder.findRequiredView(source, R.id.textTitleBarTitle, "field 'textTitleBarTitle'"), R.id.textTitleBarTitle, "field 'textTitleBarTitle'");
    target.ibtnAdd = finder.castView(finder.findRequiredView(source, R.id.ibtnAdd, "field 'ibtnAdd'"), R.id.ibtnAdd, "field 'ibtnAdd'");
    target.titleBarLayout = finder.castView(finder.findRequiredView(source, R.id.titleBarLayout, "field 'titleBarLayout'"), R.id.titleBarLayout, "field 'titleBarLayout'");
    target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
    target.textNoDataTitle = finder.castView(finder.findRequiredView(source, R.id.textNoDataTitle, "field 'textNoDataTitle'"), R.id.textNoDataTitle, "field 'textNoDataTitle'");
    target.etBottomNAVInput = finder.castView(finder.findRequiredView(source, R.id.etBottomNAVInput, "field 'etBottomNAVInput'"), R.id.etBottomNAVInput, "field 'etBottomNAVInput'");
    // This follows the back button's pattern: one lookup feeds both the field and the listener
    // that starts sending a comment.
    view = finder.findRequiredView(source, R.id.bottomNAVCommentBtn, "field 'bottomNAVCommentBtn' and method 'bottomNAVCommentBtnClick'");
    target.bottomNAVCommentBtn = finder.castView(view, R.id.bottomNAVCommentBtn, "field 'bottomNAVCommentBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bottomNAVCommentBtnClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.ibtnTitleBarBack = null;
    target.textTitleBarTitle = null;
    target.ibtnAdd = null;
    target.titleBarLayout = null;
    target.recyclerView = null;
    target.textNoDataTitle = null;
    target.etBottomNAVInput = null;
    target.bottomNAVCommentBtn = null;
  }
}
