/*
 * Finds five views by id in source and assigns them to MainMenuView's fields, casting each one
 * through the finder to the field's type; unbind sets the same five fields back to null.
 * findRequiredView fails when an id is missing, and the description string names the field in that
 * error.
 */
package cn.britenor.android.jyq.widget.mainmenu;

import android.view.View;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class MainMenuView$$ViewBinder<T extends MainMenuView> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.menuList, "field 'menuList'");
        target.menuList = finder.castView(view, R.id.menuList, "field 'menuList'");
        view = finder.findRequiredView(source, R.id.menuManagerList, "field 'menuManagerList'");
        target.menuManagerList = finder.castView(view, R.id.menuManagerList, "field 'menuManagerList'");
        view = finder.findRequiredView(source, R.id.menuLayout, "field 'menuLayout'");
        target.menuLayout = finder.castView(view, R.id.menuLayout, "field 'menuLayout'");
        view = finder.findRequiredView(source, R.id.layoutMain, "field 'layoutMain'");
        target.layoutMain = finder.castView(view, R.id.layoutMain, "field 'layoutMain'");
        view = finder.findRequiredView(source, R.id.line, "field 'line'");
        // No cast is needed here because the line field is declared as a plain View.
        target.line = view;
    }

    @Override public void unbind(T target) {
        target.menuList = null;
        target.menuManagerList = null;
        target.menuLayout = null;
        target.layoutMain = null;
        target.line = null;
    }
}
