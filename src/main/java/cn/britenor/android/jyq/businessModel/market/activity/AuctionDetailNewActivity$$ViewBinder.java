/*
 * Wires the auction detail activity's annotated fields to views in its inflated layout, and clears
 * them again. ButterKnife finds this class by name when the activity calls ButterKnife.bind(this).
 * bind then resolves each id against source through the finder, casts the view to the field's
 * declared type and stores it on the target. The back and more buttons also get click listeners
 * that call the activity's handlers. unbind sets every field that bind assigned back to null, so
 * the activity keeps no view references after it.
 */
package cn.britenor.android.jyq.businessModel.market.activity;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.widget.xrecycler.XRecyclerView;

public class AuctionDetailNewActivity$$ViewBinder<T extends AuctionDetailNewActivity>
		implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder,
			final T target, Object source) {
		// findRequiredView throws with the quoted field description when the id is absent from the
		// layout. castView reports the same description when the found view is not the expected
		// class. So a renamed id or a changed widget type fails at bind time, not later as a null
		// or a ClassCastException.
		target.ivMainPhoto = (ImageView) finder.castView(
				(View) finder.findRequiredView(source,
						R.id.ivMainPhoto,
						"field 'ivMainPhoto'"),
				R.id.ivMainPhoto, "field 'ivMainPhoto'");
		target.textLastTime = (TextView) finder
				.castView((View) finder
						.findRequiredView(
								source,
								R.id.textLastTime,
								"field 'textLastTime'"),
						R.id.textLastTime, "field 'textLastTime'");
		target.textNowTime = (TextView) finder
				.castView((View) finder
						.findRequiredView(source,
								R.id.textNowTime,
								"field 'textNowTime'"),
						R.id.textNowTime, "field 'textNowTime'");
		target.showGallery = (RelativeLayout) finder.castView(
				(View) finder.findRequiredView(
						source, R.id.show_gallery,
						"field 'showGallery'"),
				R.id.show_gallery, "field 'showGallery'");
		// Fields declared as plain View skip castView because no narrowing is needed.
		// headerInfoLayout, line and topLine take this path.
		target.headerInfoLayout = (View) finder
				.findRequiredView(source,
						R.id.headerInfoLayout,
						"field 'headerInfoLayout'");
		target.line = (View) finder.findRequiredView(
				source, R.id.line, "field 'line'");
		target.rvDescList = (XRecyclerView) finder
				.castView((View) finder
						.findRequiredView(
								source,
								R.id.rvDescList,
								"field 'rvDescList'"),
						R.id.rvDescList, "field 'rvDescList'");
		target.rvEvaluation = (XRecyclerView) finder
				.castView((View) finder
						.findRequiredView(
								source,
								R.id.rvEvaluation,
								"field 'rvEvaluation'"),
						R.id.rvEvaluation,
						"field 'rvEvaluation'");
		target.layoutEvaluation = (FrameLayout) finder.castView(
				(View) finder.findRequiredView(source,
						R.id.layoutEvaluation,
						"field 'layoutEvaluation'"),
				R.id.layoutEvaluation,
				"field 'layoutEvaluation'");
		target.layoutDataList = (RelativeLayout) finder.castView(
				(View) finder.findRequiredView(source,
						R.id.layoutDataList,
						"field 'layoutDataList'"),
				R.id.layoutDataList,
				"field 'layoutDataList'");
		target.layoutMain = (RelativeLayout) finder.castView((View) finder
				.findRequiredView(source,
						R.id.layoutMain,
						"field 'layoutMain'"),
				R.id.layoutMain, "field 'layoutMain'");
		target.scrollView = (NestedScrollView) finder
				.castView((View) finder
						.findRequiredView(
								source,
								R.id.scrollView,
								"field 'scrollView'"),
						R.id.scrollView,
						"field 'scrollView'");
		// The found view is kept in a local so that one lookup serves both the field assignment
		// and the click listener. Its description names the handler method too, so a missing view
		// reports both bindings.
		View view;
		view = (View) finder.findRequiredView(source,
				R.id.ibtnActionbarBack,
				"field 'ibtnActionbarBack' and method 'onBackClick'");
		target.ibtnActionbarBack = (ImageButton) finder.castView(
				view, R.id.ibtnActionbarBack,
				"field 'ibtnActionbarBack'");
		// DebouncingOnClickListener ignores further clicks until the main thread has run once
		// after the first. A fast double tap therefore calls onBackClick only once; the more
		// button below works the same way.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(
					View clickedView) {
				target.onBackClick();
			}
		});
		target.textActionbarTitle = (TextView) finder
				.castView((View) finder
						.findRequiredView(
								source,
								R.id.textActionbarTitle,
								"field 'textActionbarTitle'"),
						R.id.textActionbarTitle,
						"field 'textActionbarTitle'");
		view = (View) finder
				.findRequiredView(
						source,
						R.id.ibtnActionbarMore,
						"field 'ibtnActionbarMore' and method 'onMoreClick'");
		target.ibtnActionbarMore = (ImageButton) finder.castView(
				view, R.id.ibtnActionbarMore,
				"field 'ibtnActionbarMore'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(
					View clickedView) {
				target.onMoreClick();
			}
		});
		target.toolbarLayout = (LinearLayout) finder
				.castView((View) finder
						.findRequiredView(
								source,
								R.id.toolbarLayout,
								"field 'toolbarLayout'"),
						R.id.toolbarLayout,
						"field 'toolbarLayout'");
		target.topLine = (View) finder.findRequiredView(
				source, R.id.topLine, "field 'topLine'");
		target.bottomLayout = (FrameLayout) finder.castView(
				(View) finder.findRequiredView(source,
						R.id.bottomLayout,
						"field 'bottomLayout'"),
				R.id.bottomLayout, "field 'bottomLayout'");
		target.progressBar = (ProgressBar) finder.castView(
				(View) finder.findRequiredView(source,
						R.id.progressBar,
						"field 'progressBar'"),
				R.id.progressBar, "field 'progressBar'");
		target.layoutContent = (RelativeLayout) finder.castView(
				(View) finder.findRequiredView(source,
						R.id.layoutContent,
						"field 'layoutContent'"),
				R.id.layoutContent,
				"field 'layoutContent'");
	}

	@Override
	public void unbind(final T target) {
		target.ivMainPhoto = null;
		target.textLastTime = null;
		target.textNowTime = null;
		target.showGallery = null;
		target.headerInfoLayout = null;
		target.line = null;
		target.rvDescList = null;
		target.rvEvaluation = null;
		target.layoutEvaluation = null;
		target.layoutDataList = null;
		target.layoutMain = null;
		target.scrollView = null;
		target.ibtnActionbarBack = null;
		target.textActionbarTitle = null;
		target.ibtnActionbarMore = null;
		target.toolbarLayout = null;
		target.topLine = null;
		target.bottomLayout = null;
		target.progressBar = null;
		target.layoutContent = null;
	}
}
