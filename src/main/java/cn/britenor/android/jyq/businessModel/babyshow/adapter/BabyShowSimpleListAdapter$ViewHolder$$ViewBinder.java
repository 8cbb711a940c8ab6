/*
 * Wires the five views of one BabyShowSimpleListAdapter row into its ViewHolder fields and clears
 * them again. ButterKnife.bind in the ViewHolder constructor finds this class by its name and
 * calls bind once, with the row view as source; unbind later drops the references.
 */
package cn.britenor.android.jyq.businessModel.babyshow.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.widget.customImageView.RoundedImageView;

public class BabyShowSimpleListAdapter$ViewHolder$$ViewBinder<T extends BabyShowSimpleListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error naming the quoted field when the id is absent from
        // the row layout, so every id listed here must exist in the inflated item layout. castView
        // then casts the view to the field's declared type.
        view = finder.findRequiredView(source, R.id.imageMainPricture, "field 'imageMainPricture'");
        target.imageMainPricture = finder.castView(view, R.id.imageMainPricture, "field 'imageMainPricture'");
        view = finder.findRequiredView(source, R.id.textTitle, "field 'textTitle'");
        target.textTitle = finder.castView(view, R.id.textTitle, "field 'textTitle'");
        view = finder.findRequiredView(source, R.id.textUserName, "field 'textUserName'");
        target.textUserName = finder.castView(view, R.id.textUserName, "field 'textUserName'");
        view = finder.findRequiredView(source, R.id.textCommentCount, "field 'textCommentCount'");
        target.textCommentCount = finder.castView(view, R.id.textCommentCount, "field 'textCommentCount'");
        view = finder.findRequiredView(source, R.id.textPraiseCount, "field 'textPraiseCount'");
        target.textPraiseCount = finder.castView(view, R.id.textPraiseCount, "field 'textPraiseCount'");
    }

    @Override
    public void unbind(T target) {
        // Nulling each field releases the row's views so the holder no longer holds them after
        // unbind.
        target.imageMainPricture = null;
        target.textTitle = null;
        target.textUserName = null;
        target.textCommentCount = null;
        target.textPraiseCount = null;
    }
}
