/*
 * ButterKnife view binder for CommunityContentFragment. bind looks up the wave refresh layout, the
 * list and the empty-data text by id in the source view and stores them in the fragment's fields.
 * unbind sets the same three fields back to null.
 */
package cn.britenor.android.jyq.businessModel.community.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.widget.MyWaveSwipeRefreshLayout;

public class CommunityContentFragment$$ViewBinder<T extends CommunityContentFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws instead of returning null when the id is missing from the
        // layout, and its error message uses the quoted field name.
        view = finder.findRequiredView(source, R.id.wave_layout, "field 'waveSwipeRefreshLayout'");
        target.waveSwipeRefreshLayout = finder.castView(view, R.id.wave_layout, "field 'waveSwipeRefreshLayout'");
        view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recyclerview, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.tvNoData, "field 'tvNoData'");
        target.tvNoData = finder.castView(view, R.id.tvNoData, "field 'tvNoData'");
    }

    @Override
    public void unbind(T target) {
        target.waveSwipeRefreshLayout = null;
        target.recyclerView = null;
        target.tvNoData = null;
    }
}
