/*
 * A FrameLayout with two parts: a one-row grid of tab headers whose children open in an
 * ExpandableMenu popup, and a sort popup anchored to a sort label. setSubMenu supplies the tabs.
 * Tapping a header opens it, closes all others and shows its children, or hides the menu when it
 * has none. TabMenu observes the ExpandableMenu. In update, each selection is stored per category
 * and renames the tab, and a leaf pick records an {"id": ...} condition that is reported to
 * SelectedConditionListener. Picking in the sort popup sets the label text and forwards the
 * position to SortItemClickListener.
 */
package cn.britenor.android.jyq.widget.tabmenu.view;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.utils.DisplayUtil;
import cn.britenor.android.jyq.widget.SlidingTabLayout;
import cn.britenor.android.jyq.widget.SortListMenuDialog;
import cn.britenor.android.jyq.widget.expandableMenu.object.SelectedMenuObject;
import cn.britenor.android.jyq.widget.expandableMenu.view.ExpandableMenu;
import cn.britenor.android.jyq.widget.tabmenu.adapter.TabSubMenuListAdapter;
import cn.britenor.android.jyq.widget.tabmenu.object.MenuObject;

import com.apkfuns.logutils.LogUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

/**
 * 封装抽取自定义TabMenu，用于其他界面引用
 */
public class TabMenu extends FrameLayout implements Observer {
    @Bind(R.id.tv_sort_type)
    TextView tvSortType;
    @Bind(R.id.layout_sort)
    FrameLayout layoutSort;
    @Bind(R.id.layout_sub_menu_container)
    RecyclerView layoutSubMenuContainer;
    private Context context;
    private TabSubMenuListAdapter tabSubMenuListAdapter;
    private ExpandableMenu expandableMenu;
    private SortListMenuDialog sortListMenuDialog;
    /**
     * Top offset in pixels for the sort popup, set in init from 112dp; the popup height is the
     * screen height minus this value.
     */
    private int y;
    /**
     * Top offset in pixels for the expandable menu, 152dp by default, replaced in
     * showExpendableMenu when customMenuY is positive.
     */
    private int expandableMenuY;
    private boolean showSortType;
    private SelectedConditionListener mSelectedConditionListener;
    /**
     * The most recent item received from the expandable menu in update.
     */
    private MenuObject expendableSelectedMenuItem;
    private List<MenuObject> mTabMenuList;
    /**
     * 用于记录每个栏目的选中状态，即展开后的数据，重新展开，则重新赋值
     */
    private HashMap<Integer, List<MenuObject>> selectedMenuListHashMap = new HashMap<>();

    /**
     * 栏目选中条件的Map，用于外部的点击
     */
    private HashMap<Integer, JsonObject> conditionHashMap = new HashMap<>();
    private SortItemClickListener sortItemClickListener;
    /**
     * Value in dp; 0 keeps the 152dp default offset.
     */
    private int customMenuY = 0;

