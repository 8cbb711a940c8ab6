/*
 * Popup window listing three comment sort choices in a RecyclerView backed by
 * ExpendableSubMenuListAdapter. Picking one dismisses the popup and calls reSetMenuExcept with the
 * picked item. It then passes that item's id to MenuItemClickListener as the sort type.
 * setMenuBackground changes the list background and switches the adapter's reverse mode to match.
 */
package cn.britenor.android.jyq.widget.commentListView.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.DrawableRes;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.widget.expandableMenu.adapter.ExpendableSubMenuListAdapter;
import cn.britenor.android.jyq.widget.tabmenu.object.MenuObject;

import java.util.ArrayList;
import java.util.List;

public class ExpandMenu extends PopupWindow {
    private Context context;
    private RecyclerView menu;
    private ExpendableSubMenuListAdapter adapter;
    private MenuItemClickListener mMenuItemClickListener;

    public ExpandMenu(Context context) {
        super(context);
        this.context = context;
        init();
    }

    private void init() {
        View contentView = View.inflate(context, R.layout.commentlist_expandable_menu_layout, null);
        menu = (RecyclerView) contentView.findViewById(R.id.menu);
        menu.setLayoutManager(new LinearLayoutManager(context));
        adapter = new ExpendableSubMenuListAdapter(context);
        menu.setAdapter(adapter);

        List<MenuObject> data = new ArrayList<>(3);

        MenuObject sort_by_hot = new MenuObject();
        sort_by_hot.setName(context.getString(R.string.sort_by_hot));
        // These ids are what the listener receives as type: 6 for the hot choice, 1 and 2 for the
        // other two.
        sort_by_hot.setId(6);

        MenuObject sort_by_asc = new MenuObject();
        sort_by_asc.setName(context.getString(R.string.sort_by_asc));
        sort_by_asc.setId(1);

        MenuObject sort_by_desc = new MenuObject();
        sort_by_desc.setName(context.getString(R.string.sort_by_desc));
        sort_by_desc.setId(2);

        data.add(sort_by_hot);
        data.add(sort_by_asc);
        data.add(sort_by_desc);

        //设置数据
        adapter.setData(data);
        // reSetMenuExcept runs with the hot entry before any click, the same call a click later
        // makes with the chosen item.
        adapter.reSetMenuExcept(sort_by_hot);

        adapter.setOnMenuItemClickListener(new cn.britenor.android.jyq.widget.expandableMenu.object.MenuItemClickListener() {
            @Override
            public void onClick(MenuObject item) {
                // The popup is dismissed before the selection is passed to the adapter and the
                // listener.
                dismiss();
                adapter.reSetMenuExcept(item);
                if (mMenuItemClickListener != null) {
                    mMenuItemClickListener.onClick(item.getId());
                }
            }
        });

        // Being focusable and touchable outside, together with the transparent background set
        // next, lets a tap outside the popup close it.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.transparent)));//透明背景

        setContentView(contentView);
    }

    public void setMenuBackground(@DrawableRes int resId) {
        if(menu != null) {
            menu.setBackgroundResource(resId);
        }
        // Reverse mode is switched on only for the comment_menu_bg_reverse drawable; any other
        // resource turns it off, and the list is redrawn either way.
        if(resId == R.mipmap.comment_menu_bg_reverse) {
            adapter.setReverse(true);
        }else {
            adapter.setReverse(false);
        }
        adapter.notifyDataSetChanged();
    }

    public interface MenuItemClickListener {
        void onClick(int type);
    }

    public void setOnMenuItemClickListener(MenuItemClickListener clickListener) {
        this.mMenuItemClickListener = clickListener;
    }
}
