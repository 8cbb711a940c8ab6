/*
 * Draws a centred row of dots, one per list item, and highlights the dot of the first visible
 * item. setRecyclerView attaches a scroll listener and sets the dot count. On each scroll the
 * listener reads the first visible position from a LinearLayoutManager, stores it in current and
 * redraws. Size comes from the count, the density-scaled radius and gap, and the padding.
 */
package cn.britenor.android.jyq.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

/**
 * Row of dots, one per item of a RecyclerView; the dot of the first visible item is drawn solid,
 * the others faded. Follows the list as it scrolls.
 */
public class RecyclerIndicator extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RecyclerView recyclerView;
    private int count;
    private int current;
    private float radius;
    private float gap;

    public RecyclerIndicator(Context context) {
        super(context);
        init();
    }

    public RecyclerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        float density = getResources().getDisplayMetrics().density;
        // A 3 dp radius, so each dot is 6 dp across, with 6 dp between dots.
        radius = 3 * density;
        gap = 6 * density;
    }

    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView rv, int dx, int dy) {
            RecyclerView.LayoutManager layoutManager = rv.getLayoutManager();
            // Other layout managers are ignored, and the highlight then stays where it was.
            if (layoutManager instanceof LinearLayoutManager) {
                int position = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                // findFirstVisibleItemPosition gives -1 when nothing is laid out, so that case is
                // skipped. Redraws happen only when the position actually changes.
                if (position >= 0 && position != current) {
                    current = position;
                    invalidate();
                }
            }
        }
    };

    public void setRecyclerView(RecyclerView recyclerView, int count) {
        // Detaches the shared listener from the list used before, so that only one list moves the
        // highlight.
        if (this.recyclerView != null) {
            this.recyclerView.removeOnScrollListener(scrollListener);
        }
        this.recyclerView = recyclerView;
        this.count = count;
        this.current = 0;
        recyclerView.addOnScrollListener(scrollListener);
        // A single item or none needs no indicator, so the view is removed from layout.
        setVisibility(count > 1 ? VISIBLE : GONE);
        // The measured width depends on count, so a new layout is needed as well as a redraw.
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: count 3 at density 2 (radius 6, gap 12) gives 3*12 + 2*12 = 60 px plus padding.
        // With count 0 the max keeps the gap term at zero.
        int width = (int) (count * 2 * radius + Math.max(0, count - 1) * gap) + getPaddingLeft() + getPaddingRight();
        int height = (int) (2 * radius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (count <= 0) {
            return;
        }
        float total = count * 2 * radius + (count - 1) * gap;
        // Centres the whole row in the actual width; the x of a circle is its centre, hence the
        // added radius.
        float x = (getWidth() - total) / 2 + radius;
        float y = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            // Unselected dots are white at half alpha (0x80).
            paint.setColor(i == current ? Color.WHITE : Color.parseColor("#80ffffff"));
            canvas.drawCircle(x, y, radius, paint);
            x += 2 * radius + gap;
        }
    }
}
