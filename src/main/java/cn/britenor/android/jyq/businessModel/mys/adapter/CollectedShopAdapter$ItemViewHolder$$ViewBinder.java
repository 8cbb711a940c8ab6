/*
 * Fills the checkbox, avatar, owner-name and rate fields of a CollectedShopAdapter.ItemViewHolder
 * from the row view by id, through the ButterKnife Finder, casting each to its field's type.
 * unbind clears the same four fields. Each lookup is required and names its field, so a missing
 * view can be reported.
 */
package cn.britenor.android.jyq.businessModel.mys.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class CollectedShopAdapter$ItemViewHolder$$ViewBinder<T extends CollectedShopAdapter.ItemViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.cbSelected = finder.castView((View) finder.findRequiredView(source, R.id.cbSelected, "field 'cbSelected'"), R.id.cbSelected, "field 'cbSelected'");
        target.ivAvatar = finder.castView((View) finder.findRequiredView(source, R.id.ivAvatar, "field 'ivAvatar'"), R.id.ivAvatar, "field 'ivAvatar'");
        target.tvShopOwner = finder.castView((View) finder.findRequiredView(source, R.id.tvShopOwner, "field 'tvShopOwner'"), R.id.tvShopOwner, "field 'tvShopOwner'");
        target.tvRate = finder.castView((View) finder.findRequiredView(source, R.id.tvRate, "field 'tvRate'"), R.id.tvRate, "field 'tvRate'");
    }

    @Override
    public void unbind(T target) {
        target.cbSelected = null;
        target.ivAvatar = null;
        target.tvShopOwner = null;
        target.tvRate = null;
    }
}
