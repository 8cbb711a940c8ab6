/*
 * Connects AttentionFragment's annotated fields to views in its inflated layout and routes clicks
 * on the add-comment icon to the fragment's onClick. bind looks up each view by resource id, casts
 * it to the field's type and assigns it; unbind nulls the same seven fields. bind must run before
 * the fragment touches any of these fields.
 */
package cn.britenor.android.jyq.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.widget.MyWaveSwipeRefreshLayout;
import cn.britenor.android.jyq.widget.RecycViewDynamic;
import cn.britenor.android.jyq.widget.emptyView.EmptyIndexView;
import cn.britenor.android.jyq.widget.emptyView.LoginView;

public class AttentionFragment$$ViewBinder<T extends cn.britenor.android.jyq.fragment.AttentionFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Required lookups raise an error naming the field when the view is absent, instead of leaving
    // the field null; castView likewise reports a view of the wrong type.
    view = finder.findRequiredView(source, R.id.rela, "field 'rela'");
    target.rela = (RelativeLayout) finder.castView(view, R.id.rela, "field 'rela'");
    // The layout id recyclerView fills the field recycViewDynamic; the description string only
    // names the field for error messages.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recycViewDynamic'");
    target.recycViewDynamic = (RecycViewDynamic) finder.castView(view, R.id.recyclerView, "field 'recycViewDynamic'");
    view = finder.findRequiredView(source, R.id.editComment, "field 'editComment'");
    target.editComment = (EditText) finder.castView(view, R.id.editComment, "field 'editComment'");
    view = finder.findRequiredView(source, R.id.layoutComment, "field 'layoutComment'");
    target.layoutComment = (LinearLayout) finder.castView(view, R.id.layoutComment, "field 'layoutComment'");
    view = finder.findRequiredView(source, R.id.wave_layout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = (MyWaveSwipeRefreshLayout) finder.castView(view, R.id.wave_layout, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.emptyIndexView, "field 'emptyIndexView'");
    target.emptyIndexView = (EmptyIndexView) finder.castView(view, R.id.emptyIndexView, "field 'emptyIndexView'");
    view = finder.findRequiredView(source, R.id.loginView, "field 'loginView'");
    target.loginView = (LoginView) finder.castView(view, R.id.loginView, "field 'loginView'");
    // The ivAddComment view is looked up only to attach a listener and is not kept in a field,
    // which is why unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.ivAddComment, "method 'onClick'");
    // The debouncing listener suppresses repeat clicks in quick succession, so a double tap opens
    // the reply screen once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Clears only the fields; the click listener set in bind stays attached to its view.
    target.rela = null;
    target.recycViewDynamic = null;
    target.editComment = null;
    target.layoutComment = null;
    target.swipeRefreshLayout = null;
    target.emptyIndexView = null;
    target.loginView = null;
  }
}
