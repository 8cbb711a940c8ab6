/*
 * Shows a list of menu objects as RecyclerView rows and tints each row by its menu level and by
 * whether the item is marked open. Setters tune size, gravity and behavior before binding.
 * setData, reSetMenu and reSetMenuExcept change the open flags on the caller's MenuObject
 * instances and refresh the list. A row click clears every item's selected flag, optionally
 * selects the clicked item, marks only that item open, and then hands it to the registered
 * listener. Only the one-argument constructor sets up a 141dp-wide row layout and a 14dp left
 * margin.
 */
package cn.britenor.android.jyq.widget.expandableMenu.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.utils.DisplayUtil;
import cn.britenor.android.jyq.widget.expandableMenu.object.MenuItemClickListener;
import cn.britenor.android.jyq.widget.tabmenu.object.MenuObject;

import java.util.List;

public class ExpendableSubMenuListAdapter extends RecyclerView.Adapter<ExpendableSubMenuListAdapter.ViewHolder> {

    private LayoutInflater inflater;
    private Context context;

    private List<MenuObject> list;
    /**
     * Holds LEVEL1 to LEVEL3 or LEVEL_FOR_OTHER_MENU and picks the row colors; only
     * LEVEL_FOR_OTHER_MENU makes this adapter manage the bottom line.
     */
    private int level;
    public static final int LEVEL1 = 0;
    public static final int LEVEL2 = 1;
    public static final int LEVEL3 = 2;

    /**
     * One params object is shared by every bound title, so a margin or width change applies to all
     * rows. It stays null under the two-argument constructor until setItemWidthInDP is called.
     */
    private RelativeLayout.LayoutParams itemLP;
    private boolean needShowSelectedColor = true;
    private int itemHeightInDP = 50;//高度
    /**
     * The size is in sp; 0 keeps the layout's own text size.
     */
    private int textSize;
    /**
     * 0 means no gravity is applied, and the left margin goes into itemLP instead.
     */
    private int gravity = 0;

    private MenuItemClickListener mMenuItemClickListener;

    private int leftMargin;
    public static final int LEVEL_FOR_OTHER_MENU = -1;//传-1，就是设置成其他的弹出菜单

    private boolean isReverse;

    private boolean showByHasProperty;

