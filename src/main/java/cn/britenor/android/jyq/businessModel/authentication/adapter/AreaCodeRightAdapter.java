/*
 * Shows a vertical strip of index letters beside the country area-code list, one centred TextView
 * per AreaCodeIndex. setList swaps the whole data set and rebinds every row. onBindViewHolder
 * writes both the letter and the index object onto the view, so touch handling can recover the
 * entry from the view alone.
 */
package cn.britenor.android.jyq.businessModel.authentication.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.authentication.object.AreaCodeIndex;

import java.util.List;

/**
 * 国家区号列表右侧的字母索引：每项一个TextView，文字为索引，tag为对应的AreaCodeIndex
 * (AreaCodeRightItemTouch reads the tag of the touched view).
 */
public class AreaCodeRightAdapter extends RecyclerView.Adapter<AreaCodeRightAdapter.ViewHolder> {

    private Context context;
    /**
     * Stays null until setList is called; getItemCount then reports zero, so no bind runs against
     * a null list.
     */
    private List<AreaCodeIndex> list;

    public AreaCodeRightAdapter(Context context) {
        this.context = context;
    }

    public void setList(List<AreaCodeIndex> list) {
        this.list = list;
        // The list is replaced wholesale, so every row is rebound rather than computing item-level
        // changes.
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView textView = new TextView(context);
        // RecyclerView children need RecyclerView.LayoutParams; full width lets each row fill the
        // strip, so a touch anywhere across it lands on a letter.
        textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(context.getResources().getColor(R.color.color_19140d));
        return new ViewHolder(textView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        AreaCodeIndex index = list.get(position);
        holder.textView.setText(index.getText());
        // The tag carries the AreaCodeIndex object itself, including its list position, for code
        // that reads the touched view.
        holder.textView.setTag(index);
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView textView;

        ViewHolder(View itemView) {
            super(itemView);
            textView = (TextView) itemView;
        }
    }
}
