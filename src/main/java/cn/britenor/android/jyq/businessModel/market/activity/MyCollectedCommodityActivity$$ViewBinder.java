/*
 * Binds the commodity list screen's views to its fields and wires its back button: bind finds the
 * title, no-data label and list by id within source, casts each to its field's type, and attaches
 * the click handler; unbind clears the same three fields.
 */
package cn.britenor.android.jyq.businessModel.market.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.widget.xrecycler.XRecyclerView;

public class MyCollectedCommodityActivity$$ViewBinder<T extends MyCollectedCommodityActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description if the layout lacks this id, so the
        // layout must contain all four ids used here.
        view = finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'");
        target.headerTitle = finder.castView(view, R.id.header_title, "field 'headerTitle'");
        view = finder.findRequiredView(source, R.id.tv_no_data, "field 'tvNoData'");
        target.tvNoData = finder.castView(view, R.id.tv_no_data, "field 'tvNoData'");
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.layout_back_button, "method 'onClick'");
        // The debouncing listener filters out rapid repeated taps before onClick runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared; the back button keeps its listener.
        target.headerTitle = null;
        target.tvNoData = null;
        target.recyclerView = null;
    }
}