    public ExpendableSubMenuListAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        level = LEVEL_FOR_OTHER_MENU;
        itemLP = new RelativeLayout.LayoutParams(DisplayUtil.dip2px(context,141), DisplayUtil.dip2px(context,itemHeightInDP));
        leftMargin = DisplayUtil.dip2px(context,14);
    }

    /**
     * Leaves itemLP null and leftMargin 0, so titles keep their inflated layout params unless
     * setItemWidthInDP is called.
     */
    public ExpendableSubMenuListAdapter(Context context, int level) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.level = level;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public void setItemTextSizeInSP(int textSizeInSP) {
        this.textSize = textSizeInSP;
    }

    /**
     * The height stays at itemHeightInDP (50dp). The new object replaces the shared one, so
     * earlier margins are dropped until the next bind.
     */
    public void setItemWidthInDP(int widthInDP) {
        itemLP = new RelativeLayout.LayoutParams(DisplayUtil.dip2px(context,widthInDP), DisplayUtil.dip2px(context, itemHeightInDP));
    }

    /**
     * Only read for LEVEL_FOR_OTHER_MENU, to hide the last row's bottom line.
     */
    public void setReverse(boolean reverse) {
        isReverse = reverse;
    }

    public void setShowByHasProperty(boolean showByHasProperty) {
        this.showByHasProperty = showByHasProperty;
    }

    /**
     * 是否需要保持点中后菜单持续选中状态
     *
     * @param needShowSelectedColor
     */
    public void setNeedShowSelectedColor(boolean needShowSelectedColor) {
        this.needShowSelectedColor = needShowSelectedColor;
    }

    /**
     * Clears every item's open flag before refreshing, so no row starts highlighted. A null list
     * shows zero rows.
     */
    public void setData(List<MenuObject> list) {
        this.list = list;
        int size = (list == null ? 0 : list.size());
        for (int i = 0; i < size; i++) {
            list.get(i).setShowOpen(false);
        }
        notifyDataSetChanged();
    }

    public void reSetMenu() {
        int size = (list == null ? 0 : list.size());
        if (size > 0) {
            for (int i = 0; i < size; i++) {
                list.get(i).setShowOpen(false);
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Marks only the item whose id matches as open. exceptMenu must be non-null whenever the list
     * is non-empty, and an empty list is left unrefreshed.
     */
    public void reSetMenuExcept(MenuObject exceptMenu) {
        int size = (list == null ? 0 : list.size());
        if (size > 0) {
            for (int i = 0; i < size; i++) {
                if (list.get(i).getId() == exceptMenu.getId()) {
                    list.get(i).setShowOpen(true);
                } else {
                    list.get(i).setShowOpen(false);
                }
            }
            notifyDataSetChanged();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.expendable_sub_menu_layout, parent, false);
        return new ViewHolder(view);
    }

    public void setOnMenuItemClickListener(MenuItemClickListener menuItemClickListener) {
        this.mMenuItemClickListener = menuItemClickListener;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MenuObject object = list.get(position);
        if (object == null) {
            return;
        }
        holder.tvMenuTitle.setText(object.getName());
        holder.tvMenuTitle.setSelected(object.isSelected());
        if (object.getResId() > 0) {
            Drawable drawable = context.getResources().getDrawable(object.getResId());
            // 这一步必须要做,否则不会显示.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
                    drawable.getIntrinsicHeight());
            holder.tvMenuTitle.setCompoundDrawables(drawable, null, null, null);
        } else {
            holder.tvMenuTitle.setCompoundDrawables(null, null, null, null);
        }
        // When gravity is 0, the left margin is written into the shared itemLP and stays there for
        // later binds.
        if (gravity != 0) {
            holder.tvMenuTitle.setGravity(gravity);
        } else {
            if (itemLP != null) {
                itemLP.setMargins(leftMargin, 0, 0, 0);
            }
        }
        if (textSize != 0) {
            holder.tvMenuTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        }
        if (itemLP != null) {
            holder.tvMenuTitle.setLayoutParams(itemLP);
        }

        // At levels 1 and 2 an open row is darker than a closed one; for example LEVEL2 uses
        // e6e6e6 when open and f0f0f0 when closed. LEVEL3 and LEVEL_FOR_OTHER_MENU stay white in
        // both states.
        if (object.isShowOpen()) {
            switch (level) {
                case LEVEL1:
                    holder.layoutItem.setBackgroundColor(context.getResources().getColor(R.color.color_f0f0f0));
                    break;
                case LEVEL2:
                    holder.layoutItem.setBackgroundColor(context.getResources().getColor(R.color.color_e6e6e6));
                    break;
                case LEVEL3:
                default:
                    holder.layoutItem.setBackgroundColor(context.getResources().getColor(R.color.color_ffffff));
                    break;
            }
        } else {
            switch (level) {
                case LEVEL1:
                    holder.layoutItem.setBackgroundColor(context.getResources().getColor(R.color.color_fafafa));
                    break;
                case LEVEL2:
                    holder.layoutItem.setBackgroundColor(context.getResources().getColor(R.color.color_f0f0f0));
                    break;
                case LEVEL3:
                default:
                    holder.layoutItem.setBackgroundColor(context.getResources().getColor(R.color.color_ffffff));
                    break;
            }
        }
        // With 4 items and isReverse set, position 3 hides its line and positions 0 to 2 show it.
        // At other levels the line keeps its inflated visibility.
        if(level == LEVEL_FOR_OTHER_MENU) {//设置成其他弹出菜单样式
            holder.bottomLine.setVisibility(View.VISIBLE);
            if(isReverse && position == getItemCount() - 1){
                holder.bottomLine.setVisibility(View.GONE);
            }
        }
        holder.layoutItem.setTag(object);
        holder.layoutItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks do nothing until a listener is set. Clearing every item's selection first
                // leaves at most one item selected, and the listener runs only after the list has
                // been refreshed.
                if(mMenuItemClickListener != null){
                    MenuObject object = (MenuObject) v.getTag();
                    setAllClickToFalse();
                    if(needShowSelectedColor){
                        object.setSelected(true);
                    }
                    reSetMenuExcept(object);
                    notifyDataSetChanged();
                    mMenuItemClickListener.onClick(object);
                }
            }
        });

        // This runs after setOnClickListener, which makes the view clickable, so the false set
        // here holds. Clickability is set again on every bind because rows are recycled.
        if(showByHasProperty) {
            if( object.getHasProperty() == MenuObject.HAS_PROPERTY ) {
                holder.layoutItem.setClickable(false);
                holder.tvMenuTitle.setTextColor(context.getResources().getColor(R.color.color_888888));
            } else {
                holder.layoutItem.setClickable(true);
                holder.tvMenuTitle.setTextColor(context.getResources().getColor(R.color.color_242424));
            }
        } else {
            holder.layoutItem.setClickable(true);
        }
    }

    /**
     * Clears the selected flag, not the open flag, on every item; a null list does nothing.
     */
    private void setAllClickToFalse(){
        if(list == null){
            return;
        }
        for (MenuObject menuObject : list) {
            menuObject.setSelected(false);
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_menu_title)
        TextView tvMenuTitle;
        @Bind(R.id.layout_item)
        RelativeLayout layoutItem;
        @Bind(R.id.bottomLine)
        View bottomLine;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
