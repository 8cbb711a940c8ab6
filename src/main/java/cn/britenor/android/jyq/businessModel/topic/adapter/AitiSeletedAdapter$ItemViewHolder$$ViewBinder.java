/*
 * Finds the single avatar view of an AitiSeletedAdapter item row by id and stores it on the
 * holder, failing with the quoted field name if the layout lacks it; unbind sets that field back
 * to null.
 */
package cn.britenor.android.jyq.businessModel.topic.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class AitiSeletedAdapter$ItemViewHolder$$ViewBinder<T extends cn.britenor.android.jyq.businessModel.topic.adapter.AitiSeletedAdapter.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.imageUserPicture, "field 'imageUserPicture'");
        target.imageUserPicture = finder.castView(view, R.id.imageUserPicture, "field 'imageUserPicture'");
    }

    @Override
    public void unbind(T target) {
        target.imageUserPicture = null;
    }
}
