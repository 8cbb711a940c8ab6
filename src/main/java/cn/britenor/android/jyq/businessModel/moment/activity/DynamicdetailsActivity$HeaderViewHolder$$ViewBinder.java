/*
 * Fills a detail header holder's view fields from a view tree. bind fetches every id with
 * findRequiredView, so a layout lacking any one of them fails at bind time with an error naming
 * the field. castView checks each view against its field type before it is assigned. No click
 * listeners are installed here, so the holder only receives references. unbind nulls the same
 * fields, and the holder has no views until it is bound again.
 */
package cn.britenor.android.jyq.businessModel.moment.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.jzvd.JZVideoPlayerStandard;
import cn.britenor.android.jyq.R;

import com.google.android.flexbox.FlexboxLayout;

/**
 * T is bounded by the holder type, so every assignment reaches a field of HeaderViewHolder or of a
 * subclass.
 */
public class DynamicdetailsActivity$HeaderViewHolder$$ViewBinder<T extends DynamicdetailsActivity.HeaderViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Finder decides how each id is resolved against source. Assignments run in a fixed order and
   * stop at the first missing or mistyped view, so if that exception escapes, the fields after
   * that point stay unset.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // castView casts to whatever type the videoplayer field declares, so a view of another class
    // makes bind throw rather than assign.
    target.videoplayer = finder.castView((View) finder.findRequiredView(source, R.id.videoplayer, "field 'videoplayer'"), R.id.videoplayer, "field 'videoplayer'");
    // viewHead is assigned as a plain View without castView, so no type check happens for it.
    target.viewHead = (View) finder.findRequiredView(source, R.id.viewHead, "field 'viewHead'");
    target.imageUserPicture = finder.castView((View) finder.findRequiredView(source, R.id.imageUserPicture, "field 'imageUserPicture'"), R.id.imageUserPicture, "field 'imageUserPicture'");
    target.imageAttention = finder.castView((View) finder.findRequiredView(source, R.id.imageAttention, "field 'imageAttention'"), R.id.imageAttention, "field 'imageAttention'");
    target.imageIM = finder.castView((View) finder.findRequiredView(source, R.id.imageIM, "field 'imageIM'"), R.id.imageIM, "field 'imageIM'");
    target.textUserName = finder.castView((View) finder.findRequiredView(source, R.id.textUserName, "field 'textUserName'"), R.id.textUserName, "field 'textUserName'");
    target.tvLocation = finder.castView((View) finder.findRequiredView(source, R.id.tvLocation, "field 'tvLocation'"), R.id.tvLocation, "field 'tvLocation'");
    target.tvTitle = finder.castView((View) finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'"), R.id.tvTitle, "field 'tvTitle'");
    target.tvContent = finder.castView((View) finder.findRequiredView(source, R.id.tvContent, "field 'tvContent'"), R.id.tvContent, "field 'tvContent'");
    target.tagLayout = finder.castView((View) finder.findRequiredView(source, R.id.tagLayout, "field 'tagLayout'"), R.id.tagLayout, "field 'tagLayout'");
    target.topiclayout = finder.castView((View) finder.findRequiredView(source, R.id.topiclayout, "field 'topiclayout'"), R.id.topiclayout, "field 'topiclayout'");
    target.photoList = finder.castView((View) finder.findRequiredView(source, R.id.photoList, "field 'photoList'"), R.id.photoList, "field 'photoList'");
    // Each description string, such as "field 'textTime'", goes into the exception message, which
    // lets a crash log name the id that could not be bound.
    target.textTime = finder.castView((View) finder.findRequiredView(source, R.id.textTime, "field 'textTime'"), R.id.textTime, "field 'textTime'");
    target.tvPraiseCount = finder.castView((View) finder.findRequiredView(source, R.id.tvPraiseCount, "field 'tvPraiseCount'"), R.id.tvPraiseCount, "field 'tvPraiseCount'");
    target.tvReadCount = finder.castView((View) finder.findRequiredView(source, R.id.tvReadCount, "field 'tvReadCount'"), R.id.tvReadCount, "field 'tvReadCount'");
    target.tvSeeAll = finder.castView((View) finder.findRequiredView(source, R.id.tvSeeAll, "field 'tvSeeAll'"), R.id.tvSeeAll, "field 'tvSeeAll'");
    // Every section container, including the goods and admin ones, is required. Leaving any of
    // them out of the layout, rather than only changing its visibility, makes bind throw.
    target.activityLayout = finder.castView((View) finder.findRequiredView(source, R.id.activityLayout, "field 'activityLayout'"), R.id.activityLayout, "field 'activityLayout'");
    target.tvCloseTips = finder.castView((View) finder.findRequiredView(source, R.id.tvCloseTips, "field 'tvCloseTips'"), R.id.tvCloseTips, "field 'tvCloseTips'");
    target.layoutBindGoods = finder.castView((View) finder.findRequiredView(source, R.id.layoutBindGoods, "field 'layoutBindGoods'"), R.id.layoutBindGoods, "field 'layoutBindGoods'");
    target.layoutGoods = finder.castView((View) finder.findRequiredView(source, R.id.layoutGoods, "field 'layoutGoods'"), R.id.layoutGoods, "field 'layoutGoods'");
    target.layoutAdmin = finder.castView((View) finder.findRequiredView(source, R.id.layoutAdmin, "field 'layoutAdmin'"), R.id.layoutAdmin, "field 'layoutAdmin'");
    target.layoutAdminCommunity = finder.castView((View) finder.findRequiredView(source, R.id.layoutAdminCommunity, "field 'layoutAdminCommunity'"), R.id.layoutAdminCommunity, "field 'layoutAdminCommunity'");
    target.tvAdminCommunity = finder.castView((View) finder.findRequiredView(source, R.id.tvAdminCommunity, "field 'tvAdminCommunity'"), R.id.tvAdminCommunity, "field 'tvAdminCommunity'");
    // view_community, like viewHead, is stored without a type check.
    target.view_community = (View) finder.findRequiredView(source, R.id.view_community, "field 'view_community'");
    target.tvTuijian = finder.castView((View) finder.findRequiredView(source, R.id.tvTuijian, "field 'tvTuijian'"), R.id.tvTuijian, "field 'tvTuijian'");
    target.tvYiyue = finder.castView((View) finder.findRequiredView(source, R.id.tvYiyue, "field 'tvYiyue'"), R.id.tvYiyue, "field 'tvYiyue'");
    target.tvAdminOpera = finder.castView((View) finder.findRequiredView(source, R.id.tvAdminOpera, "field 'tvAdminOpera'"), R.id.tvAdminOpera, "field 'tvAdminOpera'");
    target.ivIconV = finder.castView((View) finder.findRequiredView(source, R.id.ivIconV, "field 'ivIconV'"), R.id.ivIconV, "field 'ivIconV'");
  }

  /**
   * Clears the same 28 fields that bind set, in the same order. A field added to bind needs a
   * matching line here, or the holder keeps a reference to that view after unbinding.
   */
  @Override
  public void unbind(T target) {
    target.videoplayer = null;
    target.viewHead = null;
    target.imageUserPicture = null;
    target.imageAttention = null;
    target.imageIM = null;
    target.textUserName = null;
    target.tvLocation = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.tagLayout = null;
    target.topiclayout = null;
    target.photoList = null;
    target.textTime = null;
    target.tvPraiseCount = null;
    target.tvReadCount = null;
    target.tvSeeAll = null;
    target.activityLayout = null;
    target.tvCloseTips = null;
    target.layoutBindGoods = null;
    target.layoutGoods = null;
    target.layoutAdmin = null;
    target.layoutAdminCommunity = null;
    target.tvAdminCommunity = null;
    target.view_community = null;
    target.tvTuijian = null;
    target.tvYiyue = null;
    target.tvAdminOpera = null;
    target.ivIconV = null;
  }
}
