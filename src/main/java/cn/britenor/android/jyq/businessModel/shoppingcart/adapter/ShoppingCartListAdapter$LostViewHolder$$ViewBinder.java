/*
 * Finds the title, nested list and clear-action views of an expired-goods row by resource id and
 * assigns them to a LostViewHolder, casting each to its field type. A missing id makes
 * findRequiredView throw during bind. unbind nulls the same three fields.
 */
package cn.britenor.android.jyq.businessModel.shoppingcart.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class ShoppingCartListAdapter$LostViewHolder$$ViewBinder<T extends ShoppingCartListAdapter.LostViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.castView(view, R.id.title, "field 'title'");
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.textLost, "field 'textLost'");
        target.textLost = finder.castView(view, R.id.textLost, "field 'textLost'");
    }

    @Override public void unbind(T target) {
        target.title = null;
        target.recyclerView = null;
        target.textLost = null;
    }
}
