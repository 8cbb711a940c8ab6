/*
 * Connects ModelShopDetailsActivity's annotated view fields to the views in its window and wires
 * its click handlers. bind looks up each view by resource id through the Finder, casts it to the
 * field's declared type and stores it on the target. Five of those views also get a listener that
 * forwards every click to target.onClick, where the view id selects the action. unbind clears
 * every field bound here. bind must run after the content view is set, because every lookup is
 * required and fails when its id is missing.
 */
package cn.britenor.android.jyq.businessModel.modelShop.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;

public class ModelShopDetailsActivity$$ViewBinder<T extends cn.britenor.android.jyq.businessModel.modelShop.activity.ModelShopDetailsActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with an error naming the quoted field when the id is absent, and
        // castView fails with that text when the view has a different type; every lookup below
        // follows the same pattern.
        target.imageBackIcon =finder.castView(finder.findRequiredView(source, R.id.imageBackIcon,"field 'imageBackIcon'"), R.id.imageBackIcon, "field 'imageBackIcon'");

        // Reused for each view that needs both a field and a click listener, so one lookup serves
        // both.
        View view;
        view = finder.findRequiredView(source, R.id.actionbarBack,"field 'actionbarBack' and method 'onClick'");
        target.actionbarBack = finder.castView(view, R.id.actionbarBack, "field 'actionbarBack'");
                // DebouncingOnClickListener drops a click that arrives while an earlier one is
                // still being handled, so a quick double tap on back reaches onClick once; doClick
                // passes the clicked view itself, and onClick switches on its id.
                view.setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(android.view.View v) {
                    target.onClick(v);
                    }
                });

        target.actionbarTitle =finder.castView(finder.findRequiredView(source, R.id.actionbarTitle,"field 'actionbarTitle'"), R.id.actionbarTitle, "field 'actionbarTitle'");
        target.rightLayout2Image =finder.castView(finder.findRequiredView(source, R.id.rightLayout2Image,"field 'rightLayout2Image'"), R.id.rightLayout2Image, "field 'rightLayout2Image'");
        target.rightLayout2Text =finder.castView(finder.findRequiredView(source, R.id.rightLayout2Text,"field 'rightLayout2Text'"), R.id.rightLayout2Text, "field 'rightLayout2Text'");

        view = finder.findRequiredView(source, R.id.rightLayout2,"field 'rightLayout2' and method 'onClick'");
        target.rightLayout2 = finder.castView(view, R.id.rightLayout2, "field 'rightLayout2'");
                // Opens the overflow menu through onClick, with the same debouncing as the back
                // button.
                view.setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(android.view.View v) {
                    target.onClick(v);
                    }
                });

        target.rightLayout1Image =finder.castView(finder.findRequiredView(source, R.id.rightLayout1Image,"field 'rightLayout1Image'"), R.id.rightLayout1Image, "field 'rightLayout1Image'");
        target.rightLayout1Text =finder.castView(finder.findRequiredView(source, R.id.rightLayout1Text,"field 'rightLayout1Text'"), R.id.rightLayout1Text, "field 'rightLayout1Text'");
        // Bound without a click listener, unlike rightLayout2.
        target.rightLayout1 =finder.castView(finder.findRequiredView(source, R.id.rightLayout1,"field 'rightLayout1'"), R.id.rightLayout1, "field 'rightLayout1'");
        // Kept as a plain View, so no cast is needed.
        target.topView =finder.findRequiredView(source, R.id.top_view,"field 'topView'");
        target.shopCommentList =finder.castView(finder.findRequiredView(source, R.id.shopCommentList,"field 'shopCommentList'"), R.id.shopCommentList, "field 'shopCommentList'");

        // The three action rows set up here and below all route to the same target.onClick.
        view = finder.findRequiredView(source, R.id.layoutBuyed,"field 'layoutBuyed' and method 'onClick'");
        target.layoutBuyed = finder.castView(view, R.id.layoutBuyed, "field 'layoutBuyed'");
                view.setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(android.view.View v) {
                    target.onClick(v);
                    }
                });

        view = finder.findRequiredView(source, R.id.layoutBeenThere,"field 'layoutBeenThere' and method 'onClick'");
        target.layoutBeenThere = finder.castView(view, R.id.layoutBeenThere, "field 'layoutBeenThere'");
                view.setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(android.view.View v) {
                    target.onClick(v);
                    }
                });

        view = finder.findRequiredView(source, R.id.layoutRecommend,"field 'layoutRecommend' and method 'onClick'");
        target.layoutRecommend = finder.castView(view, R.id.layoutRecommend, "field 'layoutRecommend'");
                view.setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(android.view.View v) {
                    target.onClick(v);
                    }
                });

        target.ivBuyed =finder.castView(finder.findRequiredView(source, R.id.ivBuyed,"field 'ivBuyed'"), R.id.ivBuyed, "field 'ivBuyed'");
        target.ivBeenThere =finder.castView(finder.findRequiredView(source, R.id.ivBeenThere,"field 'ivBeenThere'"), R.id.ivBeenThere, "field 'ivBeenThere'");
        target.ivRecommend =finder.castView(finder.findRequiredView(source, R.id.ivRecommend,"field 'ivRecommend'"), R.id.ivRecommend, "field 'ivRecommend'");
    }

    @Override
    public void unbind(T target) {
        // Nulls exactly the fields set in bind; the click listeners stay attached to the views
        // themselves.
        target.imageBackIcon =null;
        target.actionbarBack =null;
        target.actionbarTitle =null;
        target.rightLayout2Image =null;
        target.rightLayout2Text =null;
        target.rightLayout2 =null;
        target.rightLayout1Image =null;
        target.rightLayout1Text =null;
        target.rightLayout1 =null;
        target.topView =null;
        target.shopCommentList =null;
        target.layoutBuyed =null;
        target.layoutBeenThere =null;
        target.layoutRecommend =null;
        target.ivBuyed =null;
        target.ivBeenThere =null;
        target.ivRecommend =null;
    }
}
