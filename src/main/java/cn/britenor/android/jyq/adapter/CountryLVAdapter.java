/*
 * Binds a list of Country entries to rows of the layout given at construction, reusing recycled
 * rows through a CountryHolder kept in each row's tag. Each row shows the country name, and the
 * area label is set to GONE in both branches of the id check.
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
import cn.britenor.android.jyq.utils.ViewUtils;

import java.util.List;

/**
 * 国家列表用的Adapter
 */
public class CountryLVAdapter extends BaseAdapter<Country>
{
    /**
     * Built once from the constructor's context, so getView does not look up an inflater for every
     * row.
     */
    private LayoutInflater mInflater;
    private int itemLayout;

    public CountryLVAdapter(Context context, int itemLayout, List<Country> list)
    {
        super(context, itemLayout, list);
        this.itemLayout = itemLayout;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        Country country = getItem(position);
        CountryHolder holder;
        // A row is inflated only when the list offers no recycled view; otherwise the holder
        // stored by setTag is read back, which saves repeated findViewById calls.
        if (convertView == null)
        {
            convertView = mInflater.inflate(itemLayout, null);
            holder = new CountryHolder(convertView);
            convertView.setTag(holder);
        } else
            holder = (CountryHolder) convertView.getTag();

        ViewUtils.setText(holder.countryName, country.getName());
        if (country.getId() == 1) {
            holder.areaName.setVisibility(View.GONE);
        } else
            holder.areaName.setVisibility(View.GONE);
        return convertView;
    }

    /**
     * Caches the two label views of one row so a recycled row can be rebound without searching its
     * view tree again.
     */
    static class CountryHolder
    {
        TextView countryName; // 国家名
        TextView areaName; // 地区名

        public CountryHolder(View view)
        {
            countryName = (TextView) view.findViewById(R.id.tv_country);
            areaName = (TextView) view.findViewById(R.id.tv_area);
        }
    }
}
