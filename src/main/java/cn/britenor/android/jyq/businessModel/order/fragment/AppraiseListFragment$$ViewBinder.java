/*
 * Finds the fragment's recycler view and title text view by id in the given source, casts them and
 * assigns them to the target's fields. unbind clears both fields so the target keeps no references
 * to views after teardown.
 */
package cn.britenor.android.jyq.businessModel.order.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.widget.xrecycler.XRecyclerView;

public class AppraiseListFragment$$ViewBinder<T extends AppraiseListFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is absent from the inflated layout, and the
        // description string names the field in that error.
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.textShowTitle, "field 'textShowTitle'");
        target.textShowTitle = finder.castView(view, R.id.textShowTitle, "field 'textShowTitle'");
    }

    @Override
    public void unbind(T target) {
        // Both fields become null here, which is why the fragment checks recyclerView for null
        // before touching the list.
        target.recyclerView = null;
        target.textShowTitle = null;
    }
}
