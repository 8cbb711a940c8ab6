/*
 * Looks up each view the pay-completed screen needs in the given source by resource id and stores
 * it, cast to the field's type, in the matching field of the target activity. unbind clears those
 * same nine fields again. bind must run before the activity reads any of these fields, and each
 * lookup carries a description string that names the field when the view is missing. Only the
 * back-button layout gets a listener.
 */
package cn.britenor.android.jyq.businessModel.mys.activity.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.widget.xrecycler.XRecyclerView;

public class PayCompletedActivity$$ViewBinder<T extends PayCompletedActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
        target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
        view = finder.findRequiredView(source, R.id.layout_back_button, "field 'layoutBackButton' and method 'onClick'");
        target.layoutBackButton = finder.castView(view, R.id.layout_back_button, "field 'layoutBackButton'");
        // The debouncing wrapper filters rapid repeated taps, then hands the clicked view to
        // target.onClick, whose switch matches layout_back_button's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_button, "field 'ivButton'");
        target.ivButton = finder.castView(view, R.id.iv_button, "field 'ivButton'");
        view = finder.findRequiredView(source, R.id.tv_button, "field 'tvButton'");
        target.tvButton = finder.castView(view, R.id.tv_button, "field 'tvButton'");
        view = finder.findRequiredView(source, R.id.layout_right_button, "field 'layoutRightButton'");
        target.layoutRightButton = finder.castView(view, R.id.layout_right_button, "field 'layoutRightButton'");
        view = finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'");
        target.headerTitle = finder.castView(view, R.id.header_title, "field 'headerTitle'");
        // line is stored as a plain View, so no cast is needed.
        view = finder.findRequiredView(source, R.id.line, "field 'line'");
        target.line = view;
        view = finder.findRequiredView(source, R.id.tv_button_left, "field 'tvButtonLeft'");
        target.tvButtonLeft = finder.castView(view, R.id.tv_button_left, "field 'tvButtonLeft'");
        view = finder.findRequiredView(source, R.id.guestYouLikeList, "field 'guestYouLikeList'");
        target.guestYouLikeList = finder.castView(view, R.id.guestYouLikeList, "field 'guestYouLikeList'");
    }

    @Override
    public void unbind(T target) {
        // Nulling every field drops the activity's references to its views; after this, any use of
        // them throws NullPointerException.
        target.ivBack = null;
        target.layoutBackButton = null;
        target.ivButton = null;
        target.tvButton = null;
        target.layoutRightButton = null;
        target.headerTitle = null;
        target.line = null;
        target.tvButtonLeft = null;
        target.guestYouLikeList = null;
    }
}
