/*
 * Binds the near-community row's round image and its text view to the holder by id, and nulls both
 * on unbind.
 */
package cn.britenor.android.jyq.businessModel.community.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class NearCommunityListAdapter$ViewHolder$$ViewBinder<T extends NearCommunityListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Both views are required. A missing id or a view of the wrong type fails the bind with a
        // message naming the field.
        view = finder.findRequiredView(source, R.id.circleImageView, "field 'circleImageView'");
        target.circleImageView = finder.castView(view, R.id.circleImageView, "field 'circleImageView'");
        view = finder.findRequiredView(source, R.id.textView, "field 'textView'");
        target.textView = finder.castView(view, R.id.textView, "field 'textView'");
    }

    @Override
    public void unbind(T target) {
        target.circleImageView = null;
        target.textView = null;
    }
}
