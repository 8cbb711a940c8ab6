/*
 * Lists filter conditions as single-choice rows. The row at choosePostion is drawn in the
 * highlight color with a check icon, and every other row in the normal color without it. The
 * chosen index is a public field, set by the constructor and open to callers.
 */
package cn.britenor.android.jyq.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.adapter.base.BaseAdapter;
import cn.britenor.android.jyq.entity.Condition;
import cn.britenor.android.jyq.utils.ViewUtils;

import java.util.List;

/**
 * 筛选条件的adapter
 */
public class ConditionLVAdapter extends BaseAdapter<Condition> {

    private LayoutInflater mInflater;
    private int itemLayout;
    /**
     * Changing this field does not redraw rows by itself; the new selection appears once
     * notifyDataSetChanged is called or rows are rebound. The 0 default is always replaced by the
     * constructor argument.
     */
    public int choosePostion = 0;//默认选中的位置

    public ConditionLVAdapter(Context context, int resLayout, List<Condition> list, int choosePosition) {
        super(context, resLayout, list);
        this.itemLayout = resLayout;
        mInflater = LayoutInflater.from(context);
        this.choosePostion = choosePosition;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Condition model = getItem(position);
        ConditionViewHolder viewHolder;

        if (convertView == null) {
            convertView = mInflater.inflate(itemLayout, null);
            viewHolder = new ConditionViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ConditionViewHolder) convertView.getTag();
        }

        viewHolder.nameView.setText(model.getName());
        // Both color and icon are set in each branch, so a recycled row never keeps the previous
        // row's selection state.
        if (choosePostion == position) {
            ViewUtils.setTextColor(getContext(), viewHolder.nameView, R.color.color_44b2ff);
            viewHolder.checkView.setVisibility(View.VISIBLE);
        } else {
            ViewUtils.setTextColor(getContext(), viewHolder.nameView, R.color.color_263951);
            viewHolder.checkView.setVisibility(View.GONE);
        }
        return convertView;
    }

    static class ConditionViewHolder {
        TextView nameView;
        ImageView checkView;

        public ConditionViewHolder(View root) {
            nameView = (TextView) root.findViewById(R.id.tv_name);
            checkView = (ImageView) root.findViewById(R.id.iv_choose);
        }
    }
}
