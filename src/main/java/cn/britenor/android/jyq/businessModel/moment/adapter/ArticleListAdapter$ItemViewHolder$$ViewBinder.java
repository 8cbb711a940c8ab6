/*
 * Binds the picture, title, user name and time views of an article-list row into the holder's
 * fields, and unbinds by nulling them. Every lookup is required, so the item layout must contain
 * all four ids.
 */
package cn.britenor.android.jyq.businessModel.moment.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class ArticleListAdapter$ItemViewHolder$$ViewBinder<T extends ArticleListAdapter.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.imagePicture, "field 'imagePicture'");
        target.imagePicture = finder.castView(view, R.id.imagePicture, "field 'imagePicture'");
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.castView(view, R.id.title, "field 'title'");
        view = finder.findRequiredView(source, R.id.userName, "field 'userName'");
        target.userName = finder.castView(view, R.id.userName, "field 'userName'");
        view = finder.findRequiredView(source, R.id.time, "field 'time'");
        target.time = finder.castView(view, R.id.time, "field 'time'");
    }

    /**
     * Releasing these references keeps the holder from holding on to the row's views.
     */
    @Override public void unbind(T target) {
        target.imagePicture = null;
        target.title = null;
        target.userName = null;
        target.time = null;
    }
}
