/*
 * Binds the profile screen's views from its layout into the activity's fields, and routes taps on
 * six of those views to the activity's single onClick method. bind finds each required view by its
 * resource id, casts it into the matching field, and for clickable views adds a debouncing
 * listener that forwards the tapped view to target.onClick. unbind clears the same sixteen fields
 * that bind sets.
 */
package cn.britenor.android.jyq.businessModel.authentication.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.widget.photoPickUp.PhotoPickup;
import cn.britenor.android.jyq.widget.title.TitleBar;

public class UpdateUserInfoActivity$$ViewBinder<T extends UpdateUserInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is what the views are looked up in, usually the activity itself. findRequiredView fails
   * at once if an id is missing from the layout, and the quoted description names the field in
   * that error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each listener below attaches to the view found just
    // before it.
    View view;
    view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.titleBar, "field 'titleBar'");
    // The description names both the field and the method, so a missing ivHead is reported as
    // breaking both the field and the click handler.
    view = finder.findRequiredView(source, R.id.ivHead, "field 'ivHead' and method 'onClick'");
    target.ivHead = finder.castView(view, R.id.ivHead, "field 'ivHead'");
    // ButterKnife's DebouncingOnClickListener ignores a tap that comes too quickly after another,
    // so a double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        // target is captured as a final parameter. All six listeners call the same onClick, which
        // tells them apart by the view id.
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.photoPickup, "field 'photoPickup'");
    target.photoPickup = finder.castView(view, R.id.photoPickup, "field 'photoPickup'");
    view = finder.findRequiredView(source, R.id.editName, "field 'editName'");
    target.editName = finder.castView(view, R.id.editName, "field 'editName'");
    view = finder.findRequiredView(source, R.id.layoutPwd, "field 'layoutPwd'");
    target.layoutPwd = finder.castView(view, R.id.layoutPwd, "field 'layoutPwd'");
    view = finder.findRequiredView(source, R.id.editPwd, "field 'editPwd'");
    target.editPwd = finder.castView(view, R.id.editPwd, "field 'editPwd'");
    view = finder.findRequiredView(source, R.id.ivPwdSee, "field 'ivPwdSee' and method 'onClick'");
    target.ivPwdSee = finder.castView(view, R.id.ivPwdSee, "field 'ivPwdSee'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.layoutEdit, "field 'layoutEdit'");
    target.layoutEdit = finder.castView(view, R.id.layoutEdit, "field 'layoutEdit'");
    view = finder.findRequiredView(source, R.id.radioGroupSex, "field 'radioGroupSex'");
    target.radioGroupSex = finder.castView(view, R.id.radioGroupSex, "field 'radioGroupSex'");
    view = finder.findRequiredView(source, R.id.radioMan, "field 'radioMan'");
    target.radioMan = finder.castView(view, R.id.radioMan, "field 'radioMan'");
    view = finder.findRequiredView(source, R.id.radioGirl, "field 'radioGirl'");
    target.radioGirl = finder.castView(view, R.id.radioGirl, "field 'radioGirl'");
    view = finder.findRequiredView(source, R.id.radioSecrecy, "field 'radioSecrecy'");
    target.radioSecrecy = finder.castView(view, R.id.radioSecrecy, "field 'radioSecrecy'");
    view = finder.findRequiredView(source, R.id.tvBirthday, "field 'tvBirthday' and method 'onClick'");
    target.tvBirthday = finder.castView(view, R.id.tvBirthday, "field 'tvBirthday'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tvAddress, "field 'tvAddress' and method 'onClick'");
    target.tvAddress = finder.castView(view, R.id.tvAddress, "field 'tvAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tvPersonal, "field 'tvPersonal' and method 'onClick'");
    target.tvPersonal = finder.castView(view, R.id.tvPersonal, "field 'tvPersonal'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tvOk, "field 'tvOk' and method 'onClick'");
    target.tvOk = finder.castView(view, R.id.tvOk, "field 'tvOk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
  }

  /**
   * Only the fields are set to null. The click listeners that bind attached stay on the views.
   */
  @Override public void unbind(T target) {
    target.titleBar = null;
    target.ivHead = null;
    target.photoPickup = null;
    target.editName = null;
    target.layoutPwd = null;
    target.editPwd = null;
    target.ivPwdSee = null;
    target.layoutEdit = null;
    target.radioGroupSex = null;
    target.radioMan = null;
    target.radioGirl = null;
    target.radioSecrecy = null;
    target.tvBirthday = null;
    target.tvAddress = null;
    target.tvPersonal = null;
    target.tvOk = null;
  }
}
