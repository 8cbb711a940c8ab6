/*
 * Connects CommunityDataMemberActivity's six view fields to the views in its layout and releases
 * them again. bind looks up each id through the Finder, casts the view to the field's type and
 * assigns it. unbind sets the same six fields back to null, so bind must run before the activity
 * reads any of them.
 */
package cn.britenor.android.jyq.businessModel.community.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

import com.maimengmami.waveswiperefreshlayout.WaveSwipeRefreshLayout;

public class CommunityDataMemberActivity$$ViewBinder<T extends cn.britenor.android.jyq.businessModel.community.activity.CommunityDataMemberActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is absent from
    // source, so every id here must exist in the layout being bound.
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.recyclerview, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.wave_layout, "field 'waveSwipeRefreshLayout'");
    target.waveSwipeRefreshLayout = (WaveSwipeRefreshLayout) finder.castView(view, R.id.wave_layout, "field 'waveSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.tvNoData, "field 'tvNoData'");
    target.tvNoData = (TextView) finder.castView(view, R.id.tvNoData, "field 'tvNoData'");
    view = finder.findRequiredView(source, R.id.layout_data, "field 'layout_data'");
    target.layout_data = (LinearLayout) finder.castView(view, R.id.layout_data, "field 'layout_data'");
    view = finder.findRequiredView(source, R.id.tvData1, "field 'tvData1'");
    target.tvData1 = (TextView) finder.castView(view, R.id.tvData1, "field 'tvData1'");
    view = finder.findRequiredView(source, R.id.tvData2, "field 'tvData2'");
    target.tvData2 = (TextView) finder.castView(view, R.id.tvData2, "field 'tvData2'");
  }

  @Override
  public void unbind(T target) {
    // Dropping the references lets the views be collected once the activity is done; any field
    // read after this point is null.
    target.recyclerView = null;
    target.waveSwipeRefreshLayout = null;
    target.tvNoData = null;
    target.layout_data = null;
    target.tvData1 = null;
    target.tvData2 = null;
  }
}
