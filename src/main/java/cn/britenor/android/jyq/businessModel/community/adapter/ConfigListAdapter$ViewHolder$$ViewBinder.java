/*
 * Connects the switch, title and description views of a config row to ConfigListAdapter.ViewHolder
 * through ButterKnife, and sets them back to null in unbind.
 */
package cn.britenor.android.jyq.businessModel.community.adapter;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class ConfigListAdapter$ViewHolder$$ViewBinder<T extends ConfigListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * All three ids must be present in community_config_list_item, because findRequiredView fails
     * on a missing view.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.switchSetting, "field 'switchSetting'");
        target.switchSetting = finder.castView(view, R.id.switchSetting, "field 'switchSetting'");
        view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tvDesc, "field 'tvDesc'");
        target.tvDesc = finder.castView(view, R.id.tvDesc, "field 'tvDesc'");
    }

    /**
     * Clears the same three fields that bind set.
     */
    @Override public void unbind(T target) {
        target.switchSetting = null;
        target.tvTitle = null;
        target.tvDesc = null;
    }
}
