/*
 * Connects the six view fields of CommodityListFragment to views in an inflated layout and
 * releases them again. bind() looks up each id in source as a required view and casts it to the
 * field's type; the quoted field name labels the error if the view is missing. unbind() sets the
 * same six fields back to null. The fragment triggers these through ButterKnife.bind in
 * onCreateView and ButterKnife.unbind in onDestroyView.
 */
package cn.britenor.android.jyq.businessModel.admin.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.widget.MyWaveSwipeRefreshLayout;

public class CommodityListFragment$$ViewBinder<T extends CommodityListFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.waveLayout = finder.castView((View) finder.findRequiredView(source, R.id.wave_layout, "field 'waveLayout'"), R.id.wave_layout, "field 'waveLayout'");
        target.tvNoData = finder.castView((View) finder.findRequiredView(source, R.id.tvNoData, "field 'tvNoData'"), R.id.tvNoData, "field 'tvNoData'");
        target.recyclerView = finder.castView((View) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
        target.layoutDate = finder.castView((View) finder.findRequiredView(source, R.id.layoutDate, "field 'layoutDate'"), R.id.layoutDate, "field 'layoutDate'");
        target.tvDate = finder.castView((View) finder.findRequiredView(source, R.id.tvDate, "field 'tvDate'"), R.id.tvDate, "field 'tvDate'");
        target.tvDealCount = finder.castView((View) finder.findRequiredView(source, R.id.tvDealCount, "field 'tvDealCount'"), R.id.tvDealCount, "field 'tvDealCount'");
    }

    @Override
    public void unbind(T target) {
        // After this the fragment's view fields stay null until the next bind.
        target.waveLayout = null;
        target.tvNoData = null;
        target.recyclerView = null;
        target.layoutDate = null;
        target.tvDate = null;
        target.tvDealCount = null;
    }
}
