// Stand-in for AlertView (com.bigkoo.alertview.OnItemClickListener): o is the AlertView, position
// the index of the tapped item (destructive items first, then the others), -1 for cancel.
package com.bigkoo.alertview;

public interface OnItemClickListener {

    void onItemClick(Object o, int position);
}
