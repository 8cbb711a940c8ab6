/*
 * Binds the history search layout to its activity. The query field, the history title row, the
 * delete button, the history and hot keyword flex layouts and the scroll view are looked up by id
 * and stored in fields. Taps on the delete button and the cancel text go to the target's
 * onClick(View), which switches on the view id. Taps pass through DebouncingOnClickListener, which
 * drops rapid repeat clicks. unbind nulls the six fields but leaves both listeners in place.
 */
package cn.britenor.android.jyq.businessModel.president_college.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;

public class PresidentHistorySearchActivity$$ViewBinder<T extends PresidentHistorySearchActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The layout id is edSearch while the field is editShearch; the message string names the
        // field for the error raised when the view is missing.
        view = finder.findRequiredView(source, R.id.edSearch, "field 'editShearch'");
        target.editShearch = finder.castView(view, R.id.edSearch, "field 'editShearch'");
        view = finder.findRequiredView(source, R.id.titleHistoryLayout, "field 'titleHistoryLayout'");
        // No cast is needed because the field's type is plain View.
        target.titleHistoryLayout = view;
        view = finder.findRequiredView(source, R.id.imageBtnDelete, "field 'imageBtnDelete' and method 'onClick'");
        target.imageBtnDelete = finder.castView(view, R.id.imageBtnDelete, "field 'imageBtnDelete'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                android.view.View v
            ) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.flexboxHistoryLayout, "field 'flexboxHistoryLayout'");
        target.flexboxHistoryLayout = finder.castView(view, R.id.flexboxHistoryLayout, "field 'flexboxHistoryLayout'");
        view = finder.findRequiredView(source, R.id.flexboxHotLayout, "field 'flexboxHotLayout'");
        target.flexboxHotLayout = finder.castView(view, R.id.flexboxHotLayout, "field 'flexboxHotLayout'");
        view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
        target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
        view = finder.findRequiredView(source, R.id.tvCancel, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                android.view.View v
            ) {
                target.onClick(v);
            }
        });
    }

    @Override public void unbind(T target) {
        target.editShearch = null;
        target.titleHistoryLayout = null;
        target.imageBtnDelete = null;
        target.flexboxHistoryLayout = null;
        target.flexboxHotLayout = null;
        target.scrollView = null;
    }
}
