/*
 * Binds the comment screen's layout views to the activity's fields and sends clicks on three
 * buttons to its handler methods. bind runs against an already inflated view tree. unbind drops
 * only the stored field references.
 */
package cn.britenor.android.jyq.businessModel.moment.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.widget.xrecycler.XRecyclerView;

/**
 * Typed to the activity so bind can write its package-visible fields and call its click handlers
 * directly.
 */
public class InterviewCommentActivity_backups$$ViewBinder<T extends InterviewCommentActivity_backups> implements ButterKnife.ViewBinder<T> {
  /**
   * `source` is the root searched for each id; findRequiredView fails with the quoted description
   * if an id is absent, so every one of the seven ids must exist in the layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.textActionbarTitle, "field 'textActionbarTitle'");
    target.textActionbarTitle = finder.castView(view, R.id.textActionbarTitle, "field 'textActionbarTitle'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.etBottomNAVInput, "field 'etBottomNAVInput'");
    target.etBottomNAVInput = finder.castView(view, R.id.etBottomNAVInput, "field 'etBottomNAVInput'");
    // This view is both stored in a field and given a listener, which is why its description names
    // a field and a method.
    view = finder.findRequiredView(source, R.id.bottomNAVCommentBtn, "field 'bottomNAVCommentBtn' and method 'bottomNAVCommentBtnOnClick'");
    target.bottomNAVCommentBtn = finder.castView(view, R.id.bottomNAVCommentBtn, "field 'bottomNAVCommentBtn'");
    // DebouncingOnClickListener drops clicks that arrive right after one it has passed on, so a
    // quick double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.bottomNAVCommentBtnOnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.textNoDataTitle, "field 'textNoDataTitle'");
    target.textNoDataTitle = finder.castView(view, R.id.textNoDataTitle, "field 'textNoDataTitle'");
    // The back and more buttons are looked up only to attach listeners; no field holds them, so
    // unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.ibtnActionbarBack, "method 'actionbarBackOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.actionbarBackOnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.ibtnActionbarMore, "method 'ibtnActionbarMoreOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.ibtnActionbarMoreOnClick();
      }
    });
  }

  /**
   * Nulls only the five stored fields; the click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.textActionbarTitle = null;
    target.recyclerView = null;
    target.etBottomNAVInput = null;
    target.bottomNAVCommentBtn = null;
    target.textNoDataTitle = null;
  }
}
