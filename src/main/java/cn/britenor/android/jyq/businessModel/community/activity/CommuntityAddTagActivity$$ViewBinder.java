/*
 * Binds the five views of CommuntityAddTagActivity from its layout by id. Four are cast to their
 * field types, while view_line is stored as a plain View. A view whose id is missing makes the
 * finder fail, and its message names the quoted field. unbind nulls all five fields.
 */
package cn.britenor.android.jyq.businessModel.community.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.widget.edittext.UIEditText;
import cn.britenor.android.jyq.widget.flowlayout.FlowLayout;
import cn.britenor.android.jyq.widget.title.TitleBar;

public class CommuntityAddTagActivity$$ViewBinder<T extends CommuntityAddTagActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.flowlayout, "field 'flowlayout'");
    target.flowlayout = finder.castView(view, R.id.flowlayout, "field 'flowlayout'");
    view = finder.findRequiredView(source, R.id.editSearch, "field 'editSearch'");
    target.editSearch = finder.castView(view, R.id.editSearch, "field 'editSearch'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.titleBar, "field 'titleBar'");
    // view_line is declared as View, so the found view is assigned directly without castView.
    view = finder.findRequiredView(source, R.id.view_line, "field 'view_line'");
    target.view_line = view;
  }

  @Override public void unbind(T target) {
    target.flowlayout = null;
    target.editSearch = null;
    target.recyclerView = null;
    target.titleBar = null;
    target.view_line = null;
  }
}
