/*
 * Connects a NewProductViewHolder target to its item layout: bind looks up twelve child views by
 * resource id inside source and stores each one on target, cast to the type of its field. unbind
 * sets the same twelve fields back to null. Every lookup is required, so a layout that lacks one
 * of these ids, or holds a view of the wrong type, makes bind fail with a message naming the
 * field.
 */
package cn.britenor.android.jyq.businessModel.moment.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class MomentListAdapter$NewProductViewHolder$$ViewBinder<T extends MomentListAdapter.NewProductViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Assignments run top to bottom, so if one lookup throws, the fields set before it keep their
   * views and the later ones are left unassigned.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.ivAvatar = finder.castView((View) finder.findRequiredView(source, R.id.ivAvatar, "field 'ivAvatar'"), R.id.ivAvatar, "field 'ivAvatar'");
    target.tvUserName = finder.castView((View) finder.findRequiredView(source, R.id.tvUserName, "field 'tvUserName'"), R.id.tvUserName, "field 'tvUserName'");
    target.tvTip = finder.castView((View) finder.findRequiredView(source, R.id.tvTip, "field 'tvTip'"), R.id.tvTip, "field 'tvTip'");
    target.imagePicture = finder.castView((View) finder.findRequiredView(source, R.id.imagePicture, "field 'imagePicture'"), R.id.imagePicture, "field 'imagePicture'");
    target.title = finder.castView((View) finder.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'");
    target.tvProductCount = finder.castView((View) finder.findRequiredView(source, R.id.tvProductCount, "field 'tvProductCount'"), R.id.tvProductCount, "field 'tvProductCount'");
    target.tvProductPublishTime = finder.castView((View) finder.findRequiredView(source, R.id.tvProductPublishTime, "field 'tvProductPublishTime'"), R.id.tvProductPublishTime, "field 'tvProductPublishTime'");
    target.tvCreateTime = finder.castView((View) finder.findRequiredView(source, R.id.tvCreateTime, "field 'tvCreateTime'"), R.id.tvCreateTime, "field 'tvCreateTime'");
    target.tvComment = finder.castView((View) finder.findRequiredView(source, R.id.tvComment, "field 'tvComment'"), R.id.tvComment, "field 'tvComment'");
    target.tvFavCount = finder.castView((View) finder.findRequiredView(source, R.id.tvFavCount, "field 'tvFavCount'"), R.id.tvFavCount, "field 'tvFavCount'");
    // The resource id is layout_data while the field is layoutData, so a rename on either side
    // must keep this pair in step.
    target.layoutData = finder.castView((View) finder.findRequiredView(source, R.id.layout_data, "field 'layoutData'"), R.id.layout_data, "field 'layoutData'");
    target.layoutItem = finder.castView((View) finder.findRequiredView(source, R.id.layoutItem, "field 'layoutItem'"), R.id.layoutItem, "field 'layoutItem'");
  }

  /**
   * Only writes null to each field, so calling it twice does no harm; it does not check whether
   * bind ever ran.
   */
  @Override public void unbind(T target) {
    target.ivAvatar = null;
    target.tvUserName = null;
    target.tvTip = null;
    target.imagePicture = null;
    target.title = null;
    target.tvProductCount = null;
    target.tvProductPublishTime = null;
    target.tvCreateTime = null;
    target.tvComment = null;
    target.tvFavCount = null;
    target.layoutData = null;
    target.layoutItem = null;
  }
}
