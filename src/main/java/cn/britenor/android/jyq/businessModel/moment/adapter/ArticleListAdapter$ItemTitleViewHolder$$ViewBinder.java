/*
 * Binds the single text view of an article-list section-title row into the holder's textView field
 * and nulls it on unbind; a layout without that id makes bind fail.
 */
package cn.britenor.android.jyq.businessModel.moment.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class ArticleListAdapter$ItemTitleViewHolder$$ViewBinder<T extends ArticleListAdapter.ItemTitleViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.textView, "field 'textView'");
        target.textView = finder.castView(view, R.id.textView, "field 'textView'");
    }

    @Override public void unbind(T target) {
        target.textView = null;
    }
}
