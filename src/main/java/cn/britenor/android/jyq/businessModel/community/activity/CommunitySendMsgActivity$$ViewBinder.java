/*
 * Connects the activity's layout to its fields. bind looks up each widget by resource id in the
 * given source, casts it to the field's type and stores it on the target. unbind clears the same
 * twenty-four fields again. Six of the widgets (question icon, sender row, receiver row, send-time
 * row, save and send buttons) also get a click listener that forwards to the target's single
 * onClick, which tells them apart by view id. bind must run after the content view is set, since
 * every lookup here is required.
 */
package cn.britenor.android.jyq.businessModel.community.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.widget.title.TitleBar;

/**
 * T is bounded by the activity so its fields and onClick are reachable; those fields have package
 * access, so the binder must stay in the activity's package.
 */
public class CommunitySendMsgActivity$$ViewBinder<T extends CommunitySendMsgActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is what the finder searches, here the activity holding the inflated layout. Each
   * findRequiredView fails with an error quoting its description string when the id is absent, so
   * a layout that drops any of these ids breaks binding at once instead of leaving a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_state, "field 'tv_state'");
    target.tv_state = finder.castView(view, R.id.tv_state, "field 'tv_state'");
    // The description names both field and method because this one view feeds a field and the
    // click handler; castView then checks the view really is the field's type.
    view = finder.findRequiredView(source, R.id.ivQuesttion, "field 'ivQuesttion' and method 'onClick'");
    target.ivQuesttion = finder.castView(view, R.id.ivQuesttion, "field 'ivQuesttion'");
    // DebouncingOnClickListener collapses rapid repeated taps into one onClick call, which keeps a
    // double tap from firing the target's handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.editContent, "field 'editContent'");
    target.editContent = finder.castView(view, R.id.editContent, "field 'editContent'");
    view = finder.findRequiredView(source, R.id.tv_msgcount, "field 'tv_msgcount'");
    target.tv_msgcount = finder.castView(view, R.id.tv_msgcount, "field 'tv_msgcount'");
    view = finder.findRequiredView(source, R.id.layout_sender, "field 'layout_sender' and method 'onClick'");
    target.layout_sender = finder.castView(view, R.id.layout_sender, "field 'layout_sender'");
    // Same forwarding as above; because onClick switches on the view id, every listener can share
    // one handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_senderName, "field 'tv_senderName'");
    target.tv_senderName = finder.castView(view, R.id.tv_senderName, "field 'tv_senderName'");
    view = finder.findRequiredView(source, R.id.tv_editTime, "field 'tv_editTime'");
    target.tv_editTime = finder.castView(view, R.id.tv_editTime, "field 'tv_editTime'");
    view = finder.findRequiredView(source, R.id.tv_msgnotice, "field 'tv_msgnotice'");
    target.tv_msgnotice = finder.castView(view, R.id.tv_msgnotice, "field 'tv_msgnotice'");
    view = finder.findRequiredView(source, R.id.swbuttonMsg, "field 'swbuttonMsg'");
    target.swbuttonMsg = finder.castView(view, R.id.swbuttonMsg, "field 'swbuttonMsg'");
    view = finder.findRequiredView(source, R.id.layout_receive, "field 'layout_receive' and method 'onClick'");
    target.layout_receive = finder.castView(view, R.id.layout_receive, "field 'layout_receive'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_picture, "field 'layout_picture'");
    target.layout_picture = finder.castView(view, R.id.layout_picture, "field 'layout_picture'");
    view = finder.findRequiredView(source, R.id.tv_pictureNum, "field 'tv_pictureNum'");
    target.tv_pictureNum = finder.castView(view, R.id.tv_pictureNum, "field 'tv_pictureNum'");
    view = finder.findRequiredView(source, R.id.swbuttonTime, "field 'swbuttonTime'");
    target.swbuttonTime = finder.castView(view, R.id.swbuttonTime, "field 'swbuttonTime'");
    view = finder.findRequiredView(source, R.id.layout_sendTime, "field 'layout_sendTime' and method 'onClick'");
    target.layout_sendTime = finder.castView(view, R.id.layout_sendTime, "field 'layout_sendTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sendtime, "field 'tv_sendtime'");
    target.tv_sendtime = finder.castView(view, R.id.tv_sendtime, "field 'tv_sendtime'");
    view = finder.findRequiredView(source, R.id.layout_cost, "field 'layout_cost'");
    target.layout_cost = finder.castView(view, R.id.layout_cost, "field 'layout_cost'");
    view = finder.findRequiredView(source, R.id.tv_people, "field 'tv_people'");
    target.tv_people = finder.castView(view, R.id.tv_people, "field 'tv_people'");
    view = finder.findRequiredView(source, R.id.tv_msgallcount, "field 'tv_msgallcount'");
    target.tv_msgallcount = finder.castView(view, R.id.tv_msgallcount, "field 'tv_msgallcount'");
    view = finder.findRequiredView(source, R.id.tv_cost, "field 'tv_cost'");
    target.tv_cost = finder.castView(view, R.id.tv_cost, "field 'tv_cost'");
    // The activity also hands tv_save and tv_send to its request listeners through
    // setButtonEnabled, so these two fields are used beyond layout display.
    view = finder.findRequiredView(source, R.id.tv_save, "field 'tv_save' and method 'onClick'");
    target.tv_save = finder.castView(view, R.id.tv_save, "field 'tv_save'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_send, "field 'tv_send' and method 'onClick'");
    target.tv_send = finder.castView(view, R.id.tv_send, "field 'tv_send'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The last three fields get no click handler here; the title bar's right-hand action is wired
    // in the activity through its own listener.
    view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.titleBar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.communityName, "field 'communityName'");
    target.communityName = finder.castView(view, R.id.communityName, "field 'communityName'");
    view = finder.findRequiredView(source, R.id.layout_button, "field 'layout_button'");
    target.layout_button = finder.castView(view, R.id.layout_button, "field 'layout_button'");
  }

  /**
   * Nulls each field bound above, in the same order. The click listeners stay attached to the
   * views; only the target's references to the views are dropped.
   */
  @Override public void unbind(T target) {
    target.tv_state = null;
    target.ivQuesttion = null;
    target.editContent = null;
    target.tv_msgcount = null;
    target.layout_sender = null;
    target.tv_senderName = null;
    target.tv_editTime = null;
    target.tv_msgnotice = null;
    target.swbuttonMsg = null;
    target.layout_receive = null;
    target.layout_picture = null;
    target.tv_pictureNum = null;
    target.swbuttonTime = null;
    target.layout_sendTime = null;
    target.tv_sendtime = null;
    target.layout_cost = null;
    target.tv_people = null;
    target.tv_msgallcount = null;
    target.tv_cost = null;
    target.tv_save = null;
    target.tv_send = null;
    target.titleBar = null;
    target.communityName = null;
    target.layout_button = null;
  }
}
