/*
 * Connects RegisterActivity's layout views to its fields and its click handling. bind looks up
 * each id in the source and casts the view into the matching field of the target. For tvAreaCode,
 * tvNext, ivBack and ivWenhao it also attaches a listener that forwards the clicked view to
 * target.onClick, where the view id picks the action. unbind clears only the six stored fields.
 * The back and help views are never kept in fields, so there is nothing to clear for them.
 */
package cn.britenor.android.jyq.businessModel.authentication.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.widget.textview.CountDownTextView;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is missing from the layout,
    // so every view looked up here must exist in activity_register. The description names both the
    // field and the handler the view serves.
    view = finder.findRequiredView(source, R.id.tvAreaCode, "field 'tvAreaCode' and method 'onClick'");
    target.tvAreaCode = finder.castView(view, R.id.tvAreaCode, "field 'tvAreaCode'");
    // DebouncingOnClickListener ignores a second click that arrives right after the first, so a
    // fast double tap reaches onClick only once. The same applies to every listener attached
    // below.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.editPhone = finder.castView(finder.findRequiredView(source, R.id.editPhone, "field 'editPhone'"), R.id.editPhone, "field 'editPhone'");
    target.editCode = finder.castView(finder.findRequiredView(source, R.id.editCode, "field 'editCode'"), R.id.editCode, "field 'editCode'");
    view = finder.findRequiredView(source, R.id.tvNext, "field 'tvNext' and method 'onClick'");
    target.tvNext = finder.castView(view, R.id.tvNext, "field 'tvNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvGetCode = finder.castView(finder.findRequiredView(source, R.id.tvGetCode, "field 'tvGetCode'"), R.id.tvGetCode, "field 'tvGetCode'");
    target.textRegisterAgree = finder.castView(finder.findRequiredView(source, R.id.textRegisterAgree, "field 'textRegisterAgree'"), R.id.textRegisterAgree, "field 'textRegisterAgree'");
    view = finder.findRequiredView(source, R.id.ivBack, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivWenhao, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvAreaCode = null;
    target.editPhone = null;
    target.editCode = null;
    target.tvNext = null;
    target.tvGetCode = null;
    target.textRegisterAgree = null;
  }
}
