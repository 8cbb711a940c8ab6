/*
 * Finds the topic image and title views of one TopicListAdapterV20 row by id and stores them on
 * the holder, each lookup required so a missing id fails with the quoted field name; unbind sets
 * both fields back to null.
 */
package cn.britenor.android.jyq.businessModel.topic.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class TopicListAdapterV20$ViewHolder$$ViewBinder<T extends cn.britenor.android.jyq.businessModel.topic.adapter.TopicListAdapterV20.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ivTopic, "field 'ivTopic'");
        target.ivTopic = finder.castView(view, R.id.ivTopic, "field 'ivTopic'");
        view = finder.findRequiredView(source, R.id.tvTopicTitle, "field 'tvTopicTitle'");
        target.tvTopicTitle = finder.castView(view, R.id.tvTopicTitle, "field 'tvTopicTitle'");
    }

    @Override
    public void unbind(T target) {
        target.ivTopic = null;
        target.tvTopicTitle = null;
    }
}
