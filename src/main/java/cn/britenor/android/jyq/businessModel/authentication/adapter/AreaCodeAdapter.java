/*
 * Shows a RecyclerView list of AreaCodeItem rows. setList stores the list and redraws it, and
 * onBindViewHolder fills each row with the name, a '+'-prefixed nation code and an optional
 * first-letter header. Tapping a row hands that row's item to the Callback. getPositionForLetter
 * lets a caller find the first row for a letter, for example to scroll an index to it. The list
 * reference is shared with callers through setList and getList, so a change made to it outside the
 * adapter only shows after another setList or notify call.
 */
package cn.britenor.android.jyq.businessModel.authentication.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.authentication.object.AreaCodeItem;

import java.util.List;

public class AreaCodeAdapter extends RecyclerView.Adapter {

    /**
     * Receives the item of a tapped row. It may be null, and then rows get no click listener.
     */
    public interface Callback {
        void clickItem(AreaCodeItem areaCodeItem);
    }

    /**
     * Held by reference, not copied; null counts as zero items in getItemCount.
     */
    private List<AreaCodeItem> codeDataList;
    private Context context;
    private LayoutInflater inflater;
    private Callback callback;

    public AreaCodeAdapter(Context context, Callback callback) {
        this.context = context;
        this.callback = callback;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Replaces the whole list and redraws every row; passing null empties the list.
     */
    public void setList(List<AreaCodeItem> codeDataList) {
        this.codeDataList = codeDataList;
        notifyDataSetChanged();
    }

    public List<AreaCodeItem> getList() {
        return codeDataList;
    }

    @Override
    public int getItemCount() {
        return codeDataList != null ? codeDataList.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        return new ViewHolder(inflater.inflate(R.layout.areacode_adapter_item_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder made by onCreateViewHolder is a ViewHolder, so this branch runs for every
        // row.
        if (holder instanceof ViewHolder) {
            final ViewHolder viewHolder = (ViewHolder) holder;
            final AreaCodeItem item = codeDataList.get(position);
            viewHolder.textGuo.setText(item.getName());
            // For example, a nation code of 86 is shown as "+86".
            viewHolder.textNationCode.setText("+" + item.getNationCode());

            // Only flagged items show the letter header. The else branch must hide it again
            // because a recycled row keeps the visibility it had for its previous item.
            if (item.isShowFirstLetter()) {
                viewHolder.tvLetter.setText(item.getFirstLetter());
                viewHolder.tvLetter.setVisibility(View.VISIBLE);
            } else {
                viewHolder.tvLetter.setVisibility(View.GONE);
            }
            if (null != callback) {
                // A new listener is set on each bind and captures this row's item, so a recycled
                // view never reports the item it showed before.
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        callback.clickItem(item);
                    }
                });
            }

        }
    }



    /**
     * Scans rows in order and returns the index of the first item whose first letter equals
     * letter, ignoring case. It returns -1 if nothing matches or the list is empty or null. For
     * example, first letters [A, A, B] with "b" give 2. letter is the receiver of
     * equalsIgnoreCase, so it must not be null; items with a null first letter simply never match.
     */
    public int getPositionForLetter(String letter) {
        for (int i = 0; i < getItemCount(); i++) {
            if (letter.equalsIgnoreCase((codeDataList.get(i).getFirstLetter()))) {
                return i;
            }
        }
        return -1;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.textGuo)
        TextView textGuo;
        @Bind(R.id.textNationCode)
        TextView textNationCode;
        @Bind(R.id.tvLetter)
        TextView tvLetter;

        /**
         * Binds the annotated fields at construction, so they are set before any onBindViewHolder
         * uses them.
         */
        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
