/*
 * Finds the six required views of a collected-article row by resource id and assigns them, cast,
 * to an ItemViewHolder. unbind nulls all six fields afterwards.
 */
package cn.britenor.android.jyq.businessModel.mys.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class CollectedArticleAdapter$ItemViewHolder$$ViewBinder<T extends CollectedArticleAdapter.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView throws when an id is absent, so a layout without one of these ids fails
     * here rather than later with a null field.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.cbSelected, "field 'cbSelected'");
        target.cbSelected = finder.castView(view, R.id.cbSelected, "field 'cbSelected'");
        view = finder.findRequiredView(source, R.id.ivPic, "field 'ivPic'");
        target.ivPic = finder.castView(view, R.id.ivPic, "field 'ivPic'");
        view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
        target.tvTime = finder.castView(view, R.id.tvTime, "field 'tvTime'");
        view = finder.findRequiredView(source, R.id.tvReadCount, "field 'tvReadCount'");
        target.tvReadCount = finder.castView(view, R.id.tvReadCount, "field 'tvReadCount'");
    }

    @Override public void unbind(T target) {
        target.cbSelected = null;
        target.ivPic = null;
        target.tvTitle = null;
        target.tvName = null;
        target.tvTime = null;
        target.tvReadCount = null;
    }
}
