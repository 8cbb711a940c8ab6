/*
 * Binds one order goods row to its holder. bind looks up sixteen views by id and casts each into
 * the field of the same name: the selection CheckBox, the cover image and its frame, the phase
 * icon, the title, style, specification, price, original-price and count texts, the three refund
 * texts and the two row layouts. unbind nulls every one of them so the holder no longer keeps the
 * views.
 */
package cn.britenor.android.jyq.businessModel.logistics.s.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.widget.customImageView.RoundedImageView;

public class SendGoodsAdapter$ViewHolder$$ViewBinder<T extends SendGoodsAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Every lookup is required: if the inflated layout lacks an id, bind fails with the quoted
        // field name instead of leaving the field null.
        view = finder.findRequiredView(source, R.id.cb_select, "field 'cbSelect'");
        target.cbSelect = (CheckBox) finder.castView(view, R.id.cb_select, "field 'cbSelect'");
        view = finder.findRequiredView(source, R.id.ivShopPic, "field 'ivShopPic'");
        // The cast targets the custom RoundedImageView, so the layout must use that view type
        // under this id.
        target.ivShopPic = (RoundedImageView) finder.castView(view, R.id.ivShopPic, "field 'ivShopPic'");
        view = finder.findRequiredView(source, R.id.photoLayout, "field 'photoLayout'");
        target.photoLayout = (FrameLayout) finder.castView(view, R.id.photoLayout, "field 'photoLayout'");
        view = finder.findRequiredView(source, R.id.textIsXiaochi, "field 'textIsXiaochi'");
        // Stored as an ImageView even though its name reads like a text field. The view under this
        // id must be an ImageView, or the cast fails.
        target.textIsXiaochi = (ImageView) finder.castView(view, R.id.textIsXiaochi, "field 'textIsXiaochi'");
        view = finder.findRequiredView(source, R.id.textSpecifition, "field 'textSpecifition'");
        target.textSpecifition = (TextView) finder.castView(view, R.id.textSpecifition, "field 'textSpecifition'");
        view = finder.findRequiredView(source, R.id.textShopTitle, "field 'textShopTitle'");
        target.textShopTitle = (TextView) finder.castView(view, R.id.textShopTitle, "field 'textShopTitle'");
        view = finder.findRequiredView(source, R.id.textStyleTitle, "field 'textStyleTitle'");
        target.textStyleTitle = (TextView) finder.castView(view, R.id.textStyleTitle, "field 'textStyleTitle'");
        view = finder.findRequiredView(source, R.id.textUnitPrice, "field 'textUnitPrice'");
        target.textUnitPrice = (TextView) finder.castView(view, R.id.textUnitPrice, "field 'textUnitPrice'");
        view = finder.findRequiredView(source, R.id.tvOriginalPrice, "field 'tvOriginalPrice'");
        target.tvOriginalPrice = (TextView) finder.castView(view, R.id.tvOriginalPrice, "field 'tvOriginalPrice'");
        view = finder.findRequiredView(source, R.id.textCount, "field 'textCount'");
        target.textCount = (TextView) finder.castView(view, R.id.textCount, "field 'textCount'");
        view = finder.findRequiredView(source, R.id.textUnitPricePre, "field 'textUnitPricePre'");
        target.textUnitPricePre = (TextView) finder.castView(view, R.id.textUnitPricePre, "field 'textUnitPricePre'");
        view = finder.findRequiredView(source, R.id.layout_item, "field 'layoutItem'");
        // layout_item and layout_main are both LinearLayouts. The adapter uses the first as the
        // tap target and the second for the row background.
        target.layoutItem = (LinearLayout) finder.castView(view, R.id.layout_item, "field 'layoutItem'");
        view = finder.findRequiredView(source, R.id.textRefund, "field 'textRefund'");
        target.textRefund = (TextView) finder.castView(view, R.id.textRefund, "field 'textRefund'");
        view = finder.findRequiredView(source, R.id.textRefundSuccess, "field 'textRefundSuccess'");
        target.textRefundSuccess = (TextView) finder.castView(view, R.id.textRefundSuccess, "field 'textRefundSuccess'");
        view = finder.findRequiredView(source, R.id.textRefundDefault, "field 'textRefundDefault'");
        target.textRefundDefault = (TextView) finder.castView(view, R.id.textRefundDefault, "field 'textRefundDefault'");
        view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
        target.layoutMain = (LinearLayout) finder.castView(view, R.id.layout_main, "field 'layoutMain'");
    }

    @Override
    public void unbind(T target) {
        // Clears the same sixteen fields that bind filled, in the same order.
        target.cbSelect = null;
        target.ivShopPic = null;
        target.photoLayout = null;
        target.textIsXiaochi = null;
        target.textSpecifition = null;
        target.textShopTitle = null;
        target.textStyleTitle = null;
        target.textUnitPrice = null;
        target.tvOriginalPrice = null;
        target.textCount = null;
        target.textUnitPricePre = null;
        target.layoutItem = null;
        target.textRefund = null;
        target.textRefundSuccess = null;
        target.textRefundDefault = null;
        target.layoutMain = null;
    }
}
