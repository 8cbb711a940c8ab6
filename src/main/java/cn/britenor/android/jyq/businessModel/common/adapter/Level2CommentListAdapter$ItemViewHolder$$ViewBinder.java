/*
 * Binds the four views of one reply row into an ItemViewHolder by id, and clears them again on
 * unbind. bind looks up each id in the source and casts the view to the type of its holder field.
 * findRequiredView makes a missing id fail during binding, not later, and the quoted field name
 * goes into that failure message.
 */
package cn.britenor.android.jyq.businessModel.common.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class Level2CommentListAdapter$ItemViewHolder$$ViewBinder<T extends Level2CommentListAdapter.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_delete, "field 'iv_delete'");
    target.iv_delete = finder.castView(view, R.id.iv_delete, "field 'iv_delete'");
    view = finder.findRequiredView(source, R.id.tv_comment, "field 'tvComment'");
    target.tvComment = finder.castView(view, R.id.tv_comment, "field 'tvComment'");
    view = finder.findRequiredView(source, R.id.layout_item, "field 'layoutItem'");
    target.layoutItem = finder.castView(view, R.id.layout_item, "field 'layoutItem'");
    // mask is a plain View field, so the view that is found is assigned without a cast.
    view = finder.findRequiredView(source, R.id.mask, "field 'mask'");
    target.mask = view;
  }

  @Override public void unbind(T target) {
    target.iv_delete = null;
    target.tvComment = null;
    target.layoutItem = null;
    target.mask = null;
  }
}
