/*
 * Connects PublishMenu's five view fields to the views with matching ids inside the source passed
 * to ButterKnife.bind, and nulls all five on unbind. PublishMenu binds against its inflated child
 * layout, so each id must exist in that layout.
 */
package cn.britenor.android.jyq.widget.publishMenu.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class PublishMenu$$ViewBinder<T extends PublishMenu> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each field goes through findRequiredView, which requires the id to be present, then
        // castView, which casts to the field's declared type; the quoted name labels any error.
        view = finder.findRequiredView(source, R.id.tvPublishTips, "field 'tvPublishTips'");
        target.tvPublishTips = finder.castView(view, R.id.tvPublishTips, "field 'tvPublishTips'");
        view = finder.findRequiredView(source, R.id.tvPublishVideo, "field 'tvPublishVideo'");
        target.tvPublishVideo = finder.castView(view, R.id.tvPublishVideo, "field 'tvPublishVideo'");
        view = finder.findRequiredView(source, R.id.tvPublishGoods, "field 'tvPublishGoods'");
        target.tvPublishGoods = finder.castView(view, R.id.tvPublishGoods, "field 'tvPublishGoods'");
        view = finder.findRequiredView(source, R.id.ivClose, "field 'ivClose'");
        target.ivClose = finder.castView(view, R.id.ivClose, "field 'ivClose'");
        view = finder.findRequiredView(source, R.id.mainLayout, "field 'mainLayout'");
        target.mainLayout = finder.castView(view, R.id.mainLayout, "field 'mainLayout'");
    }

    @Override
    public void unbind(T target) {
        target.tvPublishTips = null;
        target.tvPublishVideo = null;
        target.tvPublishGoods = null;
        target.ivClose = null;
        target.mainLayout = null;
    }
}
