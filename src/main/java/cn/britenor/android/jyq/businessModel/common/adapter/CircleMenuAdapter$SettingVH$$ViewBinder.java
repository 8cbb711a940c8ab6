/*
 * Connects the six view fields of CircleMenuAdapter.SettingVH to the views with matching resource
 * ids in a source, and releases them again. bind looks up each view with findRequiredView, whose
 * description string names the field in the error raised when the view is absent, then casts the
 * view to the field's type. unbind nulls every field so the holder stops referencing the views.
 */
package cn.britenor.android.jyq.businessModel.common.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class CircleMenuAdapter$SettingVH$$ViewBinder<T extends CircleMenuAdapter.SettingVH> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ivIcon, "field 'ivIcon'");
        target.ivIcon = finder.castView(view, R.id.ivIcon, "field 'ivIcon'");
        view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.tvAttention, "field 'tvAttention'");
        target.tvAttention = finder.castView(view, R.id.tvAttention, "field 'tvAttention'");
        view = finder.findRequiredView(source, R.id.bottomLine, "field 'bottomLine'");
        // bottomLine is declared as View, so no cast is needed.
        target.bottomLine = view;
        view = finder.findRequiredView(source, R.id.rlItem, "field 'rlItem'");
        target.rlItem = finder.castView(view, R.id.rlItem, "field 'rlItem'");
        view = finder.findRequiredView(source, R.id.tvLevel, "field 'tvLevel'");
        target.tvLevel = finder.castView(view, R.id.tvLevel, "field 'tvLevel'");
    }

    /**
     * Clears the same six fields that bind assigned.
     */
    @Override
    public void unbind(T target) {
        target.ivIcon = null;
        target.tvName = null;
        target.tvAttention = null;
        target.bottomLine = null;
        target.rlItem = null;
        target.tvLevel = null;
    }
}
