/*
 * Connects the eight view fields of one recommendation row holder to views in its item layout.
 * bind finds each id in the row view, casts it to the field's type and stores it, and unbind sets
 * the same fields to null. Neither method touches the holder's touch listener field.
 */
package cn.britenor.android.jyq.businessModel.ableRecommend.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class AbleRecommendAdapter$ItemViewHolder$$ViewBinder<T extends AbleRecommendAdapter.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required: a missing id throws an error naming the quoted field. castView
    // fails if the view's class does not fit the field; btnAttention, for example, is declared as
    // a TextView.
    view = finder.findRequiredView(source, R.id.imageUserPicture, "field 'imageUserPicture'");
    target.imageUserPicture = finder.castView(view, R.id.imageUserPicture, "field 'imageUserPicture'");
    view = finder.findRequiredView(source, R.id.imageIconLogo, "field 'imageIconLogo'");
    target.imageIconLogo = finder.castView(view, R.id.imageIconLogo, "field 'imageIconLogo'");
    view = finder.findRequiredView(source, R.id.textUserName, "field 'textUserName'");
    target.textUserName = finder.castView(view, R.id.textUserName, "field 'textUserName'");
    view = finder.findRequiredView(source, R.id.textShowNumber, "field 'textShowNumber'");
    target.textShowNumber = finder.castView(view, R.id.textShowNumber, "field 'textShowNumber'");
    view = finder.findRequiredView(source, R.id.textMore, "field 'textMore'");
    target.textMore = finder.castView(view, R.id.textMore, "field 'textMore'");
    view = finder.findRequiredView(source, R.id.btnAttention, "field 'btnAttention'");
    target.btnAttention = finder.castView(view, R.id.btnAttention, "field 'btnAttention'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.layoutMore, "field 'layoutMore'");
    target.layoutMore = finder.castView(view, R.id.layoutMore, "field 'layoutMore'");
  }

  @Override public void unbind(T target) {
    target.imageUserPicture = null;
    target.imageIconLogo = null;
    target.textUserName = null;
    target.textShowNumber = null;
    target.textMore = null;
    target.btnAttention = null;
    target.recyclerView = null;
    target.layoutMore = null;
  }
}
