/*
 * Attaches the refresh layout, list view and empty-state text of BlacklistManageActivity to their
 * layout views on bind, and nulls them on unbind. A missing id fails the bind with the quoted
 * field text.
 */
package cn.britenor.android.jyq.businessModel.mys.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.widget.MyWaveSwipeRefreshLayout;

public class BlacklistManageActivity$$ViewBinder<T extends BlacklistManageActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.wave_layout, "field 'wave_layout'");
    target.wave_layout = finder.castView(view, R.id.wave_layout, "field 'wave_layout'");
    // The layout id is lowercase recyclerview while the field is recyclerView. The quoted text
    // names the field.
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerview, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.tvNoData, "field 'tvNoData'");
    target.tvNoData = finder.castView(view, R.id.tvNoData, "field 'tvNoData'");
  }

  @Override public void unbind(T target) {
    target.wave_layout = null;
    target.recyclerView = null;
    target.tvNoData = null;
  }
}
