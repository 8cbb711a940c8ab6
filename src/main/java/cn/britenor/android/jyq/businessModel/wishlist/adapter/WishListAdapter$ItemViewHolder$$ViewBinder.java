/*
 * Connects each view field of a wish-list row holder to the view with the matching resource id
 * inside the row layout, and clears those fields again. The ButterKnife.bind(this, itemView) call
 * in the holder's constructor reaches bind, with itemView as source. bind looks up each id through
 * the Finder and casts the result to the field's declared type. unbind sets the same fields to
 * null, so the holder no longer holds the views. bind has to run before any code reads the fields.
 */
package cn.britenor.android.jyq.businessModel.wishlist.adapter;

import android.view.View;

import cn.britenor.android.jyq.R;

/**
 * The type bound lets the binder fill any ItemViewHolder or subclass. The class implements
 * ButterKnife's ViewBinder contract, so ButterKnife can call bind and unbind with the holder as
 * target.
 */
public class WishListAdapter$ItemViewHolder$$ViewBinder<T extends WishListAdapter.ItemViewHolder> implements butterknife.ButterKnife.ViewBinder<T> {
    /**
     * Runs the same two steps for each field: a required lookup by id, then a cast. A missing id
     * in the inflated row layout throws at bind time instead of leaving a field null.
     */
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        // One local view is reused for every lookup; it only carries each result from
        // findRequiredView to castView or to the field.
        View view;
        // The quoted "field 'ivWishLogo'" text only names the field in the error raised when the
        // id is absent; it has no effect on the lookup itself.
        view = finder.findRequiredView(source, R.id.ivWishLogo, "field 'ivWishLogo'");
        target.ivWishLogo = finder.castView(view, R.id.ivWishLogo, "field 'ivWishLogo'");
        view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.ivBrandLogo, "field 'ivBrandLogo'");
        target.ivBrandLogo = finder.castView(view, R.id.ivBrandLogo, "field 'ivBrandLogo'");
        view = finder.findRequiredView(source, R.id.tvScale, "field 'tvScale'");
        target.tvScale = finder.castView(view, R.id.tvScale, "field 'tvScale'");
        view = finder.findRequiredView(source, R.id.tvRegNum, "field 'tvRegNum'");
        target.tvRegNum = finder.castView(view, R.id.tvRegNum, "field 'tvRegNum'");
        view = finder.findRequiredView(source, R.id.layoutParameter1, "field 'layoutParameter1'");
        target.layoutParameter1 = finder.castView(view, R.id.layoutParameter1, "field 'layoutParameter1'");
        view = finder.findRequiredView(source, R.id.tvCategory, "field 'tvCategory'");
        target.tvCategory = finder.castView(view, R.id.tvCategory, "field 'tvCategory'");
        view = finder.findRequiredView(source, R.id.tvPatternDesc, "field 'tvPatternDesc'");
        target.tvPatternDesc = finder.castView(view, R.id.tvPatternDesc, "field 'tvPatternDesc'");
        view = finder.findRequiredView(source, R.id.tvCreator, "field 'tvCreator'");
        target.tvCreator = finder.castView(view, R.id.tvCreator, "field 'tvCreator'");
        view = finder.findRequiredView(source, R.id.layoutParameter2, "field 'layoutParameter2'");
        target.layoutParameter2 = finder.castView(view, R.id.layoutParameter2, "field 'layoutParameter2'");
        view = finder.findRequiredView(source, R.id.layoutWishInfo, "field 'layoutWishInfo'");
        target.layoutWishInfo = finder.castView(view, R.id.layoutWishInfo, "field 'layoutWishInfo'");
        view = finder.findRequiredView(source, R.id.tvCreateTime, "field 'tvCreateTime'");
        target.tvCreateTime = finder.castView(view, R.id.tvCreateTime, "field 'tvCreateTime'");
        view = finder.findRequiredView(source, R.id.tvComment, "field 'tvComment'");
        target.tvComment = finder.castView(view, R.id.tvComment, "field 'tvComment'");
        view = finder.findRequiredView(source, R.id.tvHeart, "field 'tvHeart'");
        target.tvHeart = finder.castView(view, R.id.tvHeart, "field 'tvHeart'");
        // The view field is declared as a plain View, so the found view is assigned directly with
        // no castView step.
        view = finder.findRequiredView(source, R.id.view, "field 'view'");
        target.view = view;
        view = finder.findRequiredView(source, R.id.layoutItem, "field 'layoutItem'");
        target.layoutItem = finder.castView(view, R.id.layoutItem, "field 'layoutItem'");
        view = finder.findRequiredView(source, R.id.tvCameTrue, "field 'tvCameTrue'");
        target.tvCameTrue = finder.castView(view, R.id.tvCameTrue, "field 'tvCameTrue'");
        view = finder.findRequiredView(source, R.id.layoutParameter3, "field 'layoutParameter3'");
        target.layoutParameter3 = finder.castView(view, R.id.layoutParameter3, "field 'layoutParameter3'");
        view = finder.findRequiredView(source, R.id.tvCategory3, "field 'tvCategory3'");
        target.tvCategory3 = finder.castView(view, R.id.tvCategory3, "field 'tvCategory3'");
        view = finder.findRequiredView(source, R.id.tvScale3, "field 'tvScale3'");
        target.tvScale3 = finder.castView(view, R.id.tvScale3, "field 'tvScale3'");
        view = finder.findRequiredView(source, R.id.tvPatternDesc3, "field 'tvPatternDesc3'");
        target.tvPatternDesc3 = finder.castView(view, R.id.tvPatternDesc3, "field 'tvPatternDesc3'");
        view = finder.findRequiredView(source, R.id.tvPatternDisplay, "field 'tvPatternDisplay'");
        target.tvPatternDisplay = finder.castView(view, R.id.tvPatternDisplay, "field 'tvPatternDisplay'");
        // castView returns the type the target field expects, here the nested RecyclerView that
        // onBindViewHolder later gives a layout manager and adapter.
        view = finder.findRequiredView(source, R.id.releaseModelList, "field 'releaseModelList'");
        target.releaseModelList = finder.castView(view, R.id.releaseModelList, "field 'releaseModelList'");
        view = finder.findRequiredView(source, R.id.ivItemLine, "field 'ivItemLine'");
        target.ivItemLine = finder.castView(view, R.id.ivItemLine, "field 'ivItemLine'");
    }

    /**
     * Clears every field that bind sets and nothing else; the two lists must be kept in step when
     * a field is added or removed.
     */
    @Override
    public void unbind(T target) {
        // After unbind, any use of these fields on the holder meets null and throws a
        // NullPointerException.
        target.ivWishLogo = null;
        target.tvName = null;
        target.ivBrandLogo = null;
        target.tvScale = null;
        target.tvRegNum = null;
        target.layoutParameter1 = null;
        target.tvCategory = null;
        target.tvPatternDesc = null;
        target.tvCreator = null;
        target.layoutParameter2 = null;
        target.layoutWishInfo = null;
        target.tvCreateTime = null;
        target.tvComment = null;
        target.tvHeart = null;
        target.view = null;
        target.layoutItem = null;
        target.tvCameTrue = null;
        target.layoutParameter3 = null;
        target.tvCategory3 = null;
        target.tvScale3 = null;
        target.tvPatternDesc3 = null;
        target.tvPatternDisplay = null;
        target.releaseModelList = null;
        target.ivItemLine = null;
    }
}
