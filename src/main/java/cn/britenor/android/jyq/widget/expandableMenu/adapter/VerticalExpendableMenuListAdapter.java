/*
 * Binds the rows of a vertical expandable menu in a RecyclerView, choosing the layout and click
 * behaviour from the runtime type of each item: SelectTarget, CategoryIcon, Category or
 * MenuObject. A row with children gets a nested RecyclerView, and its adapter is created each time
 * the row binds. SelectTarget rows use a VerticalExpendableMenuSubListAdapter, CategoryIcon rows
 * use a photo grid, and Category and MenuObject rows use another instance of this adapter whose
 * clicks are forwarded to this one's listener. In multi mode, picks from leaf rows and sub-lists
 * build up in selectedHashMap, which getMultiSelectedList reads back. In single mode each pick
 * toggles the target and notifies the DataManager singleton. The dropdown arrow shows or hides a
 * row's sub-list by flipping a showing flag stored on the item.
 */
package cn.britenor.android.jyq.widget.expandableMenu.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.market.event.MarketHolders;
import cn.britenor.android.jyq.businessModel.market.object.CategoryIcon;
import cn.britenor.android.jyq.entity.Photo;
import cn.britenor.android.jyq.utils.DisplayUtil;
import cn.britenor.android.jyq.widget.commodityfillter.manager.DataManager;
import cn.britenor.android.jyq.widget.commodityfillter.object.SelectTarget;
import cn.britenor.android.jyq.widget.editCategoryView.object.Category;
import cn.britenor.android.jyq.widget.expandableMenu.object.MenuBase;
import cn.britenor.android.jyq.widget.tabmenu.object.MenuObject;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * T is the item type. convert tests it with instanceof, so an item of any other type leaves the
 * holder's views as the previous bind left them.
 */
public class VerticalExpendableMenuListAdapter<T> extends AbsVertivalExpendableMenuAdapter<T> {

    private LayoutInflater inflater;

    /**
     * Left margin, in pixels, for Category titles. It defaults to 15 dp, and nested Category
     * adapters are given 25 dp through setMarginLeft.
     */
    private int marginLeft;


    /**
     * 商品选中列表的id和名字
     */
    private HashMap<String, MenuBase> selectedHashMap = new HashMap<>();
    /**
     * Copied into the index of the PhotoSlot posted when a CategoryIcon photo is tapped. It is 0
     * if never set.
     */
    private int comFromPosition;

    /**
     * Read during convert to pick the sub-list listener and the leaf-row click path, and passed to
     * each SelectTarget sub-list adapter, so it must be set before rows bind.
     */
    private boolean isMulti;
    /**
     * Default title LayoutParams; each Category title this adapter binds gets its own instance.
     */
    private RelativeLayout.LayoutParams layoutParams;

