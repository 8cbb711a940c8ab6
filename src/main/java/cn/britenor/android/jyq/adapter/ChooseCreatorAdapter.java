/*
 * Lists manufacturers in the shared choose_type_item row, showing each one's name, its model count
 * in full-width brackets, and a trailing check icon. The type passed at construction only matters
 * for manufacturers with no models: type 1 hides the icon for them, and any other type shows it.
 * Rows are recycled through a CreatorViewHolder kept in the view tag.
 */
package cn.britenor.android.jyq.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.entity.Creator;
import cn.britenor.android.jyq.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 制造商适配器
 */
public class ChooseCreatorAdapter extends BaseAdapter {

    private Context context;
    private List<Creator> list = new ArrayList<>();
    /**
     * Display mode; getView only compares it with 1.
     */
    private int type;

    public ChooseCreatorAdapter(Context context, List<Creator> list, int type) {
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
        // The position doubles as the item id, so ids shift whenever the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CreatorViewHolder holder;
        if (convertView == null) {
            holder = new CreatorViewHolder();
            convertView = View.inflate(context, R.layout.choose_type_item, null);
            holder.nameView = (TextView) convertView.findViewById(R.id.choose_type_name);
            holder.countView = (TextView) convertView.findViewById(R.id.choose_type_count);
            holder.checkedView = (ImageView) convertView.findViewById(R.id.choose_type_checked);
            convertView.setTag(holder);
        } else {
            holder = (CreatorViewHolder) convertView.getTag();
        }

        Object object = list.get(position);
        if (object instanceof Creator) {
            // When the two short names are equal, only one is shown; otherwise both appear
            // separated by two spaces, so cSimple "A" and eSimple "B" show as "A  B".
            if(((Creator) object).getcSimple().equals(((Creator) object).geteSimple())){
                ViewUtils.setText(holder.nameView, ((Creator) object).getcSimple());
            }else{
                ViewUtils.setText(holder.nameView, ((Creator) object).getcSimple()+"  "+((Creator) object).geteSimple());
            }

            // A positive model count shows both the count, for example "（12）", and the check icon,
            // whatever the type.
            if (((Creator) object).getModelCount() > 0) {
                holder.checkedView.setVisibility(View.VISIBLE);
                holder.countView.setVisibility(View.VISIBLE);
                ViewUtils.setText(holder.countView, "（" + ((Creator) object).getModelCount() + "）");
            } else {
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

    class CreatorViewHolder {
        TextView nameView;
        TextView countView;
        ImageView checkedView;
    }
}
