/*
 * Generated ButterKnife binder that fills the five view fields of
 * AddPhotoTypeListAdapter.ViewHolder from the inflated row. Each view is looked up with
 * findRequiredView, so a layout lacking one of the ids fails when binding, and the field name is
 * in the message. castView converts each view to the field's declared type.
 */
package cn.britenor.android.jyq.businessModel.vote.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.widget.photoPickUp.PhotoPickup;

public class AddPhotoTypeListAdapter$ViewHolder$$ViewBinder<T extends AddPhotoTypeListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.photoPickup, "field 'photoPickup'");
    target.photoPickup = finder.castView(view, R.id.photoPickup, "field 'photoPickup'");
    view = finder.findRequiredView(source, R.id.ivPhoto, "field 'ivPhoto'");
    target.ivPhoto = finder.castView(view, R.id.ivPhoto, "field 'ivPhoto'");
    view = finder.findRequiredView(source, R.id.layoutPhoto, "field 'layoutPhoto'");
    target.layoutPhoto = finder.castView(view, R.id.layoutPhoto, "field 'layoutPhoto'");
    view = finder.findRequiredView(source, R.id.etDesc, "field 'etDesc'");
    target.etDesc = finder.castView(view, R.id.etDesc, "field 'etDesc'");
    view = finder.findRequiredView(source, R.id.ivDelete, "field 'ivDelete'");
    target.ivDelete = finder.castView(view, R.id.ivDelete, "field 'ivDelete'");
  }

  /**
   * Clears the references so the holder stops pointing at views of a row that is being discarded.
   */
  @Override public void unbind(T target) {
    target.photoPickup = null;
    target.ivPhoto = null;
    target.layoutPhoto = null;
    target.etDesc = null;
    target.ivDelete = null;
  }
}
