/*
 * ButterKnife binder for the adapter's ViewHolder. bind looks up the required tvValue view in the
 * row layout and casts it into the holder's field, and unbind sets that field back to null.
 */
package cn.britenor.android.jyq.widget.commodityfillter.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class SelectTargetListAdapter$ViewHolder$$ViewBinder<T extends SelectTargetListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tvValue, "field 'tvValue'");
        target.tvValue = (TextView) finder.castView(view, R.id.tvValue, "field 'tvValue'");
    }

    @Override
    public void unbind(T target) {
        target.tvValue = null;
    }
}
