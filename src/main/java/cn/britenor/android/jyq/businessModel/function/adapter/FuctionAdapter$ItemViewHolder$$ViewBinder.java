/*
 * Binds the textKey TextView of each FuctionAdapter row and clears it on unbind; findRequiredView
 * fails if the row layout lacks that id.
 */
package cn.britenor.android.jyq.businessModel.function.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class FuctionAdapter$ItemViewHolder$$ViewBinder<T extends FuctionAdapter.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.textKey, "field 'textKey'");
        target.textKey = finder.castView(view, R.id.textKey, "field 'textKey'");
    }

    @Override public void unbind(T target) {
        target.textKey = null;
    }
}
