/*
 * Fills the seven view fields of a near-communities row holder from a row view. bind looks up each
 * view by its resource id in source and casts it into the matching holder field. The quoted field
 * name goes into the error message that findRequiredView or castView raises when the id is absent
 * or the view has the wrong type. unbind sets every one of those fields back to null, so the
 * holder no longer keeps the row's views reachable. Holder fields are usable only between bind and
 * unbind.
 */
package cn.britenor.android.jyq.businessModel.community.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class SearchCommunityListAdapterV20$NearListViewHolder$$ViewBinder<T extends SearchCommunityListAdapterV20.NearListViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        // One scratch variable serves every lookup: each pair of lines first finds the view, then
        // casts it and stores it on the target.
        View view;
        view = finder.findRequiredView(source, R.id.ivMore, "field 'ivMore'");
        target.ivMore = finder.castView(view, R.id.ivMore, "field 'ivMore'");
        view = finder.findRequiredView(source, R.id.layoutNearListHeader, "field 'layoutNearListHeader'");
        target.layoutNearListHeader = finder.castView(view, R.id.layoutNearListHeader, "field 'layoutNearListHeader'");
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.tvChange, "field 'tvChange'");
        target.tvChange = finder.castView(view, R.id.tvChange, "field 'tvChange'");
        view = finder.findRequiredView(source, R.id.ivCircle, "field 'ivCircle'");
        target.ivCircle = finder.castView(view, R.id.ivCircle, "field 'ivCircle'");
        view = finder.findRequiredView(source, R.id.layoutChange, "field 'layoutChange'");
        target.layoutChange = finder.castView(view, R.id.layoutChange, "field 'layoutChange'");
        view = finder.findRequiredView(source, R.id.layoutNearList, "field 'layoutNearList'");
        target.layoutNearList = finder.castView(view, R.id.layoutNearList, "field 'layoutNearList'");
    }

    @Override
    public void unbind(T target) {
        // Clears the same seven fields that bind set, so none of them still points at a view from
        // the old row.
        target.ivMore = null;
        target.layoutNearListHeader = null;
        target.recyclerView = null;
        target.tvChange = null;
        target.ivCircle = null;
        target.layoutChange = null;
        target.layoutNearList = null;
    }
}
