/*
 * Looks up each view that MainActivity needs from the given source by resource id, stores it in
 * the matching field of the activity, and routes clicks on five of them to the activity's single
 * onViewClicked handler. bind has to run once the layout holding these ids exists, since every
 * lookup is required. unbind later clears the same twelve fields so the activity drops its
 * references to the views.
 */
package cn.britenor.android.jyq.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.widget.publishMenu.view.PublishMenu;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The same variable is reused for every lookup, so each click listener must be attached right
    // after its own lookup, before the variable is overwritten.
    View view;
    // findRequiredView throws with a message naming the quoted field when the id is absent, so a
    // layout missing any of these ids stops binding there and the later fields stay unset.
    view = finder.findRequiredView(source, R.id.frame_content, "field 'frameContent'");
    // castView converts to the field's declared type and fails with the same description if the
    // view is of another type.
    target.frameContent = finder.castView(view, R.id.frame_content, "field 'frameContent'");
    view = finder.findRequiredView(source, R.id.iv_home, "field 'ivHome' and method 'onViewClicked'");
    target.ivHome = finder.castView(view, R.id.iv_home, "field 'ivHome'");
    // ivHome, ivCommunity, rlMsg, ivMine and ivPublish all share onViewClicked, so that method has
    // to tell them apart by the passed view's id. The debouncing listener drops repeat clicks that
    // arrive before it re-enables.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_community, "field 'ivCommunity' and method 'onViewClicked'");
    target.ivCommunity = finder.castView(view, R.id.iv_community, "field 'ivCommunity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.spaceView, "field 'spaceView'");
    // spaceView is kept as a plain View, so it needs no cast.
    target.spaceView = view;
    // ivMsg and tvChatUnread get no listener here; among the message views only rlMsg is
    // clickable.
    view = finder.findRequiredView(source, R.id.iv_msg, "field 'ivMsg'");
    target.ivMsg = finder.castView(view, R.id.iv_msg, "field 'ivMsg'");
    view = finder.findRequiredView(source, R.id.tv_chat_unread, "field 'tvChatUnread'");
    target.tvChatUnread = finder.castView(view, R.id.tv_chat_unread, "field 'tvChatUnread'");
    view = finder.findRequiredView(source, R.id.rl_msg, "field 'rlMsg' and method 'onViewClicked'");
    target.rlMsg = finder.castView(view, R.id.rl_msg, "field 'rlMsg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_mine, "field 'ivMine' and method 'onViewClicked'");
    target.ivMine = finder.castView(view, R.id.iv_mine, "field 'ivMine'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.frameLayout1, "field 'frameLayout1'");
    target.frameLayout1 = finder.castView(view, R.id.frameLayout1, "field 'frameLayout1'");
    view = finder.findRequiredView(source, R.id.ivPublish, "field 'ivPublish' and method 'onViewClicked'");
    target.ivPublish = finder.castView(view, R.id.ivPublish, "field 'ivPublish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.publishMenu, "field 'publishMenu'");
    // publishMenu is cast to the app's own PublishMenu widget type.
    target.publishMenu = finder.castView(view, R.id.publishMenu, "field 'publishMenu'");
    view = finder.findRequiredView(source, R.id.rootViewLayout, "field 'rootViewLayout'");
    target.rootViewLayout = finder.castView(view, R.id.rootViewLayout, "field 'rootViewLayout'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listeners set in bind stay on the views.
    target.frameContent = null;
    target.ivHome = null;
    target.ivCommunity = null;
    target.spaceView = null;
    target.ivMsg = null;
    target.tvChatUnread = null;
    target.rlMsg = null;
    target.ivMine = null;
    target.frameLayout1 = null;
    target.ivPublish = null;
    target.publishMenu = null;
    target.rootViewLayout = null;
  }
}
