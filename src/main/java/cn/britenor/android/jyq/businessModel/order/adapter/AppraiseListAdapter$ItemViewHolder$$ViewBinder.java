/*
 * Connects an AppraiseListAdapter row holder to the views of its inflated row layout. bind looks
 * up each of the eleven ids in source through the Finder and stores the result in the matching
 * holder field, and unbind sets those same fields back to null. ItemViewHolder's constructor calls
 * ButterKnife.bind, so every field is filled before onBindViewHolder reads it.
 */
package cn.britenor.android.jyq.businessModel.order.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.britenor.android.jyq.R;

public class AppraiseListAdapter$ItemViewHolder$$ViewBinder<T extends AppraiseListAdapter.ItemViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field when the layout lacks the id, so a
    // renamed or removed view breaks row creation instead of leaving a null field; castView then
    // converts the View to the field's declared type.
    view = finder.findRequiredView(source, R.id.ivShopPic, "field 'ivShopPic'");
    target.ivShopPic = finder.castView(view, R.id.ivShopPic, "field 'ivShopPic'");
    view = finder.findRequiredView(source, R.id.textIsXiaochi, "field 'textIsXiaochi'");
    target.textIsXiaochi = finder.castView(view, R.id.textIsXiaochi, "field 'textIsXiaochi'");
    view = finder.findRequiredView(source, R.id.textShopTitle, "field 'textShopTitle'");
    target.textShopTitle = finder.castView(view, R.id.textShopTitle, "field 'textShopTitle'");
    view = finder.findRequiredView(source, R.id.textStyleTitle, "field 'textStyleTitle'");
    target.textStyleTitle = finder.castView(view, R.id.textStyleTitle, "field 'textStyleTitle'");
    view = finder.findRequiredView(source, R.id.textAppraise, "field 'textAppraise'");
    target.textAppraise = finder.castView(view, R.id.textAppraise, "field 'textAppraise'");
    view = finder.findRequiredView(source, R.id.layoutAppraisePictureList, "field 'layoutAppraisePictureList'");
    target.layoutAppraisePictureList = finder.castView(view, R.id.layoutAppraisePictureList, "field 'layoutAppraisePictureList'");
    view = finder.findRequiredView(source, R.id.textUserName, "field 'textUserName'");
    target.textUserName = finder.castView(view, R.id.textUserName, "field 'textUserName'");
    view = finder.findRequiredView(source, R.id.textTime, "field 'textTime'");
    target.textTime = finder.castView(view, R.id.textTime, "field 'textTime'");
    view = finder.findRequiredView(source, R.id.textUpdateAppraise, "field 'textUpdateAppraise'");
    target.textUpdateAppraise = finder.castView(view, R.id.textUpdateAppraise, "field 'textUpdateAppraise'");
    view = finder.findRequiredView(source, R.id.layout_item, "field 'layoutItem'");
    // layoutItem is declared as a plain View, so no cast is needed here.
    target.layoutItem = view;
    view = finder.findRequiredView(source, R.id.ivIcon, "field 'ivIcon'");
    target.ivIcon = finder.castView(view, R.id.ivIcon, "field 'ivIcon'");
  }

  @Override public void unbind(T target) {
    // Clearing every field drops the holder's references to the row's views; this list must stay
    // in step with the fields assigned in bind.
    target.ivShopPic = null;
    target.textIsXiaochi = null;
    target.textShopTitle = null;
    target.textStyleTitle = null;
    target.textAppraise = null;
    target.layoutAppraisePictureList = null;
    target.textUserName = null;
    target.textTime = null;
    target.textUpdateAppraise = null;
    target.layoutItem = null;
    target.ivIcon = null;
  }
}
