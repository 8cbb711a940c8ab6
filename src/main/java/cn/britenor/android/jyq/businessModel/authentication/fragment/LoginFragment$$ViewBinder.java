/*
 * Wires LoginFragment to its inflated layout. bind looks up five views by id, stores each one in
 * the fragment field of the same name, and routes clicks on the area-code and login buttons to the
 * fragment's onClick. unbind clears the same five fields.
 */
package cn.britenor.android.jyq.businessModel.authentication.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;

public class LoginFragment$$ViewBinder<T extends LoginFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Fails with the given description if the layout lacks this id, so a missing view shows up at
    // bind time rather than as a null later.
    view = finder.findRequiredView(source, R.id.btnAreaCode, "field 'btnAreaCode' and method 'onClick'");
    target.btnAreaCode = finder.castView(view, R.id.btnAreaCode, "field 'btnAreaCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.editPhone, "field 'editPhone'");
    target.editPhone = finder.castView(view, R.id.editPhone, "field 'editPhone'");
    view = finder.findRequiredView(source, R.id.editPassworld, "field 'editPassworld'");
    target.editPassworld = finder.castView(view, R.id.editPassworld, "field 'editPassworld'");
    view = finder.findRequiredView(source, R.id.btnLogin, "field 'btnLogin' and method 'onClick'");
    target.btnLogin = finder.castView(view, R.id.btnLogin, "field 'btnLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The debug button is only stored; no click listener is attached to it.
    view = finder.findRequiredView(source, R.id.btnDebugUser, "field 'btnDebugUser'");
    target.btnDebugUser = finder.castView(view, R.id.btnDebugUser, "field 'btnDebugUser'");
  }

  /**
   * Dropping the view references means the fragment holds no views once its view hierarchy is
   * gone.
   */
  @Override public void unbind(T target) {
    target.btnAreaCode = null;
    target.editPhone = null;
    target.editPassworld = null;
    target.btnLogin = null;
    target.btnDebugUser = null;
  }
}
