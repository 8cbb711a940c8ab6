/*
 * Wires the header, search box and two buttons of a layout into a CommunityNotJoinFragment. bind
 * finds each required view by id in the source, casts it to its field type and assigns it to the
 * target. The search box and both buttons also get a debounced click listener, and all three
 * forward the clicked view to the single onViewClicked(View), which tells them apart by id. unbind
 * sets all eleven fields back to null.
 */
package cn.britenor.android.jyq.businessModel.community.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;

public class CommunityNotJoinFragment$$ViewBinder<T extends CommunityNotJoinFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'");
    target.headerTitle = finder.castView(view, R.id.header_title, "field 'headerTitle'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.tv_button_left, "field 'tvButtonLeft'");
    target.tvButtonLeft = finder.castView(view, R.id.tv_button_left, "field 'tvButtonLeft'");
    view = finder.findRequiredView(source, R.id.layout_back_button, "field 'layoutBackButton'");
    target.layoutBackButton = finder.castView(view, R.id.layout_back_button, "field 'layoutBackButton'");
    view = finder.findRequiredView(source, R.id.iv_button, "field 'ivButton'");
    target.ivButton = finder.castView(view, R.id.iv_button, "field 'ivButton'");
    view = finder.findRequiredView(source, R.id.tv_button, "field 'tvButton'");
    target.tvButton = finder.castView(view, R.id.tv_button, "field 'tvButton'");
    view = finder.findRequiredView(source, R.id.layout_right_button, "field 'layoutRightButton'");
    target.layoutRightButton = finder.castView(view, R.id.layout_right_button, "field 'layoutRightButton'");
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    target.line = view;
    // The search field gets a click listener too, and it passes the clicked view on so
    // onViewClicked can branch on its id.
    view = finder.findRequiredView(source, R.id.etSearch, "field 'etSearch' and method 'onViewClicked'");
    target.etSearch = finder.castView(view, R.id.etSearch, "field 'etSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Same handler method as the search field; the view's id R.id.btnCreateCommunity is what
    // selects its branch.
    view = finder.findRequiredView(source, R.id.btnCreateCommunity, "field 'btnCreateCommunity' and method 'onViewClicked'");
    target.btnCreateCommunity = finder.castView(view, R.id.btnCreateCommunity, "field 'btnCreateCommunity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btnMoreCommunity, "field 'btnMoreCommunity' and method 'onViewClicked'");
    target.btnMoreCommunity = finder.castView(view, R.id.btnMoreCommunity, "field 'btnMoreCommunity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Clears every field assigned in bind, including the three clickable views. Their listeners
   * remain attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.headerTitle = null;
    target.ivBack = null;
    target.tvButtonLeft = null;
    target.layoutBackButton = null;
    target.ivButton = null;
    target.tvButton = null;
    target.layoutRightButton = null;
    target.line = null;
    target.etSearch = null;
    target.btnCreateCommunity = null;
    target.btnMoreCommunity = null;
  }
}
