/*
 * Connects each of the activity's 24 view fields to its view in the inflated layout, and clears
 * them again on unbind. For every id, findRequiredView looks the view up in the source, and
 * castView assigns it to the field with the field's type. Seven views also get a click listener
 * that passes the clicked view to the activity's single onViewClicked method. The description
 * strings are used only to build error messages, so bind must run after the activity's layout is
 * set, or the first required lookup fails.
 */
package cn.britenor.android.jyq.businessModel.community.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;

/**
 * T is bounded to the activity so that bind and unbind can write its package-visible fields
 * directly; one binder serves any subclass of the activity as well.
 */
public class MyCommunityHomePageActivity$$ViewBinder<T extends MyCommunityHomePageActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * A single local view is reused for each id, so each field assignment must follow its own lookup
   * before the next lookup overwrites it; the source is whatever the finder searches, here the
   * activity's layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.ivBack, "field 'ivBack'");
    // Each listener checks the view's id only in the activity's onViewClicked, so the same
    // anonymous body serves all seven clickable views; the debouncing base class drops rapid
    // repeat clicks before they reach doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The more-menu, chat and add-friend buttons are bound and made clickable here even though the
    // activity later hides them on the user's own page, so their fields are never null after bind.
    view = finder.findRequiredView(source, R.id.ibtnActionbarMore, "field 'ibtnActionbarMore' and method 'onViewClicked'");
    target.ibtnActionbarMore = finder.castView(view, R.id.ibtnActionbarMore, "field 'ibtnActionbarMore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.imageBtnIM, "field 'imageBtnIM' and method 'onViewClicked'");
    target.imageBtnIM = finder.castView(view, R.id.imageBtnIM, "field 'imageBtnIM'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ibAddFriend, "field 'ibAddFriend' and method 'onViewClicked'");
    target.ibAddFriend = finder.castView(view, R.id.ibAddFriend, "field 'ibAddFriend'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here, ids bound without a method get only a field assignment and no listener.
    view = finder.findRequiredView(source, R.id.rel_head_title, "field 'relHeadTitle'");
    target.relHeadTitle = finder.castView(view, R.id.rel_head_title, "field 'relHeadTitle'");
    view = finder.findRequiredView(source, R.id.tvUserName, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, R.id.tvUserName, "field 'tvUserName'");
    view = finder.findRequiredView(source, R.id.tvGroupName, "field 'tvGroupName'");
    target.tvGroupName = finder.castView(view, R.id.tvGroupName, "field 'tvGroupName'");
    view = finder.findRequiredView(source, R.id.tvGroupRemark, "field 'tvGroupRemark'");
    target.tvGroupRemark = finder.castView(view, R.id.tvGroupRemark, "field 'tvGroupRemark'");
    view = finder.findRequiredView(source, R.id.rel_info, "field 'relInfo'");
    target.relInfo = finder.castView(view, R.id.rel_info, "field 'relInfo'");
    view = finder.findRequiredView(source, R.id.ivBackground, "field 'ivBackground'");
    target.ivBackground = finder.castView(view, R.id.ivBackground, "field 'ivBackground'");
    view = finder.findRequiredView(source, R.id.ivProfilePhoto, "field 'ivProfilePhoto'");
    target.ivProfilePhoto = finder.castView(view, R.id.ivProfilePhoto, "field 'ivProfilePhoto'");
    // This is the one text view in the bound set that navigates, so it is the only TextView among
    // the first clickable group.
    view = finder.findRequiredView(source, R.id.tvGoToHomePage, "field 'tvGoToHomePage' and method 'onViewClicked'");
    target.tvGoToHomePage = finder.castView(view, R.id.tvGoToHomePage, "field 'tvGoToHomePage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvNameCard, "field 'tvNameCard'");
    target.tvNameCard = finder.castView(view, R.id.tvNameCard, "field 'tvNameCard'");
    // Payment record and renewal are clickable, while join time, validity and the memo fields that
    // sit between them only display text.
    view = finder.findRequiredView(source, R.id.tvPayRecord, "field 'tvPayRecord' and method 'onViewClicked'");
    target.tvPayRecord = finder.castView(view, R.id.tvPayRecord, "field 'tvPayRecord'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvJoinTime, "field 'tvJoinTime'");
    target.tvJoinTime = finder.castView(view, R.id.tvJoinTime, "field 'tvJoinTime'");
    view = finder.findRequiredView(source, R.id.tvValidity, "field 'tvValidity'");
    target.tvValidity = finder.castView(view, R.id.tvValidity, "field 'tvValidity'");
    view = finder.findRequiredView(source, R.id.tvRenewal, "field 'tvRenewal' and method 'onViewClicked'");
    target.tvRenewal = finder.castView(view, R.id.tvRenewal, "field 'tvRenewal'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layoutValidity, "field 'layoutValidity'");
    target.layoutValidity = finder.castView(view, R.id.layoutValidity, "field 'layoutValidity'");
    view = finder.findRequiredView(source, R.id.tvPayMemoTitle, "field 'tvPayMemoTitle'");
    target.tvPayMemoTitle = finder.castView(view, R.id.tvPayMemoTitle, "field 'tvPayMemoTitle'");
    view = finder.findRequiredView(source, R.id.tvPayMemo, "field 'tvPayMemo'");
    target.tvPayMemo = finder.castView(view, R.id.tvPayMemo, "field 'tvPayMemo'");
    view = finder.findRequiredView(source, R.id.ivMore, "field 'ivMore'");
    target.ivMore = finder.castView(view, R.id.ivMore, "field 'ivMore'");
    view = finder.findRequiredView(source, R.id.layoutNameCard, "field 'layoutNameCard'");
    target.layoutNameCard = finder.castView(view, R.id.layoutNameCard, "field 'layoutNameCard'");
    view = finder.findRequiredView(source, R.id.ivPresident, "field 'ivPresident'");
    target.ivPresident = finder.castView(view, R.id.ivPresident, "field 'ivPresident'");
    view = finder.findRequiredView(source, R.id.tvNameCardTitle, "field 'tvNameCardTitle'");
    target.tvNameCardTitle = finder.castView(view, R.id.tvNameCardTitle, "field 'tvNameCardTitle'");
  }

  /**
   * Only fields are nulled here, in the same order bind assigned them; the click listeners set in
   * bind stay on the views, and any click after unbind would reach a target whose view fields are
   * null.
   */
  @Override public void unbind(T target) {
    target.ivBack = null;
    target.ibtnActionbarMore = null;
    target.imageBtnIM = null;
    target.ibAddFriend = null;
    target.relHeadTitle = null;
    target.tvUserName = null;
    target.tvGroupName = null;
    target.tvGroupRemark = null;
    target.relInfo = null;
    target.ivBackground = null;
    target.ivProfilePhoto = null;
    target.tvGoToHomePage = null;
    target.tvNameCard = null;
    target.tvPayRecord = null;
    target.tvJoinTime = null;
    target.tvValidity = null;
    target.tvRenewal = null;
    target.layoutValidity = null;
    target.tvPayMemoTitle = null;
    target.tvPayMemo = null;
    target.ivMore = null;
    target.layoutNameCard = null;
    target.ivPresident = null;
    target.tvNameCardTitle = null;
  }
}
