/*
 * Fills each view field of AddCategoryListAdapter.ViewHolder from a row layout and clears those
 * fields again. bind looks up each of the ten ids under source, casts the view to the field's
 * declared type and assigns it. unbind sets the same ten fields back to null.
 * ButterKnife.bind(this, itemView) in the holder's constructor runs bind, so every field is set
 * before the constructor attaches the name watcher.
 */
package cn.britenor.android.jyq.widget.editCategoryView.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.widget.customImageView.RoundedImageView;
import cn.britenor.android.jyq.widget.photoPickUp.PhotoPickup;

/**
 * Typed on T so the same lookup fills any ViewHolder subclass; every field it writes is
 * package-visible on the holder.
 */
public class AddCategoryListAdapter$ViewHolder$$ViewBinder<T extends AddCategoryListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails rather than returning null when the id is absent from the row
        // layout, and the quoted field name goes into that error; castView then reports a view
        // whose class does not match the field.
        target.ivCategoryPhoto = (RoundedImageView) finder.castView((View) finder.findRequiredView(source, R.id.ivCategoryPhoto, "field 'ivCategoryPhoto'"), R.id.ivCategoryPhoto, "field 'ivCategoryPhoto'");
        target.ivDeletePhoto = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.ivDeletePhoto, "field 'ivDeletePhoto'"), R.id.ivDeletePhoto, "field 'ivDeletePhoto'");
        target.layoutPhoto = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.layoutPhoto, "field 'layoutPhoto'"), R.id.layoutPhoto, "field 'layoutPhoto'");
        target.ivDown = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.ivDown, "field 'ivDown'"), R.id.ivDown, "field 'ivDown'");
        target.ivUp = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.ivUp, "field 'ivUp'"), R.id.ivUp, "field 'ivUp'");
        target.etCategoryName = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.etCategoryName, "field 'etCategoryName'"), R.id.etCategoryName, "field 'etCategoryName'");
        target.subCategoryList = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.subCategoryList, "field 'subCategoryList'"), R.id.subCategoryList, "field 'subCategoryList'");
        target.ivRemove = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.ivRemove, "field 'ivRemove'"), R.id.ivRemove, "field 'ivRemove'");
        target.tvAddLevelTwoCategory = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvAddLevelTwoCategory, "field 'tvAddLevelTwoCategory'"), R.id.tvAddLevelTwoCategory, "field 'tvAddLevelTwoCategory'");
        target.photoUpload = (PhotoPickup) finder.castView((View) finder.findRequiredView(source, R.id.photoUpload, "field 'photoUpload'"), R.id.photoUpload, "field 'photoUpload'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields lets the holder stop referencing the row's views once unbound; a bind
        // after this restores them.
        target.ivCategoryPhoto = null;
        target.ivDeletePhoto = null;
        target.layoutPhoto = null;
        target.ivDown = null;
        target.ivUp = null;
        target.etCategoryName = null;
        target.subCategoryList = null;
        target.ivRemove = null;
        target.tvAddLevelTwoCategory = null;
        target.photoUpload = null;
    }
}
