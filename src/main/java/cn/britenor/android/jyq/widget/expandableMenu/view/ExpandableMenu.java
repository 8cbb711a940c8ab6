/*
 * Shows up to three side-by-side RecyclerView columns in a popup, each listing the children of the
 * item opened in the column to its left. Filling the root column through a setRootMenuData
 * overload cascades into setMenu2Data and then setMenu3Data. Each of these rebuilds its column's
 * adapter and resizes the columns as levels appear or go away. Clicks mark one item per column as
 * open, publish the path through the inner Observable and write the chosen ids into localPath; a
 * click on a childless item also calls the GetSelectedMenu listener. The selectedId fields and
 * localPath persist across calls, so ids chosen earlier are reapplied whenever a later column is
 * rebuilt.
 */
package cn.britenor.android.jyq.widget.expandableMenu.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.utils.DisplayUtil;
import cn.britenor.android.jyq.utils.ScreenUtil;
import cn.britenor.android.jyq.widget.expandableMenu.adapter.ExpendableSubMenuListAdapter;
import cn.britenor.android.jyq.widget.expandableMenu.object.MenuItemClickListener;
import cn.britenor.android.jyq.widget.expandableMenu.object.SelectedMenuObject;
import cn.britenor.android.jyq.widget.tabmenu.object.MenuObject;

import com.apkfuns.logutils.LogUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * 可扩展菜单布局,支持3级数据菜单的显示
 * 数据结构为:MenuObject 内部有集合children，自身又是MenuObject
 */
public class ExpandableMenu extends PopupWindow {
    /**
     * Each adapter is created anew whenever its column is filled, so it stays null until that
     * column first gets data.
     */
    private ExpendableSubMenuListAdapter adapter1;
    private ExpendableSubMenuListAdapter adapter2;
    private ExpendableSubMenuListAdapter adapter3;
    private Context context;
    /**
     * Ids of the item to reopen in each column, with -1 meaning none. Clicks and new data never
     * clear them, so an id left from an earlier fill is reopened if the rebuilt column still
     * contains it.
     */
    private int selectedId1 = -1;
    private int selectedId2 = -1;
    private int selectedId3 = -1;
    /**
     * A third of the screen width; each column gets this width when all three levels are shown.
     */
    private int itemWidth;
    private MenuItemSelectedObservable menuItemSelectedObservable;
    private GetSelectedMenu getSelectedMenu;
    /**
     * Opened id at each level, indexed by level. The field itself is handed to GetSelectedMenu, so
     * later clicks overwrite any array a listener kept.
     */
    private int[] localPath = new int[3];
    /**
     * Checked only when a third-level item is clicked.
     */
    private boolean closeAfterSelected = true;//选择了菜单后 自动关闭

    /**
     * Read each time an adapter is created, so a change applies only to columns filled afterwards.
     */
    private boolean showByHasProperty;
    /**
     * Zero here means init replaces it with 400 dp converted to pixels.
     */
    private int itemHeight;

    public void setShowByHasProperty(boolean showByHasProperty) {
        this.showByHasProperty = showByHasProperty;
    }

    public ExpandableMenu(Context context) {
        super(context);
        this.context = context;
        init(context);
    }

    /**
     * itemHeight must be stored before init, which reads it to size the columns; passing 0 falls
     * back to the default height.
     */
    public ExpandableMenu(Context context, int itemHeight, boolean closeAfterSelected) {
        super(context);
        this.context = context;
        this.itemHeight = itemHeight;
        this.closeAfterSelected = closeAfterSelected;
        init(context);
    }

    LinearLayout layoutMain;
    RecyclerView menu1;
    RecyclerView menu2;
    RecyclerView menu3;

