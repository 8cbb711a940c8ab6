/*
 * Connects TopicListFragment's three view fields to their views in the inflated layout and clears
 * them again. bind looks up each id as a required view, casts it to the field's type and assigns
 * it. unbind sets the same three fields back to null.
 */
package cn.britenor.android.jyq.businessModel.topic.fragment;

import android.view.View;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class TopicListFragment$$ViewBinder<T extends TopicListFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws, naming the field in its message, when the id is not in the
        // layout.
        view = finder.findRequiredView(source, R.id.wave_layout_toplist, "field 'wave_layout'");
        target.wave_layout = finder.castView(view, R.id.wave_layout_toplist, "field 'wave_layout'");
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.tvNoData, "field 'tvNoData'");
        target.tvNoData = finder.castView(view, R.id.tvNoData, "field 'tvNoData'");
    }

    @Override
    public void unbind(T target) {
        target.wave_layout = null;
        target.recyclerView = null;
        target.tvNoData = null;
    }
}
