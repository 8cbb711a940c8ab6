/*
 * Binds BaseSearchFragment's recyclerView and tvNoData fields to the views with those ids in the
 * given source, and clears them again in unbind.
 */
package cn.britenor.android.jyq.businessModel.search.base;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.widget.xrecycler.XRecyclerView;

public class BaseSearchFragment$$ViewBinder<T extends BaseSearchFragment> implements ButterKnife.ViewBinder<T> {

	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = (View) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
		target.recyclerView = (XRecyclerView) finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
		view = (View) finder.findRequiredView(source, R.id.tvNoData, "field 'tvNoData'");
		target.tvNoData = (TextView) finder.castView(view, R.id.tvNoData, "field 'tvNoData'");
	}

	/**
	 * Nulling both fields is what lets BaseSearchFragment's late response handler and
	 * notifyRefresh see that the view is gone.
	 */
	@Override
	public void unbind(T target) {
		target.recyclerView = null;
		target.tvNoData = null;
	}

}
