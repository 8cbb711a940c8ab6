/*
 * Connects the views of AddCommodityStyleActivity's layout to its annotated fields and routes
 * clicks on two of them to the activity's onClick. bind looks up each id in the source with
 * findRequiredView, casts it to the field's type and stores it on the target. unbind sets the same
 * eight fields back to null.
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

public class AddCommodityStyleActivity$$ViewBinder<T extends AddCommodityStyleActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, so each listener below attaches to the view found
        // just before it.
        View view;
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
        target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
        // The description string names both the field and the method, so a failed lookup reports
        // both bindings that depend on this id.
        view = finder.findRequiredView(source, R.id.layout_back_button, "field 'layoutBackButton' and method 'onClick'");
        target.layoutBackButton = finder.castView(view, R.id.layout_back_button, "field 'layoutBackButton'");
        // DebouncingOnClickListener drops rapid repeat taps; doClick forwards to target.onClick,
        // which tells the two buttons apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_button, "field 'ivButton' and method 'onClick'");
        target.ivButton = finder.castView(view, R.id.iv_button, "field 'ivButton'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_button, "field 'tvButton'");
        target.tvButton = finder.castView(view, R.id.tv_button, "field 'tvButton'");
        view = finder.findRequiredView(source, R.id.layout_right_button, "field 'layoutRightButton'");
        target.layoutRightButton = finder.castView(view, R.id.layout_right_button, "field 'layoutRightButton'");
        view = finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'");
        target.headerTitle = finder.castView(view, R.id.header_title, "field 'headerTitle'");
        view = finder.findRequiredView(source, R.id.line, "field 'line'");
        // The field is a plain View, so the found view is stored without a cast.
        target.line = view;
        view = finder.findRequiredView(source, R.id.styleList, "field 'styleRecyclerView'");
        target.styleRecyclerView = finder.castView(view, R.id.styleList, "field 'styleRecyclerView'");
    }

    /**
     * Clears every field that bind set, so the binder holds no views of the target once it is
     * released.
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
        target.styleRecyclerView = null;
    }
}
