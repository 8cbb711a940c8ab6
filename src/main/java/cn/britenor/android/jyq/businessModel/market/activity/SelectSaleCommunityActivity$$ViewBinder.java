/*
 * Connects SelectSaleCommunityActivity to its layout. bind looks up eight views by resource id
 * through the finder and stores them in the target's fields. It also attaches a click listener to
 * six of them, and each listener forwards the click to the target's single onClick method. unbind
 * sets the same eight fields back to null so the target no longer holds the views.
 */
package cn.britenor.android.jyq.businessModel.market.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;

/**
 * Generic over T so one binder serves the activity and any subclass; ButterKnife.bind locates it
 * by the class name with the $$ViewBinder suffix.
 */
public class SelectSaleCommunityActivity$$ViewBinder<T extends SelectSaleCommunityActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {

        View view;
        // findRequiredView fails with an error that carries the description string when the id is
        // absent from source, so a layout missing any of these ids stops binding at that view.
        view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
        // castView casts the found view to the field's declared type; a type mismatch raises an
        // error carrying the same description.
        target.titleBar = finder.castView(view, R.id.titleBar, "field 'titleBar'");
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.tvCommunityName, "field 'tvCommunityName' and method 'onClick'");
        target.tvCommunityName = finder.castView(view, R.id.tvCommunityName, "field 'tvCommunityName'");
        // DebouncingOnClickListener drops a click that arrives before the previous click's
        // handling has been re-enabled, so a quick double tap on a slot runs onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
        public void doClick(View p0) {
                // All six listeners call the same onClick, which tells the slots apart by the
                // clicked view's id.
                target.onClick(p0);
        }
        });
        view = finder.findRequiredView(source, R.id.tvCommunityType, "field 'tvCommunityType' and method 'onClick'");
        target.tvCommunityType = finder.castView(view, R.id.tvCommunityType, "field 'tvCommunityType'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tvCommunityName2, "field 'tvCommunityName2' and method 'onClick'");
        target.tvCommunityName2 = finder.castView(view, R.id.tvCommunityName2, "field 'tvCommunityName2'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tvCommunityType2, "field 'tvCommunityType2' and method 'onClick'");
        target.tvCommunityType2 = finder.castView(view, R.id.tvCommunityType2, "field 'tvCommunityType2'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tvCommunityName3, "field 'tvCommunityName3' and method 'onClick'");
        target.tvCommunityName3 = finder.castView(view, R.id.tvCommunityName3, "field 'tvCommunityName3'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tvCommunityType3, "field 'tvCommunityType3' and method 'onClick'");
        target.tvCommunityType3 = finder.castView(view, R.id.tvCommunityType3, "field 'tvCommunityType3'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields lets the activity release the old view tree; the listeners set in
        // bind stay attached to the views themselves.
        target.titleBar = null;
        target.recyclerView = null;
        target.tvCommunityName = null;
        target.tvCommunityType = null;
        target.tvCommunityName2 = null;
        target.tvCommunityType2 = null;
        target.tvCommunityName3 = null;
        target.tvCommunityType3 = null;
    }
}
