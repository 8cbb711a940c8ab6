/*
 * Shows a list of MenuObject entries as plain text rows and hands the tapped entry to an
 * ItemClickListener. onCreateViewHolder always builds an ItemViewHolder. onBindViewHolder writes
 * the entry's remark into that holder, using an empty string when the remark is empty, and
 * attaches the tap handler.
 */
package cn.britenor.android.jyq.businessModel.baby.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.widget.tabmenu.object.MenuObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Declared over the generic ViewHolder type, so onBindViewHolder checks the holder's class before
 * casting.
 */
public class SearchAttributeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private LayoutInflater inflater;
    private List<MenuObject> list = new ArrayList<>();
    public ItemClickListener itemClickListener;

    /**
     * Does not notify the RecyclerView. A null list counts as zero rows.
     */
    public void setList(List<MenuObject> list) {
        this.list = list;
    }

    public SearchAttributeAdapter(Context context) {
        this.mContext = context;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SearchAttributeAdapter.ItemViewHolder(inflater.inflate(R.layout.layout_base_text, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final MenuObject menuObject = list.get(position);
        if(holder instanceof ItemViewHolder){
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            itemViewHolder.tvText.setText(TextUtils.isEmpty(menuObject.getRemark())?"":menuObject.getRemark());
            // The click handler is attached only if a listener is already set. The whole
            // MenuObject is passed on, not a key or a position.
            if(itemClickListener !=null){
                itemViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        itemClickListener.onClick(menuObject);
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * An inner, non-static class, so each holder keeps a reference to its adapter.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.tvText)
        TextView tvText;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface ItemClickListener{
        void onClick(MenuObject menuObject);
    }
}
