/*
 * ButterKnife binder that looks up the header row's views by id and stores them on a
 * HeaderViewHolder; unbind clears the same three fields.
 */
package cn.britenor.android.jyq.businessModel.moment.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class DynamicdetailsCommentAdapter$HeaderViewHolder$$ViewBinder<T extends DynamicdetailsCommentAdapter.HeaderViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error naming the field if the id is absent from the
        // inflated layout.
        view = finder.findRequiredView(source, R.id.textView, "field 'textView'");
        target.textView = finder.castView(view, R.id.textView, "field 'textView'");
        // The line id goes into the field called view, which is kept as a plain View with no cast.
        view = finder.findRequiredView(source, R.id.line, "field 'view'");
        target.view = view;
        view = finder.findRequiredView(source, R.id.layout_comment_header, "field 'layoutCommentHeader'");
        target.layoutCommentHeader = finder.castView(view, R.id.layout_comment_header, "field 'layoutCommentHeader'");
    }

    @Override public void unbind(T target) {
        target.textView = null;
        target.view = null;
        target.layoutCommentHeader = null;
    }
}
