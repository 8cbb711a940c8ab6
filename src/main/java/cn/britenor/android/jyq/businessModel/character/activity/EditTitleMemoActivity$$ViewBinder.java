/*
 * Attaches the edit-memo screen's views to the activity's fields and sends taps on the back button
 * and the publish text to the activity's one click handler. unbind clears the same six fields, so
 * the activity stops holding the views once it is unbound.
 */
package cn.britenor.android.jyq.businessModel.character.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;

public class EditTitleMemoActivity$$ViewBinder<T extends EditTitleMemoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from the layout, and the description string
    // names the field and method in that error. The view is kept in a local so that the same
    // instance receives both the field and the listener.
    view = finder.findRequiredView(source, R.id.ib_back, "field 'ibBack' and method 'onViewClicked'");
    target.ibBack = finder.castView(view, R.id.ib_back, "field 'ibBack'");
    // Both listeners pass along the tapped view, so onViewClicked can tell back from publish by
    // its id. The debouncing base class drops rapid repeated taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
    target.relPublishBack = finder.castView(finder.findRequiredView(source, R.id.rel_publish_back, "field 'relPublishBack'"), R.id.rel_publish_back, "field 'relPublishBack'");
    view = finder.findRequiredView(source, R.id.tv_publish, "field 'tvPublish' and method 'onViewClicked'");
    target.tvPublish = finder.castView(view, R.id.tv_publish, "field 'tvPublish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
    // fragmentHomeView is declared as a plain View, so it is stored without a cast.
    target.fragmentHomeView = finder.findRequiredView(source, R.id.fragment_home_view, "field 'fragmentHomeView'");
    target.etContent = finder.castView(finder.findRequiredView(source, R.id.et_content, "field 'etContent'"), R.id.et_content, "field 'etContent'");
    target.tvRemain = finder.castView(finder.findRequiredView(source, R.id.tv_remain, "field 'tvRemain'"), R.id.tv_remain, "field 'tvRemain'");
  }

  @Override public void unbind(T target) {
    // These are the same fields that bind filled.
    target.ibBack = null;
    target.relPublishBack = null;
    target.tvPublish = null;
    target.fragmentHomeView = null;
    target.etContent = null;
    target.tvRemain = null;
  }
}
