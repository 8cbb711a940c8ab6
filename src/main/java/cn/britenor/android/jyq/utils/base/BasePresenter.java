/*
 * Declares a single start hook that presenters implement, returning a boolean.
 */
package cn.britenor.android.jyq.utils.base;

public interface BasePresenter {

    boolean start();
}
