/*
 * Connects the order auction confirm holder's fields to the views in its row layout. bind looks up
 * each id in source through the finder, which fails with the quoted field description when the
 * view is missing, and then casts the view to the field's declared type. unbind clears the same
 * twelve fields so the holder stops referencing the row's views. Every field bound here is also
 * reset in unbind, and the two lists must stay matched to the holder's annotated fields.
 */
package cn.britenor.android.jyq.businessModel.market.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.widget.customImageView.RoundedImageView;

public class OrderAcutionConfirmAdapter$ViewHolder$$ViewBinder<T extends OrderAcutionConfirmAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for every lookup, so it holds only the most recent view found.
    View view;
    view = finder.findRequiredView(source, R.id.imageUserPicture, "field 'imageUserPicture'");
    target.imageUserPicture = finder.castView(view, R.id.imageUserPicture, "field 'imageUserPicture'");
    view = finder.findRequiredView(source, R.id.textUserName, "field 'textUserName'");
    target.textUserName = finder.castView(view, R.id.textUserName, "field 'textUserName'");
    view = finder.findRequiredView(source, R.id.textOrderState, "field 'textOrderState'");
    target.textOrderState = finder.castView(view, R.id.textOrderState, "field 'textOrderState'");
    view = finder.findRequiredView(source, R.id.ivPic, "field 'ivPic'");
    target.ivPic = finder.castView(view, R.id.ivPic, "field 'ivPic'");
    view = finder.findRequiredView(source, R.id.textFlaw, "field 'textFlaw'");
    target.textFlaw = finder.castView(view, R.id.textFlaw, "field 'textFlaw'");
    view = finder.findRequiredView(source, R.id.textTitle, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.textTitle, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.textPrice, "field 'textPrice'");
    target.textPrice = finder.castView(view, R.id.textPrice, "field 'textPrice'");
    view = finder.findRequiredView(source, R.id.commodityListLayout, "field 'commodityListLayout'");
    target.commodityListLayout = finder.castView(view, R.id.commodityListLayout, "field 'commodityListLayout'");
    view = finder.findRequiredView(source, R.id.textTime, "field 'textTime'");
    target.textTime = finder.castView(view, R.id.textTime, "field 'textTime'");
    view = finder.findRequiredView(source, R.id.btnOrderCinfirm, "field 'btnOrderCinfirm'");
    target.btnOrderCinfirm = finder.castView(view, R.id.btnOrderCinfirm, "field 'btnOrderCinfirm'");
    view = finder.findRequiredView(source, R.id.btnOrderPlay, "field 'btnOrderPlay'");
    target.btnOrderPlay = finder.castView(view, R.id.btnOrderPlay, "field 'btnOrderPlay'");
    view = finder.findRequiredView(source, R.id.commodityItemLayout, "field 'commodityItemLayout'");
    // This field is declared as plain View, so the found view is assigned without a cast.
    target.commodityItemLayout = view;
  }

  @Override public void unbind(T target) {
    // Setting each field to null lets the row's views be released once the holder is unbound.
    target.imageUserPicture = null;
    target.textUserName = null;
    target.textOrderState = null;
    target.ivPic = null;
    target.textFlaw = null;
    target.textTitle = null;
    target.textPrice = null;
    target.commodityListLayout = null;
    target.textTime = null;
    target.btnOrderCinfirm = null;
    target.btnOrderPlay = null;
    target.commodityItemLayout = null;
  }
}
