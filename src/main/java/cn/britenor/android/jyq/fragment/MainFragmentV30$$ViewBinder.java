/*
 * Binds eight views of the main fragment's layout to its fields through ButterKnife, and clears
 * them again on unbind. For each field, bind looks the id up in source with findRequiredView,
 * which fails when the view is missing. castView then converts the view to the field's type.
 * unbind belongs after bind and nulls every field, so the fragment keeps no references to the old
 * views.
 */
package cn.britenor.android.jyq.fragment;

import android.view.View;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class MainFragmentV30$$ViewBinder<T extends MainFragmentV30> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the field in the error the finder raises when this id is absent from
    // source or the view has the wrong type.
    view = finder.findRequiredView(source, R.id.home_title_text, "field 'homeTitleText'");
    target.homeTitleText = finder.castView(view, R.id.home_title_text, "field 'homeTitleText'");
    view = finder.findRequiredView(source, R.id.fragment_home_search, "field 'fragmentHomeSearch'");
    target.fragmentHomeSearch = finder.castView(view, R.id.fragment_home_search, "field 'fragmentHomeSearch'");
    view = finder.findRequiredView(source, R.id.rel_fragment_search, "field 'relFragmentSearch'");
    target.relFragmentSearch = finder.castView(view, R.id.rel_fragment_search, "field 'relFragmentSearch'");
    view = finder.findRequiredView(source, R.id.frament_home_rel_title, "field 'framentHomeRelTitle'");
    target.framentHomeRelTitle = finder.castView(view, R.id.frament_home_rel_title, "field 'framentHomeRelTitle'");
    view = finder.findRequiredView(source, R.id.mainRecyclerView, "field 'mainRecyclerView'");
    target.mainRecyclerView = finder.castView(view, R.id.mainRecyclerView, "field 'mainRecyclerView'");
    view = finder.findRequiredView(source, R.id.swipeLayout, "field 'swipeLayout'");
    target.swipeLayout = finder.castView(view, R.id.swipeLayout, "field 'swipeLayout'");
    view = finder.findRequiredView(source, R.id.btnAddBabyShow, "field 'btnAddBabyShow'");
    target.btnAddBabyShow = finder.castView(view, R.id.btnAddBabyShow, "field 'btnAddBabyShow'");
    view = finder.findRequiredView(source, R.id.tvNoData, "field 'tvNoData'");
    target.tvNoData = finder.castView(view, R.id.tvNoData, "field 'tvNoData'");
  }

  @Override
  public void unbind(T target) {
    // Mirrors bind field for field; a field added to bind needs a matching null assignment here.
    target.homeTitleText = null;
    target.fragmentHomeSearch = null;
    target.relFragmentSearch = null;
    target.framentHomeRelTitle = null;
    target.mainRecyclerView = null;
    target.swipeLayout = null;
    target.btnAddBabyShow = null;
    target.tvNoData = null;
  }
}
