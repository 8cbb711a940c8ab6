/*
 * Adds equal left and right spacing to every RecyclerView item, and top spacing only above the
 * item at layout position 0; no bottom spacing is set.
 */
package cn.britenor.android.jyq.businessModel.moment.adapter;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class DynamicPhotoDecoration extends RecyclerView.ItemDecoration {
    private int space;

    public DynamicPhotoDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = space;
        outRect.right = space;
        outRect.top = space;
        // The top assignment above is overwritten here: position 0 keeps space and every other
        // position gets 0.
        int childLayoutPosition = parent.getChildLayoutPosition(view);
        if (childLayoutPosition == 0){
            outRect.top = space;
        }else {
            outRect.top = 0;
        }
    }
}
