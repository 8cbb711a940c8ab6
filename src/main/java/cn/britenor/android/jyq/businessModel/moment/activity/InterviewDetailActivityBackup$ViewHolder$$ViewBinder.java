/*
 * Binds nine views from the inflated bottom bar layout into the matching fields of an
 * InterviewDetailActivityBackup.ViewHolder, and unbind sets those same fields back to null. bind
 * has to run before the holder's fields are read.
 */
package cn.britenor.android.jyq.businessModel.moment.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class InterviewDetailActivityBackup$ViewHolder$$ViewBinder<T extends InterviewDetailActivityBackup.ViewHolder>
    implements ButterKnife.ViewBinder<T> {
  /**
   * Each required lookup fails inside the finder if its id is missing from the layout, so a layout
   * without any one of these nine ids fails here rather than later, and the quoted field name is
   * only used in that error text. The plain View field needs no cast, while the other eight are
   * cast to the widget types the holder declares.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view, "field 'view'");
    target.view = view;
    view = finder.findRequiredView(source, R.id.commentLayout, "field 'commentLayout'");
    target.commentLayout = finder.castView(view, R.id.commentLayout, "field 'commentLayout'");
    view = finder.findRequiredView(source, R.id.shareLayout, "field 'shareLayout'");
    target.shareLayout = finder.castView(view, R.id.shareLayout, "field 'shareLayout'");
    view = finder.findRequiredView(source, R.id.loveLayout, "field 'loveLayout'");
    target.loveLayout = finder.castView(view, R.id.loveLayout, "field 'loveLayout'");
    view = finder.findRequiredView(source, R.id.textComment, "field 'textComment'");
    target.textComment = finder.castView(view, R.id.textComment, "field 'textComment'");
    view = finder.findRequiredView(source, R.id.textLove, "field 'textLove'");
    target.textLove = finder.castView(view, R.id.textLove, "field 'textLove'");
    view = finder.findRequiredView(source, R.id.iconComment, "field 'iconComment'");
    target.iconComment = finder.castView(view, R.id.iconComment, "field 'iconComment'");
    view = finder.findRequiredView(source, R.id.iconShare, "field 'iconShare'");
    target.iconShare = finder.castView(view, R.id.iconShare, "field 'iconShare'");
    view = finder.findRequiredView(source, R.id.iconLove, "field 'iconLove'");
    target.iconLove = finder.castView(view, R.id.iconLove, "field 'iconLove'");
  }

  /**
   * Nulls exactly the fields that bind sets, in the same order, and leaves the holder's rootView
   * alone.
   */
  @Override public void unbind(T target) {
    target.view = null;
    target.commentLayout = null;
    target.shareLayout = null;
    target.loveLayout = null;
    target.textComment = null;
    target.textLove = null;
    target.iconComment = null;
    target.iconShare = null;
    target.iconLove = null;
  }
}
