/*
 * Links the time text, the SimpleDraweeView head image and the message text of
 * SystemMessageListAdapter.ViewHolder to a system message row, and nulls them on unbind. Each
 * lookup uses findRequiredView, which fails naming the field when the id is missing. castView then
 * converts the found view to the field's type before it is stored.
 */
package cn.britenor.android.jyq.businessModel.message.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

import com.facebook.drawee.view.SimpleDraweeView;

public class SystemMessageListAdapter$ViewHolder$$ViewBinder<T extends SystemMessageListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.system_msg_time, "field 'systemMsgTime'");
    target.systemMsgTime = (TextView) finder.castView(view, R.id.system_msg_time, "field 'systemMsgTime'");
    view = finder.findRequiredView(source, R.id.head_receive, "field 'headReceive'");
    target.headReceive = (SimpleDraweeView) finder.castView(view, R.id.head_receive, "field 'headReceive'");
    view = finder.findRequiredView(source, R.id.system_msg_receive, "field 'systemMsgReceive'");
    target.systemMsgReceive = (TextView) finder.castView(view, R.id.system_msg_receive, "field 'systemMsgReceive'");
  }

  @Override public void unbind(T target) {
    target.systemMsgTime = null;
    target.headReceive = null;
    target.systemMsgReceive = null;
  }
}
