/*
 * Binds the read-only row holder: the title TextView and the three value EditTexts are each found
 * by id in the source view, cast to the field's declared type and assigned. unbind clears all four
 * fields so the holder drops its view references.
 */
package cn.britenor.android.jyq.businessModel.vip.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class VIPManageListAdapter$ItemViewHolder$$ViewBinder<T extends VIPManageListAdapter.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A missing id stops binding, and the message names the field.
        view = finder.findRequiredView(source, R.id.textTitle, "field 'textTitle'");
        target.textTitle = finder.<TextView>castView(view, R.id.textTitle, "field 'textTitle'");
        view = finder.findRequiredView(source, R.id.textDiscountValue, "field 'textDiscountValue'");
        target.textDiscountValue = finder.<EditText>castView(view, R.id.textDiscountValue, "field 'textDiscountValue'");
        view = finder.findRequiredView(source, R.id.textOneValue, "field 'textOneValue'");
        target.textOneValue = finder.<EditText>castView(view, R.id.textOneValue, "field 'textOneValue'");
        view = finder.findRequiredView(source, R.id.textTwoValue, "field 'textTwoValue'");
        target.textTwoValue = finder.<EditText>castView(view, R.id.textTwoValue, "field 'textTwoValue'");
    }

    @Override public void unbind(T target) {
        target.textTitle = null;
        target.textDiscountValue = null;
        target.textOneValue = null;
        target.textTwoValue = null;
    }
}
