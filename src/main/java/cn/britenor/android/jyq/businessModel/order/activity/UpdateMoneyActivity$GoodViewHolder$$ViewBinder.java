/*
 * Binds the ten view fields of the goods-row holder from the inflated row view passed as source,
 * and clears the same fields in unbind. Each lookup goes through findRequiredView, so a row layout
 * missing any of these ids fails binding instead of leaving a null field. The holder constructor
 * is where bind is called, once for each row it builds.
 */
package cn.britenor.android.jyq.businessModel.order.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

/**
 * T is the nested goods-row holder type, and source is the root view of one inflated goods row.
 */
public class UpdateMoneyActivity$GoodViewHolder$$ViewBinder<T extends cn.britenor.android.jyq.businessModel.order.activity.UpdateMoneyActivity.GoodViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The cover image field is cast to ImageView. Every other field bound here is cast to
        // TextView.
        view = finder.findRequiredView(source, R.id.ivShopPic, "field 'ivShopPic'");
        target.ivShopPic = finder.castView(view, R.id.ivShopPic, "field 'ivShopPic'");
        view = finder.findRequiredView(source, R.id.textIsXiaochi, "field 'textIsXiaochi'");
        target.textIsXiaochi = finder.castView(view, R.id.textIsXiaochi, "field 'textIsXiaochi'");
        view = finder.findRequiredView(source, R.id.textSpecifition, "field 'textSpecifition'");
        target.textSpecifition = finder.castView(view, R.id.textSpecifition, "field 'textSpecifition'");
        view = finder.findRequiredView(source, R.id.textShopTitle, "field 'textShopTitle'");
        target.textShopTitle = finder.castView(view, R.id.textShopTitle, "field 'textShopTitle'");
        view = finder.findRequiredView(source, R.id.textUnitPrice, "field 'textUnitPrice'");
        target.textUnitPrice = finder.castView(view, R.id.textUnitPrice, "field 'textUnitPrice'");
        view = finder.findRequiredView(source, R.id.textUnitPricePre, "field 'textUnitPricePre'");
        target.textUnitPricePre = finder.castView(view, R.id.textUnitPricePre, "field 'textUnitPricePre'");
        view = finder.findRequiredView(source, R.id.textCount, "field 'textCount'");
        target.textCount = finder.castView(view, R.id.textCount, "field 'textCount'");
        // The three refund fields are bound like the others even though the screen's row-filling
        // code never writes to them.
        view = finder.findRequiredView(source, R.id.textRefund, "field 'textRefund'");
        target.textRefund = finder.castView(view, R.id.textRefund, "field 'textRefund'");
        view = finder.findRequiredView(source, R.id.textRefundSuccess, "field 'textRefundSuccess'");
        target.textRefundSuccess = finder.castView(view, R.id.textRefundSuccess, "field 'textRefundSuccess'");
        view = finder.findRequiredView(source, R.id.textRefundDefault, "field 'textRefundDefault'");
        target.textRefundDefault = finder.castView(view, R.id.textRefundDefault, "field 'textRefundDefault'");
    }

    /**
     * unbind nulls exactly the ten fields assigned in bind, so the two lists must be changed
     * together.
     */
    @Override
    public void unbind(T target) {
        target.ivShopPic = null;
        target.textIsXiaochi = null;
        target.textSpecifition = null;
        target.textShopTitle = null;
        target.textUnitPrice = null;
        target.textUnitPricePre = null;
        target.textCount = null;
        target.textRefund = null;
        target.textRefundSuccess = null;
        target.textRefundDefault = null;
    }
}
