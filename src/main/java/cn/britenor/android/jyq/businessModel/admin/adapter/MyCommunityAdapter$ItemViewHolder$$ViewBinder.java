/*
 * Binds the community row's image and title views to the holder fields by resource id, casting
 * each to its field type; unbind clears both fields. Both ids must exist in the layout or
 * findRequiredView fails.
 */
package cn.britenor.android.jyq.businessModel.admin.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class MyCommunityAdapter$ItemViewHolder$$ViewBinder<T extends MyCommunityAdapter.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imageUserPicture, "field 'imageUserPicture'");
    target.imageUserPicture = finder.castView(view, R.id.imageUserPicture, "field 'imageUserPicture'");
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
  }

  @Override public void unbind(T target) {
    target.imageUserPicture = null;
    target.tvTitle = null;
  }
}
