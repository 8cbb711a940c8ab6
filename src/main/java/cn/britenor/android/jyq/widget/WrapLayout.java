/*
 * Lays out a set of single-line text chips left to right, starting a new row whenever the next
 * chip would pass the available width. Each setData overload turns its input into a String array
 * and passes it to createChild, which replaces all children with TextViews or Buttons according to
 * style, sets padding in dp and margins as given, and wires each chip's click to MarkClickListener
 * with its index. onMeasure adds up row heights to size the view, and onLayout repeats the row
 * split into mAllViews and mLineHeight before placing children; with showInList both stop at two
 * rows. Style, text size and color are read only when chips are created, so they must be set
 * before setData.
 */
package cn.britenor.android.jyq.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.common.object.Tag;
import cn.britenor.android.jyq.businessModel.market.object.BaseCollectionObject;
import cn.britenor.android.jyq.utils.DisplayUtil;

import com.apkfuns.logutils.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 流式布局
 */
public class WrapLayout extends ViewGroup {
    /**
     * Kept for dip2px in onMeasure, where the 10 dp bottom space is computed.
     */
    private Context context;
    /**
     * Public instance values that setStyle callers pass and createChild compares style against.
     */
    public int TEXTVIEW_STYLE = 0;
    public int BUTTON_STYLE = 1;
    /**
     * Holds the chip being built in createChild and is reassigned on every loop pass.
     */
    private View btn;
    /**
     * In sp, because createChild passes it to setTextSize.
     */
    private float textSize = 12;
    /**
     * Starts at 0, which equals TEXTVIEW_STYLE, so TextView chips are the default.
     */
    private int style;
    /**
     * When true, onMeasure stops after the first wrap and onLayout places at most two rows.
     */
    private boolean showInList;
    private int textColor = Color.GRAY;

    public WrapLayout(Context context) {
        super(context);
        init(context, null);
    }

