/*
 * Shows menu rows from maps through SimpleAdapter and colors the tv_menu_title of the selected
 * index with color_fd521d and all other rows with color_333333. setSelectItem only stores the
 * index, so rows change color the next time getView runs for them. -1 means no row is selected.
 */
package cn.britenor.android.jyq.businessModel.common.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import cn.britenor.android.jyq.R;

import java.util.List;
import java.util.Map;

public class MenuAdapter extends SimpleAdapter {
    private Context context;

    public MenuAdapter(Context context, List<? extends Map<String, ?>> data, int resource, String[] from, int[] to) {
        super(context, data, resource, from, to);
        this.context = context;
    }

    //用来控制选中的item的文字颜色
    private int mItemIndex = -1;

    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        TextView item = (TextView) view.findViewById(R.id.tv_menu_title);
        // Both branches set a color because convertView may be a reused row that still carries the
        // previous color.
        if (position == mItemIndex) {
            item.setTextColor(context.getResources().getColor(R.color.color_fd521d));
        } else {
            item.setTextColor(context.getResources().getColor(R.color.color_333333));
        }
        return view;
    }

    //设置选中的item
    public void setSelectItem(int index) {
        mItemIndex = index;
    }

    public int getSelectItem() {
        return mItemIndex;
    }
}
