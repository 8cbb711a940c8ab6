/*
 * Binds BabyShowFragment's recycler view and no-data text from the fragment layout and nulls them
 * on unbind. findRequiredView throws if either id is missing.
 */
package cn.britenor.android.jyq.businessModel.ableRecommend.fragment;

import android.view.View;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class BabyShowFragment$$ViewBinder<T extends BabyShowFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.tvNoData, "field 'tvNoData'");
        target.tvNoData = finder.castView(view, R.id.tvNoData, "field 'tvNoData'");
    }

    @Override
    public void unbind(T target) {
        // The fragment calls unbind from onDestroyView, so the views are released while the
        // fragment object itself stays alive.
        target.recyclerView = null;
        target.tvNoData = null;
    }
}
