/*
 * Connects the three view fields of a topic row holder to their views by id in bind and clears
 * them in unbind. imageMainPicture is cast to RoundedImageView, so the view with that id must be
 * that class or a subclass, and any missing id fails the bind with an error naming the field.
 */
package cn.britenor.android.jyq.businessModel.banner.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.widget.customImageView.RoundedImageView;

public class SearchTopAdapter$ViewHolder$$ViewBinder<T extends SearchTopAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.imageMainPicture = (RoundedImageView) finder.castView((View) finder.findRequiredView(source, R.id.imageMainPicture, "field 'imageMainPicture'"), R.id.imageMainPicture, "field 'imageMainPicture'");
        target.textTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.textTitle, "field 'textTitle'"), R.id.textTitle, "field 'textTitle'");
        target.ivRecommend = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.ivRecommend, "field 'ivRecommend'"), R.id.ivRecommend, "field 'ivRecommend'");
    }

    @Override
    public void unbind(T target) {
        target.imageMainPicture = null;
        target.textTitle = null;
        target.ivRecommend = null;
    }
}
