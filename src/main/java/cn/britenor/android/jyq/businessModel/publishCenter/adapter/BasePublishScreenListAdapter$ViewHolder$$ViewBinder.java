/*
 * Fills the textValue field of a BasePublishScreenListAdapter.ViewHolder with the text view of
 * that id in its row, failing if the row has none, and sets it back to null on unbind.
 */
package cn.britenor.android.jyq.businessModel.publishCenter.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class BasePublishScreenListAdapter$ViewHolder$$ViewBinder<T extends BasePublishScreenListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.textValue, "field 'textValue'");
        target.textValue = finder.castView(view, R.id.textValue, "field 'textValue'");
    }

    @Override
    public void unbind(T target) {
        target.textValue = null;
    }
}
