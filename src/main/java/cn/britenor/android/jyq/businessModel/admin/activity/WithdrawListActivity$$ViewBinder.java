/*
 * Generated ButterKnife binder for WithdrawListActivity. bind finds the refresh layout and the
 * recycler view by id in the source view and assigns them to the activity's fields. unbind sets
 * both fields back to null.
 */
package cn.britenor.android.jyq.businessModel.admin.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.widget.MyWaveSwipeRefreshLayout;

public class WithdrawListActivity$$ViewBinder<T extends WithdrawListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from the layout, and its message names the
    // quoted field.
    view = finder.findRequiredView(source, R.id.wave_layout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.wave_layout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
  }

  @Override public void unbind(T target) {
    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
