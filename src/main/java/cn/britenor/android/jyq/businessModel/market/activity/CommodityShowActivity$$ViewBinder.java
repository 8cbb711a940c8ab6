/*
 * Connects CommodityShowActivity to its layout. bind finds and casts the header title, list, menu
 * button and top image into the activity's fields, and routes clicks on the back button layout to
 * onBackClick. The back layout is not stored in a field, so unbind clears only the four fields and
 * the listener stays on the view.
 */
package cn.britenor.android.jyq.businessModel.market.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.widget.xrecycler.XRecyclerView;

public class CommodityShowActivity$$ViewBinder<T extends CommodityShowActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if an id is missing from the layout, naming the field or method
        // given in the text.
        view = finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'");
        target.headerTitle = (TextView) finder.castView(view, R.id.header_title, "field 'headerTitle'");
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = (XRecyclerView) finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.iv_button, "field 'ivButton'");
        target.ivButton = (ImageView) finder.castView(view, R.id.iv_button, "field 'ivButton'");
        view = finder.findRequiredView(source, R.id.ivTop, "field 'ivTop'");
        target.ivTop = (ImageView) finder.castView(view, R.id.ivTop, "field 'ivTop'");
        view = finder.findRequiredView(source, R.id.layout_back_button, "method 'onBackClick'");
        // The debouncing listener filters rapid repeat taps, so one double tap does not call
        // finish twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onBackClick();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.headerTitle = null;
        target.recyclerView = null;
        target.ivButton = null;
        target.ivTop = null;
    }
}
