/*
 * Draws a vertical index of letters, each in an equal slice of the height, and maps touches to
 * those slices. Touch handling keeps the selected index in choose and reports each new letter to
 * the listener. It also puts that letter in the optional overlay TextView and redraws. Lifting or
 * cancelling the touch clears the selection and hides the overlay. setLetter replaces the letters,
 * and they appear in the TreeSet's sorted order.
 */
package cn.britenor.android.jyq.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

/**
 * Vertical index of letters along a list. Touching or dragging over a letter reports it to the
 * OnTouchingLetterChangedListener and shows it big in the given TextView until the finger lifts.
 */
public class SideBar extends View {
    private List<String> letters = new ArrayList<>();
    /**
     * Index of the highlighted letter, or -1 when no touch is in progress.
     */
    private int choose = -1;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private TextView mTextDialog;
    private OnTouchingLetterChangedListener onTouchingLetterChangedListener;

    public SideBar(Context context) {
        super(context);
        init();
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // 12 sp in pixels, so the letters follow the user's font-size setting.
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setTextView(TextView textDialog) {
        this.mTextDialog = textDialog;
    }

    public void setLetter(TreeSet<String> letterSet) {
        // Copies the set into a list for indexed access. Clearing choose drops any highlight that
        // would point into the old letters.
        letters = new ArrayList<>(letterSet);
        choose = -1;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (letters.isEmpty()) {
            return;
        }
        int width = getWidth();
        // Each letter gets an equal band, e.g. 260 px for 26 letters gives 10 px per letter.
        float singleHeight = (float) getHeight() / letters.size();
        for (int i = 0; i < letters.size(); i++) {
            paint.setColor(i == choose ? Color.parseColor("#368abf") : Color.parseColor("#666666"));
            // Offsets the baseline by half of (descent + ascent) so each glyph is centred
            // vertically in its band, not sitting on the band's middle line.
            float y = singleHeight * i + singleHeight / 2 - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(letters.get(i), width / 2f, y, paint);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (letters.isEmpty()) {
            return super.dispatchTouchEvent(event);
        }
        final int action = event.getAction();
        // Maps the touch height to a band, e.g. y=105 with height 260 and 26 letters gives 10.5,
        // cut to 10. Touches above or below the view give values outside 0..size-1, and the range
        // check below drops them.
        final int c = (int) (event.getY() / getHeight() * letters.size());
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            choose = -1;
            invalidate();
            if (mTextDialog != null) {
                mTextDialog.setVisibility(View.INVISIBLE);
            }
        } else if (choose != c && c >= 0 && c < letters.size()) {
            choose = c;
            String letter = letters.get(c);
            if (onTouchingLetterChangedListener != null) {
                onTouchingLetterChangedListener.onTouchingLetterChanged(letter);
            }
            if (mTextDialog != null) {
                mTextDialog.setText(letter);
                mTextDialog.setVisibility(View.VISIBLE);
            }
            invalidate();
        }
        // Taking every event keeps the following moves and the final up coming here.
        return true;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.onTouchingLetterChangedListener = listener;
    }

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }
}
