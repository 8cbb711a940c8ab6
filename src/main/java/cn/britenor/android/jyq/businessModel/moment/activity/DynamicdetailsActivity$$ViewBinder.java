/*
 * Wires the detail screen's views into the activity's fields and sends taps to its handler
 * methods. bind looks up each view by id in source and stores it on target. A view that is missing
 * or of the wrong type makes bind fail with the quoted field or method description. Each clickable
 * view gets a DebouncingOnClickListener that forwards to the matching target method. unbind then
 * clears the stored fields, so bind must run first and the fields are null afterwards.
 */
package cn.britenor.android.jyq.businessModel.moment.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.widget.commentListView.view.CommentListView;

public class DynamicdetailsActivity$$ViewBinder<T extends DynamicdetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.recyclerView = finder.castView((View) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
    View view;
    // ivShare is both stored and clickable, so one lookup serves the field and the listener, and
    // its clicks call target.onClick().
    view = (View) finder.findRequiredView(source, R.id.ivShare, "field 'ivShare' and method 'onClick'");
    target.ivShare = finder.castView(view, R.id.ivShare, "field 'ivShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.swipeLayout = finder.castView((View) finder.findRequiredView(source, R.id.swipeLayout, "field 'swipeLayout'"), R.id.swipeLayout, "field 'swipeLayout'");
    target.editInputComment = finder.castView((View) finder.findRequiredView(source, R.id.editInputComment, "field 'editInputComment'"), R.id.editInputComment, "field 'editInputComment'");
    target.ivZan = finder.castView((View) finder.findRequiredView(source, R.id.ivZan, "field 'ivZan'"), R.id.ivZan, "field 'ivZan'");
    // The layout_zan container is stored as a plain View in bottomNAVPraiseBtn without castView,
    // so a view of any type with that id is accepted.
    view = (View) finder.findRequiredView(source, R.id.layout_zan, "field 'bottomNAVPraiseBtn' and method 'bottomNAVPraiseBtnOnClick'");
    target.bottomNAVPraiseBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bottomNAVPraiseBtnOnClick();
      }
    });
    target.bottomNavRootLayout = finder.castView((View) finder.findRequiredView(source, R.id.layout_inputcomment, "field 'bottomNavRootLayout'"), R.id.layout_inputcomment, "field 'bottomNavRootLayout'");
    // The next three ids only get click handlers and no field, which is why unbind has nothing to
    // clear for them.
    view = (View) finder.findRequiredView(source, R.id.ibAddPhoto, "method 'ibAddPhotoOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ibAddPhotoOnClick();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ibtnActionbarBack, "method 'ibtnActionbarBackOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ibtnActionbarBackOnClick();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ibtnActionbarMore, "method 'ibtnActionbarMoreOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ibtnActionbarMoreOnClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the seven stored fields are nulled here; the click listeners stay attached to their
    // views.
    target.recyclerView = null;
    target.ivShare = null;
    target.swipeLayout = null;
    target.editInputComment = null;
    target.ivZan = null;
    target.bottomNAVPraiseBtn = null;
    target.bottomNavRootLayout = null;
  }
}
