/*
 * Binds an AitiSelectActivity to its view hierarchy. bind finds each required view by id, stores
 * it in the matching field and attaches click listeners that forward to the activity's handlers.
 * It also reads the common spacing dimension in pixels. The complete button, the search row and
 * the back button each get a DebouncingOnClickListener, which ignores a second click posted before
 * the first has been handled. unbind nulls the seven view fields and leaves commonDistance alone,
 * because it is a plain int.
 */
package cn.britenor.android.jyq.businessModel.topic.activity;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;

public class AitiSelectActivity$$ViewBinder<T extends AitiSelectActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.textTitleBarTitle, "field 'textTitleBarTitle'");
    target.textTitleBarTitle = finder.castView(view, R.id.textTitleBarTitle, "field 'textTitleBarTitle'");
    // This view serves both a field and a click handler, so one lookup feeds both the cast and the
    // listener.
    view = finder.findRequiredView(source, R.id.textTitleBarComplete, "field 'textTitleBarComplete' and method 'onTextTitleBarCompleteClicked'");
    target.textTitleBarComplete = finder.castView(view, R.id.textTitleBarComplete, "field 'textTitleBarComplete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTextTitleBarCompleteClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progressBar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.aitiSelectedRecyclerView, "field 'aitiSelectedRecyclerView'");
    target.aitiSelectedRecyclerView = finder.castView(view, R.id.aitiSelectedRecyclerView, "field 'aitiSelectedRecyclerView'");
    view = finder.findRequiredView(source, R.id.searchLayout, "field 'searchLayout' and method 'onViewClicked'");
    target.searchLayout = finder.castView(view, R.id.searchLayout, "field 'searchLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // The back button has no field. It is looked up only to attach its listener, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.ibtnTitleBarBack, "method 'onIbtnTitleBarBackClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIbtnTitleBarBackClicked();
      }
    });
    // The size is resolved through the source's context, so it follows the screen density. The
    // activity uses it as the left inset of the first chip in the selected strip.
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    target.commonDistance = res.getDimensionPixelSize(R.dimen.common_distance);
  }

  @Override public void unbind(T target) {
    target.textTitleBarTitle = null;
    target.textTitleBarComplete = null;
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.progressBar = null;
    target.aitiSelectedRecyclerView = null;
    target.searchLayout = null;
  }
}
