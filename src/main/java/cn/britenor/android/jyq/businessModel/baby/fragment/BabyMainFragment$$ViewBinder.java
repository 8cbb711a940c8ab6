/*
 * Binds BabyMainFragment's views from the inflated layout to its fields, and sends clicks on four
 * of them to the fragment's handler methods. bind looks up each id in the source view, casts the
 * view to the field's type and stores it in the target, attaching a click listener where the
 * fragment handles clicks. unbind clears the same seven fields.
 */
package cn.britenor.android.jyq.businessModel.baby.fragment;

import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;

/**
 * Typed on T so that one binder serves BabyMainFragment and any subclass, with target fields
 * reached directly.
 */
public class BabyMainFragment$$ViewBinder<T extends BabyMainFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description when the id is absent from the
        // layout, so a renamed or removed view surfaces at bind time rather than as a later null
        // field.
        view = (View) finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'");
        target.tabLayout = finder.castView(view, R.id.tabLayout, "field 'tabLayout'");
        view = (View) finder.findRequiredView(source, R.id.ibMore, "field 'ibMore' and method 'onMoreClick'");
        target.ibMore = finder.castView(view, R.id.ibMore, "field 'ibMore'");
        // DebouncingOnClickListener ignores further clicks that arrive before it re-enables clicks
        // after the first, so a double tap calls onMoreClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMoreClick();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.rlTitle, "field 'rlTitle'");
        target.rlTitle = finder.castView(view, R.id.rlTitle, "field 'rlTitle'");
        view = (View) finder.findRequiredView(source, R.id.fabAdd, "field 'fabAdd' and method 'onAddClick'");
        target.fabAdd = finder.castView(view, R.id.fabAdd, "field 'fabAdd'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAddClick();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
        target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
        view = (View) finder.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onBackClick'");
        target.ivBack = finder.castView(view, R.id.ivBack, "field 'ivBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackClick();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ibPrivacy, "field 'ibPrivacy' and method 'onPrivacyClick'");
        target.ibPrivacy = finder.castView(view, R.id.ibPrivacy, "field 'ibPrivacy'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPrivacyClick();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Nulling these fields lets the fragment drop its references to the destroyed view tree;
        // click listeners remain on the views themselves.
        target.tabLayout = null;
        target.ibMore = null;
        target.rlTitle = null;
        target.fabAdd = null;
        target.viewPager = null;
        target.ivBack = null;
        target.ibPrivacy = null;
    }
}
