/*
 * Finds the cover image, title and recommend marker views of one TopicListAdapter row by id and
 * stores each, cast to its field type, on the holder; unbind sets all three back to null.
 */
package cn.britenor.android.jyq.businessModel.topic.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class TopicListAdapter$ViewHolder$$ViewBinder<T extends cn.britenor.android.jyq.businessModel.topic.adapter.TopicListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // Every lookup is required, so a missing id in the row layout stops binding with an error
        // naming the quoted field.
        view = finder.findRequiredView(source, R.id.imageMainPicture, "field 'imageMainPicture'");
        target.imageMainPicture = finder.castView(view, R.id.imageMainPicture, "field 'imageMainPicture'");
        view = finder.findRequiredView(source, R.id.textTitle, "field 'textTitle'");
        target.textTitle = finder.castView(view, R.id.textTitle, "field 'textTitle'");
        view = finder.findRequiredView(source, R.id.ivRecommend, "field 'ivRecommend'");
        target.ivRecommend = finder.castView(view, R.id.ivRecommend, "field 'ivRecommend'");
    }

    @Override
    public void unbind(T target) {
        target.imageMainPicture = null;
        target.textTitle = null;
        target.ivRecommend = null;
    }
}
