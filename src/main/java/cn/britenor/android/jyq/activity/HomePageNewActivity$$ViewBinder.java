/*
 * Connects the views of the activity's layout to the fields of a HomePageNewActivity and sends
 * clicks on eight of those views to the activity's single onClick method. bind searches source for
 * each resource id in a fixed order, casts the match to the field's declared type and stores it on
 * target. unbind sets the same 22 fields back to null. bind has to run after the layout exists,
 * because every lookup is required and throws when its id is absent.
 */
package cn.britenor.android.jyq.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;

public class HomePageNewActivity$$ViewBinder<T extends HomePageNewActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * The target and finder parameters are final because the anonymous click listeners below
     * capture target. source is the object the Finder searches for each id.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. Each listener must be attached before the next
        // lookup overwrites the local.
        View view;
        // findRequiredView throws when no view with this id exists under source, and the quoted
        // text goes into that error message. Because lookups run in order, a failure partway
        // through leaves earlier fields set and later ones untouched.
        view = finder.findRequiredView(source, R.id.coverPickup, "field 'coverPickup'");
        // castView casts the found view to the field's type and throws with the same description
        // if the view's class does not match.
        target.coverPickup = finder.castView(view, R.id.coverPickup, "field 'coverPickup'");
        view = finder.findRequiredView(source, R.id.user_name, "field 'userName'");
        target.userName = finder.castView(view, R.id.user_name, "field 'userName'");
        view = finder.findRequiredView(source, R.id.user_sex, "field 'userSex'");
        target.userSex = finder.castView(view, R.id.user_sex, "field 'userSex'");
        view = finder.findRequiredView(source, R.id.ivRealNameCertification, "field 'ivRealNameCertification'");
        target.ivRealNameCertification = finder.castView(view, R.id.ivRealNameCertification, "field 'ivRealNameCertification'");
        view = finder.findRequiredView(source, R.id.user_address, "field 'userAddress'");
        target.userAddress = finder.castView(view, R.id.user_address, "field 'userAddress'");
        // The description names both the field and the method because this view is bound to a
        // field and also gets a click listener. The text only affects the error message.
        view = finder.findRequiredView(source, R.id.user_fans, "field 'userFans' and method 'onClick'");
        target.userFans = finder.castView(view, R.id.user_fans, "field 'userFans'");
        // DebouncingOnClickListener ignores a repeat click that arrives before it re-enables
        // itself on the next main-thread pass, so quick double taps reach onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All eight listeners call the same method with the clicked view, so the handler
                // has to tell them apart from the view it receives.
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.user_attention, "field 'userAttention' and method 'onClick'");
        target.userAttention = finder.castView(view, R.id.user_attention, "field 'userAttention'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.user_degree, "field 'userDegree'");
        target.userDegree = finder.castView(view, R.id.user_degree, "field 'userDegree'");
        view = finder.findRequiredView(source, R.id.rel_info, "field 'relInfo' and method 'onClick'");
        target.relInfo = finder.castView(view, R.id.rel_info, "field 'relInfo'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.home_page_head, "field 'homePageHead' and method 'onClick'");
        target.homePageHead = finder.castView(view, R.id.home_page_head, "field 'homePageHead'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.home_page_back2, "field 'homePageBack2' and method 'onClick'");
        target.homePageBack2 = finder.castView(view, R.id.home_page_back2, "field 'homePageBack2'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rel_back2, "field 'relBack2' and method 'onClick'");
        target.relBack2 = finder.castView(view, R.id.rel_back2, "field 'relBack2'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tvTopTitle, "field 'tvTopTitle'");
        target.tvTopTitle = finder.castView(view, R.id.tvTopTitle, "field 'tvTopTitle'");
        view = finder.findRequiredView(source, R.id.ibtnActionbarMore, "field 'ibtnActionbarMore'");
        target.ibtnActionbarMore = finder.castView(view, R.id.ibtnActionbarMore, "field 'ibtnActionbarMore'");
        view = finder.findRequiredView(source, R.id.imageBtnIM, "field 'imageBtnIM'");
        target.imageBtnIM = finder.castView(view, R.id.imageBtnIM, "field 'imageBtnIM'");
        view = finder.findRequiredView(source, R.id.ibAddFriend, "field 'ibAddFriend' and method 'onClick'");
        target.ibAddFriend = finder.castView(view, R.id.ibAddFriend, "field 'ibAddFriend'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rel_head_title, "field 'relHeadTitle'");
        target.relHeadTitle = finder.castView(view, R.id.rel_head_title, "field 'relHeadTitle'");
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.collapsing, "field 'collapsing'");
        target.collapsing = finder.castView(view, R.id.collapsing, "field 'collapsing'");
        // Unlike the other toolbar-area views bound just before it, appbar also forwards its
        // clicks to onClick.
        view = finder.findRequiredView(source, R.id.appbar, "field 'appbar' and method 'onClick'");
        target.appbar = finder.castView(view, R.id.appbar, "field 'appbar'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The last two lookups have no listeners. Their fields are set only if every earlier
        // lookup succeeded.
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.swipeLayout, "field 'swipeLayout'");
        target.swipeLayout = finder.castView(view, R.id.swipeLayout, "field 'swipeLayout'");
    }

    /**
     * unbind only clears the fields. The click listeners set in bind stay attached to the views,
     * and they still hold target.
     */
    @Override
    public void unbind(T target) {
        // After unbind, any code that reads these fields gets null until bind runs again.
        target.coverPickup = null;
        target.userName = null;
        target.userSex = null;
        target.ivRealNameCertification = null;
        target.userAddress = null;
        target.userFans = null;
        target.userAttention = null;
        target.userDegree = null;
        target.relInfo = null;
        target.homePageHead = null;
        target.homePageBack2 = null;
        target.relBack2 = null;
        target.tvTopTitle = null;
        target.ibtnActionbarMore = null;
        target.imageBtnIM = null;
        target.ibAddFriend = null;
        target.relHeadTitle = null;
        target.toolbar = null;
        target.collapsing = null;
        target.appbar = null;
        target.recyclerView = null;
        target.swipeLayout = null;
    }
}
