/*
 * Lists a commodity's styles as selectable text rows in a RecyclerView and passes the tapped Style
 * to an ItemClickListener. setData replaces the list and notifies the adapter. Each bind shows the
 * style's name and selected flag, and uses its stock to enable the row and choose its colour. The
 * adapter only reads isSelected and never changes a Style itself.
 */
package cn.britenor.android.jyq.businessModel.market.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.market.object.Style;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品规格选择列表适配器
 */
public class StyleInSelectListAdapter extends RecyclerView.Adapter<StyleInSelectListAdapter.ViewHolder> {
    /**
     * The list starts empty, but setData can replace it with null; getItemCount then reports 0.
     */
    private List<Style> styleList = new ArrayList<>();
    private Context mContext;
    private LayoutInflater inflater;

    public StyleInSelectListAdapter(Context mContext) {
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
    }

    public void setData(List<Style> list) {
        this.styleList = list;
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, not a copy, so callers see and can change the same Style objects the
     * rows show.
     */
    public List<Style> getStyleList() {
        return styleList;
    }

    @Override
    public StyleInSelectListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.commodity_style_item_in_select, parent, false));
    }

    @Override
    public void onBindViewHolder(StyleInSelectListAdapter.ViewHolder holder, int position) {
        final Style style = styleList.get(position);
        // A null entry leaves the recycled row as it was, keeping the previous item's text,
        // listener and colour.
        if (style != null) {
            holder.tvStyleName.setText(style.getName());
            // A stock of exactly 0 disables the name and uses color_3. Any other value, negative
            // included, enables it and uses color_1.
            holder.tvStyleName.setEnabled(style.getStock() !=0);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemClickListener != null) {
                        mItemClickListener.onItemClick(style);
                    }
                }
            });
            holder.tvStyleName.setSelected(style.isSelected());
            if (style.getStock() == 0) {
                holder.tvStyleName.setTextColor(mContext.getResources().getColor(R.color.color_3));
            }else{
                holder.tvStyleName.setTextColor(mContext.getResources().getColor(R.color.color_1));
            }
        }
    }

    @Override
    public int getItemCount() {
        return styleList == null ? 0 : styleList.size();
    }

    /**
     * The field is package-visible so the ViewBinder in the same package can assign it.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tvStyleName)
        TextView tvStyleName;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    public interface ItemClickListener {
        void onItemClick(Style style);
    }

    /**
     * Null until setOnItemClickListener is called; taps are ignored while it is null.
     */
    private ItemClickListener mItemClickListener;

}
