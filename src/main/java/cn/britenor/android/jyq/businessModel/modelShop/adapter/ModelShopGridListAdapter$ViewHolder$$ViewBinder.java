/*
 * Binds the seven views of a country grid cell to the holder's fields. bind finds each view by
 * resource id and casts it to the field's declared type, and ButterKnife reports the quoted field
 * name if a view is absent from the layout. unbind nulls all seven so the holder drops its
 * references, so both methods must list the same fields.
 */
package cn.britenor.android.jyq.businessModel.modelShop.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class ModelShopGridListAdapter$ViewHolder$$ViewBinder<T extends ModelShopGridListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvEnName, "field 'tvEnName'");
    target.tvEnName = finder.castView(view, R.id.tvEnName, "field 'tvEnName'");
    view = finder.findRequiredView(source, R.id.tvZhName, "field 'tvZhName'");
    target.tvZhName = finder.castView(view, R.id.tvZhName, "field 'tvZhName'");
    view = finder.findRequiredView(source, R.id.ivNew, "field 'ivNew'");
    target.ivNew = finder.castView(view, R.id.ivNew, "field 'ivNew'");
    view = finder.findRequiredView(source, R.id.tvCount, "field 'tvCount'");
    target.tvCount = finder.castView(view, R.id.tvCount, "field 'tvCount'");
    view = finder.findRequiredView(source, R.id.llCount, "field 'llCount'");
    target.llCount = finder.castView(view, R.id.llCount, "field 'llCount'");
    view = finder.findRequiredView(source, R.id.ivBgPic, "field 'ivBgPic'");
    target.ivBgPic = finder.castView(view, R.id.ivBgPic, "field 'ivBgPic'");
    view = finder.findRequiredView(source, R.id.rlPic, "field 'rlPic'");
    target.rlPic = finder.castView(view, R.id.rlPic, "field 'rlPic'");
  }

  /**
   * Called when the binding is released; after this the holder's view fields can no longer be
   * used.
   */
  @Override public void unbind(T target) {
    target.tvEnName = null;
    target.tvZhName = null;
    target.ivNew = null;
    target.tvCount = null;
    target.llCount = null;
    target.ivBgPic = null;
    target.rlPic = null;
  }
}
