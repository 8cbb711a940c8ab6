/*
 * Shows a single-column menu list as a popup placed below or beside an anchor view. The content
 * view holds a RecyclerView whose adapter is rebuilt whenever gravity or selected-colour display
 * changes. setData fills the adapter and marks its first item the way setSelectItem does. A tap on
 * an item closes the popup and then reports the item's id and name to the registered listener.
 */
package cn.britenor.android.jyq.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.utils.DisplayUtil;
import cn.britenor.android.jyq.widget.expandableMenu.adapter.ExpendableSubMenuListAdapter;
import cn.britenor.android.jyq.widget.tabmenu.object.MenuObject;

import java.util.List;

public class DropdownMenu extends PopupWindow {

    private Context context;
    private RecyclerView menu;
    private ExpendableSubMenuListAdapter adapter;
    private MenuItemClickListener mMenuItemClickListener;
    /**
     * Width in dp, used both for each adapter item and, after conversion to pixels, for the
     * popup's width.
     */
    private static final int ITEM_WIDTH = 115;
    private int gravity = Gravity.NO_GRAVITY;
    private boolean needShowSelectedColor;

    public DropdownMenu(Context context) {
        super(context);
        this.context = context;
        init();
    }

    /**
     * Rebuilds the adapter, so data given earlier through setData is not carried over; call this
     * and setGravity before setData.
     */
    public void setNeedShowSelectedColor(boolean isNeed) {
        needShowSelectedColor = isNeed;
        initAdapter();
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
        initAdapter();
    }

    /**
     * Creates a fresh adapter each time with the current gravity and colour settings, then
     * attaches it to the list.
     */
    private void initAdapter() {
        adapter = new ExpendableSubMenuListAdapter(context);
        adapter.setItemTextSizeInSP(14);
        adapter.setItemWidthInDP(ITEM_WIDTH);
        adapter.setGravity(gravity);
        adapter.setReverse(true);
        adapter.setNeedShowSelectedColor(needShowSelectedColor);
        if (menu != null) {
            menu.setAdapter(adapter);
        }
        adapter.setOnMenuItemClickListener(new cn.britenor.android.jyq.widget.expandableMenu.object.MenuItemClickListener() {
            @Override
            public void onClick(MenuObject object) {
                // Dismissing first closes the popup even when no listener is registered.
                dismiss();
                if (mMenuItemClickListener != null) {
                    mMenuItemClickListener.onClick(object.getId(), object.getName());
                }
            }
        });
    }

    private void init() {
        View convertView = View.inflate(context, R.layout.commentlist_expandable_menu_layout, null);
        menu = (RecyclerView) convertView.findViewById(R.id.menu);
        menu.setLayoutManager(new LinearLayoutManager(context));
        initAdapter();

        // Focusable and outside-touchable, with a background drawable set, so a tap outside the
        // popup closes it.
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        this.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        this.setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.transparent)));
        this.setContentView(convertView);
    }

    public void setSelectItem(MenuObject object) {
        if (adapter != null) {
            adapter.reSetMenuExcept(object);
        }
    }

    public void setData(List<MenuObject> menuObjects) {
        // The adapter always exists here because the constructor builds it through init.
        adapter.setData(menuObjects);
        if (menuObjects != null && menuObjects.size() > 0) {
            adapter.reSetMenuExcept(menuObjects.get(0));
        }
    }

    /**
     * Positions the popup from the anchor's visible top-left on screen; with rect.top 200 and
     * yoffset 50 it sits at y 250 and its height becomes the screen height minus 250, reaching the
     * bottom of the screen.
     */
    public void showAtLocation(View parent, int xoffest, int yoffset) {
        Rect rect = new Rect();
        parent.getGlobalVisibleRect(rect);
        showAtLocation(parent, Gravity.NO_GRAVITY, rect.left + xoffest, rect.top + yoffset);
        update(rect.left + xoffest, rect.top + yoffset, DisplayUtil.dip2px(context, ITEM_WIDTH), DisplayUtil.getScreenHeight(context)-(rect.top + yoffset));
    }

    public void setOnMenuItemClickListener(MenuItemClickListener listener) {
        mMenuItemClickListener = listener;
    }

    /**
     * Receives the id and name of the tapped MenuObject after the popup has been dismissed.
     */
    public interface MenuItemClickListener {
        void onClick(int id, String name);
    }

}
