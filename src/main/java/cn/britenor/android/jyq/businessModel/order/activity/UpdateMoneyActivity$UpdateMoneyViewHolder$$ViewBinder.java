/*
 * Binds the title, amount input and postage icon of one editable money row from its root view, and
 * clears them again in unbind.
 */
package cn.britenor.android.jyq.businessModel.order.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class UpdateMoneyActivity$UpdateMoneyViewHolder$$ViewBinder<T extends cn.britenor.android.jyq.businessModel.order.activity.UpdateMoneyActivity.UpdateMoneyViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.textTitle, "field 'textTitle'");
        target.textTitle = finder.castView(view, R.id.textTitle, "field 'textTitle'");
        // The amount field is cast to EditText, so the layout's editMoney view has to be an
        // editable text view.
        view = finder.findRequiredView(source, R.id.editMoney, "field 'editMoney'");
        target.editMoney = finder.castView(view, R.id.editMoney, "field 'editMoney'");
        view = finder.findRequiredView(source, R.id.ivPostageFree, "field 'ivPostageFree'");
        target.ivPostageFree = finder.castView(view, R.id.ivPostageFree, "field 'ivPostageFree'");
    }

    /**
     * Only these three fields are cleared. The holder's rootView is set by the holder itself and
     * is not touched here.
     */
    @Override
    public void unbind(T target) {
        target.textTitle = null;
        target.editMoney = null;
        target.ivPostageFree = null;
    }
}
