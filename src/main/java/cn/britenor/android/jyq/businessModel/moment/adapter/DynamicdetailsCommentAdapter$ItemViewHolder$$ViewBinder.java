/*
 * ButterKnife binder that finds the avatar, name, time and content views of a comment row by id
 * and stores them on an ItemViewHolder, casting each one to its field's type.
 */
package cn.britenor.android.jyq.businessModel.moment.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class DynamicdetailsCommentAdapter$ItemViewHolder$$ViewBinder<T extends DynamicdetailsCommentAdapter.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup fails with an error naming the field when the id is missing, so the layout
        // must contain all four ids.
        view = finder.findRequiredView(source, R.id.imageUserPicture, "field 'imageUserPicture'");
        target.imageUserPicture = finder.castView(view, R.id.imageUserPicture, "field 'imageUserPicture'");
        view = finder.findRequiredView(source, R.id.textUserName, "field 'textUserName'");
        target.textUserName = finder.castView(view, R.id.textUserName, "field 'textUserName'");
        view = finder.findRequiredView(source, R.id.textTime, "field 'textTime'");
        target.textTime = finder.castView(view, R.id.textTime, "field 'textTime'");
        view = finder.findRequiredView(source, R.id.textContent, "field 'textContent'");
        target.textContent = finder.castView(view, R.id.textContent, "field 'textContent'");
    }

    /**
     * Clears the references so that, after unbinding, the holder no longer points at the row's
     * views.
     */
    @Override public void unbind(T target) {
        target.imageUserPicture = null;
        target.textUserName = null;
        target.textTime = null;
        target.textContent = null;
    }
}
