/*
 * Item decoration that pushes the item at adapter position 0 down by 10 dp; every other item keeps
 * the zero offsets set by the super call.
 */
package cn.britenor.android.jyq.utils;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 为RecyclerView第一个条目顶部留出间距
 */
public class RecyclerHeaderTopItemDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        //获取条目在适配器中的位置
        int num = ((RecyclerView.LayoutParams)view.getLayoutParams()).getViewAdapterPosition();
        //判断是不是第一个item
        if(num == 0){
            outRect.set(0, DensityUtil.dp2px(10), 0, 0);
        }
    }

}
