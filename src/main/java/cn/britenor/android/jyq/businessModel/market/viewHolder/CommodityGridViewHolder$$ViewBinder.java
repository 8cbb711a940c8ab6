/*
 * Binds each view field of a CommodityGridViewHolder to its view in the inflated item layout, and
 * clears those fields again. bind looks each id up in source through the ButterKnife Finder, which
 * requires the view to exist and casts it to the field's type. unbind sets the same fields to null
 * so the holder drops its references to the views.
 */
package cn.britenor.android.jyq.businessModel.market.viewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class CommodityGridViewHolder$$ViewBinder<T extends CommodityGridViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails when the id is absent from source, and the description string
        // names the field in that error, so keep it matching the field.
        target.ivCommodityPic = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.ivCommodityPic, "field 'ivCommodityPic'"), R.id.ivCommodityPic, "field 'ivCommodityPic'");
        target.tvCommodityTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvCommodityTitle, "field 'tvCommodityTitle'"), R.id.tvCommodityTitle, "field 'tvCommodityTitle'");
        target.tvUserInfo = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvUserInfo, "field 'tvUserInfo'"), R.id.tvUserInfo, "field 'tvUserInfo'");
        target.ivAuthSeller = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.ivAuthSeller, "field 'ivAuthSeller'"), R.id.ivAuthSeller, "field 'ivAuthSeller'");
        target.ivFlawIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.ivFlawIcon, "field 'ivFlawIcon'"), R.id.ivFlawIcon, "field 'ivFlawIcon'");
        target.tvPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvPrice, "field 'tvPrice'"), R.id.tvPrice, "field 'tvPrice'");
        target.tvPostage = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvPostage, "field 'tvPostage'"), R.id.tvPostage, "field 'tvPostage'");
        target.ivPostageFree = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.ivPostageFree, "field 'ivPostageFree'"), R.id.ivPostageFree, "field 'ivPostageFree'");
        // The field name and resource id differ in style here; the lookup goes by
        // R.id.iv_sellout_tag, so renaming either side must keep the field and id in step.
        target.ivSelloutTag = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_sellout_tag, "field 'ivSelloutTag'"), R.id.iv_sellout_tag, "field 'ivSelloutTag'");
        target.rlItem = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rlItem, "field 'rlItem'"), R.id.rlItem, "field 'rlItem'");
        target.tvBidNumber = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvBidNumber, "field 'tvBidNumber'"), R.id.tvBidNumber, "field 'tvBidNumber'");
        target.tvTimeDes = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvTimeDes, "field 'tvTimeDes'"), R.id.tvTimeDes, "field 'tvTimeDes'");
    }

    @Override
    public void unbind(T target) {
        // After unbind, any use of these fields on target throws NullPointerException until bind
        // runs again on a freshly inflated view.
        target.ivCommodityPic = null;
        target.tvCommodityTitle = null;
        target.tvUserInfo = null;
        target.ivAuthSeller = null;
        target.ivFlawIcon = null;
        target.tvPrice = null;
        target.tvPostage = null;
        target.ivPostageFree = null;
        target.ivSelloutTag = null;
        target.rlItem = null;
        target.tvBidNumber = null;
        target.tvTimeDes = null;
    }
}
