/*
 * Wires the publish/edit commodity screen's layout into the activity through ButterKnife. bind
 * looks up each required view by resource id in the given source, casts it to the matching field's
 * type and stores it on the target. For views that react to taps, bind also installs a debouncing
 * listener that forwards the tap to a no-argument method on the target. unbind clears the same
 * field references, so it only makes sense after bind; the listeners stay attached to the views,
 * which still hold the target through them.
 */
package cn.britenor.android.jyq.businessModel.market.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.widget.MyGridView;
import cn.britenor.android.jyq.widget.edittext.UIEditText;

/**
 * Bound to T, the activity or a subclass of it, so every field and handler it touches must stay
 * non-private on the activity for this same-package access to compile.
 */
public class PublishNonstandardComActivity$$ViewBinder<T extends PublishNonstandardComActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string is used only in the error raised when the view is missing or of
        // the wrong type; it names the field so the failing binding can be found.
        view = finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'");
        target.headerTitle = finder.castView(view, R.id.header_title, "field 'headerTitle'");
        view = finder.findRequiredView(source, R.id.etCommName, "field 'etCommName'");
        target.etCommName = finder.castView(view, R.id.etCommName, "field 'etCommName'");
        view = finder.findRequiredView(source, R.id.etDescription, "field 'etDescription'");
        target.etDescription = finder.castView(view, R.id.etDescription, "field 'etDescription'");
        view = finder.findRequiredView(source, R.id.gvCommPic, "field 'gvCommPic'");
        target.gvCommPic = finder.castView(view, R.id.gvCommPic, "field 'gvCommPic'");
        // This view is both a field and a click source, which is why the lookup description names
        // the field and onChooseTypeClick together.
        view = finder.findRequiredView(source, R.id.tvType, "field 'tvType' and method 'onChooseTypeClick'");
        target.tvType = finder.castView(view, R.id.tvType, "field 'tvType'");
        // The debouncing listener drops a quick second tap before the first is handled again, so
        // one tap cannot open the type picker twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onChooseTypeClick();
            }
        });
        view = finder.findRequiredView(source, R.id.et_sell_price, "field 'etSellPrice'");
        target.etSellPrice = finder.castView(view, R.id.et_sell_price, "field 'etSellPrice'");
        view = finder.findRequiredView(source, R.id.et_gain_price, "field 'etGainPrice'");
        target.etGainPrice = finder.castView(view, R.id.et_gain_price, "field 'etGainPrice'");
        view = finder.findRequiredView(source, R.id.et_postage, "field 'etPostage'");
        target.etPostage = finder.castView(view, R.id.et_postage, "field 'etPostage'");
        // The free-postage icon is both stored and clickable; its tap toggles the shipping mode
        // through postageFreeClick.
        view = finder.findRequiredView(source, R.id.iv_postage_free, "field 'ivPostageFree' and method 'postageFreeClick'");
        target.ivPostageFree = finder.castView(view, R.id.iv_postage_free, "field 'ivPostageFree'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.postageFreeClick();
            }
        });
        view = finder.findRequiredView(source, R.id.tv_commodity_location, "field 'tvCommodityLocation'");
        target.tvCommodityLocation = finder.castView(view, R.id.tv_commodity_location, "field 'tvCommodityLocation'");
        view = finder.findRequiredView(source, R.id.rb_accept_rule, "field 'rbAcceptRule'");
        target.rbAcceptRule = finder.castView(view, R.id.rb_accept_rule, "field 'rbAcceptRule'");
        view = finder.findRequiredView(source, R.id.rvSubType, "field 'rvSubType'");
        target.rvSubType = finder.castView(view, R.id.rvSubType, "field 'rvSubType'");
        view = finder.findRequiredView(source, R.id.tv_publish_hint, "field 'tvPublishHint'");
        target.tvPublishHint = finder.castView(view, R.id.tv_publish_hint, "field 'tvPublishHint'");
        view = finder.findRequiredView(source, R.id.ll_trade_rule, "field 'llTradeRule'");
        target.llTradeRule = finder.castView(view, R.id.ll_trade_rule, "field 'llTradeRule'");
        // tv_publish_commodity is the single finish button used in edit mode; its tap runs
        // onPublishClick.
        view = finder.findRequiredView(source, R.id.tv_publish_commodity, "field 'tvPublishCommodity' and method 'onPublishClick'");
        target.tvPublishCommodity = finder.castView(view, R.id.tv_publish_commodity, "field 'tvPublishCommodity'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPublishClick();
            }
        });
        view = finder.findRequiredView(source, R.id.tvBrand, "field 'tvBrand' and method 'onBrandClick'");
        target.tvBrand = finder.castView(view, R.id.tvBrand, "field 'tvBrand'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBrandClick();
            }
        });
        view = finder.findRequiredView(source, R.id.tvSpec, "field 'tvSpec' and method 'onSpecClick'");
        target.tvSpec = finder.castView(view, R.id.tvSpec, "field 'tvSpec'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSpecClick();
            }
        });
        view = finder.findRequiredView(source, R.id.llAttachmentType, "field 'llAttachmentType'");
        target.llAttachmentType = finder.castView(view, R.id.llAttachmentType, "field 'llAttachmentType'");
        view = finder.findRequiredView(source, R.id.llSubType, "field 'llSubType'");
        target.llSubType = finder.castView(view, R.id.llSubType, "field 'llSubType'");
        view = finder.findRequiredView(source, R.id.lineSubType, "field 'lineSubType'");
        // lineSubType is declared as a plain View, so the found view is assigned directly with no
        // cast.
        target.lineSubType = view;
        view = finder.findRequiredView(source, R.id.etStock, "field 'etStock'");
        target.etStock = finder.castView(view, R.id.etStock, "field 'etStock'");
        view = finder.findRequiredView(source, R.id.llBottomButton, "field 'llBottomButton'");
        target.llBottomButton = finder.castView(view, R.id.llBottomButton, "field 'llBottomButton'");
        view = finder.findRequiredView(source, R.id.tvStore, "field 'tvStore' and method 'onStoreClick'");
        target.tvStore = finder.castView(view, R.id.tvStore, "field 'tvStore'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onStoreClick();
            }
        });
        // tvPublish forwards to the activity's no-argument onClick, not to the onClick(int)
        // subtype callback with the same name.
        view = finder.findRequiredView(source, R.id.tvPublish, "field 'tvPublish' and method 'onClick'");
        target.tvPublish = finder.castView(view, R.id.tvPublish, "field 'tvPublish'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        // Bound for its click only: there is no field for the back button, so unbind has nothing
        // to clear for it.
        view = finder.findRequiredView(source, R.id.layout_back_button, "method 'onBackClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackClick();
            }
        });
        // Tapping the trade-rule text opens the rules page through tradeRuleClick; like the back
        // button it has no field.
        view = finder.findRequiredView(source, R.id.tv_trade_rule, "method 'tradeRuleClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tradeRuleClick();
            }
        });
        // The location row is clickable as a whole through babyLocationClick, while
        // tvCommodityLocation inside it only shows the chosen place.
        view = finder.findRequiredView(source, R.id.ll_baby_location, "method 'babyLocationClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.babyLocationClick();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.headerTitle = null;
        target.etCommName = null;
        target.etDescription = null;
        target.gvCommPic = null;
        target.tvType = null;
        target.etSellPrice = null;
        target.etGainPrice = null;
        target.etPostage = null;
        target.ivPostageFree = null;
        target.tvCommodityLocation = null;
        target.rbAcceptRule = null;
        target.rvSubType = null;
        target.tvPublishHint = null;
        target.llTradeRule = null;
        target.tvPublishCommodity = null;
        target.tvBrand = null;
        target.tvSpec = null;
        target.llAttachmentType = null;
        target.llSubType = null;
        target.lineSubType = null;
        target.etStock = null;
        target.llBottomButton = null;
        target.tvStore = null;
        target.tvPublish = null;
    }
}
