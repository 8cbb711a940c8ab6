/*
 * Looks up the eighteen views of a post card inside the holder's item view, stores each one in the
 * matching DynamicListAdapter.ViewHolder field, and clears all of those fields again on unbind.
 * ButterKnife.bind in the ViewHolder constructor runs bind, so every id listed here must exist in
 * the item layout that the adapter inflates. The field names and ids have to match the @Bind
 * annotations on the ViewHolder, because this code assigns the fields by name.
 */
package cn.britenor.android.jyq.fragment.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.widget.PraiseView;

public class DynamicListAdapter$ViewHolder$$ViewBinder<T extends DynamicListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    // Each lookup first calls findRequiredView, which throws when the id is missing from the
    // layout. It then calls castView, which casts the view to the field's declared type. The
    // quoted field name only labels the error message.
    target.ivHead = finder.castView((View) finder.findRequiredView(source, R.id.ivHead, "field 'ivHead'"), R.id.ivHead, "field 'ivHead'");
    target.tvName = finder.castView((View) finder.findRequiredView(source, R.id.tvName, "field 'tvName'"), R.id.tvName, "field 'tvName'");
    target.tvTime = finder.castView((View) finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'"), R.id.tvTime, "field 'tvTime'");
    target.tvContent = finder.castView((View) finder.findRequiredView(source, R.id.tvContent, "field 'tvContent'"), R.id.tvContent, "field 'tvContent'");
    target.recyclerViewImage = finder.castView((View) finder.findRequiredView(source, R.id.recyclerViewImage, "field 'recyclerViewImage'"), R.id.recyclerViewImage, "field 'recyclerViewImage'");
    target.recyclerViewComment = finder.castView((View) finder.findRequiredView(source, R.id.recyclerViewComment, "field 'recyclerViewComment'"), R.id.recyclerViewComment, "field 'recyclerViewComment'");
    target.tvCommunityName = finder.castView((View) finder.findRequiredView(source, R.id.tvCommunityName, "field 'tvCommunityName'"), R.id.tvCommunityName, "field 'tvCommunityName'");
    target.layoutComment = finder.castView((View) finder.findRequiredView(source, R.id.layoutComment, "field 'layoutComment'"), R.id.layoutComment, "field 'layoutComment'");
    target.ivComment = finder.castView((View) finder.findRequiredView(source, R.id.ivComment, "field 'ivComment'"), R.id.ivComment, "field 'ivComment'");
    target.tvCommentCount = finder.castView((View) finder.findRequiredView(source, R.id.tvCommentCount, "field 'tvCommentCount'"), R.id.tvCommentCount, "field 'tvCommentCount'");
    target.praiseView = finder.castView((View) finder.findRequiredView(source, R.id.praiseView, "field 'praiseView'"), R.id.praiseView, "field 'praiseView'");
    target.tvAllComment = finder.castView((View) finder.findRequiredView(source, R.id.tvAllComment, "field 'tvAllComment'"), R.id.tvAllComment, "field 'tvAllComment'");
    target.ivGame = finder.castView((View) finder.findRequiredView(source, R.id.ivGame, "field 'ivGame'"), R.id.ivGame, "field 'ivGame'");
    target.ivFine = finder.castView((View) finder.findRequiredView(source, R.id.ivFine, "field 'ivFine'"), R.id.ivFine, "field 'ivFine'");
    target.ivIconV = finder.castView((View) finder.findRequiredView(source, R.id.ivIconV, "field 'ivIconV'"), R.id.ivIconV, "field 'ivIconV'");
    // The three advertisement-draft views are required here as well, even though the adapter hides
    // their layout on ordinary cards.
    target.layoutButtonForCharacterAdvertisement = finder.castView((View) finder.findRequiredView(source, R.id.layoutButtonForCharacterAdvertisement, "field 'layoutButtonForCharacterAdvertisement'"), R.id.layoutButtonForCharacterAdvertisement, "field 'layoutButtonForCharacterAdvertisement'");
    target.tvReSendForAdvertisement = finder.castView((View) finder.findRequiredView(source, R.id.tvReSendForAdvertisement, "field 'tvReSendForAdvertisement'"), R.id.tvReSendForAdvertisement, "field 'tvReSendForAdvertisement'");
    target.tvDeleteForAdvertisement = finder.castView((View) finder.findRequiredView(source, R.id.tvDeleteForAdvertisement, "field 'tvDeleteForAdvertisement'"), R.id.tvDeleteForAdvertisement, "field 'tvDeleteForAdvertisement'");
  }

  /**
   * Sets every field that bind filled back to null, so the holder no longer references the views
   * after unbinding. A field added to bind must also be cleared here.
   */
  @Override
  public void unbind(T target) {
    target.ivHead = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvContent = null;
    target.recyclerViewImage = null;
    target.recyclerViewComment = null;
    target.tvCommunityName = null;
    target.layoutComment = null;
    target.ivComment = null;
    target.tvCommentCount = null;
    target.praiseView = null;
    target.tvAllComment = null;
    target.ivGame = null;
    target.ivFine = null;
    target.ivIconV = null;
    target.layoutButtonForCharacterAdvertisement = null;
    target.tvReSendForAdvertisement = null;
    target.tvDeleteForAdvertisement = null;
  }
}
