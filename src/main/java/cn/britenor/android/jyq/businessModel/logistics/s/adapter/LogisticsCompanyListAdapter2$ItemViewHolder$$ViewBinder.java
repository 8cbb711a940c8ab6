/*
 * Binds a single company row's views to its holder. bind fetches the name TextView, the toggle
 * ImageView and the clickable RelativeLayout by id and casts each into its field, and unbind
 * clears all three so the holder releases them. Any missing id or wrong view type makes bind fail
 * with the quoted field name.
 */
package cn.britenor.android.jyq.businessModel.logistics.s.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class LogisticsCompanyListAdapter2$ItemViewHolder$$ViewBinder<T extends LogisticsCompanyListAdapter2.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = (TextView) finder.castView(view, R.id.tv_name, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.iv_set_to_comment, "field 'ivSetToComment'");
        target.ivSetToComment = (ImageView) finder.castView(view, R.id.iv_set_to_comment, "field 'ivSetToComment'");
        view = finder.findRequiredView(source, R.id.layout_item, "field 'layoutItem'");
        target.layoutItem = (RelativeLayout) finder.castView(view, R.id.layout_item, "field 'layoutItem'");
    }

    @Override
    public void unbind(T target) {
        target.tvName = null;
        target.ivSetToComment = null;
        target.layoutItem = null;
    }
}
