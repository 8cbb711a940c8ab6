/*
 * Connects each view field of AddShopDetailsActivity to the view with the matching resource id,
 * and routes clicks on six of those views to the activity's single onClick method. bind looks up
 * every view in the source, casts it to the field's type and stores it on the target. Click
 * listeners are the debouncing kind, so a rapid second tap on the same or another bound view is
 * dropped until the first click has been handled. unbind clears all twenty-one fields so the
 * target stops holding views after its layout is gone.
 */
package cn.britenor.android.jyq.businessModel.modelShop.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;

public class AddShopDetailsActivity$$ViewBinder<T extends AddShopDetailsActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each lookup throws if the id is absent from the inflated layout, with the quoted description
     * naming the field, so a layout that lacks any of these ids fails here rather than later with
     * a null field.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.imageBackIcon, "field 'imageBackIcon'");
        // castView casts the found view to the declared field type; a layout whose view is a
        // different widget class fails at this point.
        target.imageBackIcon = finder.castView(view, R.id.imageBackIcon, "field 'imageBackIcon'");
        view = finder.findRequiredView(source, R.id.actionbarBack, "field 'actionbarBack' and method 'onClick'");
        target.actionbarBack = finder.castView(view, R.id.actionbarBack, "field 'actionbarBack'");
        // Clicks go through target.onClick, which switches on the view id, so every listener
        // installed here shares that one dispatch method.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.actionbarTitle, "field 'actionbarTitle'");
        target.actionbarTitle = finder.castView(view, R.id.actionbarTitle, "field 'actionbarTitle'");
        // This is the delete icon in edit mode; the activity only acts on it when it is editing an
        // existing address.
        view = finder.findRequiredView(source, R.id.rightLayout2Image, "field 'rightLayout2Image' and method 'onClick'");
        target.rightLayout2Image = finder.castView(view, R.id.rightLayout2Image, "field 'rightLayout2Image'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.rightLayout2Text, "field 'rightLayout2Text'");
        target.rightLayout2Text = finder.castView(view, R.id.rightLayout2Text, "field 'rightLayout2Text'");
        view = finder.findRequiredView(source, R.id.rightLayout2, "field 'rightLayout2'");
        target.rightLayout2 = finder.castView(view, R.id.rightLayout2, "field 'rightLayout2'");
        view = finder.findRequiredView(source, R.id.rightLayout1Image, "field 'rightLayout1Image'");
        target.rightLayout1Image = finder.castView(view, R.id.rightLayout1Image, "field 'rightLayout1Image'");
        view = finder.findRequiredView(source, R.id.rightLayout1Text, "field 'rightLayout1Text'");
        target.rightLayout1Text = finder.castView(view, R.id.rightLayout1Text, "field 'rightLayout1Text'");
        view = finder.findRequiredView(source, R.id.rightLayout1, "field 'rightLayout1'");
        target.rightLayout1 = finder.castView(view, R.id.rightLayout1, "field 'rightLayout1'");
        // The field type is plain View, so the found view is stored without a cast.
        view = finder.findRequiredView(source, R.id.top_view, "field 'topView'");
        target.topView = view;
        // Country row: its click opens the country picker in the activity.
        view = finder.findRequiredView(source, R.id.llCountriesLayout, "field 'llCountriesLayout' and method 'onClick'");
        target.llCountriesLayout = finder.castView(view, R.id.llCountriesLayout, "field 'llCountriesLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.textAreaName, "field 'textAreaName'");
        target.textAreaName = finder.castView(view, R.id.textAreaName, "field 'textAreaName'");
        view = finder.findRequiredView(source, R.id.textCountriesName, "field 'textCountriesName'");
        target.textCountriesName = finder.castView(view, R.id.textCountriesName, "field 'textCountriesName'");
        // Area row: the activity turns its clickability off for countries other than id 45, but
        // the listener stays attached.
        view = finder.findRequiredView(source, R.id.llAreaLayout, "field 'llAreaLayout' and method 'onClick'");
        target.llAreaLayout = finder.castView(view, R.id.llAreaLayout, "field 'llAreaLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.etAddress, "field 'etAddress'");
        target.etAddress = finder.castView(view, R.id.etAddress, "field 'etAddress'");
        view = finder.findRequiredView(source, R.id.etTel, "field 'etTel'");
        target.etTel = finder.castView(view, R.id.etTel, "field 'etTel'");
        view = finder.findRequiredView(source, R.id.etAddressNote, "field 'etAddressNote'");
        target.etAddressNote = finder.castView(view, R.id.etAddressNote, "field 'etAddressNote'");
        view = finder.findRequiredView(source, R.id.photoPickup, "field 'photoPickup'");
        target.photoPickup = finder.castView(view, R.id.photoPickup, "field 'photoPickup'");
        // Save button: its click runs validation, the optional photo upload and the result
        // hand-off.
        view = finder.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'onClick'");
        target.btnSave = finder.castView(view, R.id.btnSave, "field 'btnSave'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Add-phone icon: each click appends one more phone input row, up to the activity's limit.
        view = finder.findRequiredView(source, R.id.ivAddTel, "field 'ivAddTel' and method 'onClick'");
        target.ivAddTel = finder.castView(view, R.id.ivAddTel, "field 'ivAddTel'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.layoutMobileList, "field 'layoutMobileList'");
        target.layoutMobileList = finder.castView(view, R.id.layoutMobileList, "field 'layoutMobileList'");
    }

    /**
     * Must run only after bind; it sets the same twenty-one fields back to null and leaves the
     * click listeners on the views themselves.
     */
    @Override public void unbind(T target) {
        target.imageBackIcon = null;
        target.actionbarBack = null;
        target.actionbarTitle = null;
        target.rightLayout2Image = null;
        target.rightLayout2Text = null;
        target.rightLayout2 = null;
        target.rightLayout1Image = null;
        target.rightLayout1Text = null;
        target.rightLayout1 = null;
        target.topView = null;
        target.llCountriesLayout = null;
        target.textAreaName = null;
        target.textCountriesName = null;
        target.llAreaLayout = null;
        target.etAddress = null;
        target.etTel = null;
        target.etAddressNote = null;
        target.photoPickup = null;
        target.btnSave = null;
        target.ivAddTel = null;
        target.layoutMobileList = null;
    }
}
