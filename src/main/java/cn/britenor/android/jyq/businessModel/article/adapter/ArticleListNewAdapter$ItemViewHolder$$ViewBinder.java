/*
 * Attaches the five views of ArticleListNewAdapter.ItemViewHolder (picture, title, user name, time
 * and view count) by id from the source, and nulls each of them on unbind. It binds the same ids
 * as the older item binder plus tvViewCount, so the layout given as source must contain that id as
 * well.
 */
package cn.britenor.android.jyq.businessModel.article.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class ArticleListNewAdapter$ItemViewHolder$$ViewBinder<T extends ArticleListNewAdapter.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView raises an error naming the field when an id is missing, instead of leaving
    // the field null.
    view = finder.findRequiredView(source, R.id.imagePicture, "field 'imagePicture'");
    target.imagePicture = finder.castView(view, R.id.imagePicture, "field 'imagePicture'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.userName, "field 'userName'");
    target.userName = finder.castView(view, R.id.userName, "field 'userName'");
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
    view = finder.findRequiredView(source, R.id.tvViewCount, "field 'tvViewCount'");
    target.tvViewCount = finder.castView(view, R.id.tvViewCount, "field 'tvViewCount'");
  }

  @Override public void unbind(T target) {
    target.imagePicture = null;
    target.title = null;
    target.userName = null;
    target.time = null;
    target.tvViewCount = null;
  }
}
