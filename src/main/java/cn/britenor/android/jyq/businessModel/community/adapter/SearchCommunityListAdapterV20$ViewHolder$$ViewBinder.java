/*
 * Fills the eleven view fields of a single-community search result holder. bind finds each
 * required view by id in source, casts it to the field's declared type and stores it on the
 * target. A missing id or a view of the wrong type stops binding with an error that names the
 * field. unbind returns every field to null. The field set matches the @Bind annotations on
 * SearchCommunityListAdapterV20.ViewHolder one for one, so a field added there must be handled
 * here in both methods.
 */
package cn.britenor.android.jyq.businessModel.community.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.widget.customImageView.CircleImageView;

public class SearchCommunityListAdapterV20$ViewHolder$$ViewBinder<T extends SearchCommunityListAdapterV20.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        // Each lookup reuses view. The order of lookups has no effect on the result, because each
        // one is independent of the others.
        View view;
        view = finder.findRequiredView(source, R.id.tvDistance, "field 'tvDistance'");
        target.tvDistance = finder.castView(view, R.id.tvDistance, "field 'tvDistance'");
        view = finder.findRequiredView(source, R.id.tvLocation, "field 'tvLocation'");
        target.tvLocation = finder.castView(view, R.id.tvLocation, "field 'tvLocation'");
        view = finder.findRequiredView(source, R.id.ivCommunityIcon, "field 'ivCommunityIcon'");
        target.ivCommunityIcon = finder.castView(view, R.id.ivCommunityIcon, "field 'ivCommunityIcon'");
        view = finder.findRequiredView(source, R.id.tvJoinCommunity, "field 'tvJoinCommunity'");
        target.tvJoinCommunity = finder.castView(view, R.id.tvJoinCommunity, "field 'tvJoinCommunity'");
        view = finder.findRequiredView(source, R.id.tvState, "field 'tvState'");
        target.tvState = finder.castView(view, R.id.tvState, "field 'tvState'");
        view = finder.findRequiredView(source, R.id.layoutButton, "field 'layoutButton'");
        target.layoutButton = finder.castView(view, R.id.layoutButton, "field 'layoutButton'");
        // tvCommunityName is first given the plain title and then a spanned title by the adapter.
        // Here it is only located.
        view = finder.findRequiredView(source, R.id.tvCommunityName, "field 'tvCommunityName'");
        target.tvCommunityName = finder.castView(view, R.id.tvCommunityName, "field 'tvCommunityName'");
        view = finder.findRequiredView(source, R.id.tvRoomNumber, "field 'tvRoomNumber'");
        target.tvRoomNumber = finder.castView(view, R.id.tvRoomNumber, "field 'tvRoomNumber'");
        view = finder.findRequiredView(source, R.id.tvMemberCount, "field 'tvMemberCount'");
        target.tvMemberCount = finder.castView(view, R.id.tvMemberCount, "field 'tvMemberCount'");
        view = finder.findRequiredView(source, R.id.layoutInfo, "field 'layoutInfo'");
        target.layoutInfo = finder.castView(view, R.id.layoutInfo, "field 'layoutInfo'");
        view = finder.findRequiredView(source, R.id.tvCommunityInto, "field 'tvCommunityInto'");
        target.tvCommunityInto = finder.castView(view, R.id.tvCommunityInto, "field 'tvCommunityInto'");
    }

    @Override
    public void unbind(T target) {
        // Every field that bind assigned is cleared here, including the ivCommunityIcon image
        // view.
        target.tvDistance = null;
        target.tvLocation = null;
        target.ivCommunityIcon = null;
        target.tvJoinCommunity = null;
        target.tvState = null;
        target.layoutButton = null;
        target.tvCommunityName = null;
        target.tvRoomNumber = null;
        target.tvMemberCount = null;
        target.layoutInfo = null;
        target.tvCommunityInto = null;
    }
}
