/*
 * Binds the search screen's views and click handlers onto an AitiSelectSearchActivity. The search
 * field, clear icon, result list, no-data text and container go into the target's fields. The
 * clear icon and the title-bar back button each get a DebouncingOnClickListener, which drops
 * clicks that come too close together. Each lookup uses findRequiredView, which throws when the
 * layout lacks that id. The description string names the field or method in that error.
 */
package cn.britenor.android.jyq.businessModel.topic.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;

public class AitiSelectSearchActivity$$ViewBinder<T extends AitiSelectSearchActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.editSearch, "field \'editSearch\'");
        target.editSearch = finder.castView(view, R.id.editSearch, "field \'editSearch\'");
        // The clear icon serves as both a field and a click target, so one lookup feeds the cast
        // and the listener.
        view = finder.findRequiredView(source, R.id.imageClearSearchEdit, "field \'imageClearSearchEdit\' and method \'onImageClearSearchEditClicked\'");
        target.imageClearSearchEdit = finder.castView(view, R.id.imageClearSearchEdit, "field \'imageClearSearchEdit\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onImageClearSearchEditClicked();
            }
        });
        view = finder.findRequiredView(source, R.id.recyclerView, "field \'recyclerView\'");
        target.recyclerView = finder.castView(view, R.id.recyclerView, "field \'recyclerView\'");
        view = finder.findRequiredView(source, R.id.tvNoData, "field \'tvNoData\'");
        target.tvNoData = finder.castView(view, R.id.tvNoData, "field \'tvNoData\'");
        view = finder.findRequiredView(source, R.id.containerLayout, "field \'containerLayout\'");
        target.containerLayout = finder.castView(view, R.id.containerLayout, "field \'containerLayout\'");
        // The back button has no field, only a handler, so unbind has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.titleBarBack, "method \'onTitleBarBackClicked\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onTitleBarBackClicked();
            }
        });
    }

    /**
     * Only the five fields are nulled. The listeners set in bind stay on their views.
     */
    @Override
    public void unbind(T target) {
        target.editSearch = null;
        target.imageClearSearchEdit = null;
        target.recyclerView = null;
        target.tvNoData = null;
        target.containerLayout = null;
    }
}
