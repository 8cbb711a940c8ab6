/*
 * Connects the views of NearCommunityActivity's layout to its fields under ButterKnife's
 * ViewBinder contract, and ButterKnife.bind(this) in that activity depends on it. For each of
 * twelve ids, bind calls findRequiredView on the source, casts the view to the field's type
 * (recyclerView is an XRecyclerView), and assigns it to the target. Only the back-button layout
 * gets a click handler, which calls the target's no-argument onViewClicked. unbind sets every
 * bound field back to null.
 */
package cn.britenor.android.jyq.businessModel.community.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.widget.CusSwipeRefreshLayout;
import cn.britenor.android.jyq.widget.xrecycler.XRecyclerView;

public class NearCommunityActivity$$ViewBinder<T extends NearCommunityActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for each lookup. The description strings name the field, and the
        // method for the back layout, so a missing id produces a failure that points at the right
        // member.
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
                // The target's handler takes no view argument, because this is the only clickable
                // view.
                target.onViewClicked();
            }
        });
        // The right image button is bound only as a field. No listener is attached to it here.
        view = finder.findRequiredView(source, R.id.iv_button, "field 'ivButton'");
        target.ivButton = finder.castView(view, R.id.iv_button, "field 'ivButton'");
        view = finder.findRequiredView(source, R.id.tv_button, "field 'tvButton'");
        target.tvButton = finder.castView(view, R.id.tv_button, "field 'tvButton'");
        view = finder.findRequiredView(source, R.id.layout_right_button, "field 'layoutRightButton'");
        target.layoutRightButton = finder.castView(view, R.id.layout_right_button, "field 'layoutRightButton'");
        view = finder.findRequiredView(source, R.id.line, "field 'line'");
        // line is a plain View, so it is stored without a cast.
        target.line = view;
        view = finder.findRequiredView(source, R.id.tvGroupTitle, "field 'tvGroupTitle'");
        target.tvGroupTitle = finder.castView(view, R.id.tvGroupTitle, "field 'tvGroupTitle'");
        view = finder.findRequiredView(source, R.id.ivDelete, "field 'ivDelete'");
        target.ivDelete = finder.castView(view, R.id.ivDelete, "field 'ivDelete'");
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.swipeLayout, "field 'swipeLayout'");
        target.swipeLayout = finder.castView(view, R.id.swipeLayout, "field 'swipeLayout'");
    }

    @Override
    public void unbind(T target) {
        // After unbind the activity holds no view references, and reading any of these fields
        // gives null.
        target.headerTitle = null;
        target.ivBack = null;
        target.tvButtonLeft = null;
        target.layoutBackButton = null;
        target.ivButton = null;
        target.tvButton = null;
        target.layoutRightButton = null;
        target.line = null;
        target.tvGroupTitle = null;
        target.ivDelete = null;
        target.recyclerView = null;
        target.swipeLayout = null;
    }
}
