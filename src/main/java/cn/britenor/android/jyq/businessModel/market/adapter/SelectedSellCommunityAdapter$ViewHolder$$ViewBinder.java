/*
 * Binds the three views of a selected-community row (circular icon, community name and category
 * name) to SelectedSellCommunityAdapter.ViewHolder by id. Each lookup fails if its view is missing
 * from the layout.
 */
package cn.britenor.android.jyq.businessModel.market.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.widget.customImageView.CircleImageView;

public class SelectedSellCommunityAdapter$ViewHolder$$ViewBinder<T extends SelectedSellCommunityAdapter.ViewHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ivCommunityIcon, "field 'ivCommunityIcon'");
        target.ivCommunityIcon = finder.castView(view, R.id.ivCommunityIcon, "field 'ivCommunityIcon'");
        view = finder.findRequiredView(source, R.id.tvCommunityName, "field 'tvCommunityName'");
        target.tvCommunityName = finder.castView(view, R.id.tvCommunityName, "field 'tvCommunityName'");
        view = finder.findRequiredView(source, R.id.tvCategoryName, "field 'tvCategoryName'");
        target.tvCategoryName = finder.castView(view, R.id.tvCategoryName, "field 'tvCategoryName'");
    }

    @Override
    public void unbind(T target) {
        // Nulls every bound field so the holder stops referencing the released views.
        target.ivCommunityIcon = null;
        target.tvCommunityName = null;
        target.tvCategoryName = null;
    }
}
