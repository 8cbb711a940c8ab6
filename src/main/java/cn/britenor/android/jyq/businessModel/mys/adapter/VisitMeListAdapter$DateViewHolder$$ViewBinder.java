/*
 * Finds the date text view by id in the header row and stores it into the holder's tvDate field on
 * bind, then clears that field on unbind.
 */
package cn.britenor.android.jyq.businessModel.mys.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class VisitMeListAdapter$DateViewHolder$$ViewBinder<T extends VisitMeListAdapter.DateViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tvDate, "field 'tvDate'");
        target.tvDate = finder.castView(view, R.id.tvDate, "field 'tvDate'");
    }

    @Override
    public void unbind(T target) {
        // Drops the reference so the holder no longer keeps the view.
        target.tvDate = null;
    }
}
