/*
 * Lists Province items, one row per item, showing each province's name in the row's tv_province
 * text view. A new row is inflated from the layout given to the constructor and its holder stored
 * in the row's tag; a recycled row reuses that holder, so findViewById runs once per row view.
 */
package cn.britenor.android.jyq.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.adapter.base.BaseAdapter;
import cn.britenor.android.jyq.entity.Country;
import cn.britenor.android.jyq.entity.Province;
import cn.britenor.android.jyq.utils.ViewUtils;

import java.util.List;

public class ProvinceLVAdapter extends BaseAdapter<Province> {

    private int itemLayout;
    private LayoutInflater mInflater;
    private Country province;

    public ProvinceLVAdapter(Context context, int item, List<Province> list) {
        super(context, item, list);
        this.itemLayout = item;
        this.mInflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Province item = getItem(position);
        ProvinceHolder provinceHolder;
        if (convertView == null) {
            convertView = mInflater.inflate(itemLayout, null);
            provinceHolder = new ProvinceHolder(convertView);
            convertView.setTag(provinceHolder);
        } else {
            provinceHolder = (ProvinceHolder) convertView.getTag();
        }

        // Set on every call so a recycled row drops the name of the province it showed before.
        ViewUtils.setText(provinceHolder.name, item.getName());
        return convertView;
    }

    static class ProvinceHolder {
        TextView name;

        public ProvinceHolder(View itemView) {
            name = (TextView) itemView.findViewById(R.id.tv_province);
        }
    }
}
