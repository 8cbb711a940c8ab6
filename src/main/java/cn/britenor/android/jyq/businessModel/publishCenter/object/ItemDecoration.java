/*
 * Draws a divider drawable below each visible list row except the first and last adapter
 * positions, and reserves the divider's height below every row.
 */
package cn.britenor.android.jyq.businessModel.publishCenter.object;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.britenor.android.jyq.R;

public class ItemDecoration extends RecyclerView.ItemDecoration {
    Drawable mDivider;

    public ItemDecoration(Context context) {

        // The two-argument getDrawable with a theme exists only from API 21, so older versions use
        // the one-argument form.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mDivider = context.getResources().getDrawable(R.drawable.item_space, null);
        }else{
            mDivider = context.getResources().getDrawable(R.drawable.item_space);
        }
    }


    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        final int childCount = parent.getChildCount();

        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            int position = parent.getChildLayoutPosition(child);
            // With 5 items, dividers are drawn under positions 1, 2 and 3; positions 0 and 4 are
            // skipped.
            if (position == 0 || position == state.getItemCount() - 1){
                continue;
            }
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The divider starts below the child's bottom margin and spans the parent's width
            // inside its padding.
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + mDivider.getIntrinsicHeight();
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The offset is applied to every row, including the first and last, so those rows get the
        // gap without a drawn divider.
        outRect.bottom = mDivider.getIntrinsicHeight();
    }
}
