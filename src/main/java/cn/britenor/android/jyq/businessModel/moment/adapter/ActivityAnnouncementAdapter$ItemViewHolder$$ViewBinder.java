/*
 * Binds the three views of one activity announcement row into the holder's fields, and unbinds by
 * setting those fields back to null.
 */
package cn.britenor.android.jyq.businessModel.moment.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class ActivityAnnouncementAdapter$ItemViewHolder$$ViewBinder<T extends ActivityAnnouncementAdapter.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is absent from the inflated row, so the layout must
        // keep all three ids that the holder declares.
        view = finder.findRequiredView(source, R.id.tvActivityTime, "field 'tvActivityTime'");
        target.tvActivityTime = finder.castView(view, R.id.tvActivityTime, "field 'tvActivityTime'");
        view = finder.findRequiredView(source, R.id.ivActivityPic, "field 'ivActivityPic'");
        target.ivActivityPic = finder.castView(view, R.id.ivActivityPic, "field 'ivActivityPic'");
        view = finder.findRequiredView(source, R.id.tvActivityTitle, "field 'tvActivityTitle'");
        target.tvActivityTitle = finder.castView(view, R.id.tvActivityTitle, "field 'tvActivityTitle'");
    }

    /**
     * Drops the view references so that a released holder no longer keeps its row views.
     */
    @Override public void unbind(T target) {
        target.tvActivityTime = null;
        target.ivActivityPic = null;
        target.tvActivityTitle = null;
    }
}
