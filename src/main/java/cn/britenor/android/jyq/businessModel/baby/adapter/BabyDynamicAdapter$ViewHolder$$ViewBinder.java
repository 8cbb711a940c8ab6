/*
 * Connects the dynamic-feed row holder to its layout. bind looks up the avatar, title, name, time,
 * nested item list and see-more views by id and casts each into the target's matching field, and
 * unbind sets all six fields back to null.
 */
package cn.britenor.android.jyq.businessModel.baby.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class BabyDynamicAdapter$ViewHolder$$ViewBinder<T extends BabyDynamicAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every id is required: findRequiredView reports the quoted field name if the id is absent, and
   * castView does the same when a view does not match the field's type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivAvatar, "field 'ivAvatar'");
    target.ivAvatar = (ImageView) finder.castView(view, R.id.ivAvatar, "field 'ivAvatar'");
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = (TextView) finder.castView(view, R.id.tvName, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
    target.tvTime = (TextView) finder.castView(view, R.id.tvTime, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.rvItem, "field 'rvItem'");
    target.rvItem = (RecyclerView) finder.castView(view, R.id.rvItem, "field 'rvItem'");
    view = finder.findRequiredView(source, R.id.tvSeeMore, "field 'tvSeeMore'");
    target.tvSeeMore = (TextView) finder.castView(view, R.id.tvSeeMore, "field 'tvSeeMore'");
  }

  @Override public void unbind(T target) {
    target.ivAvatar = null;
    target.tvTitle = null;
    target.tvName = null;
    target.tvTime = null;
    target.rvItem = null;
    target.tvSeeMore = null;
  }
}
