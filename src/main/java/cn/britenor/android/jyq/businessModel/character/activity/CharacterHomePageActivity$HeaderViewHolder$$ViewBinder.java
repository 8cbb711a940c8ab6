/*
 * Fills the nineteen view fields of CharacterHomePageActivity.HeaderViewHolder. The source is the
 * inflated header view passed to ButterKnife.bind(this, view) in the holder's constructor. Each
 * lookup therefore searches only the header layout, not the activity's content view. No listeners
 * are attached here; the activity sets its own click listeners on these fields in initView and
 * showUserInfo.
 */
package cn.britenor.android.jyq.businessModel.character.activity;

import android.view.View;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class CharacterHomePageActivity$HeaderViewHolder$$ViewBinder<T extends CharacterHomePageActivity.HeaderViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * Each field takes two steps: findRequiredView throws if the header layout has no view with
     * that ID, and castView throws if the view is not of the field's declared type. A layout
     * change that renames or retypes a view therefore fails at bind time, not at first use.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.coverPickup, "field 'coverPickup'");
        target.coverPickup = finder.castView(view, R.id.coverPickup, "field 'coverPickup'");
        view = finder.findRequiredView(source, R.id.ivAvatar, "field 'ivAvatar'");
        target.ivAvatar = finder.castView(view, R.id.ivAvatar, "field 'ivAvatar'");
        view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.tvLocation, "field 'tvLocation'");
        target.tvLocation = finder.castView(view, R.id.tvLocation, "field 'tvLocation'");
        // The three RecyclerViews bound here get no layout manager or adapter yet. The activity
        // gives each one a new layout manager and adapter every time the matching show method
        // runs.
        view = finder.findRequiredView(source, R.id.recyclerViewCertificationInfo, "field 'recyclerViewCertificationInfo'");
        target.recyclerViewCertificationInfo = finder.castView(view, R.id.recyclerViewCertificationInfo, "field 'recyclerViewCertificationInfo'");
        view = finder.findRequiredView(source, R.id.recyclerViewMyCommunity, "field 'recyclerViewMyCommunity'");
        target.recyclerViewMyCommunity = finder.castView(view, R.id.recyclerViewMyCommunity, "field 'recyclerViewMyCommunity'");
        view = finder.findRequiredView(source, R.id.recyclerViewMyPhoto, "field 'recyclerViewMyPhoto'");
        target.recyclerViewMyPhoto = finder.castView(view, R.id.recyclerViewMyPhoto, "field 'recyclerViewMyPhoto'");
        view = finder.findRequiredView(source, R.id.tvAboutMe, "field 'tvAboutMe'");
        target.tvAboutMe = finder.castView(view, R.id.tvAboutMe, "field 'tvAboutMe'");
        view = finder.findRequiredView(source, R.id.tvSeeAllAboutMe, "field 'tvSeeAllAboutMe'");
        target.tvSeeAllAboutMe = finder.castView(view, R.id.tvSeeAllAboutMe, "field 'tvSeeAllAboutMe'");
        view = finder.findRequiredView(source, R.id.ivEditMyCommunity, "field 'ivEditMyCommunity'");
        target.ivEditMyCommunity = finder.castView(view, R.id.ivEditMyCommunity, "field 'ivEditMyCommunity'");
        view = finder.findRequiredView(source, R.id.ivEditMyInfo, "field 'ivEditMyInfo'");
        target.ivEditMyInfo = finder.castView(view, R.id.ivEditMyInfo, "field 'ivEditMyInfo'");
        // The two permission layouts are bound side by side. setCharacterHomePageObject always
        // makes one visible and the other gone, depending on canReadInfo.
        view = finder.findRequiredView(source, R.id.layoutShowWithNoPermission, "field 'layoutShowWithNoPermission'");
        target.layoutShowWithNoPermission = finder.castView(view, R.id.layoutShowWithNoPermission, "field 'layoutShowWithNoPermission'");
        view = finder.findRequiredView(source, R.id.layoutShowWithPermission, "field 'layoutShowWithPermission'");
        target.layoutShowWithPermission = finder.castView(view, R.id.layoutShowWithPermission, "field 'layoutShowWithPermission'");
        view = finder.findRequiredView(source, R.id.ivIconV, "field 'ivIconV'");
        target.ivIconV = finder.castView(view, R.id.ivIconV, "field 'ivIconV'");
        view = finder.findRequiredView(source, R.id.tvShowWithNoPermission, "field 'tvShowWithNoPermission'");
        target.tvShowWithNoPermission = finder.castView(view, R.id.tvShowWithNoPermission, "field 'tvShowWithNoPermission'");
        // layoutMyCommunity and layoutAboutMe are section containers. showCommunityList and
        // showAboutMe hide them, depending on whether there is content and on whether the page is
        // the viewer's own.
        view = finder.findRequiredView(source, R.id.layoutMyCommunity, "field 'layoutMyCommunity'");
        target.layoutMyCommunity = finder.castView(view, R.id.layoutMyCommunity, "field 'layoutMyCommunity'");
        view = finder.findRequiredView(source, R.id.layoutAboutMe, "field 'layoutAboutMe'");
        target.layoutAboutMe = finder.castView(view, R.id.layoutAboutMe, "field 'layoutAboutMe'");
        // tvPassDate holds the certification status text. showPersonageList sets both its text and
        // its color.
        view = finder.findRequiredView(source, R.id.tvPassDate, "field 'tvPassDate'");
        target.tvPassDate = finder.castView(view, R.id.tvPassDate, "field 'tvPassDate'");
        // layoutMain is the header's main container, made visible by showMainLayout.
        view = finder.findRequiredView(source, R.id.layoutMain, "field 'layoutMain'");
        target.layoutMain = finder.castView(view, R.id.layoutMain, "field 'layoutMain'");
    }

    /**
     * Sets every field bound above back to null, so the holder stops referencing the header views.
     */
    @Override public void unbind(T target) {
        target.coverPickup = null;
        target.ivAvatar = null;
        target.tvName = null;
        target.tvLocation = null;
        target.recyclerViewCertificationInfo = null;
        target.recyclerViewMyCommunity = null;
        target.recyclerViewMyPhoto = null;
        target.tvAboutMe = null;
        target.tvSeeAllAboutMe = null;
        target.ivEditMyCommunity = null;
        target.ivEditMyInfo = null;
        target.layoutShowWithNoPermission = null;
        target.layoutShowWithPermission = null;
        target.ivIconV = null;
        target.tvShowWithNoPermission = null;
        target.layoutMyCommunity = null;
        target.layoutAboutMe = null;
        target.tvPassDate = null;
        target.layoutMain = null;
    }
}
