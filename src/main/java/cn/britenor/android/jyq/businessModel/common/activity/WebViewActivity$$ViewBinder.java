/*
 * Binds the views of a WebViewActivity layout to the activity's fields and connects click
 * listeners to its handler methods. bind looks up each view by id with findRequiredView, casts it
 * to the field's type and assigns it. It then attaches debounced listeners for the share, chat and
 * back buttons. unbind later clears the five field references. bind must run after the layout is
 * set, because every lookup is required.
 */
package cn.britenor.android.jyq.businessModel.common.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;

public class WebViewActivity$$ViewBinder<T extends cn.britenor.android.jyq.businessModel.common.activity.WebViewActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.tvTitleBarTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvTitleBarTitle, "field 'tvTitleBarTitle'"), R.id.tvTitleBarTitle, "field 'tvTitleBarTitle'");
    View view;
    // A single lookup serves both the field and its listener. The description string names both,
    // for the error raised when the id is absent.
    view = (View) finder.findRequiredView(source, R.id.ibTitleBarRightShare, "field 'ibTitleBarRightShare' and method 'onIbTitleBarRightShareClicked'");
    target.ibTitleBarRightShare = (ImageButton) finder.castView(view, R.id.ibTitleBarRightShare, "field 'ibTitleBarRightShare'");
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap runs the share
    // handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onIbTitleBarRightShareClicked();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ibTitleBarRightIM, "field 'ibTitleBarRightIM' and method 'onIbTitleBarRightIMClicked'");
    target.ibTitleBarRightIM = (ImageButton) finder.castView(view, R.id.ibTitleBarRightIM, "field 'ibTitleBarRightIM'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onIbTitleBarRightIMClicked();
      }
    });
    target.webview = (WebView) finder.castView((View) finder.findRequiredView(source, R.id.webview, "field 'webview'"), R.id.webview, "field 'webview'");
    target.webLoading = (ProgressBar) finder.castView((View) finder.findRequiredView(source, R.id.webLoading, "field 'webLoading'"), R.id.webLoading, "field 'webLoading'");
    // The back button has no field, only a listener, so unbind does not touch it.
    view = (View) finder.findRequiredView(source, R.id.ibTitleBarBack, "method 'onIbTitleBarBackClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onIbTitleBarBackClicked();
      }
    });
  }

  /**
   * Only the field references are cleared; the listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.tvTitleBarTitle = null;
    target.ibTitleBarRightShare = null;
    target.ibTitleBarRightIM = null;
    target.webview = null;
    target.webLoading = null;
  }
}
