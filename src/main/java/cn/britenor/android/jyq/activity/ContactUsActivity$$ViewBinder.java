/*
 * Connects each field of a ContactUsActivity to its view in the layout, and wires the activity's
 * click and long-click handlers to those views. bind works through the ids in a fixed sequence,
 * looks each one up as required and casts it to the field's type, and for five of them attaches a
 * listener to the view it just found. unbind clears all 22 fields so the activity stops holding
 * its views. Every field set in bind is nulled in unbind, so a field added to one method needs a
 * matching line in the other.
 */
package cn.britenor.android.jyq.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;

public class ContactUsActivity$$ViewBinder<T extends ContactUsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * finder resolves each id within source. findRequiredView throws when an id is absent, and the
   * quoted description names the field (and method) in that error, so a layout lacking any of
   * these ids fails at bind time rather than later with a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The single local is reused for every lookup, and each listener below is attached to the view
    // found just before it, so a lookup and its listener must stay together.
    View view;
    view = finder.findRequiredView(source, R.id.ib_back, "field 'ibBack'");
    target.ibBack = finder.castView(view, R.id.ib_back, "field 'ibBack'");
    view = finder.findRequiredView(source, R.id.rel_commodity_back, "field 'relCommodityBack' and method 'onViewClicked'");
    target.relCommodityBack = finder.castView(view, R.id.rel_commodity_back, "field 'relCommodityBack'");
    // DebouncingOnClickListener drops clicks that arrive while an earlier debounced click is still
    // pending, so a fast double tap on the back row calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.add_commdity_title, "field 'addCommdityTitle'");
    target.addCommdityTitle = finder.castView(view, R.id.add_commdity_title, "field 'addCommdityTitle'");
    view = finder.findRequiredView(source, R.id.fragment_home_view, "field 'fragmentHomeView'");
    // fragmentHomeView is declared as a plain View, so the found view is assigned without a cast.
    target.fragmentHomeView = view;
    view = finder.findRequiredView(source, R.id.rel_title, "field 'relTitle'");
    target.relTitle = finder.castView(view, R.id.rel_title, "field 'relTitle'");
    view = finder.findRequiredView(source, R.id.wechat_img, "field 'wechatImg'");
    target.wechatImg = finder.castView(view, R.id.wechat_img, "field 'wechatImg'");
    view = finder.findRequiredView(source, R.id.wechat_title, "field 'wechatTitle'");
    target.wechatTitle = finder.castView(view, R.id.wechat_title, "field 'wechatTitle'");
    view = finder.findRequiredView(source, R.id.rl_wechat, "field 'rlWechat'");
    target.rlWechat = finder.castView(view, R.id.rl_wechat, "field 'rlWechat'");
    view = finder.findRequiredView(source, R.id.wechat_content, "field 'wechatContent' and method 'onViewLongClicked'");
    target.wechatContent = finder.castView(view, R.id.wechat_content, "field 'wechatContent'");
    // Long presses are not debounced. The handler's boolean is returned as is, and
    // onViewLongClicked always returns true, so the press is consumed.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override public boolean onLongClick(View p0) {
        return target.onViewLongClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.qq_img, "field 'qqImg'");
    target.qqImg = finder.castView(view, R.id.qq_img, "field 'qqImg'");
    view = finder.findRequiredView(source, R.id.qq_title, "field 'qqTitle'");
    target.qqTitle = finder.castView(view, R.id.qq_title, "field 'qqTitle'");
    view = finder.findRequiredView(source, R.id.rl_qq, "field 'rlQq'");
    target.rlQq = finder.castView(view, R.id.rl_qq, "field 'rlQq'");
    view = finder.findRequiredView(source, R.id.qq_content, "field 'qqContent' and method 'onViewLongClicked'");
    target.qqContent = finder.castView(view, R.id.qq_content, "field 'qqContent'");
    // QQ, mail and WeChat share one long-click handler, which tells them apart by the id of p0.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override public boolean onLongClick(View p0) {
        return target.onViewLongClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mail_img, "field 'mailImg'");
    target.mailImg = finder.castView(view, R.id.mail_img, "field 'mailImg'");
    view = finder.findRequiredView(source, R.id.mail_title, "field 'mailTitle'");
    target.mailTitle = finder.castView(view, R.id.mail_title, "field 'mailTitle'");
    view = finder.findRequiredView(source, R.id.rl_mail, "field 'rlMail'");
    target.rlMail = finder.castView(view, R.id.rl_mail, "field 'rlMail'");
    view = finder.findRequiredView(source, R.id.mail_content, "field 'mailContent' and method 'onViewLongClicked'");
    target.mailContent = finder.castView(view, R.id.mail_content, "field 'mailContent'");
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override public boolean onLongClick(View p0) {
        return target.onViewLongClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.phone_img, "field 'phoneImg'");
    target.phoneImg = finder.castView(view, R.id.phone_img, "field 'phoneImg'");
    view = finder.findRequiredView(source, R.id.phone_title, "field 'phoneTitle'");
    target.phoneTitle = finder.castView(view, R.id.phone_title, "field 'phoneTitle'");
    view = finder.findRequiredView(source, R.id.rl_phone, "field 'rlPhone'");
    target.rlPhone = finder.castView(view, R.id.rl_phone, "field 'rlPhone'");
    // phone_content gets no listener; calling is started by taps on the rel_phone row instead.
    view = finder.findRequiredView(source, R.id.phone_content, "field 'phoneContent'");
    target.phoneContent = finder.castView(view, R.id.phone_content, "field 'phoneContent'");
    // rel_phone shares onViewClicked with the back row, and the handler's switch on p0's id sends
    // this one to showPhone.
    view = finder.findRequiredView(source, R.id.rel_phone, "field 'relPhone' and method 'onViewClicked'");
    target.relPhone = finder.castView(view, R.id.rel_phone, "field 'relPhone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the field references are dropped; the listeners attached in bind are not removed from the
   * views.
   */
  @Override public void unbind(T target) {
    target.ibBack = null;
    target.relCommodityBack = null;
    target.addCommdityTitle = null;
    target.fragmentHomeView = null;
    target.relTitle = null;
    target.wechatImg = null;
    target.wechatTitle = null;
    target.rlWechat = null;
    target.wechatContent = null;
    target.qqImg = null;
    target.qqTitle = null;
    target.rlQq = null;
    target.qqContent = null;
    target.mailImg = null;
    target.mailTitle = null;
    target.rlMail = null;
    target.mailContent = null;
    target.phoneImg = null;
    target.phoneTitle = null;
    target.rlPhone = null;
    target.phoneContent = null;
    target.relPhone = null;
  }
}
