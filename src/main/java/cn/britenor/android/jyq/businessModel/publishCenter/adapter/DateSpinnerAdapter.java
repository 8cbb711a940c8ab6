/*
 * Backs a spinner list of ProductDate entries: each row shows the entry's key and count, and a tap
 * on the row layout reports its position to OnItemClickListener. setGroup swaps in the list and
 * refreshes, with a null list treated as empty, and rows reuse their views through a holder kept
 * as the view's tag.
 */
package cn.britenor.android.jyq.businessModel.publishCenter.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.publishCenter.object.ProductDate;
import cn.britenor.android.jyq.utils.ViewUtils;

import java.util.List;

public class DateSpinnerAdapter extends BaseAdapter {
    private Context mContext;
    private List<ProductDate> group = null;
    private OnItemClickListener mOnItemClickListener;

    public DateSpinnerAdapter(Context context) {
        mContext = context;
    }

    /**
     * Elements must be ProductDate because getView casts them; the raw List parameter does not
     * check this.
     */
    public void setGroup(List group) {
        this.group = group;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return group == null ? 0 : group.size();
    }

    @Override
    public Object getItem(int position) {
        return group == null ? null : group.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports the same id, 0.
        return 0;
    }

    @Override
    public boolean isEmpty() {
        return group == null ? true : group.isEmpty();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        SpinnerViewHolder holder = null;
        // A new row inflates the layout once and caches its three views in the holder; a reused
        // row takes them back from its tag.
        if (convertView == null) {
            holder = new SpinnerViewHolder();
            convertView = View.inflate(mContext, R.layout.my_state_baby_spinner_item, null);
            holder.name = (TextView) convertView.findViewById(R.id.spinner_name);
            holder.count = (TextView) convertView.findViewById(R.id.spinner_count);
            holder.layout = (RelativeLayout) convertView.findViewById(R.id.rl_spinner_item);
            convertView.setTag(holder);
        } else {
            holder = (SpinnerViewHolder) convertView.getTag();
        }
        ProductDate productDate = group.get(position);
        ViewUtils.setText(holder.name, productDate.getKey());
        // Appending to a string literal turns the numeric count into text, e.g. 5 becomes "5".
        ViewUtils.setText(holder.count, productDate.getCount() + "");
        // The listener is replaced on every call, so a reused row reports its current position,
        // not the one it was created for.
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) mOnItemClickListener.onClick(position);
            }
        });
        return convertView;
    }

    static class SpinnerViewHolder {
        TextView name, count;
        RelativeLayout layout;
    }

    public interface OnItemClickListener {
        void onClick(int position);
    }
}
