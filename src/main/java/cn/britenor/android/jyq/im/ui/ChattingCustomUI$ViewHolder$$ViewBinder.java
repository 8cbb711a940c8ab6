/*
 * ButterKnife binder for ChattingCustomUI.ViewHolder: bind finds the required R.id.titleBar view
 * in the source, casts it to TitleBar and stores it in titleBar, and a missing view makes binding
 * fail. unbind clears that reference.
 */
package cn.britenor.android.jyq.im.ui;

import android.view.View;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.widget.title.TitleBar;

public class ChattingCustomUI$ViewHolder$$ViewBinder<T extends cn.britenor.android.jyq.im.ui.ChattingCustomUI.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.titleBar = (TitleBar) finder.castView((View) finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'"), R.id.titleBar, "field 'titleBar'");
  }

  @Override public void unbind(T target) {
    target.titleBar = null;
  }
}
