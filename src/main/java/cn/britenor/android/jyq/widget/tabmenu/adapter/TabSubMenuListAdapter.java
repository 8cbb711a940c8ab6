/*
 * Shows a list of MenuObject rows in a RecyclerView and reports taps. setData swaps in the list
 * and redraws; until then the list is null and getItemCount reports zero rows. Each bound row
 * shows the item's name, dark when its showOpen flag is set and grey otherwise, and a tap passes
 * that item to the registered TabMenuClickListener. closeAllTabMenu clears every flag so that all
 * rows turn grey.
 */
package cn.britenor.android.jyq.widget.tabmenu.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.widget.tabmenu.object.MenuObject;

import java.util.List;

public class TabSubMenuListAdapter extends RecyclerView.Adapter<TabSubMenuListAdapter.ViewHolder> {

    private List<MenuObject> list;
    private LayoutInflater inflater;
    private Context context;

    public TabSubMenuListAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    /**
     * Keeps the caller's list itself, so later changes to it appear after the next refresh.
     */
    public void setData(List<MenuObject> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void closeAllTabMenu() {
        int size = list == null ? 0 : list.size();
        // An empty or null list skips both the loop and the redraw.
        if (size > 0) {
            for (int i = 0; i < size; i++) {
                list.get(i).setShowOpen(false);
            }
            notifyDataSetChanged();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row view itself.
        return new ViewHolder(inflater.inflate(R.layout.tab_sub_menu_layout, parent, false));
    }

    public interface TabMenuClickListener {
        void onClick(MenuObject tag);
    }

    private TabMenuClickListener mTabMenuClickListener;

    public void setOnTabMenuClickListener(TabMenuClickListener listener) {
        mTabMenuClickListener = listener;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Final so the click listener below captures this row's item, and rebinding a recycled
        // holder replaces that listener.
        final MenuObject menu = list.get(position);
        holder.tvSubMenu.setText(menu.getName());
        if (menu.isShowOpen()) {
            holder.tvSubMenu.setTextColor(context.getResources().getColor(R.color.color_19140d));
        } else {
            holder.tvSubMenu.setTextColor(context.getResources().getColor(R.color.color_888888));
        }
        holder.layoutItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored until a listener is set.
                if (mTabMenuClickListener != null) {
                    mTabMenuClickListener.onClick(menu);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_sub_menu)
        TextView tvSubMenu;
        @Bind(R.id.layout_item)
        RelativeLayout layoutItem;

        ViewHolder(View view) {
            super(view);
            // Fills the @Bind fields through the generated ViewBinder.
            ButterKnife.bind(this, view);
        }
    }
}
