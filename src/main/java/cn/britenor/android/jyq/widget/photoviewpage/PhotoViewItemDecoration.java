/*
 * Spaces the cells of a horizontal RecyclerView: each item takes half the gap on both sides, so
 * two neighbours add up to one full gap, and the first item gets a full gap on its left.
 */
package cn.britenor.android.jyq.widget.photoviewpage;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class PhotoViewItemDecoration extends RecyclerView.ItemDecoration {
    private int space;

    public PhotoViewItemDecoration(int space) {
        this.space = space;
    }


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        //每一项左右各留一半间距
        outRect.left = space / 2;
        // Integer division: with space 15 each side gets 7, so neighbours end up 14 apart.
        outRect.right = space / 2;
        //第一项左边留完整间距
        if(parent.getChildLayoutPosition(view) == 0 ) {
            outRect.left = space ;
        }
    }
}
