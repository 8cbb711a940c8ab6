/*
 * Binds the three views of a second-level category row into the holder's fields by resource id,
 * and unbind clears them again. bind must run before the holder touches any of the fields, and
 * after unbind they are null.
 */
package cn.britenor.android.jyq.widget.editCategoryView.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class AddLevelTwoCategoryListAdapter$ViewHolder$$ViewBinder<T extends AddLevelTwoCategoryListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    @SuppressWarnings({"unchecked", "UnusedDeclaration"})
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with the quoted field name if the id is absent from source, so a
        // layout missing any of these ids cannot be bound.
        View view;
        view = finder.findRequiredView(source, R.id.ivMove, "field 'ivMove'");
        target.ivMove = finder.castView(view, R.id.ivMove, "field 'ivMove'");
        view = finder.findRequiredView(source, R.id.ivRemove, "field 'ivRemove'");
        target.ivRemove = finder.castView(view, R.id.ivRemove, "field 'ivRemove'");
        view = finder.findRequiredView(source, R.id.etLevelTwoCategoryName, "field 'etLevelTwoCategoryName'");
        target.etLevelTwoCategoryName = finder.castView(view, R.id.etLevelTwoCategoryName, "field 'etLevelTwoCategoryName'");
    }

    @Override
    public void unbind(T target) {
        target.ivMove = null;
        target.ivRemove = null;
        target.etLevelTwoCategoryName = null;
    }
}
