/*
 * Connects each view field of a ReturnGoodsActivity to its view in the inflated layout, and
 * disconnects them again. bind looks up every view by resource id through the supplied Finder,
 * casts it to the field's type and stores it on the target. It also attaches click listeners to
 * four of those views, each forwarding to the target's single onClick(View) method. unbind later
 * clears every field set by bind, so views held by the activity can be released.
 */
package cn.britenor.android.jyq.businessModel.logistics.s.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;

/**
 * The type parameter lets the same binder serve ReturnGoodsActivity or any subclass, since it only
 * touches fields and the onClick method declared there.
 */
public class ReturnGoodsActivity$$ViewBinder<T extends ReturnGoodsActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * The source is the object the Finder searches, typically the activity itself, so bind must
     * run after setContentView has inflated the layout. The lookups run top to bottom, and the
     * first missing id aborts the rest.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error naming the quoted field when the id is absent from
        // the layout. The quoted text only feeds that message.
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
        target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
        view = finder.findRequiredView(source, R.id.layout_back_button, "field 'layoutBackButton' and method 'onClick'");
        target.layoutBackButton = finder.castView(view, R.id.layout_back_button, "field 'layoutBackButton'");
        // The debouncing listener drops a click that arrives while an earlier one is still being
        // handled. This keeps a fast double tap from running onClick twice, for example from
        // opening the logistics picker twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View clickedView
            ) {
                target.onClick(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'");
        target.headerTitle = finder.castView(view, R.id.header_title, "field 'headerTitle'");
        view = finder.findRequiredView(source, R.id.iv_button, "field 'ivButton'");
        target.ivButton = finder.castView(view, R.id.iv_button, "field 'ivButton'");
        view = finder.findRequiredView(source, R.id.tv_button, "field 'tvButton'");
        target.tvButton = finder.castView(view, R.id.tv_button, "field 'tvButton'");
        view = finder.findRequiredView(source, R.id.layout_right_button, "field 'layoutRightButton'");
        target.layoutRightButton = finder.castView(view, R.id.layout_right_button, "field 'layoutRightButton'");
        view = finder.findRequiredView(source, R.id.textAddressUserName, "field 'textAddressUserName'");
        target.textAddressUserName = finder.castView(view, R.id.textAddressUserName, "field 'textAddressUserName'");
        view = finder.findRequiredView(source, R.id.textAddressUserPhone, "field 'textAddressUserPhone'");
        target.textAddressUserPhone = finder.castView(view, R.id.textAddressUserPhone, "field 'textAddressUserPhone'");
        view = finder.findRequiredView(source, R.id.textAddressAddress, "field 'textAddressAddress'");
        target.textAddressAddress = finder.castView(view, R.id.textAddressAddress, "field 'textAddressAddress'");
        view = finder.findRequiredView(source, R.id.tv_message, "field 'tvMessage'");
        target.tvMessage = finder.castView(view, R.id.tv_message, "field 'tvMessage'");
        view = finder.findRequiredView(source, R.id.textAddressMessage, "field 'textAddressMessage'");
        target.textAddressMessage = finder.castView(view, R.id.textAddressMessage, "field 'textAddressMessage'");
        view = finder.findRequiredView(source, R.id.layout_address, "field 'layoutAddress'");
        target.layoutAddress = finder.castView(view, R.id.layout_address, "field 'layoutAddress'");
        view = finder.findRequiredView(source, R.id.line, "field 'line'");
        // The field is declared as a plain View, so no cast is needed and the found view is stored
        // directly.
        target.line = view;
        view = finder.findRequiredView(source, R.id.goods_list, "field 'goodsList'");
        target.goodsList = finder.castView(view, R.id.goods_list, "field 'goodsList'");
        view = finder.findRequiredView(source, R.id.line2, "field 'line2'");
        target.line2 = view;
        view = finder.findRequiredView(source, R.id.tv_selected_logistics_name, "field 'tvSelectedLogisticsName'");
        target.tvSelectedLogisticsName = finder.castView(view, R.id.tv_selected_logistics_name, "field 'tvSelectedLogisticsName'");
        view = finder.findRequiredView(source, R.id.layout_select_logistics, "field 'layoutSelectLogistics' and method 'onClick'");
        target.layoutSelectLogistics = finder.castView(view, R.id.layout_select_logistics, "field 'layoutSelectLogistics'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View clickedView
            ) {
                target.onClick(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_logistics_number, "field 'tvLogisticsNumber'");
        target.tvLogisticsNumber = finder.castView(view, R.id.tv_logistics_number, "field 'tvLogisticsNumber'");
        view = finder.findRequiredView(source, R.id.et_logistics_number, "field 'etLogisticsNumber'");
        target.etLogisticsNumber = finder.castView(view, R.id.et_logistics_number, "field 'etLogisticsNumber'");
        // A CheckBox toggles its checked state before it notifies its click listener. As a result,
        // the target's onClick already reads the new state from cbNoNeedLogistics.
        view = finder.findRequiredView(source, R.id.cb_no_need_logistics, "field 'cbNoNeedLogistics' and method 'onClick'");
        target.cbNoNeedLogistics = finder.castView(view, R.id.cb_no_need_logistics, "field 'cbNoNeedLogistics'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View clickedView
            ) {
                target.onClick(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.layout_logistics_info, "field 'layoutLogisticsInfo'");
        target.layoutLogisticsInfo = finder.castView(view, R.id.layout_logistics_info, "field 'layoutLogisticsInfo'");
        view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
        target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
        // The send button's clicks go to the same onClick method as the other three views. The
        // activity tells them apart by view id.
        view = finder.findRequiredView(source, R.id.btn_send_goods, "field 'btnSendGoods' and method 'onClick'");
        target.btnSendGoods = finder.castView(view, R.id.btn_send_goods, "field 'btnSendGoods'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View clickedView
            ) {
                target.onClick(clickedView);
            }
        });
    }

    /**
     * Only the 23 field references are nulled here. The click listeners stay attached to the
     * views, so a late click can still reach the target's onClick.
     */
    @Override public void unbind(T target) {
        target.ivBack = null;
        target.layoutBackButton = null;
        target.headerTitle = null;
        target.ivButton = null;
        target.tvButton = null;
        target.layoutRightButton = null;
        target.textAddressUserName = null;
        target.textAddressUserPhone = null;
        target.textAddressAddress = null;
        target.tvMessage = null;
        target.textAddressMessage = null;
        target.layoutAddress = null;
        target.line = null;
        target.goodsList = null;
        target.line2 = null;
        target.tvSelectedLogisticsName = null;
        target.layoutSelectLogistics = null;
        target.tvLogisticsNumber = null;
        target.etLogisticsNumber = null;
        target.cbNoNeedLogistics = null;
        target.layoutLogisticsInfo = null;
        target.scrollView = null;
        target.btnSendGoods = null;
    }
}
