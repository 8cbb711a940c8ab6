/*
 * Looks up each view the photo viewer's layout must contain, casts it to its field's type and
 * stores it on the target activity. It also wires the back button to the activity's onClick. bind
 * has to run once the target's content is in place, because every lookup searches the given
 * source. unbind later clears the same ten fields.
 */
package cn.britenor.android.jyq.businessModel.common.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.widget.LazyViewPager;
import cn.britenor.android.jyq.widget.photoPickUp.PhotoPickup;

public class PhotoActivityNew$$ViewBinder<T extends PhotoActivityNew> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup reuses the one local view variable, because the back button needs the raw view
   * after its cast so the click listener can be attached.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is missing from source, so a
    // layout without any of these ids fails here rather than leaving a null field. castView
    // likewise reports a view of the wrong widget type.
    view = (View) finder.findRequiredView(source, R.id.vp_photo, "field 'vpPhoto'");
    target.vpPhoto = (LazyViewPager) finder.castView(view, R.id.vp_photo, "field 'vpPhoto'");
    view = (View) finder.findRequiredView(source, R.id.ib_back, "field 'ibBack' and method 'onClick'");
    target.ibBack = (ImageButton) finder.castView(view, R.id.ib_back, "field 'ibBack'");
    // ButterKnife's debouncing listener drops clicks that arrive in quick succession, so a burst
    // of taps runs target.onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = (View) finder.findRequiredView(source, R.id.ib_delete, "field 'ibDelete'");
    target.ibDelete = (ImageButton) finder.castView(view, R.id.ib_delete, "field 'ibDelete'");
    view = (View) finder.findRequiredView(source, R.id.rl_top, "field 'rlTop'");
    target.rlTop = (RelativeLayout) finder.castView(view, R.id.rl_top, "field 'rlTop'");
    view = (View) finder.findRequiredView(source, R.id.viewpager_photo_count, "field 'viewpagerPhotoCount'");
    target.viewpagerPhotoCount = (TextView) finder.castView(view, R.id.viewpager_photo_count, "field 'viewpagerPhotoCount'");
    view = (View) finder.findRequiredView(source, R.id.tvLoadOriginal, "field 'tvLoadOriginal'");
    target.tvLoadOriginal = (TextView) finder.castView(view, R.id.tvLoadOriginal, "field 'tvLoadOriginal'");
    view = (View) finder.findRequiredView(source, R.id.editPhoto, "field 'editPhoto'");
    target.editPhoto = (PhotoPickup) finder.castView(view, R.id.editPhoto, "field 'editPhoto'");
    view = (View) finder.findRequiredView(source, R.id.layoutItem, "field 'layoutItem'");
    target.layoutItem = (RelativeLayout) finder.castView(view, R.id.layoutItem, "field 'layoutItem'");
    view = (View) finder.findRequiredView(source, R.id.tvEditPhoto, "field 'tvEditPhoto'");
    target.tvEditPhoto = (TextView) finder.castView(view, R.id.tvEditPhoto, "field 'tvEditPhoto'");
  }

  /**
   * Only the fields are cleared here. The click listener set on the back button in bind stays on
   * that view.
   */
  @Override public void unbind(T target) {
    target.vpPhoto = null;
    target.ibBack = null;
    target.tvTitle = null;
    target.ibDelete = null;
    target.rlTop = null;
    target.viewpagerPhotoCount = null;
    target.tvLoadOriginal = null;
    target.editPhoto = null;
    target.layoutItem = null;
    target.tvEditPhoto = null;
  }
}
