/*
 * Binds the four views of one selected-photo row onto the PhotoSelectedAdapter.ViewHolder fields,
 * as ButterKnife.bind calls it from the holder constructor. bind looks up each id under the given
 * source view and casts it to the field's type. findRequiredView fails with the quoted field text
 * if the id is absent. unbind clears the same four fields.
 */
package cn.britenor.android.jyq.widget.photoPickUp;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class PhotoSelectedAdapter$ViewHolder$$ViewBinder<T extends PhotoSelectedAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.sd_pic, "field 'sdPic'");
        target.sdPic = finder.castView(view, R.id.sd_pic, "field 'sdPic'");
        view = finder.findRequiredView(source, R.id.ll_main_pic_text, "field 'llMainPicText'");
        target.llMainPicText = finder.castView(view, R.id.ll_main_pic_text, "field 'llMainPicText'");
        view = finder.findRequiredView(source, R.id.iv_delete, "field 'ivDelete'");
        target.ivDelete = finder.castView(view, R.id.iv_delete, "field 'ivDelete'");
        view = finder.findRequiredView(source, R.id.layoutItem, "field 'layoutItem'");
        target.layoutItem = finder.castView(view, R.id.layoutItem, "field 'layoutItem'");
    }

    /**
     * Only the field references are dropped; the views themselves are left as they are.
     */
    @Override public void unbind(T target) {
        target.sdPic = null;
        target.llMainPicText = null;
        target.ivDelete = null;
        target.layoutItem = null;
    }
}
