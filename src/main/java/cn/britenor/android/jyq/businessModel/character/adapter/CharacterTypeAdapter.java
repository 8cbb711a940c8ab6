/*
 * Shows CharacterType names as a single-choice list. Each entry's isSelector flag drives the row's
 * selected state, and a tap moves the selection by changing two flags and redrawing the list.
 * getmCharacterType returns the last tapped type, or the first entry if none was tapped.
 */
package cn.britenor.android.jyq.businessModel.character.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.character.object.CharacterType;

import java.util.List;

public class CharacterTypeAdapter extends RecyclerView.Adapter<CharacterTypeAdapter.ViewHolder>{

    private LayoutInflater inflater;
    private List<CharacterType> list;
    /**
     * Index of the most recent tap and the one before it. Both start at 0, so item 0 counts as the
     * starting selection.
     */
    private int mPosition;
    private int lastPosition;
    private CharacterType mCharacterType;

    public CharacterTypeAdapter(Context context, List<CharacterType> list) {
        this.inflater = LayoutInflater.from(context);
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_character_type,parent,false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

       final CharacterType characterType = list.get(position);
        holder.tvText.setSelected(characterType.isSelector());
        holder.tvText.setText(characterType.getTypeName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: after item 0, tapping item 2 sets lastPosition 0 and mPosition 2, marks
                // item 2 selected and clears item 0. Tapping item 2 again changes nothing.
                lastPosition = mPosition;//记录上次的位置
                mPosition = position;//设置现在被选中的Item
                if (lastPosition != mPosition) {//判断是否连续点了两次相同的item
                    characterType.setSelector(true);
                    mCharacterType = characterType;
                    list.get(lastPosition).setSelector(false);//先取消上次选中Item的背景，
                    notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0:list.size();
    }

    /**
     * Expects a non-empty list when nothing has been tapped, since it falls back to list.get(0).
     */
    public CharacterType getmCharacterType() {
        if (mCharacterType == null) {
            mCharacterType = list.get(0);
        }
        return mCharacterType;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tvText)
        TextView tvText;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
