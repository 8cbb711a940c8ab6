/*
 * Looks up each of the six views an ItemViewHolder needs in the row view by resource id and stores
 * it in the holder's matching field, casting it to the field's widget type. Every lookup goes
 * through findRequiredView, so a row layout that lacks one of these ids throws at bind time rather
 * than leaving a null field. unbind clears the same six fields so the holder stops referencing the
 * row's views.
 */
package cn.britenor.android.jyq.businessModel.shoppingcart.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class ShoppingCartListAdapter$ItemViewHolder$$ViewBinder<T extends ShoppingCartListAdapter.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ibtnSelected, "field 'ibtnSelected'");
        target.ibtnSelected = finder.castView(view, R.id.ibtnSelected, "field 'ibtnSelected'");
        view = finder.findRequiredView(source, R.id.userInfoLayout, "field 'userInfoLayout'");
        // No castView call is needed here because the holder declares userInfoLayout as a plain
        // View.
        target.userInfoLayout = view;
        view = finder.findRequiredView(source, R.id.imageUserPicture, "field 'imageUserPicture'");
        target.imageUserPicture = finder.castView(view, R.id.imageUserPicture, "field 'imageUserPicture'");
        view = finder.findRequiredView(source, R.id.textUserName, "field 'textUserName'");
        target.textUserName = finder.castView(view, R.id.textUserName, "field 'textUserName'");
        view = finder.findRequiredView(source, R.id.btnOperation, "field 'btnOperation'");
        target.btnOperation = finder.castView(view, R.id.btnOperation, "field 'btnOperation'");
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    }

    @Override public void unbind(T target) {
        // Each field set in bind is nulled here, so adding a bound field means adding it to both
        // methods.
        target.ibtnSelected = null;
        target.userInfoLayout = null;
        target.imageUserPicture = null;
        target.textUserName = null;
        target.btnOperation = null;
        target.recyclerView = null;
    }
}
