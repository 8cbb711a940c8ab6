/*
 * Binds ReplyEvaluationActivity's view fields and click handling to its inflated layout. bind
 * looks up each id in the source view tree, casts it to the field's declared type and stores it on
 * the target. The send, like and back views also get debounced listeners, and all three forward to
 * the one onClick, which tells them apart by view id. unbind clears the same eight fields; the
 * back button has no field, so nothing is cleared for it.
 */
package cn.britenor.android.jyq.businessModel.market.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;

public class ReplyEvaluationActivity$$ViewBinder<T extends cn.britenor.android.jyq.businessModel.market.activity.ReplyEvaluationActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a layout without this id fails here during binding instead of
    // leaving a null field for later code to hit.
    view = finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'");
    target.headerTitle = finder.castView(view, R.id.header_title, "field 'headerTitle'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.etReply, "field 'etReply'");
    target.etReply = finder.castView(view, R.id.etReply, "field 'etReply'");
    view = finder.findRequiredView(source, R.id.ivLike, "field 'ivLike'");
    target.ivLike = finder.castView(view, R.id.ivLike, "field 'ivLike'");
    view = finder.findRequiredView(source, R.id.tvLike, "field 'tvLike'");
    target.tvLike = finder.castView(view, R.id.tvLike, "field 'tvLike'");
    view = finder.findRequiredView(source, R.id.ivSend, "field 'ivSend'");
    target.ivSend = finder.castView(view, R.id.ivSend, "field 'ivSend'");
    view = finder.findRequiredView(source, R.id.llSend, "field 'llSend' and method 'onClick'");
    target.llSend = finder.castView(view, R.id.llSend, "field 'llSend'");
    // The listener captures target, so a tap reaches the activity's onClick with the tapped view,
    // which is how onClick chooses its case.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.llLike, "field 'llLike' and method 'onClick'");
    target.llLike = finder.castView(view, R.id.llLike, "field 'llLike'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_back_button, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only fields are cleared here; the listeners set in bind stay attached to their views.
    target.headerTitle = null;
    target.recyclerView = null;
    target.etReply = null;
    target.ivLike = null;
    target.tvLike = null;
    target.ivSend = null;
    target.llSend = null;
    target.llLike = null;
  }
}
