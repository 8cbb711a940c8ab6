/*
 * Binds the seven view fields of CommodityDetailNewActivity.FooterViewHolder by looking up each id
 * under source and casting it to the field's type, and clears them again in unbind. Lookups search
 * only under the source passed in. An id the activity's binder also uses, such as R.id.line, can
 * therefore name a different view here.
 */
package cn.britenor.android.jyq.businessModel.market.activity;

import android.view.View;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class CommodityDetailNewActivity$FooterViewHolder$$ViewBinder<T extends CommodityDetailNewActivity.FooterViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lineTop, "field 'lineTop'");
    // lineTop and line are stored as plain View without a cast. Any missing id throws
    // IllegalStateException naming the quoted field.
    target.lineTop = view;
    view = finder.findRequiredView(source, R.id.tvComment, "field 'tvComment'");
    target.tvComment = finder.castView(view, R.id.tvComment, "field 'tvComment'");
    view = finder.findRequiredView(source, R.id.layoutTitle, "field 'layoutTitle'");
    target.layoutTitle = finder.castView(view, R.id.layoutTitle, "field 'layoutTitle'");
    view = finder.findRequiredView(source, R.id.tvSayToBuyer, "field 'tvSayToBuyer'");
    target.tvSayToBuyer = finder.castView(view, R.id.tvSayToBuyer, "field 'tvSayToBuyer'");
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    target.line = view;
    view = finder.findRequiredView(source, R.id.photoList, "field 'photoList'");
    target.photoList = finder.castView(view, R.id.photoList, "field 'photoList'");
    view = finder.findRequiredView(source, R.id.layout_say_to_buyer, "field 'layoutSayToBuyer'");
    target.layoutSayToBuyer = finder.castView(view, R.id.layout_say_to_buyer, "field 'layoutSayToBuyer'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the fields set in bind. This binder registers no listeners, so there is
    // nothing else to undo.
    target.lineTop = null;
    target.tvComment = null;
    target.layoutTitle = null;
    target.tvSayToBuyer = null;
    target.line = null;
    target.photoList = null;
    target.layoutSayToBuyer = null;
  }
}
