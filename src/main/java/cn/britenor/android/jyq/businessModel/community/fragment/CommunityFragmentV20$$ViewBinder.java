/*
 * Connects the fragment's layout views to its fields through ButterKnife's Finder, and sends
 * clicks on three of them to the fragment's onViewClicked. bind looks up each id in the source
 * view, casts the view to the field's type and assigns it. unbind sets all nine fields back to
 * null, so the fragment stops holding those views once its view is destroyed.
 */
package cn.britenor.android.jyq.businessModel.community.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;

public class CommunityFragmentV20$$ViewBinder<T extends cn.britenor.android.jyq.businessModel.community.fragment.CommunityFragmentV20> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView throws when the id is missing from the layout, and the quoted description
    // names the field in that error. castView then checks the view against the field's declared
    // type.
    target.swipeLayout = finder.castView((View) finder.findRequiredView(source, R.id.swipeLayout, "field 'swipeLayout'"), R.id.swipeLayout, "field 'swipeLayout'");
    // This field takes its view from id layoutMenu, not from an id that matches the field name.
    target.layoutStickyMenu = finder.castView((View) finder.findRequiredView(source, R.id.layoutMenu, "field 'layoutStickyMenu'"), R.id.layoutMenu, "field 'layoutStickyMenu'");
    target.recyclerView = finder.castView((View) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
    target.rela = finder.castView((View) finder.findRequiredView(source, R.id.rela, "field 'rela'"), R.id.rela, "field 'rela'");
    target.editComment = finder.castView((View) finder.findRequiredView(source, R.id.editComment, "field 'editComment'"), R.id.editComment, "field 'editComment'");
    target.layoutComment = finder.castView((View) finder.findRequiredView(source, R.id.layoutComment, "field 'layoutComment'"), R.id.layoutComment, "field 'layoutComment'");
    View view;
    // The found view is kept in a local so the same instance can be stored in the field and given
    // a click listener.
    view = (View) finder.findRequiredView(source, R.id.ivSort, "field 'ivSort' and method 'onViewClicked'");
    target.ivSort = finder.castView(view, R.id.ivSort, "field 'ivSort'");
    // The debouncing listener drops a second click that arrives in the same burst, so a quick
    // double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tvType, "field 'tvType' and method 'onViewClicked'");
    target.tvType = finder.castView(view, R.id.tvType, "field 'tvType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ivAddComment, "field 'ivAddComment' and method 'onViewClicked'");
    target.ivAddComment = finder.castView(view, R.id.ivAddComment, "field 'ivAddComment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * ButterKnife.unbind in the fragment's onDestroyView reaches this method, so the destroyed view
   * tree is no longer referenced while the fragment instance lives on.
   */
  @Override
  public void unbind(T target) {
    target.swipeLayout = null;
    target.layoutStickyMenu = null;
    target.recyclerView = null;
    target.rela = null;
    target.editComment = null;
    target.layoutComment = null;
    target.ivSort = null;
    target.tvType = null;
    target.ivAddComment = null;
  }
}
