/*
 * Fills a ModulesSettingListAdapter row holder with its views and releases them again. bind looks
 * up each required view by id in the source and casts it to the field's type, and unbind clears
 * the fields.
 */
package cn.britenor.android.jyq.businessModel.moudleSetting.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class ModulesSettingListAdapter$ViewHolder$$ViewBinder<T extends ModulesSettingListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        target.tvGroupTitle = finder.castView((View) finder.findRequiredView(source, R.id.tvGroupTitle, "field 'tvGroupTitle'"), R.id.tvGroupTitle, "field 'tvGroupTitle'");

        target.layoutTitle = finder.castView((View) finder.findRequiredView(source, R.id.layoutTitle, "field 'layoutTitle'"), R.id.layoutTitle, "field 'layoutTitle'");

        target.recyclerView = finder.castView((View) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
    }

    @Override
    public void unbind(T target) {

        // Nulling the fields means the holder no longer keeps the row's views reachable after it
        // is unbound.
        target.tvGroupTitle = null;

        target.layoutTitle = null;

        target.recyclerView = null;
    }
}
