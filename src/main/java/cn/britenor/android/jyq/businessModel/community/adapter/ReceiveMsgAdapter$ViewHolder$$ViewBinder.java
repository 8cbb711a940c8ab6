/*
 * Finds the name, identity, remark and avatar views of one received-message row by id and stores
 * them in a ReceiveMsgAdapter.ViewHolder. Every lookup is required, so the row layout must contain
 * all four ids.
 */
package cn.britenor.android.jyq.businessModel.community.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class ReceiveMsgAdapter$ViewHolder$$ViewBinder<T extends ReceiveMsgAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_dentity, "field 'tv_dentity'");
    target.tv_dentity = finder.castView(view, R.id.tv_dentity, "field 'tv_dentity'");
    view = finder.findRequiredView(source, R.id.tv_remark, "field 'tv_remark'");
    target.tv_remark = finder.castView(view, R.id.tv_remark, "field 'tv_remark'");
    view = finder.findRequiredView(source, R.id.head, "field 'head'");
    target.head = finder.castView(view, R.id.head, "field 'head'");
  }

  /**
   * Drops all four view references so the holder no longer holds the row's views after unbinding.
   */
  @Override public void unbind(T target) {
    target.tv_name = null;
    target.tv_dentity = null;
    target.tv_remark = null;
    target.head = null;
  }
}
