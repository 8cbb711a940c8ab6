/*
 * Looks up the three views of SystemMoessageListAdapter.ViewHolder by resource id and stores them
 * on the holder, and unbind clears the same three fields. ButterKnife.bind in the holder's
 * constructor runs bind, so the fields are set before any onBindViewHolder call reads them.
 */
package cn.britenor.android.jyq.businessModel.message.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

import com.facebook.drawee.view.SimpleDraweeView;

public class SystemMoessageListAdapter$ViewHolder$$ViewBinder<T extends SystemMoessageListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is not in the inflated row layout. The quoted text only
    // names the field in that error message.
    view = finder.findRequiredView(source, R.id.system_msg_time, "field 'systemMsgTime'");
    target.systemMsgTime = finder.castView(view, R.id.system_msg_time, "field 'systemMsgTime'");
    view = finder.findRequiredView(source, R.id.head_receive, "field 'headReceive'");
    target.headReceive = finder.castView(view, R.id.head_receive, "field 'headReceive'");
    view = finder.findRequiredView(source, R.id.system_msg_receive, "field 'systemMsgReceive'");
    target.systemMsgReceive = finder.castView(view, R.id.system_msg_receive, "field 'systemMsgReceive'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the three fields lets the holder drop its references to the row views once unbound.
    target.systemMsgTime = null;
    target.headReceive = null;
    target.systemMsgReceive = null;
  }
}
