/*
 * Binds CommunityGroupActivity's five view fields to their layout ids and sends clicks on addGroup
 * to the activity's onClick. bind finds each required view, casts it to the field's type and
 * assigns it. unbind nulls the same fields but leaves the click listener on the view.
 */
package cn.britenor.android.jyq.businessModel.community.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.widget.title.TitleBar;

public class CommunityGroupActivity$$ViewBinder<T extends cn.britenor.android.jyq.businessModel.community.activity.CommunityGroupActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
    target.titleBar = (TitleBar) finder.castView(view, R.id.titleBar, "field 'titleBar'");
    // The description names both the field and the method, so a missing addGroup view reports both
    // uses.
    view = finder.findRequiredView(source, R.id.addGroup, "field 'addGroup' and method 'onClick'");
    target.addGroup = (TextView) finder.castView(view, R.id.addGroup, "field 'addGroup'");
    // The listener is set on the found view itself. DebouncingOnClickListener drops repeat clicks
    // that arrive before it resets, then forwards to target.onClick.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.layout_add, "field 'layout_add'");
    target.layout_add = (LinearLayout) finder.castView(view, R.id.layout_add, "field 'layout_add'");
    view = finder.findRequiredView(source, R.id.tvNoData, "field 'tvNoData'");
    target.tvNoData = (TextView) finder.castView(view, R.id.tvNoData, "field 'tvNoData'");
  }

  @Override
  public void unbind(T target) {
    target.recyclerView = null;
    target.titleBar = null;
    target.addGroup = null;
    target.layout_add = null;
    target.tvNoData = null;
  }
}
