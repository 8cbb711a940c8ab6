/*
 * Ties CharacterHomePageActivity's fields to views in its layout, for the ButterKnife.bind(this)
 * call in onCreate. bind looks up each view ID in the source, casts the view to the field's type
 * and stores it. The back, more and add-friend buttons also get click listeners that all go to the
 * same onViewClicked method, which switches on the clicked view's ID. unbind sets the same ten
 * fields back to null.
 */
package cn.britenor.android.jyq.businessModel.character.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;

public class CharacterHomePageActivity$$ViewBinder<T extends CharacterHomePageActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // line2 and topLine are plain View fields, so they take the found view without a castView
        // step. findRequiredView throws if the ID is absent, and the quoted description names the
        // field in that error.
        view = finder.findRequiredView(source, R.id.line2, "field 'line2'");
        target.line2 = view;
        view = finder.findRequiredView(source, R.id.tvRequestFriend, "field 'tvRequestFriend'");
        target.tvRequestFriend = finder.castView(view, R.id.tvRequestFriend, "field 'tvRequestFriend'");
        view = finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'");
        target.llBottom = finder.castView(view, R.id.ll_bottom, "field 'llBottom'");
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.ibtnActionbarBack, "field 'ibtnActionbarBack' and method 'onViewClicked'");
        target.ibtnActionbarBack = finder.castView(view, R.id.ibtnActionbarBack, "field 'ibtnActionbarBack'");
        // DebouncingOnClickListener drops a click that arrives before the previous one has been
        // handled, so a double tap cannot run onViewClicked twice, for example finishing the
        // activity twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.ibtnActionbarMore, "field 'ibtnActionbarMore' and method 'onViewClicked'");
        target.ibtnActionbarMore = finder.castView(view, R.id.ibtnActionbarMore, "field 'ibtnActionbarMore'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.topLine, "field 'topLine'");
        target.topLine = view;
        view = finder.findRequiredView(source, R.id.toolbarLayout, "field 'toolbarLayout'");
        target.toolbarLayout = finder.castView(view, R.id.toolbarLayout, "field 'toolbarLayout'");
        view = finder.findRequiredView(source, R.id.swipeLayout, "field 'swipeLayout'");
        target.swipeLayout = finder.castView(view, R.id.swipeLayout, "field 'swipeLayout'");
        // ibAddFriend is the third button wired to the shared onViewClicked handler. That handler
        // tells the buttons apart only by view ID, so every ID bound here needs a matching case
        // there.
        view = finder.findRequiredView(source, R.id.ibAddFriend, "field 'ibAddFriend' and method 'onViewClicked'");
        target.ibAddFriend = finder.castView(view, R.id.ibAddFriend, "field 'ibAddFriend'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    /**
     * Clears each reference stored by bind, so the target no longer holds views from its old
     * layout.
     */
    @Override public void unbind(T target) {
        target.line2 = null;
        target.tvRequestFriend = null;
        target.llBottom = null;
        target.recyclerView = null;
        target.ibtnActionbarBack = null;
        target.ibtnActionbarMore = null;
        target.topLine = null;
        target.toolbarLayout = null;
        target.swipeLayout = null;
        target.ibAddFriend = null;
    }
}
