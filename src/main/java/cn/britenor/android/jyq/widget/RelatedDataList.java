/*
 * Stacks a title row over an XRecyclerView in code. The title sits on the left and a "more" label
 * on the right, and a tap on "more" goes to OnMoreClickListener. The list has pull to refresh,
 * load more and nested scrolling switched off at build time. The public setters mostly forward to
 * the inner list, and getDataList gives direct access for anything they don't cover. Callers
 * supply the adapter, title and loading listener.
 */
package cn.britenor.android.jyq.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.widget.xrecycler.XRecyclerView;

/**
 * A titled block of related items: a title row with a "more" link over a list. The list is an
 * XRecyclerView; pull to refresh and load more stay off until turned on.
 */
public class RelatedDataList extends LinearLayout {
    private TextView tvTitle;
    private TextView tvMore;
    private XRecyclerView dataList;
    private OnMoreClickListener onMoreClickListener;

    public RelatedDataList(Context context) {
        super(context);
        init(context);
    }

    public RelatedDataList(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        // 15 dp in pixels, used as side padding for the title row; the top and bottom padding is
        // half of it.
        int padding = (int) (15 * getResources().getDisplayMetrics().density);

        RelativeLayout titleRow = new RelativeLayout(context);
        titleRow.setPadding(padding, padding / 2, padding, padding / 2);
        tvTitle = new TextView(context);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tvTitle.setTextColor(Color.BLACK);
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Pins the title to the left edge and the "more" label to the right edge, both centred
        // vertically, so a long title can run under the label rather than push it.
        titleParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        titleParams.addRule(RelativeLayout.CENTER_VERTICAL);
        titleRow.addView(tvTitle, titleParams);
        tvMore = new TextView(context);
        tvMore.setText(R.string.more);
        tvMore.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        tvMore.setTextColor(Color.parseColor("#828282"));
        tvMore.setGravity(Gravity.CENTER_VERTICAL);
        RelativeLayout.LayoutParams moreParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        moreParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        moreParams.addRule(RelativeLayout.CENTER_VERTICAL);
        titleRow.addView(tvMore, moreParams);
        // Only the "more" label is clickable, not the whole title row. With no listener the tap is
        // ignored.
        tvMore.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onMoreClickListener != null) {
                    onMoreClickListener.onClick();
                }
            }
        });
        addView(titleRow, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        dataList = new XRecyclerView(context);
        // Lays items out in a vertical list.
        dataList.setLayoutManager(new CatchCrashLinearLayoutManager(context));
        // Both features start off, so the block shows a fixed list until a caller turns them back
        // on through the setters below.
        dataList.setPullRefreshEnabled(false);
        dataList.setLoadingMoreEnabled(false);
        // Turns off nested scrolling for the list, so a scrolling container that holds this block
        // does the scrolling.
        dataList.setNestedScrollingEnabled(false);
        // The list takes all height left under the title row.
        addView(dataList, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Exposes the inner list for settings the wrapper methods don't cover.
     */
    public XRecyclerView getDataList() {
        return dataList;
    }

    public void setDataListAdapter(RecyclerView.Adapter adapter) {
        dataList.setAdapter(adapter);
    }

    public void setTitleText(String title) {
        tvTitle.setText(title);
    }

    /**
     * Takes a View visibility constant such as View.VISIBLE or View.GONE.
     */
    public void setMoreVisibility(int visibility) {
        tvMore.setVisibility(visibility);
    }

    /**
     * Re-enables the settings turned off in init; the loading callbacks come through
     * setLoadingListener.
     */
    public void setLoadingMoreEnabled(boolean enabled) {
        dataList.setLoadingMoreEnabled(enabled);
    }

    public void setPullRefreshEnabled(boolean enabled) {
        dataList.setPullRefreshEnabled(enabled);
    }

    public void setLoadingListener(XRecyclerView.LoadingListener listener) {
        dataList.setLoadingListener(listener);
    }

    public void autoRefresh() {
        dataList.autoRefresh();
    }

    public void setOnMoreClickListener(OnMoreClickListener onMoreClickListener) {
        this.onMoreClickListener = onMoreClickListener;
    }

    public interface OnMoreClickListener {
        void onClick();
    }
}
