/*
 * Binds the views of AddCertificationActivity's layout to its fields and attaches its click
 * handlers, then releases those fields again. bind looks up each view by resource id inside source
 * through the finder, casts it to the field's type and stores it on the target. Nine of the views
 * also get a debouncing listener that forwards to onViewClicked, and the delete icon forwards to
 * onDeleteViewClicked. unbind nulls the same 25 fields that bind filled, so it only makes sense
 * after bind.
 */
package cn.britenor.android.jyq.businessModel.character.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;

public class AddCertificationActivity$$ViewBinder<T extends AddCertificationActivity> implements ButterKnife.ViewBinder<T> {
	/**
	 * source is the object the views are searched in, the activity itself when bound with
	 * ButterKnife.bind(this). findRequiredView throws rather than return null when an id is
	 * missing from the layout. The quoted text names the field, and the click method where there
	 * is one, for that error message.
	 */
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// Each field takes two steps, find then cast. castView checks the view against the field's
		// declared type, so a widget type that no longer matches the layout fails here at bind
		// time and not at first use.
		view = finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'");
		target.headerTitle = finder.castView(view, R.id.header_title, "field 'headerTitle'");
		view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
		target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
		view = finder.findRequiredView(source, R.id.tv_button_left, "field 'tvButtonLeft'");
		target.tvButtonLeft = finder.castView(view, R.id.tv_button_left, "field 'tvButtonLeft'");
		// One lookup serves both the field and the click method, which is why the description
		// names both; the listener below is attached to this same view.
		view = finder.findRequiredView(source, R.id.layout_back_button, "field 'layoutBackButton' and method 'onViewClicked'");
		target.layoutBackButton = finder.castView(view, R.id.layout_back_button, "field 'layoutBackButton'");
		// DebouncingOnClickListener ignores a click that arrives before the previous one has been
		// handled, so a fast double tap on a control reaches onViewClicked once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				// target is final so the anonymous listener can capture it. The clicked view is
				// passed on because onViewClicked chooses its action by switching on the view's
				// id.
				target.onViewClicked(clicked);
			}
		});
		view = finder.findRequiredView(source, R.id.iv_button, "field 'ivButton'");
		target.ivButton = finder.castView(view, R.id.iv_button, "field 'ivButton'");
		view = finder.findRequiredView(source, R.id.tv_button, "field 'tvButton' and method 'onViewClicked'");
		target.tvButton = finder.castView(view, R.id.tv_button, "field 'tvButton'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		view = finder.findRequiredView(source, R.id.layout_right_button, "field 'layoutRightButton'");
		target.layoutRightButton = finder.castView(view, R.id.layout_right_button, "field 'layoutRightButton'");
		view = finder.findRequiredView(source, R.id.line, "field 'line'");
		// line is declared as a plain View, so the found view is stored without a cast.
		target.line = view;
		view = finder.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onViewClicked'");
		target.tvSubmit = finder.castView(view, R.id.tvSubmit, "field 'tvSubmit'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		view = finder.findRequiredView(source, R.id.layoutSubmit, "field 'layoutSubmit'");
		target.layoutSubmit = finder.castView(view, R.id.layoutSubmit, "field 'layoutSubmit'");
		view = finder.findRequiredView(source, R.id.etRealName, "field 'etRealName'");
		target.etRealName = finder.castView(view, R.id.etRealName, "field 'etRealName'");
		view = finder.findRequiredView(source, R.id.tvArea, "field 'tvArea' and method 'onViewClicked'");
		target.tvArea = finder.castView(view, R.id.tvArea, "field 'tvArea'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		view = finder.findRequiredView(source, R.id.etIDCardNumber, "field 'etIDCardNumber'");
		target.etIDCardNumber = finder.castView(view, R.id.etIDCardNumber, "field 'etIDCardNumber'");
		view = finder.findRequiredView(source, R.id.tvIDCardValidity, "field 'tvIDCardValidity' and method 'onViewClicked'");
		target.tvIDCardValidity = finder.castView(view, R.id.tvIDCardValidity, "field 'tvIDCardValidity'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		view = finder.findRequiredView(source, R.id.tvIDCardPhoto, "field 'tvIDCardPhoto' and method 'onViewClicked'");
		target.tvIDCardPhoto = finder.castView(view, R.id.tvIDCardPhoto, "field 'tvIDCardPhoto'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		view = finder.findRequiredView(source, R.id.ivAddPhoto1, "field 'ivAddPhoto1'");
		target.ivAddPhoto1 = finder.castView(view, R.id.ivAddPhoto1, "field 'ivAddPhoto1'");
		view = finder.findRequiredView(source, R.id.layoutPhoto1, "field 'layoutPhoto1' and method 'onViewClicked'");
		target.layoutPhoto1 = finder.castView(view, R.id.layoutPhoto1, "field 'layoutPhoto1'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		view = finder.findRequiredView(source, R.id.ivAddPhoto2, "field 'ivAddPhoto2'");
		target.ivAddPhoto2 = finder.castView(view, R.id.ivAddPhoto2, "field 'ivAddPhoto2'");
		view = finder.findRequiredView(source, R.id.layoutPhoto2, "field 'layoutPhoto2' and method 'onViewClicked'");
		target.layoutPhoto2 = finder.castView(view, R.id.layoutPhoto2, "field 'layoutPhoto2'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		view = finder.findRequiredView(source, R.id.ivAddPhoto3, "field 'ivAddPhoto3'");
		target.ivAddPhoto3 = finder.castView(view, R.id.ivAddPhoto3, "field 'ivAddPhoto3'");
		view = finder.findRequiredView(source, R.id.layoutPhoto3, "field 'layoutPhoto3' and method 'onViewClicked'");
		target.layoutPhoto3 = finder.castView(view, R.id.layoutPhoto3, "field 'layoutPhoto3'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		view = finder.findRequiredView(source, R.id.photoUpload, "field 'photoUpload'");
		target.photoUpload = finder.castView(view, R.id.photoUpload, "field 'photoUpload'");
		// Unlike every other listener in bind, this one routes to onDeleteViewClicked rather than
		// onViewClicked.
		view = finder.findRequiredView(source, R.id.ivDeletePhoto3, "field 'ivDeletePhoto3' and method 'onDeleteViewClicked'");
		target.ivDeletePhoto3 = finder.castView(view, R.id.ivDeletePhoto3, "field 'ivDeletePhoto3'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onDeleteViewClicked(clicked);
			}
		});
		view = finder.findRequiredView(source, R.id.layoutData, "field 'layoutData'");
		target.layoutData = finder.castView(view, R.id.layoutData, "field 'layoutData'");
		view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
		target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
	}

	/**
	 * Clears the same view references bind set, so afterwards those fields read null. The click
	 * listeners stay attached to the views themselves.
	 */
	@Override
	public void unbind(T target) {
		target.headerTitle = null;
		target.ivBack = null;
		target.tvButtonLeft = null;
		target.layoutBackButton = null;
		target.ivButton = null;
		target.tvButton = null;
		target.layoutRightButton = null;
		target.line = null;
		target.tvSubmit = null;
		target.layoutSubmit = null;
		target.etRealName = null;
		target.tvArea = null;
		target.etIDCardNumber = null;
		target.tvIDCardValidity = null;
		target.tvIDCardPhoto = null;
		target.ivAddPhoto1 = null;
		target.layoutPhoto1 = null;
		target.ivAddPhoto2 = null;
		target.layoutPhoto2 = null;
		target.ivAddPhoto3 = null;
		target.layoutPhoto3 = null;
		target.photoUpload = null;
		target.ivDeletePhoto3 = null;
		target.layoutData = null;
		target.scrollView = null;
	}
}
