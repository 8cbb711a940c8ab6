/*
 * Looks up each of the seven views that ArticleListHeaderHelper marks with @Bind inside a source
 * view and stores them in the helper's package-private fields; unbind clears those fields again.
 * ButterKnife.bind(this, headerView) in the helper's constructor calls bind, with the inflated
 * header view as the source.
 */
package cn.britenor.android.jyq.businessModel.moment.helper;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class ArticleListHeaderHelper$$ViewBinder<T extends ArticleListHeaderHelper> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView throws if the id is absent from the source view, so every one of these
        // ids must exist in the header layout; castView then fails with a message naming the field
        // if the found view is not of the field's type.
        target.imageBackground = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.imageBackground, "field 'imageBackground'"), R.id.imageBackground, "field 'imageBackground'");
        target.tabLayoutNewsArticle = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.tabLayoutNewsArticle, "field 'tabLayoutNewsArticle'"), R.id.tabLayoutNewsArticle, "field 'tabLayoutNewsArticle'");
        target.textTitleFromNews = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.textTitleFromNews, "field 'textTitleFromNews'"), R.id.textTitleFromNews, "field 'textTitleFromNews'");
        // The two underline fields are plain View, so they are assigned directly without castView.
        target.viewLinesFromNews = (View) finder.findRequiredView(source, R.id.viewLinesFromNews, "field 'viewLinesFromNews'");
        target.tabLayoutMyArticle = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.tabLayoutMyArticle, "field 'tabLayoutMyArticle'"), R.id.tabLayoutMyArticle, "field 'tabLayoutMyArticle'");
        target.textMyFromMy = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.textMyFromMy, "field 'textMyFromMy'"), R.id.textMyFromMy, "field 'textMyFromMy'");
        target.viewLinesFromMy = (View) finder.findRequiredView(source, R.id.viewLinesFromMy, "field 'viewLinesFromMy'");
    }

    @Override
    public void unbind(T target) {
        // After these fields are nulled, any later helper call that touches them, such as
        // updateTabSelection, throws NullPointerException.
        target.imageBackground = null;
        target.tabLayoutNewsArticle = null;
        target.textTitleFromNews = null;
        target.viewLinesFromNews = null;
        target.tabLayoutMyArticle = null;
        target.textMyFromMy = null;
        target.viewLinesFromMy = null;
    }
}
