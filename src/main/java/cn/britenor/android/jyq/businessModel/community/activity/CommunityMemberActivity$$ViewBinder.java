/*
 * Connects the member screen's layout to its fields. bind looks up each required view by id in
 * source, casts it where needed and stores it on the target. The search box and the select-all
 * view also get a debouncing click listener that calls the target's single onClick, which then
 * branches on the view id. unbind sets the same seven fields back to null. bind has to run before
 * the activity touches any of these fields, which is why onCreate calls ButterKnife.bind before
 * initView.
 */
package cn.britenor.android.jyq.businessModel.community.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.widget.SideBar;
import cn.britenor.android.jyq.widget.title.TitleBar;

public class CommunityMemberActivity$$ViewBinder<T extends CommunityMemberActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.editSearch, "field 'editSearch' and method 'onClick'");
    target.editSearch = finder.castView(view, R.id.editSearch, "field 'editSearch'");
    // The debouncing listener drops rapid repeat taps, so a double tap opens the search dialog
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.slide, "field 'slide'");
    target.slide = finder.castView(view, R.id.slide, "field 'slide'");
    view = finder.findRequiredView(source, R.id.tv_all, "field 'tvall' and method 'onClick'");
    target.tvall = finder.castView(view, R.id.tv_all, "field 'tvall'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.view_tvAll, "field 'view_tvAll'");
    // This view is kept as a plain View with no cast, because the activity only changes its
    // visibility.
    target.view_tvAll = view;
    view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.titleBar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.dialog, "field 'dialog'");
    target.dialog = finder.castView(view, R.id.dialog, "field 'dialog'");
  }

  /**
   * Clears exactly the fields bind set, so the activity keeps no views after it is unbound.
   */
  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.editSearch = null;
    target.slide = null;
    target.tvall = null;
    target.view_tvAll = null;
    target.titleBar = null;
    target.dialog = null;
  }
}
