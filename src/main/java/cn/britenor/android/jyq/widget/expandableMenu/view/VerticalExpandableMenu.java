/*
 * Shows a single-column popup list of items of type T and forwards each click to a
 * MenuItemClickListener set by the caller. The constructors store their options before calling
 * init, which hands comFromPosition to the adapter and applies the outside-touch setting. These
 * options therefore take effect only through the constructors. show places the popup relative to
 * parentView after a short delay, sliding it from the bottom, from the right, or as a drop-down
 * according to the direction.
 */
package cn.britenor.android.jyq.widget.expandableMenu.view;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.utils.DisplayUtil;
import cn.britenor.android.jyq.widget.expandableMenu.adapter.AbsVertivalExpendableMenuAdapter;
import cn.britenor.android.jyq.widget.expandableMenu.adapter.VerticalExpendableMenuListAdapter;

import java.util.List;

/**
 * 悬浮菜单
 */
public class VerticalExpandableMenu<T> extends PopupWindow {
    private Context context;
    private View parentView;
    /**
     * Read once in init; false unless a constructor sets it.
     */
    private boolean outSideTouchAble = false;
    /**
     * Passed to the adapter in init; stays 0 for constructors that do not take it.
     */
    private int comFromPosition;
    private MenuItemClickListener mMenuItemClickListener;
    public static final int SHOW_TYPE_LINEAR = 0;
    public static final int SHOW_TYPE_GRID = 1;

    public VerticalExpandableMenu(Context context) {
        super(context);
        this.context = context;
        init(context);
    }

    public VerticalExpandableMenu(Context context, View parentView) {
        super(context);
        this.context = context;
        this.parentView = parentView;
        init(context);
    }
    public enum Direction {
        RIGHT, BOTTOM
    }

    public VerticalExpandableMenu(Context context,Direction direction, View parentView) {
        super(context);
        this.context = context;
        // The only constructor that sets a direction; every other one leaves it null, so show
        // falls back to a drop-down.
        this.direction=direction;
        this.parentView = parentView;
        init(context);
    }
    public VerticalExpandableMenu(Context context, int comFromPosition, View parentView) {
        super(context);
        this.context = context;
        this.comFromPosition = comFromPosition;
        this.parentView = parentView;
        init(context);
    }

    public VerticalExpandableMenu(Context context, int comFromPosition, boolean outSideTouchAble, View parentView) {
        super(context);
        this.context = context;
        this.comFromPosition = comFromPosition;
        this.parentView = parentView;
        this.outSideTouchAble = outSideTouchAble;
        init(context);
    }

    public VerticalExpandableMenu(Context context, boolean outSideTouchAble, View parentView) {
        super(context);
        this.context = context;
        this.outSideTouchAble = outSideTouchAble;
        this.parentView = parentView;
        init(context);
    }

    RelativeLayout layoutMain;
    RecyclerView menu;
    VerticalExpendableMenuListAdapter adapter;
    private Direction direction;
    private void init(Context context) {
        View view = View.inflate(context, R.layout.vertical_expandable_menu_layout, null);
        layoutMain = (RelativeLayout) view.findViewById(R.id.layout_main);

        adapter = new VerticalExpendableMenuListAdapter<T>(context);
        adapter.setComFromPosition(comFromPosition);
        // Looks the listener up at click time, so setOnMenuItemClickListener may be called after
        // construction.
        adapter.setOnMenuItemClickListener(new AbsVertivalExpendableMenuAdapter.MenuItemClickListener<T>() {
            @Override
            public void onClick(T item) {
                if(mMenuItemClickListener!=null){
                    mMenuItemClickListener.onClick(item);
                }
            }
        });
        menu = (RecyclerView) view.findViewById(R.id.menu);
        menu.setNestedScrollingEnabled(false);
        menu.setLayoutManager(new LinearLayoutManager(context));
        menu.setAdapter(adapter);
        setOutsideTouchable(outSideTouchAble);
        setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.color_tab_menu_bg)));
        setContentView(view);
    }

    public void setMenuData(List<T> menu1DataList,int selectedId){
        adapter.setData(menu1DataList, selectedId);
    }

    /**
     * Does nothing without parentView. The parent's on-screen rectangle is captured now, and
     * placement runs 100 ms later through MyApplication.postDelayed.
     */
    public void show() {
        if (parentView != null) {
            final Rect viewRect = new Rect();
            parentView.getGlobalVisibleRect(viewRect);
            MyApplication.postDelayed(new Runnable() {
                @Override
                public void run() {

                    // A top of 0 is treated as having no usable position: the list is made to fill
                    // its layout and the popup starts 80 dp down.
                    if (viewRect.top == 0) {
                        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                        lp.setMargins(0, 0, 0, 0);
                        menu.setLayoutParams(lp);
                        viewRect.top = DisplayUtil.dip2px(context, 80);
                    }
                    // Requests full screen width and the height left below the top; for example, a
                    // 1920 px screen with a top of 240 gives 1680.
                    update(0, viewRect.top, DisplayUtil.getScreenWidth(context), DisplayUtil.getScreenHeight(context) - viewRect.top);
                    if (direction!= null) {
                        // Comparing ordinals here gives the same result as comparing the enum
                        // constants directly.
                        if (Direction.BOTTOM.ordinal()==direction.ordinal()) {
                            setAnimationStyle(R.style.AnimationDialog);
                            showAtLocation(parentView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, viewRect.top);
                        } else  if (Direction.RIGHT.ordinal()==direction.ordinal()) {
                            setAnimationStyle(R.style.AnimationAdapterMoreMenu);
                            showAtLocation(parentView, Gravity.RIGHT, 0, viewRect.top);
                        }
                    } else {
                        // Without a direction, the popup hangs below parentView at the size
                        // requested above.
                        showAsDropDown(parentView);
                    }
                }
            }, 100);
        }
    }

    public void setOnMenuItemClickListener(MenuItemClickListener mMenuItemClickListener) {
        this.mMenuItemClickListener = mMenuItemClickListener;
    }
    public interface MenuItemClickListener<T>{

        void onClick(T obj);

    }
}
