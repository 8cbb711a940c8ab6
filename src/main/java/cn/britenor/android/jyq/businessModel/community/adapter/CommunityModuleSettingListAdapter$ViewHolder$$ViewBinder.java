/*
 * Connects the views of one module-setting row to the fields of
 * CommunityModuleSettingListAdapter.ViewHolder through ButterKnife. bind looks up each view by its
 * id in the row, casts it, and stores it in the matching holder field. unbind sets every one of
 * those fields back to null.
 */
package cn.britenor.android.jyq.businessModel.community.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

/**
 * Works for any subtype of the holder. The ViewHolder constructor reaches this class through
 * ButterKnife.bind.
 */
public class CommunityModuleSettingListAdapter$ViewHolder$$ViewBinder<T extends CommunityModuleSettingListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView fails when an id is missing from the inflated layout, and the string names
     * the field in that error. So all ten ids must exist in community_modules_config_list_item.
     * castView then converts each view to the field's declared type.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.layoutSelect, "field 'layoutSelect'");
        target.layoutSelect = finder.castView(view, R.id.layoutSelect, "field 'layoutSelect'");
        view = finder.findRequiredView(source, R.id.cbSelect, "field 'cbSelect'");
        target.cbSelect = finder.castView(view, R.id.cbSelect, "field 'cbSelect'");
        view = finder.findRequiredView(source, R.id.tvType, "field 'tvType'");
        target.tvType = finder.castView(view, R.id.tvType, "field 'tvType'");
        view = finder.findRequiredView(source, R.id.tvNameByUser, "field 'tvNameByUser'");
        target.tvNameByUser = finder.castView(view, R.id.tvNameByUser, "field 'tvNameByUser'");
        view = finder.findRequiredView(source, R.id.tvNameDefault, "field 'tvNameDefault'");
        target.tvNameDefault = finder.castView(view, R.id.tvNameDefault, "field 'tvNameDefault'");
        view = finder.findRequiredView(source, R.id.tvMemo, "field 'tvMemo'");
        target.tvMemo = finder.castView(view, R.id.tvMemo, "field 'tvMemo'");
        view = finder.findRequiredView(source, R.id.tvAdvancedSetting, "field 'tvAdvancedSetting'");
        target.tvAdvancedSetting = finder.castView(view, R.id.tvAdvancedSetting, "field 'tvAdvancedSetting'");
        view = finder.findRequiredView(source, R.id.tvNote, "field 'tvNote'");
        target.tvNote = finder.castView(view, R.id.tvNote, "field 'tvNote'");
        view = finder.findRequiredView(source, R.id.tvMore, "field 'tvMore'");
        target.tvMore = finder.castView(view, R.id.tvMore, "field 'tvMore'");
        view = finder.findRequiredView(source, R.id.layoutItem, "field 'layoutItem'");
        target.layoutItem = finder.castView(view, R.id.layoutItem, "field 'layoutItem'");
    }

    /**
     * Clears the same ten fields that bind filled, so the holder no longer keeps references to the
     * row's views.
     */
    @Override public void unbind(T target) {
        target.layoutSelect = null;
        target.cbSelect = null;
        target.tvType = null;
        target.tvNameByUser = null;
        target.tvNameDefault = null;
        target.tvMemo = null;
        target.tvAdvancedSetting = null;
        target.tvNote = null;
        target.tvMore = null;
        target.layoutItem = null;
    }
}
