/*
 * Binds the item title text and the nested RecyclerView of CommunityDataSelectAdapter.ViewHolder
 * to their views by id, failing if either id is missing from the layout, and nulls both fields on
 * unbind.
 */
package cn.britenor.android.jyq.businessModel.community.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class CommunityDataSelectAdapter$ViewHolder$$ViewBinder<T extends CommunityDataSelectAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tvItem, "field 'tvItem'");
    target.tvItem = (TextView) finder.castView(view, R.id.tvItem, "field 'tvItem'");
    view = (View) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
  }

  /**
   * After this the holder's fields stay null until it is bound again.
   */
  @Override public void unbind(T target) {
    target.tvItem = null;
    target.recyclerView = null;
  }
}
