/*
 * Shows a drop-down list of PopBean choices over an Activity. The constructor inflates one
 * TextView per bean into the popup's LinearLayout and keeps them in views. Clicking an item
 * records it as currentTextView, reports its key and value to the OnPopItemClickListener, and
 * dismisses the popup. Both show methods dim the Activity window to half opacity and highlight the
 * current choice, and the dismiss listener restores full opacity, so the window stays dimmed only
 * while the popup is open.
 */
package cn.britenor.android.jyq.widget.filter;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.utils.DensityUtil;
import cn.britenor.android.jyq.widget.filter.bean.PopBean;

import java.util.ArrayList;
import java.util.List;

public class PopFilter extends PopupWindow {


    private List<PopBean> list;
    /**
     * The choice highlighted on the next show. It stays null until a click or a call to
     * setCurrentTextView, and while it is null the first item is highlighted instead.
     */
    private TextView currentTextView;

    /**
     * The view should be one of this popup's item views. Any other non-null view matches none of
     * them, which leaves every item unselected.
     */
    public void setCurrentTextView(TextView currentTextView) {
        this.currentTextView = currentTextView;
    }

    OnPopItemClickListener onPopItemClickListener;

    private Activity activity;
    private List<TextView> views;


    public PopFilter(final Activity activity, List<PopBean> list) {
        LinearLayout inflate = (LinearLayout) View.inflate(activity, R.layout.popwindow_goods, null);

        this.activity = activity;
        setContentView(inflate);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A transparent background together with outside touch and focus lets a touch outside the
        // popup or the back key dismiss it.
        setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        setOutsideTouchable(true);
        setFocusable(true);

        this.list = list;
        if (list != null && list.size() > 0) {

            views = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                final PopBean popBean = list.get(i);
                View view = View.inflate(activity, R.layout.pop_item, null);
                final TextView tvTag = (TextView) view.findViewById(R.id.tvTag);

                tvTag.setText(popBean.getValue());
                tvTag.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Recorded before the callback, so the next show highlights this item.
                        currentTextView = tvTag;

                        if (onPopItemClickListener != null) {
                            onPopItemClickListener.onPopitemClick(tvTag, popBean.getKey(), popBean.getValue());
                        }
                        // Dismissing fires the dismiss listener, which restores the window's full
                        // opacity.
                        dismiss();
                    }
                });

                inflate.addView(view);
                views.add(tvTag);
            }

            // The height passed to DensityUtil.dp2px is 44 per item plus 10; for example, three
            // items give 142. With no items the height is never set here.
            setHeight(DensityUtil.dp2px(activity,list.size() * 44 + 10));
        }

        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams layoutParams = activity.getWindow().getAttributes();
                layoutParams.alpha = 1f;
                activity.getWindow().setAttributes(layoutParams);
            }
        });


    }


    /**
     * Shows the popup below anchor and then dims the Activity window. The matching restore happens
     * in the dismiss listener.
     */
    @Override
    public void showAsDropDown(View anchor) {
        super.showAsDropDown(anchor);

        WindowManager.LayoutParams layoutParams = activity.getWindow().getAttributes();
        layoutParams.alpha = 0.5f;
        activity.getWindow().setAttributes(layoutParams);

        setSelectTextView();
    }

    /**
     * Places the popup with no gravity at x 10, with y just below parent: parent's top in its
     * window plus its height. For example, a parent at y 200 that is 48 tall puts the popup at y
     * 248.
     */
    public void showlocation(View parent) {
        int[] location = new int[2];
        parent.getLocationInWindow(location);
        showAtLocation(parent, 0, 10, location[1] + parent.getHeight());

        WindowManager.LayoutParams layoutParams = activity.getWindow().getAttributes();
        layoutParams.alpha = 0.5f;
        activity.getWindow().setAttributes(layoutParams);

        setSelectTextView();
    }

    /**
     * Selects the item identical to currentTextView and deselects every other item. Only when
     * currentTextView is null is the first item selected as a default.
     */
    private void setSelectTextView() {
        if (views != null && views.size() > 0) {
            for (int i = 0; i < views.size(); i++) {
                TextView textView = views.get(i);
                if (textView == currentTextView) {
                    textView.setSelected(true);
                } else {
                    textView.setSelected(false);
                }
            }

            if (currentTextView == null) {
                views.get(0).setSelected(true);
            }
        }
    }

    public void setOnPopItemClickListener(OnPopItemClickListener onPopItemClickListener) {
        this.onPopItemClickListener = onPopItemClickListener;

    }

    public interface OnPopItemClickListener {
        /**
         * @param textView 点击的itemview
         * @param popKey   pop项的name
         * @param popValue pop项的value
         */
        void onPopitemClick(TextView textView, String popKey, String popValue);
    }


}
