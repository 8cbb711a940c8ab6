/*
 * Single-method callback that is handed a SwipeMenu through create.
 */
package cn.britenor.android.jyq.widget.swipemenulistview;

public interface SwipeMenuCreator {

	void create(SwipeMenu menu);

}
