/*
 * Fills a content row holder's three fields from the source view by id: key text, value text and
 * the title layout. unbind clears all three so the holder keeps no view references.
 */
package cn.britenor.android.jyq.businessModel.market.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class CommodityDetailDescListAdapter$ItemViewHolder$$ViewBinder<T extends CommodityDetailDescListAdapter.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field description when the id is absent from the
        // inflated layout.
        view = finder.findRequiredView(source, R.id.tvKey, "field 'tvKey'");
        target.tvKey = finder.castView(view, R.id.tvKey, "field 'tvKey'");
        view = finder.findRequiredView(source, R.id.tvValue, "field 'tvValue'");
        target.tvValue = finder.castView(view, R.id.tvValue, "field 'tvValue'");
        view = finder.findRequiredView(source, R.id.layoutTitle, "field 'layoutTitle'");
        target.layoutTitle = finder.castView(view, R.id.layoutTitle, "field 'layoutTitle'");
    }

    @Override
    public void unbind(T target) {
        target.tvKey = null;
        target.tvValue = null;
        target.layoutTitle = null;
    }
}