    public TabMenu(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public TabMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    /**
     * Handles notifications from observed sources: a SortListMenuDialog or SlidingTabLayout
     * payload closes everything, and a SelectedMenuObject records a selection; null payloads are
     * ignored.
     */
    @Override
    public void update(Observable observable, Object data) {
        if (data != null) {
            if (data instanceof SortListMenuDialog) {
                closeAllTabMenu();
            } else if (data instanceof SlidingTabLayout) {
                closeAllTabMenu();
            } else if (data instanceof SelectedMenuObject) {
                SelectedMenuObject selectedMenuObject = (SelectedMenuObject) data;
                expendableSelectedMenuItem = selectedMenuObject.getSelectedMenuItem();

                // The stored list for a category replaces any earlier one, so showExpendableMenu
                // restores the latest selection when that tab is reopened.
                if (selectedMenuListHashMap.containsKey(expendableSelectedMenuItem.getCategoryId())) {
                    selectedMenuListHashMap.remove(expendableSelectedMenuItem.getCategoryId());
                }
                selectedMenuListHashMap.put(expendableSelectedMenuItem.getCategoryId(), selectedMenuObject.getSelectedMenuItemList());

                if (mTabMenuList != null && mTabMenuList.size() > 0) {
                    int length = mTabMenuList.size();
                    boolean isHaveSelected = false;

                    for (int i = 0; i < length; i++) {
                        if (mTabMenuList.get(i).getCategoryId() == expendableSelectedMenuItem.getCategoryId()) {
                            LogUtils.d("options, getIsLeaf : " + expendableSelectedMenuItem.getIsLeaf());
                            //选中了子节点
                            JsonObject jsonObject = new JsonObject();
                            // Only a leaf pick (isLeaf non-zero) renames the tab and records a
                            // condition; a non-leaf pick just stores the list above.
                            if (expendableSelectedMenuItem.getIsLeaf() != 0) {
                                isHaveSelected = true;

                                // A targetId of 0 or less makes the tab show the parent's name,
                                // otherwise the item's own name; an empty name leaves the label
                                // unchanged.
                                if (expendableSelectedMenuItem.getTargetId() <= 0) {//选中栏目 as:默认为全部
                                    if (!TextUtils.isEmpty(expendableSelectedMenuItem.getParentName())) {
                                        mTabMenuList.get(i).setName(expendableSelectedMenuItem.getParentName());
                                    }
                                } else if (!TextUtils.isEmpty(expendableSelectedMenuItem.getName())) {
                                    mTabMenuList.get(i).setName(expendableSelectedMenuItem.getName());
                                }

                                jsonObject.addProperty("id", expendableSelectedMenuItem.getId());

                                if (conditionHashMap.containsKey(expendableSelectedMenuItem.getCategoryId())) {
                                    conditionHashMap.remove(expendableSelectedMenuItem.getCategoryId());
                                }
                                // Each category holds one condition, the id of its latest leaf
                                // pick. For example, leaf 12 in category 3 and then leaf 40 in
                                // category 5 give {3: {"id":12}, 5: {"id":40}}.
                                conditionHashMap.put(expendableSelectedMenuItem.getCategoryId(), jsonObject);
                            }
                        }
                    }

                    // Listeners hear nothing unless a leaf pick matched one of the current tabs.
                    if (isHaveSelected && mSelectedConditionListener != null && conditionHashMap != null) {
                        Iterator iter = conditionHashMap.entrySet().iterator();

                        // The array follows HashMap iteration order, not selection order; the
                        // example above yields something like [{"id":12},{"id":40}].
                        JsonArray jsonArray = new JsonArray();
                        while (iter.hasNext()) {
                            Map.Entry entry = (Map.Entry) iter.next();
                            JsonObject mJsonObject = (JsonObject) entry.getValue();
                            jsonArray.add(mJsonObject);
                        }
                        // Tabs are closed and the popup dismissed before either callback runs.
                        closeAllTabMenu();
                        hiddenExpendableMenu();
                        mSelectedConditionListener.selectedCondition(jsonArray.toString());

                        // This call receives the changed category and the field map itself, not a
                        // copy.
                        mSelectedConditionListener.selectedCondition(expendableSelectedMenuItem.getCategoryId(), conditionHashMap);
                    }

                    // Redraws the headers so names changed by setName appear.
                    if (tabSubMenuListAdapter != null) {
                        tabSubMenuListAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    /**
     * The value is stored as given and converted to pixels for the popup y in showExpendableMenu.
     */
    public void setCustomMenuYInDp(int customMenuY) {
        // A value of 0 or less leaves expandableMenuY as it last was, so an earlier custom offset
        // stays in use.
        this.customMenuY = customMenuY;
    }

    public void setOnSelectedConditionListener(SelectedConditionListener mSelectedConditionListener) {
        this.mSelectedConditionListener = mSelectedConditionListener;
    }

    public void setShowSortType(boolean showSortType) {
        this.showSortType = showSortType;
        // GONE also frees the label's space in the layout.
        layoutSort.setVisibility(showSortType ? View.VISIBLE : View.GONE);
        requestLayout();
    }

    /**
     * Fields must be bound to the inflated view before the adapter is attached to
     * layoutSubMenuContainer; the view joins this layout only at the end.
     */
    private void init() {
        View view = View.inflate(context, R.layout.tab_menu_layout, null);
        ButterKnife.bind(this, view);

        y = DisplayUtil.dip2px(context, 112.0F);
        expandableMenuY = DisplayUtil.dip2px(context, 152.0F);

        tabSubMenuListAdapter = new TabSubMenuListAdapter(context);
        layoutSubMenuContainer.setAdapter(tabSubMenuListAdapter);

        initExpendableMenu();
        addView(view);
    }

    private void initExpendableMenu() {
        expandableMenu = new ExpandableMenu(context);
        // Registers this view so selections made in the expandable menu arrive in update.
        expandableMenu.addMenuItemSelectedObserver(this);
        expandableMenu.setWidth(DisplayUtil.getScreenWidth(context));
        // Any dismissal of the popup also closes the tab headers, so no header stays marked open
        // without its menu.
        expandableMenu.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                closeAllTabMenu();
            }
        });
    }

    /**
     * Does nothing while the adapter is null; otherwise it closes the headers, resets the
     * expandable menu's content and dismisses it.
     */
    public void closeAllTabMenu() {
        if (tabSubMenuListAdapter != null) {
            tabSubMenuListAdapter.closeAllTabMenu();
            resetExpandableMenu();
            hiddenExpendableMenu();
        }
    }

    /**
     * A null or empty list still replaces mTabMenuList but leaves the grid's layout, data and
     * click handling as before.
     */
    public void setSubMenu(final List<MenuObject> tabMenuList) {
        mTabMenuList = tabMenuList;
        int size = tabMenuList == null ? 0 : tabMenuList.size();
        if (size > 0) {
            // Using the tab count as the span count puts every tab in a single row.
            layoutSubMenuContainer.setLayoutManager(new GridLayoutManager(context, size));
            tabSubMenuListAdapter.setData(tabMenuList);

            // The click handler walks the list it was given here with this length, even if
            // setSubMenu is called again later.
            final int length = size;
            tabSubMenuListAdapter.setOnTabMenuClickListener(new TabSubMenuListAdapter.TabMenuClickListener() {

                @Override
                public void onClick(MenuObject menuObject) {
                    //关闭其他,选择当前
                    for (int i = 0; i < length; i++) {
                        // Tabs are matched by id. With tabs A and B and A open, tapping B closes A
                        // and opens B; tapping B again closes it and hides the menu.
                        if (tabMenuList.get(i).getId() == menuObject.getId()) {
                            if (tabMenuList.get(i).isShowOpen()) {
                                tabMenuList.get(i).setShowOpen(false);
                                hiddenExpendableMenu();
                            } else {
                                tabMenuList.get(i).setShowOpen(true);

                                if (menuObject.getChildren() != null && menuObject.getChildren().size() > 0) {
                                    showExpendableMenu(menuObject);
                                } else {
                                    hiddenExpendableMenu();
                                }
                            }
                        } else {
                            tabMenuList.get(i).setShowOpen(false);
                        }
                    }
                    tabSubMenuListAdapter.notifyDataSetChanged();
                }

            });
        }
    }

    private void hiddenExpendableMenu() {
        if (expandableMenu != null) {
            expandableMenu.dismiss();
        }
    }

    private void resetExpandableMenu() {
        if (expandableMenu != null) {
            expandableMenu.reSetMenu();
        }
    }

    /**
     * Anchors the popup below the tab row, then moves it to expandableMenuY at full screen width,
     * filling down to the bottom. For example, a 1920px screen with a 456px offset gives a 1464px
     * height.
     */
    private void showExpendableMenu(MenuObject menuObject) {
        if (expandableMenu != null) {
            expandableMenu.showAsDropDown(layoutSubMenuContainer);
            if (customMenuY > 0) {
                expandableMenuY = DisplayUtil.dip2px(context, customMenuY);
            }
            expandableMenu.update(0, expandableMenuY, DisplayUtil.getScreenWidth(context), DisplayUtil.getScreenHeight(context) - expandableMenuY);
            expandableMenu.showAtLocation(layoutSubMenuContainer, 0, 0, expandableMenuY);

            // Passes the list last stored for this category, or null if none, so earlier choices
            // reappear.
            expandableMenu.setRootMenuData(menuObject, selectedMenuListHashMap.get(menuObject.getCategoryId()));
            LogUtils.d("TabMenu, setRootMenuData " + menuObject.getCategoryId());
        }
    }

    /**
     * Closes the tab menus first so the sort popup never overlaps them. The popup is built and
     * shown on the first tap; later taps toggle it.
     */
    @OnClick(R.id.layout_sort)
    public void onClick() {
        closeAllTabMenu();
        if (sortListMenuDialog == null) {
            sortListMenuDialog = new SortListMenuDialog(context);
            sortListMenuDialog.setOnMenuItemClickListener(new SortListMenuDialog.onMenuItemClickListener() {
                @Override
                public void onItemClick(int position, String name) {
                    // The label takes the chosen name before the listener gets only the position.
                    tvSortType.setText(name);
                    if (sortItemClickListener != null) {
                        sortItemClickListener.onItemClick(position);
                    }
                }
            });
            sortListMenuDialog.setWidth(DisplayUtil.getScreenWidth(context));
            sortListMenuDialog.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {

                }
            });
            sortListMenuDialog.showAsDropDown(layoutSort);
            sortListMenuDialog.update(0, y, DisplayUtil.getScreenWidth(context), DisplayUtil.getScreenHeight(context) - y);
            sortListMenuDialog.showAtLocation(layoutSort, 0, 0, y);
        } else if (sortListMenuDialog != null) {
            // Toggles visibility: a showing popup is dismissed, a hidden one is re-shown at the
            // same offset and size.
            if (sortListMenuDialog.isShowing()) {
                sortListMenuDialog.dismiss();
            } else if (!sortListMenuDialog.isShowing()) {
                sortListMenuDialog.showAsDropDown(layoutSort);
                sortListMenuDialog.update(0, y, DisplayUtil.getScreenWidth(context), DisplayUtil.getScreenHeight(context) - y);
                sortListMenuDialog.showAtLocation(layoutSort, 0, 0, y);
            }
        }
    }

    public void setOnSortItemClickListener(SortItemClickListener sortItemClickListener) {
        this.sortItemClickListener = sortItemClickListener;
    }

    /**
     * Does nothing if the sort popup was never opened.
     */
    public void dismissSortListMenu() {
        if (sortListMenuDialog != null) {
            sortListMenuDialog.dismiss();
        }
    }

    public interface SortItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Both methods are called back to back from update: first with the JSON array text of all
     * conditions, then with the changed category and the condition map.
     */
    public interface SelectedConditionListener {
        void selectedCondition(int categoryId, HashMap<Integer, JsonObject> conditionHashMap);

        void selectedCondition(String catIds);
    }
}
