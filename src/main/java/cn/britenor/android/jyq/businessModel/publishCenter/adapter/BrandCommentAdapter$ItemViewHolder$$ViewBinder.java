/*
 * Wires a BrandCommentAdapter.ItemViewHolder to its comment row: bind finds the comment container,
 * avatar image, user name, time, content and form label views by id, failing if any is missing,
 * and casts each to its field's type; unbind sets all six fields back to null.
 */
package cn.britenor.android.jyq.businessModel.publishCenter.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.widget.MyTextView;

public class BrandCommentAdapter$ItemViewHolder$$ViewBinder<T extends BrandCommentAdapter.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.layout_comment, "field 'layoutComment'");
        target.layoutComment = finder.castView(view, R.id.layout_comment, "field 'layoutComment'");
        view = finder.findRequiredView(source, R.id.imageUserPicture, "field 'imageUserPicture'");
        target.imageUserPicture = finder.castView(view, R.id.imageUserPicture, "field 'imageUserPicture'");
        view = finder.findRequiredView(source, R.id.textUserName, "field 'textUserName'");
        target.textUserName = finder.castView(view, R.id.textUserName, "field 'textUserName'");
        view = finder.findRequiredView(source, R.id.textTime, "field 'textTime'");
        target.textTime = finder.castView(view, R.id.textTime, "field 'textTime'");
        // The content view is cast to MyTextView, so the layout's view with this id must be a
        // MyTextView or binding fails.
        view = finder.findRequiredView(source, R.id.textContent, "field 'textContent'");
        target.textContent = finder.castView(view, R.id.textContent, "field 'textContent'");
        view = finder.findRequiredView(source, R.id.tv_form, "field 'tvForm'");
        target.tvForm = finder.castView(view, R.id.tv_form, "field 'tvForm'");
    }

    /**
     * Clearing the fields stops the holder from keeping the row's views reachable.
     */
    @Override
    public void unbind(T target) {
        target.layoutComment = null;
        target.imageUserPicture = null;
        target.textUserName = null;
        target.textTime = null;
        target.textContent = null;
        target.tvForm = null;
    }
}
