/*
 * Attaches the black-list screen's three views to the activity's fields and detaches them again.
 * bind finds each view by id through the Finder, which reports the quoted field description if the
 * layout lacks it, then casts it to the field's type. unbind sets the same three fields back to
 * null so the activity stops holding the views.
 */
package cn.britenor.android.jyq.businessModel.community.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.widget.MyWaveSwipeRefreshLayout;
import cn.britenor.android.jyq.widget.swipemenulistview.SwipeMenuListView;

public class CommunityBlackListActivity$$ViewBinder<T extends CommunityBlackListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.wave_layout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.wave_layout, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.tvNoData, "field 'tvNoData'");
    target.tvNoData = finder.castView(view, R.id.tvNoData, "field 'tvNoData'");
  }

  @Override public void unbind(T target) {
    target.swipeRefreshLayout = null;
    target.listView = null;
    target.tvNoData = null;
  }
}
