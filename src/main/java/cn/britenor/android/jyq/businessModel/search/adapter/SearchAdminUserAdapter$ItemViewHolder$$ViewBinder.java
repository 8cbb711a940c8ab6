/*
 * Connects the search user row's four views to an ItemViewHolder. For each id, bind looks the view
 * up in the source, fails with the given field description if the id is absent, casts the view to
 * the field's type and stores it. unbind nulls the same four fields so the holder stops
 * referencing the views.
 */
package cn.britenor.android.jyq.businessModel.search.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class SearchAdminUserAdapter$ItemViewHolder$$ViewBinder<T extends SearchAdminUserAdapter.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.imageUserPicture, "field 'imageUserPicture'");
        target.imageUserPicture = finder.castView(view, R.id.imageUserPicture, "field 'imageUserPicture'");
        view = finder.findRequiredView(source, R.id.textUserName, "field 'textUserName'");
        target.textUserName = finder.castView(view, R.id.textUserName, "field 'textUserName'");
        view = finder.findRequiredView(source, R.id.textUserRemark, "field 'textUserRemark'");
        target.textUserRemark = finder.castView(view, R.id.textUserRemark, "field 'textUserRemark'");
        view = finder.findRequiredView(source, R.id.imageAttention, "field 'imageAttention'");
        target.imageAttention = finder.castView(view, R.id.imageAttention, "field 'imageAttention'");
    }

    /**
     * Clears exactly the fields that bind sets, so a new field must be added to both methods.
     */
    @Override
    public void unbind(T target) {
        target.imageUserPicture = null;
        target.textUserName = null;
        target.textUserRemark = null;
        target.imageAttention = null;
    }
}