    public WrapLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);

    }

    private void init(Context context, AttributeSet attrs) {
        this.context = context;
        // With no attributes (the code-only constructor), textSize and textColor keep their field
        // defaults, which match the attribute defaults.
        if (attrs != null) {
            TypedArray typedArray = this.context.obtainStyledAttributes(attrs, R.styleable.WrapLayout);
            // Indices follow the attribute order of R.styleable.WrapLayout. The size is converted
            // from pixels to sp, defaults to 12 and is capped at 12 below.
            // createChild passes it to setTextSize, which reads it as sp.
            float scaledDensity = getResources().getDisplayMetrics().scaledDensity;
            // For example, 14sp at scaledDensity 3 reads back as 42 px, divides to 14, and the cap
            // below lowers it to 12.
            textSize = typedArray.getDimension(R.styleable.WrapLayout_wraplayout_textSize, 12 * scaledDensity) / scaledDensity;
            showInList = typedArray.getBoolean(R.styleable.WrapLayout_wraplayout_showInList, false);
            if (textSize > 12) {
                textSize = 12;
            }
            LogUtils.d("WrapLayout textSize:" + textSize);
            textColor = typedArray.getColor(R.styleable.WrapLayout_wraplayout_textColor, Color.GRAY);
            typedArray.recycle();  //注意回收
        }
    }

    /**
     * Default spacing: 7 dp of left and right padding and 4 dp of top and bottom padding, with
     * margins of 7 and 4 pixels.
     */
    public void setData(String[] marks, Context context) {
        createChild(marks, context, textSize, 7, 4, 7, 4, 7, 4, 7, 4);
    }

    public void setData(BaseCollectionObject collectionObject, Context context) {
        // A null or empty tag list clears the existing children.
        removeAllViews();
        // The chained checks stop at the first null, so getTagList is only read for a non-null
        // object.
        if (collectionObject != null && collectionObject.getTagList() != null && collectionObject.getTagList().size() > 0) {
            int strs = collectionObject.getTagList().size();
            String[] tag = new String[strs];
            for (int i = 0; i < strs; i++) {
                // Each element is cast to Tag, so the list must hold only Tag objects or this
                // throws ClassCastException.
                tag[i] = ((Tag) collectionObject.getTagList().get(i)).getTagName();
            }
            createChild(tag, context, textSize, 7, 4, 7, 4, 7, 4, 7, 4);
        }

    }


    /**
     * Unlike the BaseCollectionObject overload, a null or empty list leaves the current chips in
     * place.
     */
    public void setData(List<Tag> tags, Context context) {
        if (tags != null && tags.size() > 0) {
            int strs = tags.size();
            String[] tag = new String[strs];
            for (int i = 0; i < strs; i++) {
                tag[i] = tags.get(i).getTagName();
            }
            createChild(tag, context, textSize, 7, 4, 7, 4, 7, 4, 7, 4);
        }

    }

    /**
     * Padding values are in dp and converted in createChild; margins are applied as raw pixels.
     */
    public void setData(String[] marks, Context context, int paddingLeft, int paddingTop, int paddingRight, int paddingBottom, int marginLeft, int marginTop, int marginRight, int marginBottom) {
        createChild(marks, context, textSize, paddingLeft, paddingTop, paddingRight, paddingBottom, marginLeft, marginTop, marginRight, marginBottom);
    }

    /**
     * Copies the list in order, so click positions match list indexes. A null list clears the
     * children, as an empty one does.
     */
    public void setData(List<String> marks, Context context, int paddingLeft, int paddingTop, int paddingRight, int paddingBottom, int marginLeft, int marginTop, int marginRight, int marginBottom) {
        String[] tagNameArray = new String[0];
        if (marks != null) {
            int strsize = marks.size();
            tagNameArray = new String[strsize];
            for (int i = 0; i < strsize; i++) {
                tagNameArray[i] = marks.get(i);
            }
        }
        setData(tagNameArray, context, paddingLeft, paddingTop, paddingRight, paddingBottom, marginLeft, marginTop, marginRight, marginBottom);
    }

    private void createChild(final String[] marks, Context context, float textSize, int paddingLeft, int paddingTop, int paddingRight, int paddingBottom, int marginLeft, int marginTop, int marginRight, int marginBottom) {
        // Clearing first makes every call replace the whole set instead of adding to it.
        removeAllViews();
        int length = marks.length;
        for (int i = 0; i < length; i++) {
            String value = marks[i];
            // TextView chips are one line, capped at the screen width minus 15 dp and ellipsized
            // at the end, so one long tag cannot overflow a row.
            if (style == TEXTVIEW_STYLE) {
                btn = new TextView(context);
                ((TextView) btn).setGravity(Gravity.CENTER_VERTICAL);
                ((TextView) btn).setText(value);
                ((TextView) btn).setMaxWidth(DisplayUtil.getScreenWidth(context)-DisplayUtil.dip2px(context,15));
                ((TextView) btn).setLines(1);
                ((TextView) btn).setEllipsize(TextUtils.TruncateAt.END);
                ((TextView) btn).setTextSize(textSize);
                ((TextView) btn).setTextColor(textColor);
            } else if (style == BUTTON_STYLE) {
                // Button chips get no max width or ellipsis, so their width follows the text.
                btn = new Button(context);
                ((Button) btn).setGravity(Gravity.CENTER_VERTICAL);
                ((Button) btn).setText(value);
                ((Button) btn).setTextSize(textSize);
                ((TextView) btn).setTextColor(textColor);
            }

            btn.setClickable(true);
            // Each side is converted from dp to pixels separately.
            btn.setPadding(DisplayUtil.dip2px(context, paddingLeft), DisplayUtil.dip2px(context, paddingTop), DisplayUtil.dip2px(context, paddingRight), DisplayUtil.dip2px(context, paddingBottom));


            //设置边距
            MarginLayoutParams lp = new MarginLayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // Margins are not converted, unlike the padding above; onMeasure and onLayout add them
            // to every chip's footprint.
            lp.setMargins(marginLeft, marginTop, marginRight, marginBottom);
            btn.setLayoutParams(lp);

            // Captured per pass, so each listener reports the chip's index in marks.
            final int position = i;
            btn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at click time, so setMarkClickListener may be called
                    // before or after setData.
                    if (markClickListener != null) {
                        markClickListener.clickMark(position);
                    }
                }
            });

            addView(btn);

        }

    }

    /**
     * 支持margin属性
     *
     * @param attrs
     * @return
     */
    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Lets children inflated from XML keep their margin attributes; onMeasure and onLayout
        // cast every child's params to MarginLayoutParams.
        return new MarginLayoutParams(getContext(), attrs);
    }

    /**
     * Rebuilt by each onLayout: one list of views per row, and beside it each row's height
     * including vertical margins.
     */
    private List<List<View>> mAllViews = new ArrayList<List<View>>();
    private List<Integer> mLineHeight = new ArrayList<Integer>();


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only measures as a base; setMeasuredDimension at the end replaces the size it sets.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);


        int cCount = getChildCount();
        int cHeight = 0;
        int cWidth = 0;
        int measureWidth = 0;
        int measureHeight = 0;
        for (int i = 0; i < cCount; i++) {
            View mChild = getChildAt(i);
            // Children are measured against the parent's own specs before their size plus margins
            // is compared with the row space.
            measureChild(mChild, widthMeasureSpec, heightMeasureSpec);
            MarginLayoutParams lp = (MarginLayoutParams) mChild.getLayoutParams();

            int cMeasureWidth = mChild.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int cMeasureHeight = mChild.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // For example, with 300 px of space, a row already 250 px wide and a 80 px chip, 330 >
            // 300 wraps, and the new row starts at 80.
            if (cWidth + cMeasureWidth > widthSize - getPaddingLeft() - getPaddingRight()) {
                measureWidth = Math.max(measureWidth, cWidth);
                cWidth = cMeasureWidth;
                if (showInList) {
                    // Reached at the first wrap, so cHeight is the first row's height, and later
                    // children are not measured.
                    measureHeight = 2 * cHeight;  //最多显示两行
                    break;
                } else {
                    // The finished row's height is added and the wrapping chip starts the next
                    // row.
                    measureHeight += cHeight;
                    cHeight = cMeasureHeight;
                }
            } else {
                cWidth += cMeasureWidth;
                cHeight = Math.max(cHeight, cMeasureHeight);
            }

            // The last chip closes the final row. With no children the loop does not run and only
            // the 10 dp below remains.
            if (i == cCount - 1) {
                measureHeight += cHeight;
                measureWidth = Math.max(measureWidth, cWidth);
            }
        }

        // Vertical padding is not added here; only this fixed 10 dp goes below the rows.
        measureHeight += DisplayUtil.dip2px(context,10);

        // EXACTLY takes the parent's size; any other mode takes the computed content size.
        setMeasuredDimension(
                widthMode == MeasureSpec.EXACTLY ? widthSize : measureWidth,
                heightMode == MeasureSpec.EXACTLY ? heightSize : measureHeight);
    }


    /**
     * 当View树的大小和location确定后调用
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Both lists are refilled below, so clearing prevents rows from a previous pass piling up.
        mAllViews.clear();
        mLineHeight.clear();
        // The same row space onMeasure wraps against when the width is exact.
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int cCount = getChildCount();
        int childWidth = 0;
        int childHeight = 0;
        int lineCount = 0;
        // 行高取当前行子View的最大高度
        int lineHeight = 0;
        MarginLayoutParams mlp;

        // 存储每一行的View
        List<View> lineViews = new ArrayList<View>();
        for (int i = 0; i < cCount; i++) {
            View child = getChildAt(i);
            mlp = (MarginLayoutParams) child.getLayoutParams();
            childWidth = child.getMeasuredWidth();
            childHeight = child.getMeasuredHeight();
            if (i == 3) {
                i = 3;
            }

            // Same wrap rule as onMeasure: the current row is closed before this chip when its
            // width plus margins would pass the space.
            if (lineCount + childWidth + mlp.leftMargin + mlp.rightMargin > width) {
                mLineHeight.add(lineHeight);
                mAllViews.add(lineViews);
                lineCount = 0;
                lineHeight = 0;
                lineViews = new ArrayList<View>();

            }
            lineCount += childWidth + mlp.leftMargin + mlp.rightMargin;
            childHeight += mlp.topMargin;
            // A row's height is its tallest chip plus that chip's top and bottom margins.
            lineHeight = Math.max(lineHeight, childHeight + mlp.bottomMargin);
            lineViews.add(child);
        }
        // The last row is closed after the loop; with no children this adds one empty row of
        // height 0.
        mLineHeight.add(lineHeight);
        mAllViews.add(lineViews);///add last
        ///draw
        int left = 0;
        int top = getPaddingTop();
        int lineNum = mAllViews.size();
        if (showInList && lineNum > 2) {
            lineNum = 2;  //最多显示两行
        }

        for (int i = 0; i < lineNum; i++) {
            lineViews = mAllViews.get(i);
            // childHeight is reused here to hold the row's height for moving top down.
            childHeight = mLineHeight.get(i);
            // 设置每一个item
            left = getPaddingLeft();
            for (int j = 0; j < lineViews.size(); j++) {
                View child = lineViews.get(j);
                // GONE children get no layout call and do not move left forward.
                if (child.getVisibility() == View.GONE) {
                    continue;
                }
                mlp = (MarginLayoutParams) child.getLayoutParams();

                // Each child is placed after the previous one's width plus both margins. left
                // restarts at the left padding on every line.
                int lc = left + mlp.leftMargin;
                int tc = top + mlp.topMargin;
                int rc = lc + child.getMeasuredWidth();
                int bc = tc + child.getMeasuredHeight();


                child.layout(lc, tc, rc, bc);
                left += child.getMeasuredWidth() + mlp.rightMargin + mlp.leftMargin;
            }
            // 下一行的顶部为当前行顶部加当前行高
            top += childHeight;
        }
    }

    /**
     * Receives the index, in the array passed to setData, of the clicked chip.
     */
    public interface MarkClickListener {
        void clickMark(int position);
    }

    private MarkClickListener markClickListener;

    public void setMarkClickListener(MarkClickListener markClickListener) {
        this.markClickListener = markClickListener;
    }


    /**
     * Takes TEXTVIEW_STYLE or BUTTON_STYLE, and only affects chips created by a later setData.
     */
    public void setStyle(int style) {
        this.style = style;
    }
}
