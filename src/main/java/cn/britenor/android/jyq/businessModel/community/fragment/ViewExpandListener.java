/*
 * Callback for a view moved by dx and dy, opened or closed.
 */
package cn.britenor.android.jyq.businessModel.community.fragment;

public interface ViewExpandListener {
    void viewExpand(int dx,int dy);

    void viewOpen();

    void viewClose();
}
