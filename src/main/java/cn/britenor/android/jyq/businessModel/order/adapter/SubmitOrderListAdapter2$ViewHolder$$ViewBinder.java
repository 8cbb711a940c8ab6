/*
 * Wires each view field of SubmitOrderListAdapter2.ViewHolder to the child view with the matching
 * id in a row, and clears those fields again. bind looks up every id in source through the Finder
 * and casts the view to the field's type. unbind sets the same fourteen fields back to null. The
 * ids used here must match both the @Bind annotations on ViewHolder and the row layout it is bound
 * to.
 */
package cn.britenor.android.jyq.businessModel.order.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

/**
 * T is bounded to ViewHolder so the assignments below can reach its package-private fields
 * directly, and subclasses are accepted too.
 */
public class SubmitOrderListAdapter2$ViewHolder$$ViewBinder<T extends SubmitOrderListAdapter2.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One reused local holds each looked-up view before it is cast and stored.
        View view;
        // findRequiredView fails with an error naming the quoted field when the id is absent from
        // source, so a layout missing any of these ids stops the whole bind rather than leaving a
        // null field.
        view = finder.findRequiredView(source, R.id.iv_sold_item_pic, "field 'ivSoldItemPic'");
        // castView casts to the field's declared type, here ImageView; an id that points at a view
        // of another type fails at this step instead.
        target.ivSoldItemPic = finder.castView(view, R.id.iv_sold_item_pic, "field 'ivSoldItemPic'");
        view = finder.findRequiredView(source, R.id.tvStyleName, "field 'tvStyleName'");
        target.tvStyleName = finder.castView(view, R.id.tvStyleName, "field 'tvStyleName'");
        view = finder.findRequiredView(source, R.id.tvBabyFailure, "field 'tvBabyFailure'");
        target.tvBabyFailure = finder.castView(view, R.id.tvBabyFailure, "field 'tvBabyFailure'");
        view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
        target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
        view = finder.findRequiredView(source, R.id.tv_sold_item_title, "field 'tvSoldItemTitle'");
        target.tvSoldItemTitle = finder.castView(view, R.id.tv_sold_item_title, "field 'tvSoldItemTitle'");
        view = finder.findRequiredView(source, R.id.tv_stock, "field 'tvStock'");
        target.tvStock = finder.castView(view, R.id.tv_stock, "field 'tvStock'");
        view = finder.findRequiredView(source, R.id.iv_flaw_tag, "field 'ivFlawTag'");
        target.ivFlawTag = finder.castView(view, R.id.iv_flaw_tag, "field 'ivFlawTag'");
        view = finder.findRequiredView(source, R.id.tv_specifition, "field 'tvSpecifition'");
        target.tvSpecifition = finder.castView(view, R.id.tv_specifition, "field 'tvSpecifition'");
        view = finder.findRequiredView(source, R.id.rl_commodity_item, "field 'rlCommodityItem'");
        target.rlCommodityItem = finder.castView(view, R.id.rl_commodity_item, "field 'rlCommodityItem'");
        view = finder.findRequiredView(source, R.id.textOperationAdd, "field 'textOperationAdd'");
        target.textOperationAdd = finder.castView(view, R.id.textOperationAdd, "field 'textOperationAdd'");
        view = finder.findRequiredView(source, R.id.etOperationNumber, "field 'etOperationNumber'");
        target.etOperationNumber = finder.castView(view, R.id.etOperationNumber, "field 'etOperationNumber'");
        view = finder.findRequiredView(source, R.id.textOperationSub, "field 'textOperationSub'");
        target.textOperationSub = finder.castView(view, R.id.textOperationSub, "field 'textOperationSub'");
        view = finder.findRequiredView(source, R.id.tvOriginalPrice, "field 'tvOriginalPrice'");
        target.tvOriginalPrice = finder.castView(view, R.id.tvOriginalPrice, "field 'tvOriginalPrice'");
        view = finder.findRequiredView(source, R.id.layoutPhoto2, "field 'layoutPhoto2'");
        target.layoutPhoto2 = finder.castView(view, R.id.layoutPhoto2, "field 'layoutPhoto2'");
    }

    /**
     * Drops every view reference set in bind, so the holder no longer holds on to the row's views;
     * the fields read null until bind runs again.
     */
    @Override
    public void unbind(T target) {
        target.ivSoldItemPic = null;
        target.tvStyleName = null;
        target.tvBabyFailure = null;
        target.tvPrice = null;
        target.tvSoldItemTitle = null;
        target.tvStock = null;
        target.ivFlawTag = null;
        target.tvSpecifition = null;
        target.rlCommodityItem = null;
        target.textOperationAdd = null;
        target.etOperationNumber = null;
        target.textOperationSub = null;
        target.tvOriginalPrice = null;
        target.layoutPhoto2 = null;
    }
}
