/*
 * Generated ButterKnife binder for the header block of the detail screen. bind finds each required
 * view by id inside source, casts it and stores it on a BabyShowDetailActivity.HeaderViewHolder;
 * unbind sets those fields back to null. The holder's constructor calls ButterKnife.bind(this,
 * view) with the header inflated from baby_show_detail_header, so source is that header view and
 * the lookups search only inside it. Every lookup is required, so each id must exist in the header
 * layout with a compatible view type, or creating the holder throws.
 */
package cn.britenor.android.jyq.businessModel.babyshow.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.widget.WrapLayout;
import cn.britenor.android.jyq.widget.customImageView.RoundedImageView;

/**
 * Bounded by the nested HeaderViewHolder type, so it works only with that holder or a subclass of
 * it.
 */
public class BabyShowDetailActivity$HeaderViewHolder$$ViewBinder<T extends BabyShowDetailActivity.HeaderViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each line pairs two calls that can throw with the quoted field description:
        // findRequiredView when the id is missing, and castView when the found view has a
        // different type.
        target.ivUserLevel = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.ivUserLevel, "field 'ivUserLevel'"), R.id.ivUserLevel, "field 'ivUserLevel'");
        target.tvCameFrom = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvCameFrom, "field 'tvCameFrom'"), R.id.tvCameFrom, "field 'tvCameFrom'");
        target.imageUserPicture = (RoundedImageView) finder.castView((View) finder.findRequiredView(source, R.id.imageUserPicture, "field 'imageUserPicture'"), R.id.imageUserPicture, "field 'imageUserPicture'");
        target.textUserName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.textUserName, "field 'textUserName'"), R.id.textUserName, "field 'textUserName'");
        target.imageUserSex = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.imageUserSex, "field 'imageUserSex'"), R.id.imageUserSex, "field 'imageUserSex'");
        target.imageBtnIM = (ImageButton) finder.castView((View) finder.findRequiredView(source, R.id.imageBtnIM, "field 'imageBtnIM'"), R.id.imageBtnIM, "field 'imageBtnIM'");
        target.ibAddFriend = (ImageButton) finder.castView((View) finder.findRequiredView(source, R.id.ibAddFriend, "field 'ibAddFriend'"), R.id.ibAddFriend, "field 'ibAddFriend'");
        // textUserPlaneLevel is cast to ImageView, so the header layout must declare this id as an
        // image view whatever the field's name suggests.
        target.textUserPlaneLevel = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.textUserPlaneLevel, "field 'textUserPlaneLevel'"), R.id.textUserPlaneLevel, "field 'textUserPlaneLevel'");
        target.textAll = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.textAll, "field 'textAll'"), R.id.textAll, "field 'textAll'");
        target.photoList = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.photoList, "field 'photoList'"), R.id.photoList, "field 'photoList'");
        target.tagLayout = (WrapLayout) finder.castView((View) finder.findRequiredView(source, R.id.tagLayout, "field 'tagLayout'"), R.id.tagLayout, "field 'tagLayout'");
        target.tvLocation = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvLocation, "field 'tvLocation'"), R.id.tvLocation, "field 'tvLocation'");
        target.textTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.textTime, "field 'textTime'"), R.id.textTime, "field 'textTime'");
        // These two ids use underscores while their fields use camel case. Renaming either side
        // means keeping the holder's @Bind annotations matched to the layout ids.
        target.tvReadCount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_read_count, "field 'tvReadCount'"), R.id.tv_read_count, "field 'tvReadCount'");
        target.tvPraiseCount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_praise_count, "field 'tvPraiseCount'"), R.id.tv_praise_count, "field 'tvPraiseCount'");
        // activityLayout is the container the activity later passes to fillVoteList, and
        // layoutGoods is the one that setGoodListView refills.
        target.activityLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.activityLayout, "field 'activityLayout'"), R.id.activityLayout, "field 'activityLayout'");
        target.tvSeeAll = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvSeeAll, "field 'tvSeeAll'"), R.id.tvSeeAll, "field 'tvSeeAll'");
        target.layoutBindGoods = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.layoutBindGoods, "field 'layoutBindGoods'"), R.id.layoutBindGoods, "field 'layoutBindGoods'");
        target.layoutGoods = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.layoutGoods, "field 'layoutGoods'"), R.id.layoutGoods, "field 'layoutGoods'");
    }

    /**
     * Clears the same nineteen fields that bind assigned, leaving the holder with no view
     * references.
     */
    @Override
    public void unbind(T target) {
        target.ivUserLevel = null;
        target.tvCameFrom = null;
        target.imageUserPicture = null;
        target.textUserName = null;
        target.imageUserSex = null;
        target.imageBtnIM = null;
        target.ibAddFriend = null;
        target.textUserPlaneLevel = null;
        target.textAll = null;
        target.photoList = null;
        target.tagLayout = null;
        target.tvLocation = null;
        target.textTime = null;
        target.tvReadCount = null;
        target.tvPraiseCount = null;
        target.activityLayout = null;
        target.tvSeeAll = null;
        target.layoutBindGoods = null;
        target.layoutGoods = null;
    }
}
