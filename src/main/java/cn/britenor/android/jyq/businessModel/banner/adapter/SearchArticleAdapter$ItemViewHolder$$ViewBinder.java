/*
 * ButterKnife view binder for SearchArticleAdapter.ItemViewHolder. bind finds each required view
 * by id in the source, casts it, and stores it in the matching holder field. unbind sets the same
 * four fields back to null.
 */
package cn.britenor.android.jyq.businessModel.banner.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.widget.customImageView.RoundedImageView;

public class SearchArticleAdapter$ItemViewHolder$$ViewBinder<T extends SearchArticleAdapter.ItemViewHolder> implements ButterKnife.ViewBinder<T> {

	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// findRequiredView fails when the id is absent from the inflated layout, and the quoted
		// field name is used only in that error message.
		view = (View) finder.findRequiredView(source, R.id.ivPic, "field 'ivPic'");
		target.ivPic = (RoundedImageView) finder.castView(view, R.id.ivPic, "field 'ivPic'");
		view = (View) finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
		target.tvTitle = (TextView) finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
		view = (View) finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
		target.tvName = (TextView) finder.castView(view, R.id.tvName, "field 'tvName'");
		view = (View) finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
		target.tvTime = (TextView) finder.castView(view, R.id.tvTime, "field 'tvTime'");
	}

	@Override
	public void unbind(T target) {
		// Nulling the fields drops the holder's references to the views once binding ends.
		target.ivPic = null;
		target.tvTitle = null;
		target.tvName = null;
		target.tvTime = null;
	}
}
