/*
 * Wires the price-change screen's views into an UpdateMoneyMainActivity. bind looks up each
 * required view by id in the source, casts it to the field's type and stores it on the target. It
 * also attaches debounced click listeners that forward to the target's handler methods. unbind
 * clears the view fields again but leaves the listeners on the views. bind must run before the
 * target reads any of these fields, which is why the activity calls ButterKnife.bind right after
 * setContentView.
 */
package cn.britenor.android.jyq.businessModel.order.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;

import com.kyleduo.switchbutton.SwitchButton;

/**
 * The type bound lets one binder serve UpdateMoneyMainActivity and any subclass, with each handler
 * call resolved on the concrete target.
 */
public class UpdateMoneyMainActivity$$ViewBinder<T extends UpdateMoneyMainActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws when the id is absent from the layout, using the description
        // string in its message, and castView then checks the view against the field's declared
        // type.
        target.actionbarTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.actionbarTitle, "field 'actionbarTitle'"), R.id.actionbarTitle, "field 'actionbarTitle'");
        // No cast step is needed here because the field is declared as a plain View.
        target.rootLayout = (View) finder.findRequiredView(source, R.id.rootLayout, "field 'rootLayout'");
        target.textOrderNumer = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.textOrderNumer, "field 'textOrderNumer'"), R.id.textOrderNumer, "field 'textOrderNumer'");
        target.textTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.textTime, "field 'textTime'"), R.id.textTime, "field 'textTime'");
        target.recyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
        target.bottomLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.bottomLayout, "field 'bottomLayout'"), R.id.bottomLayout, "field 'bottomLayout'");
        // One lookup serves both the field and the click handler, so the description names both
        // and the same view is reused for the listener below.
        View view = (View) finder.findRequiredView(source, R.id.layoutMoreAddress, "field \'layoutMoreAddress\' and method \'layoutMoreAddressOnClick\'");
        target.layoutMoreAddress = (LinearLayout) finder.castView(view, R.id.layoutMoreAddress, "field 'layoutMoreAddress'");
        // The debouncing listener drops a second click that arrives while a previous click is
        // still being handled, so a double tap toggles the address panel only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.layoutMoreAddressOnClick();
            }
        });
        target.imageMoreAddressIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.imageMoreAddressIcon, "field 'imageMoreAddressIcon'"), R.id.imageMoreAddressIcon, "field 'imageMoreAddressIcon'");
        target.layoutAddress = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.layoutAddress, "field 'layoutAddress'"), R.id.layoutAddress, "field 'layoutAddress'");
        target.switchButton = (SwitchButton) finder.castView((View) finder.findRequiredView(source, R.id.switchButton, "field 'switchButton'"), R.id.switchButton, "field 'switchButton'");
        target.editFreightInput = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.editFreightInput, "field 'editFreightInput'"), R.id.editFreightInput, "field 'editFreightInput'");
        target.textAddressUserNameValue = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.textAddressUserNameValue, "field 'textAddressUserNameValue'"), R.id.textAddressUserNameValue, "field 'textAddressUserNameValue'");
        target.textAddressAddressValue = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.textAddressAddressValue, "field 'textAddressAddressValue'"), R.id.textAddressAddressValue, "field 'textAddressAddressValue'");
        target.textAddressMessageValue = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.textAddressMessageValue, "field 'textAddressMessageValue'"), R.id.textAddressMessageValue, "field 'textAddressMessageValue'");
        target.textCalculationMethodPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.textCalculationMethodPrice, "field 'textCalculationMethodPrice'"), R.id.textCalculationMethodPrice, "field 'textCalculationMethodPrice'");
        target.textCalculationMethodResult = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.textCalculationMethodResult, "field 'textCalculationMethodResult'"), R.id.textCalculationMethodResult, "field 'textCalculationMethodResult'");
        target.textPayPriceMoney = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.textPayPriceMoney, "field 'textPayPriceMoney'"), R.id.textPayPriceMoney, "field 'textPayPriceMoney'");
        // btnSend is kept as a field as well as wired to a handler because the activity passes it
        // to its request listener to control its enabled state during the send.
        View view2 = (View) finder.findRequiredView(source, R.id.btnSend, "field \'btnSend\' and method \'btnSendOnClick\'");
        target.btnSend = (Button) finder.castView(view2, R.id.btnSend, "field 'btnSend'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btnSendOnClick();
            }
        });
        ((View) finder.findRequiredView(source, R.id.actionbarBack, "method \'actionbarBackOnClick\'")).setOnClickListener(new DebouncingOnClickListener() {
            // actionbarBack and btnQuickChangePrice are looked up only to attach handlers, so they
            // get no field and have nothing to clear in unbind.
            @Override
            public void doClick(View v) {
                target.actionbarBackOnClick();
            }
        });
        ((View) finder.findRequiredView(source, R.id.btnQuickChangePrice, "method \'btnQuickChangePriceOnClick\'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btnQuickChangePriceOnClick();
            }
        });

    }

    /**
     * unbind must null exactly the fields bind assigned; a field added to bind without a matching
     * line here keeps its view reachable from the target.
     */
    @Override
    public void unbind(T target) {
        target.actionbarTitle = null;
        target.rootLayout = null;
        target.textOrderNumer = null;
        target.textTime = null;
        target.recyclerView = null;
        target.bottomLayout = null;
        target.layoutMoreAddress = null;
        target.imageMoreAddressIcon = null;
        target.layoutAddress = null;
        target.switchButton = null;
        target.editFreightInput = null;
        target.textAddressUserNameValue = null;
        target.textAddressAddressValue = null;
        target.textAddressMessageValue = null;
        target.textCalculationMethodPrice = null;
        target.textCalculationMethodResult = null;
        target.textPayPriceMoney = null;
        target.btnSend = null;
    }
}
