/*
 * Copies the activity's bound views out of its inflated layout into the activity's fields, and
 * attaches one shared click handler to four of them. bind takes each view id in turn, finds it
 * with findRequiredView, and casts it to the field's type with castView. For the back button, the
 * add-photo button, the favourite icon and the like layout, it also wraps onViewClicked in a
 * DebouncingOnClickListener. unbind clears the same nineteen fields so the activity stops
 * referencing the views; it does not remove the listeners.
 */
package cn.britenor.android.jyq.businessModel.moment.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;

public class InterviewDetailActivity$$ViewBinder<T extends cn.britenor.android.jyq.businessModel.moment.activity.InterviewDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the description string when the id is not in the layout, so a
    // missing view fails at bind time rather than as a later null dereference.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    // castView checks the found view against the field's declared type and reports the field name
    // if the cast fails.
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.line2, "field 'line2'");
    // line2 is declared as a plain View, so the found view is stored without a cast.
    target.line2 = view;
    view = finder.findRequiredView(source, R.id.ibAddPhoto, "field 'ibAddPhoto' and method 'onViewClicked'");
    target.ibAddPhoto = finder.castView(view, R.id.ibAddPhoto, "field 'ibAddPhoto'");
    // The debouncing wrapper drops further clicks that arrive before the previous click has been
    // handled, so a double tap does not trigger the action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        // All four listeners call the same method; onViewClicked tells the sources apart by view
        // id.
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.editInputComment, "field 'editInputComment'");
    target.editInputComment = finder.castView(view, R.id.editInputComment, "field 'editInputComment'");
    view = finder.findRequiredView(source, R.id.ivFav, "field 'ivFav' and method 'onViewClicked'");
    target.ivFav = finder.castView(view, R.id.ivFav, "field 'ivFav'");
    // Same wiring as the add-photo button: the favourite icon goes through the same debounced path
    // into onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ivZan, "field 'ivZan'");
    target.ivZan = finder.castView(view, R.id.ivZan, "field 'ivZan'");
    view = finder.findRequiredView(source, R.id.tvPraiseCount, "field 'tvPraiseCount'");
    target.tvPraiseCount = finder.castView(view, R.id.tvPraiseCount, "field 'tvPraiseCount'");
    view = finder.findRequiredView(source, R.id.layout_zan, "field 'layoutZan' and method 'onViewClicked'");
    target.layoutZan = finder.castView(view, R.id.layout_zan, "field 'layoutZan'");
    // The like layout, not the ivZan image inside it, receives the click, so the whole area is
    // tappable.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'");
    target.llBottom = finder.castView(view, R.id.ll_bottom, "field 'llBottom'");
    view = finder.findRequiredView(source, R.id.ibtnActionbarBack, "field 'ibtnActionbarBack' and method 'onViewClicked'");
    target.ibtnActionbarBack = finder.castView(view, R.id.ibtnActionbarBack, "field 'ibtnActionbarBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.textActionbarTitle, "field 'textActionbarTitle'");
    target.textActionbarTitle = finder.castView(view, R.id.textActionbarTitle, "field 'textActionbarTitle'");
    view = finder.findRequiredView(source, R.id.ibtnActionbarMore, "field 'ibtnActionbarMore'");
    target.ibtnActionbarMore = finder.castView(view, R.id.ibtnActionbarMore, "field 'ibtnActionbarMore'");
    view = finder.findRequiredView(source, R.id.toolbarLayout, "field 'toolbarLayout'");
    target.toolbarLayout = finder.castView(view, R.id.toolbarLayout, "field 'toolbarLayout'");
    view = finder.findRequiredView(source, R.id.swipeLayout, "field 'swipeLayout'");
    target.swipeLayout = finder.castView(view, R.id.swipeLayout, "field 'swipeLayout'");
    view = finder.findRequiredView(source, R.id.layoutAddComment, "field 'layoutAddComment'");
    target.layoutAddComment = finder.castView(view, R.id.layoutAddComment, "field 'layoutAddComment'");
    view = finder.findRequiredView(source, R.id.topLine, "field 'topLine'");
    target.topLine = view;
    view = finder.findRequiredView(source, R.id.layoutNameOnTop, "field 'layoutNameOnTop'");
    target.layoutNameOnTop = finder.castView(view, R.id.layoutNameOnTop, "field 'layoutNameOnTop'");
    view = finder.findRequiredView(source, R.id.avatarOnTop, "field 'avatarOnTop'");
    target.avatarOnTop = finder.castView(view, R.id.avatarOnTop, "field 'avatarOnTop'");
    view = finder.findRequiredView(source, R.id.tvNameOnTop, "field 'tvNameOnTop'");
    target.tvNameOnTop = finder.castView(view, R.id.tvNameOnTop, "field 'tvNameOnTop'");
  }

  /**
   * Only fields are cleared here; a view reference kept elsewhere, such as inside a listener,
   * stays reachable.
   */
  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.line2 = null;
    target.ibAddPhoto = null;
    target.editInputComment = null;
    target.ivFav = null;
    target.ivZan = null;
    target.tvPraiseCount = null;
    target.layoutZan = null;
    target.llBottom = null;
    target.ibtnActionbarBack = null;
    target.textActionbarTitle = null;
    target.ibtnActionbarMore = null;
    target.toolbarLayout = null;
    target.swipeLayout = null;
    target.layoutAddComment = null;
    target.topLine = null;
    target.layoutNameOnTop = null;
    target.avatarOnTop = null;
    target.tvNameOnTop = null;
  }
}
