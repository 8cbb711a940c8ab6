/*
 * Binds the community fragment's sixteen view fields from the inflated layout and wires click
 * handling for four of them. bind looks up each view by resource id, casts it to the field's type
 * and stores it on the target. For ivSort, tvType, tvMoreTopic, etSearch and tvChangeTopic it also
 * attaches a listener that forwards clicks to a method on the target. unbind clears the same
 * fields again, so bind has to run before the fields are read and unbind once the view is gone.
 */
package cn.britenor.android.jyq.businessModel.community.fragment;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.widget.CusSwipeRefreshLayout;
import cn.britenor.android.jyq.widget.CustomCollapsingToolbarLayout;
import cn.britenor.android.jyq.widget.LazyViewPager;

import com.youth.banner.Banner;

/**
 * The type parameter lets the binder fill any CommunityFragmentNewV33 or subclass without casting
 * the target itself.
 */
public class CommunityFragmentNewV33$$ViewBinder<T extends CommunityFragmentNewV33> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// findRequiredView fails with the given description when the id is missing from the
		// layout, and castView fails with it when the view has the wrong type, so a layout change
		// shows up here at bind time rather than later as a null field.
		view = finder.findRequiredView(source, R.id.layoutBanner, "field 'layoutBanner'");
		target.layoutBanner = finder.castView(view, R.id.layoutBanner, "field 'layoutBanner'");
		view = finder.findRequiredView(source, R.id.titleLayout, "field 'titleLayout'");
		target.titleLayout = finder.castView(view, R.id.titleLayout, "field 'titleLayout'");
		view = finder.findRequiredView(source, R.id.toolBar, "field 'toolBar'");
		target.toolBar = finder.castView(view, R.id.toolBar, "field 'toolBar'");
		// The same lookup feeds both the field and the click wiring, so the listener goes on
		// exactly the view stored in target.ivSort.
		view = finder.findRequiredView(source, R.id.ivSort, "field 'ivSort' and method 'onClick'");
		target.ivSort = finder.castView(view, R.id.ivSort, "field 'ivSort'");
		// DebouncingOnClickListener drops a second click that arrives right after the first, so
		// one tap triggers one sort toggle.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick();
			}
		});
		view = finder.findRequiredView(source, R.id.relatop, "field 'relatop'");
		target.relatop = finder.castView(view, R.id.relatop, "field 'relatop'");
		view = finder.findRequiredView(source, R.id.appBar, "field 'appBar'");
		target.appBar = finder.castView(view, R.id.appBar, "field 'appBar'");
		view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
		target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
		view = finder.findRequiredView(source, R.id.swipeLayout, "field 'swipeLayout'");
		target.swipeLayout = finder.castView(view, R.id.swipeLayout, "field 'swipeLayout'");
		view = finder.findRequiredView(source, R.id.tvType, "field 'tvType' and method 'onTvTypeClick'");
		target.tvType = finder.castView(view, R.id.tvType, "field 'tvType'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onTvTypeClick();
			}
		});
		view = finder.findRequiredView(source, R.id.tvTopic, "field 'tvTopic'");
		target.tvTopic = finder.castView(view, R.id.tvTopic, "field 'tvTopic'");
		// tvMoreTopic, etSearch and tvChangeTopic all route to onViewClicked and pass the clicked
		// view, which the fragment uses to tell them apart by id.
		view = finder.findRequiredView(source, R.id.tvMoreTopic, "field 'tvMoreTopic' and method 'onViewClicked'");
		target.tvMoreTopic = finder.castView(view, R.id.tvMoreTopic, "field 'tvMoreTopic'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = finder.findRequiredView(source, R.id.layoutTopicHeader, "field 'layoutTopicHeader'");
		target.layoutTopicHeader = finder.castView(view, R.id.layoutTopicHeader, "field 'layoutTopicHeader'");
		view = finder.findRequiredView(source, R.id.topicRecyclerView, "field 'topicRecyclerView'");
		target.topicRecyclerView = finder.castView(view, R.id.topicRecyclerView, "field 'topicRecyclerView'");
		view = finder.findRequiredView(source, R.id.etSearch, "field 'etSearch' and method 'onViewClicked'");
		target.etSearch = finder.castView(view, R.id.etSearch, "field 'etSearch'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = finder.findRequiredView(source, R.id.statusBar, "field 'statusBar'");
		// The statusBar field is declared as a plain View, so the found view is stored without a
		// cast.
		target.statusBar = view;
		view = finder.findRequiredView(source, R.id.tvChangeTopic, "field 'tvChangeTopic' and method 'onViewClicked'");
		target.tvChangeTopic = finder.castView(view, R.id.tvChangeTopic, "field 'tvChangeTopic'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
	}

	@Override
	public void unbind(T target) {
		// Only the fields are cleared; the click listeners stay on the views, which are discarded
		// together with the layout.
		target.layoutBanner = null;
		target.titleLayout = null;
		target.toolBar = null;
		target.ivSort = null;
		target.relatop = null;
		target.appBar = null;
		target.viewPager = null;
		target.swipeLayout = null;
		target.tvType = null;
		target.tvTopic = null;
		target.tvMoreTopic = null;
		target.layoutTopicHeader = null;
		target.topicRecyclerView = null;
		target.etSearch = null;
		target.statusBar = null;
		target.tvChangeTopic = null;
	}
}
