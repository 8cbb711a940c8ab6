/*
 * Looks up each view of the shop screen by resource id, stores it in the matching field of the
 * activity, and attaches click listeners to five of them that forward to the activity's handlers.
 * bind must run before any of those fields are read. unbind clears every field that bind set, so
 * the activity no longer holds the views.
 */
package cn.britenor.android.jyq.businessModel.market.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.widget.xrecycler.XRecyclerView;

public class BusinessShopdDetailActivity$$ViewBinder<T extends BusinessShopdDetailActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each lookup is required: if the layout lacks an id, or the view found is not of the field's
     * type, binding stops with an error that names the field from its description string. The one
     * `view` local is reused for every lookup, so each listener is attached right after its own
     * view is fetched.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onClick'");
        target.ivBack = finder.castView(view, R.id.ivBack, "field 'ivBack'");
        // The debouncing listener ignores clicks that arrive before the previous click has been
        // handled, so rapid taps do not run the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // The clicked view is passed on so onClick can switch on its id; ivBack, tvAll,
                // ivSetting and ivPublishGoods all share this one handler.
                target.onClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onSearchClick'");
        target.tvSearch = finder.castView(view, R.id.tv_search, "field 'tvSearch'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Search takes no view argument, so its own handler is called instead of the
                // shared onClick.
                target.onSearchClick();
            }
        });
        view = finder.findRequiredView(source, R.id.tvAll, "field 'tvAll' and method 'onClick'");
        target.tvAll = finder.castView(view, R.id.tvAll, "field 'tvAll'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.ivSetting, "field 'ivSetting' and method 'onClick'");
        target.ivSetting = finder.castView(view, R.id.ivSetting, "field 'ivSetting'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_header, "field 'rlHeader'");
        target.rlHeader = finder.castView(view, R.id.rl_header, "field 'rlHeader'");
        view = finder.findRequiredView(source, R.id.line, "field 'line'");
        // The divider field is a plain View, so no cast is needed.
        target.line = view;
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.recyclerView2, "field 'recyclerView2'");
        target.recyclerView2 = finder.castView(view, R.id.recyclerView2, "field 'recyclerView2'");
        view = finder.findRequiredView(source, R.id.tv_no_data, "field 'tvNoData'");
        target.tvNoData = finder.castView(view, R.id.tv_no_data, "field 'tvNoData'");
        view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
        target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
        view = finder.findRequiredView(source, R.id.ivPublishGoods, "field 'ivPublishGoods' and method 'onClick'");
        target.ivPublishGoods = finder.castView(view, R.id.ivPublishGoods, "field 'ivPublishGoods'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });

    }

    /**
     * Only the fields are cleared; the listeners stay attached to the views themselves.
     */
    @Override
    public void unbind(T target) {
        target.ivBack = null;
        target.tvSearch = null;
        target.tvAll = null;
        target.ivSetting = null;
        target.rlHeader = null;
        target.line = null;
        target.recyclerView = null;
        target.recyclerView2 = null;
        target.tvNoData = null;
        target.swipeRefreshLayout = null;
        target.ivPublishGoods = null;

    }
}
