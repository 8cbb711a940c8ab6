/*
 * Wires the three views of a button row into a MyCommunityListAdapterV20.ButtonViewHolder through
 * ButterKnife. bind looks each view up by id in source and casts it to its field's type. unbind
 * clears the same fields so the holder stops referencing the views.
 */
package cn.britenor.android.jyq.businessModel.community.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class MyCommunityListAdapterV20$ButtonViewHolder$$ViewBinder<T extends MyCommunityListAdapterV20.ButtonViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws an exception naming the field when the id is absent, so a layout
        // missing any of these three ids cannot bind.
        view = finder.findRequiredView(source, R.id.tvCreateCommunity, "field 'tvCreateCommunity'");
        target.tvCreateCommunity = finder.castView(view, R.id.tvCreateCommunity, "field 'tvCreateCommunity'");
        view = finder.findRequiredView(source, R.id.tvGoToRecommendCommunity, "field 'tvGoToRecommendCommunity'");
        target.tvGoToRecommendCommunity = finder.castView(view, R.id.tvGoToRecommendCommunity, "field 'tvGoToRecommendCommunity'");
        view = finder.findRequiredView(source, R.id.layoutItem, "field 'layoutItem'");
        target.layoutItem = finder.castView(view, R.id.layoutItem, "field 'layoutItem'");
    }

    @Override
    public void unbind(T target) {
        // Each field set in bind is cleared here, so a new bound field must be added to both
        // methods.
        target.tvCreateCommunity = null;
        target.tvGoToRecommendCommunity = null;
        target.layoutItem = null;
    }
}
