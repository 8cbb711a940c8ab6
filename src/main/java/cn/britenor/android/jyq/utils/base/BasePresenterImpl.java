/*
 * Keeps the view and activity passed to its constructor for subclasses to use, and supplies a
 * start that does nothing and returns false.
 */
package cn.britenor.android.jyq.utils.base;

import cn.britenor.android.jyq.activity.base.BaseActivity2;

public class BasePresenterImpl<T> implements BasePresenter {

    protected T view;
    protected BaseActivity2 activity;

    public BasePresenterImpl(BaseActivity2 activity, T view) {
        this.view = view;
        this.activity = activity;
    }

    public boolean start() {
        return false;
    }
}
