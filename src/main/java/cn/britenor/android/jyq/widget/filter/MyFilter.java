/*
 * Builds a horizontal row of filter tabs from a list of FilterBean items. initData inflates one
 * TextView per bean, stores it in itemViews and tags it with the bean's name and id. A click on
 * any tab runs disOnClick, which updates the selected state across itemViews and then reports the
 * tab to the registered OnItemClickListener. The setItemViewIsSelected overloads let callers
 * change a tab's selected state from outside. They do nothing until initData has built itemViews
 * from a non-empty list.
 */
package cn.britenor.android.jyq.widget.filter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.utils.DensityUtil;
import cn.britenor.android.jyq.utils.OnMultiClickListener;
import cn.britenor.android.jyq.widget.filter.bean.Constans;
import cn.britenor.android.jyq.widget.filter.bean.FilterBean;

import java.util.ArrayList;
import java.util.List;

public class MyFilter extends LinearLayout {

    private List<FilterBean> list;
    private OnItemClickListener onItemClickListener;
    /**
     * Tabs in list order, built by initData. disOnClick and both setItemViewIsSelected overloads
     * search this list, and it stays null until a non-empty list has been given.
     */
    private List<TextView> itemViews;

    public MyFilter(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setPadding(-40,getPaddingTop(),-40,getPaddingBottom());
    }

    public MyFilter(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setPadding(-40,getPaddingTop(),-40,getPaddingBottom());
    }

    public void initData(List<FilterBean> list) {
        this.list = list;
        // The list is stored even when null or empty, but in that case no tabs are built.
        if (list == null || list.size() == 0) return;

        itemViews = new ArrayList<>();

        for (int i = 0; i < list.size(); i++) {
            final FilterBean filterBean = list.get(i);
            View view = inflate(getContext(), R.layout.filter_item, null);
            final TextView tvFilter = (TextView) view.findViewById(R.id.tvFilter);
            tvFilter.setText(filterBean.getName());
            // The id tag is read back as an int in disOnClick and setItemViewIsSelected(int,
            // boolean). It is compared with the Constans ids to decide each tab's click handling
            // and deselection.
            tvFilter.setTag(R.id.myFilterName,filterBean.getName());
            tvFilter.setTag(R.id.myFilterId,filterBean.getId());
            int iconRes = filterBean.getIconRes();
            int iconResSelect = filterBean.getIconResSelect();
            // The icon is set only when both resource ids are positive. With either one missing,
            // the tab shows text alone.
            if (filterBean.getIconRes() > 0 && filterBean.getIconResSelect() > 0) {
                Drawable drawable = getResources().getDrawable(iconRes);
                Drawable selectedDrawable = getResources().getDrawable(iconResSelect);
                // The order of addState matters because the first matching state set wins. The
                // selected icon is checked before the not-selected one, so calling setSelected on
                // the tab swaps its right-hand icon.
                StateListDrawable stateListDrawable = new StateListDrawable();
                stateListDrawable.addState(new int[]{android.R.attr.state_selected}, selectedDrawable);//选中
                stateListDrawable.addState(new int[]{-android.R.attr.state_selected}, drawable);//默认
                tvFilter.setCompoundDrawablePadding(10);
                tvFilter.setCompoundDrawablesWithIntrinsicBounds(null, null, stateListDrawable, null);
            }

            if (filterBean.isSelect()) {
                tvFilter.setSelected(true);
            }

            // The width wraps content with weight 1, so spare row width is split equally among the
            // tabs. The height comes from DensityUtil.dp2px(40).
            LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, DensityUtil.dp2px(40));
            layoutParams.weight = 1;

            // Tabs whose id equals Constans.ID_FILTER get an OnMultiClickListener, and all others
            // get a plain OnClickListener. Both end in disOnClick with the same arguments.
            if ((int)tvFilter.getTag(R.id.myFilterId) == Constans.ID_FILTER){
                tvFilter.setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        disOnClick(tvFilter,v,filterBean);
                    }
                });
            }else {
                tvFilter.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        disOnClick(tvFilter,v,filterBean);
                    }
                });
            }


            itemViews.add(tvFilter);
            addView(view, layoutParams);
        }

    }

    /**
     * Called with v being the clicked tab itself, so the match in the loop marks that tab
     * selected. If the clicked tab is not ID_FILTER, other tabs with ID_SALE or ID_ZONGHE are
     * deselected; tabs with any other id, and every tab when ID_FILTER is clicked, keep their
     * state. For example, clicking the ID_SALE tab selects it and deselects the ID_ZONGHE tab,
     * while the ID_FILTER tab is left untouched.
     */
    private void disOnClick(TextView tvFilter,View v,FilterBean filterBean) {
        int id = filterBean.getId();
        for (int j = 0; j < itemViews.size(); j++) {
            TextView itemView = itemViews.get(j);
            if (v == itemView) {
                itemView.setSelected(true);
            } else{
                int itemId = (int) itemView.getTag(R.id.myFilterId);
                if (id != Constans.ID_FILTER){
                    if (itemId == Constans.ID_SALE || itemId == Constans.ID_ZONGHE){
                        itemView.setSelected(false);
                    }

                }

            }

        }

        if (onItemClickListener != null) {
            // The listener receives the bean's name as the key and the tab's current text as the
            // value.
            onItemClickListener.onItemClick(tvFilter,filterBean.getName(),tvFilter.getText().toString());
        }
    }

    /**
     * Changes only the first tab identical to view. Other tabs are not cleared, and the click
     * listener is not called.
     */
    public void setItemViewIsSelected(View view,boolean isselect){
        if (itemViews != null){
            for (int j = 0; j < itemViews.size(); j++) {
                View itemView = itemViews.get(j);
                if (itemView == view){
                    itemView.setSelected(isselect);
                    break;
                }
            }
        }
    }

    /**
     * Finds the first tab whose id tag equals id; if ids repeat, later tabs with that id are left
     * unchanged.
     */
    public void setItemViewIsSelected(int id,boolean isselect){
        if (itemViews != null){
            for (int j = 0; j < itemViews.size(); j++) {
                View itemView = itemViews.get(j);
                if (id == (int)itemView.getTag(R.id.myFilterId)){
                    itemView.setSelected(isselect);
                    break;
                }
            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;

    }

    /**
     * Implemented by the host to react to tab clicks and set through setOnItemClickListener. With
     * no listener set, clicks still update the selection.
     */
    public interface OnItemClickListener {
        /**
         * @param textView 点击的itemview
         * @param filterKey 筛选项的name
         * @param filterValue 筛选项的value
         */
        void onItemClick(TextView textView, String filterKey, String filterValue);
    }
}
