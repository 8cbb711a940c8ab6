/*
 * Binds the function list screen's recycler, refresh layout and empty-state view onto the
 * activity, requiring all three ids in its layout, and clears them again on unbind.
 */
package cn.britenor.android.jyq.businessModel.moment.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class FuctionListActivity$$ViewBinder<T extends FuctionListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.recyclerView = finder.castView((View) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
    target.swipeRefreshLayout = finder.castView((View) finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'"), R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    // tvNoData is taken as a plain View without castView, because the activity only toggles its
    // visibility.
    target.tvNoData = (View) finder.findRequiredView(source, R.id.tvNoData, "field 'tvNoData'");
  }

  @Override
  public void unbind(T target) {
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.tvNoData = null;
  }
}
