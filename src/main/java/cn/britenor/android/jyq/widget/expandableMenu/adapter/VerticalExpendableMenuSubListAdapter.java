/*
 * Binds the rows of a vertical expandable menu's sub-list and handles taps on them. Every row gets
 * the same shared layout params, background and indent, and its dropdown icon hidden; only
 * MenuBase items also get their text, colours and a click handler. In multi mode a tap flips the
 * item's selected flag, redraws that row, updates the name-keyed map of selected items and sends
 * the whole map to the listener. In single mode a tap asks DataManager to drop every other
 * sub-selection and sends only the tapped item.
 */
package cn.britenor.android.jyq.widget.expandableMenu.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.utils.DisplayUtil;
import cn.britenor.android.jyq.widget.commodityfillter.manager.DataManager;
import cn.britenor.android.jyq.widget.expandableMenu.object.MenuBase;

import java.util.HashMap;

/**
 * 要切换该view的数据源，需要重写{@link #convert} <p/>
 *
 * @param <T> 对应{@link MenuBase}
 */
public class VerticalExpendableMenuSubListAdapter<T> extends AbsVertivalExpendableMenuAdapter<T> {

    private LayoutInflater inflater;
    /**
     * Holds the currently selected items, keyed by name, so two items with the same name share one
     * entry. Only the multi-select path adds to it or removes from it.
     */
    private HashMap<String, ? super MenuBase> selectedHashMap = new HashMap<>();
    private RelativeLayout.LayoutParams layoutParams;
    private int paddingLeft;
    /**
     * Starts as false, so the adapter is single-select until setMulti(true) is called; the flag is
     * read at click time, not at bind time.
     */
    private boolean isMulti;

    public VerticalExpendableMenuSubListAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        // Created once and applied to every row instead of allocating new params on each bind.
        layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        // Converts 25dp to pixels once; on a density of 2.0 this gives a left indent of 50px for
        // each title.
        paddingLeft = DisplayUtil.dip2px(context, 25);
    }

    public void setMulti(boolean multi) {
        isMulti = multi;
    }

    @Override
    public LayoutInflater getLayoutInflater() {
        return inflater;
    }

    @Override
    public void convert(ViewHolder holder, T contents, final int positon) {

        /** 取决于具体的数据来源而进行调整*/
        holder.layoutItem.setLayoutParams(layoutParams);

        // Background, padding and the hidden dropdown are set on every bind, whatever the item
        // type, so a recycled holder never keeps another row's look.
        holder.layoutItem.setBackgroundColor(context.getResources().getColor(R.color.color_f6f6f6));
        holder.tvMenuTitle.setPadding(paddingLeft, 0, 0, 0);
        holder.ivDropdown.setVisibility(View.GONE);

        // Items that are not MenuBase get no text, colour or click handler here, so their holder
        // keeps whatever it last showed.
        if (contents instanceof MenuBase) {
            final MenuBase selectTarget = (MenuBase) contents;

            holder.tvMenuTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            holder.tvMenuTitle.setText(selectTarget.getName());
            holder.tvCount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            // The title and count share one colour pair, chosen by the item's selected flag, so a
            // redraw after a toggle recolours both.
            holder.tvMenuTitle.setTextColor(selectTarget.isSelected() ? context.getResources().getColor(R.color.color_13) : context.getResources().getColor(R.color.color_1));
            holder.tvCount.setTextColor(selectTarget.isSelected() ? context.getResources().getColor(R.color.color_13) : context.getResources().getColor(R.color.color_1));
            holder.tvCount.setVisibility(View.GONE);

            // The handler captures this item and the bound position, so the position it reports is
            // the one at bind time.
            holder.layoutItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isMulti) {
                        if (selectTarget.isSelected()) {
                            selectTarget.setSelected(false);
                        } else {
                            selectTarget.setSelected(true);
                        }
                        // Redraws only this row so its colours match the new selected flag.
                        notifyItemChanged(positon);

                        String mkey = selectTarget.getName();
                        if (selectTarget.isSelected()) {
                            // If an entry for this name already exists, the object first stored
                            // under it is kept.
                            if (!selectedHashMap.containsKey(mkey)) {
                                selectedHashMap.put(mkey, selectTarget);
                            }
                        } else {
                            selectedHashMap.remove(mkey);
                            // On deselect, DataManager is told about the removal as well as the
                            // local map.
                            DataManager.getInstance().notifyDataRemoved(selectTarget);
                        }

                        if (mMenuItemClickListener != null)
                            mMenuItemClickListener.onClick(selectedHashMap);
                    } else {
                        // Single mode leaves the item's selected flag and the map untouched;
                        // clearing the other selections is left to DataManager.
                        DataManager.getInstance().notifyRemovedAllSubDataExcept(selectTarget);
                        if (mMenuItemClickListener != null) {
                            mMenuItemClickListener.onClick(selectTarget);
                        }
                    }
                }
            });
        }
    }

}
