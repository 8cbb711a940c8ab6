/*
 * Fills the thirteen widget fields of the search-result row holder from the views under a root,
 * looked up by ID, and later clears them. bind runs through ButterKnife when the holder's
 * constructor calls ButterKnife.bind, so every field is set before the adapter first touches a
 * row. unbind sets the same thirteen fields back to null so the holder stops referencing those
 * views. Any field added to the holder needs a matching pair of lines here and a null assignment
 * in unbind.
 */
package cn.britenor.android.jyq.businessModel.community.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.widget.customImageView.RoundedImageView;

public class SearchCommunityListAdapter$ViewHolder$$ViewBinder<T extends SearchCommunityListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, because each view is needed only until it is
        // stored in its field.
        View view;
        view = finder.findRequiredView(source, R.id.ivCommunityIcon, "field 'ivCommunityIcon'");
        target.ivCommunityIcon = finder.<RoundedImageView>castView(view, R.id.ivCommunityIcon, "field 'ivCommunityIcon'");
        view = finder.findRequiredView(source, R.id.ivJoinCommunity, "field 'ivJoinCommunity'");
        target.ivJoinCommunity = finder.<ImageView>castView(view, R.id.ivJoinCommunity, "field 'ivJoinCommunity'");
        view = finder.findRequiredView(source, R.id.tvState, "field 'tvState'");
        target.tvState = finder.<TextView>castView(view, R.id.tvState, "field 'tvState'");
        view = finder.findRequiredView(source, R.id.layoutButton, "field 'layoutButton'");
        target.layoutButton = finder.<LinearLayout>castView(view, R.id.layoutButton, "field 'layoutButton'");
        view = finder.findRequiredView(source, R.id.tvCommunityName, "field 'tvCommunityName'");
        target.tvCommunityName = finder.<TextView>castView(view, R.id.tvCommunityName, "field 'tvCommunityName'");
        view = finder.findRequiredView(source, R.id.tvRoomNumber, "field 'tvRoomNumber'");
        target.tvRoomNumber = finder.<TextView>castView(view, R.id.tvRoomNumber, "field 'tvRoomNumber'");
        view = finder.findRequiredView(source, R.id.tvMemberCount, "field 'tvMemberCount'");
        target.tvMemberCount = finder.<TextView>castView(view, R.id.tvMemberCount, "field 'tvMemberCount'");
        view = finder.findRequiredView(source, R.id.layoutInfo, "field 'layoutInfo'");
        target.layoutInfo = finder.<LinearLayout>castView(view, R.id.layoutInfo, "field 'layoutInfo'");
        view = finder.findRequiredView(source, R.id.tvCommunityInto, "field 'tvCommunityInto'");
        target.tvCommunityInto = finder.<TextView>castView(view, R.id.tvCommunityInto, "field 'tvCommunityInto'");
        view = finder.findRequiredView(source, R.id.tvDistance, "field 'tvDistance'");
        target.tvDistance = finder.<TextView>castView(view, R.id.tvDistance, "field 'tvDistance'");
        view = finder.findRequiredView(source, R.id.tvLocation, "field 'tvLocation'");
        target.tvLocation = finder.<TextView>castView(view, R.id.tvLocation, "field 'tvLocation'");
        view = finder.findRequiredView(source, R.id.ivNearly, "field 'ivNearly'");
        target.ivNearly = finder.<ImageView>castView(view, R.id.ivNearly, "field 'ivNearly'");
        view = finder.findRequiredView(source, R.id.tvCheckMoreNear, "field 'tvCheckMoreNear'");
        target.tvCheckMoreNear = finder.<TextView>castView(view, R.id.tvCheckMoreNear, "field 'tvCheckMoreNear'");
    }

    /**
     * This must clear exactly the fields that bind sets. A field left out here would keep its view
     * referenced after unbinding.
     */
    @Override public void unbind(T target) {
        target.ivCommunityIcon = null;
        target.ivJoinCommunity = null;
        target.tvState = null;
        target.layoutButton = null;
        target.tvCommunityName = null;
        target.tvRoomNumber = null;
        target.tvMemberCount = null;
        target.layoutInfo = null;
        target.tvCommunityInto = null;
        target.tvDistance = null;
        target.tvLocation = null;
        target.ivNearly = null;
        target.tvCheckMoreNear = null;
    }
}
