/*
 * Binds the three views that MomentInformationFragment declares as fields, recyclerView, tvNoData
 * and wave_layout, by looking up each required id in source and casting it to the field's type.
 * unbind sets the same three fields back to null.
 */
package cn.britenor.android.jyq.businessModel.moment.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.widget.MyWaveSwipeRefreshLayout;

// Generate by ButterKnife
public class MomentInformationFragment$$ViewBinder<T extends cn.britenor.android.jyq.businessModel.moment.fragment.MomentInformationFragment>
        implements ButterKnife.ViewBinder<T> {
    /**
     * A view missing from source, or one whose type does not match its field, stops binding with
     * an error that names the field.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.tvNoData, "field 'tvNoData'");
        target.tvNoData = finder.castView(view, R.id.tvNoData, "field 'tvNoData'");
        view = finder.findRequiredView(source, R.id.wave_layout, "field 'wave_layout'");
        target.wave_layout = finder.castView(view, R.id.wave_layout, "field 'wave_layout'");
    }

    /**
     * Clears the three fields assigned by bind.
     */
    @Override
    public void unbind(T target) {
        target.recyclerView = null;
        target.tvNoData = null;
        target.wave_layout = null;
    }
}
