/*
 * Wires a visitor content row to its holder: bind looks up each of the seven views by id under
 * source, casts it to the type of the holder's field and stores it, and unbind sets those same
 * seven fields back to null. findRequiredView fails with the quoted field description when an id
 * is absent, so every id must exist in the row layout.
 */
package cn.britenor.android.jyq.businessModel.mys.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.widget.customImageView.CircleImageView;

public class VisitMeListAdapter$ContentViewHolder$$ViewBinder<T extends VisitMeListAdapter.ContentViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_sex, "field 'ivSex'");
        target.ivSex = finder.castView(view, R.id.iv_sex, "field 'ivSex'");
        view = finder.findRequiredView(source, R.id.ivPhoto, "field 'ivPhoto'");
        target.ivPhoto = finder.castView(view, R.id.ivPhoto, "field 'ivPhoto'");
        view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.tvDate, "field 'tvDate'");
        target.tvDate = finder.castView(view, R.id.tvDate, "field 'tvDate'");
        view = finder.findRequiredView(source, R.id.tvVisitLocation, "field 'tvVisitLocation'");
        target.tvVisitLocation = finder.castView(view, R.id.tvVisitLocation, "field 'tvVisitLocation'");
        view = finder.findRequiredView(source, R.id.ivMore, "field 'ivMore'");
        target.ivMore = finder.castView(view, R.id.ivMore, "field 'ivMore'");
        view = finder.findRequiredView(source, R.id.bottomLine, "field 'bottomLine'");
        // bottomLine is typed as a plain View, so the found view is stored without a cast.
        target.bottomLine = view;
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields lets the holder drop its view references after unbinding.
        target.ivSex = null;
        target.ivPhoto = null;
        target.tvName = null;
        target.tvDate = null;
        target.tvVisitLocation = null;
        target.ivMore = null;
        target.bottomLine = null;
    }
}
