/*
 * Contract for views: receive a presenter and toggle a no-data display from a flag.
 */
package cn.britenor.android.jyq.utils.base;

public interface BaseView<T> {
    void setPresenter(T t);

	void displayNoData(boolean isdata);
}
