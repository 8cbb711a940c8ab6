/*
 * Binds the header row's single TextView: bind looks up the view with id text, casts it and stores
 * it in the holder, and unbind clears it again.
 */
package cn.britenor.android.jyq.businessModel.vip.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class EditVIPManageListAdapter$HeaderItemViewHolder$$ViewBinder<T extends EditVIPManageListAdapter.HeaderItemViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.text, "field 'text'");
        // findRequiredView fails with the field description when the layout lacks this id.
        target.text = finder.castView(view, R.id.text, "field 'text'");
    }

    @Override public void unbind(T target) {
        target.text = null;
    }
}
