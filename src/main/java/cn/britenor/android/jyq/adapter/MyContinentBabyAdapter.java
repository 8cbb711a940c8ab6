/*
 * Lists a user's items grouped by continent in a RecyclerView. Each row shows a continent header
 * and a GridView of that continent's countries, backed by a fresh MyCountryBabyAdapter. Tapping
 * the header opens MyContinentBabyActivity2 with the whole continent object. Tapping a country
 * opens MyCountryBabyActivity2 with that country, a from value of 1 and the userId given to the
 * constructor. The width value is passed unchanged to each country adapter, which uses it to size
 * its pictures.
 */
package cn.britenor.android.jyq.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.baby.activity.MyContinentBabyActivity2;
import cn.britenor.android.jyq.businessModel.baby.activity.MyCountryBabyActivity2;
import cn.britenor.android.jyq.businessModel.baby.object.MyBabyContinent;
import cn.britenor.android.jyq.businessModel.baby.object.MyBabyCountry;
import cn.britenor.android.jyq.utils.ViewUtils;

import java.util.List;

@Deprecated
public class MyContinentBabyAdapter extends RecyclerView.Adapter<MyContinentBabyAdapter.MyHolder> {
    private Context mContext;
    private List<MyBabyContinent> mContinentList;
    /**
     * Overwritten on every bind, so it only refers to the adapter of the most recently bound row.
     */
    private MyCountryBabyAdapter mCountryBabyAdapter;
    private int width;
    private int userId;

    public MyContinentBabyAdapter(Context context, int width, int userId) {
        mContext = context;
        this.width = width;
        this.userId = userId;
    }

    /**
     * The list is stored as given and nothing here tells the RecyclerView it changed, so the
     * caller must trigger a refresh after setData.
     */
    public void setData(List<MyBabyContinent> List) {
        mContinentList = List;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(mContext, R.layout.my_contenent_baby_item, null);
        MyHolder holder = new MyHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        final MyBabyContinent myBabyContinent = mContinentList.get(position);
        final List<MyBabyCountry> listCountryBaby = myBabyContinent.getCcData();
        // A new country adapter is built on each bind, so a recycled row never keeps the previous
        // continent's countries.
        mCountryBabyAdapter = new MyCountryBabyAdapter(mContext, listCountryBaby, width);
        holder.country_gridview.setAdapter(mCountryBabyAdapter);

        MyBabyContinent myBabyContinent2 = mContinentList.get(position);
        // Header text is the name, three spaces, then the count, so a continent named Europe with
        // count 5 reads "Europe   5".
        ViewUtils.setText(holder.tv_continent_name, myBabyContinent2.getContinentName() + "   " + myBabyContinent2.getCount());

        // The listener is replaced on each bind, so it captures this row's continent rather than
        // the one the view was recycled from.
        holder.tv_continent_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("myBabyContinent", myBabyContinent);
                MyContinentBabyActivity2.openActivity(mContext, bundle);
            }
        });

        holder.country_gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // This position is the tapped cell inside the grid, not the continent row, and it
                // indexes the country list captured for this bind.
                MyBabyCountry myBabyCountry = listCountryBaby.get(position);
                Bundle bundle = new Bundle();
                bundle.putParcelable("myBabyCountry", myBabyCountry);
                bundle.putInt("from", 1);
                bundle.putInt("userId", userId);
                MyCountryBabyActivity2.openActivity(mContext, bundle);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Until setData is called the list is null, and the adapter reports no rows.
        return mContinentList == null ? 0 : mContinentList.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {

        TextView tv_continent_name;
        GridView country_gridview;

        public MyHolder(View itemView) {
            super(itemView);
            tv_continent_name = (TextView) itemView.findViewById(R.id.tv_continent_name);
            country_gridview = (GridView) itemView.findViewById(R.id.country_gridview);
        }
    }
}
