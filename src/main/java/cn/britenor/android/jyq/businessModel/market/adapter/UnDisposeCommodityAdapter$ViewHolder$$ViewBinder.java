/*
 * Binds the nine view fields of UnDisposeCommodityAdapter.ViewHolder by id. bind looks each id up
 * in the row view, casts the view to the field's declared type and stores it, and unbind sets the
 * same fields back to null. ButterKnife.bind in the ViewHolder constructor runs bind, so every id
 * must exist in the row layout the adapter inflates.
 */
package cn.britenor.android.jyq.businessModel.market.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.widget.customImageView.RoundedImageView;

public class UnDisposeCommodityAdapter$ViewHolder$$ViewBinder<T extends UnDisposeCommodityAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails instead of returning null when an id is missing, and the quoted
        // text names the field in that failure. castView fails the same way if the view's class
        // does not match the field, so ivPic's view must be a RoundedImageView.
        View view;
        view = finder.findRequiredView(source, R.id.tvState, "field 'tvState'");
        target.tvState = finder.castView(view, R.id.tvState, "field 'tvState'");
        view = finder.findRequiredView(source, R.id.tvReason, "field 'tvReason'");
        target.tvReason = finder.castView(view, R.id.tvReason, "field 'tvReason'");
        view = finder.findRequiredView(source, R.id.ivPic, "field 'ivPic'");
        target.ivPic = finder.castView(view, R.id.ivPic, "field 'ivPic'");
        // The id iv_flaw_tag and the field ivFlawTag are spelled differently; this pairing, not
        // the names, decides which view fills the field.
        view = finder.findRequiredView(source, R.id.iv_flaw_tag, "field 'ivFlawTag'");
        target.ivFlawTag = finder.castView(view, R.id.iv_flaw_tag, "field 'ivFlawTag'");
        view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.tv_postage, "field 'tvPostage'");
        target.tvPostage = finder.castView(view, R.id.tv_postage, "field 'tvPostage'");
        view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
        target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
        view = finder.findRequiredView(source, R.id.tvCommunityName, "field 'tvCommunityName'");
        target.tvCommunityName = finder.castView(view, R.id.tvCommunityName, "field 'tvCommunityName'");
        view = finder.findRequiredView(source, R.id.image_tag, "field 'image_tag'");
        target.image_tag = finder.castView(view, R.id.image_tag, "field 'image_tag'");
    }

    @Override
    public void unbind(T target) {
        // Every field bound above is cleared here, so after unbind the holder keeps no reference
        // to its row's views.
        target.tvState = null;
        target.tvReason = null;
        target.ivPic = null;
        target.ivFlawTag = null;
        target.tvName = null;
        target.tvPostage = null;
        target.tvPrice = null;
        target.tvCommunityName = null;
        target.image_tag = null;
    }
}
