/*
 * Binds the admin list screen's title bar, add button, refresh layout and recycler view. Taps on
 * tvAdd go to the activity's onClick through a debouncing listener. Every lookup is required, so
 * binding fails if the layout lacks any of the four ids. unbind only sets the four fields back to
 * null.
 */
package cn.britenor.android.jyq.businessModel.admin.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.widget.MyWaveSwipeRefreshLayout;
import cn.britenor.android.jyq.widget.title.TitleBar;

public class AdminListActivity$$ViewBinder<T extends AdminListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.titleBar, "field 'titleBar'");
    // tvAdd serves as both a field and a click target, so the same found view gets cast into the
    // field and receives the listener.
    view = finder.findRequiredView(source, R.id.tvAdd, "field 'tvAdd' and method 'onClick'");
    target.tvAdd = finder.castView(view, R.id.tvAdd, "field 'tvAdd'");
    // The debouncing listener ignores repeat taps until it re-enables itself on the main thread,
    // so one quick double tap opens the search screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.wave_layout, "field 'wave_layout'");
    target.wave_layout = finder.castView(view, R.id.wave_layout, "field 'wave_layout'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
  }

  @Override public void unbind(T target) {
    target.titleBar = null;
    target.tvAdd = null;
    target.wave_layout = null;
    target.recyclerview = null;
  }
}
