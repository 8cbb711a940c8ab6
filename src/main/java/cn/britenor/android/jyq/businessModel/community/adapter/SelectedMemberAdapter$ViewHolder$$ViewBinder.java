/*
 * Fills the four view fields of a selectable member row holder. bind finds each required view by
 * id in source and casts it into the holder. A missing id or a view of the wrong type raises an
 * error naming the field. unbind nulls all four fields, so the holder stops referencing the row's
 * views.
 */
package cn.britenor.android.jyq.businessModel.community.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class SelectedMemberAdapter$ViewHolder$$ViewBinder<T extends SelectedMemberAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        // Lookups run one per field. Each overwrites the shared view variable before the cast that
        // stores it.
        view = finder.findRequiredView(source, R.id.checkBox, "field 'checkBox'");
        target.checkBox = finder.castView(view, R.id.checkBox, "field 'checkBox'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
        target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
        view = finder.findRequiredView(source, R.id.tv_remark, "field 'tv_remark'");
        target.tv_remark = finder.castView(view, R.id.tv_remark, "field 'tv_remark'");
        view = finder.findRequiredView(source, R.id.head, "field 'head'");
        target.head = finder.castView(view, R.id.head, "field 'head'");
    }

    @Override
    public void unbind(T target) {
        // Clears exactly the four fields that bind assigned.
        target.checkBox = null;
        target.tv_name = null;
        target.tv_remark = null;
        target.head = null;
    }
}
