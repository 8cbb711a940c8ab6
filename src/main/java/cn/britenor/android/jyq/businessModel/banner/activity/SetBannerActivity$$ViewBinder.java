/*
 * Butter Knife view binder for SetBannerActivity: bind finds each required view by id in the
 * source, casts it, and stores it in the matching field of the target, and unbind clears those
 * fields again. tvSet is the only view that also gets a click listener, which forwards clicks to
 * target.onClick.
 */
package cn.britenor.android.jyq.businessModel.banner.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.widget.photoPickUp.PhotoPickup;
import cn.britenor.android.jyq.widget.title.TitleBar;

public class SetBannerActivity$$ViewBinder<T extends SetBannerActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails when the id is missing from the layout, and castView fails when
        // the view is not of the field's type; the string is the description used in those failure
        // messages.
        target.photoUpload = (PhotoPickup) finder.castView((View) finder.findRequiredView(source, R.id.photoUpload, "field 'photoUpload'"), R.id.photoUpload, "field 'photoUpload'");
        target.recyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
        View view;
        view = (View) finder.findRequiredView(source, R.id.tvSet, "field 'tvSet' and method 'onClick'");
        target.tvSet = (TextView) finder.castView(view, R.id.tvSet, "field 'tvSet'");
        // DebouncingOnClickListener drops a click that arrives while an earlier click on any
        // debounced view is still being handled, so a fast double tap on tvSet runs onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.titleBar = (TitleBar) finder.castView((View) finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'"), R.id.titleBar, "field 'titleBar'");
        target.tvTip = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvTip, ""), R.id.tvTip, "");
        target.layoutSet = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.layoutSet, "field 'layoutSet'"), R.id.layoutSet, "field 'layoutSet'");
    }

    @Override
    public void unbind(T target) {
        // Clearing every field lets the views be collected once the activity's layout is gone;
        // after this the fields must not be used until bind runs again.
        target.photoUpload = null;
        target.recyclerView = null;
        target.tvSet = null;
        target.titleBar = null;
        target.tvTip = null;
        target.layoutSet = null;
    }

}
