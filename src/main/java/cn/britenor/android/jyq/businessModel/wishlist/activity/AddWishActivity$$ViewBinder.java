/*
 * Binds the views of AddWishActivity's layout onto its fields and routes clicks on six of those
 * views to the activity's single onClick handler. bind must run after the layout has been set on
 * the source, and it fills all twenty fields before any click can arrive. unbind clears the same
 * twenty fields so that the activity no longer holds the views. Both methods work on the same
 * fields the activity declares with @Bind.
 */
package cn.britenor.android.jyq.businessModel.wishlist.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;

/**
 * Generic over T so that a subclass of AddWishActivity can be bound too; every field it writes
 * must stay visible to this package, or these assignments no longer compile.
 */
public class AddWishActivity$$ViewBinder<T extends AddWishActivity> implements ButterKnife.ViewBinder<T> {

    /**
     * target is final because the anonymous click listeners below capture it. Each required lookup
     * throws if the id is missing from the layout, and the text argument names the field in that
     * error message.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // castView converts the found View to the field's declared type, here ImageView; a layout
        // element of a different type fails at this point with the field name in the message.
        target.ivBack = finder.castView(finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'"), R.id.iv_back, "field 'ivBack'");
        // The back-button layout is looked up twice, once to store into the field and once to
        // attach the listener; both lookups return the same view for the same id.
        target.layoutBackButton = finder.castView(finder.findRequiredView(source, R.id.layout_back_button, "field 'layoutBackButton' and method 'onClick'"), R.id.layout_back_button, "field 'layoutBackButton'");
        ((View) finder.findRequiredView(source, R.id.layout_back_button, "field 'layoutBackButton' and method 'onClick'")).setOnClickListener(
                new DebouncingOnClickListener() {
                    // DebouncingOnClickListener drops a repeated tap that arrives before the
                    // previous click has been dispatched, so a double tap opens only one picker or
                    // next screen.
                    @Override
                    public void doClick(View p0) {
                        // All six listeners call the same onClick, which tells the views apart by
                        // their id; a new clickable view needs both a listener here and a case in
                        // that switch.
                        target.onClick(p0);
                    }
                });
        // Right-hand header button pieces are bound as fields only; no listener is attached to
        // them here.
        target.ivButton = finder.castView(finder.findRequiredView(source, R.id.iv_button, "field 'ivButton'"), R.id.iv_button, "field 'ivButton'");
        target.tvButton = finder.castView(finder.findRequiredView(source, R.id.tv_button, "field 'tvButton'"), R.id.tv_button, "field 'tvButton'");
        target.layoutRightButton = finder.castView(finder.findRequiredView(source, R.id.layout_right_button, "field 'layoutRightButton'"), R.id.layout_right_button, "field 'layoutRightButton'");
        target.headerTitle = finder.castView(finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'"), R.id.header_title, "field 'headerTitle'");
        // Icon and arrow images in the selection rows are bound only as fields and receive no
        // click handling.
        target.layoutIcon = finder.castView(finder.findRequiredView(source, R.id.layoutIcon, "field 'layoutIcon'"), R.id.layoutIcon, "field 'layoutIcon'");
        target.ivIcon4 = finder.castView(finder.findRequiredView(source, R.id.iv_icon4, "field 'ivIcon4'"), R.id.iv_icon4, "field 'ivIcon4'");
        // Airline-company row: stored as a field and given a click listener that opens the company
        // picker through onClick.
        target.layoutSelectPlaneCompany = finder.castView(finder.findRequiredView(source, R.id.layoutSelectPlaneCompany, "field 'layoutSelectPlaneCompany' and method 'onClick'"), R.id.layoutSelectPlaneCompany, "field 'layoutSelectPlaneCompany'");
        ((View) finder.findRequiredView(source, R.id.layoutSelectPlaneCompany, "field 'layoutSelectPlaneCompany' and method 'onClick'")).setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
        target.ivIcon2 = finder.castView(finder.findRequiredView(source, R.id.iv_icon2, "field 'ivIcon2'"), R.id.iv_icon2, "field 'ivIcon2'");
        // Aircraft-model row, bound and wired the same way as the company row.
        target.layoutSelectPlaneModel = finder.castView(finder.findRequiredView(source, R.id.layoutSelectPlaneModel, "field 'layoutSelectPlaneModel' and method 'onClick'"), R.id.layoutSelectPlaneModel, "field 'layoutSelectPlaneModel'");
        ((View) finder.findRequiredView(source, R.id.layoutSelectPlaneModel, "field 'layoutSelectPlaneModel' and method 'onClick'")).setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
        target.ivIcon5 = finder.castView(finder.findRequiredView(source, R.id.iv_icon5, "field 'ivIcon5'"), R.id.iv_icon5, "field 'ivIcon5'");
        // Scale row, also routed to onClick.
        target.layoutSelectPlaneScale = finder.castView(finder.findRequiredView(source, R.id.layoutSelectPlaneScale, "field 'layoutSelectPlaneScale' and method 'onClick'"), R.id.layoutSelectPlaneScale, "field 'layoutSelectPlaneScale'");
        ((View) finder.findRequiredView(source, R.id.layoutSelectPlaneScale, "field 'layoutSelectPlaneScale' and method 'onClick'")).setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
        target.ivIcon6 = finder.castView(finder.findRequiredView(source, R.id.iv_icon6, "field 'ivIcon6'"), R.id.iv_icon6, "field 'ivIcon6'");
        // Painting row, routed to onClick; its result comes back through onActivityResult.
        target.layoutSelectPlanePainting = finder.castView(finder.findRequiredView(source, R.id.layoutSelectPlanePainting, "field 'layoutSelectPlanePainting' and method 'onClick'"), R.id.layoutSelectPlanePainting, "field 'layoutSelectPlanePainting'");
        ((View) finder.findRequiredView(source, R.id.layoutSelectPlanePainting, "field 'layoutSelectPlanePainting' and method 'onClick'")).setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
        // The four labels below show either the placeholder prompt or the chosen value, and
        // onClick compares them against the prompts to check that every choice has been made.
        target.tvCompany = finder.castView(finder.findRequiredView(source, R.id.tvCompany, "field 'tvCompany'"), R.id.tvCompany, "field 'tvCompany'");
        target.tvPlaneModel = finder.castView(finder.findRequiredView(source, R.id.tvPlaneModel, "field 'tvPlaneModel'"), R.id.tvPlaneModel, "field 'tvPlaneModel'");
        target.tvPlaneScale = finder.castView(finder.findRequiredView(source, R.id.tvPlaneScale, "field 'tvPlaneScale'"), R.id.tvPlaneScale, "field 'tvPlaneScale'");
        target.tvPlanePainting = finder.castView(finder.findRequiredView(source, R.id.tvPlanePainting, "field 'tvPlanePainting'"), R.id.tvPlanePainting, "field 'tvPlanePainting'");
        // Next button is a TextView rather than a Button, and castView casts to that declared
        // type.
        target.btnNext = finder.castView(finder.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'onClick'"), R.id.btnNext, "field 'btnNext'");
        ((View) finder.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'onClick'")).setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
    }

    /**
     * Releases the view references after the activity is done with them; any field added to bind
     * needs a matching null here.
     */
    @Override
    public void unbind(T target) {
        // Only fields are cleared; the click listeners stay attached to the views themselves.
        target.ivBack = null;
        target.layoutBackButton = null;
        target.ivButton = null;
        target.tvButton = null;
        target.layoutRightButton = null;
        target.headerTitle = null;
        target.layoutIcon = null;
        target.ivIcon4 = null;
        target.layoutSelectPlaneCompany = null;
        target.ivIcon2 = null;
        target.layoutSelectPlaneModel = null;
        target.ivIcon5 = null;
        target.layoutSelectPlaneScale = null;
        target.ivIcon6 = null;
        target.layoutSelectPlanePainting = null;
        target.tvCompany = null;
        target.tvPlaneModel = null;
        target.tvPlaneScale = null;
        target.tvPlanePainting = null;
        target.btnNext = null;
    }
}
