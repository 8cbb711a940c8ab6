/*
 * Fills the five view fields of an IMAdapter.ItemViewHolder from an inflated chat row and empties
 * them again. bind looks up each id with findRequiredView, which fails with the quoted field
 * description when the id is absent from the layout, and castView then converts the view to the
 * field's declared type. unbind drops every reference so the holder no longer keeps the row's
 * views alive.
 */
package cn.britenor.android.jyq.businessModel.message.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.widget.customImageView.RoundedImageView;

public class IMAdapter$ItemViewHolder$$ViewBinder<T extends IMAdapter.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup must succeed before its cast, and a missing id stops binding at that field.
    view = finder.findRequiredView(source, R.id.chat_time, "field 'chatTime'");
    target.chatTime = (TextView) finder.castView(view, R.id.chat_time, "field 'chatTime'");
    view = finder.findRequiredView(source, R.id.iv_header, "field 'ivHeader'");
    target.ivHeader = (RoundedImageView) finder.castView(view, R.id.iv_header, "field 'ivHeader'");
    view = finder.findRequiredView(source, R.id.tv_msg_receive, "field 'tvMsgReceive'");
    target.tvMsgReceive = (TextView) finder.castView(view, R.id.tv_msg_receive, "field 'tvMsgReceive'");
    view = finder.findRequiredView(source, R.id.layout_receive, "field 'layoutReceive'");
    target.layoutReceive = (RelativeLayout) finder.castView(view, R.id.layout_receive, "field 'layoutReceive'");
    view = finder.findRequiredView(source, R.id.tv_sent_msg, "field 'tvSentMsg'");
    target.tvSentMsg = (TextView) finder.castView(view, R.id.tv_sent_msg, "field 'tvSentMsg'");
  }

  @Override public void unbind(T target) {
    target.chatTime = null;
    target.ivHeader = null;
    target.tvMsgReceive = null;
    target.layoutReceive = null;
    target.tvSentMsg = null;
  }
}
