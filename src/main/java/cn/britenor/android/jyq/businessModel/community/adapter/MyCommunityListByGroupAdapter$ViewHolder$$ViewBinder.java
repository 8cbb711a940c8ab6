/*
 * Binds the five views of a community-group row to the holder's fields by resource id, and sets
 * them all back to null on unbind.
 */
package cn.britenor.android.jyq.businessModel.community.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class MyCommunityListByGroupAdapter$ViewHolder$$ViewBinder<T extends MyCommunityListByGroupAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each view is looked up as required and then cast to the field's type. If the id is
        // absent or the type does not match, the error message names the field given in the quoted
        // string.
        view = finder.findRequiredView(source, R.id.tvGroupTitle, "field 'tvGroupTitle'");
        target.tvGroupTitle = finder.castView(view, R.id.tvGroupTitle, "field 'tvGroupTitle'");
        view = finder.findRequiredView(source, R.id.ivDelete, "field 'ivDelete'");
        target.ivDelete = finder.castView(view, R.id.ivDelete, "field 'ivDelete'");
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.tvReadMore, "field 'tvReadMore'");
        target.tvReadMore = finder.castView(view, R.id.tvReadMore, "field 'tvReadMore'");
        view = finder.findRequiredView(source, R.id.layoutTitle, "field 'layoutTitle'");
        target.layoutTitle = finder.castView(view, R.id.layoutTitle, "field 'layoutTitle'");
    }

    @Override
    public void unbind(T target) {
        // Unbinding nulls every field bound above, so the holder no longer refers to the row's
        // views.
        target.tvGroupTitle = null;
        target.ivDelete = null;
        target.recyclerView = null;
        target.tvReadMore = null;
        target.layoutTitle = null;
    }
}
