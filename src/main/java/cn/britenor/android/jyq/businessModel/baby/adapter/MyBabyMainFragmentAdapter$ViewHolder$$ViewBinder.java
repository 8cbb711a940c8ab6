/*
 * Fills the continent row holder's two view fields from the inflated row, and clears them again on
 * unbind. findRequiredView fails when an id is absent, and castView converts each view to its
 * field's type.
 */
package cn.britenor.android.jyq.businessModel.baby.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.widget.xrecycler.XRecyclerView;

public class MyBabyMainFragmentAdapter$ViewHolder$$ViewBinder<T extends MyBabyMainFragmentAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
  }

  /**
   * Nulls both fields so the holder stops referencing the row views.
   */
  @Override public void unbind(T target) {
    target.tvName = null;
    target.recyclerView = null;
  }
}
