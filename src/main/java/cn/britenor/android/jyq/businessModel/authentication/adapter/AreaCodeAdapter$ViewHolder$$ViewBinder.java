/*
 * Connects the three TextView fields of AreaCodeAdapter.ViewHolder to the views with matching ids
 * in a row view, and clears those fields again. bind is reached from ButterKnife.bind in the
 * holder's constructor, and unbind nulls the same three fields so the holder no longer refers to
 * the row's views.
 */
package cn.britenor.android.jyq.businessModel.authentication.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class AreaCodeAdapter$ViewHolder$$ViewBinder<T extends AreaCodeAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails, using the given description text, if the id is missing from
        // source. Every layout bound here must therefore contain all three ids. castView then
        // casts the view to the field's TextView type.
        view = finder.findRequiredView(source, R.id.textGuo, "field 'textGuo'");
        target.textGuo = finder.castView(view, R.id.textGuo, "field 'textGuo'");
        view = finder.findRequiredView(source, R.id.textNationCode, "field 'textNationCode'");
        target.textNationCode = finder.castView(view, R.id.textNationCode, "field 'textNationCode'");
        view = finder.findRequiredView(source, R.id.tvLetter, "field 'tvLetter'");
        target.tvLetter = finder.castView(view, R.id.tvLetter, "field 'tvLetter'");
    }

    @Override
    public void unbind(T target) {
        // Clears exactly the fields that bind set, in the same order.
        target.textGuo = null;
        target.textNationCode = null;
        target.tvLetter = null;
    }
}
