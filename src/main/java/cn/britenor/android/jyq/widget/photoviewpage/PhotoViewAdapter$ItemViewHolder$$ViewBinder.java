/*
 * Points the holder's image field at the view with id iv_phone when ButterKnife binds a holder,
 * and nulls that field again on unbind.
 */
package cn.britenor.android.jyq.widget.photoviewpage;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class PhotoViewAdapter$ItemViewHolder$$ViewBinder<T extends PhotoViewAdapter.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted text names the target field in the error ButterKnife reports when the id is
        // missing from the item layout.
        view = finder.findRequiredView(source, R.id.iv_phone, "field 'ivPhone'");
        target.ivPhone = finder.castView(view, R.id.iv_phone, "field 'ivPhone'");
    }

    @Override
    public void unbind(T target) {
        target.ivPhone = null;
    }
}
