/*
 * Binds a folder row holder's nested RecyclerView, tvTitle and tvMore by id from the inflated row,
 * casting each to its field's type, and nulls all three on unbind. MyBabyListAdapter fills that
 * nested RecyclerView with a MyBabyGridAdapter for the folder's treasures.
 */
package cn.britenor.android.jyq.businessModel.baby.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class MyBabyListAdapter$ViewHolder$$ViewBinder<T extends MyBabyListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.recyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
    target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'"), R.id.tvTitle, "field 'tvTitle'");
    target.tvMore = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvMore, "field 'tvMore'"), R.id.tvMore, "field 'tvMore'");
  }

  @Override
  public void unbind(T target) {
    target.recyclerView = null;
    target.tvTitle = null;
    target.tvMore = null;
  }
}
