/*
 * Connects SearchOrderActivity's view fields to the views of its inflated layout and later
 * detaches them. bind looks up each id in source through the Finder, casts the view to the field's
 * type and stores it on the target. The clear-text and cancel views also get click listeners, and
 * both forward to the one onViewClicked handler, which tells them apart by id. unbind nulls the
 * same thirteen fields, so any of these views read after unbind is null.
 */
package cn.britenor.android.jyq.businessModel.order.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;

public class SearchOrderActivity$$ViewBinder<T extends SearchOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is absent from source. The
    // quoted description names the field in that failure, so every binding below assumes the
    // layout holds all thirteen ids.
    view = finder.findRequiredView(source, R.id.search_dynamic, "field 'searchDynamic'");
    target.searchDynamic = finder.castView(view, R.id.search_dynamic, "field 'searchDynamic'");
    view = finder.findRequiredView(source, R.id.search_et, "field 'searchEt'");
    target.searchEt = finder.castView(view, R.id.search_et, "field 'searchEt'");
    // The description mentions both the field and the method because this one view serves both,
    // and the listener below is set on the same view object that was just stored.
    view = finder.findRequiredView(source, R.id.search_del, "field 'searchDel' and method 'onViewClicked'");
    target.searchDel = finder.castView(view, R.id.search_del, "field 'searchDel'");
    // DebouncingOnClickListener drops a click that comes too soon after the previous one, so a
    // quick double tap calls onViewClicked once; p0 is the clicked view, passed on for the id
    // switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rel_cancel, "field 'relCancel' and method 'onViewClicked'");
    target.relCancel = finder.castView(view, R.id.rel_cancel, "field 'relCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.dynamic_search_rel_title, "field 'dynamicSearchRelTitle'");
    target.dynamicSearchRelTitle = finder.castView(view, R.id.dynamic_search_rel_title, "field 'dynamicSearchRelTitle'");
    // The field is named recyclerView but its layout id is resultRecyclerView; the cast yields the
    // XRecyclerView type declared on the activity.
    view = finder.findRequiredView(source, R.id.resultRecyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.resultRecyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.dynamic_search_nodata_img, "field 'dynamicSearchNodataImg'");
    target.dynamicSearchNodataImg = finder.castView(view, R.id.dynamic_search_nodata_img, "field 'dynamicSearchNodataImg'");
    view = finder.findRequiredView(source, R.id.dynamic_search_rel_nodata, "field 'dynamicSearchRelNodata'");
    target.dynamicSearchRelNodata = finder.castView(view, R.id.dynamic_search_rel_nodata, "field 'dynamicSearchRelNodata'");
    view = finder.findRequiredView(source, R.id.dynamic_search_tv_nonet, "field 'dynamicSearchTvNonet'");
    target.dynamicSearchTvNonet = finder.castView(view, R.id.dynamic_search_tv_nonet, "field 'dynamicSearchTvNonet'");
    view = finder.findRequiredView(source, R.id.dynamic_search_tv_refresh, "field 'dynamicSearchTvRefresh'");
    target.dynamicSearchTvRefresh = finder.castView(view, R.id.dynamic_search_tv_refresh, "field 'dynamicSearchTvRefresh'");
    view = finder.findRequiredView(source, R.id.dynamic_search_tv_button_refresh, "field 'dynamicSearchTvButtonRefresh'");
    target.dynamicSearchTvButtonRefresh = finder.castView(view, R.id.dynamic_search_tv_button_refresh, "field 'dynamicSearchTvButtonRefresh'");
    view = finder.findRequiredView(source, R.id.dynamic_search_rel_nonet, "field 'dynamicSearchRelNonet'");
    target.dynamicSearchRelNonet = finder.castView(view, R.id.dynamic_search_rel_nonet, "field 'dynamicSearchRelNonet'");
    view = finder.findRequiredView(source, R.id.tvNoData, "field 'tvNoData'");
    target.tvNoData = finder.castView(view, R.id.tvNoData, "field 'tvNoData'");
  }

  /**
   * Only the fields are cleared; the click listeners attached in bind stay on their views.
   */
  @Override
  public void unbind(T target) {
    target.searchDynamic = null;
    target.searchEt = null;
    target.searchDel = null;
    target.relCancel = null;
    target.dynamicSearchRelTitle = null;
    target.recyclerView = null;
    target.dynamicSearchNodataImg = null;
    target.dynamicSearchRelNodata = null;
    target.dynamicSearchTvNonet = null;
    target.dynamicSearchTvRefresh = null;
    target.dynamicSearchTvButtonRefresh = null;
    target.dynamicSearchRelNonet = null;
    target.tvNoData = null;
  }
}
