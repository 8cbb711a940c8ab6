/*
 * Wires the six views of a praise-list row into a PraiseListAdapter.ViewHolder. bind finds each
 * view by resource id in the row, casts it to the holder field's type and stores it; unbind clears
 * those same fields. ButterKnife.bind in the holder's constructor runs bind, so the fields are
 * filled before any adapter code touches them.
 */
package cn.britenor.android.jyq.businessModel.common.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.widget.customImageView.CircleImageView;

public class PraiseListAdapter$ViewHolder$$ViewBinder<T extends PraiseListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a row layout without one of these ids fails here, and the quoted
    // text names the field in that error.
    view = finder.findRequiredView(source, R.id.imageHead, "field 'imageHead'");
    target.imageHead = (CircleImageView) finder.castView(view, R.id.imageHead, "field 'imageHead'");
    view = finder.findRequiredView(source, R.id.imageSex, "field 'imageSex'");
    target.imageSex = (ImageView) finder.castView(view, R.id.imageSex, "field 'imageSex'");
    // The id rel_head fills the field relHead, so renaming either side means changing the @Bind
    // annotation as well.
    view = finder.findRequiredView(source, R.id.rel_head, "field 'relHead'");
    target.relHead = (RelativeLayout) finder.castView(view, R.id.rel_head, "field 'relHead'");
    view = finder.findRequiredView(source, R.id.textUserName, "field 'textUserName'");
    target.textUserName = (TextView) finder.castView(view, R.id.textUserName, "field 'textUserName'");
    view = finder.findRequiredView(source, R.id.attention_fans_icon, "field 'attentionFansIcon'");
    target.attentionFansIcon = (ImageView) finder.castView(view, R.id.attention_fans_icon, "field 'attentionFansIcon'");
    view = finder.findRequiredView(source, R.id.attentionBtn, "field 'attentionBtn'");
    target.attentionBtn = (RelativeLayout) finder.castView(view, R.id.attentionBtn, "field 'attentionBtn'");
  }

  @Override public void unbind(T target) {
    target.imageHead = null;
    target.imageSex = null;
    target.relHead = null;
    target.textUserName = null;
    target.attentionFansIcon = null;
    target.attentionBtn = null;
  }
}
