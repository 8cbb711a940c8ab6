/*
 * Connects CommodityPageActivity to its layout. bind looks up nine views by id from the source,
 * casts each to its field type and stores it on the activity. It also wires five of them (back,
 * search, switch, top and track) to the activity's single onClick, which then dispatches on the
 * view id. unbind clears the same nine fields so the activity stops referring to the views, while
 * the click listeners stay attached to the views themselves.
 */
package cn.britenor.android.jyq.businessModel.market.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.widget.MyWaveSwipeRefreshLayout;
import cn.britenor.android.jyq.widget.filter.MyFilter;

public class CommodityPageActivity$$ViewBinder<T extends CommodityPageActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when the id is absent from the source, so every bound view must
        // exist in the layout; the quoted text names the field and method only for that error
        // message.
        view = finder.findRequiredView(source, R.id.wave_layout, "field 'swipeRefreshLayout'");
        // castView does the cast to the field type and reports a mismatch with the same
        // description, rather than letting a bare ClassCastException escape.
        target.swipeRefreshLayout = (MyWaveSwipeRefreshLayout) finder.castView(view, R.id.wave_layout, "field 'swipeRefreshLayout'");
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = (RecyclerView) finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.myFilter, "field 'textFilter'");
        target.textFilter = (MyFilter) finder.castView(view, R.id.myFilter, "field 'textFilter'");
        view = finder.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onClick'");
        target.ivBack = (ImageView) finder.castView(view, R.id.ivBack, "field 'ivBack'");
        // DebouncingOnClickListener drops a repeat click that arrives before the previous one has
        // finished being handled, so a fast double tap is not dispatched twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'");
        target.tvSearch = (TextView) finder.castView(view, R.id.tv_search, "field 'tvSearch'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.ivSwitch, "field 'ivSwitch' and method 'onClick'");
        target.ivSwitch = (ImageView) finder.castView(view, R.id.ivSwitch, "field 'ivSwitch'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.ibTop, "field 'ibTop' and method 'onClick'");
        target.ibTop = (ImageButton) finder.castView(view, R.id.ibTop, "field 'ibTop'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.ibTrack, "field 'ibTrack' and method 'onClick'");
        target.ibTrack = (ImageButton) finder.castView(view, R.id.ibTrack, "field 'ibTrack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_no_data, "field 'tv_no_data'");
        target.tv_no_data = (TextView) finder.castView(view, R.id.tv_no_data, "field 'tv_no_data'");
    }

    @Override
    public void unbind(T target) {
        // Clears exactly the fields that bind filled; after this call the activity must not touch
        // them until bind runs again.
        target.swipeRefreshLayout = null;
        target.recyclerView = null;
        target.textFilter = null;
        target.ivBack = null;
        target.tvSearch = null;
        target.ivSwitch = null;
        target.ibTop = null;
        target.ibTrack = null;
        target.tv_no_data = null;
    }
}
