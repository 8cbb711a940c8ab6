/*
 * Connects ArticleListActivity's annotated view fields and click handlers to its inflated layout.
 * bind looks up each view by id, casts it to the field's type and stores it in the target. It also
 * attaches a debounced click listener for the three ids that have handler methods. unbind later
 * clears the same ten fields. bind has to run after the activity's content view is set, because
 * every lookup expects its view to exist.
 */
package cn.britenor.android.jyq.businessModel.article.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.widget.CusSwipeRefreshLayout;

/**
 * Generic over the activity type, so a subclass of ArticleListActivity can reuse the same binding.
 */
public class ArticleListActivity$$ViewBinder<T extends ArticleListActivity>
        implements ButterKnife.ViewBinder<T> {
    /**
     * The view variable is reused for every id. findRequiredView fails with the quoted description
     * if an id is absent from source, and castView fails with it if the view has a different type,
     * so a layout change to any of these ids shows up when bind runs rather than as a null field
     * later.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
        target.swipeRefreshLayout = (CusSwipeRefreshLayout) finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
        view = (View) finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'");
        target.tabLayout = (TabLayout) finder.castView(view, R.id.tabLayout, "field 'tabLayout'");
        view = (View) finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
        target.viewPager = (ViewPager) finder.castView(view, R.id.viewPager, "field 'viewPager'");
        view = (View) finder.findRequiredView(source, R.id.textHeaderTitle, "field 'textHeaderTitle'");
        target.textHeaderTitle = (TextView) finder.castView(view, R.id.textHeaderTitle, "field 'textHeaderTitle'");
        view = (View) finder.findRequiredView(source, R.id.llHeader, "field 'llHeader' and method 'onLlHeaderViewClicked'");
        target.llHeader = (LinearLayout) finder.castView(view, R.id.llHeader, "field 'llHeader'");
        // target is final so this anonymous listener can capture it and call back into the
        // activity; the debouncing base drops a click that arrives before the main thread has
        // finished handling the previous debounced click.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onLlHeaderViewClicked();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.textActionTitle, "field 'textActionTitle'");
        target.textActionTitle = (TextView) finder.castView(view, R.id.textActionTitle, "field 'textActionTitle'");
        view = (View) finder.findRequiredView(source, R.id.actionLayout, "field 'actionLayout'");
        target.actionLayout = (RelativeLayout) finder.castView(view, R.id.actionLayout, "field 'actionLayout'");
        view = (View) finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
        target.progressBar = (ProgressBar) finder.castView(view, R.id.progressBar, "field 'progressBar'");
        view = (View) finder.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'ivBackOnClick'");
        target.ivBack = (ImageView) finder.castView(view, R.id.ivBack, "field 'ivBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.ivBackOnClick();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ivQuestion, "field 'ivQuestion' and method 'ivQuestionOnClick'");
        target.ivQuestion = (ImageView) finder.castView(view, R.id.ivQuestion, "field 'ivQuestion'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.ivQuestionOnClick();
            }
        });
    }

    /**
     * Clears only the ten fields; the click listeners attached in bind stay on their views.
     */
    @Override
    public void unbind(T target) {
        target.swipeRefreshLayout = null;
        target.tabLayout = null;
        target.viewPager = null;
        target.textHeaderTitle = null;
        target.llHeader = null;
        target.textActionTitle = null;
        target.actionLayout = null;
        target.progressBar = null;
        target.ivBack = null;
        target.ivQuestion = null;
    }
}
