/*
 * Connects SelcetReceiverActivity's annotated fields and its onClick handler to the views in a
 * given source. bind looks up each view by id and casts it to the field's declared type. It gives
 * the four tappable text views a listener that forwards to onClick. unbind clears the same eight
 * fields, so it should only run after bind has filled them.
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

public class SelcetReceiverActivity$$ViewBinder<T extends SelcetReceiverActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when an id is absent from the source, and the quoted text names the
   * field or method in that error. Assignment order follows the field list, and the local view is
   * reused for each lookup.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.tv_sendmember, "field 'tv_sendmember' and method 'onClick'");
    target.tv_sendmember = finder.castView(view, R.id.tv_sendmember, "field 'tv_sendmember'");
    // DebouncingOnClickListener suppresses rapid repeat clicks. The same target.onClick receives
    // every tapped view and tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sendgroup, "field 'tv_sendgroup' and method 'onClick'");
    target.tv_sendgroup = finder.castView(view, R.id.tv_sendgroup, "field 'tv_sendgroup'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sendme, "field 'tv_sendme' and method 'onClick'");
    target.tv_sendme = finder.castView(view, R.id.tv_sendme, "field 'tv_sendme'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_recent, layout_all and titleBar get only a field binding and no listener, because the
    // activity drives them itself.
    view = finder.findRequiredView(source, R.id.tv_recent, "field 'tv_recent'");
    target.tv_recent = finder.castView(view, R.id.tv_recent, "field 'tv_recent'");
    view = finder.findRequiredView(source, R.id.layout_all, "field 'layout_all'");
    target.layout_all = finder.castView(view, R.id.layout_all, "field 'layout_all'");
    view = finder.findRequiredView(source, R.id.tv_allSelect, "field 'tv_allSelect' and method 'onClick'");
    target.tv_allSelect = finder.castView(view, R.id.tv_allSelect, "field 'tv_allSelect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.titleBar, "field 'titleBar'");
  }

  /**
   * Only the field references are nulled. Listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.tv_sendmember = null;
    target.tv_sendgroup = null;
    target.tv_sendme = null;
    target.tv_recent = null;
    target.layout_all = null;
    target.tv_allSelect = null;
    target.titleBar = null;
  }
}
