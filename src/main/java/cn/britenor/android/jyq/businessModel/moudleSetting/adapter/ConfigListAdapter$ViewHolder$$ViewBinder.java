/*
 * Connects each widget field of a ConfigListAdapter row holder to the view with the matching id in
 * an inflated row, and later clears those fields. ButterKnife.bind in the holder's constructor
 * reaches bind with the row view as source; unbind is its counterpart and sets the same nine
 * fields back to null.
 */
package cn.britenor.android.jyq.businessModel.moudleSetting.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class ConfigListAdapter$ViewHolder$$ViewBinder<T extends ConfigListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * Each field takes the same two steps. findRequiredView looks the id up in source and fails
     * with the quoted field description if the row layout lacks that id. castView then converts
     * the view to the field's declared type. The shared local view is reused for all nine lookups,
     * so their order carries no meaning.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.icon, "field 'icon'");
        target.icon = finder.castView(view, R.id.icon, "field 'icon'");
        view = (View) finder.findRequiredView(source, R.id.ivMore, "field 'ivMore'");
        target.ivMore = finder.castView(view, R.id.ivMore, "field 'ivMore'");
        view = (View) finder.findRequiredView(source, R.id.switchSetting, "field 'switchSetting'");
        target.switchSetting = finder.castView(view, R.id.switchSetting, "field 'switchSetting'");
        view = (View) finder.findRequiredView(source, R.id.tvMore, "field 'tvMore'");
        target.tvMore = finder.castView(view, R.id.tvMore, "field 'tvMore'");
        view = (View) finder.findRequiredView(source, R.id.layoutSwitch, "field 'layoutSwitch'");
        target.layoutSwitch = finder.castView(view, R.id.layoutSwitch, "field 'layoutSwitch'");
        view = (View) finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
        view = (View) finder.findRequiredView(source, R.id.tvDesc, "field 'tvDesc'");
        target.tvDesc = finder.castView(view, R.id.tvDesc, "field 'tvDesc'");
        view = (View) finder.findRequiredView(source, R.id.layoutItem, "field 'layoutItem'");
        target.layoutItem = finder.castView(view, R.id.layoutItem, "field 'layoutItem'");
        view = (View) finder.findRequiredView(source, R.id.rbSelect, "field 'rbSelect'");
        target.rbSelect = finder.castView(view, R.id.rbSelect, "field 'rbSelect'");
    }

    /**
     * Nulling every bound field leaves the holder with no references to the row's views.
     */
    @Override
    public void unbind(T target) {
        target.icon = null;
        target.ivMore = null;
        target.switchSetting = null;
        target.tvMore = null;
        target.layoutSwitch = null;
        target.tvTitle = null;
        target.tvDesc = null;
        target.layoutItem = null;
        target.rbSelect = null;
    }
}
