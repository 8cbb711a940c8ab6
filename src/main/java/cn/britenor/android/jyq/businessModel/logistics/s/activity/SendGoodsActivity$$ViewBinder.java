/*
 * Binds the send-goods screen's views to the activity's fields and routes four of them to its
 * click handler. bind runs through each view id in turn. It looks the view up in source, casts it
 * to the field's widget type and stores it on the target. For the back button, the no-logistics
 * checkbox, the carrier row and the send button it also attaches a click listener that forwards to
 * target.onClick. unbind undoes only the field assignments.
 */
package cn.britenor.android.jyq.businessModel.logistics.s.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.widget.xrecycler.XRecyclerView;

/**
 * ButterKnife's ViewBinder contract: bind is expected to run once the layout exists, and unbind
 * when the views should no longer be referenced.
 */
public class SendGoodsActivity$$ViewBinder<T extends SendGoodsActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Every lookup uses findRequiredView, so a layout missing any of these ids fails here rather
     * than leaving a null field. The quoted text names the field (and the method) in that
     * failure's message.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // view is reused for every lookup, so each castView and setOnClickListener acts on the
        // view found just before it.
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
        target.ivBack = (ImageView) finder.castView(view, R.id.iv_back, "field 'ivBack'");
        // This lookup's description names both the field and onClick because the same view is
        // stored and then given a listener.
        view = finder.findRequiredView(source, R.id.layout_back_button, "field 'layoutBackButton' and method 'onClick'");
        target.layoutBackButton = (RelativeLayout) finder.castView(view, R.id.layout_back_button, "field 'layoutBackButton'");
        // DebouncingOnClickListener drops repeated clicks that arrive before its pending reset
        // runs, so a double tap calls doClick once. doClick passes the clicked view on, and
        // target.onClick tells the buttons apart by its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'");
        target.headerTitle = (TextView) finder.castView(view, R.id.header_title, "field 'headerTitle'");
        view = finder.findRequiredView(source, R.id.iv_button, "field 'ivButton'");
        target.ivButton = (ImageView) finder.castView(view, R.id.iv_button, "field 'ivButton'");
        view = finder.findRequiredView(source, R.id.tv_button, "field 'tvButton'");
        target.tvButton = (TextView) finder.castView(view, R.id.tv_button, "field 'tvButton'");
        view = finder.findRequiredView(source, R.id.layout_right_button, "field 'layoutRightButton'");
        target.layoutRightButton = (RelativeLayout) finder.castView(view, R.id.layout_right_button, "field 'layoutRightButton'");
        view = finder.findRequiredView(source, R.id.textAddressUserName, "field 'textAddressUserName'");
        target.textAddressUserName = (TextView) finder.castView(view, R.id.textAddressUserName, "field 'textAddressUserName'");
        view = finder.findRequiredView(source, R.id.tv_selected_logistics_name, "field 'tvSelectedLogisticsName'");
        target.tvSelectedLogisticsName = (TextView) finder.castView(view, R.id.tv_selected_logistics_name, "field 'tvSelectedLogisticsName'");
        view = finder.findRequiredView(source, R.id.textAddressUserPhone, "field 'textAddressUserPhone'");
        target.textAddressUserPhone = (TextView) finder.castView(view, R.id.textAddressUserPhone, "field 'textAddressUserPhone'");
        view = finder.findRequiredView(source, R.id.textAddressAddress, "field 'textAddressAddress'");
        target.textAddressAddress = (TextView) finder.castView(view, R.id.textAddressAddress, "field 'textAddressAddress'");
        view = finder.findRequiredView(source, R.id.textAddressMessage, "field 'textAddressMessage'");
        target.textAddressMessage = (TextView) finder.castView(view, R.id.textAddressMessage, "field 'textAddressMessage'");
        view = finder.findRequiredView(source, R.id.layout_address, "field 'layoutAddress'");
        target.layoutAddress = (LinearLayout) finder.castView(view, R.id.layout_address, "field 'layoutAddress'");
        // line and line2 are declared as plain View, so they are stored without a castView step.
        view = finder.findRequiredView(source, R.id.line, "field 'line'");
        target.line = view;
        view = finder.findRequiredView(source, R.id.tv_logistics_number, "field 'tvLogisticsNumber'");
        target.tvLogisticsNumber = (TextView) finder.castView(view, R.id.tv_logistics_number, "field 'tvLogisticsNumber'");
        view = finder.findRequiredView(source, R.id.et_logistics_number, "field 'etLogisticsNumber'");
        target.etLogisticsNumber = (EditText) finder.castView(view, R.id.et_logistics_number, "field 'etLogisticsNumber'");
        // By the time this listener fires, CompoundButton has already toggled the box, so onClick
        // sees the new checked state.
        view = finder.findRequiredView(source, R.id.cb_no_need_logistics, "field 'cbNoNeedLogistics' and method 'onClick'");
        target.cbNoNeedLogistics = (CheckBox) finder.castView(view, R.id.cb_no_need_logistics, "field 'cbNoNeedLogistics'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.layout_logistics_info, "field 'layoutLogisticsInfo'");
        target.layoutLogisticsInfo = (LinearLayout) finder.castView(view, R.id.layout_logistics_info, "field 'layoutLogisticsInfo'");
        view = finder.findRequiredView(source, R.id.line2, "field 'line2'");
        target.line2 = view;
        view = finder.findRequiredView(source, R.id.layout_select_logistics, "field 'layoutSelectLogistics' and method 'onClick'");
        target.layoutSelectLogistics = (RelativeLayout) finder.castView(view, R.id.layout_select_logistics, "field 'layoutSelectLogistics'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.goods_list, "field 'goodsList'");
        target.goodsList = (XRecyclerView) finder.castView(view, R.id.goods_list, "field 'goodsList'");
        // The send button is bound to the field btn_send_goods, which keeps its underscore name.
        view = finder.findRequiredView(source, R.id.btn_send_goods, "field 'btn_send_goods' and method 'onClick'");
        target.btn_send_goods = (Button) finder.castView(view, R.id.btn_send_goods, "field 'btn_send_goods'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
        target.scrollView = (ScrollView) finder.castView(view, R.id.scrollView, "field 'scrollView'");
        view = finder.findRequiredView(source, R.id.tv_message, "field 'tvMessage'");
        target.tvMessage = (TextView) finder.castView(view, R.id.tv_message, "field 'tvMessage'");
    }

    /**
     * Sets all 23 bound fields back to null. The click listeners set in bind are not removed here.
     */
    @Override
    public void unbind(T target) {
        target.ivBack = null;
        target.layoutBackButton = null;
        target.headerTitle = null;
        target.ivButton = null;
        target.tvButton = null;
        target.layoutRightButton = null;
        target.textAddressUserName = null;
        target.tvSelectedLogisticsName = null;
        target.textAddressUserPhone = null;
        target.textAddressAddress = null;
        target.textAddressMessage = null;
        target.layoutAddress = null;
        target.line = null;
        target.tvLogisticsNumber = null;
        target.etLogisticsNumber = null;
        target.cbNoNeedLogistics = null;
        target.layoutLogisticsInfo = null;
        target.line2 = null;
        target.layoutSelectLogistics = null;
        target.goodsList = null;
        target.btn_send_goods = null;
        target.scrollView = null;
        target.tvMessage = null;
    }
}