    /**
     * context is kept for colours, dp conversion and sub-adapters. A CategoryIcon photo tap casts
     * it to Activity, so in that case it must be one.
     */
    public VerticalExpendableMenuListAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        marginLeft = DisplayUtil.dip2px(context, 15);
        layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
    }

    /**
     * Returns a new list of the map's values in HashMap iteration order, not in the order they
     * were picked. Changing the returned list does not change selectedHashMap. If copying throws,
     * an empty list is returned instead.
     */
    public List getMultiSelectedList() {
        List<MenuBase> list;
        try {
            list = new ArrayList<>(selectedHashMap.values());
        } catch (Exception e) {
            list = new ArrayList<>();
        }
        return list;
    }

    public void setMulti(boolean isMulti) {
        this.isMulti = isMulti;
    }

    /**
     * Takes dp, not pixels, and converts it with the stored context. The new value only reaches
     * rows bound after the call.
     */
    public void setMarginLeft(int leftDP) {
        marginLeft = DisplayUtil.dip2px(context, leftDP);
    }

    public void setComFromPosition(int comFromPosition) {
        this.comFromPosition = comFromPosition;
    }

    @Override
    public LayoutInflater getLayoutInflater() {
        return inflater;
    }

    /**
     * The flag is read before it is flipped. An open sub-list (flag true) is hidden and the arrow
     * goes back to 0°, while a closed one is shown and the arrow turns to 180°. The flag lives on
     * the item, but only the views passed in are changed.
     */
    private void disDropdownListClick(ImageView ivDropdown, RecyclerView subMenu, MenuBase MenuObject) {

        subMenu.setVisibility(MenuObject.isShowingSubMenu() ? View.GONE : View.VISIBLE);
        ivDropdown.setRotation(MenuObject.isShowingSubMenu() ? 0 : 180);

        if (MenuObject.isShowingSubMenu()) {
            MenuObject.setShowingSubMenu(false);
        } else {
            MenuObject.setShowingSubMenu(true);
        }
    }

    /**
     * In multi mode, merges sub-list selections into selectedHashMap by key. A key already present
     * keeps its first value. An entry whose item is no longer selected (deselected in a sub-list)
     * is dropped. Non-MenuBase values are ignored, and a null map does nothing.
     */
    private void disMultiClick(VerticalExpendableMenuSubListAdapter adapter) {
        // This replaces any earlier listener on the sub-adapter, so each rebuilt sub-list reports
        // into the same shared map.
        adapter.setOnMenuItemClickListener(new MenuItemClickListener<HashMap<String, T>>() {
            @Override
            public void onClick(HashMap<String, T> selectedList) {

                if (selectedList == null) {
                    return;
                }
                Iterator<Map.Entry<String, T>> iter = selectedList.entrySet().iterator();
                while (iter.hasNext()) {
                    Map.Entry<String, T> entry = iter.next();
                    String key = entry.getKey();
                    T val = entry.getValue();

                    if (val instanceof MenuBase) {
                        MenuBase v = (MenuBase) val;
                        if (!selectedHashMap.containsKey(key)) {
                            selectedHashMap.put(key, v);
                        }

                    }
                }
                // Removal goes through the iterator itself, because calling selectedHashMap.remove
                // while looping over values() would throw ConcurrentModificationException.
                Iterator<MenuBase> selected = selectedHashMap.values().iterator();
                while (selected.hasNext()) {
                    if (!selected.next().isSelected()) {
                        selected.remove();
                    }
                }

            }
        });

    }

    /**
     * Deselecting calls notifyDataRemoved with the target. Selecting calls
     * notifyRemovedAllSubDataExcept with it. In both cases the outer listener is called afterwards
     * with the target's new state.
     */
    private void singleClick(SelectTarget target) {
        if (target.isSelected()) {
            target.setSelected(false);
            DataManager.getInstance().notifyDataRemoved(target);
        } else {
            target.setSelected(true);
            DataManager.getInstance().notifyRemovedAllSubDataExcept(target);
        }
        if (mMenuItemClickListener != null) {
            mMenuItemClickListener.onClick(target);
        }
    }

    /**
     * Single mode sends sub-list clicks through singleClick, so they behave like taps on leaf
     * rows.
     */
    private void disSingleClick(VerticalExpendableMenuSubListAdapter adapter) {
        adapter.setOnMenuItemClickListener(new MenuItemClickListener<SelectTarget>() {
            @Override
            public void onClick(SelectTarget target) {
                VerticalExpendableMenuListAdapter.this.singleClick(target);
            }
        });
    }


    /**
     * Holders are recycled, so each branch sets colours, texts, visibilities and listeners for the
     * item bound now.
     */
    @Override
    public void convert(ViewHolder holder, final T menu, int position) {

        // Nested lists move with the outer list instead of scrolling on their own.
        holder.subMenu.setNestedScrollingEnabled(false);

        if (menu instanceof SelectTarget) {
            final SelectTarget selectTarget = (SelectTarget) menu;

            // Title and count are color_13 when the target is selected and color_1 otherwise. Both
            // are set on every bind so that a recycled row loses an old highlight.
            holder.tvMenuTitle.setTextColor(selectTarget.isSelected() ? context.getResources().getColor(R.color.color_13) : context.getResources().getColor(R.color.color_1));
            holder.tvCount.setTextColor(selectTarget.isSelected() ? context.getResources().getColor(R.color.color_13) : context.getResources().getColor(R.color.color_1));
            holder.tvMenuTitle.setText(selectTarget.getName());
            holder.layoutItem.setTag(selectTarget);
            // The count is empty for a null or empty sub-list and otherwise shows the size in
            // brackets, e.g. "(3)" for three children.
            holder.tvCount.setText(selectTarget.getSubList() == null ? "" : (selectTarget.getSubList().size() > 0 ? "(" + selectTarget.getSubList().size() + ")" : ""));

            if (selectTarget.getSubList() != null && selectTarget.getSubList().size() > 0) {
                // The row body has no click action here, which clears any listener left by a
                // recycled leaf row. Only the arrow opens the sub-list.
                holder.layoutItem.setOnClickListener(null);
                holder.ivDropdown.setVisibility(View.VISIBLE);
                holder.tvCount.setVisibility(View.VISIBLE);
                // A fresh sub-adapter is built on each bind. It receives selectedMenuId so the
                // sub-list can mark the current pick.
                VerticalExpendableMenuSubListAdapter adapter = new VerticalExpendableMenuSubListAdapter(context);
                adapter.setMulti(isMulti);
                if (isMulti) {
                    disMultiClick(adapter);
                } else {
                    disSingleClick(adapter);
                }

                holder.ivDropdown.setVisibility(View.VISIBLE);
                // The sub-list always starts collapsed on bind, and the open flag is cleared to match.
                holder.subMenu.setVisibility(View.GONE);
                selectTarget.setShowingSubMenu(false);
                holder.ivDropdown.setRotation(0);
                holder.subMenu.setLayoutManager(new LinearLayoutManager(context));
                holder.subMenu.setAdapter(adapter);
                adapter.setData(selectTarget.getSubList(), selectedMenuId);

            } else {
                //如果没有下级

                holder.layoutItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Any exception during the click, such as a tag that is not a
                        // SelectTarget, is caught and the click does nothing.
                        try {

                            // The target comes from the row's tag, set during bind, so it is
                            // whatever was last bound to this row.
                            SelectTarget target = (SelectTarget) v.getTag();
                            if (isMulti) {
                                if (target.isSelected()) {
                                    target.setSelected(false);
                                } else {
                                    target.setSelected(true);
                                }
                                // This rebinds every row. Rows with sub-lists rebuild their
                                // sub-adapters and start collapsed again.
                                notifyDataSetChanged();
                                // Leaf picks are keyed by name. Two leaf targets with the same
                                // name share one entry: the first one stays, and deselecting
                                // either removes it.
                                String key = target.getName();
                                if (target.isSelected()) {
                                    if (!selectedHashMap.containsKey(key)) {
                                        selectedHashMap.put(key, target);
                                    }
                                } else {
                                    selectedHashMap.remove(key);
                                    DataManager.getInstance().notifyDataRemoved(target);
                                }
                            } else {
                                singleClick(target);
                            }

                        } catch (Exception ex) {

                        }
                    }
                });
                // Leaf rows hide the sub-list, the count and the arrow.
                holder.subMenu.setVisibility(View.GONE);
                holder.tvCount.setVisibility(View.GONE);
                holder.ivDropdown.setVisibility(View.GONE);

            }
            // This is set in both branches. On a leaf row the arrow is hidden, so it only has an
            // effect once the row has a sub-list.
            holder.ivDropdown.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    disDropdownListClick(holder.ivDropdown, holder.subMenu, selectTarget);
                }
            });

        } else if (menu instanceof CategoryIcon) {
            final CategoryIcon categoryIcon = (CategoryIcon) menu;
            if (categoryIcon.isShowingSubMenu()) {
                holder.ivDropdown.setRotation(180);
            }
            holder.ivDropdown.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    disDropdownListClick(holder.ivDropdown, holder.subMenu, categoryIcon);
                }
            });
            holder.tvMenuTitle.setText(categoryIcon.getName());

            // The count comes from getCountCatetory rather than the sub-list size.
            holder.tvCount.setText("(" + categoryIcon.getCountCatetory() + ")");

            // Only a null sub-list makes a plain row, where the more icon shows and a tap goes
            // straight to the outer listener. An empty, non-null list takes the grid branch
            // instead.
            if (categoryIcon.getSubList() == null) {
                holder.bottomView.setVisibility(View.GONE);
                holder.ivDropdown.setVisibility(View.GONE);
                holder.ivMore.setVisibility(View.VISIBLE);
                holder.subMenu.setVisibility(View.GONE);

                holder.layoutItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mMenuItemClickListener != null) {
                            mMenuItemClickListener.onClick(categoryIcon);
                        }
                    }
                });

            } else {
                holder.ivDropdown.setVisibility(View.VISIBLE);
                holder.ivMore.setVisibility(View.GONE);
                holder.subMenu.setVisibility(View.VISIBLE);
                holder.subMenu.setBackgroundColor(context.getResources().getColor(R.color.color_ffffff));
                VerticalExpendableMenuPhotoAdapter adapter = new VerticalExpendableMenuPhotoAdapter(context);
                holder.bottomView.setVisibility(View.VISIBLE);
                holder.subMenu.setAdapter(adapter);
                // Five photos per grid row.
                holder.subMenu.setLayoutManager(new GridLayoutManager(context, 5));

                List<CategoryIcon> subList = categoryIcon.getSubList();
                // Each child adds the Photo returned by getLcCatetoryPic, with setDesc called on
                // it using the child's small name, so that the photo adapter shows that name as
                // the caption.
                List<Photo> photos = new ArrayList<>(categoryIcon.getSubList().size());
                for (CategoryIcon icon : subList) {
                    Photo lcCatetoryPic = icon.getLcCatetoryPic();
                    lcCatetoryPic.setDesc(icon.getSmallName());
                    photos.add(lcCatetoryPic);
                }
                adapter.setData(photos);
                adapter.setOnItemClickListener(new VerticalExpendableMenuPhotoAdapter.onItemClickListener() {
                    @Override
                    public void onItemClick(Photo photo) {
                        // A photo tap posts a PhotoSlot with the photo and comFromPosition on the
                        // default EventBus, then finishes the Activity that context refers to.
                        MarketHolders.PhotoSlot photoSlot = new MarketHolders.PhotoSlot();
                        photoSlot.setPhoto(photo);
                        photoSlot.setIndex(comFromPosition);
                        EventBus.getDefault().post(photoSlot);
                        ((Activity) context).finish();
                    }
                });
                // The row body is cleared of clicks. Only the photos and the arrow respond.
                holder.layoutItem.setOnClickListener(null);

            }
        } else if (menu instanceof Category) {

            final Category menu1 = (Category) menu;
            holder.ivDropdown.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    disDropdownListClick(holder.ivDropdown, holder.subMenu, menu1);
                }
            });

            // The title is reset to color_1 first, so a recycled row loses an old highlight. It
            // turns color_13 only when the id matches selectedMenuId.
            holder.tvMenuTitle.setTextColor(context.getResources().getColor(R.color.color_1));
            if (selectedMenuId == menu1.getId()) {
                holder.tvMenuTitle.setTextColor(context.getResources().getColor(R.color.color_13));
            }
            holder.subMenu.setNestedScrollingEnabled(false);

            if (menu1.getSubList() != null && menu1.getSubList().size() > 0) {
                holder.ivDropdown.setVisibility(View.VISIBLE);
                holder.tvCount.setVisibility(View.VISIBLE);
                holder.tvCount.setText("(" + menu1.getSubList().size() + ")");
                // Children are shown by another instance of this adapter with a 25 dp indent. Its
                // clicks are passed up, so a pick at any depth reaches the outermost listener.
                // isMulti is not passed on.
                VerticalExpendableMenuListAdapter<Category> adapter = new VerticalExpendableMenuListAdapter(context);
                adapter.setMarginLeft(25);
                adapter.setOnMenuItemClickListener(new MenuItemClickListener<Category>() {
                    @Override
                    public void onClick(Category Category) {
                        if (mMenuItemClickListener != null) {
                            mMenuItemClickListener.onClick(Category);
                        }
                    }
                });
                holder.ivDropdown.setVisibility(View.VISIBLE);
                // Category children are always shown on bind, whatever the item's showing flag
                // says.
                holder.subMenu.setVisibility(View.VISIBLE);
                // showType 0 gives a single column of children; any other value gives a
                // three-column grid.
                if (showType == 0) {
                    holder.subMenu.setLayoutManager(new LinearLayoutManager(context));
                } else {
                    holder.subMenu.setLayoutManager(new GridLayoutManager(context, 3));
                }

                holder.subMenu.setAdapter(adapter);
                adapter.setData(menu1.getSubList(), selectedMenuId);

            } else {
                holder.subMenu.setVisibility(View.GONE);
                holder.tvCount.setVisibility(View.GONE);
                holder.ivDropdown.setVisibility(View.GONE);
            }
            holder.tvMenuTitle.setText(menu1.getName());

            // A show-more row swaps the arrow for the more icon, overriding the arrow visibility
            // set above.
            if (menu1.isShowMore()){
                holder.ivDropdown.setVisibility(View.GONE);
                holder.ivMore.setVisibility(View.VISIBLE);
            } else {
                holder.ivMore.setVisibility(View.GONE);
            }

            holder.layoutItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Top titles act as headings and report no clicks.
                    if (mMenuItemClickListener != null&&!menu1.isTopTitle()) {
                        mMenuItemClickListener.onClick(menu1);
                    }
                }
            });

            // Top titles use 18 sp and a 5 dp indent; other rows use 13 sp and marginLeft.
            int titleMargin = marginLeft;
            if (menu1.isTopTitle()){
                holder.tvCount.setVisibility(View.GONE);
                holder.ivDropdown.setVisibility(View.GONE);
                holder.tvMenuTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP,18);
                titleMargin = DisplayUtil.dip2px(context, 5);
            }else {
                holder.tvMenuTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP,13);
            }

            RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            titleParams.addRule(RelativeLayout.CENTER_VERTICAL);
            titleParams.setMargins(titleMargin, 0, 0,0);
            holder.tvMenuTitle.setLayoutParams(titleParams);
        } else if (menu instanceof MenuObject) {
            // Unlike Category, a MenuObject row with children toggles its sub-list when the row
            // itself is tapped. Only a row without children reports clicks.
            final MenuObject menu1 = (MenuObject) menu;
            holder.ivDropdown.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    disDropdownListClick(holder.ivDropdown, holder.subMenu, menu1);
                }
            });
            holder.tvMenuTitle.setTextColor(context.getResources().getColor(R.color.color_1));
            if (selectedMenuId == menu1.getId()) {
                holder.tvMenuTitle.setTextColor(context.getResources().getColor(R.color.color_13));
            }

            if (menu1.getChildren() != null && menu1.getChildren().size() > 0) {
                holder.ivDropdown.setVisibility(View.VISIBLE);
                holder.tvCount.setVisibility(View.VISIBLE);
                holder.tvCount.setText("(" + menu1.getChildren().size() + ")");
                // The child adapter keeps the default 15 dp title margin.
                VerticalExpendableMenuListAdapter<MenuObject> adapter = new VerticalExpendableMenuListAdapter(context);
                adapter.setOnMenuItemClickListener(new MenuItemClickListener<MenuObject>() {
                    @Override
                    public void onClick(MenuObject menuObject) {
                        if (mMenuItemClickListener != null) {
                            mMenuItemClickListener.onClick(menuObject);
                        }
                    }
                });
                holder.layoutItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        disDropdownListClick(holder.ivDropdown, holder.subMenu, menu1);
                    }
                });

                // The sub-list is shown on bind, whatever the item's showing flag says. Tapping
                // the row or the arrow then flips it.
                holder.subMenu.setVisibility(View.VISIBLE);
                holder.subMenu.setNestedScrollingEnabled(false);
                if (showType == 0) {
                    holder.subMenu.setLayoutManager(new LinearLayoutManager(context));
                } else {
                    holder.subMenu.setLayoutManager(new GridLayoutManager(context, 3));
                }

                holder.subMenu.setAdapter(adapter);
                adapter.setData(menu1.getChildren(), selectedMenuId);

            } else {
                holder.subMenu.setVisibility(View.GONE);
                holder.tvCount.setVisibility(View.GONE);
                holder.ivDropdown.setVisibility(View.GONE);
                holder.layoutItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mMenuItemClickListener != null) {
                            mMenuItemClickListener.onClick(menu1);
                        }
                    }
                });
            }

            // The title text is set last and comes from getName for every MenuObject.
            holder.tvMenuTitle.setText(menu1.getName());
        }
    }

}
