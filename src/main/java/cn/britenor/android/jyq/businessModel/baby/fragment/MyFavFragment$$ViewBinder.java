/*
 * Looks up the recycler list and the empty-text view of MyFavFragment's layout and stores them in
 * its fields; unbind clears both.
 */
package cn.britenor.android.jyq.businessModel.baby.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.widget.xrecycler.XRecyclerView;

public class MyFavFragment$$ViewBinder<T extends MyFavFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Fails with the quoted description if the layout lacks the id, so a missing view shows at
        // bind time.
        view = (View) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
        view = (View) finder.findRequiredView(source, R.id.tv_no_data, "field 'tvNoData'");
        target.tvNoData = finder.castView(view, R.id.tv_no_data, "field 'tvNoData'");
    }

    @Override
    public void unbind(T target) {
        // Clears both fields so the fragment drops its references to the destroyed views.
        target.recyclerView = null;
        target.tvNoData = null;
    }
}
