/*
 * Connects SelectSaleCommunityActivityV12's recyclerView and titleBar fields to the views with
 * those ids in the bound source, and clears both fields again on unbind.
 */
package cn.britenor.android.jyq.businessModel.market.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.widget.title.TitleBar;

public class SelectSaleCommunityActivityV12$$ViewBinder<T extends SelectSaleCommunityActivityV12> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails at bind time if the layout has no view with this id, so the activity
    // can use both fields without null checks.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.titleBar, "field 'titleBar'");
  }

  /**
   * Nulls the two view fields so the activity holds no view references after unbinding.
   */
  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.titleBar = null;
  }
}
