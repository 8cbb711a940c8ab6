/*
 * Wires each view of a moment-list row into the matching field of
 * MomentListFromHomepageAdapter.ItemViewHolder, and releases those views again. ButterKnife.bind,
 * called from the holder's constructor, finds this class by its name and calls bind with the row's
 * root view as source. unbind is the reverse step. Both methods cover the same nineteen fields, so
 * adding a @Bind field to the holder means adding one lookup in bind and one null assignment in
 * unbind.
 */
package cn.britenor.android.jyq.businessModel.moment.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.widget.customImageView.RoundedImageView;

/**
 * The bound on T lets the same binder serve the holder or any subclass of it, writing straight
 * into its package-private fields.
 */
public class MomentListFromHomepageAdapter$ItemViewHolder$$ViewBinder<T extends MomentListFromHomepageAdapter.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * Each pair of lines looks a view up by id under source, then casts it to the field's type.
     * Both calls take a description naming the field, which the finder puts into its error when
     * the id is absent or the view has the wrong class. Binding therefore fails at once instead of
     * leaving a field null.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tvDay, "field 'tvDay'");
        target.tvDay = (TextView) finder.castView(view, R.id.tvDay, "field 'tvDay'");
        view = finder.findRequiredView(source, R.id.tvMonth, "field 'tvMonth'");
        target.tvMonth = (TextView) finder.castView(view, R.id.tvMonth, "field 'tvMonth'");
        view = finder.findRequiredView(source, R.id.layoutPhoto, "field 'layoutPhoto'");
        target.layoutPhoto = (RelativeLayout) finder.castView(view, R.id.layoutPhoto, "field 'layoutPhoto'");
        view = finder.findRequiredView(source, R.id.ivPhoto, "field 'ivPhoto'");
        target.ivPhoto = (RoundedImageView) finder.castView(view, R.id.ivPhoto, "field 'ivPhoto'");
        view = finder.findRequiredView(source, R.id.tvPhotoCount, "field 'tvPhotoCount'");
        target.tvPhotoCount = (TextView) finder.castView(view, R.id.tvPhotoCount, "field 'tvPhotoCount'");
        // The id tv_content fills the field tvContent. Id and field names also differ for the
        // three count views, which is why each description names the field rather than the id.
        view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
        target.tvContent = (TextView) finder.castView(view, R.id.tv_content, "field 'tvContent'");
        view = finder.findRequiredView(source, R.id.tvCameFrom, "field 'tvCameFrom'");
        target.tvCameFrom = (TextView) finder.castView(view, R.id.tvCameFrom, "field 'tvCameFrom'");
        view = finder.findRequiredView(source, R.id.relaDynamic, "field 'relaDynamic'");
        target.relaDynamic = (RelativeLayout) finder.castView(view, R.id.relaDynamic, "field 'relaDynamic'");
        view = finder.findRequiredView(source, R.id.rel_praise, "field 'rel_praise'");
        target.rel_praise = (RelativeLayout) finder.castView(view, R.id.rel_praise, "field 'rel_praise'");
        view = finder.findRequiredView(source, R.id.rel_comments, "field 'rel_comments'");
        target.rel_comments = (RelativeLayout) finder.castView(view, R.id.rel_comments, "field 'rel_comments'");
        view = finder.findRequiredView(source, R.id.rel_readed, "field 'rel_readed'");
        target.rel_readed = (RelativeLayout) finder.castView(view, R.id.rel_readed, "field 'rel_readed'");
        view = finder.findRequiredView(source, R.id.tv_praise_count, "field 'tvPraiseCount'");
        target.tvPraiseCount = (TextView) finder.castView(view, R.id.tv_praise_count, "field 'tvPraiseCount'");
        view = finder.findRequiredView(source, R.id.tv_comments_count, "field 'tvCommentsCount'");
        target.tvCommentsCount = (TextView) finder.castView(view, R.id.tv_comments_count, "field 'tvCommentsCount'");
        view = finder.findRequiredView(source, R.id.tv_readed_count, "field 'tvReadedCount'");
        target.tvReadedCount = (TextView) finder.castView(view, R.id.tv_readed_count, "field 'tvReadedCount'");
        view = finder.findRequiredView(source, R.id.relaToppic, "field 'relaToppic'");
        target.relaToppic = (RelativeLayout) finder.castView(view, R.id.relaToppic, "field 'relaToppic'");
        view = finder.findRequiredView(source, R.id.tvTopic_tiezi, "field 'tvTopic_tiezi'");
        target.tvTopic_tiezi = (TextView) finder.castView(view, R.id.tvTopic_tiezi, "field 'tvTopic_tiezi'");
        view = finder.findRequiredView(source, R.id.tvTopic_canyu, "field 'tvTopic_canyu'");
        target.tvTopic_canyu = (TextView) finder.castView(view, R.id.tvTopic_canyu, "field 'tvTopic_canyu'");
        view = finder.findRequiredView(source, R.id.tvTopic_guanzhu, "field 'tvTopic_guanzhu'");
        target.tvTopic_guanzhu = (TextView) finder.castView(view, R.id.tvTopic_guanzhu, "field 'tvTopic_guanzhu'");
        view = finder.findRequiredView(source, R.id.tvVoteStr, "field 'tvVoteStr'");
        target.tvVoteStr = (TextView) finder.castView(view, R.id.tvVoteStr, "field 'tvVoteStr'");
    }

    /**
     * Clears every reference set in bind, so the holder no longer keeps the row's views; any of
     * these fields read after this point is null.
     */
    @Override public void unbind(T target) {
        target.tvDay = null;
        target.tvMonth = null;
        target.layoutPhoto = null;
        target.ivPhoto = null;
        target.tvPhotoCount = null;
        target.tvContent = null;
        target.tvCameFrom = null;
        target.relaDynamic = null;
        target.rel_praise = null;
        target.rel_comments = null;
        target.rel_readed = null;
        target.tvPraiseCount = null;
        target.tvCommentsCount = null;
        target.tvReadedCount = null;
        target.relaToppic = null;
        target.tvTopic_tiezi = null;
        target.tvTopic_canyu = null;
        target.tvTopic_guanzhu = null;
        target.tvVoteStr = null;
    }
}
