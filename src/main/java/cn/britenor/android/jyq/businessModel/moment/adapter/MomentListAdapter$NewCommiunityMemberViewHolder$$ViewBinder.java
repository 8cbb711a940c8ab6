/*
 * Binds the holder for a NewCommiunityMember row. bind looks up seven required views in source,
 * casts each one and stores it, and unbind nulls all seven. A missing id stops bind at that lookup
 * with an error naming the field, leaving the later fields unset.
 */
package cn.britenor.android.jyq.businessModel.moment.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class MomentListAdapter$NewCommiunityMemberViewHolder$$ViewBinder<T extends MomentListAdapter.NewCommiunityMemberViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.icon, "field 'icon'");
    target.icon = finder.castView(view, R.id.icon, "field 'icon'");
    view = finder.findRequiredView(source, R.id.tvTip, "field 'tvTip'");
    target.tvTip = finder.castView(view, R.id.tvTip, "field 'tvTip'");
    view = finder.findRequiredView(source, R.id.ivAvatar, "field 'ivAvatar'");
    target.ivAvatar = finder.castView(view, R.id.ivAvatar, "field 'ivAvatar'");
    view = finder.findRequiredView(source, R.id.tvUserName, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, R.id.tvUserName, "field 'tvUserName'");
    view = finder.findRequiredView(source, R.id.more, "field 'more'");
    target.more = finder.castView(view, R.id.more, "field 'more'");
    // tvTime is bound from R.id.tvTime here, not from tv_time as in the item holder.
    view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tvTime, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.layoutItem, "field 'layoutItem'");
    target.layoutItem = finder.castView(view, R.id.layoutItem, "field 'layoutItem'");
  }

  /**
   * Clears the seven fields in bind's order. Fields read after this are null until the next bind.
   */
  @Override public void unbind(T target) {
    target.icon = null;
    target.tvTip = null;
    target.ivAvatar = null;
    target.tvUserName = null;
    target.more = null;
    target.tvTime = null;
    target.layoutItem = null;
  }
}
