/*
 * Connects the views of MyCommunityListActivity's layout to its fields and sets up their click
 * handlers, following ButterKnife's ViewBinder contract, which ButterKnife.bind(this) in the
 * activity relies on. bind looks up each id in the source with findRequiredView, casts the view to
 * the field's declared type, and stores it on the target. Two views, the back-button layout and
 * the right image button, also forward clicks to the target's onViewClicked. unbind sets the same
 * ten fields back to null.
 */
package cn.britenor.android.jyq.businessModel.community.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.widget.CusSwipeRefreshLayout;

public class MyCommunityListActivity$$ViewBinder<T extends MyCommunityListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. Each description string names the field, and the
        // method where one is bound, so that the failure findRequiredView reports for an id
        // missing from the layout points at the right member.
        View view;
        view = finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'");
        target.headerTitle = finder.castView(view, R.id.header_title, "field 'headerTitle'");
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
        target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
        view = finder.findRequiredView(source, R.id.tv_button_left, "field 'tvButtonLeft'");
        target.tvButtonLeft = finder.castView(view, R.id.tv_button_left, "field 'tvButtonLeft'");
        view = finder.findRequiredView(source, R.id.layout_back_button, "field 'layoutBackButton' and method 'onViewClicked'");
        target.layoutBackButton = finder.castView(view, R.id.layout_back_button, "field 'layoutBackButton'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // The clicked view is passed on so that onViewClicked can tell the two buttons
                // apart by id.
                target.onViewClicked(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_button, "field 'ivButton' and method 'onViewClicked'");
        target.ivButton = finder.castView(view, R.id.iv_button, "field 'ivButton'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_button, "field 'tvButton'");
        target.tvButton = finder.castView(view, R.id.tv_button, "field 'tvButton'");
        view = finder.findRequiredView(source, R.id.layout_right_button, "field 'layoutRightButton'");
        target.layoutRightButton = finder.castView(view, R.id.layout_right_button, "field 'layoutRightButton'");
        view = finder.findRequiredView(source, R.id.line, "field 'line'");
        // line is declared as a plain View, so it is stored without a cast.
        target.line = view;
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.swipeLayout, "field 'swipeLayout'");
        target.swipeLayout = finder.castView(view, R.id.swipeLayout, "field 'swipeLayout'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields drops the activity's references to the views. Any field read after
        // this point is null.
        target.headerTitle = null;
        target.ivBack = null;
        target.tvButtonLeft = null;
        target.layoutBackButton = null;
        target.ivButton = null;
        target.tvButton = null;
        target.layoutRightButton = null;
        target.line = null;
        target.recyclerView = null;
        target.swipeLayout = null;
    }
}
