/*
 * Binds the holder's fourteen view fields for a community row and releases them again. bind looks
 * up each required id in the inflated row and casts it onto the matching field of the holder, and
 * the holder's constructor starts this through ButterKnife.bind. unbind clears the same fields, so
 * the holder stops referencing its views. Both methods list the same ids in the same order, so a
 * field added to the holder must be added to both.
 */
package cn.britenor.android.jyq.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

/**
 * The type parameter lets the binder serve the holder or any subclass of it, since the fields are
 * assigned on the holder's declared type.
 */
public class HisCommunityListAdapter$ViewHolder$$ViewBinder<T extends HisCommunityListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * The finder abstracts over what source is (a view, activity or dialog), so the same lookups
     * work whatever the holder was bound from.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; each view is only needed until it is cast onto its
        // field.
        View view;
        // findRequiredView fails with an exception quoting this description when the id is absent
        // from the layout, so a renamed id surfaces at bind time instead of as a later null field.
        view = finder.findRequiredView(source, R.id.ivCommunityIcon, "field 'ivCommunityIcon'");
        target.ivCommunityIcon = finder.castView(view, R.id.ivCommunityIcon, "field 'ivCommunityIcon'");
        view = finder.findRequiredView(source, R.id.ivJoinCommunity, "field 'ivJoinCommunity'");
        target.ivJoinCommunity = finder.castView(view, R.id.ivJoinCommunity, "field 'ivJoinCommunity'");
        view = finder.findRequiredView(source, R.id.tvState, "field 'tvState'");
        target.tvState = finder.castView(view, R.id.tvState, "field 'tvState'");
        view = finder.findRequiredView(source, R.id.layoutButton, "field 'layoutButton'");
        target.layoutButton = finder.castView(view, R.id.layoutButton, "field 'layoutButton'");
        view = finder.findRequiredView(source, R.id.tvCommunityName, "field 'tvCommunityName'");
        target.tvCommunityName = finder.castView(view, R.id.tvCommunityName, "field 'tvCommunityName'");
        view = finder.findRequiredView(source, R.id.tvState2, "field 'tvState2'");
        target.tvState2 = finder.castView(view, R.id.tvState2, "field 'tvState2'");
        view = finder.findRequiredView(source, R.id.tvShowCount, "field 'tvShowCount'");
        target.tvShowCount = finder.castView(view, R.id.tvShowCount, "field 'tvShowCount'");
        view = finder.findRequiredView(source, R.id.tvTipsCount, "field 'tvTipsCount'");
        target.tvTipsCount = finder.castView(view, R.id.tvTipsCount, "field 'tvTipsCount'");
        view = finder.findRequiredView(source, R.id.layoutCommunityData, "field 'layoutCommunityData'");
        target.layoutCommunityData = finder.castView(view, R.id.layoutCommunityData, "field 'layoutCommunityData'");
        view = finder.findRequiredView(source, R.id.layoutInfo, "field 'layoutInfo'");
        target.layoutInfo = finder.castView(view, R.id.layoutInfo, "field 'layoutInfo'");
        view = finder.findRequiredView(source, R.id.tvProductCount, "field 'tvProductCount'");
        target.tvProductCount = finder.castView(view, R.id.tvProductCount, "field 'tvProductCount'");
        view = finder.findRequiredView(source, R.id.tvUserCount, "field 'tvUserCount'");
        target.tvUserCount = finder.castView(view, R.id.tvUserCount, "field 'tvUserCount'");
        view = finder.findRequiredView(source, R.id.layoutNewData, "field 'layoutNewData'");
        target.layoutNewData = finder.castView(view, R.id.layoutNewData, "field 'layoutNewData'");
        view = finder.findRequiredView(source, R.id.layoutItem, "field 'layoutItem'");
        target.layoutItem = finder.castView(view, R.id.layoutItem, "field 'layoutItem'");
    }

    /**
     * Nulling every field drops the holder's references to the row views; after this any use of a
     * field throws NullPointerException until bind runs again.
     */
    @Override
    public void unbind(T target) {
        // Cleared in the same order the fields were bound.
        target.ivCommunityIcon = null;
        target.ivJoinCommunity = null;
        target.tvState = null;
        target.layoutButton = null;
        target.tvCommunityName = null;
        target.tvState2 = null;
        target.tvShowCount = null;
        target.tvTipsCount = null;
        target.layoutCommunityData = null;
        target.layoutInfo = null;
        target.tvProductCount = null;
        target.tvUserCount = null;
        target.layoutNewData = null;
        target.layoutItem = null;
    }
}
