/*
 * Binds the views of CharacterReferrerActivity's layout to its fields and connects three of them
 * to its click handler. bind looks up each id through finder.findRequiredView and casts the result
 * to the field's type with castView. For tvYes, tvNo and fragmentDel it also sets a
 * DebouncingOnClickListener that passes the clicked view to target.onClick, which then switches on
 * the view id. unbind sets the same eleven fields back to null, so the activity stops holding its
 * views.
 */
package cn.britenor.android.jyq.businessModel.character.activity;

import android.view.View;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

/**
 * The type bound T must be CharacterReferrerActivity or a subclass, because bind writes that
 * class's package-visible fields directly.
 */
public class CharacterReferrerActivity$$ViewBinder<T extends cn.britenor.android.jyq.businessModel.character.activity.CharacterReferrerActivity>
implements ButterKnife.ViewBinder<T> { public CharacterReferrerActivity$$ViewBinder () { } @java.lang.Override @java.lang.SuppressWarnings("unchecked") public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // ButterKnife throws if a required view is missing from the layout, and it uses the
        // description string in the message. A layout without titleBar therefore fails here,
        // before any later field is set.
        view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
        target.titleBar = finder.castView(view, R.id.titleBar, "field 'titleBar'");

        // A single lookup supplies both the tvYes field and the view that gets the listener, so
        // both always refer to the same view.
        view = finder.findRequiredView(source, R.id.tvYes, "field 'tvYes' and method 'onClick'");
        target.tvYes = finder.castView(view, R.id.tvYes, "field 'tvYes'");
        // The debouncing listener drops clicks that arrive while an earlier click is still being
        // handled, so a fast double tap on tvYes runs onClick once.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
                android.view.View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tvNo, "field 'tvNo' and method 'onClick'");
        target.tvNo = finder.castView(view, R.id.tvNo, "field 'tvNo'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
                android.view.View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.layoutSearch, "field 'layoutSearch'");
        target.layoutSearch = finder.castView(view, R.id.layoutSearch, "field 'layoutSearch'");

        view = finder.findRequiredView(source, R.id.layoutName, "field 'layoutName'");
        target.layoutName = finder.castView(view, R.id.layoutName, "field 'layoutName'");

        view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");

        view = finder.findRequiredView(source, R.id.fragmentDel, "field 'fragmentDel' and method 'onClick'");
        target.fragmentDel = finder.castView(view, R.id.fragmentDel, "field 'fragmentDel'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
                android.view.View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.edSearch, "field 'edSearch'");
        target.edSearch = finder.castView(view, R.id.edSearch, "field 'edSearch'");

        view = finder.findRequiredView(source, R.id.wave_layout, "field 'wave_layout'");
        target.wave_layout = finder.castView(view, R.id.wave_layout, "field 'wave_layout'");

        view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
        target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");

        view = finder.findRequiredView(source, R.id.ivhead, "field 'ivhead'");
        target.ivhead = finder.castView(view, R.id.ivhead, "field 'ivhead'");

    }

    /**
     * Only fields are cleared here; the click listeners stay on the views. This is harmless
     * because the views are no longer referenced by the activity.
     */
    @Override public void unbind(T target) {
        target.titleBar = null;

        target.tvYes = null;

        target.tvNo = null;

        target.layoutSearch = null;

        target.layoutName = null;

        target.tvName = null;

        target.fragmentDel = null;

        target.edSearch = null;

        target.wave_layout = null;

        target.recyclerview = null;

        target.ivhead = null;

    }
}
