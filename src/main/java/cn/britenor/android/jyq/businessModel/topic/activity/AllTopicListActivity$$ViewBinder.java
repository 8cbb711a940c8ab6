/*
 * Binds the title bar, tab strip and pager of an AllTopicListActivity by id, throwing if any is
 * missing. unbind nulls all three fields.
 */
package cn.britenor.android.jyq.businessModel.topic.activity;

import android.view.View;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class AllTopicListActivity$$ViewBinder<T extends AllTopicListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.titleBar, "field \'titleBar\'");
        target.titleBar = finder.castView(view, R.id.titleBar, "field \'titleBar\'");
        view = finder.findRequiredView(source, R.id.tabLayout, "field \'tabLayout\'");
        target.tabLayout = finder.castView(view, R.id.tabLayout, "field \'tabLayout\'");
        view = finder.findRequiredView(source, R.id.viewPager, "field \'viewPager\'");
        target.viewPager = finder.castView(view, R.id.viewPager, "field \'viewPager\'");
    }

    @Override
    public void unbind(T target) {
        target.titleBar = null;
        target.tabLayout = null;
        target.viewPager = null;
    }
}
