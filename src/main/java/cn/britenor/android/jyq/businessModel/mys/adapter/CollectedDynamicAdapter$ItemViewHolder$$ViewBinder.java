/*
 * Connects each view field of a CollectedDynamicAdapter.ItemViewHolder to its widget in the row
 * layout, and lets those references go again. bind looks up seven ids in the given source view
 * through the ButterKnife Finder, casts each to its field's type and stores it on the target.
 * unbind sets the same seven fields back to null.
 */
package cn.britenor.android.jyq.businessModel.mys.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class CollectedDynamicAdapter$ItemViewHolder$$ViewBinder<T extends CollectedDynamicAdapter.ItemViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Each lookup is required and carries the quoted field name, so a missing view or a view
        // of the wrong type can be reported by the field it was meant for.
        target.framelayout = finder.castView((View) finder.findRequiredView(source, R.id.framelayout, "field 'framelayout'"), R.id.framelayout, "field 'framelayout'");
        target.ivImage = finder.castView((View) finder.findRequiredView(source, R.id.ivImage, "field 'ivImage'"), R.id.ivImage, "field 'ivImage'");
        target.tvContent = finder.castView((View) finder.findRequiredView(source, R.id.tvContent, "field 'tvContent'"), R.id.tvContent, "field 'tvContent'");
        target.tvCount = finder.castView((View) finder.findRequiredView(source, R.id.tvCount, "field 'tvCount'"), R.id.tvCount, "field 'tvCount'");
        target.tvName = finder.castView((View) finder.findRequiredView(source, R.id.tvName, "field 'tvName'"), R.id.tvName, "field 'tvName'");
        target.tvTime = finder.castView((View) finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'"), R.id.tvTime, "field 'tvTime'");
        target.checkBox = finder.castView((View) finder.findRequiredView(source, R.id.checkBox, "field 'checkBox'"), R.id.checkBox, "field 'checkBox'");
    }

    @Override
    public void unbind(T target) {
        target.framelayout = null;
        target.ivImage = null;
        target.tvContent = null;
        target.tvCount = null;
        target.tvName = null;
        target.tvTime = null;
        target.checkBox = null;
    }
}
