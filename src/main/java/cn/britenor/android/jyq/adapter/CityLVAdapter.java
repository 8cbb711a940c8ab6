/*
 * Shows City entries as rows holding just the city name. It inflates the configured item layout
 * only for rows that are not recycled and caches the name view in a CityViewHolder stored in the
 * row's tag.
 */
package cn.britenor.android.jyq.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.adapter.base.BaseAdapter;
import cn.britenor.android.jyq.entity.City;
import cn.britenor.android.jyq.entity.Country;
import cn.britenor.android.jyq.utils.ViewUtils;

import java.util.List;

/**
 * 城市的adapter
 */
public class CityLVAdapter extends BaseAdapter<City> {

    private LayoutInflater mInflater;
    private int itemLayout;
    private Country province;

    public CityLVAdapter(Context context, int resLayout, List<City> list) {
        super(context, resLayout, list);
        this.itemLayout = resLayout;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        // getItem comes from the base adapter and returns the City at index i; a recycled row
        // reuses its holder, so only the text is rewritten.
        City model = getItem(i);
        CityViewHolder holder;

        if (convertView == null) {
            convertView = mInflater.inflate(itemLayout, null);
            holder = new CityViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (CityViewHolder) convertView.getTag();
        }
        ViewUtils.setText(holder.nameView, model.getName());
        return convertView;
    }

    static class CityViewHolder {
        TextView nameView;

        /**
         * Finds the name view once per inflated row.
         */
        public CityViewHolder(View root) {
            nameView = (TextView) root.findViewById(R.id.tv_city);
        }
    }
}
