/*
 * Wires the reply-detail screen's views into its fields and click handlers, and clears those
 * fields on unbind. bind looks up each view by id in the source through the finder, casts it to
 * the field's type and stores it on the target. Three of the views also get debouncing click
 * listeners that call back into the target's onClick methods. unbind nulls all nine stored fields
 * but leaves the listeners on the views.
 */
package cn.britenor.android.jyq.businessModel.moment.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;

public class ReplyDetailActivity$$ViewBinder<T extends ReplyDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One listener variable is reassigned for each clickable view, so each view gets its own
    // listener instance.
    DebouncingOnClickListener butterKnifeInjector47 ;
    View view;
    // findRequiredView fails with the quoted description when the id is missing from the layout,
    // so every listed id must exist there.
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
    // The comment button is both stored and clickable; its handler calls the no-argument onClick,
    // which sends the reply.
    view = finder.findRequiredView(source, R.id.bottomNAVCommentBtn, "field 'bottomNAVCommentBtn' and method 'onClick'");
    target.bottomNAVCommentBtn = finder.castView(view, R.id.bottomNAVCommentBtn, "field 'bottomNAVCommentBtn'");
    butterKnifeInjector47 = new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    };
    view.setOnClickListener(butterKnifeInjector47);
    view = finder.findRequiredView(source, R.id.bottomNavRootLayout, "field 'bottomNavRootLayout'");
    target.bottomNavRootLayout = finder.castView(view, R.id.bottomNavRootLayout, "field 'bottomNavRootLayout'");
    view = finder.findRequiredView(source, R.id.ibMore, "field 'ibMore' and method 'onClick'");
    target.ibMore = finder.castView(view, R.id.ibMore, "field 'ibMore'");
    // The more button passes the clicked view, so the target's onClick(View) can switch on its id.
    butterKnifeInjector47 = new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    };
    view.setOnClickListener(butterKnifeInjector47);
    view = finder.findRequiredView(source, R.id.tvSeeOrigin, "field 'tvSeeOrigin'");
    target.tvSeeOrigin = finder.castView(view, R.id.tvSeeOrigin, "field 'tvSeeOrigin'");
    // The back button gets only a click handler and no field, which is why unbind has no entry for
    // it.
    view = finder.findRequiredView(source, R.id.ibBack, "method 'onClick'");
    butterKnifeInjector47 = new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    };
    view.setOnClickListener(butterKnifeInjector47);
  }

  /**
   * Only field references are cleared; the click listeners set in bind stay attached to their
   * views.
   */
  @Override public void unbind(T target) {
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
