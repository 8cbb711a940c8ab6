/*
 * Fills and clears the seven view fields of ApplyHistoryAdapter.ViewHolder. ButterKnife.bind on a
 * holder finds this binder by the holder's class name and calls bind with the item view as source.
 */
package cn.britenor.android.jyq.businessModel.community.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class ApplyHistoryAdapter$ViewHolder$$ViewBinder<T extends cn.britenor.android.jyq.businessModel.community.adapter.ApplyHistoryAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field if the id is not in the source
    // view, so every id listed here must exist in the row layout. castView then casts the found
    // view to the field's declared type.
    view = finder.findRequiredView(source, R.id.ivPicTarget, "field 'ivPicTarget'");
    target.ivPicTarget = finder.castView(view, R.id.ivPicTarget, "field 'ivPicTarget'");
    view = finder.findRequiredView(source, R.id.tvNameTarget, "field 'tvNameTarget'");
    target.tvNameTarget = finder.castView(view, R.id.tvNameTarget, "field 'tvNameTarget'");
    view = finder.findRequiredView(source, R.id.tvCommunityNameTarget, "field 'tvCommunityNameTarget'");
    target.tvCommunityNameTarget = finder.castView(view, R.id.tvCommunityNameTarget, "field 'tvCommunityNameTarget'");
    view = finder.findRequiredView(source, R.id.tvDesc, "field 'tvDesc'");
    target.tvDesc = finder.castView(view, R.id.tvDesc, "field 'tvDesc'");
    view = finder.findRequiredView(source, R.id.ivRole, "field 'ivRole'");
    target.ivRole = finder.castView(view, R.id.ivRole, "field 'ivRole'");
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tvTime, "field 'tvTime'");
  }

  @Override
  public void unbind(T target) {
    // Nulls each field that bind set, so the holder stops referencing its views. A field added to
    // one method must also be added to the other.
    target.ivPicTarget = null;
    target.tvNameTarget = null;
    target.tvCommunityNameTarget = null;
    target.tvDesc = null;
    target.ivRole = null;
    target.tvName = null;
    target.tvTime = null;
  }
}
