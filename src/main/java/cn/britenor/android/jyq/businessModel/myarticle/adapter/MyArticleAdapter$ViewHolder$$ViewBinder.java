/*
 * Fills a MyArticleAdapter row holder with its title, time, community name and image views. Each
 * view is looked up by id and cast to the field's type, and a missing view makes binding fail with
 * that field's name.
 */
package cn.britenor.android.jyq.businessModel.myarticle.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class MyArticleAdapter$ViewHolder$$ViewBinder<T extends MyArticleAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        target.tvTitle = finder.castView((View) finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'"), R.id.tvTitle, "field 'tvTitle'");

        target.tvTime = finder.castView((View) finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'"), R.id.tvTime, "field 'tvTime'");

        target.tvCommunityName = finder.castView((View) finder.findRequiredView(source, R.id.tvCommunityName, "field 'tvCommunityName'"), R.id.tvCommunityName, "field 'tvCommunityName'");

        target.ivImage = finder.castView((View) finder.findRequiredView(source, R.id.ivImage, "field 'ivImage'"), R.id.ivImage, "field 'ivImage'");
    }

    @Override
    public void unbind(T target) {

        // unbind clears all four fields so the holder stops holding the row's views.
        target.tvTitle = null;

        target.tvTime = null;

        target.tvCommunityName = null;

        target.ivImage = null;
    }
}