    private void init(Context context) {
        View view = View.inflate(context, R.layout.expandable_menu_layout, null);
        layoutMain = (LinearLayout) view.findViewById(R.id.layout_main);
        menu1 = (RecyclerView) view.findViewById(R.id.menu1);
        menu2 = (RecyclerView) view.findViewById(R.id.menu2);
        menu3 = (RecyclerView) view.findViewById(R.id.menu3);
        itemWidth = ScreenUtil.getScreenWidth(context) / 3;
        if (itemHeight == 0) {
            itemHeight = DisplayUtil.dip2px(context, 400f);
        }
        // One LayoutParams instance is shared by the three columns, and all of them start hidden
        // until data arrives.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(itemWidth, itemHeight);
        menu1.setLayoutParams(lp);
        menu2.setLayoutParams(lp);
        menu3.setLayoutParams(lp);
        menu1.setVisibility(View.GONE);
        menu2.setVisibility(View.GONE);
        menu3.setVisibility(View.GONE);

        menu1.setLayoutManager(new LinearLayoutManager(context));
        menu2.setLayoutManager(new LinearLayoutManager(context));
        menu3.setLayoutManager(new LinearLayoutManager(context));
        // Created in init so observers can be registered before any data is set.
        menuItemSelectedObservable = new MenuItemSelectedObservable();

        setOutsideTouchable(false);
        setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.color_tab_menu_bg)));
        setContentView(view);
    }

    /**
     * Delegates to each adapter that exists; columns that were never filled are skipped.
     */
    public void reSetMenu(){
        if(adapter1 != null){
            adapter1.reSetMenu();
        }
        if(adapter2 != null){
            adapter2.reSetMenu();
        }
        if(adapter3 != null){
            adapter3.reSetMenu();
        }
    }

    public void addMenuItemSelectedObserver(Observer observer) {
        menuItemSelectedObservable.addObserver(observer);
    }


    /**
     * Fills the root column and restores a selection. selectList, when given, names the opened
     * item per level by position 0, 1 and 2, matched by id. A missing index or a null entry throws
     * inside the try and is only logged. A null or empty list leaves every column as it was.
     */
    public void setRootMenuData(final List<MenuObject> list, List<MenuObject> selectList) {
        int size = list == null ? 0 : list.size();
        if (size > 0) {
            menu1.setVisibility(View.VISIBLE);
            // With only one level shown, the root column takes the full width.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight);
            menu1.setLayoutParams(lp);
            menu2.setVisibility(View.GONE);
            menu3.setVisibility(View.GONE);
            adapter1 = new ExpendableSubMenuListAdapter(context, 0);
            adapter1.setShowByHasProperty(showByHasProperty);
            menu1.setAdapter(adapter1);
            adapter1.setOnMenuItemClickListener(new MenuItemClickListener() {
                @Override
                public void onClick(MenuObject item) {
                    // size and list are captured here, so clicks act on the list passed to this
                    // call.
                    rootMenuOnClick(size, list, item);
                }
            });
            adapter1.setData(list);
            //选中刷新
            if (selectList != null) {
                try {
                    MenuObject menuObject = selectList.get(0);
                    for (int i = 0; i < size; i++) {
                        if (list.get(i).getId() == menuObject.getId()) {
                            list.get(i).setShowOpen(true);
                            selectedId1 = menuObject.getId();
                        } else {
                            list.get(i).setShowOpen(false);
                        }
                    }
                    adapter1.notifyDataSetChanged();
                    setMenu2Data(menuObject, selectList);
                } catch (Exception e) {
                    LogUtils.e(e);
                }
            }
            // selectedId1, possibly just set from selectList, is applied again and cascades with
            // no selectList, so setMenu2Data runs twice in that case. If the id is not in this
            // list, every item is closed and setMenu2Data gets null, which leaves column two
            // unchanged.
            if (selectedId1 != -1) {
                MenuObject selectedMenu1 = null;
                try {
                    for (int i = 0; i < size; i++) {
                        if (list.get(i).getId() == selectedId1) {
                            list.get(i).setShowOpen(true);
                            selectedMenu1 = list.get(i);
                            if (menu1 != null) {
                                // Scrolls so the reopened item is in view.
                                menu1.scrollToPosition(i);
                            }
                        } else {
                            list.get(i).setShowOpen(false);
                        }
                    }
                    adapter1.notifyDataSetChanged();
                    //自动选中
                    setMenu2Data(selectedMenu1, null);
                } catch (Exception e) {
                    LogUtils.e(e);
                }
            }
        }
    }


    /**
     * Hides column three, since its items belonged to the previously opened root item. Then it
     * opens the clicked item and publishes it both as the selection and as level one, and rebuilds
     * column two. Only a childless item reaches GetSelectedMenu; in that case localPath[1] and [2]
     * still hold ids from earlier clicks. The popup is never dismissed here, whatever
     * closeAfterSelected is.
     */
    private void rootMenuOnClick(int size, List<MenuObject> list, MenuObject item) {
        menu3.setVisibility(View.GONE);
        for (int i = 0; i < size; i++) {
            if (list.get(i).getId() == item.getId()) {
                list.get(i).setShowOpen(true);

            } else {
                list.get(i).setShowOpen(false);
            }
        }
        adapter1.notifyDataSetChanged();
        menuItemSelectedObservable.setSelectedMenu(item, item, null, null);
        setMenu2Data(item, null);
        // localPath may be a shorter array stored by the int[] overload; an out-of-range write is
        // swallowed.
        try {
            localPath[0] = item.getId();
        } catch (Exception e) {

        }
        if ((item.getChildren() == null || item.getChildren().size() <= 0) && getSelectedMenu != null) {
            getSelectedMenu.getSelectedMenu(item, localPath);
        }
    }

    /**
     * Same steps as the root click, one level down. Column three is rebuilt only when item has
     * children; otherwise setMenu3Data changes nothing.
     */
    private void menu2OnClick(int size, List<MenuObject> list, MenuObject menu1Obect, MenuObject item) {
        for (int i = 0; i < size; i++) {
            if (list.get(i).getId() == item.getId()) {
                list.get(i).setShowOpen(true);
            } else {
                list.get(i).setShowOpen(false);
            }
        }
        adapter2.notifyDataSetChanged();
        menuItemSelectedObservable.setSelectedMenu(item, menu1Obect, item, null);
        setMenu3Data(menu1Obect, item, null);

        try {
            localPath[1] = item.getId();
        } catch (Exception e) {

        }
        if ((item.getChildren() == null || item.getChildren().size() <= 0) && getSelectedMenu != null) {
            getSelectedMenu.getSelectedMenu(item, localPath);
        }
    }


    public void setOnGetSelectedMenuListener(GetSelectedMenu getSelectedMenu) {
        this.getSelectedMenu = getSelectedMenu;
    }

    public interface GetSelectedMenu {

        public void getSelectedMenu(MenuObject menuObject, int[] localPath);

    }

    /**
     * The same SelectedMenuObject instance is republished on every selection, so observers that
     * keep it see later changes.
     */
    class MenuItemSelectedObservable extends Observable {
        private MenuObject selectedMenuItem;
        private SelectedMenuObject selectedMenuObject = new SelectedMenuObject();


        public void setSelectedMenu(MenuObject selectedMenuItem, MenuObject menu1Object, MenuObject menu2Object, MenuObject menu3Object) {
            this.selectedMenuItem = selectedMenuItem;
            // The list always has three entries, with null for levels below the clicked one; for
            // example, a root click gives [item, item's level-one self, null, null] reduced to
            // [item, null, null].
            List<MenuObject> selectedMenuItemList = new ArrayList<MenuObject>();
            selectedMenuItemList.add(0, menu1Object);
            selectedMenuItemList.add(1, menu2Object);
            selectedMenuItemList.add(2, menu3Object);
            selectedMenuObject.setSelectedMenuItem(this.selectedMenuItem);

            selectedMenuObject.setSelectedMenuItemList(selectedMenuItemList);
            // Observable notifies only while its changed flag is set, and notifyObservers clears
            // the flag again.
            setChanged();
            notifyObservers(selectedMenuObject);
        }

    }


    /**
     * 设置根菜单数据
     *
     * @param menus
     */
    public void setRootMenuData(List<MenuObject> menus, int[] menuIds) {
        // menuIds lists the ids to reopen from the root down. A length of 0 or above 3 leaves the
        // selectedId fields unchanged, yet localPath is still replaced by this array.
        if (menuIds != null) {
            localPath = menuIds;
            switch (menuIds.length) {
                case 1:
                    selectedId1 = menuIds[0];
                    break;
                case 2:
                    selectedId1 = menuIds[0];
                    selectedId2 = menuIds[1];
                    break;
                case 3:
                    selectedId1 = menuIds[0];
                    selectedId2 = menuIds[1];
                    selectedId3 = menuIds[2];
                    break;
            }
        }
        // Closes each root item and removes from the caller's own list every item whose
        // getReleasable() is 0, before the restore runs.
        Iterator<MenuObject> it = menus.iterator();
        if (it != null) {
            while (it.hasNext()) {
                MenuObject obj = it.next();
                obj.setShowOpen(false);
                if (obj.getReleasable() == 0) {
                    it.remove();
                }
            }
        }
        // The cast selects the List overload, because a bare null would match both the List and
        // the int[] forms.
        setRootMenuData(menus, (List<MenuObject>) null);

    }


    /**
     * Uses menu1Object's children as the root column; a null object does nothing.
     */
    public void setRootMenuData(MenuObject menu1Object, List<MenuObject> selectList) {
        if (menu1Object != null) {
            setRootMenuData(menu1Object.getChildren(), selectList);
        }
    }


    /**
     * 设置下级菜单
     *
     * @param menu1Object
     */
    private void setMenu2Data(final MenuObject menu1Object, final List<MenuObject> selectedList) {
        // A null parent or a childless item leaves columns two and three as they were.
        final List<MenuObject> list = menu1Object == null ? null : menu1Object.getChildren();
        final int size = list == null ? 0 : list.size();
        if (size > 0) {
            // Both widths wrap their content, and leftover space is split 2:1 between the first
            // and second columns.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, itemHeight);
            lp.weight = 2;
            menu1.setLayoutParams(lp);
            menu1.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, itemHeight);
            lp2.weight = 1;
            menu2.setLayoutParams(lp2);
            // Slides in only when the column is newly shown, not when it is refilled.
            if (menu2.getVisibility() != View.VISIBLE) {
                menu2.setAnimation(AnimationUtils.loadAnimation(context, R.anim.in_from_right));
                menu2.setVisibility(View.VISIBLE);
            }

            menu3.setVisibility(View.GONE);
            adapter2 = new ExpendableSubMenuListAdapter(context, 1);

            adapter2.setShowByHasProperty(showByHasProperty);
            menu2.setAdapter(adapter2);
            adapter2.setOnMenuItemClickListener(new MenuItemClickListener() {
                @Override
                public void onClick(final MenuObject item) {
                    menu2OnClick(size, list, menu1Object, item);
                }
            });
            adapter2.setData(list);
            // Reads index 1 of selectedList; a shorter list throws and is only logged.
            if (selectedList != null) {
                try {
                    MenuObject menuObject = selectedList.get(1);
                    for (int i = 0; i < size; i++) {
                        if (list.get(i).getId() == menuObject.getId()) {
                            list.get(i).setShowOpen(true);
                            selectedId2 = menuObject.getId();
                        } else {
                            list.get(i).setShowOpen(false);
                        }
                    }
                    adapter2.notifyDataSetChanged();
                    setMenu3Data(menu1Object, menuObject, selectedList);
                } catch (Exception e) {
                    LogUtils.e(e);
                }
            }
            // selectedId2 outlives root clicks. After a different root item is opened, a child
            // with the same id is reopened automatically.
            if (selectedId2 != -1) {
                MenuObject selectedMenu = null;
                try {
                    for (int i = 0; i < size; i++) {
                        if (list.get(i).getId() == selectedId2) {
                            list.get(i).setShowOpen(true);
                            selectedMenu = list.get(i);
                            if (menu2 != null) {
                                menu2.scrollToPosition(i);
                            }
                        } else {
                            list.get(i).setShowOpen(false);
                        }
                    }
                    adapter2.notifyDataSetChanged();
                    //自动选中
                    setMenu3Data(menu1Object, selectedMenu, null);

                } catch (Exception e) {
                    LogUtils.e(e);
                }
            }
        }
    }


    private void setMenu3Data(final MenuObject menu1Object, final MenuObject item, List<MenuObject> selectedList) {
        final List<MenuObject> list = item == null ? null : item.getChildren();
        final int size = list == null ? 0 : list.size();
        if (size > 0) {
            // With three levels shown, each column gets a third of the screen width and equal
            // weight.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(itemWidth, itemHeight);
            lp.weight = 1;
            menu1.setLayoutParams(lp);
            menu2.setLayoutParams(lp);
            menu3.setLayoutParams(lp);
            menu1.setVisibility(View.VISIBLE);
            menu2.setVisibility(View.VISIBLE);
            if (menu3.getVisibility() != View.VISIBLE) {
                menu3.setAnimation(AnimationUtils.loadAnimation(context, R.anim.in_from_right));
                menu3.setVisibility(View.VISIBLE);
            }
            adapter3 = new ExpendableSubMenuListAdapter(context, 2);
            adapter3.setShowByHasProperty(showByHasProperty);
            menu3.setAdapter(adapter3);
            adapter3.setOnMenuItemClickListener(new MenuItemClickListener() {
                @Override
                public void onClick(MenuObject item2) {
                    // Marks the clicked item open, hides every column, completes localPath and the
                    // observed path, informs the listener and dismisses if closeAfterSelected is
                    // set.
                    for (int i = 0; i < size; i++) {

                        if (list.get(i).getId() == item2.getId()) {
                            list.get(i).setShowOpen(true);
                        } else {
                            list.get(i).setShowOpen(false);
                        }
                    }
                    adapter3.notifyDataSetChanged();

                    // Columns are hidden even when closeAfterSelected is false; a later
                    // setRootMenuData makes the first column visible again.
                    menu1.setVisibility(View.GONE);
                    menu2.setVisibility(View.GONE);
                    menu3.setVisibility(View.GONE);
                    try {
                        localPath[2] = item2.getId();
                    } catch (Exception e) {

                    }
                    menuItemSelectedObservable.setSelectedMenu(item2, menu1Object, item, item2);
                    if (getSelectedMenu != null) {
                        getSelectedMenu.getSelectedMenu(item2, localPath);
                    }

                    if (closeAfterSelected) {
                        dismiss();
                    }
                }
            });
            adapter3.setData(list);
            if (selectedList != null) {
                try {
                    // Reads index 2 of selectedList; selectedId3 is set only when that id is in
                    // this list.
                    MenuObject menuObject = selectedList.get(2);
                    for (int i = 0; i < size; i++) {
                        if (list.get(i).getId() == menuObject.getId()) {
                            list.get(i).setShowOpen(true);
                            selectedId3 = menuObject.getId();
                        } else {
                            list.get(i).setShowOpen(false);
                        }
                    }
                    adapter3.notifyDataSetChanged();
                } catch (Exception e) {
                    LogUtils.e(e);
                }
            }
            // Reopening here scrolls to the item but does not run the click path, so no observer
            // or listener is told.
            if (selectedId3 != -1) {
                try {
                    for (int i = 0; i < size; i++) {
                        if (list.get(i).getId() == selectedId3) {
                            list.get(i).setShowOpen(true);
                            MenuObject selectedMenu = list.get(i);
                            if (menu3 != null) {
                                menu3.scrollToPosition(i);
                            }
                        } else {
                            list.get(i).setShowOpen(false);
                        }
                    }
                    adapter3.notifyDataSetChanged();
                } catch (Exception e) {
                    LogUtils.e(e);
                }
            }
        }
    }


}
