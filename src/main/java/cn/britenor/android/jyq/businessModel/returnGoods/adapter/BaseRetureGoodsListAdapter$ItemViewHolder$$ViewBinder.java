/*
 * Links the nine row-level view fields of an order row holder to their views by resource id, and
 * nulls them again. bind does a required lookup for each id and casts the result to the field's
 * type: text views, two linear layouts and two image views. The quoted names label the field in
 * error messages. The holder's constructor triggers bind, and the adapter reads these fields only
 * after that.
 */
package cn.britenor.android.jyq.businessModel.returnGoods.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

/**
 * Generic over ItemViewHolder subclasses, so any holder extending it gets the same nine fields
 * filled.
 */
public class BaseRetureGoodsListAdapter$ItemViewHolder$$ViewBinder<T extends BaseRetureGoodsListAdapter.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.textSellerUserName, "field 'textSellerUserName'");
        target.textSellerUserName = (TextView) finder.castView(view, R.id.textSellerUserName, "field 'textSellerUserName'");
        view = (View) finder.findRequiredView(source, R.id.textOrderNum, "field 'textOrderNum'");
        target.textOrderNum = (TextView) finder.castView(view, R.id.textOrderNum, "field 'textOrderNum'");
        view = (View) finder.findRequiredView(source, R.id.textBuyerOrderState, "field 'textBuyerOrderState'");
        target.textBuyerOrderState = (TextView) finder.castView(view, R.id.textBuyerOrderState, "field 'textBuyerOrderState'");
        view = (View) finder.findRequiredView(source, R.id.goodListLayout, "field 'goodListLayout'");
        // The goods container is typed as LinearLayout here, so the adapter can clear it and add
        // item views to it.
        target.goodListLayout = (LinearLayout) finder.castView(view, R.id.goodListLayout, "field 'goodListLayout'");
        view = (View) finder.findRequiredView(source, R.id.tvprice1, "field 'tvprice1'");
        target.tvprice1 = (TextView) finder.castView(view, R.id.tvprice1, "field 'tvprice1'");
        view = (View) finder.findRequiredView(source, R.id.tvprice2, "field 'tvprice2'");
        target.tvprice2 = (TextView) finder.castView(view, R.id.tvprice2, "field 'tvprice2'");
        view = (View) finder.findRequiredView(source, R.id.imageSellerRemark, "field 'imageSellerRemark'");
        target.imageSellerRemark = (ImageView) finder.castView(view, R.id.imageSellerRemark, "field 'imageSellerRemark'");
        // The bottom button container is bound here but filled only by the subclass's button hook.
        view = (View) finder.findRequiredView(source, R.id.llBottomButton, "field 'llBottomButton'");
        target.llBottomButton = (LinearLayout) finder.castView(view, R.id.llBottomButton, "field 'llBottomButton'");
        view = (View) finder.findRequiredView(source, R.id.ivUserIcon, "field 'ivUserIcon'");
        target.ivUserIcon = (ImageView) finder.castView(view, R.id.ivUserIcon, "field 'ivUserIcon'");
    }

    /**
     * Mirrors bind field by field; a field added to one method needs adding to the other.
     */
    @Override
    public void unbind(T target) {
        target.textSellerUserName = null;
        target.textOrderNum = null;
        target.textBuyerOrderState = null;
        target.goodListLayout = null;
        target.tvprice1 = null;
        target.tvprice2 = null;
        target.imageSellerRemark = null;
        target.llBottomButton = null;
        target.ivUserIcon = null;
    }
}
