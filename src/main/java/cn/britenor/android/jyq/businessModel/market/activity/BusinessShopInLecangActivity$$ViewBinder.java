/*
 * Looks up each view the activity declares by its id in the given source, casts it to the field's
 * type and stores it on the activity. It also attaches a click handler to the back-button layout,
 * and unbind later sets the same fields back to null. bind must run after the layout is inflated,
 * because findRequiredView throws when an id is absent and uses the description string to name the
 * field in the message.
 */
package cn.britenor.android.jyq.businessModel.market.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;

public class BusinessShopInLecangActivity$$ViewBinder<T extends BusinessShopInLecangActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.ivBack = finder.castView(finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'"), R.id.iv_back, "field 'ivBack'");
        View view;
        // The back layout is fetched once and used for both the field and the click listener, so
        // its description names both the field and the onClick method.
        view = finder.findRequiredView(source, R.id.layout_back_button, "field 'layoutBackButton' and method 'onClick'");
        target.layoutBackButton = finder.castView(view, R.id.layout_back_button, "field 'layoutBackButton'");
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
        // reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view ) {
                target.onClick();
            }
        });
        target.ivButton = finder.castView(finder.findRequiredView(source, R.id.iv_button, "field 'ivButton'"), R.id.iv_button, "field 'ivButton'");
        target.tvButton = finder.castView(finder.findRequiredView(source, R.id.tv_button, "field 'tvButton'"), R.id.tv_button, "field 'tvButton'");
        target.layoutRightButton = finder.castView(finder.findRequiredView(source, R.id.layout_right_button, "field 'layoutRightButton'"), R.id.layout_right_button, "field 'layoutRightButton'");
        target.headerTitle = finder.castView(finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'"), R.id.header_title, "field 'headerTitle'");
        // line is declared as a plain View, so it is stored without castView.
        target.line = finder.findRequiredView(source, R.id.line, "field 'line'");
        target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
        target.swipeLayout = finder.castView(finder.findRequiredView(source, R.id.swipeLayout, "field 'swipeLayout'"), R.id.swipeLayout, "field 'swipeLayout'");
    }

    /**
     * Clears the nine fields bound above; the listener set on the back layout stays on the view.
     */
    @Override public void unbind(T target) {
        target.ivBack = null;
        target.layoutBackButton = null;
        target.ivButton = null;
        target.tvButton = null;
        target.layoutRightButton = null;
        target.headerTitle = null;
        target.line = null;
        target.recyclerView = null;
        target.swipeLayout = null;
    }
}
