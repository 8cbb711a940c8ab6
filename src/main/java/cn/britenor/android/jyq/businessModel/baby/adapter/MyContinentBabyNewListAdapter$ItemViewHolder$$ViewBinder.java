/*
 * Fills the eleven view fields of an ItemViewHolder from its row view and clears them again. bind
 * looks up each id in the row, casts the view to the field's type and assigns it. unbind sets the
 * same fields back to null, so both lists of fields must match the @Bind fields declared in
 * ItemViewHolder.
 */
package cn.britenor.android.jyq.businessModel.baby.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.widget.customImageView.RoundedImageView;

public class MyContinentBabyNewListAdapter$ItemViewHolder$$ViewBinder<T extends MyContinentBabyNewListAdapter.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.my_baby_pic, "field 'myBabyPic'");
        target.myBabyPic = finder.castView(view, R.id.my_baby_pic, "field 'myBabyPic'");
        view = finder.findRequiredView(source, R.id.my_baby_flaw, "field 'myBabyFlaw'");
        target.myBabyFlaw = finder.castView(view, R.id.my_baby_flaw, "field 'myBabyFlaw'");
        view = finder.findRequiredView(source, R.id.my_baby_specifition, "field 'myBabySpecifition'");
        target.myBabySpecifition = finder.castView(view, R.id.my_baby_specifition, "field 'myBabySpecifition'");
        view = finder.findRequiredView(source, R.id.my_baby_love, "field 'myBabyLove'");
        target.myBabyLove = finder.castView(view, R.id.my_baby_love, "field 'myBabyLove'");
        view = finder.findRequiredView(source, R.id.my_baby_name, "field 'myBabyName'");
        target.myBabyName = finder.castView(view, R.id.my_baby_name, "field 'myBabyName'");
        view = finder.findRequiredView(source, R.id.my_baby_brand, "field 'myBabyBrand'");
        target.myBabyBrand = finder.castView(view, R.id.my_baby_brand, "field 'myBabyBrand'");
        view = finder.findRequiredView(source, R.id.my_baby_regist, "field 'myBabyRegist'");
        target.myBabyRegist = finder.castView(view, R.id.my_baby_regist, "field 'myBabyRegist'");
        view = finder.findRequiredView(source, R.id.my_baby_priceor_saler, "field 'myBabyPriceorSaler'");
        target.myBabyPriceorSaler = finder.castView(view, R.id.my_baby_priceor_saler, "field 'myBabyPriceorSaler'");
        view = finder.findRequiredView(source, R.id.ll_my_baby_item, "field 'llMyBabyItem'");
        target.llMyBabyItem = finder.castView(view, R.id.ll_my_baby_item, "field 'llMyBabyItem'");
        view = finder.findRequiredView(source, R.id.my_baby_new, "field 'myBabyNew'");
        target.myBabyNew = finder.castView(view, R.id.my_baby_new, "field 'myBabyNew'");
        view = finder.findRequiredView(source, R.id.iv_sell_state_tag, "field 'ivSellStateTag'");
        target.ivSellStateTag = finder.castView(view, R.id.iv_sell_state_tag, "field 'ivSellStateTag'");
    }

    @Override
    public void unbind(T target) {
        // Drops every reference set in bind so the holder no longer keeps the row's views; a field
        // added to bind but not cleared here would stay set.
        target.myBabyPic = null;
        target.myBabyFlaw = null;
        target.myBabySpecifition = null;
        target.myBabyLove = null;
        target.myBabyName = null;
        target.myBabyBrand = null;
        target.myBabyRegist = null;
        target.myBabyPriceorSaler = null;
        target.llMyBabyItem = null;
        target.myBabyNew = null;
        target.ivSellStateTag = null;
    }
}
