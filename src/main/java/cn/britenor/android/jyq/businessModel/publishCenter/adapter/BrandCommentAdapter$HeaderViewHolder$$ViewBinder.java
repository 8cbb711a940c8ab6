/*
 * Fills the textView field of a BrandCommentAdapter.HeaderViewHolder with the text view of that id
 * in the header row, failing if it is absent, and clears the field on unbind.
 */
package cn.britenor.android.jyq.businessModel.publishCenter.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class BrandCommentAdapter$HeaderViewHolder$$ViewBinder<T extends BrandCommentAdapter.HeaderViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.textView, "field 'textView'");
        target.textView = finder.castView(view, R.id.textView, "field 'textView'");
    }

    @Override
    public void unbind(T target) {
        target.textView = null;
    }
}
