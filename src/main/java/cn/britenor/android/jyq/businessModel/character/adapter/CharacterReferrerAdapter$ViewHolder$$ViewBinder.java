/*
 * Connects a CharacterReferrerAdapter.ViewHolder to its row views. bind finds ivHead and tvName by
 * id, fails if either is absent, and casts them into the holder's fields; unbind sets both fields
 * back to null.
 */
package cn.britenor.android.jyq.businessModel.character.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class CharacterReferrerAdapter$ViewHolder$$ViewBinder<T extends CharacterReferrerAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivHead, "field 'ivHead'");
    target.ivHead = finder.castView(view, R.id.ivHead, "field 'ivHead'");
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
  }

  @Override public void unbind(T target) {
    target.ivHead = null;
    target.tvName = null;
  }
}
