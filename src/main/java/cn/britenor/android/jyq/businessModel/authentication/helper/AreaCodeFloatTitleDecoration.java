/*
 * Draws group headers for a list of area codes kept in mDatas and matched to rows by layout
 * position. Each item that starts a new tag group gets a band mTitleHeight tall above it.
 * getItemOffsets opens the space for that band and onDraw paints it. onDrawOver pins the first
 * visible item's header to the top of the list and slides it upward when the next group's first
 * row reaches it. All three read the same list, so it must stay in step with the adapter.
 */
package cn.britenor.android.jyq.businessModel.authentication.helper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;

import cn.britenor.android.jyq.businessModel.authentication.object.AreaCodeItem;

import java.util.List;

/**
 * RecyclerView 的悬浮标题分隔线
 */
public class AreaCodeFloatTitleDecoration extends RecyclerView.ItemDecoration {
    /**
     * The colors are shared by every instance: one fills the header band, the other draws the tag
     * text.
     */
    private static int COLOR_TITLE_BG = Color.parseColor("#F0F0F7");
    private static int COLOR_TITLE_FONT = Color.parseColor("#888888");
    private Paint mPaint;
    private int mTitleHeight;//title的高度
    private int mTitleFontSize;//title字体大小
    private int mTitleMarginLeft;
    /**
     * Filled by getTextBounds on each draw and reused to avoid allocating during drawing.
     */
    private Rect mBounds;
    private List<AreaCodeItem> mDatas;
    private LayoutInflater mInflater;

    public AreaCodeFloatTitleDecoration(Context context, List<AreaCodeItem> datas) {
        mDatas = datas;
        mPaint = new Paint();
        mBounds = new Rect();
        // 25dp is turned into pixels, so on a density-2 screen mTitleHeight is 50px.
        mTitleHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 25, context.getResources().getDisplayMetrics());
        mTitleFontSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13, context.getResources().getDisplayMetrics());
        // The left text margin uses SP units, so it scales with the user's font-size setting, as
        // the text does.
        mTitleMarginLeft = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, context.getResources().getDisplayMetrics());
        mPaint.setTextSize(mTitleFontSize);
        mPaint.setAntiAlias(true);
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Draws a title band above each visible child that starts a tag group: position 0, or an item
     * whose non-null tag differs from the previous item's tag. These conditions must match
     * getItemOffsets, which opens the space the band is painted into. A null tag at position 0
     * leaves its band blank.
     */
    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();
        final int childCount = parent.getChildCount();
        for (int position = 0; position < childCount; position++) {
            View child = parent.getChildAt(position);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                    .getLayoutParams();
            // A view being removed can report -1 (NO_POSITION); such children are skipped.
            int itemPisition = params.getViewLayoutPosition();
            if (itemPisition > -1) {
                if (itemPisition == 0 && mDatas.get(itemPisition).getTag() != null) {
                    drawTitleArea(c, left, right, child, params, itemPisition);
                } else {
                    // Any exception while comparing with the previous item is swallowed, and that
                    // child then gets no band.
                    try {
                        if (mDatas.get(itemPisition).getTag() != null && !mDatas.get(itemPisition).getTag().equals(mDatas.get(itemPisition - 1).getTag())) {
                            drawTitleArea(c, left, right, child, params, itemPisition);
                        }
                    } catch (Exception e) {
                    }
                }
            }
        }
    }

    private void drawTitleArea(Canvas c, int left, int right, View child, RecyclerView.LayoutParams params, int itemPosition) {
        mPaint.setColor(COLOR_TITLE_BG);
        // The band fills exactly the gap getItemOffsets opened: from mTitleHeight above the
        // child's top (less its top margin) down to that top.
        c.drawRect(left, child.getTop() - params.topMargin - mTitleHeight, right, child.getTop() - params.topMargin, mPaint);
        mPaint.setColor(COLOR_TITLE_FONT);
        mPaint.getTextBounds(mDatas.get(itemPosition).getTag(), 0, mDatas.get(itemPosition).getTag().length(), mBounds);
        // Vertical centering example: with mTitleHeight 50 and text bounds 20 tall, the baseline
        // sits at top − (25 − 10) = top − 15, which puts the text near the middle of the band.
        c.drawText(mDatas.get(itemPosition).getTag(), child.getPaddingLeft() + mTitleMarginLeft, child.getTop() - params.topMargin - (mTitleHeight / 2 - mBounds.height() / 2), mPaint);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // The cast requires a LinearLayoutManager; any other layout manager throws
        // ClassCastException here.
        int pos = ((LinearLayoutManager) parent.getLayoutManager()).findFirstVisibleItemPosition();
        // 列表为空时没有可悬浮的标题
        if (pos == RecyclerView.NO_POSITION)
            return;
        String tag = mDatas.get(pos).getTag();
        // 没有标签时不绘制悬浮标题
        if (tag == null)
            return;
        View child = parent.findViewHolderForLayoutPosition(pos).itemView;
        boolean flag = false;
        // Push-up example: the next item starts a new group, the child has height 100 and top −70,
        // so its bottom is at 30, and mTitleHeight is 50. The canvas is shifted by 30 − 50 = −20,
        // so the pinned header ends where the outgoing group ends.
        if ((pos + 1) < mDatas.size() && tag != null) {
            if (!tag.equals(mDatas.get(pos + 1).getTag())) {
                if (child.getHeight() + child.getTop() < mTitleHeight) {
                    c.save();//保存画布当前的状态
                    flag = true;
                    c.translate(0, child.getHeight() + child.getTop() - mTitleHeight);
                }
            }
        }
        mPaint.setColor(COLOR_TITLE_BG);
        // The pinned band spans the list's width inside its padding, starting at the top padding.
        c.drawRect(parent.getPaddingLeft(), parent.getPaddingTop(), parent.getRight() - parent.getPaddingRight(), parent.getPaddingTop() + mTitleHeight, mPaint);
        mPaint.setColor(COLOR_TITLE_FONT);
        mPaint.getTextBounds(tag, 0, tag.length(), mBounds);
        c.drawText(tag, child.getPaddingLeft() + mTitleMarginLeft, parent.getPaddingTop() + mTitleHeight - (mTitleHeight / 2 - mBounds.height() / 2), mPaint);
        // restore runs only when save ran, which keeps save and restore calls balanced.
        if (flag)
            c.restore();//恢复画布到之前保存的状态
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        try {
            int pos = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
            if (pos > -1) {
                if (pos == 0) {
                    // Position 0 always gets space, even with a null tag, which leaves the blank
                    // band that onDraw skips.
                    outRect.set(0, mTitleHeight, 0, 0);
                } else {
                    // Later items get space only when their tag is non-null and differs from the
                    // previous one, so a null-tagged item never opens a new group.
                    if (mDatas.get(pos).getTag() != null && !mDatas.get(pos).getTag().equals(mDatas.get(pos - 1).getTag())) {
                        outRect.set(0, mTitleHeight, 0, 0);
                    } else {
                        outRect.set(0, 0, 0, 0);
                    }
                }
            }
        } catch (Exception e) {
        }
    }
}
