/*
 * Binds the five views of a DynamicPhotoListAdapter.PhotoViewHolder for ButterKnife. bind looks up
 * each id in the source and casts the view into the matching holder field, and unbind sets those
 * same fields back to null.
 */
package cn.britenor.android.jyq.fragment.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class DynamicPhotoListAdapter$PhotoViewHolder$$ViewBinder<T extends DynamicPhotoListAdapter.PhotoViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
        View view;
        // Every id uses findRequiredView, so an item layout lacking any of these five ids fails
        // during binding rather than leaving a field null.
        view = finder.findRequiredView(source, R.id.ivPhoto, "field 'ivPhoto'");
        target.ivPhoto = finder.castView(view, R.id.ivPhoto, "field 'ivPhoto'");
        view = finder.findRequiredView(source, R.id.layoutItem, "field 'layoutItem'");
        target.layoutItem = finder.castView(view, R.id.layoutItem, "field 'layoutItem'");
        view = finder.findRequiredView(source, R.id.frameShowMore, "field 'frameShowMore'");
        target.frameShowMore = finder.castView(view, R.id.frameShowMore, "field 'frameShowMore'");
        view = finder.findRequiredView(source, R.id.tvPhotoCount, "field 'tvPhotoCount'");
        target.tvPhotoCount = finder.castView(view, R.id.tvPhotoCount, "field 'tvPhotoCount'");
        view = finder.findRequiredView(source, R.id.ivPlay, "field 'ivPlay'");
        target.ivPlay = finder.castView(view, R.id.ivPlay, "field 'ivPlay'");
    }

    @Override public void unbind(T target) {
        // Clearing the fields drops the holder's references to the views once it is unbound.
        target.ivPhoto = null;
        target.layoutItem = null;
        target.frameShowMore = null;
        target.tvPhotoCount = null;
        target.ivPlay = null;
    }
}
