/*
 * Connects the four view fields of a shop row holder to their views by id when bind runs, reached
 * via ButterKnife.bind in the holder's constructor, and sets them all back to null in unbind. Each
 * lookup is required, so a row layout that lacks one of these ids, or holds a view of another
 * class, fails the bind with an error naming the field.
 */
package cn.britenor.android.jyq.businessModel.banner.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class SearchShopAdapter$ItemViewHolder$$ViewBinder<T extends SearchShopAdapter.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.imageUserPicture = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.imageUserPicture, "field 'imageUserPicture'"), R.id.imageUserPicture, "field 'imageUserPicture'");
        target.textUserName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.textUserName, "field 'textUserName'"), R.id.textUserName, "field 'textUserName'");
        target.textValue1 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.textValue1, "field 'textValue1'"), R.id.textValue1, "field 'textValue1'");
        target.textValue2 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.textValue2, "field 'textValue2'"), R.id.textValue2, "field 'textValue2'");
    }

    @Override
    public void unbind(T target) {
        target.imageUserPicture = null;
        target.textUserName = null;
        target.textValue1 = null;
        target.textValue2 = null;
    }
}
