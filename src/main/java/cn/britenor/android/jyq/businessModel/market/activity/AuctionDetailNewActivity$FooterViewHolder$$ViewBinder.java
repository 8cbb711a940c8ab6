/*
 * Resolves the six views of the auction detail footer layout onto a FooterViewHolder, and clears
 * them again. bind uses the finder to look up each required id inside source, which is the
 * inflated footer view, and casts it to the field's type. unbind nulls the same six fields. The
 * holder's constructor starts this through ButterKnife.bind(this, view).
 */
package cn.britenor.android.jyq.businessModel.market.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class AuctionDetailNewActivity$FooterViewHolder$$ViewBinder<T extends AuctionDetailNewActivity.FooterViewHolder>
		implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder,
			final T target, Object source) {
		target.tvComment = (TextView) finder.castView(
				(View) finder.findRequiredView(
						source, R.id.tvComment,
						"field 'tvComment'"),
				R.id.tvComment, "field 'tvComment'");
		target.layoutTitle = (RelativeLayout) finder.castView(
				(View) finder.findRequiredView(
						source, R.id.layoutTitle,
						"field 'layoutTitle'"),
				R.id.layoutTitle, "field 'layoutTitle'");
		target.tvSayToBuyer = (TextView) finder
				.castView((View) finder
						.findRequiredView(
								source,
								R.id.tvSayToBuyer,
								"field 'tvSayToBuyer'"),
						R.id.tvSayToBuyer,
						"field 'tvSayToBuyer'");
		// line is typed as plain View, so it is assigned without castView. Its visibility is
		// switched later when the footer data is filled.
		target.line = (View) finder.findRequiredView(
				source, R.id.line, "field 'line'");
		target.photoList = (RecyclerView) finder.castView(
				(View) finder.findRequiredView(
						source, R.id.photoList,
						"field 'photoList'"),
				R.id.photoList, "field 'photoList'");
		target.layoutSayToBuyer = (RelativeLayout) finder.castView(
				(View) finder.findRequiredView(source,
						R.id.layout_say_to_buyer,
						"field 'layoutSayToBuyer'"),
				R.id.layout_say_to_buyer,
				"field 'layoutSayToBuyer'");
	}

	@Override
	public void unbind(final T target) {
		target.tvComment = null;
		target.layoutTitle = null;
		target.tvSayToBuyer = null;
		target.line = null;
		target.photoList = null;
		target.layoutSayToBuyer = null;
	}
}
