/*
 * Butter Knife binder that looks up the recyclerView view by id, assigns it to a
 * SetBannerLinkActivity's field, and sets that field back to null in unbind.
 */
package cn.britenor.android.jyq.businessModel.banner.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class SetBannerLinkActivity$$ViewBinder<T extends SetBannerLinkActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the layout lacks this id.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
  }
}
