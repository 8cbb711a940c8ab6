/*
 * Supplies RecyclerView rows for a vertical menu, building each row's views in code instead of
 * inflating them. setData replaces the list and the selected id, then redraws every row.
 * onCreateViewHolder builds a row and stores its parts in the ViewHolder's public fields.
 * onBindViewHolder passes each row and its item to the subclass's convert, which decides what the
 * row shows, including which right-hand icon appears and whether the sub menu is visible.
 * getLayoutInflater is used only for its context.
 */
package cn.britenor.android.jyq.widget.expandableMenu.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.view.View;
import android.widget.TextView;

import cn.britenor.android.jyq.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the vertical expandable menu lists. Each row holds a title with a count, a drop-down
 * arrow and a "more" icon on the right, a nested list for the sub menu under them and a bottom
 * line; subclasses fill a row in convert. setData takes the items and the id of the selected one.
 *
 * @param <T> the menu item type
 */
public abstract class AbsVertivalExpendableMenuAdapter<T> extends RecyclerView.Adapter<AbsVertivalExpendableMenuAdapter.ViewHolder> {
    protected Context context;
    protected List<T> mData = new ArrayList<>();
    /**
     * Id of the selected item; subclasses highlight the row with this id.
     */
    protected int selectedMenuId;
    protected MenuItemClickListener mMenuItemClickListener;
    /**
     * How a sub menu lays out its items: 0 as a list, otherwise as a 3-column grid.
     */
    protected int showType;

    public abstract LayoutInflater getLayoutInflater();

    public abstract void convert(ViewHolder holder, T item, int position);

    /**
     * The list is kept as passed, not copied, so later changes to it show on the next refresh;
     * null becomes an empty list, so getItemCount returns 0.
     */
    public void setData(List<T> data, int selectedMenuId) {
        this.mData = data == null ? new ArrayList<T>() : data;
        this.selectedMenuId = selectedMenuId;
        notifyDataSetChanged();
    }

    public void setOnMenuItemClickListener(MenuItemClickListener menuItemClickListener) {
        this.mMenuItemClickListener = menuItemClickListener;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context ctx = getLayoutInflater().getContext();
        float density = ctx.getResources().getDisplayMetrics().density;
        // dp values become whole pixels by truncation: at density 2.0 the row is 88px and the
        // margin 30px.
        int rowHeight = (int) (44 * density);
        int margin = (int) (15 * density);

        LinearLayout root = new LinearLayout(ctx);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        RelativeLayout layoutItem = new RelativeLayout(ctx);
        layoutItem.setBackgroundColor(Color.WHITE);
        // The row keeps this fixed height even when the sub menu is shown, because the sub menu is
        // a separate child of the vertical root.
        root.addView(layoutItem, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rowHeight));

        // A RelativeLayout: the Category rows give the title RelativeLayout params (VerticalExpendableMenuListAdapter).
        RelativeLayout titleRow = new RelativeLayout(ctx);
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleParams.addRule(RelativeLayout.CENTER_VERTICAL);
        titleParams.leftMargin = margin;
        layoutItem.addView(titleRow, titleParams);
        TextView tvMenuTitle = new TextView(ctx);
        tvMenuTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        // A generated id is needed so the count can be laid out RIGHT_OF the title.
        tvMenuTitle.setId(View.generateViewId());
        titleRow.addView(tvMenuTitle);
        TextView tvCount = new TextView(ctx);
        tvCount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        RelativeLayout.LayoutParams countParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        countParams.addRule(RelativeLayout.RIGHT_OF, tvMenuTitle.getId());
        titleRow.addView(tvCount, countParams);

        ImageView ivDropdown = new ImageView(ctx);
        ivDropdown.setImageResource(R.mipmap.filter_down);
        ivDropdown.setScaleType(ImageView.ScaleType.CENTER);
        RelativeLayout.LayoutParams dropdownParams = new RelativeLayout.LayoutParams(rowHeight, rowHeight);
        dropdownParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layoutItem.addView(ivDropdown, dropdownParams);

        ImageView ivMore = new ImageView(ctx);
        ivMore.setImageResource(R.mipmap.icon_more);
        ivMore.setScaleType(ImageView.ScaleType.CENTER);
        ivMore.setVisibility(View.GONE);
        RelativeLayout.LayoutParams moreParams = new RelativeLayout.LayoutParams(rowHeight, rowHeight);
        // ivDropdown and ivMore share the same square at the right edge; ivMore starts GONE, so
        // convert chooses which one is visible.
        moreParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layoutItem.addView(ivMore, moreParams);

        // No LayoutManager or adapter is set here; a subclass must supply both before the sub menu
        // can show items.
        RecyclerView subMenu = new RecyclerView(ctx);
        subMenu.setVisibility(View.GONE);
        root.addView(subMenu, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        View bottomView = new View(ctx);
        bottomView.setBackgroundColor(Color.parseColor("#e5e5e5"));
        // The divider is 1 pixel high, not 1dp, so it stays a hairline at every density.
        root.addView(bottomView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        ViewHolder holder = new ViewHolder(root);
        holder.layoutItem = layoutItem;
        holder.tvMenuTitle = tvMenuTitle;
        holder.tvCount = tvCount;
        holder.ivDropdown = ivDropdown;
        holder.ivMore = ivMore;
        holder.subMenu = subMenu;
        holder.bottomView = bottomView;
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Nothing is reset before convert runs, and rows are reused, so convert must set every
        // view state it changes.
        convert(holder, mData.get(position), position);
    }

    /**
     * The listener field holds this type raw, so the subclass decides which object onClick
     * receives.
     */
    public interface MenuItemClickListener<T> {
        void onClick(T obj);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout layoutItem;
        public TextView tvMenuTitle;
        public TextView tvCount;
        public ImageView ivDropdown;
        public ImageView ivMore;
        public RecyclerView subMenu;
        public View bottomView;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
