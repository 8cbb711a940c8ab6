/*
 * Shows Area entries as a list with one text row per area, bound to its name, and reuses recycled
 * rows through a holder kept in each view's tag.
 */
package cn.britenor.android.jyq.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.adapter.base.BaseAdapter;
import cn.britenor.android.jyq.entity.Area;
import cn.britenor.android.jyq.utils.ViewUtils;

import java.util.List;

/**
 * 地区列表
 */
public class AreaLVAdapter extends BaseAdapter<Area> {
    private LayoutInflater mInflater;
    private int itemLayout; //用于显示自定义布局

    public AreaLVAdapter(Context context, int resource, List<Area> objects) {
        super(context, resource, objects);
        itemLayout = resource;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View layout, ViewGroup parent) {
        final Area realObject = getItem(position);
        AreaHolder holder = null;
        if(layout == null) {
            // Inflated with a null parent, so the inflater does not apply the root layout params
            // declared in the item resource.
            layout = mInflater.inflate(itemLayout, null);
            holder = new AreaHolder(layout);
            layout.setTag(holder);
        } else {
            holder = (AreaHolder) layout.getTag();
        }
        // Only the name is bound; the row layout comes from the resource given to the constructor.
        ViewUtils.setText(holder.nameText, realObject.getName());
        return layout;
    }

    static class AreaHolder {
        TextView nameText;

        public AreaHolder(View view) {
            nameText = (TextView) view.findViewById(R.id.tv_area);
        }
    }
}
