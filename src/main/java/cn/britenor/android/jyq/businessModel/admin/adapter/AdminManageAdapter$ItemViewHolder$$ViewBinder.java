/*
 * Generated ButterKnife binder for AdminManageAdapter.ItemViewHolder. bind finds the picture,
 * remark text and delete frame in the row view and assigns them to the holder's fields. unbind
 * sets all three fields back to null.
 */
package cn.britenor.android.jyq.businessModel.admin.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class AdminManageAdapter$ItemViewHolder$$ViewBinder<T extends AdminManageAdapter.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup throws if the id is missing from the row layout and names the quoted field in
    // the error. castView then casts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.imageUserPicture, "field 'imageUserPicture'");
    target.imageUserPicture = finder.castView(view, R.id.imageUserPicture, "field 'imageUserPicture'");
    view = finder.findRequiredView(source, R.id.textUserRemark, "field 'textUserRemark'");
    target.textUserRemark = finder.castView(view, R.id.textUserRemark, "field 'textUserRemark'");
    view = finder.findRequiredView(source, R.id.frameDel, "field 'frameDel'");
    target.frameDel = finder.castView(view, R.id.frameDel, "field 'frameDel'");
  }

  @Override public void unbind(T target) {
    target.imageUserPicture = null;
    target.textUserRemark = null;
    target.frameDel = null;
  }
}
