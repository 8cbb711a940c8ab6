/*
 * Binds a company-group row's views to its holder. bind looks up the letter TextView and the
 * nested XRecyclerView by id and casts each into its holder field. unbind nulls both fields so the
 * holder stops referencing the views.
 */
package cn.britenor.android.jyq.businessModel.logistics.s.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.widget.xrecycler.XRecyclerView;

public class LogisticsCompanyListAdapter$ItemViewHolder$$ViewBinder<T extends LogisticsCompanyListAdapter.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // If the layout lacks this id, or the view has the wrong type, bind fails with the quoted
        // field name.
        view = finder.findRequiredView(source, R.id.alpha, "field 'alpha'");
        target.alpha = (TextView) finder.castView(view, R.id.alpha, "field 'alpha'");
        view = finder.findRequiredView(source, R.id.company_list, "field 'companyList'");
        target.companyList = (XRecyclerView) finder.castView(view, R.id.company_list, "field 'companyList'");
    }

    @Override
    public void unbind(T target) {
        target.alpha = null;
        target.companyList = null;
    }
}
