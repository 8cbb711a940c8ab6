/*
 * Binds the seven view fields of AitiMsgNotifyAdapter.ItemViewHolder to the matching views in a
 * row, and releases them again. bind looks up each view by id in the source, casts it to the
 * field's declared type and stores it on the target. unbind sets the same seven fields to null.
 * The holder's constructor calls ButterKnife.bind(this, itemView), which runs bind, so a field
 * added to the holder needs a matching pair of lines here and a null assignment in unbind.
 */
package cn.britenor.android.jyq.businessModel.message.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class AitiMsgNotifyAdapter$ItemViewHolder$$ViewBinder<T extends AitiMsgNotifyAdapter.ItemViewHolder> implements ButterKnife.ViewBinder<T> {

    /**
     * Every id is required. findRequiredView fails with the quoted field text when the layout
     * lacks the id, and castView fails the same way when the view is not the field's type. Either
     * mismatch therefore surfaces when the holder is created, not later when onBindViewHolder
     * calls setText.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {

        View view;
        view = (View) finder.findRequiredView(source, R.id.imageUserPicture, "field 'imageUserPicture'");
        target.imageUserPicture = (ImageView) finder.castView(view, R.id.imageUserPicture, "field 'imageUserPicture'");
        view = (View) finder.findRequiredView(source, R.id.imageMainPicture, "field 'imageMainPicture'");
        target.imageMainPicture = (ImageView) finder.castView(view, R.id.imageMainPicture, "field 'imageMainPicture'");
        view = (View) finder.findRequiredView(source, R.id.textMainPicture, "field 'textMainPicture'");
        target.textMainPicture = (TextView) finder.castView(view, R.id.textMainPicture, "field 'textMainPicture'");
        view = (View) finder.findRequiredView(source, R.id.textUserName, "field 'textUserName'");
        target.textUserName = (TextView) finder.castView(view, R.id.textUserName, "field 'textUserName'");
        view = (View) finder.findRequiredView(source, R.id.textContent, "field 'textContent'");
        target.textContent = (TextView) finder.castView(view, R.id.textContent, "field 'textContent'");
        view = (View) finder.findRequiredView(source, R.id.textTime, "field 'textTime'");
        target.textTime = (TextView) finder.castView(view, R.id.textTime, "field 'textTime'");
        view = (View) finder.findRequiredView(source, R.id.textCName, "field 'textCName'");
        target.textCName = (TextView) finder.castView(view, R.id.textCName, "field 'textCName'");
    }

    /**
     * Nulls every field that bind set, so the holder no longer holds the row's views. This list
     * must name the same fields as bind.
     */
    @Override
    public void unbind(T target) {

        target.imageUserPicture = null;
        target.imageMainPicture = null;
        target.textMainPicture = null;
        target.textUserName = null;
        target.textContent = null;
        target.textTime = null;
        target.textCName = null;
    }
}
