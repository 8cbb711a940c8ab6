/*
 * Binds the fragment's tab strip and pager: bind finds each required view by id in the source,
 * casts it and stores it on the target, and unbind nulls both fields.
 */
package cn.britenor.android.jyq.businessModel.market.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class OfflineCommodityFragment$$ViewBinder<T extends OfflineCommodityFragment> implements ButterKnife.ViewBinder<T> {

	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// The quoted description names the field in the error ButterKnife raises when the layout
		// lacks this id.
		view = finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'");
		target.tabLayout = finder.castView(view, R.id.tabLayout, "field 'tabLayout'");
		view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
		target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
	}

	@Override
	public void unbind(T target) {
		target.tabLayout = null;
		target.viewPager = null;
	}
}
