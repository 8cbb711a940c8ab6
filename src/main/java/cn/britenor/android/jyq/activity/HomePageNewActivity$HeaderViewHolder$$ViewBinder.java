/*
 * Connects the views of the header layout held by HomePageNewActivity.HeaderViewHolder to the
 * holder's fields, with no click handling. bind searches source for each of 54 resource ids in a
 * fixed order and stores each result on target. unbind sets the same 54 fields back to null. Most
 * results pass through castView, but six fields take the found view as is.
 */
package cn.britenor.android.jyq.activity;

import android.view.View;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

/**
 * The bound T extends HeaderViewHolder, so this binder also serves any subclass of the holder and
 * writes the fields the subclass inherits.
 */
public class HomePageNewActivity$HeaderViewHolder$$ViewBinder<T extends HomePageNewActivity.HeaderViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * The parameters are not final here because no listener captures target or finder. source is
     * the root that each required lookup searches.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // The single local is overwritten by each lookup and is only read in the line that follows
        // it.
        View view;
        // Every lookup is required. If the header layout lacks any of these ids, bind throws at
        // that point, and the fields after it stay unassigned.
        view = finder.findRequiredView(source, R.id.tvVisitAll, "field 'tvVisitAll'");
        target.tvVisitAll = finder.castView(view, R.id.tvVisitAll, "field 'tvVisitAll'");
        view = finder.findRequiredView(source, R.id.tvVisitToday, "field 'tvVisitToday'");
        target.tvVisitToday = finder.castView(view, R.id.tvVisitToday, "field 'tvVisitToday'");
        view = finder.findRequiredView(source, R.id.tvMemberScore, "field 'tvMemberScore'");
        target.tvMemberScore = finder.castView(view, R.id.tvMemberScore, "field 'tvMemberScore'");
        view = finder.findRequiredView(source, R.id.tvMemberLevel, "field 'tvMemberLevel'");
        target.tvMemberLevel = finder.castView(view, R.id.tvMemberLevel, "field 'tvMemberLevel'");
        view = finder.findRequiredView(source, R.id.layoutRecord, "field 'layoutRecord'");
        target.layoutRecord = finder.castView(view, R.id.layoutRecord, "field 'layoutRecord'");
        // The id iv_shop and the field ivShop differ in spelling. The description text uses the
        // field name, so an error reports ivShop.
        view = finder.findRequiredView(source, R.id.iv_shop, "field 'ivShop'");
        target.ivShop = finder.castView(view, R.id.iv_shop, "field 'ivShop'");
        view = finder.findRequiredView(source, R.id.tvShop, "field 'tvShop'");
        target.tvShop = finder.castView(view, R.id.tvShop, "field 'tvShop'");
        view = finder.findRequiredView(source, R.id.tvSelling, "field 'tvSelling'");
        target.tvSelling = finder.castView(view, R.id.tvSelling, "field 'tvSelling'");
        view = finder.findRequiredView(source, R.id.tvGoodComment, "field 'tvGoodComment'");
        target.tvGoodComment = finder.castView(view, R.id.tvGoodComment, "field 'tvGoodComment'");
        view = finder.findRequiredView(source, R.id.layoutShopInfo, "field 'layoutShopInfo'");
        target.layoutShopInfo = finder.castView(view, R.id.layoutShopInfo, "field 'layoutShopInfo'");
        // line2 is stored without castView, so no type check is made. Any view with this id is
        // accepted.
        view = finder.findRequiredView(source, R.id.line2, "field 'line2'");
        target.line2 = view;
        // leftSpace is also stored as the plain found view, without a cast.
        view = finder.findRequiredView(source, R.id.leftSpace, "field 'leftSpace'");
        target.leftSpace = view;
        // The commodity views from here through ivExpire each use castView. A layout whose view
        // class differs from a field's type fails here instead of at first use.
        view = finder.findRequiredView(source, R.id.ivCommodityPic, "field 'ivCommodityPic'");
        target.ivCommodityPic = finder.castView(view, R.id.ivCommodityPic, "field 'ivCommodityPic'");
        view = finder.findRequiredView(source, R.id.tvCommodityTitle, "field 'tvCommodityTitle'");
        target.tvCommodityTitle = finder.castView(view, R.id.tvCommodityTitle, "field 'tvCommodityTitle'");
        view = finder.findRequiredView(source, R.id.tvLocation, "field 'tvLocation'");
        target.tvLocation = finder.castView(view, R.id.tvLocation, "field 'tvLocation'");
        view = finder.findRequiredView(source, R.id.tvSeller, "field 'tvSeller'");
        target.tvSeller = finder.castView(view, R.id.tvSeller, "field 'tvSeller'");
        view = finder.findRequiredView(source, R.id.ivFlawIcon, "field 'ivFlawIcon'");
        target.ivFlawIcon = finder.castView(view, R.id.ivFlawIcon, "field 'ivFlawIcon'");
        // The id tv_specifition and the field tvSpecifition are spelled as they stand, and the
        // description uses the field spelling.
        view = finder.findRequiredView(source, R.id.tv_specifition, "field 'tvSpecifition'");
        target.tvSpecifition = finder.castView(view, R.id.tv_specifition, "field 'tvSpecifition'");
        view = finder.findRequiredView(source, R.id.tvPostage, "field 'tvPostage'");
        target.tvPostage = finder.castView(view, R.id.tvPostage, "field 'tvPostage'");
        view = finder.findRequiredView(source, R.id.ivPostageFree, "field 'ivPostageFree'");
        target.ivPostageFree = finder.castView(view, R.id.ivPostageFree, "field 'ivPostageFree'");
        view = finder.findRequiredView(source, R.id.iv_sellout_tag, "field 'ivSelloutTag'");
        target.ivSelloutTag = finder.castView(view, R.id.iv_sellout_tag, "field 'ivSelloutTag'");
        // ShopInfoLine is another field that takes the found view directly, without a cast.
        view = finder.findRequiredView(source, R.id.ShopInfoLine, "field 'ShopInfoLine'");
        target.ShopInfoLine = view;
        view = finder.findRequiredView(source, R.id.ivAuthSeller, "field 'ivAuthSeller'");
        target.ivAuthSeller = finder.castView(view, R.id.ivAuthSeller, "field 'ivAuthSeller'");
        view = finder.findRequiredView(source, R.id.ivPriceChange, "field 'ivPriceChange'");
        target.ivPriceChange = finder.castView(view, R.id.ivPriceChange, "field 'ivPriceChange'");
        view = finder.findRequiredView(source, R.id.tvChangedPrice, "field 'tvChangedPrice'");
        target.tvChangedPrice = finder.castView(view, R.id.tvChangedPrice, "field 'tvChangedPrice'");
        // llPriceChange is bound after the two views that come before it in this group, but lookup
        // order only decides which failure is reported first.
        view = finder.findRequiredView(source, R.id.llPriceChange, "field 'llPriceChange'");
        target.llPriceChange = finder.castView(view, R.id.llPriceChange, "field 'llPriceChange'");
        view = finder.findRequiredView(source, R.id.tvPrice, "field 'tvPrice'");
        target.tvPrice = finder.castView(view, R.id.tvPrice, "field 'tvPrice'");
        view = finder.findRequiredView(source, R.id.ivExpire, "field 'ivExpire'");
        target.ivExpire = finder.castView(view, R.id.ivExpire, "field 'ivExpire'");
        // Here the id market_item differs from the field rlItem. The lookup uses market_item,
        // while an error message names rlItem.
        view = finder.findRequiredView(source, R.id.market_item, "field 'rlItem'");
        target.rlItem = finder.castView(view, R.id.market_item, "field 'rlItem'");
        // line3 and line4 below are also stored without a cast.
        view = finder.findRequiredView(source, R.id.line3, "field 'line3'");
        target.line3 = view;
        view = finder.findRequiredView(source, R.id.iv_baby, "field 'ivBaby'");
        target.ivBaby = finder.castView(view, R.id.iv_baby, "field 'ivBaby'");
        view = finder.findRequiredView(source, R.id.tvBaby, "field 'tvBaby'");
        target.tvBaby = finder.castView(view, R.id.tvBaby, "field 'tvBaby'");
        view = finder.findRequiredView(source, R.id.tvBabyCount, "field 'tvBabyCount'");
        target.tvBabyCount = finder.castView(view, R.id.tvBabyCount, "field 'tvBabyCount'");
        view = finder.findRequiredView(source, R.id.layoutBaby, "field 'layoutBaby'");
        target.layoutBaby = finder.castView(view, R.id.layoutBaby, "field 'layoutBaby'");
        // line4 is assigned uncast, like line2 and line3.
        view = finder.findRequiredView(source, R.id.line4, "field 'line4'");
        target.line4 = view;
        view = finder.findRequiredView(source, R.id.ivPic, "field 'ivPic'");
        target.ivPic = finder.castView(view, R.id.ivPic, "field 'ivPic'");
        view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tvBrand, "field 'tvBrand'");
        target.tvBrand = finder.castView(view, R.id.tvBrand, "field 'tvBrand'");
        view = finder.findRequiredView(source, R.id.tvType, "field 'tvType'");
        target.tvType = finder.castView(view, R.id.tvType, "field 'tvType'");
        view = finder.findRequiredView(source, R.id.tvCreateTime, "field 'tvCreateTime'");
        target.tvCreateTime = finder.castView(view, R.id.tvCreateTime, "field 'tvCreateTime'");
        // layoutBabyDetails is cast to the field's type like the text and image views before it.
        view = finder.findRequiredView(source, R.id.layoutBabyDetails, "field 'layoutBabyDetails'");
        target.layoutBabyDetails = finder.castView(view, R.id.layoutBabyDetails, "field 'layoutBabyDetails'");
        // The field target.view shares its name with the local view. The target qualifier keeps
        // them apart, and the field receives the uncast view.
        view = finder.findRequiredView(source, R.id.view, "field 'view'");
        target.view = view;
        view = finder.findRequiredView(source, R.id.tvTipCount, "field 'tvTipCount'");
        target.tvTipCount = finder.castView(view, R.id.tvTipCount, "field 'tvTipCount'");
        view = finder.findRequiredView(source, R.id.layoutTipCount, "field 'layoutTipCount'");
        target.layoutTipCount = finder.castView(view, R.id.layoutTipCount, "field 'layoutTipCount'");
        // The id user_sign maps to the field userSign, which error messages name.
        view = finder.findRequiredView(source, R.id.user_sign, "field 'userSign'");
        target.userSign = finder.castView(view, R.id.user_sign, "field 'userSign'");
        view = finder.findRequiredView(source, R.id.layoutTitle, "field 'layoutTitle'");
        target.layoutTitle = finder.castView(view, R.id.layoutTitle, "field 'layoutTitle'");
        // relaOther and relaMy each start a group of three bindings, a tag, an "all" view and a
        // container, bound in the same order for both groups.
        view = finder.findRequiredView(source, R.id.relaOther, "field 'relaOther'");
        target.relaOther = finder.castView(view, R.id.relaOther, "field 'relaOther'");
        view = finder.findRequiredView(source, R.id.tvTag1, "field 'tvTag1'");
        target.tvTag1 = finder.castView(view, R.id.tvTag1, "field 'tvTag1'");
        view = finder.findRequiredView(source, R.id.tvAll1, "field 'tvAll1'");
        target.tvAll1 = finder.castView(view, R.id.tvAll1, "field 'tvAll1'");
        // layoutCommunity1 closes the first group, which started at relaOther.
        view = finder.findRequiredView(source, R.id.layoutCommunity1, "field 'layoutCommunity1'");
        target.layoutCommunity1 = finder.castView(view, R.id.layoutCommunity1, "field 'layoutCommunity1'");
        view = finder.findRequiredView(source, R.id.relaMy, "field 'relaMy'");
        target.relaMy = finder.castView(view, R.id.relaMy, "field 'relaMy'");
        view = finder.findRequiredView(source, R.id.tvTag2, "field 'tvTag2'");
        target.tvTag2 = finder.castView(view, R.id.tvTag2, "field 'tvTag2'");
        view = finder.findRequiredView(source, R.id.tvAll2, "field 'tvAll2'");
        target.tvAll2 = finder.castView(view, R.id.tvAll2, "field 'tvAll2'");
        // This is the final lookup. Reaching the end of bind means every one of the 54 ids was
        // found and every cast succeeded.
        view = finder.findRequiredView(source, R.id.layoutCommunity2, "field 'layoutCommunity2'");
        target.layoutCommunity2 = finder.castView(view, R.id.layoutCommunity2, "field 'layoutCommunity2'");
    }

    /**
     * unbind clears the fields in the same order bind set them. It does not check whether bind
     * completed, so it also clears fields that were never assigned.
     */
    @Override
    public void unbind(T target) {
        // Setting each field to null drops the holder's references to the header views.
        target.tvVisitAll = null;
        target.tvVisitToday = null;
        target.tvMemberScore = null;
        target.tvMemberLevel = null;
        target.layoutRecord = null;
        target.ivShop = null;
        target.tvShop = null;
        target.tvSelling = null;
        target.tvGoodComment = null;
        target.layoutShopInfo = null;
        // The fields that were stored without a cast are cleared the same way as the cast ones.
        target.line2 = null;
        target.leftSpace = null;
        target.ivCommodityPic = null;
        target.tvCommodityTitle = null;
        target.tvLocation = null;
        target.tvSeller = null;
        target.ivFlawIcon = null;
        target.tvSpecifition = null;
        target.tvPostage = null;
        target.ivPostageFree = null;
        target.ivSelloutTag = null;
        target.ShopInfoLine = null;
        target.ivAuthSeller = null;
        target.ivPriceChange = null;
        target.tvChangedPrice = null;
        target.llPriceChange = null;
        target.tvPrice = null;
        target.ivExpire = null;
        target.rlItem = null;
        target.line3 = null;
        target.ivBaby = null;
        target.tvBaby = null;
        target.tvBabyCount = null;
        target.layoutBaby = null;
        target.line4 = null;
        target.ivPic = null;
        target.tvTitle = null;
        target.tvBrand = null;
        target.tvType = null;
        target.tvCreateTime = null;
        target.layoutBabyDetails = null;
        // This clears the field named view, not any local variable.
        target.view = null;
        target.tvTipCount = null;
        target.layoutTipCount = null;
        target.userSign = null;
        target.layoutTitle = null;
        target.relaOther = null;
        target.tvTag1 = null;
        target.tvAll1 = null;
        target.layoutCommunity1 = null;
        target.relaMy = null;
        target.tvTag2 = null;
        target.tvAll2 = null;
        // After this line, every field written by bind is null.
        target.layoutCommunity2 = null;
    }
}
