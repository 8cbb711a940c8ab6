/*
 * Copies view references from an inflated header layout into the fields of an
 * AppraiseListHeaderHelper.ViewHolder, and later clears them. ButterKnife.bind calls bind with the
 * holder and its root view. Each field is looked up by its R.id, and the lookup fails with the
 * quoted field name if that id is missing from the layout. unbind nulls the same six fields, so
 * the holder stops referencing the views.
 */
package cn.britenor.android.jyq.businessModel.order.helper;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class AppraiseListHeaderHelper$ViewHolder$$ViewBinder<T extends cn.britenor.android.jyq.businessModel.order.helper.AppraiseListHeaderHelper.ViewHolder> implements ButterKnife.ViewBinder<T> {

	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		// castView converts the found View to the field's declared type, here TextView. viewLines
		// below skips this step because its field is a plain View.
		target.textTitle = finder.castView((android.view.View) finder.findRequiredView(source, R.id.textTitle, "field 'textTitle'"), R.id.textTitle, "field 'textTitle'");
		target.viewLines = (android.view.View) finder.findRequiredView(source, R.id.viewLines, "field 'viewLines'");
		target.textOrdinaryTitle = finder.castView((android.view.View) finder.findRequiredView(source, R.id.textOrdinaryTitle, "field 'textOrdinaryTitle'"), R.id.textOrdinaryTitle, "field 'textOrdinaryTitle'");
		target.textOrdinaryNumber = finder.castView((android.view.View) finder.findRequiredView(source, R.id.textOrdinaryNumber, "field 'textOrdinaryNumber'"), R.id.textOrdinaryNumber, "field 'textOrdinaryNumber'");
		target.textGoodNumber = finder.castView((android.view.View) finder.findRequiredView(source, R.id.textGoodNumber, "field 'textGoodNumber'"), R.id.textGoodNumber, "field 'textGoodNumber'");
		target.textBadNumber = finder.castView((android.view.View) finder.findRequiredView(source, R.id.textBadNumber, "field 'textBadNumber'"), R.id.textBadNumber, "field 'textBadNumber'");
	}

	@Override
	public void unbind(T target) {
		target.textTitle = null;
		target.viewLines = null;
		target.textOrdinaryTitle = null;
		target.textOrdinaryNumber = null;
		target.textGoodNumber = null;
		target.textBadNumber = null;
	}
}
