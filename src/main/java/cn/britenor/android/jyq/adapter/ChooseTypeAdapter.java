/*
 * Lists categories in the shared choose_type_item row with the category name, its model count in
 * full-width brackets and a trailing check icon, recycling rows through a TypeViewHolder kept in
 * the view tag. For categories with no models, type 1 hides the icon and every other type shows
 * it. Categories with models show both icon and count.
 */
package cn.britenor.android.jyq.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.entity.Category;
import cn.britenor.android.jyq.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择分类适配器
 */
public class ChooseTypeAdapter extends BaseAdapter {

    private Context context;
    private List<Category> list = new ArrayList<>();
    /**
     * Display mode; getView only compares it with 1.
     */
    private int type;

    public ChooseTypeAdapter(Context context, List<Category> list, int type) {
        this.context = context;
        this.list = list;
        this.type = type;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Position serves as the item id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TypeViewHolder holder;
        if (convertView == null) {
            holder = new TypeViewHolder();
            convertView = View.inflate(context, R.layout.choose_type_item, null);
            holder.nameView = (TextView) convertView.findViewById(R.id.choose_type_name);
            holder.countView = (TextView) convertView.findViewById(R.id.choose_type_count);
            holder.checkedView = (ImageView) convertView.findViewById(R.id.choose_type_checked);
            convertView.setTag(holder);
        } else {
            holder = (TypeViewHolder) convertView.getTag();
        }

        Object object = list.get(position);

        if (object instanceof Category) {
            ViewUtils.setText(holder.nameView, ((Category) object).getcName());
            // With a model count of 3, the count view reads "（3）" and the icon is shown regardless
            // of type.
            if (((Category) object).getModelCount() > 0) {
                holder.countView.setVisibility(View.VISIBLE);
                holder.checkedView.setVisibility(View.VISIBLE);
                ViewUtils.setText(holder.countView, "（" + ((Category) object).getModelCount() + "）");
            } else {
                // Type decides the icon only here, when the category has no models.
                if (type == 1) {
                    holder.checkedView.setVisibility(View.GONE);
                } else {
                    holder.checkedView.setVisibility(View.VISIBLE);
                }
                holder.countView.setVisibility(View.GONE);
            }
        }

        return convertView;
    }

    class TypeViewHolder {
        TextView nameView;
        TextView countView;
        ImageView checkedView;
    }
}
