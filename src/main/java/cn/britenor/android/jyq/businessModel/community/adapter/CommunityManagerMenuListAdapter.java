/*
 * Lists menu names in a RecyclerView and reports a tap on a name's text to one
 * MenuSelectedListener. setData replaces the list and redraws it, and the listener may be set or
 * changed at any time because it is read when the tap happens.
 */
package cn.britenor.android.jyq.businessModel.community.adapter;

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

import java.util.ArrayList;
import java.util.List;

public class CommunityManagerMenuListAdapter extends RecyclerView.Adapter<CommunityManagerMenuListAdapter.ViewHolder> {

    private List<String> menuObjectList = new ArrayList<>();
    private Context context;
    private LayoutInflater inflater;
    private MenuSelectedListener menuSelectedListener;

    public CommunityManagerMenuListAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Keeps the caller's list reference; a null list shows no rows because getItemCount treats it
     * as empty.
     */
    public void setData(List<String> list) {
        this.menuObjectList = list;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.community_manager_menu_list_item, parent,false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final String menuName = menuObjectList.get(position);
        // A null entry clears the text and click listener the row last showed, then returns early.
        if (menuName == null) {
            holder.tvMenu.setText(null);
            holder.tvMenu.setOnClickListener(null);
            return;
        }
        holder.tvMenu.setText(menuName);
        // Only the text view reacts to taps, not layoutItem, and a tap is ignored while no
        // listener is set.
        holder.tvMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (menuSelectedListener != null) {
                    menuSelectedListener.selected(menuName);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return menuObjectList == null ? 0 : menuObjectList.size();
    }

    /**
     * Replaces any earlier listener; passing null silences taps.
     */
    public void setOnMenuSelectedListener(MenuSelectedListener listener) {
        menuSelectedListener = listener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tvMenu)
        TextView tvMenu;

        @Bind(R.id.layoutItem)
        RelativeLayout layoutItem;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the exact string from the list whose row was tapped.
     */
    public interface MenuSelectedListener {
        void selected(String menuName);
    }
}
