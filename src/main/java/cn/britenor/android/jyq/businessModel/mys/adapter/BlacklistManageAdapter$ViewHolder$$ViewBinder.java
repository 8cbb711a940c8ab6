/*
 * Looks up the four required child views of a blacklist row by resource id and stores them, cast
 * to their field types, in a BlacklistManageAdapter.ViewHolder. unbind nulls the same four fields
 * so the holder stops referencing the row's views.
 */
package cn.britenor.android.jyq.businessModel.mys.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.widget.customImageView.CircleImageView;

public class BlacklistManageAdapter$ViewHolder$$ViewBinder<T extends BlacklistManageAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView throws instead of returning null when an id is missing from the row layout,
     * so every field is set once bind returns.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ivAvatar, "field 'ivAvatar'");
        target.ivAvatar = finder.castView(view, R.id.ivAvatar, "field 'ivAvatar'");
        view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.tvRemove, "field 'tvRemove'");
        target.tvRemove = finder.castView(view, R.id.tvRemove, "field 'tvRemove'");
        view = finder.findRequiredView(source, R.id.tvEdit, "field 'tvEdit'");
        target.tvEdit = finder.castView(view, R.id.tvEdit, "field 'tvEdit'");
    }

    @Override public void unbind(T target) {
        target.ivAvatar = null;
        target.tvName = null;
        target.tvRemove = null;
        target.tvEdit = null;
    }
}
