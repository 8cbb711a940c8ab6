/*
 * Binds the eight views of a SelectorShowGoodsAdapter row to its ViewHolder fields and releases
 * them again. ButterKnife.bind in the ViewHolder constructor finds this class by name and calls
 * bind with the row view. unbind sets every field back to null so the holder no longer keeps the
 * views.
 */
package cn.britenor.android.jyq.businessModel.babyshow.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

/**
 * The bound on T lets the same binder serve subclasses of SelectorShowGoodsAdapter.ViewHolder.
 */
public class SelectorShowGoodsAdapter$ViewHolder$$ViewBinder<T extends SelectorShowGoodsAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each id must be present in the item_show_good row. findRequiredView throws with the
        // quoted field description when it is not, and castView casts the found view to the
        // field's type, ImageView or TextView.
        view = finder.findRequiredView(source, R.id.ivPic, "field 'ivPic'");
        target.ivPic = finder.castView(view, R.id.ivPic, "field 'ivPic'");
        view = finder.findRequiredView(source, R.id.tvGoodName, "field 'tvGoodName'");
        target.tvGoodName = finder.castView(view, R.id.tvGoodName, "field 'tvGoodName'");
        view = finder.findRequiredView(source, R.id.tvCityName, "field 'tvCityName'");
        target.tvCityName = finder.castView(view, R.id.tvCityName, "field 'tvCityName'");
        view = finder.findRequiredView(source, R.id.tvUserName, "field 'tvUserName'");
        target.tvUserName = finder.castView(view, R.id.tvUserName, "field 'tvUserName'");
        view = finder.findRequiredView(source, R.id.tvPrice, "field 'tvPrice'");
        target.tvPrice = finder.castView(view, R.id.tvPrice, "field 'tvPrice'");
        view = finder.findRequiredView(source, R.id.tvPostPrice, "field 'tvPostPrice'");
        target.tvPostPrice = finder.castView(view, R.id.tvPostPrice, "field 'tvPostPrice'");
        view = finder.findRequiredView(source, R.id.ivPostageFree, "field 'ivPostageFree'");
        target.ivPostageFree = finder.castView(view, R.id.ivPostageFree, "field 'ivPostageFree'");
        view = finder.findRequiredView(source, R.id.ivFlawIcon, "field 'ivFlawIcon'");
        target.ivFlawIcon = finder.castView(view, R.id.ivFlawIcon, "field 'ivFlawIcon'");
    }

    @Override
    public void unbind(T target) {
        target.ivPic = null;
        target.tvGoodName = null;
        target.tvCityName = null;
        target.tvUserName = null;
        target.tvPrice = null;
        target.tvPostPrice = null;
        target.ivPostageFree = null;
        target.ivFlawIcon = null;
    }
}
