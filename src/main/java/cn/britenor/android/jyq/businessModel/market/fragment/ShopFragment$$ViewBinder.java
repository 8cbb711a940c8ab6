/*
 * Binds ShopFragment's list, header texts and refresh layout: bind finds each required view by id,
 * casts it into the target field and wires the follow button's click to onCollectClick, and unbind
 * nulls every field.
 */
package cn.britenor.android.jyq.businessModel.market.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.widget.xrecycler.XRecyclerView;

public class ShopFragment$$ViewBinder<T extends ShopFragment> implements ButterKnife.ViewBinder<T> {

	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
		target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
		view = finder.findRequiredView(source, R.id.tv_no_data, "field 'tvNoData'");
		target.tvNoData = finder.castView(view, R.id.tv_no_data, "field 'tvNoData'");
		view = finder.findRequiredView(source, R.id.tvGoodRates, "field 'tvGoodRates'");
		target.tvGoodRates = finder.castView(view, R.id.tvGoodRates, "field 'tvGoodRates'");
		view = finder.findRequiredView(source, R.id.tvBabyCount, "field 'tvBabyCount'");
		target.tvBabyCount = finder.castView(view, R.id.tvBabyCount, "field 'tvBabyCount'");
		// The description names both the field and the click method, so a missing view reports
		// both.
		view = finder.findRequiredView(source, R.id.tvAttention, "field 'tvAttention' and method 'onCollectClick'");
		target.tvAttention = finder.castView(view, R.id.tvAttention, "field 'tvAttention'");
		// The debouncing listener drops a tap that arrives before the previous click has been
		// handled, so a quick double tap does not send two collect requests.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onCollectClick();
			}
		});
		view = finder.findRequiredView(source, R.id.swipeLayout, "field 'swipeLayout'");
		target.swipeLayout = finder.castView(view, R.id.swipeLayout, "field 'swipeLayout'");
	}

	@Override
	public void unbind(T target) {
		// The click listener stays on the view; only the field references are cleared.
		target.recyclerView = null;
		target.tvNoData = null;
		target.tvGoodRates = null;
		target.tvBabyCount = null;
		target.tvAttention = null;
		target.swipeLayout = null;
	}
}
