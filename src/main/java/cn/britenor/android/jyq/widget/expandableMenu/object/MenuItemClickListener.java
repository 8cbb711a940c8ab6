package cn.britenor.android.jyq.widget.expandableMenu.object;

import cn.britenor.android.jyq.widget.tabmenu.object.MenuObject;

/**
 * 点击筛选项回调任务
 */
public interface MenuItemClickListener {
    /**
     * Called when a filter item is clicked, with the clicked item.
     */
    void onClick(MenuObject selectedMenuItem);
}
