/*
 * Connects a CharacterTypeAdapter.ViewHolder to its row: bind finds R.id.tvText, fails if it is
 * missing, and casts it into tvText; unbind sets the field back to null.
 */
package cn.britenor.android.jyq.businessModel.character.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class CharacterTypeAdapter$ViewHolder$$ViewBinder<T extends CharacterTypeAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvText, "field 'tvText'");
    target.tvText = finder.castView(view, R.id.tvText, "field 'tvText'");
  }

  @Override public void unbind(T target) {
    target.tvText = null;
  }
}
