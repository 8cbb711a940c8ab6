/*
 * Connects each view of one shopping cart row to its field in a
 * ShoppingCartListItemAdapter.ViewHolder, and disconnects them again. bind finds each id in the
 * source through the ButterKnife Finder, casts the view to the field's declared type and stores it
 * on the target. unbind sets the same seventeen fields back to null. The ViewHolder constructor
 * calls ButterKnife.bind, which runs bind, so every field is set before onBindViewHolder reads it.
 */
package cn.britenor.android.jyq.businessModel.shoppingcart.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class ShoppingCartListItemAdapter$ViewHolder$$ViewBinder<T extends ShoppingCartListItemAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView throws when an id is missing from the row layout, and the quoted field name
     * appears in the error message. castView throws when the view's class does not match the field
     * type; for example, the view with id textOperationAdd must be an ImageView even though its
     * name suggests text.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rootLayout, "field 'rootLayout'");
        target.rootLayout = finder.castView(view, R.id.rootLayout, "field 'rootLayout'");
        view = finder.findRequiredView(source, R.id.ibtnSelected, "field 'ibtnSelected'");
        target.ibtnSelected = finder.castView(view, R.id.ibtnSelected, "field 'ibtnSelected'");
        view = finder.findRequiredView(source, R.id.textSelectedLost, "field 'textSelectedLost'");
        target.textSelectedLost = finder.castView(view, R.id.textSelectedLost, "field 'textSelectedLost'");
        view = finder.findRequiredView(source, R.id.imagePicture, "field 'imagePicture'");
        target.imagePicture = finder.castView(view, R.id.imagePicture, "field 'imagePicture'");
        view = finder.findRequiredView(source, R.id.ivFlawIcon, "field 'ivFlawIcon'");
        target.ivFlawIcon = finder.castView(view, R.id.ivFlawIcon, "field 'ivFlawIcon'");
        view = finder.findRequiredView(source, R.id.textTitle, "field 'textTitle'");
        target.textTitle = finder.castView(view, R.id.textTitle, "field 'textTitle'");
        view = finder.findRequiredView(source, R.id.textStyleName, "field 'textStyleName'");
        target.textStyleName = finder.castView(view, R.id.textStyleName, "field 'textStyleName'");
        view = finder.findRequiredView(source, R.id.textLoseMessage, "field 'textLoseMessage'");
        target.textLoseMessage = finder.castView(view, R.id.textLoseMessage, "field 'textLoseMessage'");
        view = finder.findRequiredView(source, R.id.textMoney, "field 'textMoney'");
        target.textMoney = finder.castView(view, R.id.textMoney, "field 'textMoney'");
        view = finder.findRequiredView(source, R.id.textMoneyOld, "field 'textMoneyOld'");
        target.textMoneyOld = finder.castView(view, R.id.textMoneyOld, "field 'textMoneyOld'");
        view = finder.findRequiredView(source, R.id.textNumber, "field 'textNumber'");
        target.textNumber = finder.castView(view, R.id.textNumber, "field 'textNumber'");
        view = finder.findRequiredView(source, R.id.textOperationAdd, "field 'textOperationAdd'");
        target.textOperationAdd = finder.castView(view, R.id.textOperationAdd, "field 'textOperationAdd'");
        view = finder.findRequiredView(source, R.id.textOperationNumber, "field 'textOperationNumber'");
        target.textOperationNumber = finder.castView(view, R.id.textOperationNumber, "field 'textOperationNumber'");
        view = finder.findRequiredView(source, R.id.textOperationSub, "field 'textOperationSub'");
        target.textOperationSub = finder.castView(view, R.id.textOperationSub, "field 'textOperationSub'");
        view = finder.findRequiredView(source, R.id.btnDelete, "field 'btnDelete'");
        target.btnDelete = finder.castView(view, R.id.btnDelete, "field 'btnDelete'");
        // layoutShowData and layoutOperation are declared as plain View, so the found view is
        // stored directly without castView.
        target.layoutShowData = finder.findRequiredView(source, R.id.layoutShowData, "field 'layoutShowData'");
        target.layoutOperation = finder.findRequiredView(source, R.id.layoutOperation, "field 'layoutOperation'");
    }

    /**
     * Runs when ButterKnife.unbind is called on the holder. Nulling the fields stops the holder
     * from keeping references to the row's views; after this, any access to these fields fails
     * until bind runs again.
     */
    @Override public void unbind(T target) {
        target.rootLayout = null;
        target.ibtnSelected = null;
        target.textSelectedLost = null;
        target.imagePicture = null;
        target.ivFlawIcon = null;
        target.textTitle = null;
        target.textStyleName = null;
        target.textLoseMessage = null;
        target.textMoney = null;
        target.textMoneyOld = null;
        target.textNumber = null;
        target.textOperationAdd = null;
        target.textOperationNumber = null;
        target.textOperationSub = null;
        target.btnDelete = null;
        target.layoutShowData = null;
        target.layoutOperation = null;
    }
}
