/*
 * Connects CharacterMyInfoActivity's view fields and click handling to an inflated layout through
 * ButterKnife. bind must run after the layout exists, because every lookup is required. unbind
 * clears the same ten fields afterwards. Four of the views send their taps to the activity's
 * single onClick, which tells them apart by view id.
 */
package cn.britenor.android.jyq.businessModel.character.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.widget.photoPickUp.PhotoPickup;
import cn.britenor.android.jyq.widget.title.TitleBar;

public class CharacterMyInfoActivity$$ViewBinder<T extends CharacterMyInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each step finds a view by id in source, casts it into the matching field of target and, for
   * clickable views, attaches a listener. findRequiredView throws when the id is absent and puts
   * the description string in its message, so a layout lacking any of these ids fails here rather
   * than later through a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.titleBar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.tvSure, "field 'tvSure' and method 'onClick'");
    target.tvSure = finder.castView(view, R.id.tvSure, "field 'tvSure'");
    // The debouncing wrapper ignores further clicks until the main thread has handled the current
    // one, so a double tap on the confirm text does not submit twice. ivHead, tvType and
    // layout_ziliao use the same wrapper.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.photoPickup, "field 'photoPickup'");
    target.photoPickup = finder.castView(view, R.id.photoPickup, "field 'photoPickup'");
    view = finder.findRequiredView(source, R.id.ivHead, "field 'ivHead' and method 'onClick'");
    target.ivHead = finder.castView(view, R.id.ivHead, "field 'ivHead'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tvType, "field 'tvType' and method 'onClick'");
    target.tvType = finder.castView(view, R.id.tvType, "field 'tvType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.edOrgan, "field 'edOrgan'");
    target.edOrgan = finder.castView(view, R.id.edOrgan, "field 'edOrgan'");
    view = finder.findRequiredView(source, R.id.edOrganTitle, "field 'edOrganTitle'");
    target.edOrganTitle = finder.castView(view, R.id.edOrganTitle, "field 'edOrganTitle'");
    view = finder.findRequiredView(source, R.id.edRemark, "field 'edRemark'");
    target.edRemark = finder.castView(view, R.id.edRemark, "field 'edRemark'");
    view = finder.findRequiredView(source, R.id.layout_ziliao, "field 'layout_ziliao' and method 'onClick'");
    target.layout_ziliao = finder.castView(view, R.id.layout_ziliao, "field 'layout_ziliao'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tvZiliao, "field 'tvZiliao'");
    target.tvZiliao = finder.castView(view, R.id.tvZiliao, "field 'tvZiliao'");
  }

  @Override public void unbind(T target) {
    target.titleBar = null;
    target.tvSure = null;
    target.photoPickup = null;
    target.ivHead = null;
    target.tvType = null;
    target.edOrgan = null;
    target.edOrganTitle = null;
    target.edRemark = null;
    target.layout_ziliao = null;
    target.tvZiliao = null;
  }
}
