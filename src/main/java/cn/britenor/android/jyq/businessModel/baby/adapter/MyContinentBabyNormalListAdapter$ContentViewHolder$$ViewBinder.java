/*
 * Binds the title_view layout and the inner recyclerViewContent list of a ContentViewHolder,
 * failing with the quoted field name when either id is missing or has the wrong view type. unbind
 * sets both fields back to null so the holder drops the views.
 */
package cn.britenor.android.jyq.businessModel.baby.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.widget.xrecycler.XRecyclerView;

public class MyContinentBabyNormalListAdapter$ContentViewHolder$$ViewBinder<T extends MyContinentBabyNormalListAdapter.ContentViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.title_view, "field 'titleView'");
        target.titleView = finder.castView(view, R.id.title_view, "field 'titleView'");
        view = finder.findRequiredView(source, R.id.recyclerViewContent, "field 'recyclerViewContent'");
        target.recyclerViewContent = finder.castView(view, R.id.recyclerViewContent, "field 'recyclerViewContent'");
    }

    @Override
    public void unbind(T target) {
        target.titleView = null;
        target.recyclerViewContent = null;
    }
}
