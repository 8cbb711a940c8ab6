/*
 * Looks up the user picture, user name and selected-mark views of one AitiSelectListAdapter row by
 * id and stores each, cast to its field type, on the holder; unbind sets the same three fields
 * back to null so the holder drops its view references.
 */
package cn.britenor.android.jyq.businessModel.topic.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class AitiSelectListAdapter$ViewHolder$$ViewBinder<T extends cn.britenor.android.jyq.businessModel.topic.adapter.AitiSelectListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * Each lookup is required, so a row layout missing one of these ids stops binding with an
     * error that names the quoted field.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.imageUserPicture, "field 'imageUserPicture'");
        target.imageUserPicture = finder.castView(view, R.id.imageUserPicture, "field 'imageUserPicture'");
        view = finder.findRequiredView(source, R.id.textUserName, "field 'textUserName'");
        target.textUserName = finder.castView(view, R.id.textUserName, "field 'textUserName'");
        view = finder.findRequiredView(source, R.id.imageSelected, "field 'imageSelected'");
        target.imageSelected = finder.castView(view, R.id.imageSelected, "field 'imageSelected'");
    }

    @Override
    public void unbind(T target) {
        target.imageUserPicture = null;
        target.textUserName = null;
        target.imageSelected = null;
    }
}
