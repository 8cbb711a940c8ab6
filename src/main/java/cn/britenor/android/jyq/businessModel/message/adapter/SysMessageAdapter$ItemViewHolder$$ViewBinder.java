/*
 * Attaches the image, name and unread-count views of SysMessageAdapter.ItemViewHolder to a menu
 * row and clears them afterwards. findRequiredView finds each field by id and fails, naming the
 * field, if the id is missing; the view is then cast to the field's type. unbind nulls all three
 * fields.
 */
package cn.britenor.android.jyq.businessModel.message.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class SysMessageAdapter$ItemViewHolder$$ViewBinder<T extends SysMessageAdapter.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.system_notify, "field 'ivPic'");
    target.ivPic = (ImageView) finder.castView(view, R.id.system_notify, "field 'ivPic'");
    view = finder.findRequiredView(source, R.id.tv_sys, "field 'tvName'");
    target.tvName = (TextView) finder.castView(view, R.id.tv_sys, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.system_unread, "field 'tvUnread'");
    target.tvUnread = (TextView) finder.castView(view, R.id.system_unread, "field 'tvUnread'");
  }

  @Override public void unbind(T target) {
    target.ivPic = null;
    target.tvName = null;
    target.tvUnread = null;
  }
}
