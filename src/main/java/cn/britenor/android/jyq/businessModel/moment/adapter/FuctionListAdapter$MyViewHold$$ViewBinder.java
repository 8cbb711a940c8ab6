/*
 * ButterKnife binder for FuctionListAdapter.MyViewHold. It finds seven views by id in the item
 * layout, casts the image and text views to their field types and stores them; unbind sets all
 * seven fields back to null.
 */
package cn.britenor.android.jyq.businessModel.moment.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class FuctionListAdapter$MyViewHold$$ViewBinder<T extends FuctionListAdapter.MyViewHold> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each findRequiredView fails with an error naming the field if the id is missing, so the
        // item layout must define every one of these ids.
        view = finder.findRequiredView(source, R.id.ivPic, "field 'ivPic'");
        target.ivPic = finder.castView(view, R.id.ivPic, "field 'ivPic'");
        view = finder.findRequiredView(source, R.id.ivBack, "field 'ivBack'");
        // ivBack is declared as a plain View, so it is stored without a cast.
        target.ivBack = view;
        view = finder.findRequiredView(source, R.id.tvState, "field 'tvState'");
        target.tvState = finder.castView(view, R.id.tvState, "field 'tvState'");
        view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
        target.tvTime = finder.castView(view, R.id.tvTime, "field 'tvTime'");
        view = finder.findRequiredView(source, R.id.tvSponsor, "field 'tvSponsor'");
        target.tvSponsor = finder.castView(view, R.id.tvSponsor, "field 'tvSponsor'");
        view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tvRemark, "field 'tvRemark'");
        target.tvRemark = finder.castView(view, R.id.tvRemark, "field 'tvRemark'");
    }

    /**
     * Clears every reference set by bind, so the holder no longer points at the item views.
     */
    @Override public void unbind(T target) {
        target.ivPic = null;
        target.ivBack = null;
        target.tvState = null;
        target.tvTime = null;
        target.tvSponsor = null;
        target.tvTitle = null;
        target.tvRemark = null;
    }
}
