/*
 * Fills the nine view fields of a CommentNotifyAdapter.ItemViewHolder from an inflated row, and
 * clears them again when the holder is unbound. ButterKnife.bind finds this class by its name and
 * calls bind with the holder and the row view. unbind sets the same fields back to null, so the
 * holder no longer refers to the row's views.
 */
package cn.britenor.android.jyq.businessModel.message.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class CommentNotifyAdapter$ItemViewHolder$$ViewBinder<T extends CommentNotifyAdapter.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.imageUserPicture, "field 'imageUserPicture'");
        target.imageUserPicture = finder.castView(view, R.id.imageUserPicture, "field 'imageUserPicture'");
        view = finder.findRequiredView(source, R.id.textUserName, "field 'textUserName'");
        target.textUserName = finder.castView(view, R.id.textUserName, "field 'textUserName'");
        view = finder.findRequiredView(source, R.id.textComment, "field 'textComment'");
        target.textComment = finder.castView(view, R.id.textComment, "field 'textComment'");
        view = finder.findRequiredView(source, R.id.textTime, "field 'textTime'");
        target.textTime = finder.castView(view, R.id.textTime, "field 'textTime'");
        view = finder.findRequiredView(source, R.id.imageCommodity, "field 'imageCommodity'");
        target.imageCommodity = finder.castView(view, R.id.imageCommodity, "field 'imageCommodity'");
        view = finder.findRequiredView(source, R.id.imageIsComment, "field 'imageIsComment'");
        target.imageIsComment = finder.castView(view, R.id.imageIsComment, "field 'imageIsComment'");
        view = finder.findRequiredView(source, R.id.imageCommodityText, "field 'imageCommodityText'");
        target.imageCommodityText = finder.castView(view, R.id.imageCommodityText, "field 'imageCommodityText'");
        view = finder.findRequiredView(source, R.id.ivHasPic, "field 'ivHasPic'");
        target.ivHasPic = finder.castView(view, R.id.ivHasPic, "field 'ivHasPic'");
        view = finder.findRequiredView(source, R.id.textCommunity, "field 'textCommunity'");
        target.textCommunity = finder.castView(view, R.id.textCommunity, "field 'textCommunity'");
    }

    @Override
    public void unbind(T target) {
        target.imageUserPicture = null;
        target.textUserName = null;
        target.textComment = null;
        target.textTime = null;
        target.imageCommodity = null;
        target.imageIsComment = null;
        target.imageCommodityText = null;
        target.ivHasPic = null;
        target.textCommunity = null;
    }
}
