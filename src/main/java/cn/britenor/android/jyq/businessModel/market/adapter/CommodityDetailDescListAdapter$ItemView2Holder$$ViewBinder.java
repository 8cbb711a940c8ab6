/*
 * Finds the required layoutMain view in the source by id, casts it and stores it on the holder;
 * unbind sets the field back to null.
 */
package cn.britenor.android.jyq.businessModel.market.adapter;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class CommodityDetailDescListAdapter$ItemView2Holder$$ViewBinder<T extends CommodityDetailDescListAdapter.ItemView2Holder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.layoutMain, "field 'layoutMain'");
        target.layoutMain = finder.castView(view, R.id.layoutMain, "field 'layoutMain'");
    }

    @Override
    public void unbind(T target) {
        target.layoutMain = null;
    }
}
