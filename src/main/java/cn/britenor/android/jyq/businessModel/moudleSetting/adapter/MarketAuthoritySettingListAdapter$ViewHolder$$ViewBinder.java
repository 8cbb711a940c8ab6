/*
 * Connects the six widget fields of a MarketAuthoritySettingListAdapter row holder to the views
 * with matching ids in an inflated row, and clears them again on unbind.
 */
package cn.britenor.android.jyq.businessModel.moudleSetting.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

/**
 * T may be any subclass of the holder, since only the holder's declared fields are touched.
 */
public class MarketAuthoritySettingListAdapter$ViewHolder$$ViewBinder<T extends MarketAuthoritySettingListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * For each field, findRequiredView looks the id up in source and fails with the quoted
     * description if the layout lacks that id. castView then converts the view to the field's
     * declared type.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.rbSelect, "field 'rbSelect'");
        target.rbSelect = finder.castView(view, R.id.rbSelect, "field 'rbSelect'");
        view = (View) finder.findRequiredView(source, R.id.ivMore, "field 'ivMore'");
        target.ivMore = finder.castView(view, R.id.ivMore, "field 'ivMore'");
        view = (View) finder.findRequiredView(source, R.id.tvMemo, "field 'tvMemo'");
        target.tvMemo = finder.castView(view, R.id.tvMemo, "field 'tvMemo'");
        view = (View) finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
        view = (View) finder.findRequiredView(source, R.id.tvDesc, "field 'tvDesc'");
        target.tvDesc = finder.castView(view, R.id.tvDesc, "field 'tvDesc'");
        view = (View) finder.findRequiredView(source, R.id.layoutItem, "field 'layoutItem'");
        target.layoutItem = finder.castView(view, R.id.layoutItem, "field 'layoutItem'");
    }

    /**
     * Nulling the same six fields leaves the holder with no references to the row's views.
     */
    @Override
    public void unbind(T target) {
        target.rbSelect = null;
        target.ivMore = null;
        target.tvMemo = null;
        target.tvTitle = null;
        target.tvDesc = null;
        target.layoutItem = null;
    }
}
