/*
 * Connects the five view fields of the website-list row holder to the views with matching ids in
 * the inflated row, and clears them again. Each lookup uses findRequiredView, which fails and
 * names the field if the id is absent, and then castView to the field's type. unbind sets the same
 * five fields to null.
 */
package cn.britenor.android.jyq.businessModel.modelShop.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class ModelShopWebsiteListAdapter$ViewHolder$$ViewBinder<T extends ModelShopWebsiteListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * A row layout that lacks any of these five ids makes binding fail at that id.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tvLocation, "field 'tvLocation'");
        target.tvLocation = finder.<TextView>castView(view, R.id.tvLocation, "field 'tvLocation'");
        view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
        target.tvName = finder.<TextView>castView(view, R.id.tvName, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.ivEdit, "field 'ivEdit'");
        target.ivEdit = finder.<ImageView>castView(view, R.id.ivEdit, "field 'ivEdit'");
        view = finder.findRequiredView(source, R.id.tvWebsiteAddress, "field 'tvWebsiteAddress'");
        target.tvWebsiteAddress = finder.<TextView>castView(view, R.id.tvWebsiteAddress, "field 'tvWebsiteAddress'");
        view = finder.findRequiredView(source, R.id.layoutItem, "field 'layoutItem'");
        target.layoutItem = finder.<RelativeLayout>castView(view, R.id.layoutItem, "field 'layoutItem'");
    }

    @Override
    public void unbind(T target) {
        target.tvLocation = null;
        target.tvName = null;
        target.ivEdit = null;
        target.tvWebsiteAddress = null;
        target.layoutItem = null;
    }
}
