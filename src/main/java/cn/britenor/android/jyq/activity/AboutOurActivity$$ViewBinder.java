/*
 * Wires the views of the about screen into an AboutOurActivity. bind looks up each required view
 * by id in the source, casts it to the field's type and stores it. It also attaches debounced
 * click listeners to the three row containers, and all three forward to the target's
 * onViewClicked. unbind clears the same ten fields. bind must run before the activity touches any
 * of these fields, and after unbind they are null again.
 */
package cn.britenor.android.jyq.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;

public class AboutOurActivity$$ViewBinder<T extends cn.britenor.android.jyq.activity.AboutOurActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Holds the raw view for each row that needs both a field and a click listener, so the
        // lookup is done once and reused for both.
        View view;
        // findRequiredView stops binding with an error that includes the quoted description if the
        // id is missing from the layout; castView then fits the view to the field's declared type.
        target.ourImg = finder.castView((View) finder.findRequiredView(source, R.id.our_img, "field 'ourImg'"), R.id.our_img, "field 'ourImg'");
        target.ourName = finder.castView((View) finder.findRequiredView(source, R.id.our_name, "field 'ourName'"), R.id.our_name, "field 'ourName'");
        target.textVersion = finder.castView((View) finder.findRequiredView(source, R.id.textVersion, "field 'textVersion'"), R.id.textVersion, "field 'textVersion'");
        target.ivShare = finder.castView((View) finder.findRequiredView(source, R.id.iv_share, "field 'ivShare'"), R.id.iv_share, "field 'ivShare'");
        view = (View) finder.findRequiredView(source, R.id.rel_share, "field 'relShare' and method 'onViewClicked'");
        target.relShare = finder.castView(view, R.id.rel_share, "field 'relShare'");
        // The debouncing wrapper drops clicks that arrive while an earlier one is still pending,
        // so a quick double tap reaches onViewClicked once; the handler receives the row itself,
        // whose id picks the branch.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.ivUpdate = finder.castView((View) finder.findRequiredView(source, R.id.iv_update, "field 'ivUpdate'"), R.id.iv_update, "field 'ivUpdate'");
        view = (View) finder.findRequiredView(source, R.id.rel_update, "field 'relUpdate' and method 'onViewClicked'");
        target.relUpdate = finder.castView(view, R.id.rel_update, "field 'relUpdate'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.ivContactUs = finder.castView((View) finder.findRequiredView(source, R.id.iv_contact_us, "field 'ivContactUs'"), R.id.iv_contact_us, "field 'ivContactUs'");
        view = (View) finder.findRequiredView(source, R.id.rel_contact_us, "field 'relContactUs' and method 'onViewClicked'");
        target.relContactUs = finder.castView(view, R.id.rel_contact_us, "field 'relContactUs'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.root = finder.castView((View) finder.findRequiredView(source, R.id.root, "field 'root'"), R.id.root, "field 'root'");
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared here; the click listeners stay on the views and still hold
        // the target until the views themselves are released.
        target.ourImg = null;
        target.ourName = null;
        target.textVersion = null;
        target.ivShare = null;
        target.relShare = null;
        target.ivUpdate = null;
        target.relUpdate = null;
        target.ivContactUs = null;
        target.relContactUs = null;
        target.root = null;
    }
}
