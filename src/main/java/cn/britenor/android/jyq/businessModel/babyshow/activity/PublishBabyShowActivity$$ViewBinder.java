/*
 * Generated ButterKnife binder that wires the publish screen's layout views into the activity's
 * package-private fields and sends their clicks to its single onClick method. bind looks up each
 * view by resource id in the source, casts it to the field's declared type and stores it; five of
 * the views also get a debouncing click listener. unbind later clears the same twenty field
 * references. ButterKnife.bind(this) in the activity's onCreate drives bind, so the layout must
 * already be set by then.
 */
package cn.britenor.android.jyq.businessModel.babyshow.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;

/**
 * The type parameter lets subclasses of the activity use this binder; bind and unbind receive the
 * same target instance.
 */
public class PublishBabyShowActivity$$ViewBinder<T extends PublishBabyShowActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// findRequiredView fails with an exception naming the quoted field when the id is absent
		// from the layout, and castView fails the same way when the view's class does not match
		// the field type, so every id here must exist in the layout.
		view = finder.findRequiredView(source, R.id.et_title, "field 'etTitle'");
		target.etTitle = finder.castView(view, R.id.et_title, "field 'etTitle'");
		view = finder.findRequiredView(source, R.id.et_content, "field 'etContent'");
		target.etContent = finder.castView(view, R.id.et_content, "field 'etContent'");
		view = finder.findRequiredView(source, R.id.tv_remain, "field 'tvRemain'");
		target.tvRemain = finder.castView(view, R.id.tv_remain, "field 'tvRemain'");
		view = finder.findRequiredView(source, R.id.flowLayout, "field 'flowLayout'");
		target.flowLayout = finder.castView(view, R.id.flowLayout, "field 'flowLayout'");
		view = finder.findRequiredView(source, R.id.tvChangeTag, "field 'tvChangeTag'");
		target.tvChangeTag = finder.castView(view, R.id.tvChangeTag, "field 'tvChangeTag'");
		// The description names both the field and the method because this one view serves both;
		// the same view reference gets the cast field and the click listener.
		view = finder.findRequiredView(source, R.id.tvChangeTip, "field 'tvChangeTip' and method 'onClick'");
		target.tvChangeTip = finder.castView(view, R.id.tvChangeTip, "field 'tvChangeTip'");
		// ButterKnife's debouncing listener drops repeat clicks that arrive in quick succession,
		// then calls target.onClick with the clicked view; onClick tells the views apart by id.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.tvAddTag, "field 'tvAddTag' and method 'onClick'");
		target.tvAddTag = finder.castView(view, R.id.tvAddTag, "field 'tvAddTag'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.photoPickup, "field 'photoPickup'");
		target.photoPickup = finder.castView(view, R.id.photoPickup, "field 'photoPickup'");
		view = finder.findRequiredView(source, R.id.layoutPhoto, "field 'layoutPhoto'");
		target.layoutPhoto = finder.castView(view, R.id.layoutPhoto, "field 'layoutPhoto'");
		view = finder.findRequiredView(source, R.id.tvPhotoCount, "field 'tvPhotoCount'");
		target.tvPhotoCount = finder.castView(view, R.id.tvPhotoCount, "field 'tvPhotoCount'");
		view = finder.findRequiredView(source, R.id.ivAddPhoto, "field 'ivAddPhoto'");
		target.ivAddPhoto = finder.castView(view, R.id.ivAddPhoto, "field 'ivAddPhoto'");
		view = finder.findRequiredView(source, R.id.ivAddVideo, "field 'ivAddVideo'");
		target.ivAddVideo = finder.castView(view, R.id.ivAddVideo, "field 'ivAddVideo'");
		view = finder.findRequiredView(source, R.id.ivPlayVideo, "field 'ivPlayVideo'");
		target.ivPlayVideo = finder.castView(view, R.id.ivPlayVideo, "field 'ivPlayVideo'");
		view = finder.findRequiredView(source, R.id.ivDeleteVideo, "field 'ivDeleteVideo'");
		target.ivDeleteVideo = finder.castView(view, R.id.ivDeleteVideo, "field 'ivDeleteVideo'");
		view = finder.findRequiredView(source, R.id.layoutVideo, "field 'layoutVideo'");
		target.layoutVideo = finder.castView(view, R.id.layoutVideo, "field 'layoutVideo'");
		view = finder.findRequiredView(source, R.id.tv_titleSize, "field 'tv_titleSize'");
		target.tv_titleSize = finder.castView(view, R.id.tv_titleSize, "field 'tv_titleSize'");
		view = finder.findRequiredView(source, R.id.layoutBindLib, "field 'layoutBindLib'");
		target.layoutBindLib = finder.castView(view, R.id.layoutBindLib, "field 'layoutBindLib'");
		view = finder.findRequiredView(source, R.id.tvTag, "field 'tvTag'");
		target.tvTag = finder.castView(view, R.id.tvTag, "field 'tvTag'");
		// viewProduct is declared as a plain View, so no cast is needed.
		view = finder.findRequiredView(source, R.id.viewProduct, "field 'viewProduct'");
		target.viewProduct = view;
		view = finder.findRequiredView(source, R.id.tvAddGoodCount, "field 'tvAddGoodCount' and method 'onClick'");
		target.tvAddGoodCount = finder.castView(view, R.id.tvAddGoodCount, "field 'tvAddGoodCount'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		// ib_back and tv_publish are looked up only for their listeners; no field keeps them.
		view = finder.findRequiredView(source, R.id.ib_back, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.tv_publish, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
	}

	/**
	 * Clears only the twenty field references; the click listeners attached in bind stay on their
	 * views.
	 */
	@Override
	public void unbind(T target) {
		target.etTitle = null;
		target.etContent = null;
		target.tvRemain = null;
		target.flowLayout = null;
		target.tvChangeTag = null;
		target.tvChangeTip = null;
		target.tvAddTag = null;
		target.photoPickup = null;
		target.layoutPhoto = null;
		target.tvPhotoCount = null;
		target.ivAddPhoto = null;
		target.ivAddVideo = null;
		target.ivPlayVideo = null;
		target.ivDeleteVideo = null;
		target.layoutVideo = null;
		target.tv_titleSize = null;
		target.layoutBindLib = null;
		target.tvTag = null;
		target.viewProduct = null;
		target.tvAddGoodCount = null;
	}
}
