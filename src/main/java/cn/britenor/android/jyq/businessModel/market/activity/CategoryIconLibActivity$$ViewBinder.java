/*
 * Wires CategoryIconLibActivity's annotated view fields to the inflated layout and routes two
 * click targets to its onViewClicked handler. bind can only succeed once the layout holds every
 * listed id, because each lookup is required. unbind later clears the same eleven fields. Views
 * that need both a field and a listener are found once, cast into the field, and then given a
 * debouncing click listener.
 */
package cn.britenor.android.jyq.businessModel.market.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.widget.photoPickUp.PhotoPickup;

public class CategoryIconLibActivity$$ViewBinder<T extends CategoryIconLibActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Reused for the two views that need both a field and a click listener, so the same found
        // view is cast and then given a listener.
        View view;
        // findRequiredView fails with an error naming the quoted field when the id is absent from
        // the layout, and castView fails when the view is not of the field's type; the description
        // strings only feed those messages.
        target.headerTitle = finder.castView((View) finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'"), R.id.header_title, "field 'headerTitle'");
        target.ivBack = finder.castView((View) finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'"), R.id.iv_back, "field 'ivBack'");
        target.tvButtonLeft = finder.castView((View) finder.findRequiredView(source, R.id.tv_button_left, "field 'tvButtonLeft'"), R.id.tv_button_left, "field 'tvButtonLeft'");
        view = (View) finder.findRequiredView(source, R.id.layout_back_button, "field 'layoutBackButton' and method 'onViewClicked'");
        target.layoutBackButton = finder.castView(view, R.id.layout_back_button, "field 'layoutBackButton'");
        // The debouncing listener drops quick repeat taps, so a double tap reaches onViewClicked
        // once; onCreate later sets its own listener on this same view, replacing this one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivButton = finder.castView((View) finder.findRequiredView(source, R.id.iv_button, "field 'ivButton'"), R.id.iv_button, "field 'ivButton'");
        target.tvButton = finder.castView((View) finder.findRequiredView(source, R.id.tv_button, "field 'tvButton'"), R.id.tv_button, "field 'tvButton'");
        target.layoutRightButton = finder.castView((View) finder.findRequiredView(source, R.id.layout_right_button, "field 'layoutRightButton'"), R.id.layout_right_button, "field 'layoutRightButton'");
        // No cast is needed because the field is declared as a plain View.
        target.line = (View) finder.findRequiredView(source, R.id.line, "field 'line'");
        target.photoPickup = finder.castView((View) finder.findRequiredView(source, R.id.photoPickup, "field 'photoPickup'"), R.id.photoPickup, "field 'photoPickup'");
        view = (View) finder.findRequiredView(source, R.id.tvLocalPhoto, "field 'tvLocalPhoto' and method 'onViewClicked'");
        target.tvLocalPhoto = finder.castView(view, R.id.tvLocalPhoto, "field 'tvLocalPhoto'");
        // Same routing as the back button; onViewClicked tells the two apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.recyclerView = finder.castView((View) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared; the listeners set in bind stay on the views.
        target.headerTitle = null;
        target.ivBack = null;
        target.tvButtonLeft = null;
        target.layoutBackButton = null;
        target.ivButton = null;
        target.tvButton = null;
        target.layoutRightButton = null;
        target.line = null;
        target.photoPickup = null;
        target.tvLocalPhoto = null;
        target.recyclerView = null;
    }
}
