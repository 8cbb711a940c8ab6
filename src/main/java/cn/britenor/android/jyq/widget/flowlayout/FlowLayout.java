/*
 * Lays out its children left to right in lines, starting a new line when the next child plus its
 * horizontal margins would exceed the width inside the padding. onMeasure runs this wrapping to
 * size the group. onLayout repeats it on the actual width, storing each line's views and height in
 * mAllViews and mLineHeight before placing children line by line. The setData and setDataMap
 * methods inflate tag views whose String tag is their text, and whose delete control removes the
 * view and reports that text to flowOnClickListenr. Every child must carry MarginLayoutParams,
 * since both passes cast to that type.
 */
package cn.britenor.android.jyq.widget.flowlayout;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FlowLayout extends ViewGroup {
    /**
     * Rebuilt on every onLayout, with one list of views per line, matched by index with
     * mLineHeight.
     */
    private List<List<View>> mAllViews = new ArrayList<List<View>>();
    private List<Integer> mLineHeight = new ArrayList<Integer>();

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public FlowLayout(Context context) {
        this(context, null);
    }

    /**
     * 测量所有的childView的宽和高
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        //存储Flowlayout的最终宽和高
        int width = 0;
        int height = 0;

        //当前行的宽和高
        int lineWidth = 0;
        int lineHeight = 0;

        int cCount = getChildCount();
        for (int i = 0; i < cCount; i++) {

            View child = getChildAt(i);
            // Gone children take no space in either pass.
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            //获取子View的MarginLayoutParams
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();

            //子View占用的宽
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            //子View占用的高
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;


            // The wrap test runs against the inner width. For example, with an inner width of 300
            // and children 120, 120 and 100 wide including margins, 120+120=240 fits but
            // 240+100=340 does not, so the third child starts a second line. The content width is
            // then max(240, 100)=240, and the height is the sum of both line heights.
            if (lineWidth + childWidth > widthSize - getPaddingLeft() - getPaddingRight()) {
                // 换行
                width = Math.max(width, lineWidth); // 宽取最大值
                lineWidth = childWidth;

                height += lineHeight;
                lineHeight = childHeight;
            } else {
                //不换行
                // 叠加行宽
                lineWidth += childWidth;
                //得到当前行的最大高度
                lineHeight = Math.max(lineHeight, childHeight);
            }

        }
        // The last line never reaches the wrap branch, so it is added in after the loop.
        width = Math.max(width, lineWidth);
        height += lineHeight;

        Log.e("TAG", "sizeWidth = " + widthSize);
        Log.e("TAG", "sizeHeight = " + heightSize);

        // An EXACTLY spec uses the given size unchanged. Any other mode uses the wrapped content
        // size plus padding.
        setMeasuredDimension(widthMode == MeasureSpec.EXACTLY ? widthSize : width + getPaddingLeft() + getPaddingRight(),
                heightMode == MeasureSpec.EXACTLY ? heightSize : height + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        //清理以前的View
        mAllViews.clear();
        mLineHeight.clear();
        // 对所有的childView进行布局
        // 当前ViewGroup的宽度
        int width = getWidth();

        // This pass wraps against getWidth(), the size actually assigned, rather than the spec
        // that onMeasure received.
        int lineWidth = 0;
        int lineHeight = 0;

        List<View> lineViews = new ArrayList<View>();

        int cCount = getChildCount();
        for (int i = 0; i < cCount; i++) {

            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();

            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            // 如果需要换行
            if (childWidth + lineWidth + lp.leftMargin + lp.rightMargin > width - getPaddingLeft() - getPaddingRight()) {
                // 记录LineHeight
                mLineHeight.add(lineHeight);
                // 记录当前行的Views
                mAllViews.add(lineViews);
                // 重置行的宽高
                lineWidth = 0;
                // If a child is too wide even for an empty line, that empty line is closed with
                // height 0 and adds no vertical offset. The wide child then sits alone on the next
                // line.
                lineHeight = childHeight + lp.topMargin + lp.bottomMargin;
                // 重置view的集合
                lineViews = new ArrayList<View>();

            }
            lineWidth += childWidth + lp.leftMargin + lp.rightMargin;
            lineHeight = Math.max(lineHeight, childHeight + lp.topMargin + lp.bottomMargin);
            lineViews.add(child);
        }
        // 处理最后一行
        mLineHeight.add(lineHeight);
        mAllViews.add(lineViews);

        //设置子View的位置
        int left = getPaddingLeft();
        int top = getPaddingTop();

        //行数
        int lineNums = mAllViews.size();

        for (int i = 0; i < lineNums; i++) {
            //当前行的views和高度
            lineViews = mAllViews.get(i);
            lineHeight = mLineHeight.get(i);

            for (int j = 0; j < lineViews.size(); j++) {

                View child = lineViews.get(j);
                if (child.getVisibility() == GONE) {
                    continue;
                }

                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();

                //计算childView的left,top,right,bottom
                int lc = left + lp.leftMargin;
                // Each child's box starts at its margin offsets. left then advances by the child's
                // width plus both margins, and top advances by the whole line height, which
                // already includes the vertical margins.
                int tc = top + lp.topMargin;
                int rc = lc + child.getMeasuredWidth();
                int bc = tc + child.getMeasuredHeight();
                child.layout(lc, tc, rc, bc);
                left += child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            }
            left = getPaddingLeft();
            top += lineHeight;
        }


    }

    /**
     * Children declared in XML get MarginLayoutParams here, which matches the casts in onMeasure
     * and onLayout.
     */
    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    /**
     * Appends one deletable tag through addTag2. Null or empty text is ignored, and existing tags
     * are kept.
     */
    public void setData(String tag) {
        if (!TextUtils.isEmpty(tag)) {
            addTag2(tag,true);
        }
    }

    private void addTag2(String tag, boolean isDel) {
        MarginLayoutParams layoutParams = new MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The right margin comes from DensityUtil.dp2px(10), unlike the fixed 40 px that addTag
        // uses.
        layoutParams.rightMargin = DensityUtil.dp2px(10);

        final View view = View.inflate(getContext(), R.layout.layout_tag2, null);
        TextView tvTag = (TextView) view.findViewById(R.id.tvTag);
        View viDel = view.findViewById(R.id.viDel);

        tvTag.setText(tag);
        // The view's tag holds the text, and retainView and the delete callback read it back as a
        // String.
        view.setTag(tag);

        if (isDel){
            viDel.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The view is removed before the callback, so the listener sees the layout
                    // without this tag.
                    removeView(view);
                    if (flowOnClickListenr != null){
                        flowOnClickListenr.onDeleteClick((String)view.getTag());
                    }
                }
            });
        }else {
            viDel.setVisibility(GONE);
        }

        addView(view,layoutParams);
    }

    /**
     * retainView first drops children whose text is not in oldTag, and then every entry of list is
     * appended, even one whose text matches a kept tag. With oldTag null or empty, nothing is
     * removed. isEdit decides whether the new tags get an active delete control.
     */
    public void setData(List<String> list,boolean isEdit,List<String> oldTag) {
        retainView(oldTag);
        if (list != null)
        for (String tag : list){
            addTag(tag,isEdit);
        }
    }

    /**
     * Replaces all children. Each map supplies the text under "name", and its delete control is
     * active only when "show" equals "1"; otherwise the control is hidden.
     */
    public void setDataMap(List<Map<String,String>> list) {
        removeAllViews();
        if (list != null)
        for (int i = 0 ; i < list.size() ; i ++){
            addTag(list.get(i));
        }
    }

    private void addTag(String tag,boolean isDel) {
        MarginLayoutParams layoutParams = new MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.rightMargin = 40;

        final View view = View.inflate(getContext(), R.layout.layout_tag, null);
        TextView tvTag = (TextView) view.findViewById(R.id.tvTag);
        View viDel = view.findViewById(R.id.viDel);

        tvTag.setText(tag);
        view.setTag(tag);

        if (isDel){
            viDel.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    removeView(view);
                    if (flowOnClickListenr != null){
                        flowOnClickListenr.onDeleteClick((String)view.getTag());
                    }
                }
            });
        }else {
            viDel.setVisibility(GONE);
        }

        addView(view,layoutParams);
    }

    private void addTag(Map<String, String> stringStringMap) {
        MarginLayoutParams layoutParams = new MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.rightMargin = 40;
        // Top and bottom margins count toward the line heights in both passes, which spaces the
        // rows apart.
        layoutParams.topMargin = 6;
        layoutParams.bottomMargin = 35;

        final View view = View.inflate(getContext(), R.layout.layout_tag, null);
        TextView tvTag = (TextView) view.findViewById(R.id.tvTag);
        View viDel = view.findViewById(R.id.viDel);

        String title = stringStringMap.get("name");
        String isShowDel = stringStringMap.get("show");
        tvTag.setText(title);
        view.setTag(title);

        if ("1".equals(isShowDel)){
            viDel.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    removeView(view);
                    if (flowOnClickListenr != null){
                        flowOnClickListenr.onDeleteClick((String)view.getTag());
                    }
                }
            });
        }else {
            viDel.setVisibility(GONE);
        }

        addView(view,layoutParams);

    }

    /**
     * Keeps only children whose String tag appears in list. Children without a String tag are
     * always kept, and a null or empty list keeps everything.
     */
    public void retainView(List<String> list) {
        int childCount = getChildCount();
        int tagSize = list == null ? 0 : list.size();

        if (childCount > 0 && tagSize >0){

            // 从后往前遍历，移除子View时不影响未遍历的下标
            for (int i = childCount - 1 ; i >= 0 ; i--){
                View view = getChildAt(i);
                if (view.getTag() instanceof String) {
                    if (!list.contains((String)view.getTag())){
                        removeView(view);
                    }
                }

            }
        }
    }

    public interface FlowOnClickListenr{
        void onDeleteClick(String flow);
    }

    /**
     * Shared by every delete control. When it is null, deleting still removes the view but reports
     * nothing.
     */
    public FlowOnClickListenr flowOnClickListenr ;

    public void setFlowOnClickListenr(FlowOnClickListenr flowOnClickListenr) {
        this.flowOnClickListenr = flowOnClickListenr;
    }
}
