/*
 * Connects the fields of ExistWishListActivity to views found by resource id in a source, and
 * sends clicks on the back layout and the add-new button to the activity's onClick(View). bind
 * must run before the activity reads any of these fields. unbind later sets every field back to
 * null, so the activity stops holding the views.
 */
package cn.britenor.android.jyq.businessModel.wishlist.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.widget.xrecycler.XRecyclerView;

public class ExistWishListActivity$$ViewBinder<T extends ExistWishListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with the given description when the id is absent from the layout.
        // castView then checks that the view matches the field's type, and a mismatch error names
        // the field.
        target.ivBack = finder.castView((View) finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'"), R.id.iv_back, "field 'ivBack'");
        View view;
        // One local view is reused for each clickable widget, so the same instance receives both
        // the field assignment and the click listener.
        view = (View) finder.findRequiredView(source, R.id.layout_back_button, "field 'layoutBackButton' and method 'onClick'");
        target.layoutBackButton = finder.castView(view, R.id.layout_back_button, "field 'layoutBackButton'");
        // The debouncing listener drops repeated taps that arrive in quick succession, so a double
        // tap results in a single onClick call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked view is passed through so that onClick can switch on its id to tell
                // back and add-new apart.
                target.onClick(v);
            }
        });
        target.ivButton = finder.castView((View) finder.findRequiredView(source, R.id.iv_button, "field 'ivButton'"), R.id.iv_button, "field 'ivButton'");
        target.tvButton = finder.castView((View) finder.findRequiredView(source, R.id.tv_button, "field 'tvButton'"), R.id.tv_button, "field 'tvButton'");
        target.layoutRightButton = finder.castView((View) finder.findRequiredView(source, R.id.layout_right_button, "field 'layoutRightButton'"), R.id.layout_right_button, "field 'layoutRightButton'");
        target.headerTitle = finder.castView((View) finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'"), R.id.header_title, "field 'headerTitle'");
        // The field is typed as a plain View, so the view found needs no castView check.
        target.line = (View) finder.findRequiredView(source, R.id.line, "field 'line'");
        target.tvSelected = finder.castView((View) finder.findRequiredView(source, R.id.tvSelected, "field 'tvSelected'"), R.id.tvSelected, "field 'tvSelected'");
        target.recyclerView = finder.castView((View) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
        view = (View) finder.findRequiredView(source, R.id.btnAddNew, "field 'btnAddNew' and method 'onClick'");
        target.btnAddNew = finder.castView(view, R.id.btnAddNew, "field 'btnAddNew'");
        // The add-new button gets its own listener but calls the same onClick(View) as the back
        // layout.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Only the fields are cleared; the click listeners stay set on the views.
     */
    @Override
    public void unbind(T target) {
        target.ivBack = null;
        target.layoutBackButton = null;
        target.ivButton = null;
        target.tvButton = null;
        target.layoutRightButton = null;
        target.headerTitle = null;
        target.line = null;
        target.tvSelected = null;
        target.recyclerView = null;
        target.btnAddNew = null;
    }
}
