/*
 * Fills the view fields of a TagCollectionAdapter row holder from its item layout, and clears them
 * again later. bind looks up each of the ten views by id in source and casts it to the field's
 * type, and unbind nulls the same ten fields. No listeners are attached here, because the adapter
 * sets them for each row while binding data.
 */
package cn.britenor.android.jyq.businessModel.tag.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class TagCollectionAdapter$ItemViewHolder$$ViewBinder<T extends TagCollectionAdapter.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description when an id is absent, so every row
        // layout must contain all ten views.
        view = (View) finder.findRequiredView(source, R.id.cbSelected, "field 'cbSelected'");
        target.cbSelected = finder.castView(view, R.id.cbSelected, "field 'cbSelected'");
        view = (View) finder.findRequiredView(source, R.id.ivPic, "field 'ivPic'");
        target.ivPic = finder.castView(view, R.id.ivPic, "field 'ivPic'");
        view = (View) finder.findRequiredView(source, R.id.line, "field 'line'");
        // line is a plain View, so it is stored without a cast.
        target.line = view;
        view = (View) finder.findRequiredView(source, R.id.tvPhotoCount, "field 'tvPhotoCount'");
        target.tvPhotoCount = finder.castView(view, R.id.tvPhotoCount, "field 'tvPhotoCount'");
        view = (View) finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
        view = (View) finder.findRequiredView(source, R.id.tvAudit, "field 'tvAudit'");
        target.tvAudit = finder.castView(view, R.id.tvAudit, "field 'tvAudit'");
        view = (View) finder.findRequiredView(source, R.id.tvShowCount, "field 'tvShowCount'");
        target.tvShowCount = finder.castView(view, R.id.tvShowCount, "field 'tvShowCount'");
        view = (View) finder.findRequiredView(source, R.id.tvCommodityCount, "field 'tvCommodityCount'");
        target.tvCommodityCount = finder.castView(view, R.id.tvCommodityCount, "field 'tvCommodityCount'");
        view = (View) finder.findRequiredView(source, R.id.tvArticleCount, "field 'tvArticleCount'");
        target.tvArticleCount = finder.castView(view, R.id.tvArticleCount, "field 'tvArticleCount'");
        view = (View) finder.findRequiredView(source, R.id.layoutItem, "field 'layoutItem'");
        target.layoutItem = finder.castView(view, R.id.layoutItem, "field 'layoutItem'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields lets the holder drop its references to the row's views once
        // unbinding is done.
        target.cbSelected = null;
        target.ivPic = null;
        target.line = null;
        target.tvPhotoCount = null;
        target.tvTitle = null;
        target.tvAudit = null;
        target.tvShowCount = null;
        target.tvCommodityCount = null;
        target.tvArticleCount = null;
        target.layoutItem = null;
    }
}
