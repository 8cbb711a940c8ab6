/*
 * Lists CharaInfoType entries by name in a RecyclerView and reports a tapped row through the
 * OnItemClick callback. The adapter keeps the list given to its constructor, so the caller's later
 * changes appear after a notify call. The callback is looked up at click time, so it may be set
 * after rows are bound.
 */
package cn.britenor.android.jyq.businessModel.character.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.character.object.CharaInfoType;

import java.util.List;

/**
 * 人物资料类型的选择列表(弹窗里)；点一行回调OnItemClick.click(type)。The list is the caller's own, so
 * its later changes show after notifyDataSetChanged.
 */
public class CharacterInfoTypeAdapter extends RecyclerView.Adapter<CharacterInfoTypeAdapter.ViewHolder> {

    private LayoutInflater inflater;
    private List<CharaInfoType> list;
    private OnItemClick onItemClick;

    public CharacterInfoTypeAdapter(Activity activity, List<CharaInfoType> list) {
        this.inflater = LayoutInflater.from(activity);
        this.list = list;
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_chara_info_type, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The element is captured final so a click reports the type bound to this row, not a later
        // position.
        final CharaInfoType type = list.get(position);
        holder.tvName.setText(type.getTypeName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks before setOnItemClick is called are ignored.
                if (onItemClick != null) {
                    onItemClick.click(type);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives an empty view instead of failing.
        return list == null ? 0 : list.size();
    }

    /**
     * Implemented by the owner of the list to receive the chosen type.
     */
    public interface OnItemClick {
        void click(CharaInfoType charaInfoType);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tvName);
        }
    }
}
