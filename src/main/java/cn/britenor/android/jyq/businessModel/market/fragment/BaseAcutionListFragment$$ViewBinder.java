/*
 * Fills BaseAcutionListFragment's recyclerView and tvNoData from its root view by id, casting each
 * to the field's type; unbind nulls both. The fragment calls bind and unbind around each view
 * lifetime.
 */
package cn.britenor.android.jyq.businessModel.market.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.widget.xrecycler.XRecyclerView;

public class BaseAcutionListFragment$$ViewBinder<T extends BaseAcutionListFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.tvNoData, "field 'tvNoData'");
        target.tvNoData = finder.castView(view, R.id.tvNoData, "field 'tvNoData'");
    }

    @Override
    public void unbind(T target) {
        // Nulling these fields is what makes recyclerView null between onDestroyView and the next
        // onCreateView.
        target.recyclerView = null;
        target.tvNoData = null;
    }
}
