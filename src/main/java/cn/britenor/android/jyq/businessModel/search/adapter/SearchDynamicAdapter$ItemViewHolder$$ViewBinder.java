/*
 * Fills the six view fields of a dynamic search row holder. For each id, bind requires the view to
 * exist in the source and casts it to the field's declared type. unbind nulls the same six fields.
 * Each lookup is independent, so their order does not change the result.
 */
package cn.britenor.android.jyq.businessModel.search.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class SearchDynamicAdapter$ItemViewHolder$$ViewBinder<T extends SearchDynamicAdapter.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.framelayout, "field 'framelayout'");
        target.framelayout = finder.castView(view, R.id.framelayout, "field 'framelayout'");
        view = finder.findRequiredView(source, R.id.ivImage, "field 'ivImage'");
        target.ivImage = finder.castView(view, R.id.ivImage, "field 'ivImage'");
        view = finder.findRequiredView(source, R.id.tvContent, "field 'tvContent'");
        target.tvContent = finder.castView(view, R.id.tvContent, "field 'tvContent'");
        // This tvCount lives in the row layout and is separate from the header's tvCount set by
        // the head binder, although both use the same id.
        view = finder.findRequiredView(source, R.id.tvCount, "field 'tvCount'");
        target.tvCount = finder.castView(view, R.id.tvCount, "field 'tvCount'");
        view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
        target.tvTime = finder.castView(view, R.id.tvTime, "field 'tvTime'");
    }

    @Override
    public void unbind(T target) {
        target.framelayout = null;
        target.ivImage = null;
        target.tvContent = null;
        target.tvCount = null;
        target.tvName = null;
        target.tvTime = null;
    }
}
