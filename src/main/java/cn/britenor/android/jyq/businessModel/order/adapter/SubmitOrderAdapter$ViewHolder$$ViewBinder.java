/*
 * Binds and releases the nine view fields of SubmitOrderAdapter.ViewHolder. bind finds each
 * required view under source by its layout id, casts it to the field's type and stores it on
 * target. unbind nulls the same fields. The layout ids use underscores, while the quoted text
 * carries the camel-case field name used in error messages.
 */
package cn.britenor.android.jyq.businessModel.order.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class SubmitOrderAdapter$ViewHolder$$ViewBinder<T extends SubmitOrderAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        // The same local View is reused for each lookup and is then cast into the field.
        View view;
        // A missing id makes findRequiredView fail and report the quoted field name.
        view = finder.findRequiredView(source, R.id.tv_item_state, "field 'tvItemState'");
        target.tvItemState = finder.castView(view, R.id.tv_item_state, "field 'tvItemState'");
        view = finder.findRequiredView(source, R.id.iv_sold_item_pic, "field 'ivSoldItemPic'");
        target.ivSoldItemPic = finder.castView(view, R.id.iv_sold_item_pic, "field 'ivSoldItemPic'");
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
        view = finder.findRequiredView(source, R.id.tv_total_price, "field 'tvTotalPrice'");
        target.tvTotalPrice = finder.castView(view, R.id.tv_total_price, "field 'tvTotalPrice'");
    }

    @Override
    public void unbind(T target) {
        // Clears every field that bind set.
        target.tvItemState = null;
        target.ivSoldItemPic = null;
        target.tvPrice = null;
        target.tvSoldItemTitle = null;
        target.tvStock = null;
        target.ivFlawTag = null;
        target.tvSpecifition = null;
        target.rlCommodityItem = null;
        target.tvTotalPrice = null;
    }
}
