/*
 * Connects MyWishListActivity's header views, its recycler view and its empty-state text by
 * resource id. It wires two click handlers: the back layout calls onClick() and the right-hand
 * header image calls onAddWishClick(). bind must run before the activity uses these fields, and
 * unbind sets each one back to null.
 */
package cn.britenor.android.jyq.businessModel.wishlist.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.widget.xrecycler.XRecyclerView;

public class MyWishListActivity$$ViewBinder<T extends MyWishListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.ivBack = finder.castView((View) finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'"), R.id.iv_back, "field 'ivBack'");
        View view;
        // The description names both the field and the method, so a missing view reports both in
        // its error.
        view = (View) finder.findRequiredView(source, R.id.layout_back_button, "field 'layoutBackButton' and method 'onClick'");
        target.layoutBackButton = finder.castView(view, R.id.layout_back_button, "field 'layoutBackButton'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // onClick() takes no arguments, so the clicked view is not passed on.
                target.onClick();
            }
        });
        // The add-wish listener is attached to the image view itself, not to layoutRightButton,
        // which only gets a field.
        view = (View) finder.findRequiredView(source, R.id.iv_button, "field 'ivButton' and method 'onAddWishClick'");
        target.ivButton = finder.castView(view, R.id.iv_button, "field 'ivButton'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAddWishClick();
            }
        });
        target.tvButton = finder.castView((View) finder.findRequiredView(source, R.id.tv_button, "field 'tvButton'"), R.id.tv_button, "field 'tvButton'");
        target.layoutRightButton = finder.castView((View) finder.findRequiredView(source, R.id.layout_right_button, "field 'layoutRightButton'"), R.id.layout_right_button, "field 'layoutRightButton'");
        target.headerTitle = finder.castView((View) finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'"), R.id.header_title, "field 'headerTitle'");
        target.line = (View) finder.findRequiredView(source, R.id.line, "field 'line'");
        target.recyclerView = finder.castView((View) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
        // The empty-state text must exist in the layout, because the activity switches between it
        // and the list.
        target.tvNoData = finder.castView((View) finder.findRequiredView(source, R.id.tvNoData, "field 'tvNoData'"), R.id.tvNoData, "field 'tvNoData'");
    }

    /**
     * The listeners set in bind stay on the views; only the fields are cleared.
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
        target.recyclerView = null;
        target.tvNoData = null;
    }
}
