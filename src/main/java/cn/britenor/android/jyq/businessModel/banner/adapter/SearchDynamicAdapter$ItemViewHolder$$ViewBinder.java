/*
 * ButterKnife view binder for SearchDynamicAdapter.ItemViewHolder. bind looks up each required
 * view by id in the source, casts it to its declared widget type, and assigns it to the holder
 * field of the same name. unbind clears those same seven fields. A layout missing any of these ids
 * makes the required lookup fail during binding.
 */
package cn.britenor.android.jyq.businessModel.banner.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class SearchDynamicAdapter$ItemViewHolder$$ViewBinder<T extends SearchDynamicAdapter.ItemViewHolder> implements ButterKnife.ViewBinder<T> {

	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// framelayout wraps the thumbnail and count badge, so the adapter can hide both at once by
		// hiding it.
		view = (View) finder.findRequiredView(source, R.id.framelayout, "field 'framelayout'");
		target.framelayout = (FrameLayout) finder.castView(view, R.id.framelayout, "field 'framelayout'");
		view = (View) finder.findRequiredView(source, R.id.ivImage, "field 'ivImage'");
		target.ivImage = (ImageView) finder.castView(view, R.id.ivImage, "field 'ivImage'");
		view = (View) finder.findRequiredView(source, R.id.tvContent, "field 'tvContent'");
		target.tvContent = (TextView) finder.castView(view, R.id.tvContent, "field 'tvContent'");
		view = (View) finder.findRequiredView(source, R.id.tvCount, "field 'tvCount'");
		target.tvCount = (TextView) finder.castView(view, R.id.tvCount, "field 'tvCount'");
		view = (View) finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
		target.tvName = (TextView) finder.castView(view, R.id.tvName, "field 'tvName'");
		view = (View) finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
		target.tvTime = (TextView) finder.castView(view, R.id.tvTime, "field 'tvTime'");
		// tvPop is bound like the other fields even though the adapter shows it only for one
		// result type.
		view = (View) finder.findRequiredView(source, R.id.tvPop, "field 'tvPop'");
		target.tvPop = (TextView) finder.castView(view, R.id.tvPop, "field 'tvPop'");
	}

	@Override
	public void unbind(T target) {
		// The fields are cleared in the same set that bind filled, so no view reference outlives
		// the binding.
		target.framelayout = null;
		target.ivImage = null;
		target.tvContent = null;
		target.tvCount = null;
		target.tvName = null;
		target.tvTime = null;
		target.tvPop=null;
	}
}
