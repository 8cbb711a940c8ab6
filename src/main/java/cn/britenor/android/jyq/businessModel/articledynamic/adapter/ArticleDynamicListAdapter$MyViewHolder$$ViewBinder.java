/*
 * Finds the five row views (the picture, title, name, time and count) by id in the inflated item
 * view and stores them in the holder's fields. Unbind clears the same five fields to null.
 */
package cn.britenor.android.jyq.businessModel.articledynamic.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class ArticleDynamicListAdapter$MyViewHolder$$ViewBinder<T extends cn.britenor.android.jyq.businessModel.articledynamic.adapter.ArticleDynamicListAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each id must be present in both row layouts the adapter inflates, because every holder
        // variant binds through this same binder and fails on a missing id.
        view = finder.findRequiredView(source, R.id.ivPic, "field 'ivPic'");
        target.ivPic = finder.castView(view, R.id.ivPic, "field 'ivPic'");
        view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
        target.tvTime = finder.castView(view, R.id.tvTime, "field 'tvTime'");
        view = finder.findRequiredView(source, R.id.tvCount, "field 'tvCount'");
        target.tvCount = finder.castView(view, R.id.tvCount, "field 'tvCount'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields lets the holder drop its view references once it is unbound.
        target.ivPic = null;
        target.tvTitle = null;
        target.tvName = null;
        target.tvTime = null;
        target.tvCount = null;
    }
}
