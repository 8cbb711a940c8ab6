/*
 * Attaches the commodity search header's count text view: bind finds tvCount by id in the source,
 * casts it and assigns it to the holder, and unbind sets the field back to null.
 */
package cn.britenor.android.jyq.businessModel.search.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class SearchCommodityListAdapter$HeadView$$ViewBinder<T extends SearchCommodityListAdapter.HeadView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tvCount, "field 'tvCount'");
        target.tvCount = finder.castView(view, R.id.tvCount, "field 'tvCount'");
    }

    @Override
    public void unbind(T target) {
        target.tvCount = null;
    }
}
