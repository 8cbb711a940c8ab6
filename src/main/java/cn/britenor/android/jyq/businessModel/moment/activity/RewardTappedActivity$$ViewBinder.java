/*
 * Binds RewardTappedActivity's avatar and name views to its fields and sends clicks on the back
 * icon and on six amount views to the activity. bind looks up each id in source through finder,
 * which fails with the given description when a view is absent. All six amount views share one
 * handler, clickMoney, which receives the clicked view and tells the sums apart by its id.
 */
package cn.britenor.android.jyq.businessModel.moment.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.widget.customImageView.CircleImageView;

public class RewardTappedActivity$$ViewBinder<T extends RewardTappedActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each field is looked up first and then cast to the field's declared type, so a layout whose
    // view has a different class fails here rather than later.
    view = finder.findRequiredView(source, R.id.ivUserPicture, "field 'ivUserPicture'");
    target.ivUserPicture = finder.castView(view, R.id.ivUserPicture, "field 'ivUserPicture'");
    view = finder.findRequiredView(source, R.id.userName, "field 'userName'");
    target.userName = finder.castView(view, R.id.userName, "field 'userName'");
    view = finder.findRequiredView(source, R.id.ivBack, "method 'ivBackOnClick'");
    // The debouncing listener drops a click that arrives while another one is still being handled,
    // so a quick double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.ivBackOnClick();
      }
    });
    // Each amount uses the same listener pattern, and passing p0 on lets clickMoney read the id of
    // whichever view was tapped.
    view = finder.findRequiredView(source, R.id.money1, "method 'clickMoney'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickMoney(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.money2, "method 'clickMoney'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickMoney(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.money3, "method 'clickMoney'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickMoney(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.money5, "method 'clickMoney'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickMoney(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.money8, "method 'clickMoney'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickMoney(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.money10, "method 'clickMoney'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickMoney(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    // Only the two fields are cleared; the click listeners set in bind stay attached to their
    // views.
    target.ivUserPicture = null;
    target.userName = null;
  }
}
