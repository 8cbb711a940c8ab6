/*
 * Connects a PublishTopicActivity to its layout. bind finds each required view by id in source,
 * casts it into the target's matching field, gives four of those views click listeners that call
 * the target's handler methods, and reads one color resource. unbind clears the view fields again,
 * so the activity may only touch them between a bind and the next unbind.
 */
package cn.britenor.android.jyq.businessModel.topic.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.widget.photoPickUp.PhotoPickup;

/**
 * The type parameter lets any subclass of PublishTopicActivity be bound, because the fields and
 * handlers are reached through T.
 */
public class PublishTopicActivity$$ViewBinder<T extends PublishTopicActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Reused holder for each view that needs both a field assignment and a click listener, so
        // the lookup happens once per id.
        View view;
        target.textTitleBarTitle = finder.castView((View) finder.findRequiredView(source, R.id.textTitleBarTitle, "field 'textTitleBarTitle'"), R.id.textTitleBarTitle, "field 'textTitleBarTitle'");
        // The description string names both the field and the handler, so a failed required lookup
        // reports everything tied to that id.
        view = (View) finder.findRequiredView(source, R.id.textTitleBarComplete, "field 'textTitleBarComplete' and method 'onTextTitleBarCompleteClicked'");
        target.textTitleBarComplete = finder.castView(view, R.id.textTitleBarComplete, "field 'textTitleBarComplete'");
        // DebouncingOnClickListener drops rapid repeat clicks, which keeps the publish handler
        // from being fired twice by a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTextTitleBarCompleteClicked();
            }
        });
        target.editTitle = finder.castView((View) finder.findRequiredView(source, R.id.editTitle, "field 'editTitle'"), R.id.editTitle, "field 'editTitle'");
        target.editContent = finder.castView((View) finder.findRequiredView(source, R.id.editContent, "field 'editContent'"), R.id.editContent, "field 'editContent'");
        target.photoPickup = finder.castView((View) finder.findRequiredView(source, R.id.photoPickup, "field 'photoPickup'"), R.id.photoPickup, "field 'photoPickup'");
        view = (View) finder.findRequiredView(source, R.id.imageMainPricture, "field 'imageMainPricture' and method 'onImageMainPrictureClicked'");
        target.imageMainPricture = finder.castView(view, R.id.imageMainPricture, "field 'imageMainPricture'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onImageMainPrictureClicked();
            }
        });
        target.aiLayout = finder.castView((View) finder.findRequiredView(source, R.id.aiLayout, "field 'aiLayout'"), R.id.aiLayout, "field 'aiLayout'");
        ((View) finder.findRequiredView(source, R.id.ibtnTitleBarBack, "method 'onIbtnTitleBarBackClicked'")).setOnClickListener(
            new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    // The back button and layoutAiti are looked up only to attach listeners, and
                    // no field keeps a reference to them.
                    target.onIbtnTitleBarBackClicked();
                }
            });
        ((View) finder.findRequiredView(source, R.id.layoutAiti, "method 'onLayoutAitiViewClicked'")).setOnClickListener(
            new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onLayoutAitiViewClicked();
                }
            });

        // Resolved once at bind time through the source's context and stored as a plain int, so it
        // does not follow later resource or theme changes.
        target.color242424 = finder.getContext(source).getResources().getColor(R.color.color_242424);
    }

    @Override
    public void unbind(T target) {
        // Only view references are cleared; color242424 keeps its value and the listeners stay
        // attached to the views.
        target.textTitleBarTitle = null;
        target.textTitleBarComplete = null;
        target.editTitle = null;
        target.editContent = null;
        target.photoPickup = null;
        target.imageMainPricture = null;
        target.aiLayout = null;
    }
}
