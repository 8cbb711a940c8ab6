/*
 * Fills the eleven view fields of a single-good holder from a given source view by resource id,
 * and clears them again in unbind. Each field is found with a required lookup and then cast to the
 * field's declared type, so the layout must hold a view of a matching type for every id. The
 * quoted field name in each call is the label used in error messages when a view is missing or of
 * the wrong type. The holder's fields are usable only after bind has run, and they are null again
 * after unbind.
 */
package cn.britenor.android.jyq.businessModel.returnGoods.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

/**
 * ButterKnife uses this binder when the holder's constructor calls ButterKnife.bind; it works on
 * any subclass of GoodViewHolder because it only touches fields declared there.
 */
public class BaseRetureGoodsListAdapter$GoodViewHolder$$ViewBinder<T extends BaseRetureGoodsListAdapter.GoodViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The view and cast pairs share one id, so changing a layout id means changing both calls
        // and the matching @Bind annotation together.
        view = (View) finder.findRequiredView(source, R.id.ivShopPic, "field 'ivShopPic'");
        target.ivShopPic = (ImageView) finder.castView(view, R.id.ivShopPic, "field 'ivShopPic'");
        view = (View) finder.findRequiredView(source, R.id.textIsXiaochi, "field 'textIsXiaochi'");
        // The view with this id is cast to ImageView, so the layout must declare it as an image
        // view even though the field name reads like text.
        target.textIsXiaochi = (ImageView) finder.castView(view, R.id.textIsXiaochi, "field 'textIsXiaochi'");
        view = (View) finder.findRequiredView(source, R.id.textSpecifition, "field 'textSpecifition'");
        target.textSpecifition = (TextView) finder.castView(view, R.id.textSpecifition, "field 'textSpecifition'");
        view = (View) finder.findRequiredView(source, R.id.textShopTitle, "field 'textShopTitle'");
        target.textShopTitle = (TextView) finder.castView(view, R.id.textShopTitle, "field 'textShopTitle'");
        view = (View) finder.findRequiredView(source, R.id.textStyleTitle, "field 'textStyleTitle'");
        target.textStyleTitle = (TextView) finder.castView(view, R.id.textStyleTitle, "field 'textStyleTitle'");
        view = (View) finder.findRequiredView(source, R.id.textUnitPrice, "field 'textUnitPrice'");
        target.textUnitPrice = (TextView) finder.castView(view, R.id.textUnitPrice, "field 'textUnitPrice'");
        view = (View) finder.findRequiredView(source, R.id.textUnitPricePre, "field 'textUnitPricePre'");
        target.textUnitPricePre = (TextView) finder.castView(view, R.id.textUnitPricePre, "field 'textUnitPricePre'");
        view = (View) finder.findRequiredView(source, R.id.textCount, "field 'textCount'");
        target.textCount = (TextView) finder.castView(view, R.id.textCount, "field 'textCount'");
        view = (View) finder.findRequiredView(source, R.id.textRefund, "field 'textRefund'");
        target.textRefund = (TextView) finder.castView(view, R.id.textRefund, "field 'textRefund'");
        view = (View) finder.findRequiredView(source, R.id.textRefundSuccess, "field 'textRefundSuccess'");
        target.textRefundSuccess = (TextView) finder.castView(view, R.id.textRefundSuccess, "field 'textRefundSuccess'");
        view = (View) finder.findRequiredView(source, R.id.textRefundDefault, "field 'textRefundDefault'");
        target.textRefundDefault = (TextView) finder.castView(view, R.id.textRefundDefault, "field 'textRefundDefault'");
    }

    /**
     * Sets every field that bind assigned back to null, so a holder that outlives its views does
     * not keep them alive; a field added to bind needs a matching line here.
     */
    @Override
    public void unbind(T target) {
        target.ivShopPic = null;
        target.textIsXiaochi = null;
        target.textSpecifition = null;
        target.textShopTitle = null;
        target.textStyleTitle = null;
        target.textUnitPrice = null;
        target.textUnitPricePre = null;
        target.textCount = null;
        target.textRefund = null;
        target.textRefundSuccess = null;
        target.textRefundDefault = null;
    }
}
