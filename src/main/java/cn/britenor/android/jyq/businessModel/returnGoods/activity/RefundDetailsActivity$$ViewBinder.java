/*
 * Fills RefundDetailsActivity's bottom bar, refresh layout and list fields from its inflated
 * layout, and clears them again. bind looks up each id as a required view and casts it to the
 * field's declared type, and unbind nulls the same three fields.
 */
package cn.britenor.android.jyq.businessModel.returnGoods.activity;

import android.view.View;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class RefundDetailsActivity$$ViewBinder<T extends RefundDetailsActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        // The quoted field description is what the raised error names if the id is missing or the
        // view has the wrong type.
        target.llBottomLayout = finder.castView((View) finder.findRequiredView(
                source, R.id.llBottomLayout, "field 'llBottomLayout'"), R.id.llBottomLayout, "field 'llBottomLayout'");

        target.waveSwipeRefreshLayout = finder.castView((View) finder.findRequiredView(
                source, R.id.wave_layout, "field 'waveSwipeRefreshLayout'"), R.id.wave_layout, "field 'waveSwipeRefreshLayout'");
        target.detailsListRecyclerView = finder.castView((View) finder.findRequiredView(
                source, R.id.details_list, "field 'detailsListRecyclerView'"), R.id.details_list, "field 'detailsListRecyclerView'");
    }

    @Override
    public void unbind(T target) {

        target.llBottomLayout = null;
        target.waveSwipeRefreshLayout = null;
        target.detailsListRecyclerView = null;
    }
}
